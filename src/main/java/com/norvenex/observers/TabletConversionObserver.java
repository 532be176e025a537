/*
 * Lazily created shared observer that asks listeners to convert to tablet ordering;
 * convertToTabOrdering passes its tabNO value unchanged to onTabletConversion of each registered
 * callback.
 */
package com.norvenex.observers;

public class TabletConversionObserver extends BaseObserver<TabletConversionObserver.TabletConversionCallBack> {

    private static TabletConversionObserver INSTANCE;

    public static TabletConversionObserver getTabletConversionObserver() {
        if (INSTANCE == null) {
            synchronized (TabletConversionObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TabletConversionObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Every listener gets the same number; no range check is made here.
     */
    public void convertToTabOrdering(int tabNO) {
        for (TabletConversionCallBack callback : listeners) {
            callback.onTabletConversion(tabNO);
        }
    }

    public interface TabletConversionCallBack {
        void onTabletConversion(int tabNO);
    }
}
