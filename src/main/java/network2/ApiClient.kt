/*
 * Creates the single Retrofit-backed WithdrawApi service when ApiClient is first accessed.
 * Requests pass through two logging interceptors set to NONE, then HeaderInterceptor, then a
 * RequestInterceptor from InterceptorFactory. The base URL is the cityrush.payments.url system
 * property, or BASE_URL when that property is unset.
 */
package network2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import withdraw.api.WithdrawApi

// API CLIENT
object ApiClient {

    private const val BASE_URL = "https://payments-api.example"

    var retrofit: Retrofit? = null

    val apiService: WithdrawApi

    init {
        // InterceptorFactory.instance is the lazy initializer; reading value just below calls it
        // once for a new RequestInterceptor.
        val requestInterceptor = lazy(InterceptorFactory.instance)
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(requestInterceptor.value)
            .build()

        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("cityrush.payments.url", BASE_URL)!!)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        apiService = retrofit!!.create(WithdrawApi::class.java)
    }
}
