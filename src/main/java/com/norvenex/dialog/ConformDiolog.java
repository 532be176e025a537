package com.norvenex.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Yes/no confirmation. Title, message and confirm button text are set before show(); the confirm
 * button calls conform() with its text, the cancel button cancle().
 */
public abstract class ConformDiolog extends AlertDialog {

    public ConformDiolog(Activity activity) {
        super(activity);
        setCancelable(false);
        setBtnConformText(activity.getString(android.R.string.ok));
        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (dialog, which) -> cancle());
    }

    public void setMsgBody(String message) {
        setMessage(message);
    }

    public void setBtnConformText(String text) {
        setButton(DialogInterface.BUTTON_POSITIVE, text, (dialog, which) -> conform(text));
    }

    public abstract void conform(String conform);

    public abstract void cancle();
}
