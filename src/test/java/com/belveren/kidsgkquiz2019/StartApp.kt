/*
 * A smoke run with no assertions, where each step prints. The first screen after the splash is
 * rebuilt from the intent the splash started, and its visible texts are then listed.
 */
package com.belveren.kidsgkquiz2019

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// The host's part: starts the app's launcher activity, runs the splash out and prints the screen that shows.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // setup() carries the splash through create, start and resume; six idle seconds then let
        // its timer run out.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // An interstitial loaded meanwhile shows before the menu: close it as a user would.
        (ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            println("Ad shown: ${(it.getChildAt(0) as TextView).text}")
            it.getChildAt(0).performClick()
            // idle() runs what the click posted before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(splash).nextStartedActivity
        println("Splash finished: ${splash.isFinishing}, next screen: ${next?.component?.className}")
        // Passing the started intent hands its extras on to the new screen.
        val screen: Activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
        println("Now showing: ${screen.localClassName}")
        texts(screen.window.decorView)
    }

    /**
     * Walks the tree depth first. isShown also checks every ancestor, so texts inside hidden
     * parents are left out.
     */
    private fun texts(view: View) {
        if (view is TextView && view.isShown) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
