package app.intro

import android.view.animation.Animation

/**
 * Animation listener whose callbacks all do nothing, for callers that must supply one.
 */
class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
