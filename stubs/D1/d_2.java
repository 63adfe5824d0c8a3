// Stand-in for Play in-app update's component.
package D1;

public final class d_2 {
   public final f_2 f;

   public d_2(f_2 module) {
      f = module;
   }
}
