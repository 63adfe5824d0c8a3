/*
 * ttsInitStarted is set on every callback, success or failure, while ttsReady is set only on
 * SUCCESS, so an engine that failed to start stays not ready.
 */
package app.ui

import android.speech.tts.TextToSpeech
import com.belveren.kidsgkquiz2019.MainTTSApplication

// Marks the speech engine ready once it started, and stops speak from building more engines.
class TtsInitListener(private val app: MainTTSApplication) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            app.ttsReady = true
        }
        app.ttsInitStarted = true
    }
}
