/*
 * Holds shared Retrofit, OkHttp and ServiceConfig references in static fields. Each is null until
 * some caller assigns it, so readers must handle null.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkClients {
    @JvmField
    var retrofitPrimary: Retrofit? = null
    @JvmField
    var retrofitSecondary: Retrofit? = null
    @JvmField
    var retrofitTertiary: Retrofit? = null

    @JvmField
    var httpClient: OkHttpClient? = null
    @JvmField
    var serviceConfig : ServiceConfig? = null
}
