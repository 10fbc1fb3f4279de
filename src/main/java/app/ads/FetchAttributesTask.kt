/*
 * Sends device and network signals to the server through the activity-scoped AttributesViewModel
 * and lets ShowDialogHandler react to the reply. It combines the shared user id, a VPN scan and
 * connectivity and IP checks with the root and SIM flags passed in by resumeCoroutine. The reply
 * is observed with the activity as lifecycle owner, so run() must execute on the main thread.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.velvera.cityrush.utility.AppUtils
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import kotlin.jvm.internal.Ref

class FetchAttributesTask(
    private val activity: FragmentActivity,
    private val packageName: String?,
    private val dataRef: Ref.BooleanRef,
    private val simRef: Ref.BooleanRef
) : Runnable
{
    override fun run()
    {
        val viewModel = ViewModelProviders
            .of(activity)
            .get(AttributesViewModel::class.java)

        val userId = AdsBootstrap.userId

        val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var vpnActive = false

        // Stops at the first network with a VPN transport. Networks with null capabilities are
        // skipped, so vpnActive stays false if none qualify.
        for (network in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(network) ?: continue
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                vpnActive = true
                break
            }
        }

        // A null packageName is sent as an empty string.
        viewModel.sendForegroundStatus(
            userId,
            vpnActive,
            packageName.orEmpty(),
            AdsBootstrap.isNetworkConnected(activity),
            dataRef.element,
            AdsBootstrap.getIpAddress2(activity),
            simRef.element
        ).observe(activity, AppUtils.createRequest(
            ShowDialogHandler(activity),
            30
        ))
    }
}
