// Stand-in for the ads SDK's AdSize, in dp.
package ads;

public final class BannerSize {
   public static final BannerSize BANNER = new BannerSize(320, 50);
   public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250);
   public final int width;
   public final int height;

   public BannerSize(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
