/*
 * Gson model pairing one optional Offer with an optional OffersSection; each stays null when its
 * JSON key is absent.
 */
package api

import api.models.Offer
import com.google.gson.annotations.SerializedName

data class IntroOffersResponse(
    @SerializedName("app")
    var app: Offer? = null,
    @SerializedName("velveraOffersSection")
    var offersSection: OffersSection? = null
) {
    override fun toString(): String {
        return "GetIntroOffers(offer=$app, section=$offersSection)"
    }
}
