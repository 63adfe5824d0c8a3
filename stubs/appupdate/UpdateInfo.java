// Stand-in for Play's AppUpdateInfo.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
   public final int availability;
   private final PendingIntent intent;

   public UpdateInfo(int availability, PendingIntent intent) {
      this.availability = availability;
      this.intent = intent;
   }

   public PendingIntent pendingIntentFor(UpdateOptions options) {
      // The options are ignored in this stub, unlike AppUpdateInfo, which picks the intent by
      // update type.
      return intent;
   }
}
