/*
 * Abstract TextWatcher that keeps an EditText showing a formatted amount. onTextChanged rebuilds
 * any new text through Utility with the app's thousand and decimal separators and decimalP places,
 * writes it back, and hands the formatted string to the subclass's onTextChange; the before and
 * after callbacks are passed straight to beforeTextChange and afterTextChange.
 */
package com.norvenex.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class CurrencyWatcherNew implements TextWatcher {
    /**
     * Last text this watcher wrote; text equal to it is left alone, which stops the watcher
     * reformatting its own output.
     */
    String current = "0.00";
    boolean mEditing = false;
    int decimalP;

    private String input_type;
    private DataBase database;

    Context context;

    private EditText editTex;

    public CurrencyWatcherNew(EditText editText,int decimalP, String input_type) {
        this.decimalP = decimalP;
        this.input_type = input_type;
        database = new DataBase(context);
        this.editTex = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextChange(s,start,count,after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is refilled with zero at decimalP places; this setText runs with the
        // listener attached, so it re-enters onTextChanged with the zero string.
        if(s.toString().isEmpty()){
            String temp = Utility.getDecimalPlaceString(decimalP,0.00);
            editTex.setText(temp);
            editTex.setSelection(temp.length());
        }else {
            if (!s.toString().equals(current)) {
                // Detached while rewriting so the setText below does not call back in; it is
                // reattached after both the success and the failure paths.
                editTex.removeTextChangedListener(this);
                try {
                    String cleanString = s.toString();
                    String thousandSeparator = Utility.getThousandSeparator();
                    String decimalSeparator = Utility.getDecimalSeparator();
                    String formatted = Utility.formatNumberStringToCurrency(cleanString, decimalP, thousandSeparator, decimalSeparator);

                    current = formatted;
                    editTex.setText(formatted);
                    editTex.setSelection(formatted.length());
                    onTextChange(formatted, start, before, count);
                } catch (NumberFormatException | IndexOutOfBoundsException nfe) {
                    editTex.setText(Utility.getDecimalPlaceString(decimalP, 0.00));
                }catch (Exception nfe){
                    editTex.setText(Utility.getDecimalPlaceString(decimalP, 0.00));
                }
                editTex.addTextChangedListener(this);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s);
    }

    public abstract void afterTextChange(Editable s);
    public abstract void beforeTextChange(CharSequence s, int start, int count, int after);
    public abstract void onTextChange(CharSequence s, int start, int before, int count);

}
