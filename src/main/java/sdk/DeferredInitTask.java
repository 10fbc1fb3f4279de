/*
 * Calls FeatureEnabler.enable unless CrashTracker already tracks Logger2, and records any
 * throwable against Logger2 instead of letting it propagate.
 */
package sdk;

import crash.CrashTracker;

import features.FeatureEnabler;

public final class DeferredInitTask implements Runnable {
    public DeferredInitTask() {}

    @Override
    public void run() {
        if (CrashTracker.isTracked(Logger2.class)) {
            return;
        }
        try {
            FeatureEnabler.enable();
        } catch (Throwable th) {
            CrashTracker.recordCrash(Logger2.class, th);
        }
    }
}
