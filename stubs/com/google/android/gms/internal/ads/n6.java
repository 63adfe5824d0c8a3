// Stand-in for the ads SDK's hash encoder: four bytes, big-endian.
package com.google.android.gms.internal.ads;

public final class n6 {
   public byte[] v1(long hash) {
      return new byte[] {(byte) (hash >>> 24), (byte) (hash >>> 16), (byte) (hash >>> 8), (byte) hash};
   }
}
