// Stand-in for the ads SDK's pending request: d is what is sent.
package com.google.android.gms.internal.ads;

public final class pv {
   private final String payload;

   public pv(String payload) {
      this.payload = payload;
   }

   public String d() {
      return payload;
   }
}
