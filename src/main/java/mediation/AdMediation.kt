package mediation

/**
 * State of the rewarded video shared by the screens: whether one is loaded, and who hears about
 * its load, failure and close.
 */
object AdMediation {
    var isRewardedLoaded = false
    val listeners = ArrayList<AdListener>()

    fun notifyLoaded() {
        isRewardedLoaded = true
        for (listener in ArrayList(listeners)) {
            listener.onAdLoaded()
            listener.onAdLoad()
        }
    }

    fun notifyFailed(adProvider: AdProvider) {
        isRewardedLoaded = false
        for (listener in ArrayList(listeners)) {
            listener.onAdFailed(adProvider)
            listener.onAdLoad()
        }
    }

    fun notifyClosed() {
        for (listener in ArrayList(listeners)) {
            listener.onAdClosed()
        }
    }
}
