package app.auth

import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

class SignInLauncherObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Registration happens at ON_CREATE because the Activity Result API requires launchers to
        // be registered before the activity is started.
        if (event == Lifecycle.Event.ON_CREATE) {
            AuthManager.googleSignInResultLauncher = AuthManager.activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                val data = result.data ?: return@registerForActivityResult
                val credential = AuthManager.oneTapClient.getSignInCredentialFromIntent(data)
                // Runs in AuthManager's main-dispatcher scope, which in turn moves token
                // verification to the IO dispatcher.
                AuthManager.launch {
                    Log.e("name", credential.displayName.toString())
                    // The credential must carry a Google ID token; a null one throws here.
                    AuthManager.getUserDetails(credential.googleIdToken!!)
                }
            }
        }
    }
}
