package com.norvenex.dialog;

import android.app.Dialog;

/**
 * Told when a dialog opens and when it closes, so dialogs that depend on each other can be
 * refreshed (implemented by DialogConnector, reached through BaseActivity.getDialogConnector()).
 */
public interface DialogsConnectorInterface {

    void addDialog(Dialog dialog);

    void onDialogDismiss(Dialog dialog);
}
