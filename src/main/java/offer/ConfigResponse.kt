package offer

import com.google.gson.annotations.SerializedName

/**
 * The reply to /startOffer: the link that opens the started offer.
 */
class ConfigResponse(
    @SerializedName("url")
    val url: String? = null
)
