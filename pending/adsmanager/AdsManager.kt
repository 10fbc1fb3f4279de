// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package adsmanager

object AdsManager {
    class AppOfferConfig(private val id: String?) {
        fun offerId(): String? = id
    }

    val listeners = ArrayList<Any>()
    var isAdsDisabled = true
    var appOfferConfig: AppOfferConfig? = null

    fun addListener(listener: Any) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun isInterstitialReady(): Boolean = false
    fun showInterstitial() {}
    fun showRewardedAd() {}
}
