/*
 * Turns an ErrorResponse into Result.Error and posts it to the given LiveData; postValue lets this
 * run off the main thread.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.models.Offer
import api.response.ErrorResponse
import app.result.Result

class AppErrorPoster(
    private val liveData: MutableLiveData<Result<Offer?>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
