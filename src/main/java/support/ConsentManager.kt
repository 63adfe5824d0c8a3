/*
 * start keeps a fresh ConsentInfo and requests an update. On the answer, status 2 loads the
 * consent form, with one ConsentListener on this manager serving as both callbacks. Any other
 * status calls continueFlow, which needs the activity's application to be MainTTSApplication.
 */
package support

import android.app.Activity
import app.ui.ConsentListener
import com.belveren.kidsgkquiz2019.MainTTSApplication
import ump.ConsentFormImpl
import ump.ConsentInfo

// Asks for ad consent when it is required, then loads the ad.
class ConsentManager(@JvmField val activity: Activity) {
    @JvmField
    var debug = false
    lateinit var consentInformation: ConsentInfo

    fun start() {
        val info = ConsentInfo(activity)
        consentInformation = info
        val listener = ConsentListener(this)
        info.requestUpdate {
            if (info.consentStatus == 2) {
                ConsentFormImpl.load(activity, listener, listener)
            } else {
                continueFlow()
            }
        }
    }

    fun continueFlow() {
        (activity.application as MainTTSApplication).appOpenAdManager.loadAd(activity)
    }
}
