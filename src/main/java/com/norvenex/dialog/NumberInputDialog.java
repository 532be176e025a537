/*
 * Collects one number from an on-screen keypad, capped by a caller-supplied maxValue and by a
 * fixed ceiling. The field starts showing maxValue formatted to the profile's decimal places, and
 * the first key press clears it. A text watcher clamps values as they are typed; OK clamps again
 * or, when the value is within both limits, passes it to the subclass's clickDone. Title and
 * description are read only when the dialog is created, so set them before showing it.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SampleKeyboard;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

/**
 * Subclasses define clickDone; OK never dismisses the dialog, so closing after a value is accepted
 * is left to the subclass or the close button.
 */
public abstract class NumberInputDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Applies even when maxValue is 0.
     */
    private static final double MAX_ALLOWED_VALUE = 100000000;
    private String TAG = "NumberInputDialog";
    private ImageView close;
    private Context context;
    private String description;
    private EditText edit_text;
    private View keyboard;
    private ImageView back_space;
    private TextView txtDescription, txtTitle;
    private String title;
    /**
     * Rounded to the profile's decimal places; 0 or less means only MAX_ALLOWED_VALUE limits
     * input.
     */
    private double maxValue = 0;
    /**
     * True until the first key press, so the prefilled value is replaced rather than appended to
     * and the watcher ignores it.
     */
    private boolean isFirstInput = true;
    private String lastValue = "";

    public NumberInputDialog(Context context,  double maxValue) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.maxValue = Utility.round(maxValue, ProfileData.getInstance().getDecimalPlaces());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.number_input_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        setCancelable(false);
        // Keeps the system keyboard hidden; digits come from SampleKeyboard only.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        findView();
        init();
    }

    private void init() {
        SampleKeyboard sampleKeyboard = new SampleKeyboard(keyboard, context, edit_text, back_space);

        // A one-element array lets the anonymous listener write it; it is only logged.
        final double[] lastNumber = {0};
        sampleKeyboard.setSampleKeyboardKeyClickListener(new SampleKeyboard.SampleKeyboardKeyClickListener() {
            @Override
            public void clickKey(int key) {
                // Scales the key by the decimal places, e.g. key 5 with 2 places gives 0.05.
                lastNumber[0] = (double) key / Math.pow(10, ProfileData.getInstance().getDecimalPlaces());
                if (isFirstInput){
                    // Cleared before setText, so the watcher runs on the emptied text instead of
                    // returning early.
                    isFirstInput = false;
                    edit_text.setText("");
                    edit_text.setSelection(0);
                }
            }
        });
        sampleKeyboard.setSampleKeyboardClickListener(new SampleKeyboard.SampleKeyboardOkClickListener() {
            @Override
            public void clickOk() {
                double value = Utility.convertLocaleDouble(edit_text.getText().toString(), ProfileData.getInstance().getDecimalPlaces());
                // The ceiling is checked first; a value over either limit resets the field to that
                // limit without calling clickDone, so OK must be pressed again.
                if (value > MAX_ALLOWED_VALUE){
                    edit_text.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), MAX_ALLOWED_VALUE));
                } else if (maxValue > 0 && value > maxValue) {
                    edit_text.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), maxValue));
                } else {
                    clickDone(value);
                }
            }
        });
        sampleKeyboard.keyBoard();

        edit_text.addTextChangedListener(new CurrencyWatcherNew(edit_text, ProfileData.getInstance().getDecimalPlaces(), "Value") {

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                // Skips the prefill set at the end of init, which runs while this is still true.
                if (isFirstInput){
                    return;
                }
                double value = Utility.convertLocaleDouble(s.toString(), ProfileData.getInstance().getDecimalPlaces());

                Log.d(TAG, "_onTextChanged_point_ value=" + value + " lastNumber=" + lastNumber[0]);

                // e.g. maxValue 50 and 75 typed: the field is reset to 50 with the cursor at the
                // end; that setText re-enters the watcher with 50, which passes.
                if (maxValue > 0 && value > maxValue) {
                    edit_text.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), maxValue));
                    edit_text.setSelection(edit_text.getText().length());
                } else if (value > MAX_ALLOWED_VALUE){
                    edit_text.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), MAX_ALLOWED_VALUE));
                    edit_text.setSelection(edit_text.getText().length());
                }
            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChange(Editable s) {
            }
        });

        // Consumes every touch so the field cannot be focused or edited directly; the cursor is
        // hidden too.
        edit_text.setOnTouchListener(otl);
        edit_text.setCursorVisible(false);
        edit_text.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), maxValue));

        if (maxValue > 0) {
            // When there is a cap, the title shows it in parentheses after the caller's title.
            txtTitle.setText(title + ":  (" + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), maxValue) + ")");
        } else {
            txtTitle.setText(title);
        }
        txtDescription.setText(description);
    }

    private View.OnTouchListener otl = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return true;
        }
    };

    private void findView() {
        edit_text = findViewById(R.id.edit_text);
        txtDescription = findViewById(R.id.description);
        txtTitle = findViewById(R.id.title);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        keyboard = findViewById(R.id.keyboard);
        back_space = findViewById(R.id.back_space);
    }

    public abstract void clickDone(double value);

    public void setTxtDescription(String description) {
        this.description= description;
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle; it only stores the
     * text for init.
     */
    public void setTitle(String title) {
        this.title= title;
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With setCancelable(false) the default back handling does not close the dialog, so
        // dismiss is called explicitly.
        dismiss();
    }
}
