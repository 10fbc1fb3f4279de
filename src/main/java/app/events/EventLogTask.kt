/*
 * Runnable that sends one stored event for one application id to InternalEventLogger as custom app
 * events, inside two nested CrashTracker guards.
 */
package app.events

import com.facebook.appevents.AppEvent
import crash.CrashTracker

class EventLogTask(@JvmField val applicationId: String, @JvmField val event: AppEvent) : Runnable {

    override fun run() {
        // Returns without sending once CrashTracker reports PurchaseEventHelper as crashing, so
        // this task shares that helper's crash state.
        if (CrashTracker.isCrashing(PurchaseEventHelper::class.java)) {
            return
        }
        try {
            val events = listOf(event)
            if (!CrashTracker.isCrashing(InternalEventLogger::class.java)) {
                try {
                    InternalEventLogger.instance.sendEvents(
                        InternalEventLogger.EventType.CUSTOM_APP_EVENTS,
                        applicationId,
                        events,
                    )
                } catch (e: Throwable) {
                    // Charged to InternalEventLogger and swallowed here, so the outer catch does
                    // not receive the logger's own failure.
                    CrashTracker.handleThrowable(InternalEventLogger::class.java, e)
                }
            }
        } catch (e: Throwable) {
            CrashTracker.handleThrowable(PurchaseEventHelper::class.java, e)
        }
    }
}
