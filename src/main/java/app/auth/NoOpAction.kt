/*
 * A () -> Unit action whose invoke does nothing.
 */
package app.auth

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
