/*
 * Removes app events whose names the fetched app settings mark as deprecated.
 * loadDeprecatedEventConfig parses the restrictiveDataSetting JSON into the shared
 * deprecatedEvents set and the deprecatedConfigs list. filterDeprecatedEvents then deletes
 * matching events from the caller's list in place, but only while enabled is true. Both methods
 * return at once when CrashTracker already tracks this object, and hand caught Throwables to
 * CrashTracker.recordCrash.
 */
package events

import androidx.annotation.RestrictTo
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crash.CrashTracker
import org.json.JSONObject
import unnamed.SdkContext

/**
 * This class is used for loading configuration and filtering out deprecated events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEvents {
    /**
     * Filtering does nothing until this is set to true. Loading the config does not check it.
     */
    var enabled = false

    private val deprecatedConfigs: ArrayList<DeprecatedEventConfig> = arrayListOf()
    private val deprecatedEvents: HashSet<String> = hashSetOf()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashTracker.isTracked(DeprecatedEvents::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // The iterator's remove deletes items during the walk without the
            // ConcurrentModificationException that a for-loop calling events.remove would raise.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEvents.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashTracker.recordCrash(DeprecatedEvents::class.java, e)
        }
    }

    /**
     * Synchronized so that two loads cannot clear and refill deprecatedConfigs at the same time.
     */
    @Synchronized
    fun loadDeprecatedEventConfig() {
        if (CrashTracker.isTracked(this)) {
            return
        }

        try {
            val settings = FetchedAppSettingsManager
                    .queryAppSettings(SdkContext.Settings.getApplicationId(), false)
                    ?: return
            val settingsJson = settings.restrictiveDataSetting
            if (settingsJson != null && settingsJson.isNotEmpty()) {
                val configJson = JSONObject(settingsJson)
                deprecatedConfigs.clear()
                for (key in configJson.keys()) {
                    val config = configJson.getJSONObject(key) ?: continue

                    // parse deprecated events
                    if (config.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                        continue
                    }

                    // parse deprecated parameters
                    val deprecatedParam = config.optJSONArray("deprecated_param")
                    val deprecatedEventConfig = DeprecatedEventConfig(
                            eventName = key,
                            deprecatedParams = arrayListOf())
                    // Without a deprecated_param array, the config keeps its empty list.
                    if (deprecatedParam != null) {
                        deprecatedEventConfig.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParam)
                    }
                    deprecatedConfigs.add(deprecatedEventConfig)
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (e: Throwable) {
            // Exceptions were swallowed by the catch above, so only Errors and other Throwables
            // that are not Exceptions reach this recording.
            CrashTracker.recordCrash(this, e)
        }
    }

    private class DeprecatedEventConfig(
        val eventName: String,
        var deprecatedParams: List<String>
    )
}
