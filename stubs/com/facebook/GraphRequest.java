/*
 * Stand-in for the Facebook Graph API. No Facebook server is reached: the "me" path answers with
 * the test account that the login stand-in signed in, limited to the fields asked for; other paths
 * answer with no object.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, as the SDK's callbacks run. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = new GraphResponse(this, answer());
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private JSONObject answer() {
        // Only the "me" path with the test account's token builds an object here; any other path
        // or token gives a null object, and no server is asked.
        if (!"me".equals(graphPath) || accessToken == null || !LoginManager.TEST_ACCOUNT_TOKEN.equals(accessToken.getToken())) {
            return null;
        }
        try {
            JSONObject account = new JSONObject()
                    .put("id", LoginManager.TEST_ACCOUNT_ID)
                    .put("email", "rush.player@example.com")
                    .put("first_name", "Rush")
                    .put("last_name", "Player");
            String fields = parameters.getString("fields");
            // Without a fields parameter only the id comes back, whereas the Graph API's default
            // for me also includes the name.
            if (fields == null) {
                return new JSONObject().put("id", account.get("id"));
            }
            JSONObject me = new JSONObject();
            for (String field : fields.split(",")) {
                // An unknown field name is skipped silently here, whereas the Graph API answers
                // with an error for a field that does not exist.
                if (account.has(field.trim())) {
                    me.put(field.trim(), account.get(field.trim()));
                }
            }
            return me;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
