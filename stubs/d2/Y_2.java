// Stand-in for kotlinx-coroutines' node list: a ring head that is its own list.
package d2;

public final class Y_2 extends h2.i_2 implements J_2 {
   @Override
   public boolean b() {
      return true;
   }

   @Override
   public Y_2 f() {
      return this;
   }
}
