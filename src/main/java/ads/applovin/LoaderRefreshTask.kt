package ads.applovin

/**
 * Tops the loader's pool up again (run by DelayedTaskScheduler) while the loader is active.
 */
class LoaderRefreshTask(private val loader: NativeAdLoader) : Runnable {
    override fun run() {
        if (loader.active) {
            loader.loadAds()
        }
    }
}
