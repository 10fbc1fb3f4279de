/*
 * Implements three unrelated callbacks in one class. On sign-in success it launches the returned
 * intent through AuthManager's launcher. On registration it builds an InfoController from the
 * dependency container. On execution it reports a click to the callback. The companion adds a
 * logging helper.
 */
package app.signin

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import app.auth.AuthManager
import app.core.AppCore
import app.di.DependencyContainer
import app.di.DependencyFactory
import app.info.InfoSource
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

internal class OneTapHandler : DependencyFactory<Any>, OnSuccessListener<BeginSignInResult>,
    Executable<AdProcessCallback> {
    companion object {
        /**
         * Appends [message] to [builder] and logs the whole builder content through [adapter].
         */
        @JvmStatic
        fun appendAndLog(builder: StringBuilder, message: String, adapter: ByteDanceMediationAdapter) {
            // The builder is changed in place, so repeated calls log growing text: appending "a"
            // and then "b" logs "a" and then "ab".
            builder.append(message)
            adapter.log(builder.toString())
        }
    }

    /**
     * Only SendIntentException is caught and logged; any other failure here reaches the caller.
     */
    override fun onSuccess(result: BeginSignInResult) {
        try {
            val intentSenderRequest: IntentSenderRequest =
                IntentSenderRequest.Builder(result.pendingIntent.intentSender).build();
            AuthManager.googleSignInResultLauncher.launch(intentSenderRequest)
        } catch (e: IntentSender.SendIntentException) {
            Log.e("Google Auth", "Couldn't start One Tap UI: ${e.localizedMessage}");
        }
    }

    override fun register(container: DependencyContainer): Any {
        // Gets Context, the AppCore key, every registered InfoConsumer and an InfoSource provider
        // from the container, in the order InfoController's constructor takes them.
        return InfoController(
            container.get(Context::class.java),
            container.get(AppCore::class.java).getKey(),
            container.getSet(InfoConsumer::class.java),
            container.getProvider(InfoSource::class.java)
        )
    }

    override fun execute(callback: AdProcessCallback) {
        callback.processClicked()
    }

}
