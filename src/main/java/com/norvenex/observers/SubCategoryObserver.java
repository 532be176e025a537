/*
 * Shared observer that signals a sub-category update; updateSubCategory calls onSubCategoryUpdate
 * on each listener registered when the loop begins, since the set iterates a snapshot.
 */
package com.norvenex.observers;

public class SubCategoryObserver extends BaseObserver<SubCategoryObserver.CallBack> {
    private static SubCategoryObserver INSTANCE;

    public static SubCategoryObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (SubCategoryObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SubCategoryObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void updateSubCategory() {
        for (CallBack callback : listeners) {
            callback.onSubCategoryUpdate();
        }
    }

    public interface CallBack {
        void onSubCategoryUpdate();
    }
}
