/*
 * Loads and shows a rewarded ad through the base loader's path, passing a load callback when
 * loading and the activity plus an ad callback when showing; showing before loading reports an
 * error.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.scar.common.AdConfig;

public final class RewardedAdLoader extends BaseAdLoader {
    public final RewardedCallbackHolder callbackHolder = new RewardedCallbackHolder();
    /**
     * Runs after the base constructor, so context and adConfig are set; a null config throws a
     * NullPointerException here.
     */
    public final RewardedAd rewardedAd = new RewardedAd(this.context, this.adConfig.getAdUnitId());

    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdConfig adConfig, com.unity3d.scar.adapter.common.d_2 errorHandler) {
        super(context, adConfig, queryInfo, errorHandler);
    }

    @Override
    public final void requestAd(AdRequest adRequest) {
        this.rewardedAd.loadAd(adRequest, this.callbackHolder.getLoadCallback());
    }

    @Override
    public final void show(Activity activity) {
        if (this.rewardedAd.isLoaded()) {
            this.rewardedAd.show(activity, this.callbackHolder.getAdCallback());
        } else {
            this.errorHandler.handleError(com.unity3d.scar.adapter.common.b.a(this.adConfig));
        }
    }
}
