// Stand-in for AndroidX's WindowCompat.setDecorFitsSystemWindows.
package compat;

import android.view.Window;

public final class DecorFitsHelper {
   public static void setDecorFitsSystemWindows(Window window, boolean fits) {
      // This stub always calls the platform method of API 30, unlike WindowCompat, which also
      // handles older levels.
      window.setDecorFitsSystemWindows(fits);
   }
}
