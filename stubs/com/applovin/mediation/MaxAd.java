/*
 * Stand-in for the AppLovin MAX SDK: an ad that was loaded. The stand-in's ads are banners of the
 * AppLovin network, loaded at once, that earn nothing unless a full-screen ad says otherwise.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    default MaxAdFormat getFormat() {
        return MaxAdFormat.BANNER;
    }

    default double getRevenue() {
        return 0.0;
    }

    default String getNetworkName() {
        return "AppLovin";
    }

    default MaxAdWaterfallInfo getWaterfall() {
        return () -> 0L;
    }
}
