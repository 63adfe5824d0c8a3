// Stand-in for the Mobile Ads SDK's manager service: initializes and tells its listener.
package N0;

import com.google.android.gms.internal.ads.bb;

public final class a0_2 {
   private D0_2 listener;
   private bb settings;

   public void K1(D0_2 listener) {
      this.listener = listener;
   }

   public void Q1(bb settings) {
      this.settings = settings;
   }

   void initialize() {
      if (listener != null) {
         listener.run();
      }
   }
}
