/*
 * Resets the interstitial manager after a full-screen ad ends, whether it was dismissed or failed
 * to show: it drops the stored ad, clears the showing flag, completes the session and starts
 * loading the next ad for the same activity.
 */
package app.ui;

import android.app.Activity;

import com.google.android.gms.internal.ads.sc;

import ads.FullScreenCallback;

public final class AdDismissCallback extends FullScreenCallback {
   public final InterstitialAdManager manager;
   public final AdSession session;
   public final Activity activity;

   public AdDismissCallback(InterstitialAdManager manager, AdSession session, Activity activity) {
      this.manager = manager;
      this.session = session;
      this.activity = activity;
   }

   @Override
   public final void onAdDismissed() {
      InterstitialAdManager manager = this.manager;
      // The used ad is dropped before loadAd runs, so the old ad is gone by the time the next load
      // starts.
      manager.interstitialAd = null;
      manager.isShowing = false;
      this.session.complete();
      manager.loadAd(this.activity);
   }

   @Override
   public final void onAdFailedToShow(sc error) {
      InterstitialAdManager manager = this.manager;
      manager.interstitialAd = null;
      manager.isShowing = false;
      this.session.complete();
      manager.loadAd(this.activity);
   }

   /**
    * Nothing happens when the ad appears; all cleanup waits for dismissal or failure.
    */
   @Override
   public final void onAdShown() {
   }
}
