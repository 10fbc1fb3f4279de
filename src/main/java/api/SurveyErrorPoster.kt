/*
 * Posts each ErrorResponse into the LiveData as Result.Error; postValue may be called from
 * background threads.
 */
package api

import androidx.lifecycle.MutableLiveData
import result.Result
import model.Offer
import errors.ErrorResponse

class SurveyErrorPoster (val liveData: MutableLiveData<Result<Offer>>):(ErrorResponse) -> Unit {
    override fun invoke(t: ErrorResponse) { liveData.postValue(Result.Error(t)) }
}
