// Stand-in for the ads SDK's screen-state receiver: hands each screen broadcast to the receivers its owner holds.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;

import app.ui.AdScreenReceiver;

public final class ScreenStateReceiver extends BroadcastReceiver {
   private final AdScreenReceiver owner;

   public ScreenStateReceiver(AdScreenReceiver owner, int mode) {
      this.owner = owner;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      Map<BroadcastReceiver, IntentFilter> receivers = (Map<BroadcastReceiver, IntentFilter>) owner.lock;
      for (Map.Entry<BroadcastReceiver, IntentFilter> entry : new ArrayList<>(receivers.entrySet())) {
         if (entry.getValue().hasAction(intent.getAction())) {
            entry.getKey().onReceive(context, intent);
         }
      }
   }
}
