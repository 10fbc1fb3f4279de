/*
 * Base for rewarded ad sources: load, show and destroy, plus a settable event callback.
 */
package ads.applovin

import android.app.Activity

abstract class RewardedAdProvider {
    var listener: RewardedAdCallback2? = null

    abstract fun loadAd(activity: Activity)

    abstract fun showAd()

    abstract fun destroy()
}
