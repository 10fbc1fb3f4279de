/*
 * Stand-in for the Chartboost SDK: the ad callback step the app's shared runnable can start.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import kotlin.jvm.internal.Ref;

public class a_2 {
    public static void a(Ad ad, a_2 impl, String location, Ref.ObjectRef<?> result) {
    }
}
