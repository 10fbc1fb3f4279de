/*
 * Bundles what an ad job needs: the result listener, image cache, device info, preloaded VAST
 * data, UI components, required questions and a coroutine scope. The listener and UI components
 * may be null here, unlike in AdScope.
 */
package app.ads.jobs

import app.adcache.Question
import app.adcache.UiComponents
import app.media.ImageCacheManager
import app.platform.DeviceInfoProvider
import app.platform.PreloadedVastData
import app.presentation.ActivityResultListener
import kotlinx.coroutines.CoroutineScope

class AdDependencies(
    val activityResultListener: ActivityResultListener?,
    val imageCacheManager: ImageCacheManager,
    val platformData: DeviceInfoProvider,
    val preloadedVastData: PreloadedVastData,
    val uiComponents: UiComponents?,
    val requiredInformation: List<Question>,
    val scope: CoroutineScope
)
