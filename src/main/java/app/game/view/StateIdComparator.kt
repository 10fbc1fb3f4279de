/*
 * Orders states by state id, with a null id sorting first.
 */
package app.game.view

import com.velvera.cityrush.model.State

class StateIdComparator : Comparator<State> {
    override fun compare(o1: State, o2: State): Int {
        return compareValues(o1.stateId, o2.stateId)
    }
}
