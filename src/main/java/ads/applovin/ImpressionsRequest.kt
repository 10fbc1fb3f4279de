/*
 * Bundles the impressions collected so far with a VPN-use flag, a user ID and a date string into
 * one Gson-serialized request body.
 */
package ads.applovin

import com.google.gson.annotations.SerializedName

class ImpressionsRequest(
    @SerializedName("currentImpressionsList")
    val currentImpressionsList: List<ImpressionData>,

    @SerializedName("usedVpnInSession")
    val usedVpnInSession: Boolean,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("date")
    val date: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionsRequest) return false

        if (userId != other.userId) return false
        if (date != other.date) return false
        if (usedVpnInSession != other.usedVpnInSession) return false
        // List equality compares element by element in order, so it relies on
        // ImpressionData.equals and fails for the same impressions in a different order.
        if (currentImpressionsList != other.currentImpressionsList) return false

        return true
    }

    /**
     * All four fields are non-null, so hashCode is called on them directly without null handling.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + usedVpnInSession.hashCode()
        result = 31 * result + currentImpressionsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImpressionsRequest(" +
                "userId=$userId, " +
                "date=$date, " +
                "usedVpnInSession=$usedVpnInSession, " +
                "currentImpressionsList=$currentImpressionsList" +
                ")"
    }
}
