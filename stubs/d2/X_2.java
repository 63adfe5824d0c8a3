// Stand-in for kotlinx-coroutines' job: t reads its state.
package d2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class X_2 {
   public static final AtomicReferenceFieldUpdater<X_2, Object> e_2 =
         AtomicReferenceFieldUpdater.newUpdater(X_2.class, Object.class, "state");
   private volatile Object state = s_2.h;

   public final Object t() {
      return state;
   }
}
