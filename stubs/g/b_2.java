// Stand-in for AppCompat's alert list click listener: tells the params' listener, then closes a plain list.
package g;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class b_2 implements AdapterView.OnItemClickListener {
   private final c_2 params;
   private final AlertController controller;

   public b_2(c_2 params, AlertController controller) {
      this.params = params;
      this.controller = controller;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      params.h.onClick(controller.dialog, position);
      if (!params.i) {
         controller.dialog.dismiss();
      }
   }
}
