/*
 * Lifecycle callback that keeps the most recently created, started or resumed activity in a public
 * field for other code to read.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

class CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Created, started and resumed all overwrite the field, so an activity coming forward
        // replaces the previous one.
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
