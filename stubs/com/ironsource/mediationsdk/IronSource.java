/*
 * Stand-in for the ironSource SDK: it only tracks whether the hosting activity is resumed.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private static boolean resumed;

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }
}
