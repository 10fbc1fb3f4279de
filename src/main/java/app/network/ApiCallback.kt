/*
 * Turns Retrofit's callback into two abstract outcomes: onSuccess receives the unwrapped data, and
 * onError receives an ErrorResponse. Subclasses implement those two methods. onResponse and
 * onFailure pick which one runs, based on the HTTP status, the code inside the body and whether a
 * body exists. The companion also has a static routine that parses an install referrer string into
 * stored preferences. That routine writes the shared static lastLinkClickId.
 */
package app.network

import android.content.Context
import android.text.TextUtils
import g6.c
import model.ApiResponse
import model.ErrorResponse
import qc.j
import qc.w_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BaseBuilder
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

abstract class ApiCallback : Callback<Any?>, c {

    constructor()

    constructor(builder: BaseBuilder)

    companion object{
        @JvmStatic
        fun processInstallReferrer(context: Context, installReferrer: String?, clickTs: Long, beginTs: Long, source: String?) {
            var installReferrer = installReferrer
            val sharedPref = w_2.g(context)
            if (!TextUtils.isEmpty(source)) {
                sharedPref.v("bnc_app_store_source", source)
            }
            if (clickTs > 0) {
                sharedPref.s(clickTs, "bnc_referrer_click_ts")
            }
            if (beginTs > 0) {
                sharedPref.s(beginTs, "bnc_install_begin_ts")
            }
            try {
                if (installReferrer != null) {
                    // URL decode first as the referrer var can be URL encoded
                    installReferrer = URLDecoder.decode(installReferrer, "UTF-8")
                    val referrerParams = HashMap<String, String>()
                    val referrers = installReferrer.split("&").toTypedArray()
                    // The whole decoded string is stored before any parsing, so it is kept even if
                    // decoding a pair throws later.
                    sharedPref.v("bnc_google_play_install_referrer_extras", installReferrer)

                    // Each part is "key=value", or "key-value" when it has no "="; trailing empty parts are dropped
                    for (referrer in referrers) {
                        if (!TextUtils.isEmpty(referrer)) {
                            val keyValue =
                                if (referrer.contains("=") || !referrer.contains("-")) referrer.split("=").dropLastWhile { it.isEmpty() }.toTypedArray() else referrer.split(
                                    "-"
                                ).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Example "a=1&b-2&c": "a=1" gives a→1 and "b-2" gives b→2. "c" has
                            // neither sign, so it splits into one element and is skipped. "k=v=w"
                            // keeps only k→v, and "x=y-z" gives x→"y-z" because "=" wins.
                            if (keyValue.size > 1) {
                                // Each key and value is decoded a second time, after the whole
                                // string was already decoded. A later duplicate key overwrites an
                                // earlier one.
                                referrerParams[URLDecoder.decode(keyValue[0], "UTF-8")] =
                                    URLDecoder.decode(keyValue[1], "UTF-8")
                            }
                        }
                    }
                    //Extract the link click id
                    if (referrerParams.containsKey("link_click_id")) {
                        // The id is also kept in the shared static field, so code can read it
                        // without going through the preferences.
                        lastLinkClickId = referrerParams["link_click_id"]
                        sharedPref.v("bnc_link_click_identifier", lastLinkClickId)
                    }
                    if (referrerParams.containsKey("is_full_app_conversion") && referrerParams.containsKey(
                            "referring_link"
                        )
                    ) {
                        // Runs only when both keys are present. toBoolean is true only for "true"
                        // in any letter case, so any other value stores false.
                        sharedPref.b.putBoolean(
                            "bnc_is_full_app_conversion",
                            referrerParams["is_full_app_conversion"].toBoolean()
                        ).apply()
                        sharedPref.v("bnc_app_link", referrerParams["referring_link"])
                    }
                    if (referrerParams.containsKey("google_search_install_referrer")) {
                        sharedPref.v(
                            "bnc_google_search_install_identifier",
                            referrerParams["google_search_install_referrer"]
                        )
                    }

                    // referrers carrying the play-auto-installs value are handed over with all their params
                    if (referrerParams.containsValue("play-auto-installs")) {
                        // containsValue checks every value, so the pairs are handed over whichever
                        // key holds that value.
                        j.c(context, referrerParams)
                    }
                    if (referrerParams.containsKey("gclid")) {
                        sharedPref.t(referrerParams["gclid"])
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // decode throws IllegalArgumentException on malformed percent escapes. Catching it
                // lets the method return normally.
                w_2.a("Illegal characters in url encoded string")
            }
        }

        // Stays "bnc_no_value" until a referrer with link_click_id is processed. It is one static
        // value shared by every caller.
        @JvmField
        var lastLinkClickId: String? = "bnc_no_value"
    }

    // Resolves through the provider; null when none is available
    override fun <T> a(type: Class<T>): T? {
        // Null only when d gives no provider; otherwise this returns whatever the provider's get
        // returns.
        val provider = d(type) ?: return null
        return provider.get()
    }

    override fun <T> c(type: Class<T>): Set<T> {
        // Unlike a, this does not check b's result for null.
        return b(type).get()
    }


    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Every transport failure is reported with code -1, and the message text comes from the
        // throwable's cause.
        onError(ErrorResponse(-1, t.cause.toString(), "No internet connection"))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // The unchecked cast assumes the converter produced an ApiResponse. The value is null when
        // there is no body.
        var responseBody: ApiResponse<Any>? = (response.body() as ApiResponse<Any>?)

            if (response.isSuccessful && (response.body() != null)) {
                // The body's own code decides the outcome, not the HTTP status. 200 through 300
                // inclusive succeeds; for example, HTTP 200 with a body code of 404 goes to
                // onError.
                if(responseBody!!.code>=200 && responseBody.code<=300)
                onSuccess(responseBody.data)
                else
                    onError(ErrorResponse(responseBody.code, responseBody.error, responseBody.message))
            } else if (responseBody != null) {
                onError(ErrorResponse(responseBody.code, responseBody.error, responseBody.message))
            } else {
                // With no body, the HTTP status code is reported together with a fixed message.
                onError(ErrorResponse(response.code(), "No internet connection", "No internet connection"))
            }

    }


    /**
     * Receives the body's data field, which may be null.
     */
    abstract fun onSuccess(data: Any?)
    abstract fun onError(errorResponse: ErrorResponse)



}
