/*
 * Stand-in for the AppLovin MAX SDK: the consent dialog's dismissal callback.
 */
package com.applovin.sdk;

public class AppLovinUserService {
    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
