package api

import com.google.gson.annotations.SerializedName

/**
 * The reply to /getOfferwallForUser: the offer wall's sections in order.
 */
data class OfferwallResult(
    @SerializedName("sections")
    val sections: List<OffersSection>? = null
)
