/*
 * Shared observer that reports a permission result to its listeners, each of which must implement
 * both a granted and a denied handler.
 */
package com.norvenex.observers;

public class PermissionObserver extends BaseObserver<PermissionObserver.PermissionObserverCallBack> {

    private static PermissionObserver INSTANCE;

    public static PermissionObserver getPermissionObserver() {
        if (INSTANCE == null) {
            synchronized (PermissionObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PermissionObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updatePermission(boolean isGranted) {
        for (PermissionObserverCallBack callback : listeners) {
            // The flag selects the handler per listener: with false, every listener gets
            // permissionDenied and none gets permissionGranted.
            if (isGranted) {
                callback.permissionGranted();
            } else {
                callback.permissionDenied();
            }
        }
    }

    public interface PermissionObserverCallBack {
        void permissionGranted();

        void permissionDenied();
    }
}
