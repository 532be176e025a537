/*
 * Lazily built single observer whose updateLog calls onLogUpdate on every registered listener;
 * listeners get no data from it and stay held until unregistered.
 */
package com.norvenex.observers;

public class LogObserver extends BaseObserver<LogObserver.LogObserverCallBack> {

    private static LogObserver INSTANCE;

    public static LogObserver getLogObserver() {
        if (INSTANCE == null) {
            synchronized (LogObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateLog() {
        for (LogObserverCallBack callback : listeners) {
            callback.onLogUpdate();
        }
    }

    public interface LogObserverCallBack {
        void onLogUpdate();
    }
}
