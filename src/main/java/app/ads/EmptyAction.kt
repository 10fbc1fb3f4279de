/*
 * Zero-argument callback that does nothing, for callers requiring an action.
 */
package app.ads

object EmptyAction : () -> Unit
{
    override fun invoke()
    {
        // No-op
    }
}
