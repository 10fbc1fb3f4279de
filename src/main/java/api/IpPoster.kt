/*
 * Posts an IpResponse as Result.Success, including the default one that IpCallback sends when the
 * body is empty.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.result.Result

class IpPoster(
    private val liveData: MutableLiveData<Result<IpResponse>>
) : (IpResponse) -> Unit {
    override fun invoke(ip: IpResponse) {
        liveData.postValue(Result.Success(ip))
    }
}
