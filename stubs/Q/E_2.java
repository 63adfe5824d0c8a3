// Stand-in for AndroidX's fragment manager: a back stack and the dispatcher it falls back to.
package Q;

import java.util.ArrayList;

import b.BackDispatcher;
import b.j_2;

public final class E_2 {
   public final ArrayList<Object> backStack = new ArrayList<>();
   public final BackDispatcher g;
   public final j_2 h = new j_2(false) {
      @Override
      public void a() {
         K();
      }
   };

   public E_2(BackDispatcher dispatcher) {
      g = dispatcher;
   }

   /** Brings the back callback up to date: it is enabled while the stack has entries. */
   public void x(boolean force) {
      h.a = !backStack.isEmpty();
   }

   public void K() {
      if (!backStack.isEmpty()) {
         backStack.remove(backStack.size() - 1);
      }
      h.a = !backStack.isEmpty();
   }
}
