/*
 * Wraps a received UserProfile in Result.Success and posts it to the supplied LiveData.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.result.Result

class ConfigPoster(
    private val liveData: MutableLiveData<Result<UserProfile>>
) : (UserProfile) -> Unit {
    override fun invoke(user: UserProfile) {
        liveData.postValue(Result.Success(user))
    }
}
