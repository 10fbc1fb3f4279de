package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The payments API envelope: statusCode and its text. A failed call may still come back as HTTP
 * 200, so callers test code, not the HTTP status.
 */
@Keep
open class LibBaseModel(
    @SerializedName("statusCode")
    var code: Int = 0,
    @SerializedName("statusText")
    var message: String = ""
) {
    @SerializedName("status")
    var status: Boolean = false
}
