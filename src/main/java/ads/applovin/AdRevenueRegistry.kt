/*
 * Collects ad impression records in a shared in-memory queue and posts them to a remote endpoint
 * as one batch. AdRevenueTracker appends records to pendingRevenue, and flushRevenue takes them
 * all at once. Each batch is stamped with the bootstrap user id, the consent flag and the current
 * GMT time in milliseconds. The flushing flag is toggled by InterstitialAdLoader around an ad
 * display, and flushes are held back while it is set.
 */
package ads.applovin

import android.content.Context
import api.UserApi
import api.StatusSaveHandler
import app.ads.AdsBootstrap
import app.network.NetworkClients
import com.applovin.mediation.MaxAdRevenueListener
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone

internal object AdRevenueRegistry {

    /**
     * Created on the first call to getRevenueListener with the context given then; contexts passed
     * on later calls are ignored.
     */
    var revenueListener: AdRevenueTracker? = null
    var flushing: Boolean = false
    val pendingRevenue = mutableListOf<ImpressionData>()

    /** Returns (or lazily creates) the shared [MaxAdRevenueListener]. */
    fun getRevenueListener(context: Context): MaxAdRevenueListener {
        if (revenueListener == null) revenueListener = AdRevenueTracker(context)
        return revenueListener!!
    }

    /**
     * Drains the internal revenue queue and posts the batch of impressions
     * to the remote endpoint.
     *
     * - No-op while [flushing] is set.
     * - An [IOException] is silently swallowed.
     */
    fun flushRevenue() {
        val onComplete = noOpCompletion
        if (flushing) return

        val queue = pendingRevenue
        if (queue.isEmpty()) return

        // Copies the queue before clearing it, so the request owns its own list and any
        // impressions added afterwards wait for the next flush.
        val batch = mutableListOf<ImpressionData>().apply {
            addAll(queue)
            queue.clear()
        }

        val userId = AdsBootstrap.userId
        val callback = CallbackAdapter(onComplete)

        try {
            val gmtMillis = Calendar
                .getInstance(TimeZone.getTimeZone("GMT"))
                .timeInMillis

            // The consent value sent is true only when consentRequired is exactly true; null
            // counts as false.
            NetworkClients.retrofitPrimary!!
                .create(UserApi::class.java)
                .getStatus(
                    ImpressionsRequest(
                        batch,
                        AdsBootstrap.consentRequired == true,
                        userId,
                        gmtMillis.toString()
                    )
                )
                .enqueue(StatusSaveHandler(callback, FailureHandler))
        } catch (_: IOException) {
        }
    }

}
