/*
 * Turns a failed intro-offers request into Result.Error and posts it to the intro-offers LiveData
 * for observers.
 */
package api

import androidx.lifecycle.MutableLiveData
import api.response.ErrorResponse
import app.result.Result

class IntroOffersErrorPoster(
    private val liveData: MutableLiveData<Result<IntroOffersResponse>>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        liveData.postValue(Result.Error(error))
    }
}
