/*
 * Runs JavaScript through one QuackContext that is created once, when the engine is built. If
 * creation fails, the context stays null, every call becomes a no-op, and every evaluation returns
 * null. The synchronous evaluate runs on the caller's thread, while the suspend variants move to
 * defaultDispatcher through withContext. Script exceptions are caught and logged, and each
 * registered ErrorListener receives a message string. Every evaluation path reads the same
 * listeners list.
 */
package scripting

import com.draratix.android.sdk.utility.DraraTixLog
import com.koushikdutta.quack.QuackContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class QuickJSEngine(private val defaultDispatcher: CoroutineDispatcher) : JsEvaluator {

    /**
     * Only Error subclasses are caught here, so an Exception thrown by create() would escape the
     * constructor.
     */
    private val context: QuackContext? = try {
        QuackContext.create()
    } catch (e: Error) {
        DraraTixLog.e("Error creating context: " + e.toString())
        null
    }

    private val listeners = arrayListOf<ErrorListener>()

    /**
     * Does nothing, because the context is already built during construction.
     */
    override fun initialize() {
    }

    override fun close() {
        context?.close()
    }
    /**
     * Makes obj reachable from scripts as a global named name. Nothing happens while the context
     * is null.
     */
    override fun exposeObject(obj: Any, name: String) {
        context?.globalObject?.set(name, obj)
    }
    override fun addListener(listener: ErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ErrorListener) {
        listeners.remove(listener)
    }
    /**
     * Throws the result away. It notifies listeners inline instead of through
     * logAndNotifyEvaluateError, so its error log omits the script text.
     */
    override suspend fun evaluateAsync(script: String) {

        withContext(defaultDispatcher) {

            DraraTixLog.d("Evaluating $script")

            try {
                context?.evaluate(script)
            } catch (e: Exception) {
                DraraTixLog.e("Exception " + " " + e.toString())

                listeners.forEach { listener ->
                    listener.onError( e.localizedMessage?: e.stackTrace.toString())
                }
            }
        }

    }
    /**
     * Blocks the calling thread. It returns null for a failed script, for a null context and for a
     * script whose value is null, so callers cannot tell these apart.
     */
    override fun evaluate(script: String): Any? {
        DraraTixLog.d("Evaluating script $script")
        try {
            return context?.evaluate(script)
        } catch (e: Exception) {
            logAndNotifyEvaluateError(script, e)
        }

        return null
    }

    override suspend fun evaluateForResult(script: String): Any? {
        return withContext(defaultDispatcher) {

            DraraTixLog.d("Evaluating $script")

            try {
                return@withContext context?.evaluate(script)
            } catch (e: Exception) {
                logAndNotifyEvaluateError(script, e)
            }
            return@withContext null
        }
    }

    /**
     * Has the same body as evaluateForResult.
     */
    override suspend fun evaluateForResponse(script: String): Any? {
        return withContext(defaultDispatcher) {

            DraraTixLog.d("Evaluating $script")

            try {
                return@withContext context?.evaluate(script)

            } catch (e: Exception) {
                logAndNotifyEvaluateError(script, e)
            }
            return@withContext null
        }
    }

    /**
     * When localizedMessage is null, listeners get the stack-trace array's default toString rather
     * than its frames.
     */
    private fun logAndNotifyEvaluateError(script: String, e: Exception) {

        DraraTixLog.e("Evaluate $script failed with exception $e", e)

        listeners.forEach { listener ->
            listener.onError( e.localizedMessage?: e.stackTrace.toString())
        }
    }

}
