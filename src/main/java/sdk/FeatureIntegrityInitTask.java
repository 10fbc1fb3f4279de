/*
 * Turns on feature integrity unless CrashTracker already tracks Logger2 or FeatureIntegrity. It
 * then reads the sample flag from the app's "FBSDKFeatureIntegritySample" gatekeeper, defaulting
 * to false. The inner catch records failures against FeatureIntegrity and the outer one against
 * Logger2.
 */
package sdk;

import com.facebook.internal.FetchedAppGateKeepersManager;

import crash.CrashTracker;

import integrity.FeatureIntegrity;

import unnamed.SdkEnvironment;

public final class FeatureIntegrityInitTask implements Runnable {
    public FeatureIntegrityInitTask() {
    }

    @Override
    public void run() {
        if (CrashTracker.isTracked(Logger2.class)) {
            return;
        }
        try {
            if (CrashTracker.isTracked(FeatureIntegrity.class)) {
                return;
            }
            try {
                // enabled is set before the lookup, so if the lookup throws, enabled stays true
                // and sampleEnabled keeps its previous value.
                FeatureIntegrity.enabled = true;
                FeatureIntegrity.sampleEnabled = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", SdkEnvironment.getApplicationId(), false);
            } catch (Throwable th) {
                CrashTracker.recordCrash(FeatureIntegrity.class, th);
            }
        } catch (Throwable th) {
            CrashTracker.recordCrash(Logger2.class, th);
        }
    }
}
