/*
 * Turns a click on a state's view into a call to the holder listener's onStateUnlock with the
 * state given at construction. Nothing happens while that listener is null.
 */
package app.cityview

import android.view.View
import com.velvera.cityrush.model.State

class StateClickListener(
    private val stateViewHolder: StateViewHolder,
    private val state: State
) : View.OnClickListener {
    override fun onClick(view: View?) {
        stateViewHolder.listener?.onStateUnlock(state)
    }
}
