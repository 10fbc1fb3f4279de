/*
 * Base class for flow operators that transform the upstream flow e and try to avoid creating a
 * channel. With capacity OPTIONAL_CHANNEL, collect calls i directly when merging this context
 * changes nothing. When only non-dispatcher elements change, it runs i undispatched in the merged
 * context. Otherwise it falls back to ChannelFlow's channel-based collect, whose producer calls
 * e(scope), and that routes i into a SendingCollector. Subclasses only implement i.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val e: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting collect context
            if (newContext == collectContext) {
                // fast-path: nothing interesting like dispatcher or exception handler in the context
                return i(collector)
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // fast-path: only another coroutine context element is added
                val safeCollector =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, collectContext)
                // invoke i(safeCollector) undispatched with the new context
                return withContextUndispatched(newContext, safeCollector, threadContextElements(newContext)) {
                    i(it)
                }
            }
        }
        return super.collect(collector)
    }

    abstract suspend fun i(collector: FlowCollector<T>)

    final override suspend fun e(scope: ProducerScope<T>) = i(SendingCollector(scope))

    /**
     * Shows the upstream flow followed by this flow's own settings.
     */
    final override fun toString(): String = "$e -> ${super.toString()}"
}
