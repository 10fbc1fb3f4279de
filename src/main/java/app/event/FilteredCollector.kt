/*
 * Collects a shared flow in the given scope and forwards events to a listener, filtered by
 * identifier, until stopCollecting cancels the job.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DefaultFilterEventCollector<T : Event>(
    private val flow: SharedFlow<T>, private val scope: CoroutineScope
) : LogSink<T>, CoroutineScope {
    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun startCollecting(eventListener: EventListener<T>, identifier: String?) {
        job = launch {
            flow.collect {
                // Events with a blank identifier reach every collector; with a null identifier,
                // only blank ones pass.
                if (it.identifier.isBlank() || it.identifier == identifier) {
                    eventListener.onEvent(it)
                }
            }
        }
    }

    override fun stopCollecting() {
        job?.cancel()
        job = null
    }
}
