package consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The user's ad consent answer (true when given), as observable state. AdsBootstrap publishes it
 * when monetization is initialized.
 */
object ConsentStatus {
    private val status = MutableLiveData<Boolean>()

    fun liveData(): LiveData<Boolean> = status

    fun post(granted: Boolean) {
        status.postValue(granted)
    }
}
