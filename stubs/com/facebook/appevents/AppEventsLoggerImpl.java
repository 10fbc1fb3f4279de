/*
 * Stand-in for the Facebook app events SDK: it records that the app was activated, and sends
 * nothing anywhere.
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLoggerImpl {
    public static void activateApp(Application application, String applicationId) {
        Log.i("AppEvents", "activateApp " + application.getPackageName());
    }
}
