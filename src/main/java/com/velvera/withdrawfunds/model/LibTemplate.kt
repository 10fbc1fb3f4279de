package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A share template, or the image the server rendered from one.
 */
@Keep
class LibTemplate {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
