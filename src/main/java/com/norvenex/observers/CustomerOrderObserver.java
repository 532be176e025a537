/*
 * Lazily created shared observer through which callers signal a customer-order update;
 * updateCustomerOrder invokes onCustomerOrderUpdate on each listener registered with it, passing
 * nothing.
 */
package com.norvenex.observers;

public class CustomerOrderObserver extends BaseObserver<CustomerOrderObserver.CustomerOrderCallBack> {

    private static CustomerOrderObserver INSTANCE;

    public static CustomerOrderObserver getCustomerOrderObserver() {
        if (INSTANCE == null) {
            synchronized (CustomerOrderObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CustomerOrderObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * With no listeners registered the call just returns.
     */
    public void updateCustomerOrder() {
        for (CustomerOrderCallBack callback : listeners) {
            callback.onCustomerOrderUpdate();
        }
    }

    public interface CustomerOrderCallBack {
        void onCustomerOrderUpdate();
    }
}
