/*
 * Abstract alert dialog that collects a voucher code, typed or scanned, and reports the result
 * through three abstract callbacks. The positive button runs redeemVoucher, which hides the
 * scanner and rejects a blank code. It then checks the network and asks the validator for redeem
 * permission, falling back to a PIN prompt. Once permitted, permittedToRedeemVoucher fetches a
 * transaction id and then validates the voucher with it. A progress dialog and disabled inputs
 * block further input until either step ends. The scanner view and the text field take turns in
 * the same area: showBarcode and hideBarcode swap them.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.job.ValidateVoucher;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.PermissionGranted;
import com.norvenex.validator.Validator;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

public abstract class RedeemVoucherDialog extends AlertDialog {
    /**
     * Decides whether the current user may redeem without entering a PIN.
     */
    private final Validator validator;
    /**
     * Unwrapped from the constructor argument so that it is an Activity whenever one sits in the
     * wrapper chain.
     */
    private Context context;
    private MainActivity activity;
    private DataBase dataBase;
    private android.view.View redeemVoucherAlertBox;
    private EditText etVoucherCode;
    private TextInputLayout etVoucherCodeWrapper;
    private ImageView btnReadBarcode;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private LinearLayout barcodeTextWrapper;
    /**
     * Kept so that a repeated redeem does not stack a second PIN prompt, and so that closeLoading
     * can dismiss it.
     */
    private PinValidationDialog pinDialog;

    /**
     * May be null. It decides which fragment manager hosts the PIN prompt.
     */
    private Fragment fragment;

    protected RedeemVoucherDialog(Context ctx, Validator validator, Fragment fragment) {
        super(ctx);
        this.context = unwrap(ctx);
        // The raw constructor context is cast directly, so it must be a MainActivity or
        // construction throws ClassCastException.
        activity = (MainActivity) ctx;
        dataBase = new DataBase(ctx);
        this.validator = validator;
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is inflated and set before super.onCreate because AlertDialog builds its
        // content from setView during onCreate.
        redeemVoucherAlertBox = getLayoutInflater().inflate(R.layout.user_input_dialog_edittext_with_barcode_scanner, null);
        init(redeemVoucherAlertBox);
        setView(redeemVoucherAlertBox);
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the dialog's buttons do not exist before then and
        // getButton would return null.
        overrideDefaultButtonActions();
    }

    /* initialising voucher redeem dialog*/
    private void init(View v) {
        findViews(v);
        buildVoucherRedeemDialog();
        // Starts with the scanner hidden and the text field shown and focused.
        hideBarcode();
    }

    private void findViews(View v) {
        etVoucherCode = v.findViewById(R.id.payment_voucher_input_text);
        etVoucherCodeWrapper = v.findViewById(R.id.payment_voucher_text_input_wrapper);
        btnReadBarcode = v.findViewById(R.id.payment_read_barcode_button);
        draneTiaBarcodeScanner = v.findViewById(R.id.payment_barcode_layout);
        barcodeTextWrapper = v.findViewById(R.id.barcode_text_wrapper);
    }

    private void buildVoucherRedeemDialog() {
        setTitle(context.getString(R.string.payment_redeem_voucher));
        // Back and outside touches are ignored, so only the cancel button closes it and triggers
        // onCancelRedeemVoucherClicked.
        setCancelable(false);
        setVoucherEditTextActionListener();
        showHideBarcodeScannerButton();
        setDialogButtons();
    }

    private void setVoucherEditTextActionListener() {
        etVoucherCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String voucherCode = charSequence.toString();
                // The error is cleared as soon as non-blank text appears. Blank text does not
                // raise it here; that happens only on focus loss or on redeem.
                if (!voucherCode.isBlank()) {
                    etVoucherCodeWrapper.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etVoucherCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The Enter key is consumed for both down and up events, but only the up event
                // clicks the positive button, so one press redeems once.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    }
                    return true;
                }
                return false;
            }
        });

        etVoucherCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's Done action goes through the same positive-button path as a
                // click.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    return true;
                }
                return false;
            }
        });
        etVoucherCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    isVoucherFieldEmpty();
                }
            }
        });
    }


    private void showHideBarcodeScannerButton() {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // The scan button appears only when the device has a camera and this profile setting
            // equals 1. Its listeners are registered only in that case.
            if (ProfileData.getInstance().getCommonData("5") == 1) {
                btnReadBarcode.setVisibility(View.VISIBLE);
                setBarcodeScannerButtonOnClickListener();
                setBarcodeScannerCloseButton();
                setBarcodeScannerListener();
            } else {
                btnReadBarcode.setVisibility(View.GONE);
            }
        } else {
            btnReadBarcode.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true for a blank or whitespace-only code and shows the error on the wrapper as a
     * side effect.
     */
    private boolean isVoucherFieldEmpty() {
        if (etVoucherCode.getText().toString().isBlank()) {
            etVoucherCodeWrapper.setError(context.getResources().getString(R.string.payment_redeem_this_field_cannot_blank));
            return true;
        } else {
            etVoucherCodeWrapper.setErrorEnabled(false);
            return false;
        }
    }

    private void setDialogButtons() {
        // The listeners are empty placeholders. overrideDefaultButtonActions later replaces each
        // button's own click listener, which bypasses AlertDialog's automatic dismiss after a
        // button click.
        setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.payment_redeem_ok_btn), (dialogInterface, i) -> {});
        setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.payment_cancel), (dialogInterface, i) -> {});
    }

    private void setBarcodeScannerButtonOnClickListener() {
        btnReadBarcode.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Without camera permission, a request is made and a one-shot observer waits for
                // the answer. With permission, the scanner opens at once.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            // The callback unregisters itself on either outcome, so it never fires
                            // for a later permission result.
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            showBarcode();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            onRedeemVoucherError(context.getString(R.string.create_product_permission_denied));
                        }
                    });
                } else {
                    showBarcode();
                }
            }
        });
    }

    private void setBarcodeScannerListener() {
        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String barcode) {
                // A scanned code fills the field and clicks the positive button, so it goes
                // through the same blank, network and permission checks as a typed code.
                etVoucherCode.setText(barcode);
                getButton(BUTTON_POSITIVE).performClick();
            }
        });
    }

    private void redeemVoucher() {
        // The scanner is hidden before any check, so a failed attempt returns the user to the text
        // field.
        hideBarcode();
        if (!isVoucherFieldEmpty()) {
            if (!isNetworkAvailable()) {
                onRedeemVoucherError(context.getString(R.string.voucher_no_internet_alert));
            } else {
                // Any result other than PermissionGranted leads to the PIN prompt instead of
                // redeeming.
                if (validator.checkRedeemVoucherPermission(activity, dataBase) instanceof PermissionGranted) {
                    permittedToRedeemVoucher();
                } else {
                    askPermissionToRedeemVoucher();
                }
            }
        }
    }

    private void permittedToRedeemVoucher() {
        // The code is read before the asynchronous work, because closeLoading later clears the
        // field.
        String voucherCode = etVoucherCode.getText().toString();
        // The network is checked again because the PIN success path reaches this method without
        // going through redeemVoucher.
        if (!isNetworkAvailable()) {
            onRedeemVoucherError(context.getString(R.string.voucher_no_internet_alert));
            hideBarcode();
        } else {
            // An empty message leaves the progress layout's default text in place.
            DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(context, "");
            showLoading(progressDialog);
            // The transaction id is requested for the "VOUCHERS" type. Its result callback drives
            // the validation step.
            new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), "VOUCHERS", true) {
                @Override
                public void getTransactionId(String transactionId) {
                    // A blank transaction id just closes the loading state, and no error callback
                    // is made.
                    if (!transactionId.isBlank()) {
                        new ValidateVoucher((MainApplication) activity.getApplication(), "VALIDATE_VOUCHERS", transactionId, voucherCode, "REDEEM") {
                            @Override
                            public void voucherValidationSuccess(double amount) {
                                String settleAmountDecimalPlace = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount);
                                // Double.parseDouble rejects grouping separators such as the one
                                // in "1,234.50", so the string without a separator is the one
                                // parsed for the success callback.
                                String settleAmountWithoutSeparator = Utility.getDecimalPlaceStringWithoutSeparator(ProfileData.getInstance().getDecimalPlaces(), amount);
                                // Loading is closed before the success callback, which re-enables
                                // the inputs and clears the field.
                                closeLoading(progressDialog);
                                onRedeemVoucherSuccess(getVoucherName(), voucherCode, Double.parseDouble(settleAmountWithoutSeparator));
                            }

                            @Override
                            public void error() {
                                // Blank or generic server messages are replaced with a localized
                                // error before being reported.
                                onRedeemVoucherError(getRedeemVoucherErrorMsg(getErrorMsg()));
                                hideBarcode();
                                closeLoading(progressDialog);
                            }
                        };
                    } else {
                        closeLoading(progressDialog);
                    }
                }

                @Override
                public void error(String msg) {
                    onRedeemVoucherError(getRedeemVoucherErrorMsg(msg));
                    hideBarcode();
                    closeLoading(progressDialog);
                }
            };
        }
    }

    private void showBarcode() {
        // The field is cleared before scanning so that a detected barcode replaces, rather than
        // follows, any earlier text.
        etVoucherCode.setText("");
        barcodeTextWrapper.setVisibility(View.GONE);
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(redeemVoucherAlertBox.getWindowToken(), 0);
        draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
        // The camera is resumed before scanning starts.
        draneTiaBarcodeScanner.resumeCamera();
        draneTiaBarcodeScanner.initQrBarCode();
    }

    private void hideBarcode() {
        // The camera is paused before the scanner is hidden.
        draneTiaBarcodeScanner.pauseCamera();
        draneTiaBarcodeScanner.setVisibility(View.GONE);
        barcodeTextWrapper.setVisibility(View.VISIBLE);
        etVoucherCode.requestFocus();
    }


    public Context unwrap(Context context) {
        // Walks the base-context chain until it reaches an Activity or a context that is not a
        // wrapper. The result can therefore still be a non-Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private void setBarcodeScannerCloseButton() {
        draneTiaBarcodeScanner.showCloseButton(new DraneTiaBarcodeScanner.CloseButtonListener() {
            @Override
            public void onClose() {
                hideBarcode();
            }
        });
    }


    public abstract void onRedeemVoucherSuccess(String voucherType, String voucherCode, double amount);

    public abstract void onRedeemVoucherError(String msg);

    public abstract void onCancelRedeemVoucherClicked();

    private void overrideDefaultButtonActions() {
        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redeemVoucher();
            }
        });
        getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the subclass is told about the cancel.
                dismiss();
                onCancelRedeemVoucherClicked();
            }
        });
    }

    public void askPermissionToRedeemVoucher() {
        // A new prompt is created only when none exists or the previous one is no longer attached.
        if (pinDialog == null || !pinDialog.isAdded()) {
            String title = context.getString(R.string.payment_redeem_voucher);
            String message = context.getString(R.string.payment_redeem_voucher_message);
            String buttonPositive = context.getString(R.string.payment_redeem_ok_btn);
            String buttonNegative = context.getString(R.string.home_fragment_cancel);
            this.pinDialog = PinValidationDialog.Companion.newInstance(title, message, buttonPositive, buttonNegative, true, "3011");
            pinDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                @Override
                public void onPinValidationSuccess(String pin, boolean isValid) {
                    // An invalid PIN does nothing here. Only a valid one hides the scanner and
                    // proceeds to redeem.
                    if (isValid) {
                        hideBarcode();
                        permittedToRedeemVoucher();
                    }
                }

                @Override
                public void onPinValidationClosed() {
                    hideBarcode();
                }
            });
            // Without a fragment (VoucherCodeDialog) the prompt goes on the activity.
            pinDialog.show(fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager(), "PinValidationDialogFragment");
        }
    }

    private String getRedeemVoucherErrorMsg(String message) {
        // A blank message or the literal "Error" is replaced by a localized generic message. For
        // example, "Error" becomes the redeem error string, while "Voucher expired" passes through
        // unchanged.
        if (message.isBlank() || message.equals("Error")) {
            return context.getString(R.string.payment_redeem_voucher_error_occurred);
        } else {
            return message;
        }
    }

    private void requestCameraPermission() {
        // A permission request needs an Activity. With any other context, no request is made.
        if (context instanceof Activity) {
            new Permissions((Activity) context).requestCameraPermission();
        }
    }

    private boolean isNetworkAvailable() {
        return activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context);
    }

    private void showLoading(DraneTiaProgressDialog dialog) {
        // The field and both buttons are disabled so that a second redeem cannot start while a
        // request is running.
        etVoucherCode.setEnabled(false);
        getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(false);
        dialog.show();
    }

    private void closeLoading(DraneTiaProgressDialog dialog) {
        // A PIN prompt still attached is dismissed together with the progress dialog.
        if (pinDialog != null && pinDialog.isAdded()) {
            pinDialog.dismiss();
        }
        dialog.dismiss();
        etVoucherCode.setEnabled(true);
        // The field is cleared after every attempt, successful or failed, ready for the next code.
        etVoucherCode.setText("");
        getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
        etVoucherCode.requestFocus();
    }
}
