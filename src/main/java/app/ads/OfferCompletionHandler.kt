/*
 * Dialog callback from ShowDialogHandler that, when the offer demands forced closing, sets
 * AdsBootstrap.isEnabled and finishes the activity.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import com.fenrinix.data.base.view.DialogHolder
import ads.applovin.ImpressionResponse
import app.survey.BrowserLauncher

class OfferCompletionHandler(
    private val offer: ImpressionResponse,
    private val activity: FragmentActivity
) : (DialogHolder) -> Unit
{
    override fun invoke(dialogImpressionResponse: DialogHolder)
    {
        // A null flag counts as not forced. Both branches finish; the link only decides whether a
        // browser opens first.
        if (offer.shouldForceClose == true) {
            AdsBootstrap.isEnabled = true
            if (!offer.appLink.isNullOrEmpty()) {
                BrowserLauncher.openWebPage(activity, offer.appLink)
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }
}
