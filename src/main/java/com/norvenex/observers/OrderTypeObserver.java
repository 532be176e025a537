/*
 * Shared observer that signals order-type changes; updateOrderTypes calls onOrderTypeUpdate once
 * per registered listener, and a listener registered twice is still called once because the set
 * keeps one copy.
 */
package com.norvenex.observers;

public class OrderTypeObserver extends BaseObserver<OrderTypeObserver.OrderTypeObserverCallBack> {

    private static OrderTypeObserver INSTANCE;

    public static OrderTypeObserver getOrderTypeObserver() {
        if (INSTANCE == null) {
            synchronized (OrderTypeObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OrderTypeObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateOrderTypes() {
        for (OrderTypeObserverCallBack callback : listeners) {
            callback.onOrderTypeUpdate();
        }
    }

    public interface OrderTypeObserverCallBack {
        void onOrderTypeUpdate();
    }

}
