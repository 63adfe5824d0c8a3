// Stand-in for the ads SDK's service registry; g reports errors to the log.
package M0;

import android.util.Log;

public final class p_2 {
   public static final p_2 A = new p_2();
   public final Reporter g = new Reporter();

   public static final class Reporter {
      public void i(String source, Throwable error) {
         Log.w("Ads", source, error);
      }
   }
}
