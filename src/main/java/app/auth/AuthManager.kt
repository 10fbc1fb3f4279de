/*
 * Verifies a Google ID token, turns it into a User and reports the result to a registered
 * listener. The singleton is a coroutine scope on the main dispatcher, and it holds the sign-in
 * clients, requests and result launcher that other classes assign and use. getUserDetails hands
 * the token to getUserDataFromAuth, which switches to the IO dispatcher to verify it.
 * getUserDetails then marks the login in PrefsHolder and calls authCallback with 200 and the user.
 * It calls back with 400 when the token yields no user, and shows an error dialog when
 * verification throws. The activity and the lateinit clients must be set before any of this runs.
 */
package app.auth

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import app.signin.SignOutClickHandler
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.velvera.cityrush.R
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.User
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import session.PrefsHolder
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object AuthManager : CoroutineScope {
    /**
     * The getter reads job each time it is called, so declaring job after it works, and every
     * coroutine launched through this object shares that one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = Job()

    /**
     * Used for string lookups and as the dialog host; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
    var authCallback: AuthCallbackListener? = null
    lateinit var oneTapClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest
    lateinit var signInIntentRequest: GetSignInIntentRequest
    lateinit var callbackManager: CallbackManager
    lateinit var fbLoginManager: LoginManager
    lateinit var googleSignInResultLauncher: ActivityResultLauncher<IntentSenderRequest>      //OneTap Login callback
    /**
     * Registers googleSignInResultLauncher when the activity reaches ON_CREATE, so it must be
     * added as an observer before that event.
     */
    val lifecycleObserver = SignInLauncherObserver()

    /**
     * Returns nothing: the outcome reaches the caller only through authCallback or the error
     * dialog.
     */
    suspend fun getUserDetails(idToken: String){

        val result = getUserDataFromAuth(idToken)
        if (result.isSuccess) {
            val user= result.getOrNull()
            if (user != null) {
                // Creates the shared preferences holder on first use so the login flag can be
                // written.
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                PrefsHolder.instance!!.putBoolean2("is_login", true)
                // Status 200 carries the verified user; the source string identifies the provider
                // to the listener.
                authCallback?.onAuthCallbackListeners(200, "google", user)
            }else  authCallback?.onAuthCallbackListeners(400, "google", null)
        } else {
            // Reached only when verify threw, for example on a network or parse error. withContext
            // resumes on the caller's dispatcher, the main one when launched from this scope, so
            // the dialog is built on the main thread.
            DialogHelper().setTitle(activity.getString(R.string.unexpected_error)).setMessage(activity.getString(R.string.token_validation_error)).setListeners(
                SignOutClickHandler()
            ).show(activity)
        }

    }

    private suspend fun getUserDataFromAuth(idToken: String): Result<User?> {

        val WEB_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

        // Verification may fetch Google's public signing keys over HTTP, so it runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // default trust managers validate the server certificate chain
            sslContext.init(null, null, null)
            val sslSocketFactory = sslContext.socketFactory
            // A proxy is used only when the should_use_proxy system property exists; its port
            // falls back to 8080 when https.proxyPort is unset.
            val proxy: Proxy? =
                if (System.getProperty("com.google.api.client.should_use_proxy") != null) Proxy(Proxy.Type.HTTP,
                    InetSocketAddress(System.getProperty("https.proxyHost"), Integer.getInteger("https.proxyPort", 8080))) else null
            val httpTransport =
                if (proxy == null) NetHttpTransport.Builder().setSslSocketFactory(sslSocketFactory).setHostnameVerifier(hostnameVerifier).build()
                else NetHttpTransport.Builder().setProxy(proxy).setSslSocketFactory(sslSocketFactory).setHostnameVerifier(hostnameVerifier).build()

            // A token whose audience differs from WEB_CLIENT_ID or whose issuer is not
            // accounts.google.com fails verification, and verify returns null for it.
            val builder = GoogleIdTokenVerifier.Builder(httpTransport, GsonFactory.getDefaultInstance())
            builder.setAudience(Collections.singletonList(WEB_CLIENT_ID))
            builder.setIssuers(Collections.singleton("https://accounts.google.com"))
            val verifier = builder.build()

            val verifiedToken: GoogleIdToken?
            try {
                // verify checks the signature, expiry, audience and issuer; it returns null when a
                // check fails and throws on I/O or parse errors.
                verifiedToken = verifier.verify(idToken)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
            // A token that fails the checks comes back null: no user.
            val payload = verifiedToken?.payload ?: return@withContext Result.success(null)
            // The token itself is kept as externalAuthToken; absent name or picture claims leave
            // those fields null.
            Result.success(User().apply {
                externalUserID = payload.subject
                externalAuthToken = idToken
                email = payload.email
                name = payload.get("name") as String?
                image = payload.get("picture") as String?
                loginType = User.LOGIN_GOOGLE
            })
        }

    }

    /**
     * user is typed Any? so one callback can carry results from different providers.
     */
    interface AuthCallbackListener {
        fun onAuthCallbackListeners(statusCode: Int, source: String, user: Any?)
    }
}
