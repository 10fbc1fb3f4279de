/*
 * Stand-in for Google Identity Services (One Tap sign-in). beginSignIn hands back a pending intent
 * for the account chooser that carries the test account's credential; the app launches it and
 * reads the credential from the intent the chooser returns (the same intent, picked).
 */
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class SignInClient {
    /** The action of the stand-in account chooser. */
    public static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.auth.api.identity.CHOOSE_ACCOUNT";
    static final String EXTRA_ID = "id";
    static final String EXTRA_DISPLAY_NAME = "displayName";
    static final String EXTRA_ID_TOKEN = "googleIdToken";

    /** The one account signed in on the device. */
    public static final String TEST_ACCOUNT_SUBJECT = "104729350116482001337";
    public static final String TEST_ACCOUNT_EMAIL = "rush.player@example.com";
    public static final String TEST_ACCOUNT_NAME = "Rush Player";

    private final Activity activity;
    private boolean signedOut;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * The task here is already finished when it is returned. Failures are IllegalArgumentException
     * rather than the library's ApiException. filterByAuthorizedAccounts and auto-select are
     * ignored.
     */
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.getGoogleIdTokenRequestOptions();
        if (options == null || !options.isSupported() || options.getServerClientId() == null) {
            return Task.forException(new IllegalArgumentException("16: no ID token requested"));
        }
        Intent chooser = new Intent(ACTION_CHOOSE_ACCOUNT)
                .putExtra(EXTRA_ID, TEST_ACCOUNT_EMAIL)
                .putExtra(EXTRA_DISPLAY_NAME, TEST_ACCOUNT_NAME)
                .putExtra(EXTRA_ID_TOKEN, idToken(options.getServerClientId()));
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, chooser,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        signedOut = false;
        return Task.forResult(new BeginSignInResult(pendingIntent));
    }

    /**
     * This throws the unchecked IllegalStateException, where the library throws a checked
     * ApiException.
     */
    public SignInCredential getSignInCredentialFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            throw new IllegalStateException("16: the sign-in was cancelled");
        }
        return new SignInCredential(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_ID_TOKEN));
    }

    /**
     * Only a flag is set here.
     */
    public Task<Void> signOut() {
        signedOut = true;
        return Task.forResult(null);
    }

    /**
     * The library's client has no such method.
     */
    public boolean isSignedOut() {
        return signedOut;
    }

    /** An ID token (JWT) for the test account, issued for the app's server client id. */
    private static String idToken(String audience) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject().put("alg", "RS256").put("kid", "standin").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("azp", audience)
                    .put("sub", TEST_ACCOUNT_SUBJECT)
                    .put("email", TEST_ACCOUNT_EMAIL)
                    .put("email_verified", true)
                    .put("name", TEST_ACCOUNT_NAME)
                    .put("iat", now)
                    .put("exp", now + 3600);
            // The third part is fixed text and not an RS256 signature, so only a verifier that
            // skips signature checks accepts this token.
            return part(header.toString()) + "." + part(payload.toString()) + "." + part("standin-signature");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
