/*
 * Opens the URL from a ConfigResponse in a browser; a null URL does nothing.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import app.survey.BrowserLauncher
import offers.ConfigResponse

class OfferLinkHandler(
    private val activity: FragmentActivity
) : (ConfigResponse) -> Unit
{
    override fun invoke(configResponse: ConfigResponse)
    {
        configResponse.url?.let {
            BrowserLauncher.openWebPage(activity, it)
        }
    }
}
