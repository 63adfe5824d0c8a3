// Stand-in for the ads SDK's value supplier.
package com.google.android.gms.internal.ads;

public final class t4 {
   private final Object value;

   public t4(Object value) {
      this.value = value;
   }

   public Object c() {
      return value;
   }
}
