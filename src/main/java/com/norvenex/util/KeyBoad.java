/*
 * Shows a modal numeric keypad dialog where the user builds a value in the dialog's own display
 * field; on OK the value is written into the caller's EditText. The caller's field is disabled
 * while the dialog is open. Only the Cancel button or a successful OK enables it again. The digit,
 * dot and clear buttons edit whichever view in the dialog window has focus, at its cursor, and the
 * system soft keyboard is kept hidden. When numberType is 1, the display gets a
 * CurrencyTextWatcher and ignores touches, and OK accepts any non-empty text. For any other type,
 * OK accepts only text that Utility.isNumeric allows.
 */
package com.norvenex.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import dranetia.NCPOS.R;

public class KeyBoad extends Dialog {
    /**
     * Target field owned by the caller; it receives the accepted text, and this dialog turns it
     * off and on again.
     */
    EditText textField;
    Context context;

    TextView display_error;
    EditText editDisplay;
    /**
     * Any numberType other than 1 takes the same path as 0. decimalP is used only in mode 1, where
     * it is passed to CurrencyTextWatcher.
     */
    int numberType, decimalP;
    String title;

    /* for numberType
    * 0 - Numbers only
    * 1 - Only decimal number
    * */

    public KeyBoad(Context context, EditText item, int numberType, int decimalP, String title) {
        // Only stores the arguments; views are looked up in onCreate, which runs when the dialog
        // is first shown.
        super(context);
        textField = item;
        this.context = context;
        this.numberType = numberType;
        this.decimalP = decimalP;
        this.title = title;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.numaric_key_board);
        // Replaces the default window background with a transparent one, so only the layout itself
        // is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored. This matters because only the Cancel and OK
        // handlers enable textField again.
        setCancelable(false);
        // Stays disabled until Cancel or a successful OK; if the dialog closed any other way, the
        // field would stay disabled.
        textField.setEnabled(false);


        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        display_error = findViewById(R.id.txt_display_error);

        editDisplay = (EditText) findViewById(R.id.editDisplay);
        Button oneButton = (Button) findViewById(R.id.one);
        Button twoButton = (Button) findViewById(R.id.two);
        Button threeButton = (Button) findViewById(R.id.three);
        Button fourButton = (Button) findViewById(R.id.four);
        Button fiveButton = (Button) findViewById(R.id.five);
        Button sixButton = (Button) findViewById(R.id.six);
        Button sevenButton = (Button) findViewById(R.id.seven);
        Button eightButton = (Button) findViewById(R.id.eight);
        Button nineButton = (Button) findViewById(R.id.nine);
        Button zeroButton = (Button) findViewById(R.id.zero);
        Button dotButton = (Button) findViewById(R.id.dot);
        Button clearButton = (Button) findViewById(R.id.clear);
        Button okButton = (Button) findViewById(R.id.ok);
        Button cancelButton = (Button) findViewById(R.id.cancel);

        // Keeps the system keyboard hidden, since all input comes from the on-screen buttons
        // below.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (numberType == 1) {
            // Focus is needed because the key handlers act on the window's current focus, not on
            // editDisplay directly.
            editDisplay.requestFocus();
            editDisplay.addTextChangedListener(new CurrencyTextWatcher(decimalP, "Value"));
            // Every touch on the display is consumed, so the cursor cannot be moved or text
            // selected by tapping, and the keypad buttons are the only way to edit.
            editDisplay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    return true; // Consume touch event
                }
            });
        } else {
            editDisplay.requestFocus();
        }


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textField.setEnabled(true);
                cancel();
            }
        });

        // Each digit handler inserts at the focused field's selection start, and selected text is
        // not replaced. The class check is an exact match, so a subclass of AppCompatEditText, or
        // any other focused view, turns the press into a no-op. Example: "12" with the cursor at 1
        // becomes "112" after pressing 1.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();

                    editText.getText().insert(editText.getSelectionStart(), "1");
                }
            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "2");

                }
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "3");

                }
            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "4");

                }
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "5");

                }
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "6");

                }
            }
        });
        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "7");

                }
            }
        });
        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "8");

                }
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "9");

                }
            }
        });

        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), "0");

                }
            }
        });

        // Inserted in the same way as the digits, at the cursor, with no check of what the field
        // already holds.
        dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    editText.getText().insert(editText.getSelectionStart(), ".");

                }
            }
        });


        // Works as a backspace that deletes only the character before the cursor. Example: "125"
        // with the cursor at 3 becomes "12". With the cursor at 0, nothing changes.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View view = getWindow().getCurrentFocus();
                if (view != null && view.getClass() == AppCompatEditText.class) {
                    EditText editText = (EditText) getCurrentFocus();
                    Editable editable = editText.getText();
                    int pos = editText.getSelectionStart();
                    if (pos > 0) {
                        editable.delete(pos - 1, pos);
                    }
                }
            }
        });


        // In mode 1, OK rejects only empty text, and it shows the error line when it does. Other
        // modes accept text only when Utility.isNumeric passes; otherwise the press does nothing,
        // and the dialog stays open with no message.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG_IN", "iput ---is Num----" + numberType);

                if (numberType == 1) {
                    if (!editDisplay.getText().toString().equals("")) {
                        // Enables the caller's field again before writing the text and closing,
                        // which undoes what onCreate changed.
                        textField.setEnabled(true);
                        textField.setText(editDisplay.getText().toString());
                        cancel();
                    } else {
                        // Nothing in this class hides the error again, so it stays visible after
                        // later edits until the dialog closes.
                        display_error.setVisibility(View.VISIBLE);
                        display_error.setText(R.string.keyboard_empty_field);
                    }

                } else {
                    if (Utility.isNumeric(editDisplay.getText().toString())) {
                        textField.setEnabled(true);
                        textField.setText(editDisplay.getText().toString());
                        cancel();
                    }

                }

            }
        });

    }
}
