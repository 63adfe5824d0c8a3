// Stand-in for AppCompat's AlertDialog.
package g;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;

public final class f_2 extends Dialog {
   public final AlertController j;

   public f_2(Context context, int theme) {
      super(context, i(context, theme));
      j = new AlertController(this);
   }

   /** A theme id of its own stays; 0 takes the context theme's alert dialog theme. */
   public static int i(Context context, int theme) {
      if (((theme >>> 24) & 0xff) >= 1) {
         return theme;
      }
      TypedValue value = new TypedValue();
      // This stub reads the platform attribute, unlike AppCompat's AlertDialog, which reads its
      // own library attribute of that name.
      context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
      return value.resourceId;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      j.install();
   }
}
