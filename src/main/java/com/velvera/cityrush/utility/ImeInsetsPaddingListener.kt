/*
 * Pads a view's horizontal sides from the combined keyboard and system-gesture insets on API
 * levels that have WindowInsets.Type, each side added to a fixed base padding; the gravity picks
 * the start side, the end side, or both.
 */
package com.velvera.cityrush.utility

import android.graphics.Insets
import android.view.Gravity
import android.view.View
import android.view.WindowInsets

class ImeInsetsPaddingListener(
    private val gravity: Int,
    private val startPadding: Int,
    private val endPadding: Int
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val systemBarsInsets: Insets = insets.getInsets(WindowInsets.Type.systemBars())
        val imeInsets: Insets        = insets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())

        when (gravity) {
            // Example: a left inset of 24 and a base start padding of 16 give a start padding of
            // 40, while the other three sides keep their current values.
            Gravity.TOP -> view.setPaddingRelative(
                imeInsets.left + startPadding,
                view.paddingTop,
                view.paddingEnd,
                view.paddingBottom
            )
            Gravity.BOTTOM -> view.setPaddingRelative(
                view.paddingStart,
                view.paddingTop,
                imeInsets.right + endPadding,
                view.paddingBottom
            )
            else -> {
                view.setPaddingRelative(
                    imeInsets.left + startPadding,
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )
                // Reads back the start padding set just above, so both sides end up updated.
                view.setPaddingRelative(
                    view.paddingStart,
                    view.paddingTop,
                    imeInsets.right + endPadding,
                    view.paddingBottom
                )
            }
        }
        return insets
    }
}
