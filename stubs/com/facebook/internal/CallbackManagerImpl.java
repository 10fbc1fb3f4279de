/*
 * Stand-in for the Facebook SDK: keeps the login callback that LoginManager registers.
 */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
    /** What LoginManager registers: it is handed each activity result. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private Callback loginCallback;

    public void registerCallback(Callback callback) {
        this.loginCallback = callback;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return loginCallback != null && loginCallback.onActivityResult(resultCode, data);
    }
}
