// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no push service here; the
// device's token is made as the service makes one (random, kept for the install, here the process), and the
// host runner (StartApp) hands it and push messages to the app's messaging service as the service does.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
     * The device's push token, the same on every call.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
