/*
 * Reports a typed result, or an error message with a code and an optional cause.
 */
package com.velvera.cityrush.network.client

interface ResponseCallback<T> {
    fun onSuccess(data: T)
    fun onError(message: String, code: Int, throwable: Throwable? = null)
}
