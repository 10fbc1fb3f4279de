/*
 * Each time the activity reaches RESUMED, registers the manager's lifecycle observer on the
 * process lifecycle; collect suspends until the activity is destroyed.
 */
package app.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ManagerLifecycleCollector(private val manager: DailyRewardsManager) {
    suspend fun collect() {
        manager.activityContext.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager.lifecycleObserver)
        }
    }
}
