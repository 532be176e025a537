/*
 * Builds, but does not show, a progress AlertDialog that displays a message. The caller sets
 * whether it can be cancelled and whether the back key may close it. Touching outside never closes
 * it. An optional listener gets the dialog and both flags before it is returned, so the caller can
 * adjust it before calling show.
 */
package com.norvenex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import dranetia.shreyans.databinding.DialogProcessProgressBinding;

public class ProcessProgressDialog {

    public static Dialog createDialog(Context context, String message, boolean cancelable, boolean isBackPreKey, OnSetListener onSetListener) {
        DialogProcessProgressBinding binding = DialogProcessProgressBinding.inflate(LayoutInflater.from(context));
        binding.progressMessage.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(cancelable);

        AlertDialog dialog = builder.create();

        if (!isBackPreKey) {
            // Back key events with a repeat count of zero are consumed, so a single back press
            // cannot cancel the dialog even when it is cancelable. Other keys pass on to default
            // handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        }

        dialog.setCanceledOnTouchOutside(false);

        // The listener is optional, and a null one is skipped.
        if (onSetListener != null) {
            onSetListener.onSetListener(dialog, cancelable, isBackPreKey);
        }

        return dialog;
    }

    public interface OnSetListener {
        void onSetListener(Dialog dialog, boolean cancelable, boolean isBackPreKey);
    }

}
