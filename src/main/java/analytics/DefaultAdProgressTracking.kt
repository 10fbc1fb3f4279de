/*
 * Forwards ad lifecycle events to the script-side "HYPRPresentationController" by building call
 * strings and evaluating them asynchronously, with every value passed through JSONObject.quote so
 * it becomes a string literal. startAdProgressTracking must run first to store viewingId; until
 * then progress updates are dropped and closing sends no script call. Closing is a one-way latch:
 * after it, progress updates and any further close are ignored.
 */
package analytics

import com.draratix.android.sdk.utility.DraraTixLog
import org.json.JSONObject
import scripting.JsEvaluator

internal class DefaultAdProgressTracking(
    val jsEngine: JsEvaluator,
    val distributorID: String,
    val userID: String,
    val offerType: String
) : AdProgressTracking {
    val controllerName = "HYPRPresentationController"
    var viewingId: String? = null
    /**
     * Set once on the first close and never cleared.
     */
    var adClosed: Boolean = false

    override suspend fun updateAdClosedAction(event: AdClosedEvent) {
        DraraTixLog.d("updateAdClosedAction - ${event.viewingId}")
        if (adClosed) {
            DraraTixLog.e("Ad closed tracking already sent for viewing id: $viewingId")
            return
        }
        // Set before the viewingId check, so a close that arrives before tracking starts still
        // blocks later progress updates.
        adClosed = true
        if (viewingId != null) {
            jsEngine.evaluateAsync("$controllerName.updateAdClosedAction(${JSONObject.quote(event.viewingId)}, ${JSONObject.quote(viewingId)})")
        }
    }

    override suspend fun startAdProgressTracking(viewingId: String) {
        DraraTixLog.d("startAdProgressTracking - ${offerType} - $viewingId")
        this.viewingId = viewingId

        // Single-quoted keys form a JavaScript object literal, not strict JSON.
        val options =
            """
          { 'viewingID': ${JSONObject.quote(viewingId)},
            'distributorID': ${JSONObject.quote(distributorID)},
            'userID': ${JSONObject.quote(userID)}, 
            'offerType':${JSONObject.quote(offerType)} } 
          """.trimIndent()
        jsEngine.evaluateAsync("$controllerName.startAdProgressTracking($options)")
    }

    /**
     * The closed check comes first, so after a close the missing-viewingId message is never
     * logged.
     */
    override suspend fun updateAdProgressState(state: Int) {
        if (adClosed) {
            DraraTixLog.d("Ad progress state change (${ProgressStates.logName(state)}) received after ad finished. Ignoring.")
            return
        }
        if (viewingId == null) {
            DraraTixLog.d("Ignore updateAdProgressState - ${ProgressStates.scriptName(state)}")
            return
        }
        DraraTixLog.d("updateAdProgressState - ${ProgressStates.scriptName(state)}")
        jsEngine.evaluateAsync("$controllerName.updateAdProgressState(${JSONObject.quote(ProgressStates.scriptName(state))}, ${JSONObject.quote(viewingId)})")
    }
}
