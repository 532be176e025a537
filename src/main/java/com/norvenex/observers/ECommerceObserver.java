/*
 * Single shared observer that signals an e-commerce update; updateECommerce calls
 * onECommerceUpdate on each listener currently registered, and does nothing when none are.
 */
package com.norvenex.observers;

public class ECommerceObserver extends BaseObserver<ECommerceObserver.ECommerceCallBack> {

    private static ECommerceObserver INSTANCE;

    public static ECommerceObserver getECommerceObserver() {
        if (INSTANCE == null) {
            synchronized (KOTObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ECommerceObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateECommerce() {
        for (ECommerceCallBack callback : listeners) {
            callback.onECommerceUpdate();
        }
    }

    public interface ECommerceCallBack {
        void onECommerceUpdate();
    }
}
