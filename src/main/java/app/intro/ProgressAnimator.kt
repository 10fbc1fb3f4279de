/*
 * Drives progress bars with a ProgressBarAnimation or by jumping straight to full. animateProgress
 * calls onEnd after the 350 ms animation ends, or immediately when animate is false; spin restarts
 * a 1500 ms animation endlessly.
 */
package app.intro

import android.view.animation.Animation
import android.widget.ProgressBar
import com.velvera.cityrush.utility.ProgressBarAnimation

object ProgressAnimator {

    fun animateProgress(progressBar: ProgressBar, animate: Boolean, onEnd: () -> Unit) {
        if (animate) {
            // Kept in a nullable var so the end listener can drop its reference once finished.
            var animation: ProgressBarAnimation? = ProgressBarAnimation(progressBar)

            animation?.apply {
                duration = 350
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation?) {
                    }

                    override fun onAnimationEnd(anim: Animation?) {
                        animation?.cancel()
                        // Also cancels any property animator running on the bar before handing
                        // control to onEnd.
                        progressBar.animate().cancel()
                        progressBar.clearAnimation()
                        animation = null
                        onEnd.invoke()
                    }

                    override fun onAnimationRepeat(anim: Animation?) {
                    }
                })
            }

            progressBar.startAnimation(animation)
        } else {
            // Without animation the bar is set to 100 and onEnd runs before this method returns.
            progressBar.progress = 100
            onEnd.invoke()
        }
    }

    fun spin(bar: ProgressBar) {
        val anim = ProgressBarAnimation(bar).apply {
            duration = 1500
            // The animation keeps restarting until the bar's animation is cancelled or cleared.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            setAnimationListener(NoOpAnimationListener())
        }
        bar.startAnimation(anim)
    }
}
