/*
 * Wraps a view model held by the JS engine. Construction runs the bind script and keeps its string
 * result as the id. The destroy and publish methods each put that id into a script call that they
 * evaluate.
 */
package app.presentation

import org.json.JSONArray
import org.json.JSONObject
import scripting.JsEvaluator

internal class JsViewModel(
    private val jsEngine: JsEvaluator,
    private val viewModelReceiver: Receiver,
    bindScript: String,
    private val destroyFunction: String?,
) : EventBridge {

    // Identifier returned by the JS side when binding the view model
    private val viewModelId: String =
        jsEngine.evaluate(bindScript) as String

    override suspend fun destroy() {
        jsEngine.evaluate("$destroyFunction('$viewModelId');")
    }

    override fun getViewModelId(): String = viewModelId

    override suspend fun publishEventSuspend(
        name: String?,
        params: Map<String, Any?>?
    ): Any {
        // Null values are dropped and the rest are wrapped as one object in a JSON array, so {a=1,
        // b=null} gives [{"a":1}], and a null map gives [].
        val payload = (params?.filterValues { it != null })
            ?.let { JSONArray().apply { put(JSONObject(it)) } }
            ?.toString()
            ?: "[]"
        val script =
            "HYPRPresentationController.publishEvent('$viewModelId', ${receiverName(viewModelReceiver)}, '$name', $payload);"
        // Unlike publishEvent, this path returns its result through evaluateForResponse.
        return jsEngine.evaluateForResponse(script)
    }

    override fun publishEvent(eventName: String, params: Map<String, Any?>?): Any {
        val payload = (params?.filterValues { it != null })
            ?.let { JSONArray().apply { put(JSONObject(it)) } }
            ?.toString()
            ?: "[]"
        val script =
            "HYPRPresentationController.publishEvent('$viewModelId', ${receiverName(viewModelReceiver)}, '$eventName', $payload);"
        return jsEngine.evaluate(script)
    }
}
