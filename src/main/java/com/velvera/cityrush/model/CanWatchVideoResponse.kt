package com.velvera.cityrush.model

import androidx.annotation.Keep

/**
 * Result of canWatchVideo. timerForVideo is in seconds; isInterstitial picks an interstitial
 * instead of a rewarded ad; message explains a refusal.
 */
@Keep
class CanWatchVideoResponse {
    var isAbleToWatch: Boolean = false
    var timerForVideo: Long? = null
    var isInterstitial: Boolean = false
    var message: String? = null
}
