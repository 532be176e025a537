package com.norvenex.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenex.util.QuantityTextWatcher;

import dranetia.NCPOS.R;

/**
 * Quantity entry of the quantity change dialog: the typed quantity above a digit keypad with a
 * decimal key, a delete key and OK. OK reports the quantity text, formatted with the thousand and
 * decimal separators of the text watcher, through the CallBack.
 */
public class DraneTiaQuantityChangeView extends LinearLayout {

    private final TextView qtyTextView;
    private final Button decimalButton;
    private CallBack callBack;
    private int decimalPlaces;
    private String decimalSeparator = ".";

    public DraneTiaQuantityChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        qtyTextView = new TextView(context);
        qtyTextView.setGravity(Gravity.END);
        qtyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        qtyTextView.setText("0");
        addView(qtyTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}};
        for (String[] row : rows) {
            LinearLayout rowLayout = newRow(context);
            for (String digit : row) {
                rowLayout.addView(newKey(context, digit, () -> appendDigit(digit)), keyParams());
            }
            addView(rowLayout, rowParams());
        }

        LinearLayout lastRow = newRow(context);
        decimalButton = newKey(context, decimalSeparator, this::appendDecimalSeparator);
        lastRow.addView(decimalButton, keyParams());
        lastRow.addView(newKey(context, "0", () -> appendDigit("0")), keyParams());
        ImageButton deleteButton = new ImageButton(context);
        deleteButton.setImageResource(R.drawable.ic_erase);
        deleteButton.setOnClickListener(view -> deleteLast());
        lastRow.addView(deleteButton, keyParams());
        addView(lastRow, rowParams());

        Button okButton = newKey(context, context.getString(android.R.string.ok), () -> {
            if (callBack != null) {
                callBack.quantitySelected(qtyTextView.getText().toString());
            }
        });
        addView(okButton, rowParams());
    }

    public TextView getQTYTextView() {
        return qtyTextView;
    }

    /**
     * The watcher formats what the keys type, with the separators and decimal places it was built
     * with.
     */
    public void setTextWatcher(QuantityTextWatcher textWatcher) {
        qtyTextView.addTextChangedListener(textWatcher);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * Grouping is done by the text watcher; the view itself types no thousand separators.
     */
    public void setThousandSeparators(String thousandSeparator) {
    }

    public void setDecimalSeparators(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
        decimalButton.setText(decimalSeparator);
    }

    public void setQuantity(String quantity) {
        qtyTextView.setText(quantity);
    }

    private void appendDigit(String digit) {
        String text = qtyTextView.getText().toString();
        // A lone "0" is replaced, so pressing 5 on "0" gives "5".
        if (text.equals("0")) {
            text = "";
        }
        int separatorIndex = text.indexOf(decimalSeparator);
        // No more digits than decimalPlaces after the decimal separator.
        if (separatorIndex >= 0 && text.length() - separatorIndex - decimalSeparator.length() >= decimalPlaces) {
            return;
        }
        qtyTextView.setText(text + digit);
    }

    private void appendDecimalSeparator() {
        String text = qtyTextView.getText().toString();
        if (decimalPlaces <= 0 || text.contains(decimalSeparator)) {
            return;
        }
        qtyTextView.setText((text.isEmpty() ? "0" : text) + decimalSeparator);
    }

    private void deleteLast() {
        String text = qtyTextView.getText().toString();
        if (text.endsWith(decimalSeparator)) {
            text = text.substring(0, text.length() - decimalSeparator.length());
        } else if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        qtyTextView.setText(text.isEmpty() ? "0" : text);
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(HORIZONTAL);
        return rowLayout;
    }

    private static Button newKey(Context context, String label, Runnable action) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(view -> action.run());
        return button;
    }

    private static LayoutParams keyParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private static LayoutParams rowParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public interface CallBack {
        void quantitySelected(String quantity);
    }
}
