// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: no push service delivers to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Called for each push message; with no push service nothing calls it.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when the push token changes; with no push service nothing calls it.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
