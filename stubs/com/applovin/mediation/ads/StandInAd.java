/*
 * Stand-in for the AppLovin MAX SDK: the ad a stand-in ad object loads. A full-screen ad earns a
 * fixed small revenue when shown.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

final class StandInAd implements MaxAd {
    static final double FULL_SCREEN_REVENUE = 0.0125;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final double revenue;

    StandInAd(String adUnitId, MaxAdFormat format, double revenue) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.revenue = revenue;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
