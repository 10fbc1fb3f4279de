/*
 * Reply envelope carrying one result object under "result". Error wraps the given data with the
 * caller's code and message, while errorType keeps the default text.
 */
package com.velvera.cityrush.model.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class ObjectBaseModel<T>(data: T) : BaseModel(0, "Something went wrong", "Something went wrong") {
    @SerializedName("result")
    var data: T = data

    class Error<T>(errorCode: Int, errorMessage: String, data: T) : ObjectBaseModel<T>(data) {
        init {
            this.message = errorMessage
            this.code = errorCode
        }
    }
}
