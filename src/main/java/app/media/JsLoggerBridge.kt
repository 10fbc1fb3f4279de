/*
 * Forwards log messages from scripts running in the QuickJs engine to DraraTixLog, one method per
 * log level, all under one fixed tag.
 */
package app.media

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.utility.DraraTixLog
import scripting.JsEvaluator
import scripting.QuickJsEngine

/**
 * JsLoggerBridge is a bridge to log messages from JS running in the [QuickJsEngine]
 */
class JsLoggerBridge(jsEngine: QuickJsEngine) {
    private val jsEngine: JsEvaluator = jsEngine
    private val draraTixLogTag = "DraraTixCore"

    /**
     * Registers this instance with the engine under the name HYPRLogger at construction, so
     * scripts can call these methods as soon as the bridge exists.
     */
    init {
        jsEngine.exposeObject(this, "HYPRLogger")
    }

    @RetainMethodSignature
    fun log(message: String) {
        DraraTixLog.i(draraTixLogTag, message)
    }

    @RetainMethodSignature
    fun debug(message: String) {
        // Debug messages go through longDebugLog rather than a plain debug call.
        DraraTixLog.longDebugLog(draraTixLogTag, message)
    }

    @RetainMethodSignature
    fun error(message: String) {
        DraraTixLog.e(draraTixLogTag, message)
    }

    @RetainMethodSignature
    fun warn(message: String) {
        DraraTixLog.w(draraTixLogTag, message)
    }
}
