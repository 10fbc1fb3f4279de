package com.velvera.cityrush.utility

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the view a little while it is pressed and springs it back on release or cancel. The
 * touch is not consumed, so the view's click listener still fires.
 */
class BounceTouchListener(private val view: View) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().cancel()
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.animate().cancel()
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
            }
        }
        return false
    }

    companion object {
        private const val PRESSED_SCALE = 0.92f
        private const val DURATION_MS = 100L
    }
}
