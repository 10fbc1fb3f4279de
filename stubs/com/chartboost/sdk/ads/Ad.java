/*
 * Stand-in for the Chartboost SDK: an ad.
 */
package com.chartboost.sdk.ads;

public interface Ad {
}
