// Stand-in for the ads SDK's AdRequest; a is what the loader takes.
package H0;

public final class d_2 {
   public final E.d_2 a;

   public d_2(E.d_2 builder) {
      a = builder;
   }
}
