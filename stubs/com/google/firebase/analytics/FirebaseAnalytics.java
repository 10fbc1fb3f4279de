/*
 * Stand-in for Firebase Analytics: events are kept in memory (nothing is sent).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Params are dropped and only the event name is kept.
        events.add(name);
    }

    public List<String> getEvents() {
        return events;
    }
}
