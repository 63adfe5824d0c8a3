// Stand-in for the Mobile Ads SDK's settings manager singleton.
package N0;

import android.content.Context;

public final class E0_2 {
   private static final E0_2 instance = new E0_2();
   public final Object a = new Object();
   public boolean b;
   public boolean c;
   public final Object d = new Object();
   public Object f;

   public static E0_2 e() {
      return instance;
   }

   public void a(Context context) {
      if (f == null) {
         f = new a0_2();
      }
   }

   public void n(Context context) {
      ((a0_2) f).initialize();
   }
}
