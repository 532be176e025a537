/*
 * Shared observer for a KOT update signal; updateKOT calls onKOTUpdate on each registered
 * listener, synchronously and in registration order.
 */
package com.norvenex.observers;

public class KOTObserver extends BaseObserver<KOTObserver.KOTObserverCallBack> {

    private static KOTObserver INSTANCE;

    public static KOTObserver getKotObserver() {
        if (INSTANCE == null) {
            synchronized (KOTObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new KOTObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateKOT() {
        for (KOTObserverCallBack callback : listeners) {
            callback.onKOTUpdate();
        }
    }

    public interface KOTObserverCallBack {
        void onKOTUpdate();
    }
}
