/*
 * Collects the advertising id, a root flag and a SIM flag for the resume path, then posts
 * FetchAttributesTask to the UI thread with them.
 */
package app.ads

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.vungle.warren.utility.ThreadUtil
import kotlin.jvm.internal.Ref

// Body of the coroutine launched from onResume
suspend fun resumeCoroutine(
    activity: FragmentActivity
)
{
    // Passed to FetchAttributesTask in its packageName slot.
    val advertisingId = AdsBootstrap.getAdvertisingId(activity)
    val dataRef = Ref.BooleanRef().apply {
        element = AdsBootstrap.isDeviceRooted()
    }
    val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Starts true and becomes false only for SIM_STATE_ABSENT; unknown, locked or not-ready states
    // count as present.
    val simRef = Ref.BooleanRef().apply {
        element = true
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
            element = false
        }
    }
    ThreadUtil.runOnUiThread(
        FetchAttributesTask(activity, advertisingId, dataRef, simRef)
    )
}
