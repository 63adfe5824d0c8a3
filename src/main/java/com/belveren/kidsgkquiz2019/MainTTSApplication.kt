/*
 * Holds state shared across the whole process: the preferences and their single editor, the
 * TextToSpeech engine and sound flags, the decrypted question list, the ad managers and the most
 * recently started activity. onCreate builds these in order. It starts the database load,
 * initializes the mobile ads settings, and registers itself for activity callbacks, which keep
 * currentActivity up to date. It is also added as a lifecycle observer whose onStart shows an ad
 * over that activity. Screens such as ActivityMenu reach it through the application context and
 * call loadQuestions, speak and isOnline.
 */
package com.belveren.kidsgkquiz2019

import N0.C0_2
import N0.D0_2
import N0.E0_2
import N0.a0_2
import R0.c_2
import R0.h
import V.a_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.speech.tts.TextToSpeech
import android.util.Base64
import android.util.Log
import androidx.lifecycle.C_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.DatabaseHelper
import app.ui.ForegroundAdSession
import app.ui.InterstitialAdManager
import app.ui.LevelAdManager
import app.ui.LoadTask
import app.ui.TtsInitListener
import com.google.android.gms.internal.ads.a8
import com.google.android.gms.internal.ads.bb
import com.google.android.gms.internal.ads.x8
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class MainTTSApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Shows an ad through appOpenAdManager over the last started activity, except when that
     * activity's localClassName is MainActivity; if no activity has started yet, nothing happens.
     */
    override fun onStart(owner: LifecycleOwner) {
        currentActivity?.let {
            if(it.localClassName.contentEquals("MainActivity")) {
                return
            }
            if (appOpenAdsEnabled) {
                appOpenAdManager.showAd(it, ForegroundAdSession(1))
            }
        }
    }

    /**
     * Created in onCreate; it is nullable, so callers use a safe call.
     */
    var backgroundManager: LevelAdManager? = null

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Both getters read lateinit fields, so they throw if used before onCreate. The single editor
     * is shared, so puts from different callers collect in the same pending batch until apply or
     * commit.
     */
    public val preferencesEditor: SharedPreferences.Editor
        get() = this.sharedPreferencesEditor

    lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    public val preferences: SharedPreferences
        get() = this.sharedPreferences

    /**
     * speak() only talks when this and soundEnabled are both true; onTerminate sets it back to
     * false.
     */
    var ttsReady: Boolean = false

    var soundEnabled = true

    /**
     * While this is false, every speak() call builds a new TextToSpeech before trying to talk.
     */
    var ttsInitStarted = false
    lateinit var ttsObj: TextToSpeech

    val appOpenAdsEnabled = true

    lateinit var appOpenAdManager: InterstitialAdManager
    /**
     * Set in every onActivityStarted and not cleared by the other callbacks, so it holds the
     * latest started activity.
     */
    var currentActivity: Activity? = null

    var counter = 0

    lateinit var databaseHelper: DatabaseHelper
    var logoModeReady = false
    var loadFailed = false

    /**
     * loadQuestions joins these sixteen parts in a fixed shuffled order to form the AES key; that
     * order, not the numbering, decides the key bytes.
     */
    val seedPart1 = "X"
    val seedPart2 = "X"
    val seedPart3 = "X"
    val seedPart4 = "X"
    val seedPart5 = "X"
    val seedPart6 = "X"
    val seedPart7 = "X"
    val seedPart8 = "X"
    val seedPart9 = "X"
    val seedPart10 = "X"
    val seedPart11 = "X"
    val seedPart12 = "X"
    val seedPart13 = "X"
    val seedPart14 = "X"
    val seedPart15 = "X"
    val seedPart16 = "X"

    /**
     * Reads questions_list.txt from assets, splits it into lines, and Base64-decodes and
     * AES-decrypts each line into questions. If the file can't be read or is empty, the method
     * returns before the list is cleared, so the earlier contents stay.
     */
    fun loadQuestions() {
        val questionstring: String
        try {
            val ims = assets.open("questions_list.txt")
            val size = ims.available()
            val buffer = ByteArray(size)
            ims.read(buffer)
            ims.close()
            questionstring = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            return
        }
        if (questionstring.length == 0) {
            return
        }
        // The separator is used as a regex. The manual loop keeps empty pieces, including a
        // trailing one that String.split would drop; for "a", newline, "b", newline, the entries
        // are "a", "b" and "".
        val lineSep = System.lineSeparator()
        val pat = Pattern.compile(lineSep)
        val m = pat.matcher(questionstring)
        val qentries: Array<String>
        // Text with no separator becomes a single entry.
        if(!m.find()) {
            qentries = Collections.singletonList(questionstring.toString()).toTypedArray()
        }
        else {
            var nextStart = 0
            val matchList = ArrayList<String>(10)
            do {
                matchList.add(questionstring.subSequence(nextStart, m.start()).toString())
                nextStart = m.end()
            }
            while(m.find())
            matchList.add(questionstring.subSequence(nextStart, questionstring.length).toString())
            qentries = matchList.toTypedArray()
        }
        val skeyStr = (seedPart10.plus(seedPart6).plus(seedPart9).plus(seedPart11).plus
            (seedPart8).plus(seedPart2).plus(seedPart14).plus(seedPart3).plus
            (seedPart4).plus(seedPart16).plus(seedPart7).plus(seedPart12).plus(seedPart5).plus
            (seedPart13).plus(seedPart1).plus(seedPart15))
        val questionsList = questions
        // The list is cleared only after the file was read successfully, so repeated calls replace
        // the entries rather than append to them.
        questionsList.clear()
        for(q in qentries) {
            try {
                // The key and cipher are rebuilt for every entry.
                val key: ByteArray = skeyStr.toByteArray(StandardCharsets.UTF_8)
                val skeyspec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES")
                cipher.init(Cipher.DECRYPT_MODE, skeyspec)
                val decrypted = cipher.doFinal(Base64.decode(q, Base64.DEFAULT))
                val value = String(decrypted, StandardCharsets.UTF_8)
                questionsList.add(value)
            }
            catch(e: Exception) {
                // A line that fails to decode or decrypt becomes null, so each index still matches
                // its line in the file.
                questionsList.add(null)
            }

        }
    }

    val questions = ArrayList<String?>()

    /**
     * QUEUE_FLUSH drops any utterance still queued, so the newest text is spoken at once.
     */
    fun speak(t2speak: String) {
        if (!ttsInitStarted) {
            ttsObj = TextToSpeech(this, TtsInitListener(this))
        }
        if (ttsReady && soundEnabled) {
            ttsObj.speak(t2speak, TextToSpeech.QUEUE_FLUSH, null, "id")
        }
    }

    /**
     * Returns true only when the active network uses Wi-Fi, cellular or Ethernet on API 23 and up,
     * or Wi-Fi or mobile on older versions; with no active network it returns false. It checks the
     * transport type, not whether the internet is reachable.
     */
    fun isOnline(): Boolean {
        val connectivityManager = this.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val capabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        val activeNetwork: NetworkInfo = connectivityManager.activeNetworkInfo ?: return false
        return activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * If a_2.b is false, passes the APK source directory and the data directory to a_2.b. A
     * missing ApplicationInfo skips this step, and any other exception is rethrown as a
     * RuntimeException, which stops startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files unless the VM already supports multidex
        Log.i("MultiDex", "Installing application")
        if (a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (ex: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        ex
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    return
                }
                a_2.b(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (ex: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", ex)
                throw RuntimeException("MultiDex installation failed (" + ex.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // The preferences and the shared editor are set first, because screens read them through
        // the getters above.
        this.sharedPreferences = this.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)!!
        this.sharedPreferencesEditor = this.preferences.edit()

        // Opens the database file gklogo.db at version 1, makes this application its
        // loadedListener, and lets LoadTask start the load.
        databaseHelper = DatabaseHelper(this, "gklogo.db", null, 1)
        databaseHelper.loadedListener = this
        databaseHelper.databasePath = ""
        LoadTask(this).execute()

        // Initializes the Mobile Ads SDK once
        val settingManager = E0_2.e()
        run initialization@{
            // Under lock a, the first caller sets flag b; a later call returns here once b or c is
            // already set.
            synchronized(settingManager.a) {
                if (settingManager.b || settingManager.c) {
                    return@initialization
                }
                settingManager.b = true
            }
            synchronized(settingManager.d) {
                try {
                    settingManager.a(this)
                    (settingManager.f as a0_2).K1(D0_2(settingManager, 0))
                    (settingManager.f as a0_2).Q1(bb())
                } catch (ex: RemoteException) {
                    h.h("MobileAdsSettingManager initialization failed", ex)
                }
                a8.a(this)
                // Depending on two flags, setup runs on one of two executors, or otherwise on the
                // calling thread.
                if ((x8.a.t() as Boolean) && (N0.r_2.d.c.a(a8.ja) as Boolean)) {
                    h.b("Initializing on bg thread")
                    c_2.a.execute(C0_2(settingManager, this, 0))
                } else if ((x8.b.t() as Boolean) && (N0.r_2.d.c.a(a8.ja) as Boolean)) {
                    c_2.b.execute(C0_2(settingManager, this, 1))
                } else {
                    h.b("Initializing on calling thread")
                    settingManager.n(this)
                }
            }
        }
        backgroundManager = LevelAdManager(this)

        // Registering here is what makes onActivityStarted keep currentActivity up to date.
        registerActivityLifecycleCallbacks(this)

        // Adds this object as a lifecycle observer, which is what calls the onStart override
        // above.
        C_2.m.j.addObserver(this)

        appOpenAdManager = InterstitialAdManager(this)

        // The engine is created at startup with TtsInitListener, so speak() has an engine to use.
        ttsObj = TextToSpeech(this, TtsInitListener(this))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    /**
     * Stops and shuts down the speech engine and clears ttsReady, so speak() stays silent
     * afterward.
     */
    override fun onTerminate() {
        ttsObj.stop()
        ttsObj.shutdown()
        ttsReady = false
        super.onTerminate()
    }

}
