/*
 * Holds a server reply parsed by Gson: nullable flags for an info dialog, a forced close, a swipe
 * check and earning, plus dialog text and an app link. Absent keys stay null.
 */
package ads.applovin

import com.google.gson.annotations.SerializedName

class ImpressionResponse {
    @SerializedName("shouldShowInfoDialog")
    var shouldShowInfoDialog: Boolean? = null

    @SerializedName("shouldForceClose")
    var shouldForceClose: Boolean? = null

    @SerializedName("dialogText")
    var dialogText: String? = null

    @SerializedName("appLink")
    var appLink: String? = null

    @SerializedName("needToShowSwipeCheck")
    var needToShowSwipeCheck: Boolean? = null

    @SerializedName("shouldEarn")
    var shouldEarn: Boolean? = null

    /**
     * shouldEarn is left out of equals, hashCode and toString, so two replies that differ only in
     * it compare equal and print the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionResponse) return false

        if (shouldShowInfoDialog != other.shouldShowInfoDialog) return false
        if (shouldForceClose != other.shouldForceClose) return false
        if (dialogText != other.dialogText) return false
        if (appLink != other.appLink) return false
        if (needToShowSwipeCheck != other.needToShowSwipeCheck) return false

        return true
    }

    /**
     * Folds the same five fields that equals checks with the multiply-by-31 scheme, mapping null
     * to 0, which keeps hashing consistent with equality.
     */
    override fun hashCode(): Int {
        var result = shouldShowInfoDialog?.hashCode() ?: 0
        result = 31 * result + (shouldForceClose?.hashCode() ?: 0)
        result = 31 * result + (dialogText?.hashCode() ?: 0)
        result = 31 * result + (appLink?.hashCode() ?: 0)
        result = 31 * result + (needToShowSwipeCheck?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImpressionResponse(" +
                "shouldShowInfoDialog=$shouldShowInfoDialog, " +
                "shouldForceClose=$shouldForceClose, " +
                "dialogText=$dialogText, " +
                "appLink=$appLink, " +
                "needToShowSwipeCheck=$needToShowSwipeCheck" +
                ")"
    }
}
