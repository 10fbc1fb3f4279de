/*
 * Wraps a no-argument action so it can be passed where a function object is expected, and calls it
 * unchanged.
 */
package app.game.view

internal class CallbackInvoker(
    private val action: () -> Unit
): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
