/*
 * Stand-in for the AppLovin MAX SDK: how the ad's waterfall went.
 */
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    long getLatencyMillis();
}
