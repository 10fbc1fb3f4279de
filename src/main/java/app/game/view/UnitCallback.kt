/*
 * Wraps a no-argument lambda as a function object that passes each invoke on to it.
 */
package app.game.view

// UnitCallback adapter
class UnitCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
