/*
 * Both modes finish the activity; only mode 0 sets result 555 first, so any other mode acts as
 * Cancel.
 */
package ui

import android.app.Activity
import android.view.View

// More-apps dialog buttons: 0 Exit answers 555 so the menu closes too, 1 Cancel only closes the dialog.
class ButtonClickListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            activity.setResult(555)
        }
        activity.finish()
    }
}
