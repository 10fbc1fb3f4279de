/*
 * Success sink for an offer list: it first caches the list in shared SurveyHolder state, then
 * posts it wrapped in Result.Success.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.models.Offer
import app.result.Result

class AppListPoster(
    private val repository: SurveyHolder,
    private val liveData: MutableLiveData<Result<List<Offer>>>
) : (List<Offer>) -> Unit {
    override fun invoke(offers: List<Offer>) {
        // Set before posting, so observers reacting to the LiveData can already read the cached
        // list.
        SurveyHolder.offers = offers
        liveData.postValue(Result.Success(offers))
    }
}
