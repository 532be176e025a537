/*
 * Shared, lazily created observer that relays a customer-download update to its listeners;
 * updateCustomerDownload calls onCustomerUpdate once on each registered listener.
 */
package com.norvenex.observers;

public class CustomerDownloadObserver extends BaseObserver<CustomerDownloadObserver.CustomerDownloadCallBack> {

    private static CustomerDownloadObserver INSTANCE;

    public static CustomerDownloadObserver getCustomerDownloadObserver() {
        // The inner re-check under the lock stops two threads that both saw null from each
        // creating an instance.
        if (INSTANCE == null) {
            synchronized (CustomerDownloadObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CustomerDownloadObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateCustomerDownload() {
        for (CustomerDownloadCallBack callback : listeners) {
            callback.onCustomerUpdate();
        }
    }

    public interface CustomerDownloadCallBack {
        void onCustomerUpdate();
    }
}
