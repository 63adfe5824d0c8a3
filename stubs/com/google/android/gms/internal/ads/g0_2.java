// Stand-in for the ads SDK's text helpers: word splitting and an unsigned 32-bit word hash.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class g0_2 {
   public static String[] F(String text, boolean keepPunctuation) {
      ArrayList<String> words = new ArrayList<>();
      for (String word : text.split(keepPunctuation ? "\\s+" : "[^\\p{L}\\p{N}']+")) {
         if (!word.isEmpty()) {
            words.add(word);
         }
      }
      return words.toArray(new String[0]);
   }

   public static long c(String word) {
      return word.hashCode() & 0xffffffffL;
   }
}
