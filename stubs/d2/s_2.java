// Stand-in for kotlinx-coroutines' job helpers: the empty state and a short object id.
package d2;

public final class s_2 {
   public static final J_2 h = new J_2() {
      @Override
      public boolean b() {
         return false;
      }

      @Override
      public Y_2 f() {
         return null;
      }
   };

   public static String e(Object value) {
      return Integer.toHexString(System.identityHashCode(value));
   }
}
