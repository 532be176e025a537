// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no push service here; the
// device's token is made as the service makes one (random, kept for the install, here the process), and the
// host runner (StartApp) hands it and push messages to the app's messaging service as the service does. A device
// without the push service (StartApp's -Dstart.pushService=off) gets none: asking fails as the service does there.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The device's push token, the same on every call; none without the push service.
     */
    public Task<String> getToken() {
        if ("off".equals(System.getProperty("start.pushService"))) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return Tasks.forResult(token);
    }
}
