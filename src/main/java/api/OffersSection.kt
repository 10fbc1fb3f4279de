package api

import api.models.Offer
import com.google.gson.annotations.SerializedName

/**
 * A titled group of offers on the offer wall.
 */
data class OffersSection(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("offers")
    val offers: List<Offer>? = null
)
