/*
 * Wraps a SearchableSpinner and its hint and error labels, all found in one inflated view, so
 * callers switch hint and error states with single calls. The underline tint turns red while an
 * error shows and returns to input_under_line when the error is hidden or the spinner is fetched.
 */
package com.norvenex.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import dranetia.NCPOS.R;

public class CustomSearchSpinner {
    private SearchableSpinner spinner;
    private TextView txtError, txtHint;
    private Context context;

    /**
     * The view must contain the spinner, hint and error ids; a missing spinner makes
     * setSearchViewHint throw a NullPointerException.
     */
    public CustomSearchSpinner(View view, Context context,String hint) {
        this.context = context;
        spinner = view.findViewById(R.id.spinner);
        spinner.setSearchViewHint(hint);
        txtHint = view.findViewById(R.id.hint);
        txtError = view.findViewById(R.id.error);
    }

    public SearchableSpinner getSpinner() {
        // The tint is reset on every call, so fetching the spinner after setError clears the red
        // underline while the error text stays visible.
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.input_under_line)));
        return spinner;
    }

    public void setError(String text) {
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(text);
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)));
        int paddingLeft = spinner.getPaddingLeft();
        // Left padding copied from the spinner lines the label's text up with it; setHint does the
        // same for the hint.
        txtError.setPadding(paddingLeft,0,0,0);
    }

    public void hideError() {
        txtError.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.input_under_line)));
    }

    /**
     * INVISIBLE keeps the hint's space in the layout, unlike hideError, which uses GONE.
     */
    public void hideHint() {
        txtHint.setVisibility(View.INVISIBLE);
    }

    public void setHint(String text) {
        txtHint.setText(text);
        txtHint.setVisibility(View.VISIBLE);
        int paddingLeft = spinner.getPaddingLeft();
        txtHint.setPadding(paddingLeft,0,0,0);
    }

}
