/*
 * Drives an on-screen numeric keypad. Ten digit buttons and an OK button are looked up inside a
 * given view, and a separate back-space image edits a target EditText. Nothing responds until
 * keyBoard() attaches one click handler per key. The two optional callbacks are read at click
 * time, so they may be set before or after that call. Each digit press first reports the digit and
 * then edits the field at the cursor; back-space removes the character before the cursor, and OK
 * only forwards to its callback.
 */
package com.norvenex.util;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import dranetia.NCPOS.R;

public class SampleKeyboard {
    /**
     * Every digit and back-space press edits this field's text in place.
     */
    private final EditText edittext;
    private final ImageView back_space;
    private final Button button1, button2, button3, button4, button5, button6, button7, button8, button9,
            button0, button_ok;
    private final Context context;
    /**
     * Callback for the OK button; while it is null, OK presses do nothing.
     */
    private SampleKeyboardOkClickListener sampleKeyboardClickListener;

    /**
     * Implemented by the caller to react to OK; the keypad itself neither reads nor changes the
     * text when OK is pressed.
     */
    public interface SampleKeyboardOkClickListener {
        void clickOk();
    }

    /**
     * Callback told which digit was pressed; while it is null, digit presses only edit the text.
     */
    private SampleKeyboardKeyClickListener sampleKeyboardKeyClickListener;

    public interface SampleKeyboardKeyClickListener {
        void clickKey(int key);
    }

    /**
     * All eleven buttons must exist under alertView with these ids. The EditText and back-space
     * view are passed in directly rather than looked up, so they need not live inside alertView.
     * The context argument is only stored.
     */
    public SampleKeyboard(View alertView, Context additionCharge, EditText edittext, ImageView back_space) {
        this.context = additionCharge;
        this.edittext = edittext;
        this.back_space = back_space;
        button1 = alertView.findViewById(R.id.button1);
        button2 = alertView.findViewById(R.id.button2);
        button3 = alertView.findViewById(R.id.button3);
        button4 = alertView.findViewById(R.id.button4);
        button5 = alertView.findViewById(R.id.button5);
        button6 = alertView.findViewById(R.id.button6);
        button7 = alertView.findViewById(R.id.button7);
        button8 = alertView.findViewById(R.id.button8);
        button9 = alertView.findViewById(R.id.button9);
        button0 = alertView.findViewById(R.id.button0);
        button_ok = alertView.findViewById(R.id.button_ok);
    }

    /**
     * Must be called once after construction for any key to respond; calling it again replaces the
     * handlers with identical ones.
     */
    public void keyBoard(){
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key callback runs before the text changes, so a listener reading the
                // EditText at this point still sees the previous value.
                clickNumber(1);
                Editable editable = edittext.getText();
                // Selection start is the cursor position, or the start of a selected range; the
                // digit is inserted there and any selected text is kept.
                int start = edittext.getSelectionStart();
                // Only a cursor past position 0 inserts. At position 0, or with no cursor (a
                // negative start), the whole text is replaced by the single digit, so "45" with
                // the cursor at 0 becomes "1", not "145".
                if(start>0) {
                    editable.insert(start, "1");
                } else {
                    edittext.setText("1");
                    // setText leaves the cursor at the start, so it is moved to the end; that way
                    // the next press takes the insert branch.
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        // Keys 2 to 9 and 0 repeat the handling of key 1, differing only in the digit reported and
        // inserted.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(2);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "2");
                } else {
                    edittext.setText("2");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(3);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "3");
                } else {
                    edittext.setText("3");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(4);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "4");
                } else {
                    edittext.setText("4");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(5);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "5");
                } else {
                    edittext.setText("5");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(6);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "6");
                } else {
                    edittext.setText("6");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(7);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "7");
                } else {
                    edittext.setText("7");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(8);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "8");
                } else {
                    edittext.setText("8");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(9);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "9");
                } else {
                    edittext.setText("9");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });
        // Under the same rule, pressing 0 with the cursor at position 0 replaces the text with "0"
        // rather than prefixing a zero.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber(0);
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                if(start>0) {
                    editable.insert(start, "0");
                } else {
                    edittext.setText("0");
                    edittext.setSelection(edittext.getText().length());
                }
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keypad works without an OK callback; the press is simply dropped.
                if (sampleKeyboardClickListener != null) {
                    sampleKeyboardClickListener.clickOk();
                }
            }
        });

        back_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = edittext.getText();
                int start = edittext.getSelectionStart();
                // Deletes exactly the one character left of the cursor. With a selected range,
                // only the character before its start is removed and the range itself stays.
                if(start>0) {
                    editable.delete(start - 1, start);
                } else {
                    // At position 0, or with no cursor, the field is cleared entirely rather than
                    // left alone, so "45" with the cursor at 0 becomes empty.
                    edittext.setText("");
                }
            }
        });
    }

    /**
     * All ten digit handlers use this to forward the pressed value, 0 to 9, to the key callback
     * when one is set.
     */
    private void clickNumber(int number){
        if(sampleKeyboardKeyClickListener!=null){
            sampleKeyboardKeyClickListener.clickKey(number);
        }
    }

    /**
     * Only one OK listener is held, so the latest call wins; passing null turns the callback off.
     */
    public void setSampleKeyboardClickListener(
            SampleKeyboardOkClickListener sampleKeyboardClickListener) {
        this.sampleKeyboardClickListener = sampleKeyboardClickListener;
    }

    /**
     * Only one key listener is held; passing null stops digit notifications but not the text
     * edits.
     */
    public void setSampleKeyboardKeyClickListener(SampleKeyboardKeyClickListener sampleKeyboardKeyClickListener){
        this.sampleKeyboardKeyClickListener = sampleKeyboardKeyClickListener;
    }
}
