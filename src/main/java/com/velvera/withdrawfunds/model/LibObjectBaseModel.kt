package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Envelope whose result is one object.
 */
@Keep
class LibObjectBaseModel<T>(
    @SerializedName("result")
    var data: T? = null
) : LibBaseModel()
