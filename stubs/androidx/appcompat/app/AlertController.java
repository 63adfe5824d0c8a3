// Stand-in for AppCompat's AlertController: lays out the title, icon and list it was given.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class AlertController {
   public final Dialog dialog;
   public CharSequence d;
   public ListView e;
   public int j;
   public Drawable k;
   public ImageView l;
   public TextView m;
   public View o;
   public ListAdapter p;
   public int q = -1;
   public final int s;
   public final int t = android.R.layout.select_dialog_singlechoice;
   public final int u = android.R.layout.select_dialog_item;

   public AlertController(Dialog dialog) {
      this.dialog = dialog;
      Context context = dialog.getContext();
      s = context.getResources().getIdentifier("abc_select_dialog_material", "layout", context.getPackageName());
   }

   /**
    * Builds a plain column of o, or an icon and title, plus the list. AppCompat's installContent
    * inflates its alert layout, which also holds the message and buttons.
    */
   public void install() {
      Context context = dialog.getContext();
      LinearLayout content = new LinearLayout(context);
      content.setOrientation(LinearLayout.VERTICAL);
      if (o != null) {
         content.addView(o);
      } else {
         l = new ImageView(context);
         if (k != null) {
            l.setImageDrawable(k);
         } else if (j != 0) {
            l.setImageResource(j);
         } else {
            l.setVisibility(View.GONE);
         }
         content.addView(l);
         m = new TextView(context);
         m.setText(d);
         content.addView(m);
      }
      if (e != null) {
         e.setAdapter(p);
         if (q >= 0) {
            e.setItemChecked(q, true);
         }
         content.addView(e);
      }
      dialog.setContentView(content);
   }

   public static class RecycleListView extends ListView {
      public RecycleListView(Context context, AttributeSet attrs) {
         super(context, attrs);
      }
   }
}
