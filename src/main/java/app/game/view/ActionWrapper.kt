/*
 * Binds a fixed WorldView to a one-argument action, so callers can run it as a plain no-argument
 * function.
 */
package app.game.view

internal class ActionWrapper(
    private val worldView: WorldView,
    private val action: (WorldView) -> Unit
): () -> Unit {
    override fun invoke() {
        action.invoke(worldView)
    }
}
