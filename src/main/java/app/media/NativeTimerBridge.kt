package app.media

import com.draratix.android.sdk.annotation.RetainMethodSignature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scripting.JsEvaluator
import scripting.QuickJsEngine

/**
 * NativeTimerBridge
 *
 * @property jsEngine the engine containing the timer script. Any callbacks will be evaluated in the context of this engine.
 * @property coroutineScope the coroutineScope to launch timers in
 */
class NativeTimerBridge(jsEngine: QuickJsEngine, private val coroutineScope: CoroutineScope) {
    private val jsEngine: JsEvaluator = jsEngine
    /**
     * Keyed by the id that JS supplies. Reusing an id replaces the entry without cancelling the
     * earlier job.
     */
    private val timers = HashMap<String, Job>()

    init {
        // Scripts reach the timer methods through HYPRNativeTimer.
        jsEngine.exposeObject(this, "HYPRNativeTimer")
    }

    @RetainMethodSignature
    fun startNativeTimer(id: String, msToWait: Long, callback: String) {
        timers[id] = coroutineScope.launch {
            // delay can be cancelled, so stopping before expiry means the callback is never
            // evaluated.
            delay(msToWait)
            jsEngine.evaluateAsync(callback)
            timers[id]
        }
    }

    @RetainMethodSignature
    fun stopTimer(id: String) {
        // An unknown id is ignored.
        timers[id]?.cancel()
        timers[id]
    }
}
