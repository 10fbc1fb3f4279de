/*
 * Stand-in for Firebase Cloud Messaging's service. No Firebase server pushes anything: whoever
 * holds the service (a test, the start) hands it messages and tokens through the two callbacks.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A message the app receives while it runs. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new registration token of this installation. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
