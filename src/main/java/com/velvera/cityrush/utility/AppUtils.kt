package com.velvera.cityrush.utility

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.lifecycle.Observer
import com.velvera.cityrush.controller.Controller

object AppUtils {

    /**
     * The device's ANDROID_ID, read from the application's content resolver. An unreadable id
     * gives an empty string.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        return Settings.Secure.getString(
            Controller.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    /**
     * Wraps a handler as a LiveData observer. kind is the dispatch code the callers pass; 30 (the
     * only one used) hands every value on to the handler.
     */
    fun <T> createRequest(handler: (T) -> Unit, kind: Int): Observer<T> {
        return Observer { value ->
            when (kind) {
                30 -> handler(value)
                else -> throw IllegalArgumentException("Unknown request kind $kind")
            }
        }
    }
}
