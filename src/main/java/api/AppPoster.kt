/*
 * Posts a possibly null Offer as Result.Success, first saving a usable offer into
 * AdsBootstrap.dataStore; a null or id-less offer is still posted.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.models.Offer
import app.ads.AdsBootstrap
import app.result.Result

class AppPoster(
    private val liveData: MutableLiveData<Result<Offer?>>
) : (Offer?) -> Unit {
    override fun invoke(offer: Offer?) {
        // only offers with a non-empty id are stored
        if (offer != null && !offer.id.isNullOrEmpty()) AdsBootstrap.dataStore = offer
        liveData.postValue(Result.Success(offer))
    }

}
