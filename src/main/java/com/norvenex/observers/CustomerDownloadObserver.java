package com.norvenex.observers;

public class CustomerDownloadObserver extends BaseObserver<CustomerDownloadObserver.CustomerDownloadCallBack> {

    private CustomerDownloadCallBack customerDownloadCallBack;
    private static CustomerDownloadObserver INSTANCE;

    public static CustomerDownloadObserver getCustomerDownloadObserver() {
        if (INSTANCE == null) {
            synchronized (CustomerDownloadObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CustomerDownloadObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Notifies only the single callback held in this field, not the registered listener set, and
     * does nothing while that field is null.
     */
    public void updateCustomerDownload() {
        if (customerDownloadCallBack != null) {
            customerDownloadCallBack.onCustomerUpdate();
        }
    }

    public interface CustomerDownloadCallBack {
        void onCustomerUpdate();
    }
}
