/*
 * Posts an IP lookup ErrorResponse, such as the fixed one from IpCallback, as Result.Error to the
 * LiveData.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.response.ErrorResponse
import app.result.Result

class IpErrorPoster(
    private val liveData: MutableLiveData<Result<IpResponse>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
