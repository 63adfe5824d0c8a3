// Stand-in for the ads SDK's interstitial loader: loads a placeholder without network, answering on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.LoadCallback;
import ads.AdLoadError;

public final class C6 {
   private final String adUnitId;
   private final LoadCallback callback;

   public C6(Context context, String adUnitId, Object request, int format, LoadCallback callback) {
      this.adUnitId = adUnitId;
      this.callback = callback;
   }

   public void c() {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (adUnitId.isEmpty()) {
            callback.onAdLoadFailed(new AdLoadError(1, "Invalid ad unit id"));
         } else {
            callback.onAdLoaded(new t6());
         }
      });
   }
}
