/*
 * Stand-in for the AppLovin MAX SDK: an ad that was loaded.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
