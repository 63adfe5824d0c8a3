/*
 * Only a load failure is handled: it clears receiver.initialized, and every other callback keeps
 * AdListener's behaviour.
 */
package app.ui

import ads.AdListener
import ads.AdLoadError

// The exit dialog's banner listener: a banner that failed to load is left out of the dialog.
class BannerAdListener(private val receiver: AdScreenReceiver, private val mode: Int) : AdListener() {
    override fun onAdFailedToLoad(error: AdLoadError) {
        receiver.initialized = false
    }
}
