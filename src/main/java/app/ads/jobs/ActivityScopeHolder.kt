/*
 * Bundles a result listener, UI components and a coroutine scope, and acts as that scope itself by
 * forwarding its coroutine context, so its launches share the scope's lifecycle.
 */
package app.ads.jobs

import app.adcache.UiComponents
import app.presentation.ActivityResultListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Holds instances belonging to the ad activity scope
 */
internal class ActivityScopeHolder(
    val activityResultListener: ActivityResultListener,
    val uiComponents: UiComponents,
    val scope: CoroutineScope
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
