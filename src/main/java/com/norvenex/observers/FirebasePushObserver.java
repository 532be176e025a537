/*
 * Lazily created shared observer that forwards a request signal; updateFirebasePushECommerce calls
 * onFirebaseRequest on each registered callback, in registration order.
 */
package com.norvenex.observers;

public class FirebasePushObserver extends BaseObserver<FirebasePushObserver.FirebasePushObserverCallBack> {

    private static FirebasePushObserver INSTANCE;

    /**
     * Checking outside the lock skips locking once the instance exists; the inner check keeps
     * racing threads from building two.
     */
    public static FirebasePushObserver getFirebasePushObserver() {
        if (INSTANCE == null) {
            synchronized (FirebasePushObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FirebasePushObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateFirebasePushECommerce() {
        for (FirebasePushObserverCallBack callback : listeners) {
            callback.onFirebaseRequest();
        }
    }

    public interface FirebasePushObserverCallBack {
        void onFirebaseRequest();
    }
}
