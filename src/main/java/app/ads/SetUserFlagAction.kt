/*
 * Action that sets AdsBootstrap.networkConnected to true.
 */
package app.ads

object SetUserFlagAction : () -> Unit
{
    override fun invoke()
    {
        AdsBootstrap.networkConnected = true
    }
}
