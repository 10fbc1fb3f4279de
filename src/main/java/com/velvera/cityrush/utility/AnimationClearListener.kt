/*
 * When an animation ends, cancels the animation held in the shared Ref and stops any property or
 * view animation on the target. It then nulls the Ref so it no longer holds the finished
 * animation.
 */
package com.velvera.cityrush.utility

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.internal.Ref

internal class AnimationClearListener(
    private val animationRef: Ref.ObjectRef<Animation?>,
    targetView: AppCompatImageView
) : Animation.AnimationListener {

    private val targetView: View = targetView

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        animationRef.element?.cancel()

        with(targetView) {
            animate().cancel()
            clearAnimation()
        }

        animationRef.element = null
    }

}
