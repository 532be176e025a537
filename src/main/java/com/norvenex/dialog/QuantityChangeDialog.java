/*
 * Provides an abstract full-screen dialog with a header and a quantity entry view, formatted using
 * the profile's decimal places and thousand and decimal separators. When the view reports a chosen
 * quantity, the text is parsed to a double, passed to onQTYSelected, and the dialog closes.
 * setValue may be called before or after the dialog is created. It always stores the value, and it
 * pushes the value into the view only once the view exists; onCreate applies the stored value. The
 * cancel button and back presses close the dialog without a selection.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvenex.customViews.DraneTiaQuantityChangeView;
import com.norvenex.util.ProfileData;
import com.norvenex.util.QuantityTextWatcher;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

public abstract class QuantityChangeDialog extends Dialog {

    private DraneTiaQuantityChangeView qtyChangeView;
    private Context context;
    private String headerString;
    private TextView headerTextView;
    private ImageButton cancelImageButton;
    /**
     * Starts empty, so the view receives an empty quantity if setValue is never called.
     */
    private String defaultValueString = "";

    public QuantityChangeDialog(Context context, String header) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.headerString = header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.quantity_change_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Outside touches cannot close the dialog, but onBackPressed is overridden below to
        // dismiss it.
        setCancelable(false);
        initViews();
        initAllData();
        clickAction();
    }

    private void initAllData() {
        headerTextView.setText(headerString);

        int decimalPlaces = ProfileData.getInstance().getDecimalPlaces();
        String thousandSeparator = ProfileData.getInstance().getThousandSeparator();
        String decimalSeparator = ProfileData.getInstance().getDecimalSeparator();

        qtyChangeView.setDecimalPlaces(decimalPlaces);
        qtyChangeView.setThousandSeparators(thousandSeparator);
        qtyChangeView.setDecimalSeparators(decimalSeparator);

        // All three hooks are empty, so this watcher adds nothing beyond QuantityTextWatcher's own
        // handling.
        QuantityTextWatcher textWatcher = new QuantityTextWatcher(qtyChangeView.getQTYTextView(), thousandSeparator, decimalSeparator, decimalPlaces) {
            @Override
            public void beforeTextChange(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChange(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(Editable editable) {

            }
        };
        qtyChangeView.setTextWatcher(textWatcher);
        qtyChangeView.setCallBack(new DraneTiaQuantityChangeView.CallBack() {
            @Override
            public void quantitySelected(String s) {
                // The text is parsed with the same decimal places the view was configured with.
                // The listener runs before dismiss, so it still sees the dialog as showing.
                double qty = Utility.convertLocaleDouble(s, decimalPlaces);
                onQTYSelected(qty);
                dismiss();
            }
        });

        // Applies any value stored by setValue before the dialog was created.
        qtyChangeView.setQuantity(defaultValueString);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Swallow system back gestures with an empty callback at priority 1
            getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(
                            1,
                            () -> {});
        }
    }

    private static final String TAG = "QuantityChangeDialog";
    public void setValue(String defaultValue) {
        Log.d(TAG, "_setValue_ " + defaultValue);
        // Any value with a leading minus is clamped: "-2.5" becomes "0".
        if (defaultValue.startsWith("-")) {
            defaultValue = "0";
        }
        this.defaultValueString = defaultValue;
        // The view is null until onCreate has run; the stored value is applied there instead.
        if (qtyChangeView != null) {
            qtyChangeView.setQuantity(defaultValue);
        }
    }

    public abstract void onQTYSelected(double qty);

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void clickAction() {
        cancelImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initViews() {
        qtyChangeView = findViewById(R.id.qty_change_view);
        headerTextView = findViewById(R.id.item_name);
        cancelImageButton = findViewById(R.id.cancel);
    }
}
