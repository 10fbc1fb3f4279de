/*
 * Builds one shared OkHttp client and hands it to the Retrofit service proxies for the app's API.
 * Each request passes through the interceptors in the order they were added: logging, then a
 * header interceptor that adds currency, language, version and package headers plus an auth code
 * when a user is logged in, then the encryption interceptor, then a status interceptor that
 * broadcasts locally on 401 or 402. Properties initialize top to bottom when the object is first
 * touched, so the interceptors and the client must stay declared above the service fields.
 */
package com.velvera.cityrush.network.client

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.network.api.GameService
import com.velvera.cityrush.network.api.GameTimeSpentService
import com.velvera.cityrush.network.api.GeneralApiService
import com.velvera.cityrush.network.api.UserApiService
import com.velvera.cityrush.network.api.WithdrawApiService
import com.velvera.cityrush.network.encrypt.EncryptionInterceptor
import com.velvera.cityrush.utility.AppLog
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import session.PrefsHolder
import session.SessionStore

object RetroClient {

    /**
     * Used unless the system property cityrush.api.url is set, as read in getRetrofitInstance.
     */
    private const val BASE_URL = "https://backend.example/"
    private lateinit var retrofit: Retrofit

    private val encryptInterceptor by lazy {
        EncryptionInterceptor()
    }

    /**
     * Allows both cleartext and modern TLS connections, with 80-second connect, write and read
     * timeouts; client finishes this same builder below.
     */
    private val builder = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS))
        .connectTimeout(80L, TimeUnit.SECONDS)
        .writeTimeout(80L, TimeUnit.SECONDS)
        .readTimeout(80L, TimeUnit.SECONDS)

    private val headerInterceptor = Interceptor { chain ->
        val builder: Request.Builder = chain.request().newBuilder()

        builder.addHeader("currency", "USD")
        builder.addHeader("Connection", "close")

        // Creates the preferences holder on demand so the language lookup has an instance even if
        // none was set yet; a missing language falls back to en.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val language = PrefsHolder.instance!!.prefs.getString("language_name", "en")!!
        builder.addHeader("language", language)
        builder.addHeader("version", "2.2")
        builder.addHeader("packageName", "com.velvera.cityrush")

        if (SessionStore.getUser() != null) {
            // Characters 3 to 7 of the stored session id are each shifted up by 4, and characters
            // 5 to 10 of the user id by 5, then joined. For a session id of abcdefghij the first
            // part is hijkl. Any exception here, such as an id too short for its range, is
            // printed, and the request goes on without the header.
            try {
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                // Auth code: shifted characters of parts of the session id and the user id
                builder.addHeader(
                    "authcode",
                    "${
                        PrefsHolder.instance!!.prefs.getString("session_id", "")
                            ?.substring(3, 8)?.let { value ->
                                var str = ""
                                for (character in value) {
                                    val asciiForChar = character.plus(4)
                                    str += asciiForChar
                                }
                                str
                            }
                    }${
                        (SessionStore.getUser()?.id?.subSequence(5, 11) as String).let { value ->
                            var str = ""
                            for (character in value) {
                                val asciiForChar = character.plus(5)
                                str += asciiForChar
                            }
                            str
                        }
                    }"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        chain.proceed(builder.build())
    }

    /**
     * Passes the response on unchanged; 401 and 402 only trigger in-process broadcasts that
     * registered receivers can act on.
     */
    private val forbiddenInterceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        when (response.code) {
            401 -> manageForBiddenRequest()
            402 -> manageBlockRequest()
        }
        return@Interceptor response
    }

    /**
     * Application interceptors run in the order added, so the encryption interceptor sees the
     * headers already set. On the way back, the status interceptor, added last, sees the response
     * before the encryption interceptor does.
     */
    private val client = builder
        .addNetworkInterceptor(getHeaderLogInterceptor())
        .addInterceptor(getRequestLogInterceptor())
        .addInterceptor(headerInterceptor)
        .addInterceptor(encryptInterceptor)
        .addInterceptor(forbiddenInterceptor)
        .build()


    /**
     * Each service comes from its own Retrofit instance, all sharing client; these must stay below
     * client because object properties initialize in declaration order.
     */
    val WITHDRAW_API_SERVICE: WithdrawApiService =
        getRetrofitInstance().create(WithdrawApiService::class.java)

    val TIME_SPENT_API_SERVICE: GameTimeSpentService =
        getRetrofitInstance().create(GameTimeSpentService::class.java)

    val GENERAL_API_SERVICE: GeneralApiService =
        getRetrofitInstance().create(GeneralApiService::class.java)

    val USER_API_SERVICE: UserApiService =
        getRetrofitInstance().create(UserApiService::class.java)

    val GAME_API_SERVICE: GameService =
        getRetrofitInstance().create(GameService::class.java)

    /**
     * Both logging interceptors are set to level NONE, so nothing is logged as configured; this
     * one would route lines to AppLog.
     */
    private fun getHeaderLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor { message ->
            AppLog.e("API", message)
        }.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private fun getRequestLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor {
        }.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Builds a new Retrofit on each call and overwrites retrofit with it. Scalars is registered
     * before Gson, so String and primitive bodies are handled as plain text and other types go to
     * Gson.
     */
    private fun getRetrofitInstance(): Retrofit {
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("cityrush.api.url", BASE_URL)!!)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    /**
     * Announces a 402 in-process through LocalBroadcastManager, using Controller's instance as the
     * context.
     */
    private fun manageBlockRequest() {
        Intent(Constants.ACTION_FOR_BLOCKED).apply {
            LocalBroadcastManager.getInstance(Controller.getInstance()).sendBroadcast(
                this
            )
        }
    }

    /**
     * Same as manageBlockRequest, but for a 401 under the forbidden action string.
     */
    private fun manageForBiddenRequest() {
        Intent(Constants.ACTION_FOR_BIDDEN_RESPONSE).apply {
            LocalBroadcastManager.getInstance(Controller.getInstance()).sendBroadcast(
                this
            )
        }
    }

}
