/*
 * Stand-in for Facebook Login. No Facebook app or server is reached: a login grants the permissions
 * asked for to one test account at once and reports it, on the main thread, to the callback
 * registered on the callback manager.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LoginManager {
    public static final String TEST_ACCOUNT_ID = "10229876543210001";
    public static final String TEST_ACCOUNT_TOKEN = "EAAStandInTestAccountToken";

    private static final LoginManager INSTANCE = new LoginManager();
    private AccessToken currentAccessToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback((resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (currentAccessToken == null) {
                callback.onError(new FacebookException("Login failed"));
            } else {
                callback.onSuccess(new LoginResult(currentAccessToken, currentAccessToken.getPermissions()));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        Set<String> granted = new LinkedHashSet<>(permissions);
        currentAccessToken = new AccessToken(TEST_ACCOUNT_TOKEN, TEST_ACCOUNT_ID, granted);
        new Handler(Looper.getMainLooper()).post(() ->
                callbackManager.onActivityResult(64206, Activity.RESULT_OK, null));
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
