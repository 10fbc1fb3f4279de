/*
 * Fetches the advertising ID on the IO dispatcher and stores it, with the opt-out flag, on the
 * DeviceInfoProvider whose toJson reads them; on failure it only logs, leaving earlier values
 * untouched, so toJson keeps sending android_id until a fetch succeeds.
 */
package app.platform

import android.content.Context
import app.media.GaidResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initGaid(owner: DeviceInfoProvider, context: Context) =
    withContext(Dispatchers.IO) {
        when (val result = owner.gaidSource.fetchGaid(context)) {
            is GaidResult.GaidSuccess -> {
                owner.gaid = result.gaid
                owner.adIdOptedOut = result.adIdOptedOut
            }
            is GaidResult.GaidFailure -> DraraTixLog.d("gaid fetched failed")
        }
    }
