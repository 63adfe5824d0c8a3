/*
 * Call attach, then start: the 1.5 s flight removes the view from whatever parent holds it when
 * the flight ends.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import kotlin.random.Random

// An emoji that shows over the screen and flies away, then leaves the layout.
class CelebrationEffect(activity: Activity, drawable: Int) {
    private val view = ImageView(activity).apply { setImageResource(drawable) }

    fun start() {
        // The emoji ends a full parent height up, shifted sideways by a random fraction of the
        // parent's width in [-0.5, 0.5); a draw of 0.8 moves it 0.3 widths to the right.
        val flight = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, Random.nextFloat() - 0.5f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, -1f
        )
        flight.duration = 1500
        flight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // Removal is posted so it runs after the drawing pass that reports the end; a view
            // that already has no parent is left alone.
            override fun onAnimationEnd(animation: Animation) {
                (view.parent as? ViewGroup)?.let { parent -> parent.post { parent.removeView(view) } }
            }
        })
        view.startAnimation(flight)
    }

    fun attach(parent: ViewGroup) {
        parent.addView(view)
    }
}
