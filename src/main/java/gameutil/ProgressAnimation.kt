package gameutil

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Lets a loading bar image pulse until its animation is cleared.
 */
fun View.startProgressAnimation() {
    val pulse = AlphaAnimation(0.3f, 1.0f)
    pulse.duration = 750L
    pulse.repeatMode = Animation.REVERSE
    pulse.repeatCount = Animation.INFINITE
    startAnimation(pulse)
}
