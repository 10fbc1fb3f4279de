/*
 * Stand-in for the AppLovin MAX SDK: told the revenue of each ad shown.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
