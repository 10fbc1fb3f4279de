/*
 * Gson fills it from the /getConfig reply by the SerializedName keys. RemoteConfigHandler copies
 * apiKey, viewCache, loggingEnabled and consentShown into AdsBootstrap, fills the empty native
 * slots of adConfig from its default unit and keeps the whole object as AdsBootstrap.session. The
 * class has a no-argument constructor, so the field initializers run before Gson sets the keys the
 * reply holds, which is how the defaults survive a missing key.
 */
package api

import ads.applovin.AdConfig
import com.google.gson.annotations.SerializedName

/**
 * The monetization config of a user (/getConfig): the ad units, and the keys and switches of each
 * survey and offer-wall provider. A missing switch reads as false, a missing key as null.
 */
class UserProfile {
    /**
     * A reply without adConfig keeps this empty object, so RemoteConfigHandler still has one to
     * fill.
     */
    @SerializedName("adConfig")
    var adConfig: AdUnitConfig = AdUnitConfig()

    @SerializedName("ads")
    var ads: AdConfig? = null

    /**
     * Nullable so that only a sent true turns ads off; a missing value leaves them on.
     */
    @SerializedName("adsDisabled")
    var adsDisabled: Boolean? = null

    @SerializedName("viewCache")
    var viewCache: Boolean = false

    @SerializedName("apiKey")
    var apiKey: String? = null

    @SerializedName("analyticsEnabled")
    var analyticsEnabled: Boolean? = null

    /**
     * False here silences AdsBootstrap.logDebug once this profile is its session.
     */
    @SerializedName("loggingEnabled")
    var loggingEnabled: Boolean = false

    @SerializedName("consentShown")
    var consentShown: Boolean? = null

    @SerializedName("pollfishKey")
    var pollfishKey: String = ""

    @SerializedName("bitlabsKey")
    var bitlabsKey: String? = null

    @SerializedName("ironSourceKey")
    var ironSourceKey: String? = null

    @SerializedName("offertoroAppKey")
    var offertoroAppKey: String? = null

    @SerializedName("offertoroSecret")
    var offertoroSecret: String? = null

    @SerializedName("theoremReachKey")
    var theoremReachKey: String? = null

    @SerializedName("barText")
    var barText: String? = null

    @SerializedName("barColorHex")
    var barColorHex: String? = null

    @SerializedName("tapjoyEnabled")
    var tapjoyEnabled: Boolean = false

    @SerializedName("offertoroEnabled")
    var offertoroEnabled: Boolean = false

    @SerializedName("ironSourceEnabled")
    var ironSourceEnabled: Boolean = false

    @SerializedName("attributionEnabled")
    var attributionEnabled: Boolean = false

    @SerializedName("surveyAppId")
    var surveyAppId: String? = null

    @SerializedName("surveyAppSecret")
    var surveyAppSecret: String? = null

    @SerializedName("ayetKey")
    var ayetKey: String? = null

    @SerializedName("ayetEnabled")
    var ayetEnabled: Boolean = false

    @SerializedName("userOfferwallEnabled")
    var userOfferwallEnabled: Boolean = false
}
