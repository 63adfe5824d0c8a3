/*
 * Handles the rating dialog's submit click using the star count in iRate.element. Zero stars only
 * shows a toast. Any rating dismisses the dialog and writes 99999 to OPENCOUNT, and three or more
 * stars also open the app's Play Store page.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.belveren.kidsgkquiz2019.MainTTSApplication
import kotlin.jvm.internal.Ref

class RateClickListener(
    private val iRate: Ref.IntRef,
    private val dlgComplete: Dialog,
    private val ctx: Context
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (iRate.element > 0) {

            dlgComplete.dismiss()

            val appObject = ctx.applicationContext as MainTTSApplication
            // apply() writes the preference asynchronously.
            appObject.preferencesEditor.putInt("OPENCOUNT", 99999).apply()

            if (iRate.element >= 3) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.packageName)
                ctx.startActivity(i)
            }
        } else {
            Toast.makeText(ctx, "Please select stars to rate!", Toast.LENGTH_SHORT).show()
        }
    }
}
