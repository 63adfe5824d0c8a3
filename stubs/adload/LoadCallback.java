// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package adload;

import ads.AdLoadError;

public abstract class LoadCallback {
   public abstract void onAdLoadFailed(AdLoadError error);

   public abstract void onAdLoaded(Object ad);
}
