/*
 * Holds the optional listener and UI components together with a coroutine scope, a smaller subset
 * of AdDependencies.
 */
package app.ads.jobs

import app.adcache.UiComponents
import app.presentation.ActivityResultListener
import kotlinx.coroutines.CoroutineScope

class AdSession(
    val activityResultListener: ActivityResultListener?,
    val uiComponents: UiComponents?,
    val scope: CoroutineScope
)
