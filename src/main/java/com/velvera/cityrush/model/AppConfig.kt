package com.velvera.cityrush.model

import androidx.annotation.Keep

/**
 * Result of the version check, cached as JSON under "app_config". date is the backend time stamp,
 * in milliseconds, that TimeStampManager keeps.
 */
@Keep
class AppConfig {
    var date: Long? = null
}
