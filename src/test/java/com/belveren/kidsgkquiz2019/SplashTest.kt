/*
 * Checks the splash timer, the ad shown before the menu, and the splash's answers to an in-app
 * update. The @After puts the static D1.e.availability back to 1, meaning no update, so one test's
 * value can't leak into the next.
 */
package com.belveren.kidsgkquiz2019

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun noUpdate() {
        D1.e.availability = 1
    }

    @Test
    fun offlineSplashWaitsFiveSecondsShowsTheLoadedAdThenOpensTheMenu() {
        offline()
        val splash = start(SplashActivity::class.java)
        // At 4.5 s the splash is still up. A second later the five-second timer has fired, and
        // closeAd finds an ad to close.
        idle(4500)
        assertFalse(splash.isFinishing)
        idle(1000)
        assertTrue(closeAd())
        assertTrue(splash.isFinishing)
        assertEquals(ActivityMenu::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlineWithNoUpdateRunsTheTimerToTheMenu() {
        val splash = start(SplashActivity::class.java)
        idle(5500)
        closeAd()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anAvailableUpdateIsLaunchedAndOnlyARefusedOneClosesTheSplash() {
        // Availability 2 makes the manager hand back a market intent, which the splash launches
        // for a result. RESULT_OK keeps the splash open and RESULT_CANCELED finishes it.
        D1.e.availability = 2
        val splash = start(SplashActivity::class.java)
        idle(6000)
        val request = shadowOf(splash).lastIntentSenderRequest
        assertFalse(splash.isFinishing)
        assertEquals("market", shadowOf(splash).nextStartedActivity.data!!.scheme)
        shadowOf(splash).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        assertFalse(splash.isFinishing)
        shadowOf(splash).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null)
        assertTrue(splash.isFinishing)
    }
}
