package com.velvera.cityrush.utility

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Delayed runnable that triggers the drag callback if the finger has not yet been lifted.
 */
class DelayedDragRunnable(
    private val actionUpFlag: Ref.BooleanRef,
    private val onViewDrag: (View) -> Unit,
    private val view: View
) : Runnable {
    /**
     * Fires the drag callback only if no ACTION_UP has set the flag since it was last cleared.
     */
    override fun run() {
        if (!actionUpFlag.element) {
            onViewDrag.invoke(view)
        }
    }
}
