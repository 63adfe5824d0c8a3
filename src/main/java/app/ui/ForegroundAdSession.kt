/*
 * Its empty complete leaves the current screen as it was.
 */
package app.ui

// The foreground ad's session: nothing follows the ad.
class ForegroundAdSession(private val mode: Int) : AdSession {
    override fun complete() {}
}
