// Stand-in for AppCompat's checked item adapter.
package g;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class d_2 extends ArrayAdapter<CharSequence> {
   public d_2(Context context, int layout, int textId, CharSequence[] items) {
      super(context, layout, textId, items);
   }
}
