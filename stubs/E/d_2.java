// Stand-in for the ads SDK's AdRequest builder.
package E;

public final class d_2 {
   public final int kind;

   public d_2(int kind) {
      this.kind = kind;
   }
}
