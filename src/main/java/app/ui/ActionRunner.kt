/*
 * Runs one of three callbacks when a() is invoked, selected by the type fixed at construction.
 * Type 0 opens MoreApplicationsDialogue from ActivityMenu and tells it whether the app is offline.
 * Type 1 shows the exit dialog of MainActivity with its ad view embedded. Any other type drives
 * the Q.E_2 fragment manager. The fragment-manager constructor passes false to b.j_2 and the
 * activity constructor passes true.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.belveren.kidsgkquiz2019.ActivityMenu
import com.belveren.kidsgkquiz2019.MainActivity
import com.belveren.kidsgkquiz2019.MoreApplicationsDialogue
import com.belveren.kidsgkquiz2019.R

class ActionRunner : b.j_2 {

    /**
     * Any type other than 0 or 1 reaches the fragment-manager branch, which casts target to Q.E_2.
     * The activity constructor must therefore be given 0 or 1.
     */
    val type: Int
    val target: Any

    constructor(fragmentManager: Q.E_2) : super(false) {
        type = 2
        target = fragmentManager
    }

    constructor(activity: g.i_2, type: Int) : super(true) {
        this.type = type
        target = activity
    }

    public override fun a() {
        val target = this.target
        when (type) {
            0 -> {
                val menu = target as ActivityMenu
                val intent = Intent(menu, MoreApplicationsDialogue::class.java)
                // OFFLINE is the negation of isOnline().
                if (menu.appObject.isOnline()) {
                    intent.putExtra("OFFLINE", false)
                } else {
                    intent.putExtra("OFFLINE", true)
                }
                menu.ratingLauncher.E(intent)
            }
            1 -> {
                val activity = target as MainActivity
                val dlgClose = activity.closeDialog
                val positive = activity.baseContext.resources.getString(R.string.exit_yes)
                val negative: String = activity.baseContext.resources.getString(R.string.exit_no)
                val message: String = activity.resources.getString(R.string.exit_message)
                // The closeDialog object carries the ad view in lock and the dialog's Context in
                // chunked. d() is called on the ad view before the dialog is built.
                val adView = dlgClose.lock as H0.f_2
                adView.d()
                val context = dlgClose.chunked as Context
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                // DialogButtonListener receives 0 for the positive button and 1 for the negative
                // one. The negative button is added only when its label is non-empty.
                builder.setPositiveButton(positive, DialogButtonListener(dlgClose, 0))
                if (negative.length > 0) {
                    builder.setNegativeButton(negative, DialogButtonListener(dlgClose, 1))
                }
                val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.exit_dialog, null)
                builder.setView(view)
                val textView = view.findViewById<TextView>(R.id.exit_text)
                // The comparison is always true, so the text always comes from the dialog
                // context's exit_message.
                textView.text = if ("EXIT" == "EXIT") context.resources.getString(R.string.exit_message) else message
                // On API 27 and later auto-sizing goes through J.p_2.h. Older versions get it only
                // when the view is a J.b_2.
                if (Build.VERSION.SDK_INT >= 27) {
                    J.p_2.h(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                } else if (textView is J.b_2) {
                    (textView as J.b_2).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                }
                if (dlgClose.initialized) {
                    val container: ViewGroup = view.findViewById<LinearLayout>(R.id.exit_ad)
                    // A View can have only one parent, so the ad is detached from its old
                    // container first. Otherwise addView would throw IllegalStateException.
                    if (adView.parent != null) {
                        (adView.parent as ViewGroup).removeAllViews()
                    }
                    container.removeAllViews()
                    container.addView(adView)
                }
                builder.create().show()
            }
            else -> {
                val fragmentManager = target as Q.E_2
                // Calls x(true), then K() when h.a is true and g.c() otherwise.
                fragmentManager.x(true)
                if (fragmentManager.h.a) {
                    fragmentManager.K()
                } else {
                    fragmentManager.g.c()
                }
            }
        }
    }
}
