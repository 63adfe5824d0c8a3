/*
 * Runs the quiz's main menu screen. onCreate loads the layout and binds the application object. It
 * then restores the sound icon from the stored TTSSound flag, asks the application to load
 * questions, may show a star-rating dialog, and starts ConsentManager when app-open ads are
 * enabled. Menu clicks all go to buttonPressed, which launches MainActivity in GK or GKLOGO mode,
 * toggles speech, or opens share and store intents. appObject must be assigned in onCreate before
 * showRateDialog or buttonPressed run, because both read its preferences and flags.
 */
package com.belveren.kidsgkquiz2019

import support.ConsentManager
import Q.A_2
import kotlin.jvm.internal.Ref
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import app.ui.ActionRunner
import app.ui.ActivityResultListener
import app.ui.DialogClickListener
import app.ui.RateClickListener
import app.ui.RatingStarClickListener
import d.d_2
import g.i_2

class ActivityMenu : i_2() {

    /**
     * Assigned in onCreate from the application context; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appObject: MainTTSApplication
    /**
     * The menu's speaker icon; onCreate and buttonPressed both set its image so that it matches
     * appObject.soundEnabled.
     */
    lateinit var ivSound: ImageView
    /**
     * Set in onCreate from w, given an ActivityResultListener for this activity and A_2(2).
     */
    lateinit var ratingLauncher: d_2<Intent>

    @JvmField
    val callback = ActionRunner(this, 0)

    /**
     * Counts menu openings in the OPENCOUNT preference. Once the stored count exceeds 2 and the
     * device is online, it shows a non-cancelable dialog with five stars plus rate and later
     * buttons. From a fresh install, the first three calls read 0, 1 and 2, store 1, 2 and 3, and
     * show no dialog; the fourth call reads 3, shows the dialog and stores 4. A stored 99999 never
     * shows the dialog and never changes.
     */
    fun showRateDialog() {
        val REQUESTCODE = 1
        val defaultValue = 0
        val savedopencount = appObject.preferences.getInt("OPENCOUNT", defaultValue)
        val isOnline = appObject.isOnline()
        if (isOnline) {
            if (savedopencount != 99999 && savedopencount > 2) {
                // One mutable int shared by all five star listeners and the rate button listener,
                // so they all work on the same value.
                val `is` = Ref.IntRef()

                val mDialog = Dialog(this, R.style.Theme_TransparentDialog)
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.setCancelable(false)
                mDialog.setContentView(R.layout.menu_popup)
                val dialogWindow = mDialog.getWindow()
                // Width and height both use 90% of the screen width, which gives a square; on a
                // 1080 px wide screen the window is 972 by 972.
                dialogWindow?.setLayout(
                    (resources.displayMetrics.widthPixels * 0.9).toInt(),
                    (resources.displayMetrics.widthPixels * 0.9).toInt()
                )
                val starOne = mDialog.findViewById(R.id.star1) as ImageView
                val starTwo = mDialog.findViewById(R.id.star2) as ImageView
                val starThree = mDialog.findViewById(R.id.star3) as ImageView
                val starFour = mDialog.findViewById(R.id.star4) as ImageView
                val starFive = mDialog.findViewById(R.id.star5) as ImageView

                // Each star listener gets all five views, the shared ref and its own index from 0
                // to 4, so the five listeners differ only by that index.
                starOne.setOnClickListener(
                    RatingStarClickListener(
                        starOne,
                        starTwo,
                        starThree,
                        starFour,
                        starFive,
                        `is`,
                        0
                    )
                )
                starTwo.setOnClickListener(
                    RatingStarClickListener(
                        starOne,
                        starTwo,
                        starThree,
                        starFour,
                        starFive,
                        `is`,
                        1
                    )
                )
                starThree.setOnClickListener(
                    RatingStarClickListener(
                        starOne,
                        starTwo,
                        starThree,
                        starFour,
                        starFive,
                        `is`,
                        2
                    )
                )
                starFour.setOnClickListener(
                    RatingStarClickListener(
                        starOne,
                        starTwo,
                        starThree,
                        starFour,
                        starFive,
                        `is`,
                        3
                    )
                )
                starFive.setOnClickListener(
                    RatingStarClickListener(
                        starOne,
                        starTwo,
                        starThree,
                        starFour,
                        starFive,
                        `is`,
                        4
                    )
                )

                val rateBtn = mDialog.findViewById(R.id.button1) as Button
                rateBtn.setOnClickListener(RateClickListener(`is`, mDialog, this))
                val laterBtn = mDialog.findViewById(R.id.button2) as Button
                // REQUESTCODE 1 is handed to the later-button listener together with the dialog
                // and this activity.
                laterBtn.setOnClickListener(DialogClickListener(mDialog, this, REQUESTCODE))
                mDialog.show()
            }
        }
        val newopencount: Int
        // The count goes up on every call, online or not and whether or not the dialog appeared;
        // only 99999 is left as it is.
        if (savedopencount != 99999) {
            newopencount = savedopencount + 1
        } else {
            newopencount = savedopencount
        }
        // apply writes to disk asynchronously, but the next call already reads the new value from
        // the in-memory preferences.
        appObject.preferencesEditor.putInt("OPENCOUNT", newopencount).apply()
    }

    /**
     * Branches on the clicked view's id; an id that matches no branch does nothing.
     */
    fun buttonPressed(view: View) {
        if (view.id == R.id.menu_list_gk) {
            val startLearn = Intent(this, MainActivity::class.java)
            startLearn.putExtra("MODE", "GK")
            startActivity(startLearn)
        }
        else if (view.id == R.id.menu_logo_gk) {
            // Logo mode won't start if loadFailed is set or logoModeReady is not; both cases show
            // the same toast and return.
            if(appObject.loadFailed) {
                Toast.makeText(this, "Something went wrong restart application and wait for 5 seconds.", Toast.LENGTH_LONG).show()
                return
            }
            if(!appObject.logoModeReady) {
                Toast.makeText(this, "Something went wrong restart application and wait for 5 seconds.", Toast.LENGTH_LONG).show()
                return
            }
            val startLearn = Intent(this, MainActivity::class.java)
            startLearn.putExtra("MODE", "GKLOGO")
            startActivity(startLearn)
        }
        else if (view.id == R.id.menu_tts) {
            // Flips the shared flag that speak() checks, saves it under TTSSound with a
            // synchronous commit, and swaps the icon to match.
            appObject.soundEnabled = !appObject.soundEnabled
            appObject.preferencesEditor.putBoolean("TTSSound", appObject.soundEnabled)
            appObject.preferencesEditor.commit()
            val soundicon: Int
            if (appObject.soundEnabled) {
                soundicon = R.drawable.volon
            } else {
                soundicon = R.drawable.voloff
            }
            ivSound.setImageResource(soundicon)
        }
        else if (view.id == R.id.menu_share) {
            // Builds a plain-text share with the app name as subject and the app name plus a store
            // link as body, offered through a chooser with an empty title.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareSub: String =
                this.resources.getString(R.string.app_name) + " -> https://play.google.com/store/apps/details?id=YOUR_APP_ID&referrer=?utm_source=appshared"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.resources.getString(R.string.app_name))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
            startActivity(Intent.createChooser(sharingIntent, ""))
        }
        else if (view.id == R.id.moreapps) {
            val launchPlayStore =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
            startActivity(launchPlayStore)
        }
        else if (view.id == R.id.rate_app) {
            val rateapp =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                )
            startActivity(rateapp)
        }

    }

    /**
     * Order matters here: setContentView comes before every findViewById, and appObject is
     * assigned before any call that reads it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_main)

        appObject = this.getApplicationContext() as MainTTSApplication

        val menuGK = findViewById(R.id.menu_list_gk) as ImageView
        val menuLogo = findViewById(R.id.menu_logo_gk) as ImageView
        ivSound = findViewById(R.id.menu_tts) as ImageView
        val menuShare = findViewById(R.id.menu_share) as ImageView
        val moreApps = findViewById(R.id.moreapps) as ImageView
        val  rateApp = findViewById(R.id.rate_app) as ImageView

        // A missing TTSSound key reads as true, so sound starts enabled on first launch.
        if (appObject.preferences.getBoolean("TTSSound", true)) {
            appObject.soundEnabled = true
        } else {
            appObject.soundEnabled = false
        }

        val soundicon: Int
        if (appObject.soundEnabled) {
            soundicon = R.drawable.volon
        } else {
            soundicon = R.drawable.voloff
        }
        ivSound.setImageResource(soundicon)

        // backgroundManager is nullable, so loadIfNeeded is skipped if it was never created.
        if (appObject.appOpenAdsEnabled) {
            if (appObject.appOpenAdsEnabled) {
                appObject.backgroundManager?.loadIfNeeded()
            }
        }

        // Reloads the question list each time the menu is created; loadQuestions clears the list
        // first, so entries don't pile up.
        appObject.loadQuestions()

        // Any exception from the rating dialog is printed and swallowed, so the menu still
        // finishes creating.
        try {
            showRateDialog()
        }
        catch (e: Exception) {
            val errorMsg = "Rate Library:" + e.message
            println(errorMsg)
        }

        ratingLauncher = w(
            ActivityResultListener(this),
            A_2(2)
        )

        k.b(this, callback)

        // Failures while starting ConsentManager are caught and ignored.
        try {
            if(appObject.appOpenAdsEnabled) {
                val adLoadHandler = ConsentManager(this)
                adLoadHandler.start()
            }
        }
        catch(e: Exception) {

        }
    }
}
