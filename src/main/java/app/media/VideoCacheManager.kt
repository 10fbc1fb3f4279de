/*
 * Bundles the context, client error controller, network controller and disk cache helper that the
 * video coroutines read, and serves as a coroutine scope by delegating to the given scope.
 */
package app.media

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope
import analytics.ClientErrorController
import network.NetworkController
import app.preload.DiskLruCacheHelper

internal class VideoCacheManager(
    val context: Context,
    val clientErrorController: ClientErrorController,
    val networkRequestController: NetworkController,
    val assetManager: DiskLruCacheHelper,
    scope: ContextScope
) : CoroutineScope by scope
