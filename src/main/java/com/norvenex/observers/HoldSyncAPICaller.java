/*
 * Shared observer that asks listeners to run an invoice download; callInvoiceDownload invokes each
 * registered callback's method of the same name once, synchronously on the calling thread.
 */
package com.norvenex.observers;

public class HoldSyncAPICaller extends BaseObserver<HoldSyncAPICaller.HoldSyncAPICallerCallBack> {
    private static HoldSyncAPICaller INSTANCE;

    public static HoldSyncAPICaller getHoldSyncAPICaller(){
        if (INSTANCE == null){
            synchronized (HoldSyncAPICaller.class){
                if (INSTANCE == null) {
                    INSTANCE = new HoldSyncAPICaller();
                }
            }
        }
        return INSTANCE;
    }

    public void callInvoiceDownload() {
        for (HoldSyncAPICallerCallBack callback : listeners) {
            callback.callInvoiceDownload();
        }
    }

    public interface HoldSyncAPICallerCallBack {
        void callInvoiceDownload();
    }

}
