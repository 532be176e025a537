/*
 * Holds at most one callback for a non-backup-data update and invokes it on request; unlike the
 * BaseObserver subclasses, setting a callback replaces the previous one rather than adding to it.
 */
package com.norvenex.observers;

import java.util.ArrayList;

public class ShowAvailableNonBackupDataObserver {
    private static ShowAvailableNonBackupDataObserver INSTANCE;

    private ArrayList<ShowAvailableNonBackupDataCallBack> showAvailableNonBackupDataCallBackList;
    private ShowAvailableNonBackupDataCallBack showAvailableNonBackupDataCallBack;

    /**
     * Public, so an object made here is separate from the shared instance and does not see its
     * callback.
     */
    public ShowAvailableNonBackupDataObserver() {
        showAvailableNonBackupDataCallBackList = new ArrayList<>();
    }

    public static ShowAvailableNonBackupDataObserver getShowAvailableNonBackupDataObserver() {
        if (INSTANCE == null) {
            synchronized (ShowAvailableNonBackupDataObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShowAvailableNonBackupDataObserver();
                }
            }
        }
        return INSTANCE;
    }

    public void setShowAvailableNonBackupDataCallBack(ShowAvailableNonBackupDataCallBack showAvailableNonBackupDataCallBack) {
        this.showAvailableNonBackupDataCallBack = showAvailableNonBackupDataCallBack;
    }

    /**
     * Returns without doing anything until a callback is set, or after it is set back to null.
     */
    public void updateShowAvailableNonBackupDataCallBack() {
        if (showAvailableNonBackupDataCallBack != null) {
            showAvailableNonBackupDataCallBack.onNonBackupDataUpdate();
        }
    }

    public interface ShowAvailableNonBackupDataCallBack {
        void onNonBackupDataUpdate();
    }
}
