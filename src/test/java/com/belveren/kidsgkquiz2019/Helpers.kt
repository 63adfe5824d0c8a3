/*
 * Shared helpers for the Robolectric tests. app is the running MainTTSApplication, idle advances
 * the main looper, and start builds an activity through setup, which creates, starts and resumes
 * it.
 */
package com.belveren.kidsgkquiz2019

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication() as MainTTSApplication

/**
 * With ms 0, idle runs only the tasks already due; a positive ms also runs the tasks that fall due
 * within that span.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lets background work post back to the main thread until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    // Up to 500 rounds with a 10 ms sleep each, about five seconds in all, before the test fails.
    repeat(500) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition never held")
}

fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)

fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

/** The content view of the dialog shown last, or null when it was closed. */
fun dialogView(): ViewGroup? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.content) as ViewGroup?

/** Taps the placeholder interstitial when one shows. */
fun closeAd(): Boolean {
    // Any showing dialog counts, so its first child is tapped whether it is an ad or not; false
    // means no dialog was showing.
    val ad = dialogView()?.getChildAt(0) ?: return false
    ad.performClick()
    idle()
    return true
}
