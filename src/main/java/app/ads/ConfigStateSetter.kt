/*
 * Stores a received IpResponse as AdsBootstrap's shared config.
 */
package app.ads

import api.IpResponse

object ConfigStateSetter : (IpResponse) -> Unit
{
    override fun invoke(success: IpResponse)
    {
        AdsBootstrap.configRepository = success
    }
}
