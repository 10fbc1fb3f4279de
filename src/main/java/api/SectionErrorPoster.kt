/*
 * Wraps an ErrorResponse in Result.Error and posts it to the LiveData that holds OfferwallResult
 * values.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.response.ErrorResponse
import app.result.Result

class SectionErrorPoster(
    private val liveData: MutableLiveData<Result<OfferwallResult>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
