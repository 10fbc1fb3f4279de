/*
 * Stand-in for the AppLovin MAX SDK: a rewarded ad, one per ad unit. loadAd loads at once (an
 * empty unit id fails); showAd shows a loaded ad: displayed, its revenue paid, the user rewarded,
 * hidden.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInAd loaded;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    /**
     * Loads at once on the calling thread with no request, unlike the SDK's asynchronous load.
     */
    public void loadAd() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new StandInError(-5001, "No ad unit id"));
            }
            return;
        }
        loaded = new StandInAd(adUnitId, MaxAdFormat.REWARDED, StandInAd.FULL_SCREEN_REVENUE);
        if (listener != null) {
            listener.onAdLoaded(loaded);
        }
    }

    /**
     * Nothing appears on screen; revenue is a fixed amount.
     */
    public void showAd() {
        StandInAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        if (listener != null) {
            // The reward is always one "coins", unlike the SDK, where it comes from the ad served.
            listener.onUserRewarded(ad, new MaxReward() {
                @Override
                public String getLabel() {
                    return "coins";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            listener.onAdHidden(ad);
        }
    }
}
