/*
 * Holds one topic, its parser and one shared flow per placement name, all run in the supplied
 * scope.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.CoroutineContext
import scripting.QuickJsEngine

class Bus<T>(
    val topic: String,
    val factoryMethod: Function2<String, String, Event>,
    jsEngine: QuickJsEngine,
    private val scope: CoroutineScope
) : CoroutineScope {
    // The topic name is resolved on first use from the JavaScript side
    val topicLazy = lazy {
        jsEngine.evaluate(topic) as String
    }
    private val flows = mutableMapOf<String, MutableSharedFlow<T>>()

    /**
     * getOrPut creates the flow on first request, so posters and subscribers using the same
     * placement share one instance.
     */
    fun flowFor(placementName: String): SharedFlow<T> =
        flows.getOrPut(placementName) { MutableSharedFlow() }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
