/*
 * Stand-in for the AppLovin MAX SDK: an interstitial. loadAd loads at once (an empty unit id
 * fails); showAd shows a loaded ad: displayed, its revenue paid, hidden.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInAd loaded;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public MaxAdRevenueListener getRevenueListener() {
        return revenueListener;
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
        loaded = new StandInAd(adUnitId, MaxAdFormat.INTERSTITIAL, StandInAd.FULL_SCREEN_REVENUE);
        if (listener != null) {
            listener.onAdLoaded(loaded);
        }
    }

    /**
     * Reports display, a fixed revenue and hiding back to back; nothing appears on screen.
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
            listener.onAdHidden(ad);
        }
    }
}
