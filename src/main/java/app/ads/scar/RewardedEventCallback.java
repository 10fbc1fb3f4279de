/*
 * Rewarded ad callback with no overrides, passed when the rewarded loader shows.
 */
package app.ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class RewardedEventCallback extends RewardedAdCallback {
    public RewardedEventCallback() {
    }
}
