// Stand-in for the ads SDK's shingle order: by hash, smallest first.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class h implements Comparator<o6> {
   public h(int kind) {
   }

   @Override
   public int compare(o6 left, o6 right) {
      return Long.compare(left.b, right.b);
   }
}
