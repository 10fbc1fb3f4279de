/*
 * Records failures only while enabled: the object joins a weakly held set that isTracked queries,
 * and the error is logged and sent when SDK crash reporting is on.
 */
package crash

import app.crashreport.CrashLogger
import app.crashreport.CrashReporter
import unnamed.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

internal object CrashTracker {

    /**
     * Weak keys let collected objects drop out of the set.
     */
    private val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled = false

    fun recordCrash(obj: Any, error: Throwable) {
        if (!enabled) return

        trackedObjects.add(obj)
        if (SdkSettings.isCrashReportingEnabled()) {
            CrashLogger.record(error)
            val breadcrumbCollector = CrashReporter.AdProviderRegistry.CrashShield
            CrashReporter(error, breadcrumbCollector)
                .send()
        }
    }

    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
