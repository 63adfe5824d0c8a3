// Stand-in for AndroidX's back dispatcher: the last added enabled callback takes the back press.
package b;

import java.util.ArrayList;

public final class BackDispatcher {
   private final ArrayList<j_2> callbacks = new ArrayList<>();

   public void b(Object owner, j_2 callback) {
      // The owner is ignored in this stub, unlike OnBackPressedDispatcher, which ties the callback
      // to the owner's lifecycle.
      callbacks.add(callback);
   }

   /** Returns false when no enabled callback took the back press. */
   public boolean c() {
      for (int i = callbacks.size() - 1; i >= 0; i--) {
         if (callbacks.get(i).a) {
            callbacks.get(i).a();
            return true;
         }
      }
      return false;
   }
}
