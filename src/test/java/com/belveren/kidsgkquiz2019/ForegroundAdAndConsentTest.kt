/*
 * Both tests start from the consent form that the menu shows. consentForm reads the first child of
 * the last showing dialog as a ConsentWebView, and child 1 of that view is the Consent button.
 */
package com.belveren.kidsgkquiz2019

import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ump.ConsentWebView

@RunWith(RobolectricTestRunner::class)
class ForegroundAdAndConsentTest {
    private fun consentForm() = dialogView()?.getChildAt(0) as? ConsentWebView

    @Test
    fun comingBackToTheFrontShowsTheAdOnTheMenuButNotInTheQuiz() {
        val menu = Robolectric.buildActivity(ActivityMenu::class.java).setup()
        idle()
        // Consenting lets the app-open ad load. A later return to the front on the menu shows that
        // ad, while the same cycle in the GK quiz shows none.
        consentForm()!!.getChildAt(1).performClick()
        idle()
        assertNotNull(app.appOpenAdManager.interstitialAd)
        menu.pause().stop()
        menu.start().resume()
        assertTrue(closeAd())

        menu.pause().stop()
        val quiz = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("MODE", "GK")).setup()
        idle()
        quiz.pause().stop()
        quiz.start().resume()
        assertFalse(closeAd())
    }

    @Test
    fun theConsentFormShowsUntilItIsClosedAndClosingItLoadsTheAd() {
        start(ActivityMenu::class.java)
        idle()
        val form = consentForm()!!
        val ads = app.appOpenAdManager
        // Clearing the ad first means a non-null ad after the click proves that the click itself
        // started a load.
        ads.interstitialAd = null
        val consent = form.getChildAt(1) as Button
        assertEquals("Consent", consent.text)
        assertTrue(consent.isEnabled)
        consent.performClick()
        // The form closes at once, before the looper runs.
        assertNull(consentForm())
        idle()
        assertNotNull(ads.interstitialAd)

        start(ActivityMenu::class.java)
        idle()
        // The consent given earlier keeps the form from showing again.
        assertNull(consentForm())
    }
}
