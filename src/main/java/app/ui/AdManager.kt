/*
 * Builds the banner with the banner ad unit string and standard size and starts its load in the
 * constructor, so loading begins as soon as an AdManager exists.
 */
package app.ui

import ads.AdRequestData
import ads.BannerSize
import ads.BannerView
import android.app.Activity
import com.belveren.kidsgkquiz2019.R
import compat.CompositeBuilder

// The quiz screen's banner.
class AdManager(activity: Activity) {
    val adView = BannerView(activity).apply {
        setAdUnitId(activity.getString(R.string.banner_ad_unit))
        setAdSize(BannerSize.BANNER)
        loadAd(AdRequestData(CompositeBuilder(3)))
    }
}
