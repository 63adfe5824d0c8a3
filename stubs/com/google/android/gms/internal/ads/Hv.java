// Stand-in for the ads SDK's byte scratch buffer.
package com.google.android.gms.internal.ads;

public final class Hv {
   public final byte[] a;

   public Hv(int size) {
      a = new byte[size];
   }
}
