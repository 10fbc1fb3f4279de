/*
 * Represents one named placement whose operations are forwarded by name to a replaceable delegate,
 * and reports events to an optional listener. When the type is INVALID, loading and showing never
 * reach the delegate; the listener is notified directly instead.
 */
package app.placement

import bidding.BidResponseHandler
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.placement.Placement
import com.draratix.android.sdk.placement.PlacementListener
import com.draratix.android.sdk.placement.PlacementType
import com.draratix.android.sdk.utility.DraraTixLog

class PlacementImpl(
    var delegate: PlacementDelegate,
    override var type: PlacementType,
    val placementName: String
) :Placement {

    /**
     * Stays null until setPlacementListener is called, in which case every notification is
     * skipped.
     */
    var listener: PlacementListener? = null

    override val name: String
        get() = placementName

    override fun isAdAvailable(): Boolean = delegate.isPlacementAvailable(placementName)

    override fun loadAd() {
        if (type == PlacementType.INVALID) {
            DraraTixLog.e("loadAd was called on an invalid placement!")
            // Reports the placement as not available instead of asking the delegate.
            listener?.onAdNotAvailable(this)
        } else {
            delegate.loadPlacementAd(placementName)
        }
    }

    override fun loadAdWithBidResponse(bidResponse: String): Boolean {
        // No INVALID check happens here; the result comes straight from the delegate.
        return delegate.loadWithBidResponse(placementName, bidResponse)
    }

    override fun setPlacementListener(listener: PlacementListener?): Placement {
        this.listener = listener
        return this
    }

    override fun showAd() {
        if (type == PlacementType.INVALID) {
            DraraTixLog.e("showAd called on an invalid placement!")
            // Emits started, display error and closed in that order, so listeners still see a full
            // show cycle ending with closed(false).
            listener?.onAdStarted(this)
            listener?.onAdDisplayError(this, DraraTixErrors.PLACEMENT_DOES_NOT_EXIST)
            listener?.onAdClosed(this, false)
        } else {
            delegate.showPlacementAd(placementName)
        }
    }

    /**
     * loadWithBidResponse, used above, is inherited from BidResponseHandler.
     */
    interface PlacementDelegate: BidResponseHandler {
        fun loadPlacementAd(placementName: String)
        fun isPlacementAvailable(placementName: String): Boolean
        fun showPlacementAd(placementName: String)
    }
}
