// Stand-in for Play's AppUpdateManager: answers "no update" (1) unless a test sets availability.
package D1;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import C1.o_2;
import appupdate.UpdateInfo;

public final class e {
   public static int availability = 1;
   private final Context context;

   public e(Context context) {
      this.context = context;
   }

   /**
    * Answers at once from availability; Play's manager queries the Play Store.
    */
   public o_2 a() {
      PendingIntent intent = null;
      if (availability == 2 || availability == 3) {
         Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
         intent = PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE);
      }
      return new o_2(new UpdateInfo(availability, intent), null);
   }
}
