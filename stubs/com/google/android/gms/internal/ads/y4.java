// Stand-in for the ads SDK's serialized message.
package com.google.android.gms.internal.ads;

public final class y4 {
   private final byte[] bytes;

   public y4(byte[] bytes) {
      this.bytes = bytes;
   }

   public byte[] d() {
      return bytes;
   }
}
