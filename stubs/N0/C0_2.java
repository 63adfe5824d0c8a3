// Stand-in for the Mobile Ads SDK's background initialization task.
package N0;

import android.content.Context;

public final class C0_2 implements Runnable {
   private final E0_2 manager;
   private final Context context;

   public C0_2(E0_2 manager, Context context, int mode) {
      this.manager = manager;
      this.context = context;
   }

   @Override
   public void run() {
      synchronized (manager.d) {
         manager.n(context);
      }
   }
}
