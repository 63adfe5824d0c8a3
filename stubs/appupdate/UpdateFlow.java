// Stand-in for Play's update flow start: launches the update's intent through the launcher.
package appupdate;

import android.app.PendingIntent;

import result.ResultLauncher;

public final class UpdateFlow {
   public static boolean startUpdate(UpdateInfo info, ResultLauncher launcher, UpdateOptions options) {
      PendingIntent intent = info.pendingIntentFor(options);
      if (intent == null) {
         return false;
      }
      launcher.E(intent.getIntentSender());
      return true;
   }
}
