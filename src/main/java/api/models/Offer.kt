package api.models

import com.google.gson.annotations.SerializedName

/**
 * One offer of the offer wall as the server sends it.
 */
data class Offer(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("credits")
    val credits: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("link")
    val link: String? = null
)
