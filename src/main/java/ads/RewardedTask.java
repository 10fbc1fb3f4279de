/*
 * Runnable that defers a call chosen by type. Type 0 passes a RewardedCallback target and a
 * Rewarded argument to x4_2.b. Any other value passes a MobileFuseThumbnailAd and a Position to
 * MobileFuseThumbnailAd.c.
 */
package ads;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.x4_2;
import com.mobilefuse.sdk.MobileFuseThumbnailAd;

public final class RewardedTask implements Runnable{
    // Selects which call run() makes
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here; objects that don't match type fail with ClassCastException only
     * once run() executes.
     */
    public RewardedTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                x4_2.b((RewardedCallback) target, (Rewarded) argument);
                break;
            default:
                MobileFuseThumbnailAd.c((MobileFuseThumbnailAd) target, (MobileFuseThumbnailAd.Position) argument);
                break;
        }
    }
}
