package app.ads

import api.IpResponse

object ConfigSetter : (IpResponse) -> Unit
{
    override fun invoke(success: IpResponse)
    {
        // Overwrites any earlier configRepository, so the last response received wins.
        AdsBootstrap.configRepository = success
    }
}
