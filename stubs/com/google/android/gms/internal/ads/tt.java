// Stand-in for the ads SDK's result sink: keeps the last value and its code.
package com.google.android.gms.internal.ads;

public final class tt {
   public String value;
   public int code;

   public void b(String value, int code) {
      this.value = value;
      this.code = code;
   }
}
