package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View

import com.belveren.kidsgkquiz2019.MainActivity
import com.belveren.kidsgkquiz2019.MainTTSApplication

// Mode 0 closes the game-over dialog and continues in MainActivity; any other mode closes the
// completion dialog and resets the open counter.
internal class DialogClickListener(private val dialog: Dialog, private val context: Context, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 needs the context to be a MainActivity, or the cast throws.
            0 -> {
                (context as MainActivity).also { context ->
                    dialog.dismiss()
                    context.nextLevel()
                }
            }
            else -> {
                // Putting 0 under OPENCOUNT starts the open counter again from zero.
                dialog.dismiss()
                (context.applicationContext as MainTTSApplication).preferencesEditor.putInt("OPENCOUNT", 0).apply()
            }
        }
    }
}
