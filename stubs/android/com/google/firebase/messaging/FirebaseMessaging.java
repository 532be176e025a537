// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no push service here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * There is no push service to register with, so the task fails and callers keep an empty token.
     */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("Push messaging is not available"));
    }
}
