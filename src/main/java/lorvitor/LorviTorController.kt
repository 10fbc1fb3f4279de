package lorvitor

import android.content.Context
import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.g
import com.iab.omid.library.jungroup.adsession.j
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutines launched on this controller run in the supplied scope.
 */
internal class LorviTorController(
    val adSessionConfig: j,
    val assetFetcher: u8.k_2,
    val threadAssert: ThreadAssert,
    val omSdkUrl: String,
    val context: Context,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) : CoroutineScope by scope, v8.i {

    // OM SDK javascript once it has been loaded
    var omSdkJs: String? = null

    var adSession: OmAdSession? = null

    // registers a friendly obstruction on the current ad session
    fun addObstruction(view: View?, type: g, reason: String?) {
        // Callers must be on the main thread.
        threadAssert.runningOnMainThread()
        // An IllegalArgumentException is only logged, so a bad obstruction never stops the ad.
        // Without a session this does nothing.
        try {
            adSession?.addFriendlyObstruction(view, type)
        } catch (iae: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${iae.localizedMessage}")
        }
    }

    // finishes the current ad session and drops it
    fun finishSession() {
        // Must run on the main thread.
        threadAssert.runningOnMainThread()
        adSession?.finishSession()
        // Clearing the session makes repeated calls do nothing.
        adSession = null
    }
}
