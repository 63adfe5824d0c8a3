// Stand-in for the ads SDK's preconditions.
package j1;

import android.os.Looper;

public final class y_2 {
   public static void e(String message, Object value) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static void b(String message) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalStateException(message);
      }
   }

   public static void d(Object value) {
      if (value == null) {
         throw new NullPointerException("null reference");
      }
   }
}
