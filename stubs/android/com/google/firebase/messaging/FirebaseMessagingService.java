// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the host runner (StartApp) delivers to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Called for each push message (StartApp's push step).
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when the device gets its push token (StartApp, at the start).
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
