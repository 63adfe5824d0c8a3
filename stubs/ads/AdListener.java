// Stand-in for the ads SDK's banner AdListener.
package ads;

public abstract class AdListener {
   public void onAdLoaded() {
   }

   public void onAdFailedToLoad(AdLoadError error) {
   }
}
