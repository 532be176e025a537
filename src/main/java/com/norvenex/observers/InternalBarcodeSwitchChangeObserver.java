/*
 * Lazily created shared observer that signals a change of the internal barcode switch;
 * stateUpdated calls onInternalBarcodeSwitchStateChange on each listener without passing the new
 * state, so listeners learn only that it changed.
 */
package com.norvenex.observers;

public class InternalBarcodeSwitchChangeObserver  extends BaseObserver<InternalBarcodeSwitchChangeObserver.CallBack>{
    private static InternalBarcodeSwitchChangeObserver INSTANCE;

    public static InternalBarcodeSwitchChangeObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (InternalBarcodeSwitchChangeObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InternalBarcodeSwitchChangeObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void stateUpdated() {
        for (CallBack callback : listeners) {
            callback.onInternalBarcodeSwitchStateChange();
        }
    }

    public interface CallBack {
        void onInternalBarcodeSwitchStateChange();
    }
}
