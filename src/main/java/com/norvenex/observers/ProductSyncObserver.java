/*
 * Shared observer carrying two separate product events, a sync and a delete; updateProducts and
 * deleteProducts each loop over the same listener set, so every listener implements and receives
 * both.
 */
package com.norvenex.observers;

public class ProductSyncObserver extends BaseObserver<ProductSyncObserver.ProductSyncObserverCallBack> {

    private static ProductSyncObserver INSTANCE;

    public static ProductSyncObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (ProductSyncObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProductSyncObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateProducts() {
        for (ProductSyncObserverCallBack callback : listeners) {
            callback.onProductSync();
        }
    }

    /**
     * Fires only onProductDelete; it does not also trigger onProductSync.
     */
    public void deleteProducts() {
        for (ProductSyncObserverCallBack callback : listeners) {
            callback.onProductDelete();
        }
    }

    public interface ProductSyncObserverCallBack {
        void onProductSync();
        void onProductDelete();
    }
}
