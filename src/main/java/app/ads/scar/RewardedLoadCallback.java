/*
 * Rewarded load callback with no overrides, passed when the rewarded loader loads.
 */
package app.ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public RewardedLoadCallback() {
    }
}
