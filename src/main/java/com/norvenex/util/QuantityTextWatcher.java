package com.norvenex.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Formats a quantity field while it is typed: the whole part gets the thousand separator and
 * the part after the decimal separator is kept to decimalPlaces digits. "1234.5678" with three
 * places reads "1,234.567". Subclasses receive each callback; onTextChange receives the formatted
 * text.
 */
public abstract class QuantityTextWatcher implements TextWatcher {

    private final TextView textView;
    private final String thousandSeparator;
    private final String decimalSeparator;
    private final int decimalPlaces;
    private String current = "";

    public QuantityTextWatcher(TextView textView, String thousandSeparator, String decimalSeparator, int decimalPlaces) {
        this.textView = textView;
        this.thousandSeparator = thousandSeparator;
        this.decimalSeparator = decimalSeparator;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextChange(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.equals(current)) {
            return;
        }
        String formatted = format(text);
        current = formatted;
        if (!formatted.equals(text)) {
            textView.removeTextChangedListener(this);
            textView.setText(formatted);
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(formatted.length());
            }
            textView.addTextChangedListener(this);
        }
        onTextChange(formatted, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s);
    }

    private String format(String text) {
        String whole = text;
        String fraction = null;
        int index = decimalPlaces > 0 ? text.indexOf(decimalSeparator) : -1;
        if (index >= 0) {
            whole = text.substring(0, index);
            fraction = text.substring(index + decimalSeparator.length());
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (Character.isDigit(whole.charAt(i))) {
                digits.append(whole.charAt(i));
            }
        }
        while (digits.length() > 1 && digits.charAt(0) == '0') {
            digits.deleteCharAt(0);
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                result.append(thousandSeparator);
            }
            result.append(digits.charAt(i));
        }
        if (fraction != null) {
            StringBuilder fractionDigits = new StringBuilder();
            for (int i = 0; i < fraction.length() && fractionDigits.length() < decimalPlaces; i++) {
                if (Character.isDigit(fraction.charAt(i))) {
                    fractionDigits.append(fraction.charAt(i));
                }
            }
            if (result.length() == 0) {
                result.append('0');
            }
            result.append(decimalSeparator).append(fractionDigits);
        }
        return result.toString();
    }

    public abstract void afterTextChange(Editable s);

    public abstract void beforeTextChange(CharSequence s, int start, int count, int after);

    public abstract void onTextChange(CharSequence s, int start, int before, int count);
}
