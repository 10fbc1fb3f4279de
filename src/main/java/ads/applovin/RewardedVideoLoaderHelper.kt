/*
 * Shared state for the rewarded provider chain: the provider list, the listeners, the current
 * index, the retry count and the adReady gate that reloadAd checks.
 */
package ads.applovin

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log

@SuppressLint("StaticFieldLeak")
object RewardedVideoLoaderHelper {

    lateinit var activity: Activity
    val loaders = ArrayList<RewardedAdProvider>()
    val listeners = ArrayList<RewardedAdCallback2>()

    var retryCount = 0
    var currentIndex = 0

    @Volatile
    var initialized = false
    var rewardedLoaded = false

    var adReady = true

    fun notifyAdLoad() {
        adReady = true

        for (callback in listeners) {
            callback.onAdLoad()
        }
    }

    /**
     * Does nothing while adReady is true; otherwise it resets the index to 0 and shows the first
     * provider.
     */
    fun reloadAd() {
        if (adReady) return

        Log.e("RewardedVideoLoaderH", "reloadAd${loaders[currentIndex]} cli: $currentIndex")

        currentIndex = 0
        var i = 0
        val property = loaders[i]
        property.showAd()
    }
}
