// Stand-in for kotlinx-coroutines' lock-free list node: a ring linked through next.
package h2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class i_2 {
   public static final AtomicReferenceFieldUpdater<i_2, Object> e =
         AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "next");
   public static final AtomicReferenceFieldUpdater<i_2, Object> g =
         AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "removedRef");
   private volatile Object next = this;
   private volatile Object removedRef;

   public final Object k() {
      return next;
   }

   /** Walks the ring from this node and links every live node past the removed nodes after it. */
   public final void i() {
      i_2 current = this;
      do {
         Object following = current.next;
         if (following instanceof o_2) {
            current = ((o_2) following).a;
            continue;
         }
         i_2 node = (i_2) following;
         if (node.next instanceof o_2) {
            e.compareAndSet(current, node, ((o_2) node.next).a);
         } else {
            current = node;
         }
      } while (current != this);
   }
}
