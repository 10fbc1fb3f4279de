package com.velvera.cityrush.network.encrypt

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the current backend time, as estimated by TimeStampManager, AES-encoded in a header.
 * Until a version check has recorded a backend time, and whenever the encoding fails, the request
 * goes out unchanged.
 */
class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeStamp = TimeStampManager.getTimeStampDiff()
        if (timeStamp == -1L) {
            return chain.proceed(request)
        }
        val encoded = AES.encode(timeStamp.toString(), AES.KEY)
        if (encoded.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_TIME_STAMP, encoded).build())
    }

    companion object {
        const val HEADER_TIME_STAMP = "timestamp"
    }
}
