/*
 * Wraps a spinner layout that has a hint label and an error label. It switches the spinner's
 * background tint between a default line color and the error color as errors are shown or cleared.
 * The constructor looks up the three child views once. Later calls only change their text,
 * visibility, left padding and tint.
 */
package com.norvenex.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import dranetia.NCPOS.R;

public class CustomSpinner {
    private Spinner spinner;
    private TextView txtError;
    private TextView txtHint;
    private Context context;
    private int dLineColor;

    /**
     * dLineColor is a color resource id, not a packed color value, because it is resolved through
     * ContextCompat.getColor on each use.
     */
    public CustomSpinner(View layout, Context context, int dLineColor){
        this.context = context;
        this.dLineColor = dLineColor;
        spinner = layout.findViewById(R.id.spinner);
        txtHint = layout.findViewById(R.id.hint);
        txtError = layout.findViewById(R.id.error);
    }

    public Spinner getSpinner() {
        // The default tint is reapplied on every call, so fetching the spinner after setError
        // resets the line color while the error text stays visible.
        ViewCompat.setBackgroundTintList(
                spinner, ColorStateList.valueOf(ContextCompat.getColor(context, dLineColor)));
        return spinner;
    }

    public void setError(String message){
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(message);
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_color)));
        // Copying the spinner's left padding lines the error text up with the spinner's own
        // content.
        int padding = spinner.getPaddingLeft();
        txtError.setPadding(padding, 0, 0, 0);
    }
    public void hideError(){
        txtError.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, dLineColor)));
    }
    public void hideHint(){
        // INVISIBLE keeps the hint's space in the layout, unlike the GONE used for the error
        // label.
        txtHint.setVisibility(View.INVISIBLE);
    }
    public void setHintVisibility(int visibility){
        txtHint.setVisibility(visibility);
    }

    public void setHint(String message){
        txtHint.setText(message);
        txtHint.setVisibility(View.VISIBLE);
        int padding = spinner.getPaddingLeft();
        txtHint.setPadding(padding, 0, 0, 0);
    }
}
