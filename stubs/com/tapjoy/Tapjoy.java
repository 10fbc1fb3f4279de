/*
 * Stand-in for the Tapjoy SDK: it keeps the started activity and the consent value it is given.
 */
package com.tapjoy;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class Tapjoy {
    private static WeakReference<Activity> activity;
    private static String userConsent;

    public static void onActivityStart(Activity a) {
        activity = new WeakReference<>(a);
    }

    public static void onActivityStop(Activity a) {
        if (activity != null && activity.get() == a) {
            activity = null;
        }
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }
}
