/*
 * Posts each OfferwallResult directly to the LiveData as Result.Success, with no caching step
 * before it.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.result.Result

class SectionPoster(
    private val repository: SurveyHolder,
    private val liveData: MutableLiveData<Result<OfferwallResult>>
) : (OfferwallResult) -> Unit {
    override fun invoke(result: OfferwallResult) {
        liveData.postValue(Result.Success(result))
    }
}
