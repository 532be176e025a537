/*
 * Shared observer that names a changed feature to its listeners; updateFeature passes the given
 * featureName, unchanged and possibly null, to onFeatureUpdate of each registered callback.
 */
package com.norvenex.observers;

public class FeatureObserver extends BaseObserver<FeatureObserver.FeatureObserverCallBack> {

    private static FeatureObserver INSTANCE;

    public static FeatureObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (FeatureObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FeatureObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Every listener is called for every feature, so listeners filter on the name themselves.
     */
    public void updateFeature(String featureName) {
        for (FeatureObserverCallBack callback : listeners) {
            callback.onFeatureUpdate(featureName);
        }
    }

    public interface FeatureObserverCallBack {
        void onFeatureUpdate(String featureName);
    }
}
