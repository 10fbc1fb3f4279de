/*
 * Orders worlds by world id, with a null id sorting first.
 */
package app.game.view

import com.velvera.cityrush.model.World

class WorldIdComparator : Comparator<World> {
    override fun compare(o1: World, o2: World): Int {
        return compareValues(o1.worldId, o2.worldId)
    }
}
