// Stand-in for the ads SDK's extractor input over a stream.
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class V_2 {
   private final InputStream input;

   public V_2(InputStream input) {
      this.input = input;
   }

   /** Reads exactly length bytes; at the end of input returns false when allowed, else throws. */
   public boolean F(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
      int read = 0;
      while (read < length) {
         int n = input.read(target, offset + read, length - read);
         if (n < 0) {
            if (allowEndOfInput && read == 0) {
               return false;
            }
            throw new EOFException();
         }
         read += n;
      }
      return true;
   }
}
