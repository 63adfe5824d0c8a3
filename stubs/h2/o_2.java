// Stand-in for kotlinx-coroutines' removed-node marker; a is the node that followed.
package h2;

public final class o_2 {
   public final i_2 a;

   public o_2(i_2 next) {
      a = next;
   }
}
