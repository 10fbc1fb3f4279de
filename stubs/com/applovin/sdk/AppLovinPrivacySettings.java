/*
 * Stand-in for the AppLovin MAX SDK: the user's consent, kept in memory.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static Boolean userConsent;

    public static boolean hasUserConsent(Context context) {
        return userConsent != null && userConsent;
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        userConsent = consent;
    }

    public static boolean isUserConsentSet(Context context) {
        return userConsent != null;
    }
}
