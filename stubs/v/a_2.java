// Stand-in for AndroidX's ContextCompat.
package v;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
   /**
    * Calls Context.getDrawable directly, which needs API 21, while ContextCompat also covers older
    * Android versions.
    */
   public static Drawable b(Context context, int id) {
      return context.getDrawable(id);
   }
}
