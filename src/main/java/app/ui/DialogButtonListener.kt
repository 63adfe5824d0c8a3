/*
 * Mode 0 needs receiver.reader to be an Activity, since it is cast and finished; any mode other
 * than 0, not only 1, dismisses the dialog.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface

// Exit dialog buttons: mode 0 leaves the quiz, mode 1 closes the dialog.
class DialogButtonListener(private val receiver: AdScreenReceiver, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (mode == 0) {
            (receiver.reader as Activity).finish()
        } else {
            dialog.dismiss()
        }
    }
}
