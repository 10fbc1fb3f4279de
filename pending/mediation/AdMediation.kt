// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package mediation

object AdMediation {
    var isRewardedLoaded = false
    val listeners = ArrayList<Any>()
}
