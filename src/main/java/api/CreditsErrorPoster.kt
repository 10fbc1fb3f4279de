/*
 * Error half of the credits flow: wraps the ErrorResponse in Result.Error and posts it to the
 * credits LiveData.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.response.ErrorResponse
import app.result.Result

class CreditsErrorPoster(
    private val liveData: MutableLiveData<Result<CreditsInfo>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
