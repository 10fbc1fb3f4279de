/*
 * Picks a dialog for the reply observed by FetchAttributesTask. With consent recorded and no info
 * dialog requested, it shows a slide-to-act dialog that runs MarkUserRealAction. Otherwise it may
 * show an OK text dialog that ends in OfferCompletionHandler.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import ads.applovin.ImpressionResponse
import com.velvera.cityrush.R
import com.fenrinix.data.base.view.DialogHolder
import com.fenrinix.data.base.view.SlideToActDialog

class ShowDialogHandler(
    private val activity: FragmentActivity
) : (ImpressionResponse?) -> Unit
{
    override fun invoke(offer: ImpressionResponse?)
    {
        // A null reply shows nothing.
        if (offer != null) {
            if (AdsBootstrap.lastConsent == true && offer.shouldShowInfoDialog != true) {
                val packageName = AdsBootstrap.packageName
                // Skipped when SlideToActDialog.isShown is already set, so a second slide dialog
                // is not shown on top.
                if (AdsBootstrap.lastConsent == true && !SlideToActDialog.isShown) {
                    SlideToActDialog(activity, MarkUserRealAction(activity, packageName), NoOpAction)
                        .build()
                        .show()
                }
            } else {
                // Example: lastConsent false and shouldShowInfoDialog null lands here but shows
                // nothing, because the flag must be exactly true and the text non-null.
                if (offer.dialogText != null && offer.shouldShowInfoDialog == true) {
                    DialogHolder(
                        activity,
                        offer.dialogText,
                        activity.resources.getString(R.string.ok),
                        false,
                        "",
                        false,
                        OfferCompletionHandler(offer, activity)
                    ).build().show()
                }
            }
        }
    }
}
