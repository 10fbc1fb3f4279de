package offer

import com.google.gson.annotations.SerializedName

/**
 * The body every offer-wall call posts: the app and the user, and for one offer its link.
 */
data class OfferRequest(
    @SerializedName("appName")
    val appName: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("offerUrl")
    val offerUrl: String? = null
)
