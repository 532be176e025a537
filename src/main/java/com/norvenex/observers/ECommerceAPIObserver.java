/*
 * Shared observer used to ask listeners to start an e-commerce download; callECommerceDownload
 * relays the request to each registered callback's method of the same name, with nothing returned.
 */
package com.norvenex.observers;

public class ECommerceAPIObserver extends BaseObserver<ECommerceAPIObserver.ECommerceAPICallerCallBack> {

    private static ECommerceAPIObserver INSTANCE;

    public static ECommerceAPIObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (ECommerceAPIObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ECommerceAPIObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * An exception thrown by one callback ends the loop before later listeners run.
     */
    public void callECommerceDownload() {
        for (ECommerceAPICallerCallBack callback : listeners) {
            callback.callECommerceDownload();
        }
    }

    public interface ECommerceAPICallerCallBack {
        public void callECommerceDownload();
    }

}
