/*
 * Loads models cached as JSON in private shared preferences and hands them to Logger2 when they
 * are still fresh. Otherwise it fetches new models, stores them with the current time, and hands
 * those over. The cache is used only when the ModelRequest feature is on, the stored set is
 * non-empty and the timestamp is nonzero and recent.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.FeatureManager;

import crash.CrashTracker;

import org.json.JSONObject;

import unnamed.SdkEnvironment;

public final class ModelStoreTask implements Runnable {
    public ModelStoreTask() {
    }

    @Override
    public void run() {
        if (CrashTracker.isTracked(Logger2.class)) {
            return;
        }
        try {
            SharedPreferences settings = SdkEnvironment.getApplicationContext().getSharedPreferences(
                    "com.facebook.internal.MODEL_STORE",
                    Context.MODE_PRIVATE);
            String modelString = settings.getString("models", null);
            JSONObject models;
            // A missing or empty stored string yields an empty object, whose length 0 skips the
            // cache.
            if (modelString != null && !modelString.isEmpty()) {
                models = new JSONObject(modelString);
            } else {
                models = new JSONObject();
            }

            // 0 means no fetch has been stored, and it also disables the cache.
            long modelTimestamp = settings.getLong("model_request_timestamp", 0);
            boolean modelRequestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);

            boolean cachedModelsAvailable = false;
            if (modelRequestEnabled && models.length() != 0) {
                if (!CrashTracker.isTracked(Logger2.INSTANCE) && modelTimestamp != 0L) {
                    try {
                        // Cached models stay valid for three days
                        cachedModelsAvailable = System.currentTimeMillis() - modelTimestamp < 259200000L;
                    } catch (Throwable th) {
                        CrashTracker.recordCrash(Logger2.INSTANCE, th);
                    }
                }
            }
            // The cache path writes nothing, so expiry counts from the original fetch, not from
            // the last use.
            if (cachedModelsAvailable) {
                Logger2.INSTANCE.addModels(models);
                Logger2.INSTANCE.enableModels();
                return;
            }

            models = Logger2.INSTANCE.fetchModels();
            // A null fetch leaves the old stored models untouched and registers nothing.
            if (models == null) {
                return;
            }

            settings.edit()
                    .putString("models", models.toString())
                    .putLong("model_request_timestamp", System.currentTimeMillis())
                    .apply();
            Logger2.INSTANCE.addModels(models);
            Logger2.INSTANCE.enableModels();
        } catch (Exception e) {
            // Failures while loading models are ignored
        } catch (Throwable th) {
            // Only non-Exception throwables, such as Errors, reach this catch and are recorded.
            CrashTracker.recordCrash(Logger2.class, th);
        }
    }

}
