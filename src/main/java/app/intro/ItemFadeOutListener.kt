/*
 * Animation listener that reacts only to the animation's end: it cancels the animation, clears it
 * from the image view if present, then calls onEnd.
 */
package app.intro

import android.view.animation.Animation
import android.widget.ImageView

class ItemFadeOutListener(
    private val view: ImageView?,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * The view is cleared before onEnd, so the callback sees no attached animation.
     */
    override fun onAnimationEnd(animation: Animation?) {
        animation?.cancel()
        view?.clearAnimation()
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
