/*
 * Plays the logo mode of MainActivity once app.logoModeReady is set by the background load, and
 * waitFor idles until that happens. Level n's right answer is the nth entry of logo_words; it
 * appears once among four choices, all taken from that array. sounds reads the private soundPlayer
 * field by reflection so the tests can check the players.
 */
package com.belveren.kidsgkquiz2019

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.LoadTask
import app.ui.SoundPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogoQuizTest {
    private val answers = listOf(R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4)

    private fun MainActivity.words() = answers.map { findViewById<TextView>(it) }

    private fun MainActivity.sounds() =
        MainActivity::class.java.getDeclaredField("soundPlayer").apply { isAccessible = true }.get(this) as SoundPlayer

    @Test
    fun seededLogoLevelsPlayWithSoundsAndACelebration() {
        // Media info of 300 ms with no preparation delay for every source lets the shadow players
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        waitFor { app.logoModeReady }
        val quiz = start(MainActivity::class.java, Intent().putExtra("MODE", "GKLOGO"))
        val words = quiz.resources.getStringArray(R.array.logo_words)
        val cover = quiz.findViewById<ImageView>(R.id.questionLogoHide)
        assertEquals("Level: 1", quiz.findViewById<TextView>(R.id.levelText).text)
        assertNotNull((quiz.findViewById<ImageView>(R.id.questionLogo).drawable as BitmapDrawable).bitmap)
        assertEquals(View.VISIBLE, cover.visibility)
        val choices = quiz.words()
        assertEquals(1, choices.count { it.text == words[0] })
        assertTrue(choices.all { it.text in words })

        choices.first { it.text != words[0] }.performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.sounds().wrongSound).state)
        assertEquals(View.VISIBLE, cover.visibility)

        val main = quiz.findViewById<LinearLayout>(R.id.llMain)
        val before = main.childCount
        // A right answer starts the win sound, adds three emoji views to llMain in a fixed order,
        // hides the cover and saves LOGO_LEVEL_DONE at once.
        choices.first { it.text == words[0] }.performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.sounds().winSound).state)
        assertEquals(before + 3, main.childCount)
        val emojis = (before until main.childCount).map { shadowOf((main.getChildAt(it) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.emoji_angry, R.drawable.emoji_laugh, R.drawable.emoji_emotion), emojis)
        assertEquals(View.INVISIBLE, cover.visibility)
        assertEquals(1, app.preferences.getInt("LOGO_LEVEL_DONE", 0))
        // The next level appears exactly 2000 ms after the right answer, with the cover shown
        // again.
        idle(1999)
        assertEquals("Level: 1", quiz.findViewById<TextView>(R.id.levelText).text)
        idle(1)
        assertEquals("Level: 2", quiz.findViewById<TextView>(R.id.levelText).text)
        assertEquals(1, quiz.words().count { it.text == words[1] })
        assertEquals(View.VISIBLE, cover.visibility)
    }

    @Test
    fun aDatabaseThatCannotBeCreatedKeepsTheMenuOutOfLogoMode() {
        // Waiting for the first load keeps it from racing the failing load started below.
        waitFor { app.logoModeReady }
        // A folder under /proc cannot be written, so the new load must end with loadFailed set and
        // logoModeReady cleared.
        app.databaseHelper.databasePath = "/proc/no-such-dir"
        LoadTask(app).execute()
        waitFor { app.loadFailed }
        assertFalse(app.logoModeReady)
        val menu = start(ActivityMenu::class.java)
        // While logo mode is not ready, the menu's logo button starts no activity and shows an
        // error toast instead.
        menu.findViewById<View>(R.id.menu_logo_gk).performClick()
        assertNull(shadowOf(menu).nextStartedActivity)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"))
    }
}
