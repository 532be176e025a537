/*
 * Lets the user type a rounded bill total in place of availableAmount and shows, as they type, how
 * far it is from that amount. The amount field starts at the unrounded total. Each edit is parsed
 * with the profile's decimal places, and the signed difference is written to rounding_amount. Done
 * passes the typed total to onRound, Reset calls onReset, and every button dismisses the dialog
 * first.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

public abstract class ManualRoundDialog extends Dialog {

    private static final String TAG = "ManualRoundDialog";
    private Context context;
    private Button done,cancel,reset;
    private EditText amount;
    private TextView bill_total,rounding_amount;
    /**
     * The unrounded bill total; it is prefilled into the amount field and is the baseline for
     * every difference shown.
     */
    private double availableAmount;

    public ManualRoundDialog(Context context, double availableAmount) {
        super(context);
        this.context = context;
        this.availableAmount = availableAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // three buttons.
        setCancelable(false);
        setContentView(R.layout.manul_rounding_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Views must be found before the listeners and values use them. The watcher is attached
        // before setValues, so the initial setText already passes through it.
        findViews();
        clickAction();
        setValues();
    }

    private void setValues() {
        amount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(),availableAmount));
        bill_total.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(),availableAmount));
        Utility.decimalPointSelection(amount);
    }

    private void clickAction() {

        amount.addTextChangedListener(new CurrencyWatcherNew(amount,ProfileData.getInstance().getDecimalPlaces(), "Value") {

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                Log.d(TAG,"_amount_ text:"+s.toString());
                double convertedValue = Utility.convertLocaleDouble(s.toString(),ProfileData.getInstance().getDecimalPlaces());
                // The sign is flipped for display: an entry above the total shows "+", an entry
                // below shows "-". With 2 decimals and 10.37 available, 10.40 gives diff -0.03,
                // shown as +0.03; 10.35 gives 0.02, shown as -0.02. A zero difference has no sign.
                double diff = availableAmount - convertedValue;
                double roundDiff = Utility.round(diff,ProfileData.getInstance().getDecimalPlaces());
                if (roundDiff == 0){
                    rounding_amount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(),Utility.round(roundDiff,ProfileData.getInstance().getDecimalPlaces())));
                }else if (roundDiff <= 0){
                    rounding_amount.setText("+"+Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(),Math.abs(Utility.round(roundDiff,ProfileData.getInstance().getDecimalPlaces()))));
                }else {
                    rounding_amount.setText("-"+Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(),Utility.round(roundDiff,ProfileData.getInstance().getDecimalPlaces())));
                }
            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChange(Editable msg) {

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // onRound receives the typed total itself, not the difference shown in
                // rounding_amount. The text is parsed with the same decimal-place setting the
                // watcher uses.
                double convertedValue = Utility.convertLocaleDouble(amount.getText().toString(),ProfileData.getInstance().getDecimalPlaces());
                onRound(convertedValue);
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onReset();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void findViews() {
        amount = findViewById(R.id.amount);
        done = findViewById(R.id.button_submit);
        cancel = findViewById(R.id.button_cancel);
        reset = findViewById(R.id.button_reset);
        bill_total = findViewById(R.id.bill_total);
        rounding_amount = findViewById(R.id.rounding_amount);
    }

    public abstract void onRound(double roundingAmount);
    public abstract void onReset();
}
