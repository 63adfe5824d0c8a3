/*
 * The loading flag drops load calls made while a request is in flight. loadIfNeeded also skips
 * loading while an ad is held.
 */
package app.ui

import adload.LoadCallback
import ads.AdLoadError
import ads.FullScreenCallback
import com.belveren.kidsgkquiz2019.MainTTSApplication
import com.belveren.kidsgkquiz2019.R
import com.google.android.gms.internal.ads.C6
import com.google.android.gms.internal.ads.t6

// The level interstitial: keeps one ad loaded for the quiz, and loads the next once it is closed.
class LevelAdManager(val application: MainTTSApplication) {
    var interstitialAd: t6? = null
    private var loading = false

    fun load() {
        if (loading) {
            return
        }
        loading = true
        val adUnitId = application.getString(R.string.admob_interstitial_ad_unit)
        C6(application, adUnitId, H0.d_2(E.d_2(3)).a, 3, object : LoadCallback() {
            // A failed load only clears the flag; nothing retries until load is called again.
            override fun onAdLoadFailed(error: AdLoadError) {
                loading = false
            }

            override fun onAdLoaded(ad: Any) {
                loading = false
                val loaded = ad as t6
                // The FullScreenCallback is attached before the ad is published in interstitialAd,
                // so every ad that is shown reloads after it is dismissed; clearing interstitialAd
                // keeps the closed ad from being offered again.
                loaded.b.e = object : FullScreenCallback() {
                    override fun onAdDismissed() {
                        interstitialAd = null
                        load()
                    }
                }
                interstitialAd = loaded
            }
        }).c()
    }

    fun loadIfNeeded() {
        if (interstitialAd == null) {
            load()
        }
    }
}
