/*
 * Stand-in for the AppLovin MAX SDK: loads native ads of one unit at once into the view given
 * (or a new one); an empty unit id fails.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener, returns doing nothing; otherwise reports at once on the calling thread
     * and renders no content into the view, unlike the SDK's asynchronous load.
     */
    public void loadAd(MaxNativeAdView view) {
        if (listener == null) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                @Override
                public int getCode() {
                    return -5001;
                }

                @Override
                public String getMessage() {
                    return "No ad unit id";
                }
            });
            return;
        }
        MaxNativeAdView target = view != null ? view : new MaxNativeAdView(context);
        listener.onNativeAdLoaded(target, new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.NATIVE;
            }
        });
    }
}
