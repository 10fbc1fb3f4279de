package com.velvera.cityrush.utility

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/**
 * Darkens the image while it is pressed and clears the tint on release or cancel. The touch is not
 * consumed, so the view's click listener still fires.
 */
class ImageTintTouchListener(private val imageView: ImageView) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> imageView.setColorFilter(PRESSED_TINT, PorterDuff.Mode.SRC_ATOP)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> imageView.clearColorFilter()
        }
        return false
    }

    companion object {
        private val PRESSED_TINT = Color.argb(0x55, 0, 0, 0)
    }
}
