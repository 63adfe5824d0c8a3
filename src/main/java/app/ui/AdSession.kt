/*
 * CompositeBuilder completes by opening the menu; ForegroundAdSession completes with nothing.
 */
package app.ui

// Told when the interstitial step is over: the ad was closed, failed to show, or there was none.
interface AdSession {
    fun complete()
}
