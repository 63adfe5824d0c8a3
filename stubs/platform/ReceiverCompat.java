// Stand-in for AndroidX's ContextCompat.registerReceiver.
package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
   public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // This stub always passes the not-exported flag, unlike ContextCompat, which takes the flags
      // as an argument.
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
   }
}
