/*
 * Records the outcome of an interstitial ad load on the manager: either way the loading flag is
 * cleared, and on success the ad and its load time are stored.
 */
package app.ui;

import com.google.android.gms.internal.ads.t6;

import java.util.Date;

import adload.LoadCallback;
import ads.AdLoadError;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends LoadCallback {
   public final InterstitialAdManager manager;

   public AdLoadCallback(InterstitialAdManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAdLoadFailed(AdLoadError error) {
      this.manager.isLoading = false;
   }

   @Override
   public final void onAdLoaded(Object ad) {
      t6 loaded = (t6) ad;
      // Throws when the delivered ad is null, before any manager state changes.
      Intrinsics.checkNotNullParameter(loaded, "ad");
      InterstitialAdManager manager = this.manager;
      manager.interstitialAd = loaded;
      manager.isLoading = false;
      // The load time is kept as epoch milliseconds.
      manager.lastLoadTime = (new Date()).getTime();
   }
}
