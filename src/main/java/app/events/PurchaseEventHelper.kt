/*
 * Decides whether purchase events may be logged automatically, and holds the event names that
 * count as purchases. The answer is true only when Sdk.isInitialized returns false for the
 * application context, q0.x() returns false and InternalEventLogger can resolve its service. Any
 * throwable is reported to CrashTracker, and the answer becomes false.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.internal.q0
import crash.CrashTracker
import unnamed.Sdk

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PurchaseEventHelper {
    @JvmField
    val purchaseEventNames: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )

    @JvmStatic
    fun isAutoLoggingEnabled(): Boolean {
        if (CrashTracker.isCrashing(PurchaseEventHelper::class.java)) {
            return false
        }
        return try {
            var enabled = false
            if (!Sdk.isInitialized(Sdk.applicationContext()) && !q0.x()) {
                // Availability of the service is resolved once and cached
                val serviceAvailable = if (!CrashTracker.isCrashing(InternalEventLogger::class.java)) {
                    try {
                        // serviceAvailable stays null until the first lookup, then the cached
                        // Boolean is reused, so a service that becomes available later is not
                        // noticed.
                        if (InternalEventLogger.serviceAvailable == null) {
                            val context = Sdk.applicationContext()
                            InternalEventLogger.serviceAvailable =
                                InternalEventLogger.instance.resolveService(context) != null
                        }
                        InternalEventLogger.serviceAvailable ?: false
                    } catch (e: Throwable) {
                        CrashTracker.handleThrowable(InternalEventLogger::class.java, e)
                        false
                    }
                } else {
                    false
                }
                if (serviceAvailable) {
                    enabled = true
                }
            }
            enabled
        } catch (e: Throwable) {
            CrashTracker.handleThrowable(PurchaseEventHelper::class.java, e)
            false
        }
    }
}
