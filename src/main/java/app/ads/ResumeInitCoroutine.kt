/*
 * Collects the advertising id, a root flag and a SIM flag for initialization. It hands them,
 * together with the caller's view-model holder, to AuthTask on the UI thread.
 */
package app.ads

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthTask
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import com.vungle.warren.utility.ThreadUtil
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef

// Body of the coroutine launched during startInitialization
suspend fun resumeInitCoroutine(
    activity: FragmentActivity,
    viewModelRef: ObjectRef<AttributesViewModel>
)
{
    val advertisingId = AdsBootstrap.getAdvertisingId(activity)
    val dataRef = Ref.BooleanRef().apply {
        element = AdsBootstrap.isDeviceRooted()
    }
    val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Starts true and becomes false only for SIM_STATE_ABSENT; every other state, including
    // unknown, counts as present.
    val simRef = Ref.BooleanRef().apply {
        element = true
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
            element = false
        }
    }
    // viewModelRef is passed on as-is; this function never reads or sets its element.
    ThreadUtil.runOnUiThread(
        AuthTask(viewModelRef, activity, advertisingId, dataRef, simRef)
    )
}
