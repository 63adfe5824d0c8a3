/*
 * Each test calls the engine's init listener with SUCCESS before the GK quiz starts, so the quiz
 * speaks and lastSpokenText records what it said. app.questions holds pipe-separated strings: the
 * question, then four answers, with a star before the right one. rightSlot uses this to find the
 * right answer's slot, and background reads the drawable each slot was painted with.
 */
package com.belveren.kidsgkquiz2019

import android.content.DialogInterface
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GkQuizTest {
    /**
     * Both lists use the same slot order, so one index picks an answer's text and its layout.
     */
    private val answers = listOf(R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4)
    private val layouts = listOf(R.id.answer1Layout, R.id.answer2Layout, R.id.answer3Layout, R.id.answear4Layout)

    private fun quiz(): MainActivity {
        shadowOf(app.ttsObj).onInitListener.onInit(TextToSpeech.SUCCESS)
        return start(MainActivity::class.java, Intent().putExtra("MODE", "GK"))
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun spoken() = shadowOf(app.ttsObj).lastSpokenText

    /** The answer slot of the level's right answer, read from the decrypted question. */
    private fun MainActivity.rightSlot(level: Int): Int {
        // For example, "Q|A|*B|C|D" gives B, and the result is the slot whose text is B.
        val right = app.questions[level]!!.split("|").drop(1).first { it.startsWith("*") }.substring(1)
        return answers.indexOfFirst { text(it) == right }
    }

    private fun MainActivity.background(slot: Int) = shadowOf(findViewById<View>(layouts[slot]).background).createdFromResId

    @Test
    fun playingLevelsWithRightAndWrongAnswers() {
        val quiz = quiz()
        assertEquals("Level: 1", quiz.text(R.id.levelText))
        val question = app.questions[0]!!.split("|")
        assertEquals(question[0], quiz.text(R.id.questionText))
        assertEquals(question.drop(1).map { it.replace("*", "") }, answers.map { quiz.text(it) })
        assertEquals(question[0], spoken())

        val right = quiz.rightSlot(0)
        // (right + 1) % 4 is always a different slot; for example, right 3 gives 0.
        val wrong = (right + 1) % 4
        quiz.findViewById<View>(answers[wrong]).performClick()
        assertEquals(R.drawable.backgound_style_wrong, quiz.background(wrong))
        assertEquals(quiz.text(answers[wrong]) + " is wrong answer", spoken())
        // A wrong answer paints its slot, speaks its text and starts an animation on it; tapping
        // the question then repeats the question.
        assertNotNull(quiz.findViewById<View>(answers[wrong]).animation)

        quiz.findViewById<View>(R.id.questionText).performClick()
        assertEquals(question[0], spoken())

        quiz.findViewById<View>(answers[right]).performClick()
        assertEquals(R.drawable.backgound_style_correct, quiz.background(right))
        // The right answer sets the earlier wrong slot back to normal and saves LEVEL_DONE at
        // once, before the level changes.
        assertEquals(R.drawable.backgound_style, quiz.background(wrong))
        assertEquals(quiz.text(answers[right]) + " is correct answer", spoken())
        assertEquals(1, app.preferences.getInt("LEVEL_DONE", 0))
        // A further tap on the wrong slot does not hold up the move to level 2, which comes
        // exactly 500 ms after the right answer.
        quiz.findViewById<View>(answers[wrong]).performClick()
        idle(499)
        assertEquals("Level: 1", quiz.text(R.id.levelText))
        idle(1)
        assertEquals("Level: 2", quiz.text(R.id.levelText))
        assertEquals(app.questions[1]!!.split("|")[0], quiz.text(R.id.questionText))

        // A new quiz resumes at the saved level.
        assertEquals("Level: 2", quiz().text(R.id.levelText))
    }

    @Test
    fun afterTheLastLevelPlayStartsAgainAtLevelOne() {
        // Loading the questions first makes app.questions.size known. A saved level equal to that
        // size means every level was done, so the quiz shows a toast and starts over at level 1.
        app.loadQuestions()
        app.preferencesEditor.putInt("LEVEL_DONE", app.questions.size).commit()
        val quiz = quiz()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations"))
        assertEquals("Level: 1", quiz.text(R.id.levelText))
    }

    @Test
    fun everyEighthLevelShowsTheLevelAd() {
        val ads = app.backgroundManager!!
        ads.loadIfNeeded()
        idle()
        val quiz = quiz()
        // From counter 6, the first right answer moves it to 7 with no ad, and the second wraps it
        // to 0 and shows the level ad, so an ad comes once every eight levels.
        app.counter = 6
        quiz.findViewById<View>(answers[quiz.rightSlot(0)]).performClick()
        idle(500)
        assertEquals(7, app.counter)
        assertFalse(closeAd())
        quiz.findViewById<View>(answers[quiz.rightSlot(1)]).performClick()
        idle(500)
        assertEquals(0, app.counter)
        val shown = ads.interstitialAd
        assertTrue(closeAd())
        // Closing the ad replaces it with a newly loaded one.
        assertTrue(ads.interstitialAd !== shown && ads.interstitialAd != null)
    }

    @Test
    fun backAsksBeforeLeavingTheQuiz() {
        val quiz = quiz()
        idle()
        quiz.onBackPressed()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The title and the banner container are looked up by raw resource ids; the container
        // holds one child.
        assertEquals("Do you want to exit?", dialog.findViewById<TextView>(2131296513).text)
        assertEquals(1, dialog.findViewById<android.view.ViewGroup>(2131296404).childCount)
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // No only closes the dialog, while Yes in a second dialog finishes the quiz.
        assertFalse(quiz.isFinishing)

        quiz.onBackPressed()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(quiz.isFinishing)
    }
}
