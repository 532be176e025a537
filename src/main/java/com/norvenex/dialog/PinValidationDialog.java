/*
 * Asks for a four-field PIN from a user who holds access code "3011" before the current user may
 * go on, unless the current user is "admin" or already holds that code. Callers set the title,
 * message and button texts, then call createNormalDialog or validateModuleAccess. The subclass
 * gets the outcome through onResult and Cancel taps through onClose. Each field holds one
 * character: focus moves forward as characters arrive and back on delete, and validate joins the
 * four into one PIN for DataBase.pinChecker. On success the approving user's name goes to
 * DeleteReceiptSingleton and the dialog closes; on failure wrongPassword turns the fields red,
 * shows an error label and clears the fields after two seconds.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.pinvalidation.presentation.AsteriskPasswordTransformationMethod2;

import dranetia.NCPOS.R;

/**
 * Subclasses supply onResult and onClose. Every other step, from building the dialog to checking
 * the PIN, happens here.
 */
public abstract class PinValidationDialog {

    /**
     * Must be an Activity whenever the PIN layout is inflated, because createNormalDialog casts it
     * to inflate the view.
     */
    private final Context context;
    private final DataBase dataBase;
    private AlertDialog alertDialog;
    private final boolean cancelableOnTouchOutside = true;
    private String title;
    private String message;
    /**
     * Read by wrongPassword to decide whether pinErrorTextView becomes visible after a failed
     * check.
     */
    private boolean showError = true;
    /**
     * These four stay null unless createNormalDialog took the PIN path and ran initViews, which is
     * why show() checks password_1 before touching them.
     */
    private EditText password_1;
    private EditText password_2;
    private EditText password_3;
    private EditText password_4;
    private TextView wrongPassword;
    private TextView pinErrorTextView;
    private TextView wrongPinTextView;
    /**
     * Gates whether wrongPinTextView may be shown in wrongPassword and in its error watcher.
     */
    private boolean pinChecker1 = true;
    /**
     * A null text makes createNormalDialog fall back to the default string resources for the
     * button labels.
     */
    private String txtBtnPos;
    private String txtBtnNeg;
    private boolean showNegativeButton = true;
    /**
     * Holds the watcher attached by the last failed check, so the next failure can detach it first
     * and only one error watcher sits on the fields.
     */
    private TextWatcher errorWatcher;

    public PinValidationDialog(DataBase dataBase, Context context) {
        this.dataBase = dataBase;
        this.context = context;
    }

    /**
     * Builds and shows the dialog in one of two modes. An "admin" user, or one holding "3011",
     * sees only the title, message and buttons and approves with their own PIN. Anyone else gets
     * the four PIN fields and must enter the PIN of a user who holds "3011".
     */
    public void createNormalDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The null listener is replaced after show() by the button's own click listener, so a
        // wrong PIN does not close the dialog.
        builder.setPositiveButton(txtBtnPos == null ? context.getString(R.string.pin_validation_dialog_delete) : txtBtnPos, null);
        if (showNegativeButton) {
            builder.setNegativeButton(txtBtnNeg == null ? context.getString(R.string.pin_validation_dialog_cancel) : txtBtnNeg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // Captured by the listeners below, so a later change of profile user does not change which
        // mode this dialog uses.
        String user = ProfileData.getInstance().getUser().getUserName();

        if (!user.equals("admin") && !dataBase.hasUserAccess(user, "3011")) {
            View view = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.layout_dialog_pin_validation_field, null);
            builder.setView(view);
            builder.setTitle(title);
            // The extra line tells the user whose PIN to enter. It is added only in the PIN mode.
            builder.setMessage(message + "\n\n" +
                    context.getString(R.string.pin_validation_dialog_enter_the_pin_supervisor_or_admin));

            initViews(view);
            initListeners();
        } else {
            builder.setTitle(title);
            builder.setMessage(message);
        }

        alertDialog = builder.create();
        // With cancel disabled, the back key cannot close the dialog; only the buttons or
        // dismissDialog end it.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The 100 ms delay lets the shown window attach before the soft keyboard is requested for
        // the first field.
        alertDialog.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!user.equals("admin") && !dataBase.hasUserAccess(user, "3011")) {
                    showKeyboard(password_1);
                    password_1.requestFocus();
                }
            }
        }, 100);

        // This listener is set on the button after create() and show(), because AlertDialog's
        // buttons only exist from then on.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The access check runs again at tap time, so it is queried from DataBase on every
                // tap.
                if (!user.equals("admin") && !dataBase.hasUserAccess(user, "3011")) {
                    validate();
                    password_1.requestFocus();
                } else {
                    // Privileged path: the approver is the current user, so both the stored name
                    // and the PIN sent to onResult come from the current profile's own PIN.
                    dismissDialog();
                    String name = dataBase.getUserNameFromPin(ProfileData.getInstance().getUser().getPin());
                    DeleteReceiptSingleton.getInstance().setDeleteRequestApprovedUser(name);
                    onResult(ProfileData.getInstance().getUser() == null ? "" : ProfileData.getInstance().getUser().getPin(), true);
                }
            }
        });

        // This replaces the builder's dismissing listener on the Cancel button, so a tap only
        // calls onClose and leaves closing the dialog to the subclass.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    /**
     * Skips the dialog and reports success with an empty PIN when the user is "admin", holds
     * "3011" or holds moduleID. Otherwise a supervisor PIN is asked for, and that check looks only
     * at "3011", not moduleID.
     */
    public void validateModuleAccess(String moduleID) {
        String user = ProfileData.getInstance().getUser().getUserName();
        if (user.equals("admin") || dataBase.hasUserAccess(user, "3011") || dataBase.hasUserAccess(user, moduleID)) {
            onResult("", true);
        } else {
            createNormalDialog();
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it. The null guard covers a missing
     * input service.
     */
    private void showKeyboard(View mName) {
        InputMethodManager inputMethodManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));

        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(mName, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Before createNormalDialog this only stores the label for the builder; afterwards it also
     * relabels the live button.
     */
    public void setPositiveButton(String text) {
        txtBtnPos = text;
        if (alertDialog != null)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
    }

    public void setNegativeButton(String text) {
        txtBtnNeg = text;
        if (alertDialog != null)
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(text);
    }

    /**
     * Read only inside createNormalDialog, so it must be called before that to have any effect.
     */
    public void showNegativeButton(boolean showNegativeButton) {
        this.showNegativeButton = showNegativeButton;
    }

    /**
     * Like the button setters, this stores the value for the next build and updates a dialog that
     * already exists.
     */
    public void setTitle(String title) {
        this.title = title;
        if (alertDialog != null)
            alertDialog.setTitle(title);
    }

    public void setMessage(String message) {
        this.message = message;
        if (alertDialog != null)
            alertDialog.setMessage(message);
    }

    /**
     * Only re-shows a dialog already built by createNormalDialog and does nothing before that. In
     * PIN mode it first empties the four fields so earlier input is not shown again.
     */
    public void show() {
        if (alertDialog != null) {
            if (password_1 != null) {
                password_1.setText("");
                password_2.setText("");
                password_3.setText("");
                password_4.setText("");
                password_1.requestFocus();
            }
            alertDialog.show();
        }
    }

    public boolean isShowing() {
        if (alertDialog != null)
            return alertDialog.isShowing();
        else
            return false;
    }

    /**
     * Receives the entered PIN and its check result from validate on every tap, success or
     * failure. It gets the user's own PIN on the privileged path and an empty string when
     * validateModuleAccess passes without a dialog.
     */
    public abstract void onResult(String pin, boolean success);

    /**
     * Called when Cancel is tapped; the dialog is still open at that point.
     */
    public abstract void onClose();

    /**
     * Only wrongPassword is hidden here; pinErrorTextView and wrongPinTextView keep the visibility
     * set in the layout until a failed check changes them.
     */
    private void initViews(View view) {
        password_1 = view.findViewById(R.id.password_1);
        password_2 = view.findViewById(R.id.password_2);
        password_3 = view.findViewById(R.id.password_3);
        password_4 = view.findViewById(R.id.password_4);
        wrongPassword = view.findViewById(R.id.wrong_password);
        pinErrorTextView = view.findViewById(R.id.pinErrorTextView);
        wrongPinTextView = view.findViewById(R.id.wrongPinTextView);
        wrongPassword.setVisibility(View.GONE);
    }

    private void initListeners() {
        // Each field gets its own masking instance so the typed character is drawn masked.
        password_1.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        password_2.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        password_3.setTransformationMethod(new AsteriskPasswordTransformationMethod2());
        password_4.setTransformationMethod(new AsteriskPasswordTransformationMethod2());

        // Delete on fields 2 to 4 clears that field and steps focus back one. Returning false lets
        // the key event keep its default handling.
        password_2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    password_2.setText("");
                    password_1.requestFocus();
                }
                return false;
            }
        });

        password_3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    password_3.setText("");
                    password_2.requestFocus();
                }
                return false;
            }
        });

        password_4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    password_4.setText("");
                    password_3.requestFocus();
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter on the last field moves focus to the positive button, ready for a
                    // confirming tap.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
                }
                return false;
            }
        });

        // Touching any field repaints the filled ones blue, for example after wrongPassword turned
        // them red. Returning false keeps normal touch focus and cursor handling.
        password_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        password_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        password_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        password_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setColorBackground();
                return false;
            }
        });

        // Auto-advance: once field 1 holds a character, focus jumps to field 2, and fields 2 and 3
        // do the same below.
        password_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check keeps focus in place when a field is cleared, as clearTexts
                // does.
                if (!s.toString().isEmpty()) {
                    password_2.requestFocus();
                }
                setColorBackground();
            }
        });
        password_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    password_3.requestFocus();
                }
                setColorBackground();
            }
        });
        password_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    password_4.requestFocus();
                }
                setColorBackground();

            }
        });
        password_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setColorBackground();
                // Any change to the last field, even clearing it, sends focus to the positive
                // button.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
            }
        });
        // The keyboard's Done action on the last field submits at once by clicking the positive
        // button, which runs validate.
        password_4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                return false;
            }
        });
    }

    /**
     * Joins the fields in order, for example "4", "0", "7", "2" into "4072", and asks pinChecker
     * whether that PIN belongs to a user holding "3011". On success the dialog closes and the
     * owner's name is recorded; on failure the dialog stays open for another try.
     */
    void validate() {
        String p1 = password_1.getText().toString();
        String p2 = password_2.getText().toString();
        String p3 = password_3.getText().toString();
        String p4 = password_4.getText().toString();
        String pin = p1 + p2 + p3 + p4;


        boolean isValid = dataBase.pinChecker(pin, "3011");
        if (isValid) {
            dismissDialog();
            String name = dataBase.getUserNameFromPin(pin);
            DeleteReceiptSingleton.getInstance().setDeleteRequestApprovedUser(name);
        } else {
            wrongPassword();
            password_1.requestFocus();
        }
        // Runs for both outcomes, so the subclass must check success; on success the dialog is
        // already dismissed here.
        onResult(pin, isValid);
    }

    /**
     * Tints only fields that hold a character. Empty fields keep whatever colour they had, so
     * going back to grey is left to clearTexts.
     */
    void setColorBackground() {
        String p1 = password_1.getText().toString();
        String p2 = password_2.getText().toString();
        String p3 = password_3.getText().toString();
        String p4 = password_4.getText().toString();
        if (!p1.isEmpty()) {
            password_1.setTextColor(context.getResources().getColor(R.color.blue));
            password_1.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (!p2.isEmpty()) {
            password_2.setTextColor(context.getResources().getColor(R.color.blue));
            password_2.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (!p3.isEmpty()) {
            password_3.setTextColor(context.getResources().getColor(R.color.blue));
            password_3.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (!p4.isEmpty()) {
            password_4.setTextColor(context.getResources().getColor(R.color.blue));
            password_4.getBackground().setColorFilter(context.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Empties the fields and resets them to the neutral text and underline colours. It does its
     * work while building the return value and always returns null.
     */
    Runnable clearTexts() {
        password_1.setText("");
        password_2.setText("");
        password_3.setText("");
        password_4.setText("");
        password_1.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        password_1.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_2.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        password_2.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_3.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        password_3.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_4.setTextColor(context.getResources().getColor(R.color.dialog_heading_color));
        password_4.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_separator), android.graphics.PorterDuff.Mode.SRC_ATOP);
        // Comes last because clearing field 4 makes its watcher move focus to the positive button;
        // this puts focus back on field 1.
        password_1.requestFocus();
        return null;
    }

    /**
     * Failure feedback: vibrate, paint all fields red, schedule a clear after 2000 ms, then set
     * the error labels and attach a fresh watcher that keeps them in step with later typing.
     */
    protected void wrongPassword() {
        vibratePhone();

        password_1.setTextColor(context.getResources().getColor(R.color.red));
        password_1.getBackground().setColorFilter(context.getResources().getColor(R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_2.setTextColor(context.getResources().getColor(R.color.red));
        password_2.getBackground().setColorFilter(context.getResources().getColor(R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_3.setTextColor(context.getResources().getColor(R.color.red));
        password_3.getBackground().setColorFilter(context.getResources().getColor(R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);
        password_4.setTextColor(context.getResources().getColor(R.color.red));
        password_4.getBackground().setColorFilter(context.getResources().getColor(R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);

        // A Handler built on the UI thread posts to that thread's looper, so clearTexts runs there
        // two seconds later.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearTexts();
            }
        }, 2000);

        if (pinErrorTextView != null)
            pinErrorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        if (pinChecker1 && wrongPinTextView != null) {
            wrongPinTextView.setVisibility(View.VISIBLE);
        }
        // The fields still hold the rejected PIN here, because the clear is only posted, so
        // isValid repeats validate's result for the same input.
        String p1 = password_1.getText().toString();
        String p2 = password_2.getText().toString();
        String p3 = password_3.getText().toString();
        String p4 = password_4.getText().toString();
        String pin = p1 + p2 + p3 + p4;
        boolean isValid = dataBase.pinChecker(pin, "3011");
        // Worked case with "1234" rejected: the final block below shows wrongPinTextView. Two
        // seconds later clearTexts empties fields 1 to 3, and each of those calls hides both
        // labels. Emptying field 4 makes all four empty while pinErrorTextView is hidden, so
        // wrongPinTextView reappears. Typing a new character hides both again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String p1 = password_1.getText().toString();
                String p2 = password_2.getText().toString();
                String p3 = password_3.getText().toString();
                String p4 = password_4.getText().toString();
                if (p1.isEmpty() && p2.isEmpty() && p3.isEmpty() && p4.isEmpty()) {
                    if (pinErrorTextView.getVisibility() == View.VISIBLE) {
                        wrongPinTextView.setVisibility(View.GONE);
                    } else if (pinChecker1 && !isValid) {
                        wrongPinTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    pinErrorTextView.setVisibility(View.GONE);
                    wrongPinTextView.setVisibility(View.GONE);
                }
            }
        };

        // Detaches the previous failure's watcher so repeated wrong PINs do not stack several
        // watchers on each field.
        if (errorWatcher != null) {
            password_1.removeTextChangedListener(errorWatcher);
            password_2.removeTextChangedListener(errorWatcher);
            password_3.removeTextChangedListener(errorWatcher);
            password_4.removeTextChangedListener(errorWatcher);
        }
        errorWatcher = textWatcher;
        password_1.addTextChangedListener(textWatcher);
        password_2.addTextChangedListener(textWatcher);
        password_3.addTextChangedListener(textWatcher);
        password_4.addTextChangedListener(textWatcher);

        // With all four fields filled and the PIN rejected, the wrong-PIN label wins over the
        // general error label. With any field empty, wrongPinTextView is hidden and
        // pinErrorTextView keeps the state set above.
        if (pinChecker1 && !isValid && !p1.isEmpty() && !p2.isEmpty() && !p3.isEmpty() && !p4.isEmpty()) {
            if (wrongPinTextView != null) {
                wrongPinTextView.setVisibility(View.VISIBLE);
                pinErrorTextView.setVisibility(View.GONE);
            }
        } else if (wrongPinTextView != null)
            wrongPinTextView.setVisibility(View.GONE);
    }

    void vibratePhone() {
        // API 26 and later takes a VibrationEffect; older versions use the plain duration
        // overload.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Shared by the success paths; it needs a built dialog, so it is only reached after
     * createNormalDialog.
     */
    protected void dismissDialog() {
        alertDialog.dismiss();
    }
}
