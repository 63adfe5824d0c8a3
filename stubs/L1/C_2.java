// Stand-in for the logger's event builder: g logs the event with code b.
package L1;

import com.google.android.gms.internal.ads.Cv;

public final class C_2 {
   public final byte[] a;
   public int b;
   private final Cv logger;

   public C_2(Cv logger, byte[] data) {
      this.logger = logger;
      a = data;
   }

   public void g() {
      logger.events.add(this);
   }
}
