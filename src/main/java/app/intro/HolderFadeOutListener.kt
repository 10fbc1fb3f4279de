/*
 * Animation listener that, when the animation ends, cancels it, clears it from the optional image
 * view and only then runs the given callback.
 */
package app.intro

import android.view.animation.Animation
import android.widget.ImageView

class HolderFadeOutListener(
    private val view: ImageView?,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * Start and repeat events are ignored; only the end triggers work.
     */
    override fun onAnimationEnd(animation: Animation?) {
        animation?.cancel()
        view?.clearAnimation()
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
