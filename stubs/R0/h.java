// Stand-in for the ads SDK's logger.
package R0;

import android.util.Log;

public final class h {
   public static void b(String message) {
      Log.d("Ads", message);
   }

   public static void e(String message, Throwable error) {
      Log.e("Ads", message, error);
   }

   public static void h(String message, Throwable error) {
      Log.w("Ads", message, error);
   }
}
