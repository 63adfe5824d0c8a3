// Stand-in for the ads SDK's AdRequest built from a builder.
package ads;

public final class AdRequestData {
   public final Object builder;

   public AdRequestData(Object builder) {
      this.builder = builder;
   }
}
