// Stand-in for AndroidX's TextView compat helper.
package J;

import android.widget.TextView;

public final class p_2 {
   public static void h(TextView textView, int type) {
      textView.setAutoSizeTextTypeWithDefaults(type);
   }
}
