/*
 * Success sink for intro offers: it posts the whole IntroOffersResponse, including any null parts,
 * as Result.Success.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.result.Result

class IntroOffersPoster(
    private val liveData: MutableLiveData<Result<IntroOffersResponse>>
) : (IntroOffersResponse) -> Unit {
    override fun invoke(response: IntroOffersResponse) {
        liveData.postValue(Result.Success(response))
    }
}
