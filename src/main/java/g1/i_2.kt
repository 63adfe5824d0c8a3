package g1

import app.ui.AdSession

// The foreground ad's session: nothing follows the ad.
class i_2(private val mode: Int) : AdSession {
    override fun complete() {}
}
