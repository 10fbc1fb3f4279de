package adsmanager

/**
 * Told when the user watched a rewarded video to the end and earned its reward.
 */
interface AdsCallback {
    fun onRewarded()
}
