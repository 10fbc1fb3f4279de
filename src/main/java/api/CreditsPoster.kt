/*
 * Posts a received CreditsInfo as Result.Success as it is, with no checks.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.result.Result

class CreditsPoster(
    private val liveData: MutableLiveData<Result<CreditsInfo>>
) : (CreditsInfo) -> Unit {
    override fun invoke(credits: CreditsInfo) {
        liveData.postValue(Result.Success(credits))
    }
}
