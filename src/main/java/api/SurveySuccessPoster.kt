/*
 * Posts each delivered Offer into the LiveData wrapped as Result.Success.
 */
package api

import androidx.lifecycle.MutableLiveData
import result.Result
import model.Offer

class SurveySuccessPoster(val liveData: MutableLiveData<Result<Offer>>):(Offer) -> Unit {
    override fun invoke(t: Offer) { liveData.postValue(Result.Success(t)) }
}
