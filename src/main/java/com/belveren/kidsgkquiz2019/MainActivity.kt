/*
 * Runs one quiz screen in one of two modes chosen by the MODE extra: spoken general-knowledge
 * questions in text, or logo pictures read from a database with four word choices. onCreate picks
 * the layout and the saved level, binds views, sets up the banner and fills the question list if
 * needed, then calls loadLevel. loadLevel fills the question and the four answers, sets
 * correctAnswer and turns on answersEnabled. answerClicked compares the tapped text with
 * correctAnswer, saves progress and posts a delayed nextLevel. nextLevel counts levels toward an
 * interstitial ad and then calls loadLevel again. logoMode decides which lateinit fields exist:
 * questionText and questionSpeech only in text mode, and questionLogo, wordsArray and soundPlayer
 * only in logo mode.
 */
package com.belveren.kidsgkquiz2019

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.database.sqlite.SQLiteException
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.ActionRunner
import app.ui.AdManager
import app.ui.AdScreenReceiver
import app.ui.BannerHost
import app.ui.CelebrationEffect
import app.ui.SoundPlayer
import g.i_2
import kotlin.random.Random

class MainActivity : i_2(), View.OnClickListener, BannerHost {

    /**
     * Created in onCreate only when app open ads are enabled, so the lifecycle methods reach it
     * through safe calls.
     */
    private var adManager: AdManager? = null

    /**
     * Set once in onCreate: only the exact value "GK" gives text mode, and any other value,
     * including a missing extra, gives logo mode.
     */
    private var logoMode = false
    private var screenWidth = 0

    private lateinit var application0: MainTTSApplication
    /**
     * Assigned only by loadLevel in text mode, and read by onClick, whose listener is registered
     * only in text mode.
     */
    private lateinit var questionSpeech: String
    /**
     * Initialized only in logo mode, and answerClicked uses it only when logoMode is true.
     */
    private lateinit var soundPlayer: SoundPlayer
    /**
     * Set by loadLevel: in text mode from the option marked with an asterisk, in logo mode from
     * the word at wordsArray[level].
     */
    private lateinit var correctAnswer: String
    private lateinit var wordsArray: Array<String>

    /**
     * Zero-based index. It is shown plus one, and level + 1 is saved after a correct answer, so
     * the saved value is the next level to play. For example, answering index 4 saves 5, and
     * reopening shows "Level: 6".
     */
    private var level = 0
    /**
     * True once loadLevel has filled the answers. It is false after a correct answer, so taps
     * during the delay before the next level are ignored.
     */
    private var answersEnabled = false
    private var wrongAnswers = 0

    private lateinit var llMain: LinearLayout
    private lateinit var llAds: LinearLayout
    private lateinit var levelText: TextView
    private lateinit var questionText: TextView
    private lateinit var questionLogo: ImageView
    private lateinit var questionLogoHide: ImageView
    private lateinit var answer1Text: TextView
    private lateinit var answer2Text: TextView
    private lateinit var answer3Text: TextView
    private lateinit var answer4Text: TextView
    private lateinit var answer1Layout: LinearLayout
    private lateinit var answer2Layout: LinearLayout
    private lateinit var answer3Layout: LinearLayout
    private lateinit var answer4Layout: LinearLayout

    private val eventHandler = ActionRunner(this, 1)

    /**
     * Built in onCreate with the app open ads flag. Its lock is paused, resumed and destroyed
     * together with the banner in the lifecycle methods.
     */
    lateinit var closeDialog: AdScreenReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        application0 = applicationContext as MainTTSApplication

        val screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.density
        val intent = intent
        val mode = intent.getStringExtra("MODE")
        if (mode == "GK") {
            setContentView(R.layout.activity_main)
            // Text mode resumes from LEVEL_DONE and starts at index 0 when nothing is saved.
            level = application0.preferences.getInt("LEVEL_DONE", DEFAULT_INDEX)
            logoMode = false
        } else {
            setContentView(R.layout.activity_main_logo)
            logoMode = true
            wordsArray = resources.getStringArray(R.array.logo_words)
            // Logo mode uses its own key, so the two modes keep separate progress.
            level = application0.preferences.getInt("LOGO_LEVEL_DONE", DEFAULT_INDEX)

            // A failure to create the players is caught so the screen still opens; answerClicked
            // creates each sound again before playing it.
            soundPlayer = SoundPlayer(1, false).apply {
                try {
                    context = this@MainActivity
                    this.application = applicationContext as MainTTSApplication
                    wrongSound = MediaPlayer.create(this@MainActivity, R.raw.wrong)
                    winSound = MediaPlayer.create(this@MainActivity, R.raw.win)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        llAds = findViewById(R.id.ll_ads)
        llMain = findViewById(R.id.llMain)
        levelText = findViewById(R.id.levelText)

        if (!logoMode) {
            questionText = findViewById(R.id.questionText)
            questionText.setOnClickListener(this)
        } else {
            questionLogo = findViewById(R.id.questionLogo)
            questionLogoHide = findViewById(R.id.questionLogoHide)
        }
        answer1Text = findViewById(R.id.answer1)
        answer2Text = findViewById(R.id.answer2)
        answer3Text = findViewById(R.id.answer3)
        answer4Text = findViewById(R.id.answer4)
        answer1Layout = findViewById(R.id.answer1Layout)
        answer2Layout = findViewById(R.id.answer2Layout)
        answer3Layout = findViewById(R.id.answer3Layout)
        answer4Layout = findViewById(R.id.answear4Layout)

        closeDialog = AdScreenReceiver(this, this, application0.appOpenAdsEnabled)

        // The banner view goes into llAds only when ads are enabled, and the container stays empty
        // otherwise.
        if(application0.appOpenAdsEnabled) {
            val manager = AdManager(this)
            adManager = manager
            llAds.addView(manager.adView)
        }

        // Both branches end in loadLevel, which reads the question list's size even in logo mode,
        // so the list must be filled first.
        if (application0.questions.isNotEmpty()) {
            loadLevel()
        } else {
            application0.loadQuestions()
            loadLevel()
        }
        k.b(this, eventHandler)
    }

    /**
     * On every eighth completed level it shows the interstitial if one is loaded and requests a
     * load otherwise. The counter resets either way: a counter of 7 becomes 8, triggers the ad
     * step, then goes back to 0.
     */
    fun nextLevel() {
        application0.backgroundManager?.let {
            val app = it.application
            if (app.appOpenAdsEnabled) {
                val adsCount = app.counter + 1
                app.counter = adsCount
                if (adsCount >= 8) {
                    val openAdManager = it.interstitialAd
                    if (openAdManager != null) {
                        openAdManager.show(this)
                    } else {
                        it.load()
                    }
                    app.counter = 0
                }
            }


        }
        // Running past the last level is handled in loadLevel, not here.
        level++
        loadLevel()
    }

    /**
     * Three overlay effects, each with a different emoji drawable, all start and attach to llMain.
     * Only a correct answer in logo mode calls this.
     */
    fun showCelebration() {

        val celAngry = CelebrationEffect(this, R.drawable.emoji_angry)
        celAngry.start()
        celAngry.attach(llMain)

        val laugh = CelebrationEffect(this, R.drawable.emoji_laugh)
        laugh.start()
        laugh.attach(llMain)

        val celEmotion = CelebrationEffect(this, R.drawable.emoji_emotion)
        celEmotion.start()
        celEmotion.attach(llMain)
    }



    /**
     * Called at the start of every level and every tap, so only the latest tap's highlight stays
     * visible.
     */
    fun resetAnswerBackgrounds() {
        answer1Layout.setBackgroundResource(R.drawable.backgound_style)
        answer2Layout.setBackgroundResource(R.drawable.backgound_style)
        answer3Layout.setBackgroundResource(R.drawable.backgound_style)
        answer4Layout.setBackgroundResource(R.drawable.backgound_style)
    }

    fun loadLevel() {
        // The limit is the question count in both modes. Going past it shows the toast and wraps
        // back to index 0.
        if (level >= application0.questions.size) {
            Toast.makeText(
                this,
                "Congratulations, You have completed all the levels!. Game will start from level 1.",
                Toast.LENGTH_LONG
            ).show()
            level = 0
        }

        wrongAnswers = 0
        resetAnswerBackgrounds()
        levelText.text = "Level: " +(level + 1)

        // Slot 0 holds the question and slots 1 to 4 hold the answers; logo mode leaves slot 0
        // empty.
        var questArray: Array<String> = Array(5) { "" }
        if (!logoMode) {
            // Each entry is pipe-separated: the question, then four options with the correct one
            // marked by an asterisk. For example, "Capital of France?|Rome|*Paris|Berlin|Madrid"
            // gives correctAnswer "Paris". Options are checked from 1 to 4 and the first marked
            // one wins.
            questArray = application0.questions[level]!!.split("\\|".toRegex()).toTypedArray()
            questionText.text = questArray[0]

            // Remove _ and :00 from question to be spoken
            questionSpeech = questArray[0].replace("_", "").replace(":00", "")
            application0.speak(questionSpeech)
            if (questArray[1].contains("*")) {
                correctAnswer = questArray[1].replace("*", "")
            } else if (questArray[2].contains("*")) {
                correctAnswer = questArray[2].replace("*", "")
            } else if (questArray[3].contains("*")) {
                correctAnswer = questArray[3].replace("*", "")
            } else if (questArray[4].contains("*")) {
                correctAnswer = questArray[4].replace("*", "")
            }
        } else {
            // A cover image lies over the logo until a correct answer hides it.
            questionLogoHide.visibility = View.VISIBLE
            val logoArray = Array(4) { "" }
            val levelSelected = level + 1
            var image: Bitmap? = null

            try {
                val myDB = application0.databaseHelper.writableDatabase
                // Reads the Base64 img column of the row whose aid is level + 1. If several rows
                // match, the last one decoded wins. With no row or an SQLiteException, image stays
                // null and the ImageView is cleared.
                val c = myDB.rawQuery("select img from tbl_logos where aid  = $levelSelected", null)
                if (c.moveToFirst()) {
                    do {
                        val imageYouWantByte = c.getString(0)

                        // Decode the Base64 string to a bitmap
                        val imageByteArray =
                            android.util.Base64.decode(imageYouWantByte, android.util.Base64.DEFAULT)
                        image = BitmapFactory.decodeByteArray(
                            imageByteArray,
                            0,
                            imageByteArray.size
                        )
                    } while (c.moveToNext())
                }
                c.close()
            } catch (e: SQLiteException) {
                Log.e("MainActivity", "Could not create or Open the database")
            }
            questionLogo.setImageBitmap(image)
            questionLogoHide.setImageResource(R.drawable.logo_unknown)

            //Put correct answer in random position

            logoArray[0] = wordsArray[level]
            correctAnswer = logoArray[0]
            // Fills slots 1 to 3 with random words. A draw equal to the answer is rejected, but a
            // distractor can repeat another distractor.
            var i = 1
            while (i < 4) {
                //  Get a random number less than the number of words
                val rand = Random.nextInt(wordsArray.size)
                // A word equal to the correct answer is skipped and another one is drawn
                if (wordsArray[rand] != correctAnswer) {
                    logoArray[i] = wordsArray[rand]
                    i++
                }
            }
            // Fisher Yates shuffle Algorithm
            for (m in 3 downTo 1) {
                val random = Random.nextInt(m + 1)
                val temp = logoArray[m]
                logoArray[m] = logoArray[random]
                logoArray[random] = temp
            }
            questArray[1] = logoArray[0]
            questArray[2] = logoArray[1]
            questArray[3] = logoArray[2]
            questArray[4] = logoArray[3]
        }
        // Removing the asterisk keeps the correct option's marker hidden in text mode.
        answer1Text.text = questArray[1].replace("*", "")
        answer2Text.text = questArray[2].replace("*", "")
        answer3Text.text = questArray[3].replace("*", "")
        answer4Text.text = questArray[4].replace("*", "")
        answersEnabled = true
    }

    /**
     * Both action codes call nextLevel, so the value posted does not change the outcome.
     */
    private inner class DelayedAction(val activity: MainActivity, val action: Int) : Runnable {
        override fun run() {
            when (action) {
                0-> activity.nextLevel()
                1-> activity.nextLevel()
            }
        }

    }

    //Events
    fun answerClicked(view: View) {
        if (!answersEnabled) {
            return
        }
        val tvSelected = view as TextView
        resetAnswerBackgrounds()

        // Characters up to space are trimmed on both sides before comparing, so stray spaces or
        // control characters in the data do not block a match.
        val answerText = tvSelected.text.toString().trim { it <= ' ' }
        val correctText = correctAnswer.trim { it <= ' ' }

        if (answerText == correctText) {

            if (!logoMode) {
                application0.speak(tvSelected.text.toString().trim { it <= ' ' } + " is correct answer")
            } else {
                if (soundPlayer.application.soundEnabled) {
                    try {

                        // The player is released and recreated before each play, so every tap
                        // starts the sound from the beginning.
                        soundPlayer.winSound.release()
                        soundPlayer.winSound = MediaPlayer.create(
                            soundPlayer.context,
                            R.raw.win
                        )
                        soundPlayer.winSound.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            //Selected Answer is Correct
            answersEnabled =
                false // don't allow user to click any remaining option when an answer is correct.
            // Progress is written with commit before the delayed nextLevel runs, so it stays saved
            // even if the screen closes during the delay.
            if (!logoMode) {
                application0.preferencesEditor.putInt("LEVEL_DONE", level + 1)
            } else {
                application0.preferencesEditor.putInt("LOGO_LEVEL_DONE", level + 1)
            }
            application0.preferencesEditor.commit()


            if (tvSelected.id == R.id.answer1) {
                answer1Layout.setBackgroundResource(R.drawable.backgound_style_correct)
            } else if (tvSelected.id == R.id.answer2) {
                answer2Layout.setBackgroundResource(R.drawable.backgound_style_correct)
            } else if (tvSelected.id == R.id.answer3) {
                answer3Layout.setBackgroundResource(R.drawable.backgound_style_correct)
            } else if (tvSelected.id == R.id.answer4) {
                answer4Layout.setBackgroundResource(R.drawable.backgound_style_correct)
            }

            // Go to Next Level

            if (!logoMode) {
                // Text mode waits 500 ms before the next level. Logo mode waits 2000 ms so the
                // celebration and the uncovered logo can be seen.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 0), 500)
            } else {
                showCelebration()
                questionLogoHide.visibility = View.INVISIBLE
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 1), 2000)
            }
        } else {
            //Wrong Answer selected
            if (!logoMode) {
                application0.speak(tvSelected.text.toString().trim { it <= ' ' } + " is wrong answer")
            } else {
                if (soundPlayer.application.soundEnabled) {
                    try {
                        soundPlayer.wrongSound.release()
                        soundPlayer.wrongSound = MediaPlayer.create(
                            soundPlayer.context,
                            R.raw.wrong
                        )
                        soundPlayer.wrongSound.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            if (tvSelected.id == R.id.answer1) {
                answer1Layout.setBackgroundResource(R.drawable.backgound_style_wrong)
            } else if (tvSelected.id == R.id.answer2) {
                answer2Layout.setBackgroundResource(R.drawable.backgound_style_wrong)
            } else if (tvSelected.id == R.id.answer3) {
                answer3Layout.setBackgroundResource(R.drawable.backgound_style_wrong)
            } else if (tvSelected.id == R.id.answer4) {
                answer4Layout.setBackgroundResource(R.drawable.backgound_style_wrong)
            }
            wrongAnswers++

            val shake = TranslateAnimation(-10f, 10f, 0f, 0f)
            shake.duration = 80
            shake.repeatMode = Animation.REVERSE
            shake.repeatCount = 10
            tvSelected.startAnimation(shake)
        }
    }

    override fun onClick(v: View) {

        // Tapping the question replays its speech, which has underscores and ":00" already
        // removed.
        if (v.id == R.id.questionText) {
            application0.speak(questionSpeech)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner and the closeDialog lock are destroyed here, and the pause and resume methods
        // below do the same for those states.
        adManager?.adView?.destroy()
        (closeDialog.lock as H0.f_2).destroy()
    }

    override fun onPause() {
        super.onPause()
        adManager?.adView?.pause()
        (closeDialog.lock as H0.f_2).pause()
    }

    override fun onResume() {
        super.onResume()
        adManager?.adView?.resume()
        (closeDialog.lock as H0.f_2).resume()
    }

    companion object {
        /**
         * The starting level index when no progress has been saved for a mode.
         */
        private const val DEFAULT_INDEX = 0
    }
}
