/*
 * Loads and shows one interstitial ad at a time and treats a loaded ad as stale after
 * AD_EXPIRATION_MS. loadAd refuses to start while a load is running or a fresh ad exists. showAd
 * shows the cached ad, or completes the listener at once and triggers a reload.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.belveren.kidsgkquiz2019.MainTTSApplication
import com.google.android.gms.internal.ads.C6
import com.google.android.gms.internal.ads.X7
import com.google.android.gms.internal.ads.a8
import com.google.android.gms.internal.ads.t6
import com.google.android.gms.internal.ads.x8
import java.util.Date

class InterstitialAdManager(val myCtx: Context) {

    val app: MainTTSApplication = myCtx.applicationContext as MainTTSApplication

    @JvmField
    var interstitialAd: t6? = null

    @JvmField
    var isLoading = false
    @JvmField
    var isShowing = false
    @JvmField
    var lastLoadTime: Long = 0


    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour.
     */
    private val AD_EXPIRATION_MS = 60 * 60 * 1000

    fun loadAd(context: Context) {
        // With lastLoadTime still 0, a non-null ad already counts as expired, so a new load
        // starts.
        if (!isLoading && (interstitialAd == null || Date().time - lastLoadTime >= AD_EXPIRATION_MS)) {
            isLoading = true

            val adRequest = H0.d_2(E.d_2(3))

            val adUnitId = myCtx.resources.getString(com.belveren.kidsgkquiz2019.R.string.admob_interstitial_ad_unit)

            val adLoadCallback = AdLoadCallback(this)

            j1.y_2.e("adUnitId cannot be null.", adUnitId)
            j1.y_2.b("#008 Must be called on the main UI thread.")
            a8.a(context)
            // When both the x8.d flag and the a8.ka flag are true, loading runs on the R0.c_2.b
            // executor. Otherwise C6.c() runs on the calling thread.
            if (x8.d.t() as Boolean) {
                val flag: X7 = a8.ka
                if (N0.r_2.d.c.a(flag) as Boolean) {
                    R0.c_2.b.execute(C0.q_2(context, adUnitId, adRequest, adLoadCallback, 1, false))
                    return
                }
            }
            C6(context, adUnitId, adRequest.a, 3, adLoadCallback).c()
        }
    }

    fun showAd(activity: Activity, listener: AdSession) {

        // With app-open ads disabled the listener completes immediately, so the caller is never
        // blocked.
        if (!app.appOpenAdsEnabled) {

            listener.complete();

            return

        }

        // If an ad is already showing
        if (isShowing) {
            return
        }

        // If no ad is loaded or it has expired
        if (interstitialAd == null || Date().time - lastLoadTime >= AD_EXPIRATION_MS) {
            // The caller continues first and the reload then runs in the background.
            listener.complete()
            loadAd(activity)
            return
        }

        // The dismiss callback is installed before isShowing is set and before the ad is shown.
        interstitialAd!!.b.e = AdDismissCallback(this, listener, activity)

        isShowing = true

        interstitialAd!!.b(activity)
    }
}
