/*
 * Stand-in for the AppLovin MAX SDK: the SDK instance of the app. initializeSdk starts it at once
 * (nothing is fetched) and hands the listener the configuration.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private String mediationProvider;
    private String userIdentifier;
    private boolean initialized;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Marks it initialized and calls the listener at once, with nothing fetched, unlike the SDK's
     * asynchronous start.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        INSTANCE.initialized = true;
        if (listener != null) {
            listener.onSdkInitialized(INSTANCE.configuration);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
