/*
 * Process-wide holder for a receipt chosen for deletion, together with the reason and the
 * approving user, shared by every caller of getInstance.
 */
package com.norvenex.models;

import android.util.Log;

public class DeleteReceiptSingleton {
    private static final String TAG = "DeleteReceiptSingleton";
    private static DeleteReceiptSingleton INSTANCE;
    private Receipt1 receipt;
    private String deletedReason = "";
    private String deleteRequestApprovedUser;

    private DeleteReceiptSingleton() {
    }

    /**
     * Checks before and inside the class lock so that only one instance is made if threads race,
     * while later calls skip the lock.
     */
    public static DeleteReceiptSingleton getInstance() {
        if (INSTANCE == null) {
            synchronized (DeleteReceiptSingleton.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeleteReceiptSingleton();
                }
            }
        }
        return INSTANCE;
    }

    public void setReceipt(Receipt1 receipt) {
        this.receipt = receipt;
        Log.d(TAG, "setReceipt: " + receipt);
    }

    /**
     * Falls back to a new empty Receipt1 without storing it, so each call while unset returns a
     * different object and edits made to it are lost.
     */
    public Receipt1 getReceipt() {
        return receipt != null ? receipt : new Receipt1();
    }

    public void setDeletedReason(String deletedReason) {
        this.deletedReason = deletedReason;
    }

    public String getDeletedReason() {
        return deletedReason;
    }

    public void setDeleteRequestApprovedUser(String deleteRequestApprovedUser) {
        this.deleteRequestApprovedUser = deleteRequestApprovedUser;
    }

    public String getDeleteRequestApprovedUser() {
        return deleteRequestApprovedUser;
    }
}
