/*
 * Holds ad unit identifiers read from JSON through Gson, with one nullable string per placement:
 * waterfall and plain interstitial, waterfall and plain rewarded, banner, and five native slots.
 * Any key absent from the JSON leaves its field null. Equality, hashing and the string form all
 * cover the same ten fields, so two configs compare equal only when every identifier matches.
 */
package ads.applovin

import com.google.gson.annotations.SerializedName

class AdConfig {
    /**
     * Each SerializedName repeats the property name, which keeps the JSON key fixed even if the
     * Kotlin property is renamed.
     */
    @SerializedName("waterfallInterstitialAdUnit")
    var waterfallInterstitialAdUnit: String? = null

    @SerializedName("interstitialAdUnit")
    var interstitialAdUnit: String? = null

    @SerializedName("waterfallRewardedAdUnit")
    var waterfallRewardedAdUnit: String? = null

    @SerializedName("rewardedAdUnit")
    var rewardedAdUnit: String? = null

    @SerializedName("bannerAdUnit")
    var bannerAdUnit: String? = null

    @SerializedName("nativeMediumAdUnit")
    var nativeMediumAdUnit: String? = null

    @SerializedName("nativeLargeAdUnit")
    var nativeLargeAdUnit: String? = null

    @SerializedName("nativeSmallAdUnit")
    var nativeSmallAdUnit: String? = null

    @SerializedName("nativeAdditionalOneAdUnit")
    var nativeAdditionalOneAdUnit: String? = null

    @SerializedName("nativeAdditionalTwoAdUnit")
    var nativeAdditionalTwoAdUnit: String? = null


    /**
     * Compares the fields one by one and returns false at the first mismatch; two null values
     * count as equal, so two fresh instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (waterfallInterstitialAdUnit != other.waterfallInterstitialAdUnit) return false
        if (interstitialAdUnit != other.interstitialAdUnit) return false
        if (waterfallRewardedAdUnit != other.waterfallRewardedAdUnit) return false
        if (rewardedAdUnit != other.rewardedAdUnit) return false
        if (bannerAdUnit != other.bannerAdUnit) return false
        if (nativeMediumAdUnit != other.nativeMediumAdUnit) return false
        if (nativeLargeAdUnit != other.nativeLargeAdUnit) return false
        if (nativeSmallAdUnit != other.nativeSmallAdUnit) return false
        if (nativeAdditionalOneAdUnit != other.nativeAdditionalOneAdUnit) return false
        if (nativeAdditionalTwoAdUnit != other.nativeAdditionalTwoAdUnit) return false

        return true
    }

    /**
     * Folds the ten fields in declaration order with the multiply-by-31 scheme, mapping null to 0;
     * an instance with every field null hashes to 0, and swapping two identifiers between fields
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = waterfallInterstitialAdUnit?.hashCode() ?: 0
        result = 31 * result + (interstitialAdUnit?.hashCode() ?: 0)
        result = 31 * result + (waterfallRewardedAdUnit?.hashCode() ?: 0)
        result = 31 * result + (rewardedAdUnit?.hashCode() ?: 0)
        result = 31 * result + (bannerAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeMediumAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeLargeAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeSmallAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeAdditionalOneAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeAdditionalTwoAdUnit?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every identifier, with a null field shown as the text null.
     */
    override fun toString(): String {
        return "AdConfig(" +
                "waterfallInterstitialAdUnit=$waterfallInterstitialAdUnit, " +
                "interstitialAdUnit=$interstitialAdUnit, " +
                "waterfallRewardedAdUnit=$waterfallRewardedAdUnit, " +
                "rewardedAdUnit=$rewardedAdUnit, " +
                "bannerAdUnit=$bannerAdUnit, " +
                "nativeMediumAdUnit=$nativeMediumAdUnit, " +
                "nativeLargeAdUnit=$nativeLargeAdUnit, " +
                "nativeSmallAdUnit=$nativeSmallAdUnit, " +
                "nativeAdditionalOneAdUnit=$nativeAdditionalOneAdUnit, " +
                "nativeAdditionalTwoAdUnit=$nativeAdditionalTwoAdUnit" +
                ")"
    }
}
