/*
 * Posts any ErrorResponse as Result.Error to the user profile LiveData; postValue lets this run
 * off the main thread.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.response.ErrorResponse
import app.result.Result

class ConfigErrorPoster(
    private val liveData: MutableLiveData<Result<UserProfile>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
