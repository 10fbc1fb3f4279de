/*
 * Callbacks for first interstitial load, interstitial dismissal and survey close.
 */
package app.ads

interface AdEventListener {
    fun onFirstInterstitialLoaded(s: Long, startDelayMs: Long)
    fun onInterstitialAdHidden()
    fun onSurveyDidClose()
}
