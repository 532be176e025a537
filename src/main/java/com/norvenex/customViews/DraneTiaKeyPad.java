package com.norvenex.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Number keypad of the retail sales screen: digits, a decimal point and a clear key, reported to
 * the listener set with setOnKeyPressListener.
 */
public class DraneTiaKeyPad extends LinearLayout {

    private static final String CLEAR = "C";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {CLEAR, "0", "."}
    };

    private DraneTiaKeyPadOnClickListener onKeyPressListener;

    public DraneTiaKeyPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setOnClickListener(view -> onKeyPressed(key));
                rowLayout.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyPressListener(DraneTiaKeyPadOnClickListener onKeyPressListener) {
        this.onKeyPressListener = onKeyPressListener;
    }

    private void onKeyPressed(String key) {
        // Presses are ignored until a listener is set.
        if (onKeyPressListener == null) {
            return;
        }
        if (CLEAR.equals(key)) {
            onKeyPressListener.OnClear();
        } else {
            onKeyPressListener.OnNumberPress(key);
        }
    }
}
