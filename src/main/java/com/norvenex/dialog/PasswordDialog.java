/*
 * Shows a four-box PIN entry dialog and hands the typed digits to a subclass through the abstract
 * onResult. Typing into a box moves focus to the next box, and the delete key moves it back one
 * box. Filled boxes are painted blue. The subclass may call wrongPassword, which vibrates, paints
 * all boxes red and resets the dialog two seconds later. The dialog is not cancelable, so the
 * touch and back handlers close it by calling dismiss themselves.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvovo.feature.pinvalidation.presentation.AsteriskPasswordTransformationMethod2;

import dranetia.NCPOS.R;

public abstract class PasswordDialog extends Dialog {

    private final String title;
    private final String message;
    /**
     * Kept so that colors, strings and the vibrator service can be looked up after construction.
     */
    private Context context;
    private EditText one;
    private EditText two;
    private EditText three;
    private EditText four;
    private LinearLayout pinWrapper;
    private TextView wrongPasswordTextView;
    private Button closeButton, cancelButton, deleteButton;
    /**
     * When false, the PIN boxes and the error text are hidden and the keyboard is not forced open,
     * which leaves only the title, message and buttons.
     */
    private boolean isWrapperPinVisible = true;

    /**
     * Leaves isWrapperPinVisible at its default of true, so the PIN boxes are shown.
     */
    public PasswordDialog(@NonNull Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
    }


    public PasswordDialog(@NonNull Context context, String title, String message, boolean isWrapperPinVisible) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.isWrapperPinVisible = isWrapperPinVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_password_layout);
        // With the dialog not cancelable, Dialog's own back and outside-touch handling does not
        // close it; onTouchEvent and onBackPressed below call dismiss for that.
        setCancelable(false);

        // Must run after setContentView, because every findViewById in init looks up views in that
        // layout.
        init();
    }

    private void init() {
        one = findViewById(R.id.password_1);
        two = findViewById(R.id.password_2);
        three = findViewById(R.id.password_3);
        four = findViewById(R.id.password_4);

        TextView titleTextView = findViewById(R.id.title);
        TextView messageTextView = findViewById(R.id.message);

        titleTextView.setText(title);
        messageTextView.setText(message);

        closeButton = findViewById(R.id.cancel);
        cancelButton = findViewById(R.id.cancel_bottom);
        deleteButton = findViewById(R.id.delete);

        wrongPasswordTextView = findViewById(R.id.wrong_password);
        pinWrapper = findViewById(R.id.pinWrapper);

        if (isWrapperPinVisible) {
            pinWrapper.setVisibility(View.VISIBLE);
            wrongPasswordTextView.setVisibility(View.VISIBLE);
            // Auto focus on 1st Pin
            one.requestFocus();
            // Forces the soft keyboard open with the dialog, so the focused first box can be typed
            // into at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            pinWrapper.setVisibility(View.GONE);
            wrongPasswordTextView.setVisibility(View.GONE);
        }

        // Each box gets its own transformation instance, which controls how the typed character is
        // drawn.
        one.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        two.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        three.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        four.setTransformationMethod(new AsteriskPasswordTransformationMethod2());

        // The button with the delete id submits the entry through validate; it does not erase
        // digits.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // On the delete key the box is cleared and focus goes back one box. Returning false lets
        // the EditText handle the key as usual. Box one has no such listener because there is no
        // box before it.
        two.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    two.setText("");
                    one.requestFocus();
                }
                return false;
            }
        });

        three.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    three.setText("");
                    two.requestFocus();
                }
                return false;
            }
        });

        four.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    four.setText("");
                    three.requestFocus();
                }
                return false;
            }
        });

        // Touching any box recolors the filled boxes. Returning false lets the box still take
        // focus and handle the touch.
        one.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        two.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        three.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        four.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves forward only when the box has text, so clearing a box never jumps
                // ahead. Typing "7" into box one moves focus to box two.
                if (!s.toString().isEmpty()) {
                    two.requestFocus();
                }
                setColorBackground();
            }
        });

        two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    three.requestFocus();
                }

                setColorBackground();
            }
        });

        three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    four.requestFocus();
                }

                setColorBackground();
            }
        });

        four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box four is the last box, so it has no box to advance to and only recolors.
                setColorBackground();
            }
        });
    }

    /**
     * Joins the four boxes in order with no length check, so empty boxes add nothing: "1", "",
     * "3", "4" gives "134". The result goes straight to onResult.
     */
    void validate() {
        String onePassword       = one.getText().toString();
        String twoPassword   = two.getText().toString();
        String threePassword = three.getText().toString();
        String fourPassword = four.getText().toString();
        String passwordValue = onePassword + twoPassword + threePassword + fourPassword;

        onResult(passwordValue);
    }

    /**
     * Implemented by the subclass to check the joined PIN; it may call wrongPassword when the PIN
     * does not match.
     */
    public abstract void onResult(String value);

    /**
     * Only paints boxes that have text. A box that is emptied keeps its current color; only
     * clearTexts restores the default colors.
     */
    void setColorBackground() {

        String onePassword       = one.getText().toString();
        String twoPassword   = two.getText().toString();
        String threePassword = three.getText().toString();
        String fourPassword = four.getText().toString();

        if (!onePassword.isEmpty()) {
            one.setTextColor(context.getResources().getColor(R.color.blue));
            one.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        if (!twoPassword.isEmpty()) {
            two.setTextColor(context.getResources().getColor(R.color.blue));
            two.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        if (!threePassword.isEmpty()) {
            three.setTextColor(context.getResources().getColor(R.color.blue));
            three.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        if (!fourPassword.isEmpty()) {
            four.setTextColor(context.getResources().getColor(R.color.blue));
            four.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Must be called on a thread with a Looper, such as the main thread, because the no-argument
     * Handler binds to the calling thread's Looper.
     */
    protected void wrongPassword() {
        vibratePhone();

        wrongPasswordTextView.setText(context.getString(R.string.password_dialog_invald_pin));

        one.setTextColor(context.getResources().getColor(R.color.red));
        one.getBackground().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        two.setTextColor(context.getResources().getColor(R.color.red));
        two.getBackground().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        three.setTextColor(context.getResources().getColor(R.color.red));
        three.getBackground().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        four.setTextColor(context.getResources().getColor(R.color.red));
        four.getBackground().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

        // Keeps the red state and the message visible for 2000 ms before clearTexts resets the
        // boxes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearTexts();
            }
        }, 2000);
    }

    /**
     * The returned value is always null, and the only caller here ignores it.
     */
    Runnable clearTexts() {
        wrongPasswordTextView.setText("");
        // Each setText fires that box's TextWatcher, which can paint boxes that are still filled
        // blue. The colors are therefore reset only after all four boxes are empty.
        one.setText("");
        two.setText("");
        three.setText("");
        four.setText("");

        one.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        one.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), PorterDuff.Mode.SRC_ATOP);

        two.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        two.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), PorterDuff.Mode.SRC_ATOP);

        three.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        three.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), PorterDuff.Mode.SRC_ATOP);

        four.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        four.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), PorterDuff.Mode.SRC_ATOP);

        // Auto focus on 1st Pin
        one.requestFocus();

        return null;
    }

    /**
     * Vibrates once for 100 ms. API 26 and up use VibrationEffect with the default amplitude;
     * older versions use the millisecond overload.
     */
    void vibratePhone() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            vibrator.vibrate(100);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives touches the window did not consume, such as taps outside
        // it. On finger lift, a point outside the decor view's hit rectangle closes the dialog and
        // the event is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect dialogBounds = new Rect(0, 0, 0, 0);
            getWindow().getDecorView().getHitRect(dialogBounds);
            if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, Dialog.onBackPressed does not close it, and the
        // explicit dismiss is what closes the dialog.
        super.onBackPressed();
        dismiss();// dismiss dialog when onBackPressed() is called
    }
}
