// Stand-in for AndroidX's result contracts: 2 starts an activity, 3 starts an intent sender.
package Q;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class A_2 {
   public final int n;

   public A_2(int n) {
      this.n = n;
   }

   public void launch(Activity activity, Object input, int requestCode) {
      if (n == 3) {
         try {
            activity.startIntentSenderForResult((IntentSender) input, requestCode, null, 0, 0, 0);
         } catch (IntentSender.SendIntentException e) {
            // Throws here; AndroidX instead delivers a canceled result carrying the exception.
            throw new IllegalStateException(e);
         }
      } else {
         activity.startActivityForResult((Intent) input, requestCode);
      }
   }
}
