/*
 * Provides a numeric keypad for entering a number of guests (pax), shown against a total passed to
 * the constructor, usually inside a PopupWindow. Digit and delete taps edit the quantity text,
 * mirror it into the pax count label and update the popup so its size follows the new text. OK
 * passes the entered text to the CallBack, and OK and back close the popup when one is set. The
 * host sets the callback and popup after construction; without a popup the keypad still edits and
 * OK still reports the quantity.
 */
package com.norvenex.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranetia.NCPOS.R;

public class NoOfPaxKeyPad extends LinearLayout {
    private final Context context;
    private TextView qtyTextView;
    private CallBack callBack;
    private PopupWindow popupWindow;
    /**
     * Holds an initial empty string; the entered value is kept in qtyTextView instead.
     */
    private String qtyString = "";

    private Button oneButton;
    private Button twoButton;
    private Button threeButton;
    private Button fourButton;
    private Button fiveButton;
    private Button sixButton;
    private Button sevenButton;
    private Button eightButton;
    private Button nineButton;
    private Button zeroButton;
    private Button okButton;
    private ImageButton deleteImageButton;
    private TextView paxCountText;
    private ImageView back;
    private TextView totalPaxTextView;
    /**
     * Total pax count from the constructor, shown after a slash.
     */
    private int totalPaxNumber;
    public NoOfPaxKeyPad(Context context, AttributeSet attrs,int paxCount) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pax_add_keyboard, this);

        // The unwrapped context is kept, while inflation above used the context as passed.
        this.context = unwrap(context);

        totalPaxNumber = paxCount;
        initViews();
        initiateClickListeners();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setPopupWindow(PopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }

    private void initiateClickListeners(){
        // Example: a total of 8 shows as "/8" next to the entered count.
        totalPaxTextView.setText("/"+String.valueOf(totalPaxNumber));
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {

                // One listener serves all ten digit buttons; the digit comes from the tapped
                // button's label.
                String value = ((Button) view).getText().toString();
                Editable editable = new SpannableStringBuilder(qtyTextView.getText());
                int cursorPos = qtyTextView.length();
                // A lone "0" is cleared first, so pressing 5 gives "5" rather than "05".
                if (cursorPos == 1 && editable.toString().equals("0")) {
                    editable.clear();
                    cursorPos = 0;
                }
                // Entry is capped at three digits: with "123" showing, any further digit replaces
                // the text with "999".
                if(cursorPos >2) {
                    qtyTextView.setText("999");
                    paxCountText.setText("999");

                }
                else{
                // Digits are always appended at the end, since the insert point is the text
                // length.
                editable.insert(cursorPos, value);
                qtyTextView.setText(editable);
                paxCountText.setText(editable);

            }
                if (popupWindow!=null){
                    popupWindow.update();
                }
            }
        };

        oneButton.setOnClickListener(onClickListener);
        twoButton.setOnClickListener(onClickListener);
        threeButton.setOnClickListener(onClickListener);
        fourButton.setOnClickListener(onClickListener);
        fiveButton.setOnClickListener(onClickListener);
        sixButton.setOnClickListener(onClickListener);
        sevenButton.setOnClickListener(onClickListener);
        eightButton.setOnClickListener(onClickListener);
        nineButton.setOnClickListener(onClickListener);
        zeroButton.setOnClickListener(onClickListener);

        deleteImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = new SpannableStringBuilder(qtyTextView.getText());
                int cursorPos = qtyTextView.length();
                // When the text compares equal to "999", or has one character, delete resets it to
                // "0" instead of leaving it empty.
                if (qtyTextView.getText().equals("999") ||cursorPos == 1) {
                    qtyTextView.setText("0");
                    paxCountText.setText("0");
                    if (popupWindow!=null){
                        popupWindow.update();
                    }
                } else {
                    // Otherwise the last character is removed, so "42" becomes "4"; empty text is
                    // left unchanged.
                    if (cursorPos > 0) {
                        editable.delete(cursorPos - 1, cursorPos);
                        qtyTextView.setText(editable);
                        paxCountText.setText(editable);

                        if (popupWindow!=null){
                            popupWindow.update();
                        }
                    }
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback OK does nothing; with one, the quantity is reported, and
                // onClose runs and the popup closes only when a popup was set.
                if (callBack != null) {
                    callBack.quantitySelected(qtyTextView.getText().toString());
                    if (popupWindow!=null){
                        callBack.onClose();
                        popupWindow.dismiss();
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does nothing unless a popup was set; onClose is called before the popup is
                // dismissed.
                if (popupWindow!=null){
                    if (callBack != null) {
                        callBack.onClose();
                    }
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Returns the displayed text, which is "999" after a cap, not the digits typed.
     */
    public String getQuantity() {
        return qtyTextView.getText().toString();
    }

    /**
     * Sets both the entry and the pax count label, unlike setPaxCount, which changes only the
     * label.
     */
    public void setQuantity(String quantity){
        qtyTextView.setText(quantity);
        paxCountText.setText(quantity);

        if (popupWindow!=null){
            popupWindow.update();
        }
    }

    public void setPaxCount(String quantity){
        paxCountText.setText(quantity);
        if (popupWindow!=null){
            popupWindow.update();
        }
    }
    private void initViews(){
        qtyTextView = findViewById(R.id.qty_display_textView_NoOfPaxKeyPad);

        oneButton = findViewById(R.id.one_NoOfPaxKeyPad);
        twoButton = findViewById(R.id.two_NoOfPaxKeyPad);
        threeButton = findViewById(R.id.three_NoOfPaxKeyPad);
        fourButton = findViewById(R.id.four_NoOfPaxKeyPad);
        fiveButton = findViewById(R.id.five_NoOfPaxKeyPad);
        sixButton = findViewById(R.id.six_NoOfPaxKeyPad);
        sevenButton = findViewById(R.id.seven_NoOfPaxKeyPad);
        eightButton = findViewById(R.id.eight_NoOfPaxKeyPad);
        nineButton = findViewById(R.id.nine_NoOfPaxKeyPad);
        zeroButton = findViewById(R.id.zero_NoOfPaxKeyPad);
        okButton = findViewById(R.id.ok_NoOfPaxKeyPad);
        deleteImageButton = findViewById(R.id.delete_button_NoOfPaxKeyPad);
        paxCountText = findViewById(R.id.paxCountText);
        back = findViewById(R.id.backButton_NoOfPaxKeyPad);
        totalPaxTextView = findViewById(R.id.totalPaxText);

    }

    public interface CallBack {
        void quantitySelected(String quantity);
        void onClose();
    }


    /**
     * Walks down the ContextWrapper chain until it reaches an Activity or a context that wraps
     * nothing, and returns that context.
     */
    public Context unwrap(Context context) {
        Context unwrappedContext = context;
        while (!(unwrappedContext instanceof Activity) && unwrappedContext instanceof ContextWrapper) {
            unwrappedContext = ((ContextWrapper) unwrappedContext).getBaseContext();
        }
        return unwrappedContext;
    }
}
