/*
 * Stand-in for the Branch deep-link SDK. It asks no server: a session started with the link that
 * opened the app takes that link's query parameters as the referring parameters and hands them to
 * the callback.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private static boolean logging;
    private JSONObject latestReferringParams = new JSONObject();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static void enableLogging() {
        logging = true;
    }

    /**
     * The context is ignored in this stub, whereas the Branch SDK uses it to read the app's Branch
     * key and set itself up.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            JSONObject params = new JSONObject();
            if (data != null && data.isHierarchical()) {
                for (String name : data.getQueryParameterNames()) {
                    try {
                        params.put(name, data.getQueryParameter(name));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            getInstance().latestReferringParams = params;
            if (logging) {
                Log.i("Branch", "session " + params);
            }
            // The callback always gets a null error in this stub, whereas the Branch SDK passes a
            // BranchError when a session cannot be started.
            if (callback != null) {
                callback.onInitFinished(params, null);
            }
        }
    }
}
