/*
 * Stand-in for the AppLovin MAX SDK: what the SDK learned when it started. The consent dialog
 * does not apply unless a test sets another state.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    private ConsentDialogState consentDialogState = ConsentDialogState.DOES_NOT_APPLY;

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }

    public void setConsentDialogState(ConsentDialogState state) {
        consentDialogState = state;
    }

    public String getCountryCode() {
        return "US";
    }
}
