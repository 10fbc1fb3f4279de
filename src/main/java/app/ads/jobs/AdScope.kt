/*
 * Carries the same collaborators as AdDependencies, but the listener and UI components are
 * non-null.
 */
package app.ads.jobs

import app.adcache.Question
import app.adcache.UiComponents
import app.media.ImageCacheManager
import app.platform.DeviceInfoProvider
import app.platform.PreloadedVastData
import app.presentation.ActivityResultListener
import kotlinx.coroutines.CoroutineScope

class AdScope(
    val activityResultListener: ActivityResultListener,
    val imageCacheManager: ImageCacheManager,
    val platformData: DeviceInfoProvider,
    val preloadedVastData: PreloadedVastData,
    val uiComponents: UiComponents,
    val requiredInformation: List<Question>,
    val scope: CoroutineScope
) : CoroutineScope by scope
