/*
 * Stand-in for the AppLovin MAX SDK: callbacks of a banner (MaxAdView).
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
