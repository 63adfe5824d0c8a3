// Stand-in for the ads SDK's shingle hashing: a polynomial hash modulo 1073807359, base 16785407.
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

public final class c0_2 {
   private static final long MOD = 1073807359L;
   private static final long BASE = 16785407L;

   /** Hash of the first count words. */
   public static long P(int count, String[] words) {
      long hash = 0;
      for (int i = 0; i < count; i++) {
         hash = (hash * BASE % MOD + (g0_2.c(words[i]) + 2147483647L) % MOD) % MOD;
      }
      return hash;
   }

   /** base to the power exponent, modulo MOD. */
   public static long c(int exponent, long base) {
      long result = 1;
      for (int i = 0; i < exponent; i++) {
         result = result * base % MOD;
      }
      return result;
   }

   public static String x(String[] words, int start, int count) {
      return String.join(" ", java.util.Arrays.copyOfRange(words, start, start + count));
   }

   /** Keeps the capacity largest distinct hashes. */
   public static void M(int capacity, long hash, String shingle, int words, PriorityQueue<o6> queue) {
      for (o6 entry : queue) {
         if (entry.b == hash) {
            return;
         }
      }
      queue.add(new o6(hash, shingle, words));
      if (queue.size() > capacity) {
         queue.poll();
      }
   }
}
