// Stand-in for the ads SDK's hashed shingle: b is the hash.
package com.google.android.gms.internal.ads;

public final class o6 {
   public final long b;
   public final String shingle;
   public final int words;

   public o6(long b, String shingle, int words) {
      this.b = b;
      this.shingle = shingle;
      this.words = words;
   }
}
