/*
 * Passes a containerVisibleChange event with the data {visible: false} to controller.s.a.
 */
package app.ads.jobs

import com.draratix.android.sdk.activity.DraraTixBaseViewController

class OnStopCoroutine(private val controller: DraraTixBaseViewController) {
    suspend fun run() {
        val data = mapOf(
            Pair("visible", false)
        )
        controller.s.a("containerVisibleChange", data)
    }
}
