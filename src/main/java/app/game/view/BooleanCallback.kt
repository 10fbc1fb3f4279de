/*
 * Passes only true results on to the optional wrapped callback; false results, or no callback at
 * all, do nothing.
 */
package app.game.view

class BooleanCallback(private val currentUserIsActiveCard: ((Boolean) -> Unit)?) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            currentUserIsActiveCard?.invoke(true)
        }
    }
}
