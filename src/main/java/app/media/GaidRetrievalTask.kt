/*
 * Looks up the device advertising ID through Google Play Services and wraps the outcome in a
 * GaidResult. A successful lookup gives a success carrying the ID and the limit-ad-tracking flag,
 * and a lookup that threw gives a failure.
 */
package app.media

import android.content.Context
import com.applovin.mediation.adapters.hyprmx.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.draratix.android.sdk.utility.DraraTixLog

class GaidRetrievalTask(private val context: Context) {
    fun retrieve(): GaidResult {
        var info: AdvertisingIdClient.Info? = null
        // This default message is only logged by the NoClassDefFoundError branch, which keeps it;
        // the other catch branches replace it before logging.
        var errorMsg = "Google Play Services not linked."

        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (exception: GooglePlayServicesNotAvailableException) {
            errorMsg = "Google Play Services not available on device."
            DraraTixLog.d(errorMsg)
        } catch (exception: NoClassDefFoundError) {
            // This exception is thrown when the GMS library is not linked
            DraraTixLog.d(errorMsg)
        } catch (throwable: Throwable) {
            // Catching Throwable means any other exception or error still ends as GaidFailure
            // instead of propagating to the caller.
            errorMsg = "There was a problem retrieving GAID: $throwable "
            DraraTixLog.d(errorMsg)
        }

        // info stays null whenever a catch branch ran, so every caught problem yields GaidFailure;
        // a successful lookup with a null id falls back to the string resource instead of failing.
        return if (info != null) {
            GaidResult.GaidSuccess(
                info.id ?: context.getString(R.string.draratix_gaid_fallback),
                info.isLimitAdTrackingEnabled
            )
        } else {
            GaidResult.GaidFailure
        }
    }
}
