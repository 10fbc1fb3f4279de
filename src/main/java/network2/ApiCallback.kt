package network2

import com.velvera.withdrawfunds.model.LibBaseModel

/**
 * Receives either the parsed model or an error message text.
 */
interface ApiCallback<T> {
    // success callback with data
    fun lib_onSuccess(model: LibBaseModel)

    // some error occurred
    fun onError(message: String)
}
