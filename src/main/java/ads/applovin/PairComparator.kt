package ads.applovin

import android.util.Pair
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Orders ready native ads by priority, then keeps distinct views of one priority apart.
 */
class PairComparator : Comparator<Pair<AdPriority, MaxNativeAdView>> {
    override fun compare(a: Pair<AdPriority, MaxNativeAdView>, b: Pair<AdPriority, MaxNativeAdView>): Int {
        val byPriority = a.first.compareTo(b.first)
        if (byPriority != 0) return byPriority
        return System.identityHashCode(a.second).compareTo(System.identityHashCode(b.second))
    }
}
