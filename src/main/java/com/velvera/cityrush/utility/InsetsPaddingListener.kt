/*
 * Applies system window insets to a view as margins or padding, added to fixed base values taken
 * when the listener was made. One flag picks the horizontal sides or top and bottom, and another
 * picks margins or padding; margins go through ViewUtils.updateMargins. On API 30 and later the
 * horizontal padding case hands off to ImeInsetsPaddingListener instead.
 */
package com.velvera.cityrush.utility

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(
    private val horizontalInsets: Boolean,
    private val useMargins: Boolean,
    private val startMargin: Int,
    private val endMargin: Int,
    private val startPadding: Int,
    private val endPadding: Int,
    private val topMargin: Int,
    private val bottomMargin: Int,
    private val topPadding: Int,
    private val bottomPadding: Int
) : View.OnApplyWindowInsetsListener {

    /**
     * Fixed at NO_GRAVITY, so every when below takes its else branch and both sides get updated.
     */
    private val gravity: Int = Gravity.NO_GRAVITY  // default

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val l = insets.systemWindowInsetLeft
        val r = insets.systemWindowInsetRight
        val t = insets.systemWindowInsetTop
        val b = insets.systemWindowInsetBottom
        if (horizontalInsets) {
            if (useMargins) {
                when (gravity) {
                    // Example: a left inset of 0 and a base start margin of 0 sum to 0, which
                    // updateMargins reads as keep current, so the existing start margin stays.
                    Gravity.TOP    -> ViewUtils.updateMargins(view, startMargin = l + startMargin)
                    Gravity.BOTTOM -> ViewUtils.updateMargins(view, endMargin   = r + endMargin)
                    else -> {
                        ViewUtils.updateMargins(view, startMargin = l + startMargin)
                        ViewUtils.updateMargins(view, endMargin   = r + endMargin)
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Replaces this listener on the view, so this object stops receiving insets
                    // and nothing is padded on this pass; the new listener acts from the next
                    // dispatch.
                    view.setOnApplyWindowInsetsListener(
                        ImeInsetsPaddingListener(gravity, startPadding, endPadding)
                    )
                } else {
                    when (gravity) {
                        Gravity.TOP    -> view.setPaddingRelative(l + startPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
                        Gravity.BOTTOM -> view.setPaddingRelative(view.paddingStart, view.paddingTop, r + endPadding, view.paddingBottom)
                        else -> {
                            // The second call reads back the start padding the first call just
                            // set, so both sides keep their new values.
                            view.setPaddingRelative(l + startPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
                            view.setPaddingRelative(view.paddingStart, view.paddingTop, r + endPadding, view.paddingBottom)
                        }
                    }
                }
            }
        } else {
            if (useMargins) {
                when (gravity) {
                    // Example: a top inset of 63 with a base top margin of 8 sets the top margin
                    // to 71.
                    Gravity.TOP    -> ViewUtils.updateMargins(view, topMargin = t + topMargin)
                    Gravity.BOTTOM -> ViewUtils.updateMargins(view, bottomMargin = b + bottomMargin)
                    else -> {
                        ViewUtils.updateMargins(view, topMargin = t + topMargin)
                        ViewUtils.updateMargins(view, bottomMargin = b + bottomMargin)
                    }
                }
            } else {
                when (gravity) {
                    Gravity.TOP    -> view.setPaddingRelative(view.paddingStart, t + topPadding, view.paddingEnd, view.paddingBottom)
                    Gravity.BOTTOM -> view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, b + bottomPadding)
                    else -> {
                        view.setPaddingRelative(view.paddingStart, t + topPadding, view.paddingEnd, view.paddingBottom)
                        view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, b + bottomPadding)
                    }
                }
            }
        }
        // Returned unconsumed, so the insets still reach this view's children.
        return insets
    }
}
