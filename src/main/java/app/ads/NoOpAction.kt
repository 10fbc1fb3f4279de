/*
 * Does-nothing action, passed by ShowDialogHandler as the dialog's second callback.
 */
package app.ads

object NoOpAction : () -> Unit
{
    override fun invoke()
    {
        // No-op
    }
}
