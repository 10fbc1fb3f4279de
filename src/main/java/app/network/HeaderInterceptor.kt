/*
 * An OkHttp interceptor that adds three headers to every request passing through it: the language
 * given at construction, plus fixed version and package names.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(val language: String) : Interceptor {

    val versionName: String= "2.2"
    val packageName: String= "com.example.cityrush"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder().apply {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside this one.
            addHeader("language", language)
            addHeader("versionName", versionName)
            addHeader("packageName", packageName)
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
