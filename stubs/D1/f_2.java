// Stand-in for Play in-app update's module: provides the update manager.
package D1;

import android.content.Context;

public final class f_2 {
   private final Context context;
   private e manager;

   public f_2(Context context, boolean flag) {
      this.context = context;
   }

   public synchronized Object a_4() {
      if (manager == null) {
         manager = new e(context);
      }
      return manager;
   }
}
