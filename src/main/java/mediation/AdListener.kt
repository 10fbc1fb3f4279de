package mediation

/**
 * Load, failure and close events of the mediated rewarded and interstitial ads. onAdLoad fires
 * after every load attempt, also a failed one; onAdLoaded only after a successful one.
 */
interface AdListener {
    fun onAdFailed(adProvider: AdProvider)
    fun onAdClosed()
    fun onAdLoaded()
    fun onAdLoad()
    fun onFirstInterstitialLoaded(startTime: Long, endTime: Long)
    fun onInterstitialAdHidden()
    fun onSurveyDidClose()
}
