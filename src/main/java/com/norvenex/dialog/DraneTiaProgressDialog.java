/*
 * Shows a non-cancelable themed progress dialog that inflates its own layout in onCreate and puts
 * the constructor's message in the text view only when it is non-null and non-empty, so an empty
 * message keeps the layout's default text.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dranetia.NCPOS.R;

public class DraneTiaProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView text;
    private Context context;
    private String message;

    public DraneTiaProgressDialog(Context context, String message) {
        super(context, R.style.DraneTiaProgressDialogTheme);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.sales_play_progress_dialog_layout, null);
        setContentView(mView);
        progressBar = findViewById(R.id.progressBar);
        // The text view's id comes from the com.hbb20 R class rather than this app's R, so the
        // inflated layout must hold a view with that id.
        text = findViewById(com.hbb20.R.id.text);
        progressBar.setIndeterminate(false);
        if (message != null && !message.isEmpty()) {
            text.setText(message);
        }
        // Back key and outside touches cannot close it, so every caller must call dismiss itself.
        setCancelable(false);
    }
}
