/*
 * Tests the more-apps screen: the three items it lists when started with OFFLINE true, what
 * tapping one starts with and without a connection, and the result codes its buttons finish with.
 * dialogue() returns only once items holds three entries, so no test sees a partly filled grid.
 */
package com.belveren.kidsgkquiz2019

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MoreAppsTest {
    private fun dialogue(): MoreApplicationsDialogue {
        val dialogue = start(MoreApplicationsDialogue::class.java, Intent().putExtra("OFFLINE", true))
        waitFor { dialogue.items.size == 3 }
        return dialogue
    }

    /**
     * Builds the row at position through the adapter, with a throwaway FrameLayout as parent, and
     * sends it as an item click with row id 0.
     */
    private fun MoreApplicationsDialogue.tap(position: Int) =
        gvMoreAppsGV.performItemClick(gvMoreAppsGV.adapter.getView(position, null, FrameLayout(this)), position, 0)

    @Test
    fun theOfflineListShowsTitlesAndImagesAndOpensTheStoreWhenOnline() {
        val dialogue = dialogue()
        // Row 1 shows its title and image resource, and tapping row 0 while online opens that
        // app's store page.
        val row = dialogue.gvMoreAppsGV.adapter.getView(1, null, FrameLayout(dialogue))
        assertEquals("Kids Spelling", row.findViewById<TextView>(R.id.moreAppsItemTitle).text)
        assertEquals(R.drawable.app2, shadowOf(row.findViewById<ImageView>(R.id.moreAppsItemImage).drawable).createdFromResId)
        dialogue.tap(0)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.kidsmaths", shadowOf(dialogue).nextStartedActivity.dataString)
    }

    @Test
    fun aTapOfflineOnlyShowsTheNoInternetAlert() {
        offline()
        val dialogue = dialogue()
        dialogue.tap(0)
        assertEquals(null, shadowOf(dialogue).nextStartedActivity)
        assertEquals("No Internet!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun exitAnswers555CancelOnlyClosesAndBackIsTaken() {
        var dialogue = dialogue()
        // Back is swallowed and the screen stays open. Exit finishes with 555, the code the menu
        // treats as quit, and Cancel finishes with RESULT_CANCELED.
        dialogue.onBackPressed()
        assertFalse(dialogue.isFinishing)
        dialogue.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(dialogue.isFinishing)
        assertEquals(555, shadowOf(dialogue).resultCode)

        dialogue = dialogue()
        dialogue.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(dialogue.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialogue).resultCode)
    }
}
