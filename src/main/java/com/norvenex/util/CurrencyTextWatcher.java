/*
 * Reformats an Android text field after each edit. When the input type equals
 * Constant.TYPE_PERCENTAGE it keeps only digits and caps the number at 100; otherwise it keeps
 * only digits, reads the last decimalP of them as the fraction and writes the amount back in
 * English-locale currency format. Writing back fires the watcher again, so the mEditing flag makes
 * that nested call skip its work. setInput_type switches between the two modes on a live watcher.
 */
package com.norvenex.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {
    Locale languType = Locale.ENGLISH;
    /**
     * True while this watcher is rewriting the text, so the nested afterTextChanged caused by
     * replace or clear does nothing.
     */
    boolean mEditing = false;
    /**
     * Number of fraction digits; only 0 to 4 are handled.
     */
    int decimalP;

    private String input_type;
    private DataBase database;

    Context context;

    public CurrencyTextWatcher(int decimalP, String input_type) {
        this.decimalP = decimalP;
        this.input_type = input_type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.println("aksfhslasuhu " + s.toString());
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        database = new DataBase(context);

        if(input_type.equals(Constant.TYPE_PERCENTAGE)){
            String text;
            if (!mEditing) {
                mEditing = true;

                // Keep digits only
                String replaceable = "\\D";
                // The \D pattern also removes any decimal point, so typing 5.5 leaves 55.
                String cleanString = s.toString().replaceAll(replaceable, "");
                try {
                    double parsed = Double.parseDouble(cleanString);
                    // For example 150 becomes 100, while 85 is written back unchanged.
                    if (parsed > 100) {
                       text = "100";
                    } else {
                        text = cleanString;
                    }
                    s.replace(0, s.length(), text);
                }
                catch (NumberFormatException nfe) {
                    // An empty digit string makes parseDouble throw, so the field is emptied.
                    s.clear();
                }
            }

            mEditing = false;

        }else{

            if (!mEditing) {
                mEditing = true;

                // Keep digits only
                String replaceable = "\\D";
                String cleanString = s.toString().replaceAll(replaceable, "");

                System.out.println("input_type >> "+input_type);

                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(languType);
                try {
                    double parsed = 0.0D;
                    // The digits are read as a count of the smallest unit: with decimalP 2, digits
                    // 1234 give 1234 / 100 = 12.34, shown with at least two fraction digits. A
                    // decimalP outside 0 to 4 skips parsing and leaves parsed at 0.0, so the field
                    // shows zero.
                    if (CurrencyTextWatcher.this.decimalP == 0) {
                        currencyInstance.setMinimumFractionDigits(0);
                        parsed = Double.parseDouble(cleanString) / 1.0;
                    } else if (CurrencyTextWatcher.this.decimalP == 1) {
                        currencyInstance.setMinimumFractionDigits(1);
                        parsed = Double.parseDouble(cleanString) / 10.0;
                    } else if (CurrencyTextWatcher.this.decimalP == 2) {
                        currencyInstance.setMinimumFractionDigits(2);
                        parsed = Double.parseDouble(cleanString) / 100.0;
                    } else if (CurrencyTextWatcher.this.decimalP == 3) {
                        currencyInstance.setMinimumFractionDigits(3);
                        parsed = Double.parseDouble(cleanString) / 1000.0;
                    } else if (CurrencyTextWatcher.this.decimalP == 4) {
                        currencyInstance.setMinimumFractionDigits(4);
                        parsed = Double.parseDouble(cleanString) / 10000.0;
                    }

                    String formatted = "";
                    if (input_type.equals(Constant.TYPE_PERCENTAGE) && parsed > 100) {
                        formatted = currencyInstance.format(100L);
                    } else {
                        formatted = currencyInstance.format(parsed);
                    }

                    // Replacing the whole text re-enters afterTextChanged, which mEditing turns
                    // into a no-op.
                    s.replace(0, s.length(), formatted);

                    System.out.println("text formatted>> "+formatted);

                } catch (NumberFormatException nfe) {
                    // Reached when no digits remain, as parseDouble rejects an empty string.
                    s.clear();
                }
            }

            mEditing = false;

        }

    }

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }
}
