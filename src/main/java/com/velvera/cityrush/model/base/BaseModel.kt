/*
 * Base reply envelope for the API. Gson fills the status code, success flag, description and text
 * from the server's keys, and the constructor defaults let callers build replies locally.
 */
package com.velvera.cityrush.model.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseModel(code: Int = 0, errorType: String = "", message: String = "") {

    @SerializedName("statusCode")
    var code: Int = 0

    @SerializedName("status")
    var success: Boolean = false
        /**
         * The setter is private, so only deserialization can mark a reply successful.
         */
        private set

    @SerializedName("statusDesc")
    var errorType: String = ""

    @SerializedName("statusText")
    var message: String = ""

    val token: String? = ""

    init {
        this.code = code
        this.errorType = errorType
        this.message = message
    }
}
