/*
 * A holder whose four lateinit fields must be assigned before they are read, or the read throws
 * UninitializedPropertyAccessException.
 */
package app.ui

import android.content.Context
import android.media.MediaPlayer
import com.belveren.kidsgkquiz2019.MainTTSApplication

// The logo quiz's win and wrong sounds.
class SoundPlayer(streams: Int, looping: Boolean) {
    lateinit var context: Context
    lateinit var application: MainTTSApplication
    lateinit var winSound: MediaPlayer
    lateinit var wrongSound: MediaPlayer
}
