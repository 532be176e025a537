/*
 * Drives a modal dialog where a cashier enters or scans a voucher code, confirms the purchase with
 * a PIN and hands the validated voucher to a subclass. User input flows into VoucherViewModel, and
 * the dialog redraws from the UI state LiveData. One-shot outcomes come back on a separate effect
 * LiveData. The effects move the flow through PIN approval, transaction-id generation and
 * validation, and end in onVoucherValidationSuccess or an error message. onCreate must run
 * findViews, then init, then setupObservers, and dismiss tears the same pieces down. Subclasses
 * decide what to do with a validated voucher and with a closed dialog.
 */
package com.valvovo.feature.home.presentation.voucher;

import android.annotation.SuppressLint;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.dialog.BaseDialog;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.voucher.model.VoucherEffect;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import dranetia.NCPOS.R;

public abstract class PurchaseVoucherDialog extends BaseDialog {

    private final Context context;
    /**
     * The same object as context, cast once. Passing a context that is not a MainActivity fails
     * here with a ClassCastException.
     */
    private final MainActivity activity;
    private final HomeViewModel homeViewModel;
    private final DataBase dataBase;

    private VoucherViewModel voucherViewModel;
    /**
     * Kept with its observer so that dismiss can detach exactly the pair registered on the
     * activity.
     */
    private LiveData<VoucherEffect> voucherEffectLiveData;
    private Observer<VoucherEffect> voucherEffectObserver;

    private HomeFragment homeFragment;

    private ImageButton barcodeImageButton;
    private EditText etVoucherCode ;
    private TextInputLayout voucherCodeWrapper;
    private Button voucherCloseButton , voucherAddToCartButton;

    private ConstraintLayout layoutBarcodeVoucher , layoutManualVoucher;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;

    private ConstraintLayout layoutPurchaseVoucherError;
    private TextView tvPurchaseVoucherError;
    /**
     * Tracks the open PIN dialog so that a second one is not stacked and so that an incoming
     * effect can close it.
     */
    private PinValidationDialog pinDialog;
    private ConstraintLayout layoutEnterVoucher;


    public PurchaseVoucherDialog(Context context, VoucherViewModel voucherViewModel , HomeViewModel homeViewModel , HomeFragment homeFragment) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        this.voucherViewModel = voucherViewModel;
        this.homeViewModel = homeViewModel;
        this.dataBase = new DataBase(context);
        this.homeFragment = homeFragment;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before listeners are attached, and the observers are registered
        // last. The first state emission can then touch every view and reach every listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_purchase_dialog);
        setCancelable(false);
        findViews();
        init();
        setupObservers();
    }

    @Override
    public void dismiss() {
        // Pauses the camera while the scanner field is still set, because the next line clears it.
        // Hiding the loader keeps the host screen's loader from outliving the dialog.
        showBarcodeScannerLayout(false);
        homeViewModel.hideLoader();
        draneTiaBarcodeScanner = null;
        // Clears the shared view model so that the next dialog using it does not start from the
        // old voucher state.
        voucherViewModel.reset();
        // The getter makes a new LiveData on each call, so the one observed is kept in a field.
        if (voucherEffectLiveData != null) voucherEffectLiveData.removeObserver(voucherEffectObserver);
        super.dismiss();
    }

    //Find Views
    private void findViews(){
        barcodeImageButton = findViewById(R.id.voucher_bar_code_open_image_button); //Barcode Scanner Icon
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

    private void init(){
        showHideBarcodeScannerButton();
        setVoucherEditTextActionListener();
        setBarcodeListener();
        setVoucherDialogCloseButtonOnClickListener();
        setAddToCartButtonOnClickListener();
    }

    private void setupObservers(){
        voucherViewModel.getVoucherUiState().observe(this, state -> {

            //1: Voucher Code
            String vouchCode = state.getVoucherCode();
            // Guards against a feedback loop. setText fires onTextChanged, which writes the code
            // back to the view model. Skipping the write when the field already holds the code
            // stops the cycle. A blank state code never clears the field from here.
            if(!vouchCode.isBlank() && !etVoucherCode.getText().toString().equals(vouchCode)){
                etVoucherCode.setText(state.getVoucherCode());
                // Puts the cursor after the last character, for example at position 8 for an
                // eight-character code.
                etVoucherCode.setSelection(vouchCode.length());
            }

            if(state.getVoucherCodeError()) voucherCodeWrapper.setError(context.getResources().getString(R.string.payment_redeem_this_field_cannot_blank));
            else voucherCodeWrapper.setErrorEnabled(false);

            if(!state.getPurchaseVoucherError().isEmpty()) showVoucherErrorMsg(state.getPurchaseVoucherError());
            else hideVoucherErrorMsg();

            // A visible scanner state goes through the camera permission check before the scanner
            // layout is shown.
            if(state.isScannerVisible()) handleCameraPermissionAndOpenScanner();
            else showBarcodeScannerLayout(false);

            if (state.isLoading()) showLoading();
            else closeLoading();
        });

        // A null effect is ignored, so a cleared effect value triggers nothing.
        voucherEffectObserver = voucherDialogEffect -> {
            if(voucherDialogEffect == null) return;
            handleVoucherEffects(voucherDialogEffect);
        };
        voucherEffectLiveData = voucherViewModel.getVoucherDialogEffect();
        // Observed with the activity as owner, so it outlives the dialog unless dismiss removes
        // it.
        voucherEffectLiveData.observe(activity, voucherEffectObserver);
    }

    private void handleVoucherEffects(VoucherEffect voucherDialogEffect) {
        // The effect observer is tied to the activity, so it can fire after the dialog has closed.
        if (!isShowing()) return; // Avoid processing if dialog is dismissed

        // Any incoming effect closes an open PIN dialog first. A repeated ask-permission effect
        // therefore replaces the PIN dialog with a new one.
        if (pinDialog != null && pinDialog.isAdded()) {
            pinDialog.dismiss();
            pinDialog = null;
        }

        // The ask-permission effect stays set while the PIN dialog is open. onPinValidationClosed
        // clears it. Every other effect is cleared right away so that it is handled once.
        if (!(voucherDialogEffect instanceof VoucherEffect.OnAskPermissionToPurchaseVoucher)) {
            voucherViewModel.resetEffect();
        }

        if (voucherDialogEffect instanceof VoucherEffect.OnValidateSuccess)  {
            VoucherEffect.OnValidateSuccess validateSuccessEffect= (VoucherEffect.OnValidateSuccess) voucherDialogEffect;
            // The code is taken from the current UI state, and the amount and name come from the
            // effect. The subclass callback runs before dismiss resets the view model.
            onVoucherValidationSuccess(
                    voucherViewModel.getVoucherUiState().getValue().getVoucherCode()
                    , validateSuccessEffect.getVoucherAmount()
                    ,  validateSuccessEffect.getVoucherName()
            );
            dismiss();
        }
        else if (voucherDialogEffect instanceof VoucherEffect.OnValidateError) {
            // handle case when voucher response had error
            VoucherEffect.OnValidateError validateErrorEffect = (VoucherEffect.OnValidateError) voucherDialogEffect;
            voucherViewModel.setPurchaseVoucherError(validateErrorEffect.getError());
            // After recording the error, the UI state is reset and the scanner is hidden so that
            // the manual entry layout shows the message.
            voucherViewModel.resetUiState();
            voucherViewModel.toggleScannerState(false);
        }
        else if (voucherDialogEffect instanceof VoucherEffect.OnStockTransferIdGenerationError) {
            VoucherEffect.OnStockTransferIdGenerationError transferIdErrorEffect = ((VoucherEffect.OnStockTransferIdGenerationError) voucherDialogEffect);
            // Unlike the validation-error branch, resetUiState is not called here.
            voucherViewModel.setPurchaseVoucherError(transferIdErrorEffect.getError());
            voucherViewModel.toggleScannerState(false);
        }
        else if(voucherDialogEffect instanceof VoucherEffect.OnAddVoucherToCart){
            String vouchCode = voucherViewModel.getVoucherUiState().getValue().getVoucherCode();
            // With no code, the flow stops and the loading state is released so that the user can
            // type again.
            if(!vouchCode.isEmpty()) addVoucherToCart();
            else closeLoading();
        }
        else if (voucherDialogEffect instanceof VoucherEffect.OnAskPermissionToPurchaseVoucher){
            askPermissionToPurchaseVoucher();
        }
        else if (voucherDialogEffect instanceof VoucherEffect.OnNetworkFaliure){
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    private void handleCameraPermissionAndOpenScanner() {
        // When permission is missing, a request is made and a one-shot callback is registered for
        // its result. The scanner opens only after the permission is granted.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            new Permissions((Activity) context).requestCameraPermission();

            // Setup listener
            PermissionObserver.PermissionObserverCallBack callback = new PermissionObserver.PermissionObserverCallBack() {
                @Override
                public void permissionGranted() {
                    // Each callback removes itself so that it reacts to a single permission
                    // result.
                    PermissionObserver.getPermissionObserver().unRegisterListener(this);
                    showBarcodeScannerLayout(true);
                }

                @Override
                public void permissionDenied() {
                    PermissionObserver.getPermissionObserver().unRegisterListener(this);
                    // Turning the scanner state off lets the state observer bring back the manual
                    // entry layout.
                    voucherViewModel.toggleScannerState(false);
                    CommonMethod.showToast(context, context.getString(R.string.create_product_permission_denied));
                }
            };

            PermissionObserver.getPermissionObserver().registerListener(callback);
        } else {
            showBarcodeScannerLayout(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses the camera when the window goes away, even if dismiss was not the cause.
        showBarcodeScannerLayout(false);
        super.onDetachedFromWindow();
    }

    //Shows the barcode image button only when a camera exists and scanning is enabled in the profile
    private void showHideBarcodeScannerButton() {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // The barcode button, its click listener and the scanner close button are set up only
            // when the device has a camera and the profile common-data value under key "5" equals
            // 1.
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
        etVoucherCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // The Done action goes through the add-to-cart button, so the keyboard and the
                    // button share one path.
                    voucherAddToCartButton.performClick();
                    return true;
                }
                return false;
            }
        });

        etVoucherCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    voucherViewModel.isVoucherFieldEmpty();
                }
            }
        });

        etVoucherCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is mirrored into the view model, and that is how the UI state learns
                // the code. The error is cleared only for non-empty text, so deleting to an empty
                // field does not clear it.
                voucherViewModel.setVoucherCode(s.toString());
                if (s.length() > 0) voucherViewModel.setVoucherCodeError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etVoucherCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    // ENTER is routed to the add-to-cart button. Returning true consumes the key
                    // so that the field does not also handle it.
                    voucherAddToCartButton.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    private void setBarcodeImageButtonOnClickListener() {
        barcodeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the scanner also empties the field. Through the TextWatcher, this sets
                // the view model code to an empty string.
                voucherViewModel.toggleScannerState(true);
                etVoucherCode.setText("");
            }
        });
    }

    private void setBarcodeListener() {
        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String detectedBarcode) {
                // setText runs the TextWatcher first, so the view model already holds the scanned
                // code when addVoucherToCart is called on the next line.
                etVoucherCode.setText(detectedBarcode);
                // AUTO TRIGGER ADD TO CART ON BARCODE SCAN
                voucherViewModel.addVoucherToCart(isNetworkAvailable(), getValidator());
            }
        });
    }

    //Close button on the voucher dialog
    private void setVoucherDialogCloseButtonOnClickListener() {
        voucherCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subclass callback runs only for this close button, not when dismiss follows
                // a successful validation.
                onVoucherClose();
                dismiss();
            }
        });
    }

    private void setAddToCartButtonOnClickListener(){
        voucherAddToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network availability is read at click time and passed in together with the
                // validator from the base dialog.
                voucherViewModel.addVoucherToCart(isNetworkAvailable() , getValidator());
            }
        });
    }

    /**
     * true shows only the scanner layout and starts the camera. false shows the manual entry
     * layouts, pauses the camera and returns focus to the code field.
     */
    private void showBarcodeScannerLayout(boolean isBarcodeScanned) {
        if (isBarcodeScanned) {
            layoutManualVoucher.setVisibility(View.GONE);
            layoutEnterVoucher.setVisibility(View.GONE);
            layoutBarcodeVoucher.setVisibility(View.VISIBLE);
            // The scanner field is null after dismiss, and this method can still run from dismiss
            // or onDetachedFromWindow.
            if(draneTiaBarcodeScanner!=null){
                draneTiaBarcodeScanner.initQrBarCode();
                draneTiaBarcodeScanner.resumeCamera();
            }
        } else {
            layoutManualVoucher.setVisibility(View.VISIBLE);
            layoutEnterVoucher.setVisibility(View.VISIBLE);
            layoutBarcodeVoucher.setVisibility(View.GONE);
            if(draneTiaBarcodeScanner!=null) draneTiaBarcodeScanner.pauseCamera();
            etVoucherCode.requestFocus();
        }
    }

    //Asks for PIN authorization before purchasing the voucher
    public void askPermissionToPurchaseVoucher() {

        // Prevents a second PIN dialog while one is already on screen.
        if (pinDialog != null && pinDialog.isAdded()) return;

        String pinTitle = context.getString(R.string.home_fragment_new_voucher_purchase_message_title);
        String message = context.getString(R.string.home_fragment_new_voucher_purchase_message);
        String positiveButtonName = context.getString(R.string.home_fragment_purchase);
        String negativeButtonName = context.getString(R.string.home_fragment_cancel);
        boolean showDiscountCard = true;
        // Passed to the PIN dialog unchanged, together with the strings and the discount-card flag
        // above.
        String pinValidationSource = "3011";

        pinDialog = PinValidationDialog.Companion.newInstance(pinTitle, message, positiveButtonName, negativeButtonName, showDiscountCard, pinValidationSource);
        pinDialog.setPinValidationListener( new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String selectedDiscountId, boolean pinVerified) {
                // The purchase goes ahead only when the PIN was verified. Otherwise the dialog
                // stays as it is.
                if(pinVerified) addVoucherToCart();
            }

            @Override
            public void onPinValidationClosed() {
                // Clears the ask-permission effect that handleVoucherEffects left in place, and
                // leaves the dialog in manual entry.
                voucherViewModel.toggleScannerState(false);
                voucherViewModel.resetEffect();
            }
        });
        // The PIN dialog is a fragment, so it needs the home fragment's child fragment manager to
        // be shown.
        pinDialog.show(homeFragment.getChildFragmentManager(), "PinValidationDialogFragment");
    }

    private void addVoucherToCart()  {
        // The network is checked again here, because this path can be reached from the PIN dialog
        // after the first check was made.
        if (isNetworkAvailable()) startVoucherValidation();
        else {
            // Setting an empty error makes the state observer hide the error panel, so only the
            // offline toast remains.
            voucherViewModel.setPurchaseVoucherError("");
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    private void startVoucherValidation() {
        // Validation starts by asking the view model to generate a transaction id.
        voucherViewModel.generateTransactionId();
    }

    private void showVoucherErrorMsg(String errorMsg){
        // Blank or literal "Error" messages are replaced with a generic string. For example,
        // "Error" becomes the voucher_purchase_dialog_error_occurred text, and "Voucher expired"
        // is shown as is.
        if(errorMsg.isBlank() || errorMsg.equals("Error")) errorMsg = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        tvPurchaseVoucherError.setText(errorMsg);
        layoutPurchaseVoucherError.setVisibility(View.VISIBLE);
    }

    private void hideVoucherErrorMsg(){
        layoutPurchaseVoucherError.setVisibility(View.GONE);
    }

    private void setBarcodeScannerCloseButton() {
        draneTiaBarcodeScanner.showCloseButton(new DraneTiaBarcodeScanner.CloseButtonListener() {
            @Override
            public void onClose() {
                voucherViewModel.toggleScannerState(false);
            }
        });
    }

    /**
     * Called with the code from the UI state and the amount and name carried by the success
     * effect, just before the dialog closes.
     */
    public abstract void onVoucherValidationSuccess(
            String voucherCode,
            double amount,
            String validatedVoucherName
    );

    public abstract void onVoucherClose();

    private boolean isNetworkAvailable() {
        return activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context);
    }

    /**
     * Locks the field and both buttons so that no second request starts while one is running, and
     * shows the host screen's loader.
     */
    private void showLoading(){
        etVoucherCode.setEnabled(false);
        voucherAddToCartButton.setEnabled(false);
        voucherCloseButton.setEnabled(false);
        homeViewModel.showLoader();
    }

    private void closeLoading(){
        homeViewModel.hideLoader();
        voucherAddToCartButton.setEnabled(true);
        voucherCloseButton.setEnabled(true);
        etVoucherCode.setEnabled(true);
        // Focus goes back to the code field only when the scanner is hidden. This reads the
        // current UI state value, so it expects a state to be present.
        if(!voucherViewModel.getVoucherUiState().getValue().isScannerVisible()){
            etVoucherCode.requestFocus();
        }
    }

}
