/*
 * Provides an abstract dialog where a voucher code is typed or scanned, checked, and then
 * validated remotely before the subclass receives the result. A typed code goes from the
 * Add-to-cart button, or the keyboard's Done or Enter, to onVoucherAddToCart. A scanned code is
 * written into the same field and sent down the same path, with a listener that returns the dialog
 * to manual entry on failure. If the validator does not grant purchase permission, a PIN dialog
 * must succeed first. Validation then runs in two asynchronous steps: a transaction id is fetched,
 * the voucher is validated against it, and success reaches onVoucherValidationSuccess.
 */
package com.norvenex.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.job.GenerateStockTransferId;
import com.norvenex.job.ValidateVoucher;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.PermissionGranted;
import com.norvenex.validator.Validator;

import dranetia.NCPOS.R;
import com.valvovo.feature.main.presentation.MainActivity;

/**
 * Subclasses supply only onVoucherValidationSuccess. The constructor casts the context to
 * MainActivity, so building this dialog from any other context throws ClassCastException.
 */
public abstract class PurchaseVoucherDialog extends BaseDialog {

    private MainActivity activity;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private ConstraintLayout layoutBarcodeVoucher, layoutManualVoucher, layoutEnterVoucher,
                             layoutPurchaseVoucherError;
    private TextView tvPurchaseVoucherError;
    private EditText etVoucherCode;
    private Button voucherAddToCartButton, voucherCloseButton;
    private Context context;
    private ImageButton barcodeImageButton;
    /**
     * Decides whether the user may purchase vouchers. Any result that is not a PermissionGranted
     * instance sends the flow through the PIN dialog.
     */
    private final Validator validator;
    private DataBase dataBase;
    /**
     * Kept between attempts for two reasons: a second PIN prompt is not opened while one is
     * showing, and closeLoading can dismiss the prompt once validation ends.
     */
    private PinValidationDialog pinDialog;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private TextInputLayout voucherCodeWrapper;

    public PurchaseVoucherDialog(Context context,
                                 Validator validator) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        this.dataBase = new DataBase(context);
        // Created once and reused by showLoading and closeLoading on every validation attempt.
        this.draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        this.validator = validator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_purchase_dialog);
        // Back presses and outside taps do not close the dialog, so only the close button
        // dismisses it.
        setCancelable(false);
        // The views must be bound before init runs, because every helper that init calls
        // dereferences these fields.
        findViews();
        init();
        etVoucherCode.requestFocus();
    }

    private void findViews() {
        barcodeImageButton = findViewById(R.id.voucher_bar_code_open_image_button);
        etVoucherCode = findViewById(R.id.voucher_code);
        voucherCodeWrapper = findViewById(R.id.voucher_code_wrapper);
        voucherCloseButton = findViewById(R.id.voucher_close);
        voucherAddToCartButton = findViewById(R.id.voucher_add_to_cart);
        layoutBarcodeVoucher = findViewById(R.id.main_layout_barcode_voucher);
        draneTiaBarcodeScanner = findViewById(R.id.layout_barcode_scanner);
        layoutManualVoucher = findViewById(R.id.layout_manual_voucher);
        layoutEnterVoucher = findViewById(R.id.enter_voucher_layout);
        layoutPurchaseVoucherError = findViewById(R.id.purchase_voucher_error_layout);
        tvPurchaseVoucherError = findViewById(R.id.purchase_voucher_error_text);
    }

    private void init() {
        hideVoucherErrorMsg();
        etVoucherCode.setText("");
        // The error slot is turned back on here because the text watcher and isVoucherFieldEmpty
        // turn it off whenever text is present.
        voucherCodeWrapper.setErrorEnabled(true);
        showHideBarcodeScannerButton();
        setVoucherEditTextActionListener();
        setBarcodeListener();
        setVoucherDialogCloseButtonOnClickListener();
        setAddToCartButtonOnClickListener();
    }

    private void showHideBarcodeScannerButton() {
        // FEATURE_CAMERA_ANY counts front or back cameras. The scan-button listener and the
        // scanner close listener are attached only when the button is made visible.
        boolean hasCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (hasCamera) {
            // Show the scanner button only when common data "5" is switched on
            if (ProfileData.getInstance().getCommonData("5") == 1) {
                barcodeImageButton.setVisibility(View.VISIBLE);
                setBarcodeImageButtonOnClickListener();
                setBarcodeScannerCloseButton();
            } else {
                barcodeImageButton.setVisibility(View.GONE);
            }
        } else {
            barcodeImageButton.setVisibility(View.GONE);
        }
    }

    private void setVoucherEditTextActionListener() {
        // Done and Enter both call performClick, so keyboard submission runs the same click
        // handler as a tap, with no listener.
        etVoucherCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    voucherAddToCartButton.performClick();
                    return true;
                }
                return false;
            }
        });

        etVoucherCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field runs the blank check only to show or clear the error; the
                // returned value is ignored here.
                if (!hasFocus) {
                    isVoucherFieldEmpty();
                }
            }
        });

        etVoucherCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error hides as soon as any text is typed; the blank check sets it again on
                // the next empty submit.
                if (!s.toString().isEmpty()) {
                    voucherCodeWrapper.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etVoucherCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    voucherAddToCartButton.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Works on the trimmed text, so whitespace-only input such as "   " counts as blank: the error
     * is shown and true is returned. Input such as "AB12 " clears the error and returns false.
     */
    private boolean isVoucherFieldEmpty() {
        String voucherCode = getEnteredVoucherCode();
        if (voucherCode.isBlank()) {
            voucherCodeWrapper.setError(context.getResources().getString(R.string.payment_redeem_this_field_cannot_blank));
            return true;
        } else {
            voucherCodeWrapper.setErrorEnabled(false);
        }
        return false;
    }

    private void setBarcodeImageButtonOnClickListener() {
        barcodeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When camera permission is missing, the permission is requested and an observer
                // callback is registered. Each branch of the callback unregisters itself, so it
                // fires once per registration.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED
                ) {
                    new Permissions((Activity) context).requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            // The scanner opens only after the grant arrives; a denial leaves
                            // manual entry in place and shows a toast.
                            showBarcodeScannerLayout(true);
                            hideVoucherErrorMsg();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context, context.getString(R.string.create_product_permission_denied));
                        }
                    });
                } else {
                    showBarcodeScannerLayout(true);
                    hideVoucherErrorMsg();
                }
            }
        });
    }

    private void setBarcodeListener() {
        // A detected code is written into the field and read back through getEnteredVoucherCode.
        // Scanned and typed codes therefore get the same trimming and blank check.
        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String barcodeNumber) {
                etVoucherCode.setText(barcodeNumber);
                onVoucherAddToCart(new AddVoucherListener() {
                    @Override
                    public void onUnsuccessfulVoucherDecode() {
                        // Any failed attempt started from a scan returns to manual entry: the
                        // camera is paused and the field is cleared.
                        showBarcodeScannerLayout(false);
                    }
                });
            }
        });
    }

    private void setVoucherDialogCloseButtonOnClickListener() {
        voucherCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setAddToCartButtonOnClickListener() {
        voucherAddToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual submissions pass no listener because there is no scanner view to restore
                // after a failure.
                onVoucherAddToCart(null);
            }
        });
    }

    private void showBarcodeScannerLayout(boolean isShow) {
        // The camera is resumed when the scanner layout is shown and paused when it is hidden, so
        // it stays active only while that layout is visible.
        if (isShow) {
            layoutManualVoucher.setVisibility(View.GONE);
            layoutEnterVoucher.setVisibility(View.GONE);
            layoutBarcodeVoucher.setVisibility(View.VISIBLE);
            draneTiaBarcodeScanner.resumeCamera();
            draneTiaBarcodeScanner.initQrBarCode();
        } else {
            layoutManualVoucher.setVisibility(View.VISIBLE);
            layoutEnterVoucher.setVisibility(View.VISIBLE);
            layoutBarcodeVoucher.setVisibility(View.GONE);
            draneTiaBarcodeScanner.pauseCamera();
            etVoucherCode.setText("");
            etVoucherCode.requestFocus();
        }
    }

    /**
     * Checks run in this order: blank field, network, then purchase permission. Each early failure
     * calls the listener once. For example, a scanned code with no network shows a toast, and the
     * listener then hides the scanner.
     */
    private void onVoucherAddToCart(AddVoucherListener addVoucherListener) {
        hideVoucherErrorMsg();
        if (isVoucherFieldEmpty()) {
            if (addVoucherListener != null) {
                addVoucherListener.onUnsuccessfulVoucherDecode();
            }
            return;
        }

        if (!isNetworkAvailable()) {
            hideVoucherErrorMsg();
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
            if (addVoucherListener != null) {
                addVoucherListener.onUnsuccessfulVoucherDecode();
            }
        } else {
            // Permission is decided by the result's type rather than by any value it holds.
            if (validator.checkPurchaseVoucherPermission(activity, dataBase) instanceof PermissionGranted) {
                addVoucherToCart(getEnteredVoucherCode(), addVoucherListener);
            } else {
                askPermissionToPurchaseVoucher(addVoucherListener);
            }
        }
    }

    public void askPermissionToPurchaseVoucher(final AddVoucherListener addVoucherListener) {
        // While a PIN prompt is already showing, the call does nothing, and the listener is not
        // called.
        if (pinDialog == null || (!pinDialog.isShowing())) {
            String title = context.getString(R.string.home_fragment_new_voucher_purchase_message_title);
            String message = context.getString(R.string.home_fragment_new_voucher_purchase_message);
            String positiveButton = context.getString(R.string.home_fragment_purchase);
            String negativeButton = context.getString(R.string.home_fragment_cancel);
            pinDialog = new PinValidationDialog(dataBase, context) {
                @Override
                public void onResult(String result, boolean status) {
                    if (status) {
                        // The code is read from the field again at the moment the PIN succeeds. A
                        // false status leaves everything unchanged here.
                        PurchaseVoucherDialog.this.addVoucherToCart(PurchaseVoucherDialog.this.getEnteredVoucherCode(), addVoucherListener);
                    }
                }

                @Override
                public void onClose() {
                    // Closing the PIN prompt always returns to manual entry, even when the prompt
                    // came from a typed code.
                    dismissDialog();
                    PurchaseVoucherDialog.this.showBarcodeScannerLayout(false);
                }
            };
            pinDialog.setPositiveButton(positiveButton);
            pinDialog.setNegativeButton(negativeButton);
            pinDialog.setTitle(title);
            pinDialog.setMessage(message);
            pinDialog.createNormalDialog();
            pinDialog.show();
        }
    }

    private void addVoucherToCart(String voucherCode, final AddVoucherListener addVoucherListener) {
        // The network is checked again because this method is also reached from the PIN dialog's
        // result, after the earlier check.
        if (!isNetworkAvailable()) {
            hideVoucherErrorMsg();
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
            if (addVoucherListener != null) {
                addVoucherListener.onUnsuccessfulVoucherDecode();
            }
        } else {
            // Input is locked before the request starts. Every completion path of the two jobs
            // below calls closeLoading, which unlocks it again.
            showLoading(draneTiaProgressDialog);
            startVoucherValidation(voucherCode, addVoucherListener);
        }
    }

    private void startVoucherValidation(String voucherCode, final AddVoucherListener addVoucherListener) {
        // The anonymous job instance is not stored; results arrive only through its overridden
        // callbacks.
        new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), "VOUCHERS", true) {
            @Override
            public void getTransactionId(String transactionId) {
                // A blank id ends the attempt with no message and without calling the listener.
                if (!transactionId.isBlank()) {
                    PurchaseVoucherDialog.this.validateVoucher(voucherCode, transactionId, addVoucherListener);
                } else {
                    PurchaseVoucherDialog.this.closeLoading(draneTiaProgressDialog);
                }
            }

            @Override
            public void error(String errorMsg) {
                PurchaseVoucherDialog.this.closeLoading(draneTiaProgressDialog);
                PurchaseVoucherDialog.this.showVoucherErrorMsg(errorMsg);
                if (addVoucherListener != null) {
                    addVoucherListener.onUnsuccessfulVoucherDecode();
                }
            }
        };
    }

    private void validateVoucher(String voucherCode, String voucherTransactionId, final AddVoucherListener addVoucherListener) {
        // Validates in "PURCHASE" mode, using the transaction id obtained in the previous step.
        new ValidateVoucher(context, "VALIDATE_VOUCHERS", voucherTransactionId, voucherCode, "PURCHASE") {
            @Override
            public void voucherValidationSuccess(double voucherValue) {
                PurchaseVoucherDialog.this.closeLoading(draneTiaProgressDialog);
                // Loading is closed first, which clears the field and dismisses any PIN prompt.
                // The code handed to the subclass is the captured parameter, not the now-empty
                // field, and this dialog stays open.
                PurchaseVoucherDialog.this.onVoucherValidationSuccess(voucherCode, voucherValue, getVoucherName());
            }

            @Override
            public void error() {
                PurchaseVoucherDialog.this.closeLoading(draneTiaProgressDialog);
                PurchaseVoucherDialog.this.showVoucherErrorMsg(getErrorMsg());
                if (addVoucherListener != null) {
                    addVoucherListener.onUnsuccessfulVoucherDecode();
                }
            }
        };
    }

    /**
     * Called with the captured code, the value returned by validation and the voucher name
     * reported by the validation job.
     */
    public abstract void onVoucherValidationSuccess(String voucherCode, double voucherValue, String voucherName);

    private void showVoucherErrorMsg(String error) {
        // A blank message, or the literal "Error", is replaced with the generic localized message.
        if (error.isBlank() || error.equals("Error")) {
            error = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        }
        tvPurchaseVoucherError.setText(error);
        layoutPurchaseVoucherError.setVisibility(View.VISIBLE);
    }

    private void hideVoucherErrorMsg() {
        layoutPurchaseVoucherError.setVisibility(View.GONE);
    }


    private void setBarcodeScannerCloseButton() {
        // The scanner's own close button returns the dialog to manual entry.
        draneTiaBarcodeScanner.showCloseButton(new DraneTiaBarcodeScanner.CloseButtonListener() {
            @Override
            public void onClose() {
                showBarcodeScannerLayout(false);
                etVoucherCode.setText("");
            }
        });
    }

    private boolean isNetworkAvailable() {
        return activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context);
    }

    /**
     * Disabling the field and both buttons prevents a second submission or a close while a request
     * is in flight.
     */
    private void showLoading(DraneTiaProgressDialog draneTiaProgressDialog) {
        etVoucherCode.setEnabled(false);
        voucherAddToCartButton.setEnabled(false);
        voucherCloseButton.setEnabled(false);
        draneTiaProgressDialog.show();
    }

    private void closeLoading(DraneTiaProgressDialog draneTiaProgressDialog) {
        // When validation was reached through the PIN prompt, that prompt is still open at this
        // point, so it is dismissed here.
        if (pinDialog != null && pinDialog.isShowing()) {
            pinDialog.dismissDialog();
        }
        draneTiaProgressDialog.dismiss();
        voucherAddToCartButton.setEnabled(true);
        voucherCloseButton.setEnabled(true);
        etVoucherCode.setEnabled(true);
        // The field is cleared after every attempt, whether it succeeded or failed.
        etVoucherCode.setText("");
        etVoucherCode.requestFocus();
    }

    private String getEnteredVoucherCode() {
        // Trimming means surrounding spaces never reach the blank check or the validation job.
        return etVoucherCode.getText().toString().trim();
    }
}
