/*
 * Drives the menu screen under Robolectric through its buttons, the rating dialog and back. Tests
 * open menus with menu() and click through press, which returns the intent a click started, or
 * null. They read results through image, rateDialog, toasts and the app's preferences. Within one
 * test, opens add up in OPENCOUNT, so the number of menu() calls decides whether the dialog shows.
 */
package com.belveren.kidsgkquiz2019

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private fun menu() = start(ActivityMenu::class.java)

    /**
     * Pops the next started intent from the shadow, so the result is null when the click started
     * nothing.
     */
    private fun ActivityMenu.press(id: Int): Intent? {
        findViewById<ImageView>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Compares icons as plain resource ids: the id the view's current drawable was created from.
     */
    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Only a showing dialog that holds a star1 view counts, and the latest such one wins; null
     * when none is up.
     */
    private fun rateDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<ImageView>(R.id.star1) != null }

    @Test
    fun eachMenuButtonDoesItsJob() {
        val menu = menu()
        // The first press stores TTSSound false and shows voloff. The read uses true as its
        // default, so the key must exist. A second press restores volon.
        menu.press(R.id.menu_tts)
        assertFalse(app.preferences.getBoolean("TTSSound", true))
        assertEquals(R.drawable.voloff, image(menu.ivSound))
        menu.press(R.id.menu_tts)
        assertEquals(R.drawable.volon, image(menu.ivSound))

        // The share intent travels inside EXTRA_INTENT, the way Intent.createChooser wraps it.
        val share = menu.press(R.id.menu_share)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Kids GK Quiz", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", menu.press(R.id.moreapps)!!.dataString)
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", menu.press(R.id.rate_app)!!.dataString)
        assertEquals("GK", menu.press(R.id.menu_list_gk)!!.getStringExtra("MODE"))

        // With logoModeReady false, the press starts nothing and only shows a toast.
        app.logoModeReady = false
        assertNull(menu.press(R.id.menu_logo_gk))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"))
        app.logoModeReady = true
        assertEquals("GKLOGO", menu.press(R.id.menu_logo_gk)!!.getStringExtra("MODE"))
    }

    @Test
    fun theRateDialogShowsFromTheFourthOpeningOnlineAndNotAfterARating() {
        // Three opens count OPENCOUNT up to 3 without a dialog; the fourth open shows it.
        repeat(3) { menu() }
        assertNull(rateDialog())
        assertEquals(3, app.preferences.getInt("OPENCOUNT", 0))
        menu()
        val dialog = rateDialog()!!
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { dialog.findViewById<ImageView>(it) }

        dialog.findViewById<android.view.View>(R.id.button1).performClick()
        assertEquals("Please select stars to rate!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Each tap lights the stars up to the tapped one and dims the rest: index 3 gives four,
        // then index 1 brings it down to two.
        stars[3].performClick()
        assertEquals(listOf(R.drawable.star_on, R.drawable.star_on, R.drawable.star_on, R.drawable.star_on, R.drawable.star_off), stars.map { image(it) })
        stars[1].performClick()
        assertEquals(listOf(R.drawable.star_on, R.drawable.star_on, R.drawable.star_off, R.drawable.star_off, R.drawable.star_off), stars.map { image(it) })
        // Submitting two stars closes the dialog and stores 99999, so the next menu shows no
        // dialog and starts nothing.
        dialog.findViewById<android.view.View>(R.id.button1).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(99999, app.preferences.getInt("OPENCOUNT", 0))
        val next = menu()
        assertNull(rateDialog())
        assertNull(shadowOf(next).nextStartedActivity)
    }

    @Test
    fun threeStarsOpenTheStoreAndLaterStartsTheCountAgain() {
        // With OPENCOUNT preset to 5, the first open shows the dialog, and three stars submitted
        // open the store page.
        app.preferencesEditor.putInt("OPENCOUNT", 5).commit()
        val menu = menu()
        rateDialog()!!.apply {
            findViewById<ImageView>(R.id.star3).performClick()
            findViewById<android.view.View>(R.id.button1).performClick()
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.belveren.kidsgkquiz2019", shadowOf(menu).nextStartedActivity.dataString)

        app.preferencesEditor.putInt("OPENCOUNT", 5).commit()
        menu()
        val dialog = rateDialog()!!
        // button2 closes the dialog and stores 0, so counting restarts. The -1 default tells a
        // stored 0 from a missing key.
        dialog.findViewById<android.view.View>(R.id.button2).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, app.preferences.getInt("OPENCOUNT", -1))
    }

    @Test
    fun backOpensTheMoreAppsDialogAndItsExitClosesTheMenu() {
        val menu = menu()
        // Back starts MoreApplicationsDialogue for a result with OFFLINE present and false, since
        // the read defaults to true.
        menu.onBackPressed()
        val shown = shadowOf(menu).nextStartedActivityForResult
        assertEquals(MoreApplicationsDialogue::class.java.name, shown.intent.component!!.className)
        assertFalse(shown.intent.getBooleanExtra("OFFLINE", true))
        assertFalse(menu.isFinishing)
        // RESULT_CANCELED keeps the menu open; only result code 555 finishes it.
        shadowOf(menu).receiveResult(shown.intent, Activity.RESULT_CANCELED, null)
        assertFalse(menu.isFinishing)
        shadowOf(menu).receiveResult(shown.intent, 555, null)
        assertTrue(menu.isFinishing)
    }
}
