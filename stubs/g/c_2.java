// Stand-in for AppCompat's AlertController.AlertParams.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Unlike AppCompat's AlertParams, this has no apply method or button fields.
 */
public final class c_2 {
   public final Context a;
   public final LayoutInflater b;
   public Drawable c;
   public CharSequence d;
   public View e;
   public DialogInterface.OnKeyListener f;
   public ListAdapter g;
   public DialogInterface.OnClickListener h;
   public boolean i;
   public int j = -1;

   public c_2(Context context) {
      a = context;
      b = LayoutInflater.from(context);
   }
}
