package com.velvera.cityrush.utility

import android.content.Context
import android.util.Log

object AppLog {

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * Logs under the simple class name of the given context.
     */
    fun log(context: Context, message: String) {
        Log.d(context.javaClass.simpleName, message)
    }

    /**
     * Opens this app's store page; see StoreUtils.openAppInStore.
     */
    fun openPlayStore(context: Context) {
        StoreUtils.openAppInStore(context)
    }
}
