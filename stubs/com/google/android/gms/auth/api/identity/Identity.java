/*
 * Stand-in for Google Identity Services (One Tap sign-in). No Google account or server is reached:
 * the client signs in one test account on the device and hands back its ID token.
 */
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient(activity);
    }
}
