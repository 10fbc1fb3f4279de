/*
 * Passes a windowOpenAttemptWithData event to controller.s.a, with the input string placed
 * unchanged under the url key.
 */
package app.ads.jobs

import com.draratix.android.sdk.activity.DraraTixBaseViewController

class OpenWindowCoroutine(private val controller: DraraTixBaseViewController, private val input: String) {
    suspend fun run() {
        val openWindowDataMap = mapOf(Pair("url", input))
        controller.s.a("windowOpenAttemptWithData", openWindowDataMap)
    }
}
