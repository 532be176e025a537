/*
 * Single shared observer for hold-sync updates; updateHoldSync passes its deleteHoldData flag
 * unchanged to onHoldSyncUpdate on each registered listener, leaving what the flag means to the
 * listener.
 */
package com.norvenex.observers;

public class HoldSyncObserver extends BaseObserver<HoldSyncObserver.HoldSyncCallBack> {
    private static HoldSyncObserver INSTANCE;

    public static HoldSyncObserver getHoldSyncObserver() {
        if (INSTANCE == null) {
            synchronized (KOTObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HoldSyncObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateHoldSync(boolean deleteHoldData) {
        for (HoldSyncCallBack callback : listeners) {
            callback.onHoldSyncUpdate(deleteHoldData);
        }
    }

    public interface HoldSyncCallBack {
        void onHoldSyncUpdate(boolean deleteHoldData);
    }
}
