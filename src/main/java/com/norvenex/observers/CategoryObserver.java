/*
 * Broadcasts a no-argument category-update signal through one lazily created shared instance;
 * categoryUpdated calls onCategoryUpdate on every listener registered at the moment the loop
 * starts.
 */
package com.norvenex.observers;

public class CategoryObserver extends BaseObserver<CategoryObserver.CallBack> {

    private static CategoryObserver INSTANCE;

    public static CategoryObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (CategoryObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CategoryObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void categoryUpdated() {
        for (CallBack callback : listeners) {
            callback.onCategoryUpdate();
        }
    }

    public interface CallBack {
        void onCategoryUpdate();
    }

}
