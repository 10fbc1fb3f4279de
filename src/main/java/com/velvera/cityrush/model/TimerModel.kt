/*
 * Gson model holding the reward timer value from JSON.
 */
package com.velvera.cityrush.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimerModel(
    @SerializedName("timerForReward") var timerForReward: Long
)
