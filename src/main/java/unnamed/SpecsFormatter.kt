package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * One Tap could not start (no account, or the user is rate limited): only logged, no UI.
 */
class SpecsFormatter : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("Google Auth", e.localizedMessage ?: "One Tap sign-in failed")
    }
}
