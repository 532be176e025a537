/*
 * Shared observer for dual-display image changes: callers obtain the single lazy instance,
 * register DualDisplayImageCallBack implementations, then updateDualDisplayImage fires
 * onDualDisplayImageUpdate on each of them.
 */
package com.norvenex.observers;

public class DualDisplayImageObserver extends BaseObserver<DualDisplayImageObserver.DualDisplayImageCallBack> {

    private static DualDisplayImageObserver INSTANCE;

    /**
     * Later calls return the same object, so listeners registered anywhere receive updates fired
     * from anywhere.
     */
    public static DualDisplayImageObserver getDualDisplayImageObserver() {
        if (INSTANCE == null) {
            synchronized (DualDisplayImageObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DualDisplayImageObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateDualDisplayImage(String imagePath) {
        for (DualDisplayImageCallBack callback : listeners) {
            callback.onDualDisplayImageUpdate();
        }
    }

    public interface DualDisplayImageCallBack {
        void onDualDisplayImageUpdate();
    }
}
