// Stand-in for Play's Task: a finished result or failure, and a queue of listeners.
package C1;

import java.util.ArrayDeque;

public final class o_2 {
   public final Queue b = new Queue();
   private final Object result;
   private final Exception failure;

   public o_2(Object result, Exception failure) {
      this.result = result;
      this.failure = failure;
   }

   public boolean d() {
      return failure == null;
   }

   public Object b() {
      return result;
   }

   public Exception getException() {
      return failure;
   }

   /** Hands the finished task to every queued listener, once each. */
   public void i() {
      j_2 listener;
      while ((listener = b.poll()) != null) {
         listener.onComplete(this);
      }
   }

   public static final class Queue extends ArrayDeque<j_2> {
      public void i(j_2 listener) {
         add(listener);
      }
   }
}
