/*
 * Starts the stored offer for the current user and opens the returned link in a browser.
 */
package app.ads

import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.utility.AppUtils
import com.fenrinix.data.attributes.viewModel.AttributesViewModel

class StartOfferAction(
    private val viewModel: AttributesViewModel,
    private val activity: GameMapActivity
) : () -> Unit
{
    // Fixed value sent with every startOffer call, not read from the running app.
    private val packageName = "com.velvera.cityrush"

    override fun invoke()
    {
        val offerUrl = AdsBootstrap.dataStore?.offerUrl
        // With no dataStore or no offerUrl, no request is made.
        offerUrl?.let { url ->
            val userId = AdsBootstrap.userId
            viewModel.startOffer(
                userId,
                packageName,
                url
            ).observe(
                activity,
                AppUtils.createRequest(
                    OfferLinkHandler(activity),
                    30
                )
            )
        }
    }
}
