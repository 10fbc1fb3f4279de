/*
 * Maps exceptions and HTTP status codes to fixed user-facing messages.
 */
package com.velvera.cityrush.network.client

import com.velvera.cityrush.network.api.APis
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Turns a failed call into the message shown to the user.
 */
object ResponseHandler {

    /**
     * Order matters: SocketTimeoutException and UnknownHostException are IOExceptions, so they
     * must be tested before IOException or they would get its generic network message.
     */
    fun handleErrorResponse(e: Exception): String {
        return when (e) {
            is HttpException -> getErrorMessage(e.code())
            is SocketTimeoutException -> "The server took too long to answer. Please try again."
            is UnknownHostException -> "No internet connection. Please check your network."
            is IOException -> "Could not reach the server. Please check your network."
            else -> "Something went wrong"
        }
    }

    fun getErrorMessage(code: Int): String {
        // A code equal to none of these APis constants gets the generic message.
        return when (code) {
            APis.RESPONSE_ERROR -> "The request was not valid"
            APis.RES_UNAUTHORIZED -> "Your session has expired"
            APis.RES_BLOCKED -> "Your account has been blocked"
            APis.RES_FORBIDDEN -> "You are not allowed to do this"
            APis.RES_NOT_FOUND -> "Not found"
            APis.RES_SERVER_ERROR -> "Server error. Please try again later."
            else -> "Something went wrong"
        }
    }
}
