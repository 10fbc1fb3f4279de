/*
 * Stand-in for the AppLovin MAX adapter of ByteDance (Pangle): its log.
 */
package com.applovin.mediation.adapters;

import android.util.Log;

public class ByteDanceMediationAdapter {
    public void log(String message) {
        Log.d("ByteDanceMediationAdapter", message);
    }
}
