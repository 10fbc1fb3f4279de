package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Envelope whose result is a list (one page of it for paged calls).
 */
@Keep
class LibListBaseModel<T>(
    @SerializedName("result")
    var data: List<T>? = null
) : LibBaseModel()
