// Stand-in for the Mobile Ads SDK's initialization listener: marks the manager initialized.
package N0;

public final class D0_2 implements Runnable {
   private final E0_2 manager;

   public D0_2(E0_2 manager, int mode) {
      this.manager = manager;
   }

   @Override
   public void run() {
      synchronized (manager.a) {
         manager.b = false;
         manager.c = true;
      }
   }
}
