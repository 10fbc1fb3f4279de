/*
 * Adapts an error callback into a LiveData update, posting each ErrorResponse wrapped as
 * Result.Error.
 */
package api

import androidx.lifecycle.MutableLiveData
import result.Result
import model.ConfigResponse
import errors.ErrorResponse

class FeedErrorPoster(val liveData:MutableLiveData<Result<ConfigResponse>>):(ErrorResponse) -> Unit {
    override fun invoke(t: ErrorResponse) { liveData.postValue(
        Result.Error(t)) }
}
