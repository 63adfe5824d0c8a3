// Stand-in for the ads SDK's client-side switches; all are off.
package com.google.android.gms.internal.ads;

public final class x8 {
   public static final x8 a = new x8(false);
   public static final x8 b = new x8(false);
   public static final x8 d = new x8(false);
   private final Object value;

   public x8(Object value) {
      this.value = value;
   }

   public Object t() {
      return value;
   }
}
