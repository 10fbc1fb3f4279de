/*
 * Forwards finger lifts on a view to TouchActions.performAction, while a delegate built by
 * ListenerFactory still decides whether the event is consumed.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import unnamed.ListenerFactory
import unnamed.TouchCallback

object TouchListeners {

    const val TYPE_NONE = 0

    class ViewTouchListener(
        private val callback: TouchCallback,
        target: View,
        anchor: View,
    ) : View.OnTouchListener {

        /**
         * Weak references let both views be collected, and once either one is gone, lifts stop
         * being forwarded.
         */
        private val targetRef = WeakReference(target)
        private val anchorRef = WeakReference(anchor)
        private val delegate = ListenerFactory.f(anchor)

        private val enabled = true

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val t = targetRef.get()
            val a = anchorRef.get()

            if (t != null && a != null && event.action == MotionEvent.ACTION_UP) {
                TouchActions.performAction(callback, t, a)
            }

            // The event is consumed only when a delegate exists and returns true.
            return delegate?.onTouch(v, event) == true
        }
    }
}
