package app.ads

import api.IpResponse
import com.tapjoy.Tapjoy

object ConfigSetter : (IpResponse) -> Unit
{
    override fun invoke(success: IpResponse)
    {
        // Overwrites any earlier configRepository, so the last response received wins.
        AdsBootstrap.configRepository = success
    }

    /**
     * Observes consent.ConsentStatus and hands each answer to Tapjoy: "1" when consent is given,
     * "0" otherwise.
     */
    fun setTpxConsentStatus(granted: Boolean)
    {
        Tapjoy.setUserConsent(if (granted) "1" else "0")
    }
}
