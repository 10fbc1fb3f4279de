/*
 * Describes one ad impression for Gson serialization, carrying revenue, country, ad format,
 * network and a click flag, all nullable.
 */
package ads.applovin

import com.google.gson.annotations.SerializedName

/**
 * hasBeenClicked is the only mutable field, and it takes part in equals and hashCode, so changing
 * it alters the hash of an instance already held in a hash-based collection.
 */
class ImpressionData(
    @SerializedName("publisherRevenue")
    val publisherRevenue: Double?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("adUnitFormat")
    val adUnitFormat: String?,

    @SerializedName("networkName")
    val networkName: String?,

    @SerializedName("hasBeenClicked")
    var hasBeenClicked: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionData) return false

        if (publisherRevenue != other.publisherRevenue) return false
        if (country != other.country) return false
        if (adUnitFormat != other.adUnitFormat) return false
        if (networkName != other.networkName) return false
        if (hasBeenClicked != other.hasBeenClicked) return false

        return true
    }

    /**
     * Calls hashCode on nullable values through Kotlin's Any?.hashCode extension, which yields 0
     * for null, so missing fields do not throw.
     */
    override fun hashCode(): Int {
        var result = publisherRevenue.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + adUnitFormat.hashCode()
        result = 31 * result + networkName.hashCode()
        result = 31 * result + hasBeenClicked.hashCode()
        return result
    }

    /**
     * The string form uses the label ImpressionDataObject rather than the class name.
     */
    override fun toString(): String {
        return "ImpressionDataObject(" +
                "publisherRevenue=$publisherRevenue, " +
                "country=$country, " +
                "adUnitFormat=$adUnitFormat, " +
                "networkName=$networkName, " +
                "hasBeenClicked=$hasBeenClicked" +
                ")"
    }
}
