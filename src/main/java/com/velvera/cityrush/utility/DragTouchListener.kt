/*
 * Tells a hold from a tap: each touch down posts a check 90 ms later that runs the drag callback
 * only if no touch up has set the shared flag by then.
 */
package com.velvera.cityrush.utility

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A touch listener that distinguishes drag vs tap/drop using a delayed Runnable.
 */
class DragTouchListener(
    private val actionUpFlag: Ref.BooleanRef,
    private val onViewDrag: (View) -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        actionUpFlag.element = false
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                view.postDelayed(DelayedDragRunnable(actionUpFlag, onViewDrag, view), 90L)
            }
            MotionEvent.ACTION_UP -> {
                actionUpFlag.element = true
            }
        }
        // Returning false leaves the event to the view's other touch handling.
        return false
    }
}
