/*
 * Runs the customer dialog for a receipt. It has three screens: a searchable customer list, a
 * profile view, and an add or edit form. The UI_TYPE field and the three show...View helpers
 * switch between them, and back() steps from one to another. Picking a customer, removing one,
 * redeeming loyalty points and redeeming stored credit all end in the abstract selectedCustomer
 * hook, which a subclass implements along with enableCustomerButton and showPurchaseHistory.
 * Saving a form validates it locally and sometimes online, uploads any new photo, writes the
 * customer to the local database and uploads it, and afterSaveUIChange then shows the profile.
 * Credit top-up and redemption go through a view model scoped to the host activity and keep holds
 * on the shared CreditTopUpReceiptObject, while camera and hardware barcode scans offer another
 * way to find a customer.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.hbb20.CountryCodePicker;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.norvenex.ActivityResultCallbackCamera;
import com.norvenex.ActivityResultCallbackGallery;
import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.adapter.DialogSelectCustomerRecyclerAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.api.apiCaller.DownloadCreditReceiptAPICaller;
import com.norvenex.api.apiCaller.DownloadCustomerHistoryAPICaller;
import com.norvenex.api.callback.UploadCustomerCallBack;
import com.norvenex.api.controller.customer.CustomerUploadController;
import com.norvenex.api.model.request.ImageUploadRequest;
import com.norvenex.api.model.request.UploadCustomerRequest;
import com.norvenex.api.model.response.DownloadCustomerHistoryRecord;
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerHistoryResponseResult;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.helpers.DialogSelectCustomerHelper;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.FormValidation;
import com.norvenex.job.GetNextId;
import com.norvenex.job.ImageUploadAPI;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.FormField;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.WrapperCustomerCreditOutStandingDTO;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonJson;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.CountryWiseSpecialFeatureAccess;
import com.norvenex.util.CustomSnackbar;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DataBase2;
import com.norvenex.util.GraphicsUtils;
import com.norvenex.util.IsoCountryCode;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.SnackbarMessageType;
import com.norvenex.util.Utility;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary;
import com.valvovo.feature.credit_topup.domain.model.SendOtpModel;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpSummaryDialog;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel;
import com.valvovo.feature.credit_topup.presentation.OtpDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

/**
 * Abstract base for the dialog; a subclass supplies the three hooks declared near the end. It
 * implements DialogSelectCustomerHelper, so the list adapter, which receives this instance in
 * initAdapters, can report a tapped row through onItemClickResponse. Work happens in listeners and
 * API callbacks, and the mutable fields below carry state between those callbacks, so the order in
 * which they are set matters.
 */
public abstract class DialogSelectCustomer extends BaseDialog implements DialogSelectCustomerHelper {

    /**
     * Public modes a caller passes as UI_TYPE. init reads the value once. VIEW_CUSTOMER and
     * VIEW_CUSTOMER_LIST both open the receipt's customer when there is one, EDIT_CUSTOMER opens
     * the edit form and ADD_CUSTOMER an empty form. Later navigation rewrites UI_TYPE, so it
     * reflects the screen now shown rather than the constructor argument.
     */
    public static final int VIEW_CUSTOMER_LIST = 0;
    public static final int VIEW_CUSTOMER = 1;
    public static final int EDIT_CUSTOMER = 2;
    public static final int ADD_CUSTOMER = 3;
    private final String TAG = "DialogSelectCustomer";
    /**
     * Current screen mode, read by back(), the confirm button and the validation watchers. Besides
     * the four public values it can hold the three private scanner modes below, and back() maps
     * each scanner mode to a public one again.
     */
    private int UI_TYPE = 0;
    /**
     * Private scanner modes, numbered after the public ones so they do not clash. 4 means the
     * camera is searching for a customer to select. 5 and 6 mean it is reading a customer code
     * into the add or edit form. Keeping 5 and 6 apart lets back() return to the right form:
     * editing, then scanning a code, then going back restores EDIT_CUSTOMER.
     */
    private final int CUSTOMER_SEARCH_BY_SCANNER = 4;
    private final int CUSTOMER_CODE_BY_SCANNER = 5;
    private final int CUSTOMER_CODE_EDIT_BY_SCANNER = 6;
    private CountryCodePicker ccp;
    private GetCustomers customer;
    private ArrayList<GetCustomers> customerData;
    /**
     * Progress dialog shown while waiting for an NFC tag. It is static, so all instances share the
     * one field, and each NFC button press overwrites it with a new dialog.
     */
    public static ProgressDialog dialog;
    private ImageView customerImageView;
    private ImageView customerInfoImageView;
    private Receipt1 receipt;
    private final Context context;
    private final ComponentActivity activity;
    private EditText name, email, phone, note, customer_id;
    private EditText lastNameEditText;
    private EditText edtAddress, edtCity, edtRegion, edtPostalCode;
    private EditText customer_birthday;
    private final String appKey;
    private final String locationId;
    private final int decimalPlace;
    private RecyclerView list_alert;
    private ScrollView wrapper_view;
    private TextView title;
    private TextView birth_day;
    private TextInputLayout email_wrapper;
    private TextInputLayout phone_wrapper, name_wrapper, customer_id_wrapper;
    private EditText searchItems;
    private TextView no_search_result;
    private ScrollView wrapperForm;
    private Button search_close, edit_btn, redeem, write_nfc, topup_credit, redeem_credit, settleOutstandingButton, view_purchase_history, btnCustomerMoreInfo;
    private DialogSelectCustomerRecyclerAdapter dialogSelectCustomerRecyclerAdapter;
    /**
     * Chooses the confirm button caption. It is 0 here and set to 0 again in the constructor. With
     * 0 the caption is add to receipt; otherwise it is add to order or add to appointment,
     * depending on business_type.
     */
    private int txtChange = 0;
    /**
     * Date the birthday picker opens on; it also receives the picked date. buttonADDNew resets it
     * to today. editCustomer resets it and then moves it to the stored birthday when that date
     * parses.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private LinearLayout point_wrapper, credit_limit_wrapper, wrapperCusAccBalance, total_outstanding_wrapper;
    private Button doneLayer, buttonADDNew;
    private ImageView closeView;
    private ImageView back;
    private int internal_barcode;
    private LinearLayout wrapperList;
    private View barcodeLayout;
    private LinearLayout customerLayoutWrapper;
    private ImageButton barCodeScanner;
    private Button buttonReScanBarCode;
    private ImageButton buttonToggleFlash, buttonToggleCamera, cusCodeBarCodeScanner;
    /**
     * Toggle states for the scanner torch and camera. Both start false, meaning torch off and rear
     * camera, and the switch methods flip them.
     */
    private boolean isFlashOn;
    private boolean isCameraFront;

    private EditText etBarcode;
    /**
     * Alternating gate for the hardware-scanner key listener. Only events that arrive while it is
     * 1 are examined, and each event flips it, so only one event of every down and up pair is
     * acted on.
     */
    private int count = 1;

    private LinearLayout customerMoreInfoWrapper;

    /**
     * Set by setAdvancePayment; while it is true, the redeem credit button only shows a message.
     */
    private boolean isAdvancePayment;
    /**
     * Receives each camera decode. In the code-capture modes the text becomes the customer code.
     * In the other modes it is looked up as an existing customer's code, and that customer is
     * selected, possibly after a points prompt. Decoding is continuous, so the preview is paused
     * at the end of every result to stop the same code from firing again; the rescan button
     * resumes it.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A fresh MediaPlayer is made for each scan and released by its own completion
            // listener once the beep ends, so repeated scans do not keep players alive.
            MediaPlayer beep = MediaPlayer.create(DialogSelectCustomer.this.context, R.raw.scanner_beep);
            beep.setOnCompletionListener(MediaPlayer::release);
            beep.start();
            // Capturing a code for the form: trim the text, fill the field, and let back() hide
            // the camera and restore ADD_CUSTOMER or EDIT_CUSTOMER.
            if (UI_TYPE == CUSTOMER_CODE_BY_SCANNER || UI_TYPE == CUSTOMER_CODE_EDIT_BY_SCANNER) {
                customer_id.setText(result.getText().trim());
                back();
            } else {
                // Search mode: the trimmed text is looked up as a customer code. A customer in a
                // loyalty programme goes through downloadCustomerHistory with barCodeScanner as
                // the view, which ends in selectPoint. A customer with points above 0 but no
                // programme goes through with a null view. Any other customer is selected at once,
                // with nothing redeemed, and the dialog closes.
                GetCustomers getCustomer = dataBase.getCustomerByCode(result.getText().trim());
                if (getCustomer != null) {
                    customerId = getCustomer.getCid();
                    if ((getCustomer.getLoyalty_programme() != null && !getCustomer.getLoyalty_programme().equals(""))) {
                        // With barCodeScanner as the view, a successful download calls
                        // selectPoint. Points above 0 open the redeem prompt; otherwise the
                        // customer is selected with 0 points. A failed download does nothing more
                        // for this view, because failed only falls back for a null view.
                        downloadCustomerHistory(barCodeScanner, getCustomer);
                    } else if (Utility.convertToDouble(getCustomer.getLoyalty_point()) > 0) {
                        // With a null view, a failed download still selects the customer. A
                        // successful one goes on to selectPoint, which for a null view selects
                        // nothing when the points are 0 or less and only shows a toast.
                        downloadCustomerHistory(null, getCustomer);
                    } else {
                        selectedCustomer(customerId, 0, 0.0);
                        dismiss();
                    }
                } else {
                    // An unknown code leaves the mode and the screen as they are; only a toast
                    // appears.
                    Toast.makeText(context, context.getResources().getString(R.string.select_customer_unknown_cus_code), Toast.LENGTH_SHORT).show();
                }
            }
            // The preview pauses after every result, matched or not. Scanning restarts only
            // through the rescan button, initQrBarCode or switchCamera.
            decoratedBarcodeView.pause();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    private DecoratedBarcodeView decoratedBarcodeView;

    private LinearLayout wrapperVatNumber, wrapperTinNumber, wrapperCustomerIDNumber, wrapperBRNNumber, wrapperTVEmail, wrapperTVPhone, wrapperTVAddress,
            wrapperTVBirthday, wrapperTVNote, wrapperCustomerCode, containerVatNumberLinerLayout, containerTinNumberLinerLayout;
    private EditText etVatNumber, etTinNumber, etIDNumber, etBRNNumber;
    private TextView tvVatNumber, tvTinNumber, tvCustomerIDNumber, tvBRNNumber, tvName, tvEmail, tvPhone, tvAddress, tvNote, tvCustomerCode, tvFirstReceiptDate, tvLastReceiptDate, tvNoOfReceipt;
    private TextView tvTotalOutstanding, tvCusAccBalance, tvCusAccBalanceValue, tvTotalSpending;
    private TextInputLayout wrapperTextInputLayoutVAT, wrapperTextInputLayoutTIN, wrapperEditTextIDNumber, wrapperEditTextBRN;

    private Spinner spinnerIDType;
    private CustomerIdTypesData selectedCustomerIdTypesData;
    private CustomSpinner customIDTypeSpinner;
    private LinearLayout containerIdTypeSpinnerLinerLayout, containerIdNumberLinerLayout, containerBRNLinerLayout;

    /**
     * Id of the customer this dialog is working on. It starts as the receipt's customer. It is set
     * from the record when a profile opens or a scan matches. It is COM1 while a new customer is
     * being filled in, and the generated id replaces it before a new customer is stored.
     * Confirming a removal sets it to COM1 and restores it if the removal stops.
     */
    private String customerId = "";
    private String business_type = "";
    /**
     * Snapshot of the form, taken when the confirm button passes validation. The save chain and
     * afterSaveUIChange read these fields, not the EditTexts, so the values saved and shown are
     * those at the moment of confirming. country instead comes from the country picker listener.
     */
    private String customerBirthday = "", firstName = "", lastName = "", customerEmail = "", customerPhoneNumber = ""
            , customerNote = "", customerName = "", customerLastName = "",
            address = "", city = "", region = "", postalCode = "", country = "",
            customerCode = "", vatNumber = "", tinNumber = "", customerIDNumber = "", customerBRN = "";
    /**
     * Progress dialog for the confirm button and the save chain. Confirm shows it, and every exit
     * of that chain dismisses it: a validation failure, an online validation result or error, an
     * id generation error, and afterSaveUIChange.
     */
    private final DraneTiaProgressDialog draneTiaProgressDialog;
    /**
     * State for a newly picked profile photo. productImagePath is the file name sent with the
     * upload, fileAbsolutePath is where the reduced image was stored, and hasProfileImage tells
     * save() to upload before storing the customer. resetCusImageState clears the name and the
     * flag.
     */
    private String productImagePath = "";
    private String fileAbsolutePath = "";
    private final int CAMERA_INTENT_STATE = 20;
    private final int GALLERY_INTENT_STATE = 40;
    private boolean hasProfileImage = false;
    /**
     * True while the birthday date picker is showing. The touch listener ignores touches then, so
     * repeated touches cannot stack several pickers.
     */
    private boolean isBirthDatePickerOpen = false;
    /**
     * Content URI handed to the camera as the photo target; setCameraImage reads the captured
     * image back from it.
     */
    private Uri photoURI;
    /**
     * Launcher supplied by the host for camera and gallery results. init attaches this dialog's
     * callbacks and dismiss detaches them, so results that arrive after the dialog closes are not
     * delivered here.
     */
    private ActivityResultLauncherMain activityResultLauncherMain;

    /**
     * Obtained in onCreate from a ViewModelProvider on the host, so it lives in the host's
     * ViewModelStore and is shared with anything else that asks that host for the same class.
     */
    private CreditTopUpViewModel creditTopUpViewModel;
    /**
     * Hook checked before a customer is removed from the receipt. Here it returns false; when a
     * subclass returns true, the removal stops with a message.
     */
    public boolean hasCreditTopUpInSplit() {
        return false;
    }
    /**
     * The context must be a ComponentActivity, since it is cast here, and also a
     * ViewModelStoreOwner, since onCreate casts it too. The receipt must carry a customer object,
     * whose id seeds customerId. The app key, location id and decimal places are read once from
     * ProfileData and used for every later request and amount.
     */
    public DialogSelectCustomer(Context context, Receipt1 getReceipt, int UI_TYPE) {
        super(context, R.style.AppTheme);
        this.context = context;
        receipt = getReceipt;
        this.UI_TYPE = UI_TYPE;
        Log.d(TAG, "_DialogSelectCustomer_ UI_TYPE = " + UI_TYPE);
        activity = (ComponentActivity) context;
        customerId = getReceipt.getCustomer().getCustomerId();
        txtChange = 0;
        appKey = ProfileData.getInstance().getAppKey();
        locationId = ProfileData.getInstance().getLocationID();
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, context.getResources().getString(R.string.dranetia_progress_dialog_saving));
    }

    /**
     * Every close path ends here: the dialog closes, the subclass re-enables its customer button,
     * and the camera and gallery callbacks are detached. It relies on init having set
     * activityResultLauncherMain, so it must not run before onCreate.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        enableCustomerButton();
        activityResultLauncherMain.setActivityResultCallbackCamera(null);
        activityResultLauncherMain.setActivityResultCallbackGallery(null);
    }

    /**
     * The dialog is not cancelable, so the base handler does not close it. back() then decides
     * whether to step to the previous screen or dismiss.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * The order matters. findViews binds every view the later steps use. init loads settings and
     * customerData and may already open a profile or form. initAdapters then hands customerData to
     * the list. errorManagement and clickAction attach listeners, and externalBarcode runs last so
     * that the hidden barcode field ends up with focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customer_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Cancel does not close the dialog; closing always goes through dismiss.
        setCancelable(false);

        // Initialize ViewModel
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) context;
        // The context is cast to a store owner here; a context that is not one fails with
        // ClassCastException.
        creditTopUpViewModel = new ViewModelProvider(viewModelStoreOwner).get(CreditTopUpViewModel.class);

        findViews();

        init();
        ctrlBackArrows(true);
        initAdapters();
        errorManagement();
        clickAction();
        externalBarcode();
        Log.i("_currentFrag_", "DialogSelectCustomer");
    }

    /**
     * Lets a hardware barcode scanner that types like a keyboard select customers. The field has
     * no IME input type, so tapping it opens no soft keyboard, and it keeps focus so the scanner's
     * keystrokes land in it. Enter or Tab ends a code.
     */
    private void externalBarcode() {
        etBarcode.setInputType(InputType.TYPE_NULL);
        etBarcode.requestFocus();

        etBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                System.out.println("___keyCode___ " + keyCode + " - " + event.getAction());
                // Each event flips count. Example: a scan ending in Enter sends Enter down while
                // count is 1, which is processed and leaves count at 0. The Enter up then finds 0,
                // sets count back to 1 and is ignored. Character keys go through the same pairing
                // and return false, so the field still receives their text.
                if (count == 1) {
                    count = 0;

                    // Only the key-down of Enter or Tab runs the lookup, on the whole trimmed text
                    // collected so far.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                        Log.d(TAG, "_onKey_ " + etBarcode.getText().toString().trim());
                        GetCustomers getCustomer = dataBase.getCustomerByCode(etBarcode.getText().toString().trim());
                        // Unknown code: the text is cleared so the next scan starts empty, and
                        // focus is requested again after a 10 ms post, once the current key event
                        // has been handled.
                        if (getCustomer == null) {
                            count = 0;

                            etBarcode.setText("");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (etBarcode != null) {
                                        etBarcode.requestFocus();
                                    }
                                }
                            }, 10);

                            CommonMethod.showToast(context, R.string.select_customer_invalid_barcode_number);
                        } else {
                            // Known code: the same three outcomes as a camera scan, depending on
                            // the loyalty programme and the points.
                            customerId = getCustomer.getCid();
                            if ((getCustomer.getLoyalty_programme() != null && !getCustomer.getLoyalty_programme().equals(""))) {
                                downloadCustomerHistory(barCodeScanner, getCustomer);
                            } else if (Utility.convertToDouble(getCustomer.getLoyalty_point()) > 0) {
                                downloadCustomerHistory(null, getCustomer);
                            } else {
                                selectedCustomer(customerId, 0, 0.0);
                                dismiss();
                            }
                        }
                        // Consume the Enter or Tab so that the field does not act on it.
                        return true;
                    } else {
                        // Other key-downs are left to the field so their characters add up. Focus
                        // is requested again to keep the scanner's input here.
                        etBarcode.requestFocus();
                        return false;
                    }
                } else {
                    count = 1;
                    etBarcode.requestFocus();
                    return false;
                }
            }
        });
    }

    /**
     * Binds every view by id. It must run before init, clickAction and the other setup steps,
     * because they all dereference these fields.
     */
    private void findViews() {
        ccp = findViewById(R.id.ccp);
        wrapperList = findViewById(R.id.wrapperList);
        list_alert = findViewById(R.id.commonListView);
        wrapperForm = findViewById(R.id.wrapperForm);
        wrapper_view = findViewById(R.id.wrapper_view);
        title = findViewById(R.id.item_name);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvPhone = findViewById(R.id.tvPhone);
        tvNote = findViewById(R.id.tvNote);
        credit_limit = findViewById(R.id.credit_limit);
        birth_day = findViewById(R.id.birth_day_text);
        point = findViewById(R.id.point);
        searchItems = findViewById(R.id.item_search);
        no_search_result = findViewById(R.id.no_search_result);
        // The no-results message starts hidden; the search watcher decides when it shows.
        no_search_result.setVisibility(View.GONE);

        name = findViewById(R.id.name);
        lastNameEditText = findViewById(R.id.last_name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.etPhone);
        note = findViewById(R.id.note);

        edtPostalCode = findViewById(R.id.postal_code);
        edtRegion = findViewById(R.id.region);
        edtCity = findViewById(R.id.city);
        edtAddress = findViewById(R.id.address);

        name_wrapper = findViewById(R.id.name_wrapper);
        email_wrapper = findViewById(R.id.email_wrapper);
        phone_wrapper = findViewById(R.id.wrapper_phone);
        customer_id = findViewById(R.id.customer_id);
        customer_id_wrapper = findViewById(R.id.customer_id_wrapper);

        customerImageView = findViewById(R.id.profile_image_form);
        customerInfoImageView = findViewById(R.id.profile_image);

        customer_birthday = findViewById(R.id.customer_birthday);
        search_close = findViewById(R.id.search_close);

        edit_btn = findViewById(R.id.edit_btn);
        settleOutstandingButton = findViewById(R.id.outstanding_btn);
        redeem = findViewById(R.id.redem);
        redeem_credit = findViewById(R.id.redeem_credit);
        topup_credit = findViewById(R.id.topup_credit);
        view_purchase_history = findViewById(R.id.view_purchase_history);
        write_nfc = findViewById(R.id.write_nfc);
        doneLayer = findViewById(R.id.confirm);
        buttonADDNew = findViewById(R.id.buttonADDNew);
        closeView = findViewById(R.id.close);
        back = findViewById(R.id.back_btn_iv);

        barcodeLayout = findViewById(R.id.barcodeLayout);
        customerLayoutWrapper = findViewById(R.id.customerLayoutWrapper);
        barCodeScanner = findViewById(R.id.barCodeScanner);
        decoratedBarcodeView = findViewById(R.id.barcode_scanner);
        buttonToggleCamera = findViewById(R.id.barCodeToggleCamera);
        buttonToggleFlash = findViewById(R.id.barCodeToggleFlash);
        buttonReScanBarCode = findViewById(R.id.barCodeReScan);
        cusCodeBarCodeScanner = findViewById(R.id.cusCodeBarCodeScanner);

        etBarcode = findViewById(R.id.etBarcode);

        btnCustomerMoreInfo = findViewById(R.id.btn_more_info);
        customerMoreInfoWrapper = findViewById(R.id.wrapper_customer_more_info);
        tvFirstReceiptDate = findViewById(R.id.tv_first_receipt_date_value);
        tvLastReceiptDate = findViewById(R.id.tv_last_receipt_date_value);
        tvNoOfReceipt = findViewById(R.id.tv_no_of_receipts_value);
        tvCustomerCode = findViewById(R.id.tvCustomerCode);
        tvAddress = findViewById(R.id.tvAddress);
        wrapperTVEmail = findViewById(R.id.wrapper_tv_email);
        wrapperTVPhone = findViewById(R.id.wrapper_tv_phone);
        wrapperTVAddress = findViewById(R.id.wrapper_tv_address);
        wrapperTVBirthday = findViewById(R.id.wrapper_tv_birthday);
        wrapperTVNote = findViewById(R.id.wrapper_tv_note);
        wrapperCustomerCode = findViewById(R.id.wrapper_customer_code);

        tvTotalOutstanding = findViewById(R.id.tv_total_outstanding_value);
        tvCusAccBalance = findViewById(R.id.tv_cus_account_balance);
        tvCusAccBalanceValue = findViewById(R.id.tv_cus_account_balance_value);
        tvTotalSpending = findViewById(R.id.tv_total_spending_value);
        credit_limit_wrapper = findViewById(R.id.credit_limit_wrapper);
        total_outstanding_wrapper = findViewById(R.id.total_outstanding_wrapper);
        wrapperCusAccBalance = findViewById(R.id.cus_account_balance_wrapper);
        point_wrapper = findViewById(R.id.point_wrapper);

        etVatNumber = findViewById(R.id.et_vat_number);
        etTinNumber = findViewById(R.id.et_tin_number);

        tvVatNumber = findViewById(R.id.tv_vat_number);
        tvTinNumber = findViewById(R.id.tv_tin_number);

        wrapperVatNumber = findViewById(R.id.wrapper_tv_vat);
        wrapperTinNumber = findViewById(R.id.wrapper_tv_tin);

        wrapperTextInputLayoutVAT = findViewById(R.id.wrapper_text_input_vat_number);
        wrapperTextInputLayoutTIN = findViewById(R.id.wrapper_text_input_tin_number);

        wrapperCustomerIDNumber = findViewById(R.id.wrapper_tv_customer_id_number);
        wrapperBRNNumber = findViewById(R.id.wrapper_tv_brn);
        tvCustomerIDNumber = findViewById(R.id.tv_customer_id_number);
        tvBRNNumber = findViewById(R.id.tv_brn_number);
        etIDNumber = findViewById(R.id.et_id_number);
        etBRNNumber = findViewById(R.id.et_brn_number);

        wrapperEditTextIDNumber = findViewById(R.id.wrapper_et_id_number);
        wrapperEditTextBRN = findViewById(R.id.wrapper_et_brn_number);
        // The spinner is wrapped in a CustomSpinner. The wrapper is kept for setHint, and the raw
        // Spinner for the adapter and the selection.
        spinnerIDType = (customIDTypeSpinner = new CustomSpinner(findViewById(R.id.spinner_id_type), context, R.color.input_under_line)).getSpinner();

        containerVatNumberLinerLayout = findViewById(R.id.container_vat_number);
        containerTinNumberLinerLayout = findViewById(R.id.container_tin_number);

        containerIdTypeSpinnerLinerLayout = findViewById(R.id.container_id_type_spinner);
        containerIdNumberLinerLayout = findViewById(R.id.container_id_number);
        containerBRNLinerLayout = findViewById(R.id.container_brn_number);
    }

    /**
     * Fills the ID type spinner from the database. The listener indexes the same list the adapter
     * shows, so a position maps straight to the chosen CustomerIdTypesData, which is passed to the
     * database when the customer is saved. init calls this after making
     * selectedCustomerIdTypesData non-null.
     */
    private void initIDTypeSpinnerAdapter() {
        List<CustomerIdTypesData> spinnerCusIDTypesList = getCustomerIdTypesDataList();
        ArrayAdapter<CustomerIdTypesData> arrayAdapter =
                new ArrayAdapter(context, R.layout.custom_spinner_item, spinnerCusIDTypesList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinnerIDType.setAdapter(arrayAdapter);

        spinnerIDType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCustomerIdTypesData = spinnerCusIDTypesList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        customIDTypeSpinner.setHint("Select ID Type");
    }

    /**
     * Copies the database result into a new ArrayList, so the spinner works on its own list.
     */
    private List<CustomerIdTypesData> getCustomerIdTypesDataList() {
        List<CustomerIdTypesData> customerIdTypesList = dataBase.getAllCustomerIdTypesData();
        List<CustomerIdTypesData> customerIdTypesDisplayList = new ArrayList<>(customerIdTypesList);
        return customerIdTypesDisplayList;
    }

    /**
     * Shows or hides each country-dependent field according to the feature flags for the profile's
     * country. Each of vat_number, tin_number, customer_id_number and brn_number controls both the
     * form container and the profile row; customer_id_type controls only the form spinner.
     * fiscalizationCustomerDataVisibility also sets those profile rows for each customer when a
     * profile opens, and whichever runs last decides.
     */
    private void customerFieldVisibilityCountryWiseSpecialFeature() {

        if (CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "vat_number")) {
            containerVatNumberLinerLayout.setVisibility(View.VISIBLE);
            wrapperVatNumber.setVisibility(View.VISIBLE);
        } else {
            containerVatNumberLinerLayout.setVisibility(View.GONE);
            wrapperVatNumber.setVisibility(View.GONE);
        }

        if (CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "tin_number")) {
            containerTinNumberLinerLayout.setVisibility(View.VISIBLE);
            wrapperTinNumber.setVisibility(View.VISIBLE);
        } else {
            containerTinNumberLinerLayout.setVisibility(View.GONE);
            wrapperTinNumber.setVisibility(View.GONE);
        }

        if (CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "customer_id_type")) {
            containerIdTypeSpinnerLinerLayout.setVisibility(View.VISIBLE);
        } else {
            containerIdTypeSpinnerLinerLayout.setVisibility(View.GONE);
        }

        if (CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "customer_id_number")) {
            containerIdNumberLinerLayout.setVisibility(View.VISIBLE);
            wrapperCustomerIDNumber.setVisibility(View.VISIBLE);
        } else {
            containerIdNumberLinerLayout.setVisibility(View.GONE);
            wrapperCustomerIDNumber.setVisibility(View.GONE);
        }

        if (CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "brn_number")) {
            containerBRNLinerLayout.setVisibility(View.VISIBLE);
            wrapperBRNNumber.setVisibility(View.VISIBLE);
        } else {
            containerBRNLinerLayout.setVisibility(View.GONE);
            wrapperBRNNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Call this before any credit redemption; while it is set, redeem credit is refused.
     */
    public void setAdvancePayment(boolean advancePayment) {
        this.isAdvancePayment = advancePayment;
    }

    /**
     * Steps one screen back from the current mode. The profile, the add form and the customer
     * search scan return to the list. The edit form returns to the profile, reloaded from the
     * database. A code scan returns to the form it came from. From the list the dialog closes. The
     * back arrow, the system back key and the code-scan callback all call it.
     */
    private void back() {
        if (UI_TYPE == VIEW_CUSTOMER || UI_TYPE == ADD_CUSTOMER ||
                UI_TYPE == CUSTOMER_SEARCH_BY_SCANNER) {
            // Stop the camera preview if the scanner was open, so it is not left running behind
            // the list.
            if (barcodeLayout.getVisibility() == View.VISIBLE) {
                barcodeLayout.setVisibility(View.GONE);
                customerLayoutWrapper.setVisibility(View.VISIBLE);
                decoratedBarcodeView.pause();
            }
            customerMoreInfoWrapper.setVisibility(View.GONE);
            showCustomerListView();
            UI_TYPE = VIEW_CUSTOMER_LIST;
            ctrlBackArrows(true);
            title.setText(context.getResources().getString(R.string.select_customer_popup_select_customer));
            btnCustomerMoreInfo.setText(context.getString(R.string.select_customer_btn_more_info));
            doneLayer.setVisibility(View.GONE);
            // Hide any keyboard that the search or form fields opened.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(wrapperList.getWindowToken(), 0);
        } else if (UI_TYPE == EDIT_CUSTOMER) {
            // Leaving edit discards the form: the fields and ID type are cleared and the customer
            // is reloaded by customerId, so unsaved changes never reach the profile.
            clearFormFields();
            selectedCustomerIdTypesData = new CustomerIdTypesData();
            customer = dataBase.getCustomer(customerId);
            showCustomerInfoView();
            UI_TYPE = VIEW_CUSTOMER;
            title.setText(context.getResources().getString(R.string.select_customer_customer_profile));
            if (txtChange == 0) {
                // COM1 is the id this dialog passes to selectedCustomer when it removes a
                // customer, so a receipt holding it has none attached. Then the button offers to
                // add and the back arrow shows; otherwise it offers to remove and the close button
                // shows.
                if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
                    ctrlBackArrows(false);

                    doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_receipt));
                } else {
                    ctrlBackArrows(true);
                    doneLayer.setText(context.getResources().getString(R.string.select_customer_remove_customer));
                }
            } else {
                if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
                    ctrlBackArrows(false);
                    if (business_type.equals("Salon and personal care")) {
                        doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_apoinment));
                    } else {
                        doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_order));
                    }
                } else {
                    ctrlBackArrows(true);
                    doneLayer.setText(context.getResources().getString(R.string.select_customer_remove_customer));
                }
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(wrapper_view.getWindowToken(), 0);
        } else if (UI_TYPE == CUSTOMER_CODE_BY_SCANNER || UI_TYPE == CUSTOMER_CODE_EDIT_BY_SCANNER) {
            if (barcodeLayout.getVisibility() == View.VISIBLE) {
                barcodeLayout.setVisibility(View.GONE);
                customerLayoutWrapper.setVisibility(View.VISIBLE);
                decoratedBarcodeView.pause();
            }
            showCustomerFormView();
            ctrlBackArrows(false);
            doneLayer.setVisibility(View.VISIBLE);
            doneLayer.setText(context.getResources().getString(R.string.select_customer_cap_save));
            title.setText(context.getResources().getString(R.string.select_customer_create_customer));
            if (UI_TYPE == CUSTOMER_CODE_EDIT_BY_SCANNER) {
                UI_TYPE = EDIT_CUSTOMER;
            } else {
                UI_TYPE = ADD_CUSTOMER;
            }
        } else {
            // Only VIEW_CUSTOMER_LIST is left, so back closes the dialog.
            dismiss();
        }
    }

    /**
     * Redeem shows when the customer belongs to a loyalty programme or holds more than 0 points.
     * Edit shows only when attachToShop is 0. With no customer, both are hidden.
     */
    private void buttonControll() {
        if (customer != null && ((customer.getLoyalty_programme() != null && !customer.getLoyalty_programme().equals(""))
                || Utility.convertToDouble(customer.getLoyalty_point()) > 0)) {
            redeem.setVisibility(View.VISIBLE);
        } else {
            redeem.setVisibility(View.GONE);
        }

        if (customer != null && customer.attachToShop == 0) {
            edit_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Create NextID
     */
    private void getCustomerIDAndSaveToDBAndUpload(final String imgName) {
        // Asks the server for the next customer id. On success the id replaces customerId before
        // saving, so the local record, the upload and afterSaveUIChange all use it. On error
        // nothing is stored: the progress dialog closes, an internet message shows, and the form
        // stays filled for another try.
        new GetNextId(context, "GENERATE", appKey, locationId, "CUSTOMER", false) {
            @Override
            public void getId(String getId) {
                customerId = getId;
                saveCustomerToDBAndUpload(imgName);
                Log.i(TAG, "customerId: " + customerId);
            }

            @Override
            public void error() {
                draneTiaProgressDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.select_customer_login_internet_chk), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Attaches live validation to the form fields. Errors set here are hints only; the confirm
     * button repeats the checks and decides whether to save.
     */
    private void errorManagement() {
        customer_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // Any edit first clears the code error; in add mode, a code already used locally
                // sets it again. Edit mode skips the local check here, while online validation
                // covers both modes when terminals exist.
                if (charSequence.toString().isEmpty()) {
                    customer_id_wrapper.setErrorEnabled(false);
                } else {
                    customer_id_wrapper.setErrorEnabled(false);
                    if (UI_TYPE == ADD_CUSTOMER) {
                        if (dataBase.checkCustomerCodeUniqueness(customerId, charSequence.toString())) {
                            customer_id_wrapper.setError(context.getString(R.string.select_customer_cus_code_already_exist));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                System.out.println("__email_focus__ " + b);
                if (!b) {
                    // Leaving the name field empty flags it, and typing any character clears the
                    // flag.
                    if (name.getText().toString().isEmpty()) {
                        name_wrapper.setError(context.getString(R.string.select_customer_this_field_cannot_blank));
                    }
                }
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!name.getText().toString().isEmpty()) {
                    name_wrapper.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                System.out.println("__email_focus__ " + b);
                if (!b) {
                    if (!email.getText().toString().isEmpty()) {
                        // The format is checked only when the field loses focus and is not empty,
                        // so an empty email is allowed.
                        if (!Utility.validateEmail(email.getText().toString())) {
                            email_wrapper.setError(context.getString(R.string.select_customer_email_invalid));
                        }
                    }
                }
            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (email.getText().toString().isEmpty()) {
                    email_wrapper.setErrorEnabled(false);
                } else {
                    email_wrapper.setErrorEnabled(false);
                    // Uniqueness check: in edit mode customerId is passed, so the customer's own
                    // stored email is not a clash. In add mode an empty id means any existing
                    // customer with that email clashes.
                    if (UI_TYPE == EDIT_CUSTOMER) {
                        if (dataBase.checkCustomerEmail(customerId, email.getText().toString())) {
                            email_wrapper.setError(context.getString(R.string.select_customer_email_already_exist));
                        }
                    } else {
                        if (dataBase.checkCustomerEmail("", email.getText().toString())) {
                            email_wrapper.setError(context.getString(R.string.select_customer_email_already_exist));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                System.out.println("__email_focus__ " + b);
                if (!b) {
                    // Losing focus on the phone field only clears the error when the field is
                    // empty; there is no format check.
                    if (phone.getText().toString().isEmpty()) {
                        phone_wrapper.setErrorEnabled(false);
                    }
                }
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (phone.getText().toString().isEmpty()) {
                    phone_wrapper.setErrorEnabled(false);
                } else {
                    phone_wrapper.setErrorEnabled(false);
                    // Same rule as for email: edit passes the customer's own id, add passes an
                    // empty one.
                    if (UI_TYPE == EDIT_CUSTOMER) {
                        if (dataBase.checkCustomerPhoneNumber(customerId, phone.getText().toString())) {
                            phone_wrapper.setError(context.getString(R.string.select_customer_phone_number_already_exist));
                        }
                    } else {
                        if (dataBase.checkCustomerPhoneNumber("", phone.getText().toString())) {
                            phone_wrapper.setError(context.getString(R.string.select_customer_phone_number_already_exist));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etVatNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reaching 9 characters clears the VAT error while typing.
                if (charSequence.length() >= 9) {
                    wrapperTextInputLayoutVAT.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etVatNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // On focus loss, any length below 9, an empty field included, shows the
                    // message, but the confirm check only rejects a non-empty value below 9.
                    // Example: 8 characters fail both checks; an empty field fails only this one.
                    if (etVatNumber.getText().toString().length() < 9) {
                        wrapperTextInputLayoutVAT.setError(context.getString(R.string.select_customer_vat_num_validation_message));
                    } else {
                        wrapperTextInputLayoutVAT.setError(null);
                    }
                }
            }
        });

    }

    /**
     * Forwards the listener unchanged to the base dialog.
     */
    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * One-time setup inside onCreate, after findViews. It reads settings from the database and
     * ProfileData, sets which buttons show, and opens the starting screen for the mode. It also
     * registers the photo and info listeners, fills the ID type spinner and prepares the scanner
     * buttons.
     */
    private void init() {
        // Common data key 5 is parsed as an int, and 1 shows both scanner buttons; any other
        // number hides them. A value that is not numeric throws NumberFormatException.
        internal_barcode = Integer.parseInt(dataBase.getAllCommonData().get("5").toString());
        if (internal_barcode == 1) {
            barCodeScanner.setVisibility(View.VISIBLE);
            cusCodeBarCodeScanner.setVisibility(View.VISIBLE);
        } else {
            barCodeScanner.setVisibility(View.GONE);
            cusCodeBarCodeScanner.setVisibility(View.GONE);
        }
        // The credit limit and outstanding rows show only when the credit payment method is
        // available.
        if (dataBase.isCreditPaymentAvailable()) {
            credit_limit_wrapper.setVisibility(View.VISIBLE);
            total_outstanding_wrapper.setVisibility(View.VISIBLE);
        } else {
            credit_limit_wrapper.setVisibility(View.GONE);
            total_outstanding_wrapper.setVisibility(View.GONE);
        }
        search_close.setVisibility(View.GONE);
        // The birthday field takes no typed text; the touch listener in clickAction opens a date
        // picker instead. The text can still be selected.
        customer_birthday.setRawInputType(InputType.TYPE_NULL);
        customer_birthday.setTextIsSelectable(true);
        isBirthDatePickerOpen = false;
        business_type = dataBase.getBusinessType();
        btnCustomerMoreInfo.setText(context.getString(R.string.select_customer_btn_more_info));
        // Image URLs depend on a base URL, which is loaded from the database whenever it is still
        // empty.
        if (ProfileData.getInstance().getCustomerImageBaseURL().isEmpty()) {
            ProfileData.getInstance().setCustomerImageBaseURL(dataBase);
        }
        // This list object is given to the adapter. updateCustomersList refills it in place, so it
        // must not be replaced.
        customerData = dataBase.getCustomerData();
        // Preselect the phone country from the device time zone, falling back to the network
        // country.
        ccp.setCountryForNameCode(initCountry());
        // NFC writing is offered only when credit-based loyalty is 1.
        if (ProfileData.getInstance().getCreditBaseLoyalty() == 1) {
            write_nfc.setVisibility(View.VISIBLE);
        } else {
            write_nfc.setVisibility(View.GONE);
        }
        doneLayer.setVisibility(View.GONE);
        buttonADDNew.setText(context.getResources().getString(R.string.select_customer_add_new_customer));
        edit_btn.setText(context.getResources().getString(R.string.select_customer_edit_profile));
        redeem.setText(context.getResources().getString(R.string.select_customer_redeem_point));
        title.setText(context.getResources().getString(R.string.select_customer_popup_select_customer));
        // Starting screen for the mode. VIEW_CUSTOMER and the list mode both open the receipt's
        // customer unless the id is empty or COM1, so with a customer already attached the dialog
        // starts on that profile. EDIT_CUSTOMER needs a real customer to edit, and ADD_CUSTOMER
        // opens an empty form, subject to permission.
        if (UI_TYPE == VIEW_CUSTOMER) {
            if (customerId != null && !customerId.isEmpty()) {
                if (!customerId.equals("COM1")) {
                    customer = dataBase.getCustomer(customerId);
                    openCustomer(customer);
                }
            }
        } else if (UI_TYPE == EDIT_CUSTOMER) {
            if (customerId != null && !customerId.isEmpty()) {
                if (!customerId.equals("COM1")) {
                    editCustomer();
                }
            }
        } else if (UI_TYPE == ADD_CUSTOMER) {
            setAddCustomerUI("");
        } else {
            if (customerId != null && !customerId.isEmpty()) {
                if (!customerId.equals("COM1")) {
                    customer = dataBase.getCustomer(customerId);
                    openCustomer(customer);
                }
            }
        }

        // showPurchaseHistory is read here, so setShowPurchaseHistory must be called before the
        // dialog is first shown.
        if (showPurchaseHistory == 0) {
            view_purchase_history.setVisibility(View.GONE);
        } else {
            view_purchase_history.setVisibility(View.VISIBLE);
        }

        // The account balance row and both credit buttons show or hide together with the credit
        // top-up feature. downloadCustomerHistory and updateCreditStatus later adjust the balance
        // row for the opened customer.
        if (SPFeatures.getInstance().isEnableCreditTopUp(dataBase)) {
            wrapperCusAccBalance.setVisibility(View.VISIBLE);
            topup_credit.setVisibility(View.VISIBLE);
            redeem_credit.setVisibility(View.VISIBLE);
        } else {
            wrapperCusAccBalance.setVisibility(View.GONE);
            topup_credit.setVisibility(View.GONE);
            redeem_credit.setVisibility(View.GONE);
        }

        activityResultLauncherMain = getActivityResultLauncherMain();
        // True means the camera wrote the photo to photoURI, and setCameraImage then reads it. A
        // false result leaves the image unchanged.
        activityResultLauncherMain.setActivityResultCallbackCamera(new ActivityResultCallbackCamera() {
            @Override
            public void onResultSuccess(Boolean result) {
                if (result) {
                    setCameraImage();
                }
            }


        });


        // Gallery results pass the returned Intent; a failed pick changes nothing.
        activityResultLauncherMain.setActivityResultCallbackGallery(new ActivityResultCallbackGallery() {
            @Override
            public void onResultSuccess(Intent result) {
                setGalleryImage(result);
            }

            @Override
            public void onResultFailed() {

            }
        });

        customerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageOptionBottomSheet();
            }
        });

        customerInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the profile image shows the current customer's image in its own dialog.
                CustomerProfileImageDialog customerProfileImageDialog = new CustomerProfileImageDialog(context, customer);
                customerProfileImageDialog.show();
            }
        });

        btnCustomerMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Toggles the extra history panel. Opening it resets the three receipt values to -
                // and downloads fresh figures, and the panel shows only if a record arrives.
                // Closing it just hides it.
                if (customerMoreInfoWrapper.getVisibility() == View.GONE) {
                    tvFirstReceiptDate.setText("-");
                    tvLastReceiptDate.setText("-");
                    tvNoOfReceipt.setText("-");
                    downloadCustomerHistory(view, customer);
                } else {
                    customerMoreInfoWrapper.setVisibility(View.GONE);
                    btnCustomerMoreInfo.setText(context.getString(R.string.select_customer_btn_more_info));
                }
            }
        });

        // Keep a non-null ID type, so saving and the selection below never dereference null.
        if (selectedCustomerIdTypesData == null) {
            selectedCustomerIdTypesData = new CustomerIdTypesData();
        }
        initIDTypeSpinnerAdapter();
        // editCustomer may already have run above, before the spinner had an adapter, so its
        // selection is applied again now that the list is loaded.
        if (UI_TYPE == EDIT_CUSTOMER && customer != null) {
            spinnerIDType.setSelection(Utility.getIndex(spinnerIDType, selectedCustomerIdTypesData.getIdTypeName()));
        }

        // This runs after the starting screen was opened, so the feature flags set the final
        // visibility of the fiscal rows.
        customerFieldVisibilityCountryWiseSpecialFeature();
        initQRFunc();
    }

    /**
     * Country code for the phone picker. It comes from the default time zone id through
     * IsoCountryCode. Only when that gives null is the network country from the TelephonyManager
     * used, and that may be an empty string.
     */
    private String initCountry() {
        String country =
                IsoCountryCode.getCountryCodeFromTimeZone(TimeZone.getDefault().getID());
        if (country == null) {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeFromSim = tm.getNetworkCountryIso();
            country = countryCodeFromSim;
        }
        return country;
    }

    /**
     * Fetches a customer's history from the server after first pushing local data, then acts
     * according to the view that asked. Receipts marked new or upload-failed are uploaded;
     * listener id 1 then uploads customers, and id 2 downloads the history. The status flag is not
     * checked, so the download runs even after a failed upload. A local progress dialog covers the
     * whole chain and closes in success or failed.
     */
    private void downloadCustomerHistory(final View view, final GetCustomers getCustomer) {
        final DraneTiaProgressDialog draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        draneTiaProgressDialog.show();

        final CloudUpload1 cloudUpload = new CloudUpload1(dataBase, context);
        cloudUpload.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int apiId, boolean status) {
                if (apiId == 1) {
                    cloudUpload.uploadCustomer();
                } else if (apiId == 2) {

                    // The server is asked for the top-up balance only when the feature is enabled:
                    // 1 requests it, 0 does not.
                    int isCreditTopUp = 0;

                    if (SPFeatures.getInstance().isEnableCreditTopUp(dataBase)) {
                        isCreditTopUp = 1;
                    } else {
                        isCreditTopUp = 0;
                    }

                    new DownloadCustomerHistoryAPICaller(
                            context,
                            "DOWNLOAD_CUSTOMER_HISTORY",
                            customerId, isCreditTopUp) {
                        @Override
                        public void success(DownloadCustomerHistoryResponseResult downloadCustomerHistoryResponseResult) {

                            List<DownloadCustomerHistoryRecord> downloadCustomerHistoryRecordList = downloadCustomerHistoryResponseResult.getCustomerHistoryRecords();
                            // The view that asked decides the outcome. The more info button fills
                            // the panel. Redeem credit goes on to redeemCredit with the balance.
                            // Redeem, the scanner button or a null view go on to selectPoint with
                            // the first record's points.
                            if (view == btnCustomerMoreInfo) {
                                // With no record, or a null first record, the panel stays hidden
                                // and the button caption does not change.
                                if (downloadCustomerHistoryRecordList.isEmpty() || downloadCustomerHistoryRecordList.get(0) == null) {
                                    customerMoreInfoWrapper.setVisibility(View.GONE);
                                } else {
                                    customerMoreInfoWrapper.setVisibility(View.VISIBLE);

                                    // Each value replaces the - placeholder only when it is
                                    // present and not empty.
                                    if (downloadCustomerHistoryRecordList.get(0).getFirstReceiptDate() != null && !downloadCustomerHistoryRecordList.get(0).getFirstReceiptDate().isEmpty()) {
                                        tvFirstReceiptDate.setText(downloadCustomerHistoryRecordList.get(0).getFirstReceiptDate());
                                    }

                                    if (downloadCustomerHistoryRecordList.get(0).getLastReceiptDate() != null && !downloadCustomerHistoryRecordList.get(0).getLastReceiptDate().isEmpty()) {
                                        tvLastReceiptDate.setText(downloadCustomerHistoryRecordList.get(0).getLastReceiptDate());
                                    }

                                    if (downloadCustomerHistoryRecordList.get(0).getNoOfReceipts() != null && !downloadCustomerHistoryRecordList.get(0).getNoOfReceipts().isEmpty()) {
                                        tvNoOfReceipt.setText(downloadCustomerHistoryRecordList.get(0).getNoOfReceipts());
                                    }

                                    if (downloadCustomerHistoryRecordList.get(0).getTotalSpending() != null && !downloadCustomerHistoryRecordList.get(0).getTotalSpending().isEmpty()) {
                                        tvTotalSpending.setText(downloadCustomerHistoryRecordList.get(0).getTotalSpending());
                                    }


                                    // The balance row shows when the feature is on and the server
                                    // flags a balance as available, formatted to the profile's
                                    // decimal places.
                                    if (SPFeatures.getInstance().isEnableCreditTopUp(dataBase) && downloadCustomerHistoryResponseResult.getCustomerCreditTopupBalanceAvailable() == 1) {
                                        wrapperCusAccBalance.setVisibility(View.VISIBLE);
                                        tvCusAccBalanceValue.setText(Utility.getDecimalPlaceString(decimalPlace, downloadCustomerHistoryResponseResult.getCustomerCreditTopupBalanceAmount()));
                                    } else {
                                        wrapperCusAccBalance.setVisibility(View.GONE);
                                    }
                                    // Points display. In a loyalty programme the row always shows,
                                    // and a negative value is written as a minus sign followed by
                                    // the formatted absolute value. Outside a programme the row
                                    // shows only for points above 0. Example: -3.5 in a programme
                                    // shows a minus and 3.5 formatted; -3.5 without a programme
                                    // hides the row.
                                    double pt = downloadCustomerHistoryRecordList.get(0).getLoyaltyPoints();
                                    if ((getCustomer.getLoyalty_programme() != null && !getCustomer.getLoyalty_programme().equals(""))) {
                                        point_wrapper.setVisibility(View.VISIBLE);
                                        if (pt >= 0) {
                                            point.setText(Utility.getDecimalPlaceString(decimalPlace, pt));
                                        } else {
                                            point.setText("-" + Utility.getDecimalPlaceString(decimalPlace, Math.abs(pt)));
                                        }

                                        point.setVisibility(View.VISIBLE);
                                    } else if (pt > 0) {
                                        point.setText(Utility.getDecimalPlaceString(decimalPlace, pt));
                                        point_wrapper.setVisibility(View.VISIBLE);
                                    } else {
                                        point_wrapper.setVisibility(View.GONE);
                                    }

                                    btnCustomerMoreInfo.setText(context.getString(R.string.select_customer_btn_hide_more_info));
                                }
                            } else {
                                if (view == redeem_credit) {
                                    redeemCredit(getCustomer.getCid(), downloadCustomerHistoryResponseResult.getCustomerCreditTopupBalanceAmount());
                                } else if ((view == redeem || view == barCodeScanner || view == null) && !downloadCustomerHistoryRecordList.isEmpty()) {
                                    selectPoint(view, downloadCustomerHistoryRecordList.get(0).getLoyaltyPoints());
                                }
                            }

                            if (draneTiaProgressDialog.isShowing()) {
                                draneTiaProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void failed() {
                            // On failure the redeem credit button is enabled again. A null view
                            // means a scanned customer with points but no programme, who is then
                            // selected with nothing redeemed.
                            redeem_credit.setEnabled(true);
                            if (draneTiaProgressDialog.isShowing()) {
                                draneTiaProgressDialog.dismiss();
                            }
                            if (view == null) {
                                selectedCustomer(customerId, 0, 0.0);
                                dismiss();
                            }
                        }
                    }.startDownload();
                }
            }
        });

        // Starts the chain; the listener above first runs once this upload reports back.
        cloudUpload.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
    }

    /**
     * Wires the scanner buttons. The search scanner switches to mode 4, and the code scanner to 5
     * or 6, before the camera opens, so back() can undo either. Without camera permission, a
     * one-shot observer is registered that starts the camera once permission is granted, and it
     * unregisters itself on either answer.
     */
    private void initQRFunc() {
        barCodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLayoutWrapper.setVisibility(View.GONE);
                barcodeLayout.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                UI_TYPE = CUSTOMER_SEARCH_BY_SCANNER;
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    new Permissions(activity).requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            initQrBarCode();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context, context.getString(R.string.select_customer_permission_denied));
                        }
                    });
                } else {
                    initQrBarCode();
                }
            }
        });
        cusCodeBarCodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLayoutWrapper.setVisibility(View.GONE);
                barcodeLayout.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                doneLayer.setVisibility(View.GONE);
                title.setText(context.getResources().getString(R.string.select_customer_customer_code_by_scan));

                // Remember whether the scan started from edit or from add, so back() restores that
                // form.
                if (UI_TYPE == EDIT_CUSTOMER) {
                    UI_TYPE = CUSTOMER_CODE_EDIT_BY_SCANNER;
                } else {
                    UI_TYPE = CUSTOMER_CODE_BY_SCANNER;
                }

                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    new Permissions(activity).requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            initQrBarCode();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context, context.getString(R.string.select_customer_permission_denied));
                        }
                    });
                } else {
                    initQrBarCode();
                }
            }
        });
        // Resumes decoding after the callback paused it.
        buttonReScanBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decoratedBarcodeView.resume();
            }
        });
        // The torch button shows only on devices that report a camera flash.
        if (!hasFlash()) {
            buttonToggleFlash.setVisibility(View.GONE);
        }
        buttonToggleFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFlashlight();
            }
        });

        // The camera toggle appears only when a front camera exists; otherwise it is hidden and
        // gets no listener.
        if (!hasFrontCamera()) {
            buttonToggleCamera.setVisibility(View.GONE);
        } else {
            buttonToggleCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchCamera();
                }
            });
        }
    }

    /**
     * Creates the list adapter over customerData, with this dialog as helper, so a tapped row
     * reaches onItemClickResponse. Its quickAdd passes the customer straight to selectedCustomer
     * with no points or credit and closes the dialog, skipping the profile.
     */
    private void initAdapters() {
        dialogSelectCustomerRecyclerAdapter = new DialogSelectCustomerRecyclerAdapter(customerData, this, dataBase) {
            @Override
            public void quickAdd(String cus_id) {

                selectedCustomer(cus_id, 0, 0.0);
                dismiss();
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        list_alert.setLayoutManager(mLayoutManager);
        list_alert.setItemAnimator(new DefaultItemAnimator());
        // The RecyclerView's own size does not depend on the adapter's contents.
        list_alert.setHasFixedSize(true);
        list_alert.setAdapter(dialogSelectCustomerRecyclerAdapter);
        dialogSelectCustomerRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Server-side uniqueness check, used when terminals exist. The customer code, phone and email
     * are each sent only when not empty, all as CUSTOMER fields tagged UPDATE in edit mode or NEW
     * otherwise, with customerId identifying the record (COM1 for a new customer). Each field the
     * server returns is a clash: its error shows and the save stops. An empty answer goes on to
     * save().
     */
    private void onlineValidation() {
        List<FormField> sendFormFiled = new ArrayList<>();

        FormField formField = new FormField();
        formField.dataType = "CUSTOMER";
        formField.filedName = "customer_code";
        formField.fieldValue = customer_id.getText().toString().trim();
        formField.uniqueValue = customerId;
        if (UI_TYPE == EDIT_CUSTOMER) {
            formField.actionType = "UPDATE";
        } else {
            formField.actionType = "NEW";
        }

        if (!customer_id.getText().toString().trim().isEmpty()) {
            sendFormFiled.add(formField);
        }


        if (!phone.getText().toString().trim().isEmpty()) {
            FormField formFieldX = new FormField();
            formFieldX.filedName = "customer_phone";
            formFieldX.fieldValue = phone.getText().toString().trim();
            formFieldX.dataType = formField.dataType;
            formFieldX.actionType = formField.actionType;
            formFieldX.uniqueValue = customerId;
            sendFormFiled.add(formFieldX);
        }
        if (!email.getText().toString().trim().isEmpty()) {
            FormField formFieldX = new FormField();
            formFieldX.filedName = "customer_email";
            formFieldX.fieldValue = email.getText().toString().trim();
            formFieldX.dataType = formField.dataType;
            formFieldX.actionType = formField.actionType;
            formFieldX.uniqueValue = customerId;
            sendFormFiled.add(formFieldX);
        }

        // FormValidation is constructed here with the fields to check; getFormFiled receives only
        // the fields reported as taken.
        new FormValidation(appKey, locationId, sendFormFiled) {
            @Override
            public void getFormFiled(List<FormField> formFiled) {
                boolean sendEdit = false;
                boolean sendPhone = false;
                boolean sendEmail = false;

                for (int i = 0; i < formFiled.size(); i++) {
                    if (formFiled.get(i).filedName.equals("customer_code")) {
                        customer_id_wrapper.setError(context.getString(R.string.select_customer_cus_code_already_exist));
                        showCustomerAlreadyExist();
                        sendEdit = true;
                    }
                    if (formFiled.get(i).filedName.equals("customer_phone")) {
                        phone_wrapper.setError(context.getString(R.string.select_customer_phone_number_already_exist));
                        sendPhone = true;
                    }

                    if (formFiled.get(i).filedName.equals("customer_email")) {
                        email_wrapper.setError(context.getString(R.string.select_customer_email_already_exist));
                        sendEmail = true;
                    }
                }
                // Save only when none of the three fields clashed; otherwise close the progress
                // dialog so the user can correct the form.
                if (!sendEdit && !sendPhone && !sendEmail) {
                    save();
                } else {
                    draneTiaProgressDialog.dismiss();
                }
                System.out.println("___getFormFiled___ " + formFiled.size());
            }

            // Online validation did not reach the server: nothing is saved and the form stays
            // open.
            @Override
            public void error() {
                draneTiaProgressDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.select_customer_internet_required), Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Plain alert about a duplicate customer code; OK only closes it.
     */
    private void showCustomerAlreadyExist() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(R.string.select_customer_customer_with_code_already_exist)
                .setPositiveButton(context.getResources().getString(R.string.select_customer_btn_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface alertDialog, int which) {

                            }
                        });


        final AlertDialog errorMessage = alertDialogBuilder.create();
        errorMessage.show();

    }

    /**
     * First step of storing the customer. A new photo is uploaded under customerId, which is still
     * COM1 for a new customer, and the returned name is saved; a failed upload still saves,
     * without an image. With no new photo, the current customer's image name is kept, or an empty
     * name is used for a new customer. Example: editing after remove photo keeps hasProfileImage
     * false, and resetCusImageState emptied the name, so the customer is saved without an image.
     */
    private void save() {
        System.out.println("____customerId____ " + customerId);
        if (hasProfileImage) {
            ImageUploadRequest imageUploadRequest = new ImageUploadRequest();
            imageUploadRequest.setUniqueID(customerId);
            imageUploadRequest.setUniqueID2("");
            imageUploadRequest.setFilName(productImagePath);
            imageUploadRequest.setImageFile(fileAbsolutePath);
            imageUploadRequest.setAction("UPLOAD_FILES");
            imageUploadRequest.setDataType("CUSTOMER_IMAGE");
            imageUploadRequest.setKey(getProfileData().getAppKey());
            new ImageUploadAPI(imageUploadRequest, getRetrofit()) {
                @Override
                public void onSuccess(final String imageName, String imageUrl) {
                    saveCustomer(imageName);
                }

                @Override
                public void onFailure() {
                    saveCustomer("");
                    CommonMethod.showToast(context, "Customer Image upload Failed");
                }
            };
        } else {
            saveCustomer(customer == null ? "" : customer.getImageName());
        }
    }

    /**
     * Edit writes straight away under the existing id; add first fetches a new id from the server.
     */
    private void saveCustomer(String imageName) {
        if (UI_TYPE == EDIT_CUSTOMER) {
            saveCustomerToDBAndUpload(imageName);
        } else {
            getCustomerIDAndSaveToDBAndUpload(imageName);
        }
    }

    /**
     * Uploads the photo under the given id and stores the customer with the returned name, or with
     * an empty name on failure. It goes straight to saveCustomerToDBAndUpload, so customerId must
     * already be the final id.
     */
    private void uploadImage(String customerId) {
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest();
        imageUploadRequest.setUniqueID(customerId);
        imageUploadRequest.setUniqueID2("");
        imageUploadRequest.setFilName(productImagePath);
        imageUploadRequest.setImageFile(fileAbsolutePath);
        imageUploadRequest.setAction("UPLOAD_FILES");
        imageUploadRequest.setDataType("CUSTOMER_IMAGE");
        imageUploadRequest.setKey(ProfileData.getInstance().getAppKey());
        new ImageUploadAPI(imageUploadRequest, getRetrofit()) {
            @Override
            public void onSuccess(final String imageName, String imageUrl) {

                saveCustomerToDBAndUpload(imageName);
            }

            @Override
            public void onFailure() {
                saveCustomerToDBAndUpload("");
                CommonMethod.showToast(context, "Customer Image upload Failed");
            }
        };
    }

    /**
     * Writes the snapshot fields to the local database, then uploads. Edit updates by customerId.
     * Add inserts under the generated id and attaches the current loyalty programme's code. The
     * local write comes first, so the customer exists locally even if the upload fails.
     */
    private void saveCustomerToDBAndUpload(String imageName) {
        if (UI_TYPE == EDIT_CUSTOMER) {
            dataBase.updateCustomerData(customerId, firstName, lastName, customerEmail, customerPhoneNumber, customerNote, address, city, region, postalCode, country, customerBirthday, customerCode, imageName, vatNumber, tinNumber, customerIDNumber, customerBRN, selectedCustomerIdTypesData
            );
        } else {
            String loyaltyCode = dataBase.getLoyaltyProgram().loyalty_code;
            dataBase.addCustomerData(customerId, firstName, lastName,
                    customerEmail, customerPhoneNumber, customerNote, loyaltyCode, address, city, region, postalCode,
                    country, customerBirthday, customerCode, imageName, vatNumber, tinNumber, customerIDNumber, customerBRN, selectedCustomerIdTypesData
            );
        }

        uploadCustomer();
    }

    /**
     * Uploads pending customers and, whatever the outcome, moves the dialog to the saved profile
     * through afterSaveUIChange.
     */
    private void uploadCustomer() {
        // The Retrofit instance comes from the application's composition root, so the context must
        // be an Activity whose Application is MainApplication.
        CustomerUploadController customerUploadController = new CustomerUploadController(new UploadCustomerCallBack() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                        int status = Integer.parseInt(jsonObject.getString("Status"));
                        // Only a result whose Status is 1 changes backup flags: the returned
                        // success_customer_ids are URL-decoded and marked as backed up.
                        if (status == 1) {
                            String success_customer_ids = URLDecoder.decode(jsonObject.getString("success_customer_ids"), "UTF-8");

                            dataBase.updateBackupFlag("Customer", success_customer_ids, 1);
                            afterSaveUIChange();
                        }
                        afterSaveUIChange();
                    } catch (Exception e) {
                        afterSaveUIChange();
                    }
                } else {
                    afterSaveUIChange();
                }
            }

            @Override
            public void OnFailure(String error, int statusCode) {
                afterSaveUIChange();
            }
        }, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());

        UploadCustomerRequest uploadCustomerRequest = new UploadCustomerRequest();
        uploadCustomerRequest.setKey(appKey);
        uploadCustomerRequest.setAction("backup2");
        // Payload: every customer the database returns for upload, as JSON and URL-encoded; the
        // action and backup id are fixed strings.
        uploadCustomerRequest.setCustomer(URLEncoder.encode(CommonJson.makeCustomerJsonObject(dataBase.getCustomerDataForUpload(), "DialogSelectCustomer").toString()));
        uploadCustomerRequest.setBackupID("AUTO");
        uploadCustomerRequest.setLocationID(locationId);

        customerUploadController.start(uploadCustomerRequest);
    }

    /**
     * Shows the stored customer after a save. The record is reloaded by customerId, which is the
     * generated id after an add, so it must exist locally. Row visibility follows that record,
     * while the name and contact texts come from the snapshot fields. It also refreshes the list,
     * restores the confirm caption and closes the save progress dialog.
     */
    private void afterSaveUIChange() {
        customer = dataBase.getCustomer(customerId);
        setCustomerImage(customerInfoImageView, customer.getImageURL());
        setVisibilitySettledAllOutstandingButton();
        updateCustomersList();
        title.setText(context.getResources().getString(R.string.select_customer_customer_profile));
        if (txtChange == 0) {
            if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
                ctrlBackArrows(false);
                doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_receipt));
            } else {
                ctrlBackArrows(true);
                doneLayer.setText(context.getResources().getString(R.string.select_customer_remove_customer));
            }
        } else {
            if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
                ctrlBackArrows(false);

                if (business_type.equals("Salon and personal care")) {
                    doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_apoinment));
                } else {
                    doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_order));
                }
            } else {
                ctrlBackArrows(true);
                doneLayer.setText(context.getResources().getString(R.string.select_customer_remove_customer));
            }
        }

        showCustomerInfoView();

        UI_TYPE = VIEW_CUSTOMER;
        // The full name is the first name plus the last name, joined by a space only when a last
        // name was given.
        if (!customerLastName.isEmpty()) {
            tvName.setText(customerName + " " + customerLastName);
        } else {
            tvName.setText(customerName);
        }

        if (customer.getemail().isEmpty()) {
            wrapperTVEmail.setVisibility(View.GONE);
        } else {
            wrapperTVEmail.setVisibility(View.VISIBLE);
        }

        if (customer.getphone().isEmpty()) {
            wrapperTVPhone.setVisibility(View.GONE);
        } else {
            wrapperTVPhone.setVisibility(View.VISIBLE);
        }

        if (customer.getaddress().isEmpty()) {
            wrapperTVAddress.setVisibility(View.GONE);
        } else {
            wrapperTVAddress.setVisibility(View.VISIBLE);
        }

        if (customer.customerBirthday.isEmpty()) {
            wrapperTVBirthday.setVisibility(View.GONE);
        } else {
            wrapperTVBirthday.setVisibility(View.VISIBLE);
        }

        if (customer.getnote().isEmpty()) {
            wrapperTVNote.setVisibility(View.GONE);
        } else {
            wrapperTVNote.setVisibility(View.VISIBLE);
        }

        if (customer.getCustomerCode().isEmpty()) {
            wrapperCustomerCode.setVisibility(View.GONE);
        } else {
            wrapperCustomerCode.setVisibility(View.VISIBLE);
        }

        fiscalizationCustomerDataVisibility();

        tvEmail.setText(customerEmail);
        tvPhone.setText(customerPhoneNumber);
        // The birthday is stored as yyyy-MM-dd and converted back to the profile's display format.
        birth_day.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), customerBirthday));
        tvNote.setText(customerNote);

        edtAddress.setText(address);
        edtCity.setText(city);
        edtPostalCode.setText(postalCode);
        edtRegion.setText(region);

        tvAddress.setText(address);
        tvCustomerCode.setText(customer.getCustomerCode());
        tvTotalOutstanding.setText(Utility.getDecimalPlaceString(decimalPlace, customer.getOutstanding()));

        tvVatNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_vat_number_prefix), customer.getVatNumber()));
        tvTinNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_tin_number_prefix), customer.getTinNumber()));
        tvCustomerIDNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_id_number_prefix), customer.getCustomerIdNumber()));
        tvBRNNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_brn_number_prefix), customer.getBrnNumber()));

        buttonControll();

        draneTiaProgressDialog.dismiss();
    }

    /**
     * Refills the shared list in place, so the adapter, which holds the same object, sees new or
     * edited customers.
     */
    private void updateCustomersList() {
        customerData.clear();
        customerData.addAll(dataBase.getCustomerData());
        dialogSelectCustomerRecyclerAdapter.notifyDataSetChanged();
    }

    //back button /close button
    private void ctrlBackArrows(boolean showClose) {
        // Exactly one of the two header buttons shows: true gives the close button, false the back
        // arrow.
        if (showClose) {
            back.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Profile labels for the credit limit and loyalty points, bound in findViews.
     */
    private TextView credit_limit;
    private TextView point;

    /**
     * Offers to redeem pt points. Above 0, a number dialog opens with pt passed in, and Done
     * selects the customer with the entered value and closes both dialogs. At 0 or below, only the
     * scanner path still selects the customer, with no points, and every such path shows the
     * no-points toast. Example: a scanned customer with 0 points is selected and the dialog
     * closes; the same customer reached through the redeem button is not selected.
     */
    private void selectPoint(View view, double pt) {
        if (pt > 0) {
            NumberInputDialog numberInputDialog = new NumberInputDialog(context, pt) {

                @Override
                public void clickDone(double value) {
                    selectedCustomer(customerId, value, 0.0);
                    // Inside the number dialog, an unqualified dismiss() closes that dialog; the
                    // qualified call closes this one.
                    dismiss();
                    DialogSelectCustomer.this.dismiss();
                }
            };
            numberInputDialog.setTitle(context.getString(R.string.select_customer_redeem_point));
            numberInputDialog.setTxtDescription(context.getString(R.string.select_customer_value));
            numberInputDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clear the hardware scan field so a later scan starts empty.
                    etBarcode.setText("");
                }
            });
            numberInputDialog.show();
        } else {
            if (view == barCodeScanner) {
                selectedCustomer(customerId, 0, 0.0);
                dismiss();
                DialogSelectCustomer.this.dismiss();
            }

            CommonMethod.showToast(context, "No point available");
        }
    }

    /**
     * Attaches the click, touch and text listeners for the buttons, the search, the birthday and
     * the country picker. The confirm button listener holds the main add, remove and save logic.
     */
    private void clickAction() {

        redeem_credit.setOnClickListener(view -> {
            // Credit redemption is refused during an advance payment, on a split receipt, and
            // while a top-up amount is already on the receipt. Otherwise, when OTP is off or the
            // customer has an email for the OTP, the button is disabled and the balance is
            // fetched. downloadCustomerHistory then goes on to redeemCredit, and the button is
            // enabled again when that finishes or fails.
            if (isAdvancePayment) {
                CommonMethod.showToast(context, context.getString(R.string.select_customer_cannot_redeem_credit_during_advance));
            } else if (receipt.isSplit()) {
                CommonMethod.showToast(context, context.getString(R.string.select_customer_cannot_redeem_credits_while_split));
            } else {
                int otpRequired = ProfileData.getInstance().getCreditTopUpOtpAlert();

                if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null && ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().getCreditTopUpAmount() > 0) {
                    CommonMethod.showToast(context, context.getString(R.string.select_customer_credit_topup_inprogress));
                } else if (otpRequired == 0 || (otpRequired == 1 && !customer.getemail().isEmpty())) {
                    redeem_credit.setEnabled(false);
                    downloadCustomerHistory(redeem_credit, customer);
                } else {
                    CommonMethod.showToast(context, context.getString(R.string.select_customer_email_required));
                }
            }
        });

        // Top-up flow: the button stays disabled until the amount dialog is dismissed.
        // isDialogProcessing ignores further Done presses until the confirmation is answered.
        // Cancel clears it through the callback, and Yes closes the amount dialog. A value of 0 or
        // less shows a message and clears it at once.
        topup_credit.setOnClickListener(view -> {
            topup_credit.setEnabled(false);

            NumberInputDialog numberInputDialog = new NumberInputDialog(context, 0) {
                private boolean isDialogProcessing = false;

                @Override
                public void clickDone(double value) {


                    if (isDialogProcessing) {
                        return;
                    }
                    isDialogProcessing = true;

                    if (value > 0) {
                        showTopUpConfirmationDialog(this, value, customer.getCid(), () -> isDialogProcessing = false);
                    } else {
                        CommonMethod.showToast(context, context.getString(R.string.select_customer_value_cannot_be_zero));
                        isDialogProcessing = false;
                    }
                }

            };
            numberInputDialog.setTitle(context.getString(R.string.select_customer_credit_amount));
            numberInputDialog.setTxtDescription(context.getString(R.string.select_customer_value));
            numberInputDialog.setOnDismissListener(dialogInterface -> {
                topup_credit.setEnabled(true);
                etBarcode.setText("");
            });
            numberInputDialog.show();
        });

        view_purchase_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission 2050 must be non-zero to open the history; the dialog closes either
                // way.
                if (getValidator().getUserEnable("2050") != 0) {
                    showPurchaseHistory(customerId);
                } else {
                    CommonMethod.showToast(context, context.getString(R.string.select_customer_you_don_t_have_permission_to_view_purchase_history));
                }
                dismiss();
            }
        });

        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                downloadCustomerHistory(view, customer);
            }
        });

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Store the picked date and show it in the profile's date format. The picker flag
                // is cleared so a new touch can open it again.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                customer_birthday.setText(Utility.formatDateWithDateType(ProfileData.getInstance().getDateFormat(), myCalendar.getTime()));
                isBirthDatePickerOpen = false;
            }

        };

        customer_birthday.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a picker is open, touches are ignored. A picker is built only on
                // ACTION_UP; it starts at myCalendar, cannot go past today and is not cancelable.
                // The flag is set after show and cleared in onDateSet or onCancel. Returning false
                // lets the field handle the touch as usual.
                if (isBirthDatePickerOpen) {
                    return false;
                }
                Log.d(TAG, "_customer_birthday_ onTouch " + event.getAction());
                Utility.hideKeyboad(DialogSelectCustomer.this, activity);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.setCancelable(false);

                    datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            isBirthDatePickerOpen = false;
                        }
                    });
                    datePickerDialog.show();
                    isBirthDatePickerOpen = true;
                }
                return false;
            }
        });

        write_nfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a waiting message in the static dialog field and switches NFC into
                // register mode through getNFCManager.
                dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.select_customer_please_tap_nfc_tag));
                dialog.show();
                getNFCManager().enableRegisterNFC();
            }
        });

        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing needs permission 3009 to report exactly 2.
                if (getValidator().getUserEnable("3009") == 2) {
                    editCustomer();
                } else {
                    CommonMethod.showToast(context, context.getString(R.string.select_customer_permission_denied));
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        ccp.setOnClickListener(view -> {
            // The picker is made unclickable before its dialog opens and clickable again on
            // dismiss, so a double tap does not open two dialogs.
            ccp.setClickable(false);
            ccp.launchCountrySelectionDialog();
        });

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // country changes only when the user picks a country; it feeds the snapshot saved
                // with the customer.
                country = ccp.getSelectedCountryNameCode();
            }
        });

        ccp.setDialogEventsListener(new CountryCodePicker.DialogEventsListener() {
            @Override
            public void onCcpDialogOpen(Dialog dialog) {
                ccp.setCcpClickable(false);
            }

            @Override
            public void onCcpDialogDismiss(DialogInterface dialogInterface) {
                ccp.setCcpClickable(true);
                ccp.setClickable(true);
            }

            @Override
            public void onCcpDialogCancel(DialogInterface dialogInterface) {

            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        searchItems.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the search field shows the clear button and hides the camera scan
                // button.
                search_close.setVisibility(View.VISIBLE);
                searchItems.setFocusableInTouchMode(true);
                barCodeScanner.setVisibility(View.GONE);
                return false;
            }
        });

        searchItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's Filter. The list and the no-results message
                // then follow whether customerData is empty at this moment.
                dialogSelectCustomerRecyclerAdapter.getFilter().filter(charSequence);
                if (!customerData.isEmpty()) {
                    list_alert.setVisibility(View.VISIBLE);
                    no_search_result.setVisibility(View.GONE);
                } else {
                    list_alert.setVisibility(View.GONE);
                    no_search_result.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the search hides the keyboard, empties the text, and shows the scanner
                // button again when scanning is enabled.
                Utility.hideKeyboad(DialogSelectCustomer.this, activity);
                searchItems.getText().clear();
                searchItems.setFocusable(false);
                search_close.setVisibility(View.GONE);
                if (internal_barcode == 1) {
                    barCodeScanner.setVisibility(View.VISIBLE);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }
        });


        // Confirm button. In the profile it adds the customer to the receipt or removes the one
        // attached; in the add and edit forms it validates and saves. The progress dialog shows
        // first, and every branch that stops must dismiss it. cloudEnable counts known terminals,
        // and any count of 1 or more sends the form through online validation before saving.
        doneLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("UI_TYPE => " + UI_TYPE);
                draneTiaProgressDialog.show();
                int cloudEnable = dataBase.getAllTerminalList().size();
                Utility.hideKeyboad(DialogSelectCustomer.this, activity);
                if (UI_TYPE == VIEW_CUSTOMER) {
                    // Receipt without a customer: pass this customer to selectedCustomer with no
                    // points or credit, then close.
                    if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
                        draneTiaProgressDialog.dismiss();
                        selectedCustomer(customerId, 0, 0.0);
                        dismiss();
                    } else {
                        // Removal: customerId becomes COM1 so that selectedCustomer receives it,
                        // and shownCustomerId restores the profile's id on every path that stops.
                        final String shownCustomerId = customerId;
                        customerId = "COM1";
                        if (hasCreditTopUpInSplit()) {
                            customerId = shownCustomerId;
                            draneTiaProgressDialog.dismiss();
                            CommonMethod.showToast(context, context.getString(R.string.select_customer_topup_already_done_in_split));
                            return;
                        }
                        CreditTopUpReceiptObject creditTopUpReceiptObject = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject();
                        // Make sure the receipt has a credit object before its redeem and hold
                        // values are read.
                        if (creditTopUpReceiptObject == null) {
                            creditTopUpReceiptObject = CreditTopUpReceiptObject.INSTANCE;
                            ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(creditTopUpReceiptObject);
                        }

                        // Credit already redeemed on this receipt is held on the server. On a
                        // split receipt the customer cannot be removed at all. Otherwise any hold
                        // is deleted first, and the customer is removed only when the delete
                        // succeeds or there is no hold; if it fails the customer stays attached.
                        if (creditTopUpReceiptObject.getCreditRedeemAmount() > 0) {
                            if (receipt.isSplit()) {
                                customerId = shownCustomerId;
                                draneTiaProgressDialog.dismiss();
                                CustomSnackbar.INSTANCE.show(findViewById(android.R.id.content), context.getString(R.string.select_customer_cannot_remove_customer_in_split),
                                        SnackbarMessageType.ERROR,
                                        null,
                                        true,
                                        0,
                                        null);
                            } else {
                                Integer holdId = creditTopUpReceiptObject.getHoldTransactionId();

                                // A hold id above 0 must be deleted on the server first. Success
                                // rolls back the redeem inside performHoldCreditDeleteApi and then
                                // removes the customer; failure restores the id and leaves the
                                // dialog open.
                                if (holdId != null && holdId > 0) {
                                    performHoldCreditDeleteApi(
                                            customerId,
                                            List.of(holdId),
                                            () -> {
                                                selectedCustomer(customerId, 0, 0.0);
                                                System.out.println("customerID " + customerId);
                                                draneTiaProgressDialog.dismiss();
                                                dismiss();
                                            },
                                            () -> {
                                                customerId = shownCustomerId;
                                                draneTiaProgressDialog.dismiss();
                                            }
                                    );
                                } else {
                                    // No server hold: roll back the redeem locally, notify the
                                    // subclass, then remove the customer.
                                    creditTopUpReceiptObject.rollbackRedeem();
                                    onCreditRedeemDeleted();
                                    selectedCustomer(customerId, 0, 0.0);
                                    draneTiaProgressDialog.dismiss();
                                    dismiss();
                                }
                            }
                        } else {
                            // No redeemed credit: any pending top-up on the receipt is rolled back
                            // before the customer is removed.
                            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().rollbackTopUp();
                            selectedCustomer(customerId, 0, 0.0);
                            System.out.println("customerID " + customerId);
                            draneTiaProgressDialog.dismiss();
                            dismiss();
                        }
                    }
                } else if (UI_TYPE == EDIT_CUSTOMER || UI_TYPE == ADD_CUSTOMER) {
                    // Form checks. sendForm becomes true on any failure and each failing field
                    // gets its error; the save stops only after all checks, so every problem shows
                    // at once. The name is required, a non-empty email must be valid, the phone
                    // and email must be unused locally, and a non-empty VAT number needs 9 or more
                    // characters.
                    boolean sendForm = false;
                    if (name.getText().toString().isEmpty()) {
                        sendForm = true;
                        name_wrapper.setError(context.getString(R.string.select_customer_this_field_req));
                    }
                    if (!email.getText().toString().isEmpty()) {
                        if (!Utility.validateEmail(email.getText().toString())) {
                            sendForm = true;
                            email_wrapper.setError(context.getString(R.string.select_customer_email_invalid));
                        }
                    }

                    if (UI_TYPE == EDIT_CUSTOMER) {

                        if (dataBase.checkCustomerPhoneNumber(customerId, phone.getText().toString())) {
                            sendForm = true;
                            phone_wrapper.setError(context.getString(R.string.select_customer_phone_number_already_exist));
                        }
                        if (dataBase.checkCustomerEmail(customerId, email.getText().toString())) {
                            sendForm = true;
                            email_wrapper.setError(context.getString(R.string.select_customer_email_already_exist));
                        }
                    } else {
                        if (dataBase.checkCustomerPhoneNumber("", phone.getText().toString())) {
                            sendForm = true;
                            phone_wrapper.setError(context.getString(R.string.select_customer_phone_number_already_exist));
                        }
                        if (dataBase.checkCustomerEmail("", email.getText().toString())) {
                            sendForm = true;
                            email_wrapper.setError(context.getString(R.string.select_customer_email_already_exist));
                        }
                    }

                    if (!etVatNumber.getText().toString().isEmpty() && etVatNumber.getText().toString().length() < 9) {
                        sendForm = true;
                        wrapperTextInputLayoutVAT.setError(context.getString(R.string.select_customer_vat_num_validation_message));
                    }

                    if (sendForm) {
                        draneTiaProgressDialog.dismiss();
                        return;
                    }

                    // Snapshot the form for the save chain; only the last name and the customer
                    // code are trimmed.
                    customerName = name.getText().toString();
                    customerLastName = lastNameEditText.getText().toString().trim();
                    customerEmail = email.getText().toString();
                    customerPhoneNumber = phone.getText().toString();
                    customerNote = note.getText().toString();

                    address = edtAddress.getText().toString();
                    city = edtCity.getText().toString();
                    region = edtRegion.getText().toString();
                    postalCode = edtPostalCode.getText().toString();

                    customerCode = customer_id.getText().toString().trim();

                    // The birthday goes from the profile's display format to yyyy-MM-dd for
                    // storage.
                    customerBirthday = Utility.formatDate(ProfileData.getInstance().getDateFormat(), "yyyy-MM-dd", customer_birthday.getText().toString());

                    firstName = customerName;
                    lastName = customerLastName;

                    vatNumber = etVatNumber.getText().toString();
                    tinNumber = etTinNumber.getText().toString();
                    customerIDNumber = etIDNumber.getText().toString();
                    customerBRN = etBRNNumber.getText().toString();


                    // With any terminal known, the server checks uniqueness first; otherwise the
                    // form is saved directly.
                    if (cloudEnable >= 1) {
                        onlineValidation();

                    } else {
                        save();
                    }

                }
            }
        });

        buttonADDNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add new: forget the current customer, clear the form and reset the date picker
                // to today. The search text is passed on, so a numeric search prefills the phone.
                myCalendar = Calendar.getInstance();
                customer = null;
                clearFormFields();
                selectedCustomerIdTypesData = new CustomerIdTypesData();

                String text = searchItems.getText().toString();

                setAddCustomerUI(text);
            }
        });

        settleOutstandingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Downloads the customer's outstanding credit receipts and lists them in a settle
                // dialog; once all are selected, the settle button hides. A failed download does
                // nothing.
                DownloadCreditReceiptAPICaller downloadCreditReceiptAPICaller = new DownloadCreditReceiptAPICaller(
                        context,
                        "DOWNLOAD_CREDITS_RECEIPTS",
                        1, true) {

                    @Override
                    public void success(ArrayList<WrapperCustomerCreditOutStandingDTO> wrapperCustomerCreditOutStandingDTOS, String customerId, double customerTotalOutStanding) {

                        new CustomerAllCreditOutStandingDialog(context, wrapperCustomerCreditOutStandingDTOS, customerId, customerTotalOutStanding) {
                            @Override
                            public void allSelected() {
                                settleOutstandingButton.setVisibility(View.GONE);
                            }
                        }.show();
                    }

                    @Override
                    public void failed() {

                    }
                };
                // The customer id is set on the caller before the download starts.
                downloadCreditReceiptAPICaller.setCustomerID(customerId);
                downloadCreditReceiptAPICaller.startDownload();

            }
        });


    }

    /**
     * Continues a credit redemption with the balance from the server. A zero balance re-enables
     * the button and stops. An existing hold on the receipt must be deleted first, which an alert
     * offers. Otherwise a number dialog starts at the balance. Its Done rejects 0, closes the
     * dialog, and then either places a hold directly when OTP is off or sends an OTP first; its
     * dismiss re-enables the button and clears the scan field.
     */
    private void redeemCredit(String customerId, double creditAmount) {
        draneTiaProgressDialog.dismiss();
        if (creditAmount == 0) {
            redeem_credit.setEnabled(true);
            draneTiaProgressDialog.dismiss();
            Toast.makeText(context, context.getString(R.string.select_customer_no_available_credits), Toast.LENGTH_SHORT).show();
            return;
        }
        // The shared credit object is created on first use, so later reads of its hold id do not
        // meet null.
        if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() == null) {
            ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(CreditTopUpReceiptObject.INSTANCE);
        }

        CreditTopUpReceiptObject creditTopUpReceiptObject = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject();
        int id = 0;

        if (creditTopUpReceiptObject != null && creditTopUpReceiptObject.getHoldTransactionId() != null) {
            id = creditTopUpReceiptObject.getHoldTransactionId();
        }

        if (id > 0) {
            showHoldCreditDeleteDialog(
                    customerId,
                    List.of(id)
            );
        } else {

            NumberInputDialog numberInputDialog = new NumberInputDialog(context, creditAmount) {
                @Override
                public void clickDone(double value) {
                    if (value == 0) {
                        CommonMethod.showToast(context, context.getString(R.string.select_customer_value_cannot_be_zero));
                        return;
                    }
                    dismiss();

                    DraneTiaProgressDialog draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
                    draneTiaProgressDialog.show();

                    if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() == null) {
                        ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(CreditTopUpReceiptObject.INSTANCE);
                    }

                    // Amounts are rounded to two decimals with an English locale, so the decimal
                    // separator is a dot. Example: 12.3456 becomes the string 12.35 and the value
                    // 12.35.
                    String roundedAmountString = String.format(Locale.ENGLISH, "%.2f", value);
                    double roundedValue = Double.parseDouble(roundedAmountString);
                    String cashierName = ProfileData.getInstance().getUser().getUserName();

                    if (ProfileData.getInstance().getCreditTopUpOtpAlert() == 0) {
                        // Without OTP, a hold is placed at once. On success, the hold id (0 when
                        // none comes back) and the rounded amount are stored on the shared credit
                        // object, and the customer is selected with that amount as credit before
                        // the dialog closes.
                        creditTopUpViewModel.holdCreditVerifyOtp(
                                roundedValue,
                                customer.getCid(),
                                cashierName,
                                model -> {
                                    draneTiaProgressDialog.dismiss();

                                    CreditTopUpReceiptObject.INSTANCE.setHoldTransactionId(model.getTransactionId() != null ? model.getTransactionId() : 0);
                                    CreditTopUpReceiptObject.INSTANCE.setCreditRedeemAmount(roundedValue);

                                    selectedCustomer(customer.getCid(), 0, roundedValue);
                                    // Qualified, so the whole customer dialog closes rather than
                                    // the surrounding number dialog.
                                    DialogSelectCustomer.this.dismiss();
                                    return Unit.INSTANCE;
                                },
                                error -> {
                                    draneTiaProgressDialog.dismiss();
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    return Unit.INSTANCE;
                                }
                        );
                    } else {
                        // OTP path: the OTP dialog is a fragment and needs a support fragment
                        // manager, so the context must be an AppCompatActivity. The unrounded
                        // value is passed on here.
                        draneTiaProgressDialog.dismiss();
                        if (context instanceof AppCompatActivity) {
                            AppCompatActivity activity = (AppCompatActivity) context;
                            performSendOtpApi(activity, value);
                        } else {
                            Toast.makeText(context, "Unable to show OTP dialog", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            numberInputDialog.setTitle(context.getString(R.string.select_customer_redeem_amount));
            numberInputDialog.setTxtDescription(context.getString(R.string.select_customer_value));
            numberInputDialog.setOnDismissListener(dialogInterface -> {
                redeem_credit.setEnabled(true);
                etBarcode.setText("");
            });
            numberInputDialog.show();
        }
    }

    /**
     * Hook for subclasses, called after the receipt's redeemed credit is rolled back, once any
     * hold has been deleted on the server. It does nothing here.
     */
    public void onCreditRedeemDeleted() {
    }


    /**
     * Shown when the receipt already holds credit. Delete hold calls the delete API with empty
     * callbacks: after success the redeem is rolled back and the subclass notified, but the
     * customer stays on the receipt and redemption has to be started again. Cancel keeps the hold.
     * Both buttons re-enable redeem credit.
     */
    private void showHoldCreditDeleteDialog(String customerId, List<Integer> holdIds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.select_customer_delete_hold_amount));
        builder.setMessage(context.getString(R.string.select_customer_create_already_on_hold));
        builder.setCancelable(false);

        builder.setPositiveButton(context.getString(R.string.select_customer_delete_hold), (dialog, which) -> {
            redeem_credit.setEnabled(true);
            draneTiaProgressDialog.dismiss();
            performHoldCreditDeleteApi(customerId, holdIds,
                    () -> {
                    },
                    () -> {
                    }
            );
        });

        builder.setNegativeButton(context.getString(R.string.select_customer_Cancel), (dialog, which) -> {
            redeem_credit.setEnabled(true);
            dialog.dismiss();
            draneTiaProgressDialog.dismiss();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends an OTP to the customer's email for the amount, then opens the OTP dialog with the
     * server's reply. The error callback gives a string resource id, which getString resolves.
     */
    private void performSendOtpApi(AppCompatActivity appCompatActivity, double value) {
        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(context, "");
        progressDialog.show();

        String cashierName = ProfileData.getInstance().getUser().getUserName();

        creditTopUpViewModel.sendOtp(
                customerId,
                customer.getemail(),
                value,
                cashierName,
                sendOtpModel -> {
                    progressDialog.dismiss();
                    showOtpDialog(appCompatActivity, value, sendOtpModel);
                    return Unit.INSTANCE;
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, context.getString(error), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * On successful verification, the hold id (0 when null) and the amount go on the shared credit
     * object, the customer is selected with that credit, and this dialog closes. Closing the OTP
     * dialog shows a cancelled message.
     */
    private void showOtpDialog(AppCompatActivity appCompatActivity, double value, SendOtpModel sendOtpModel) {
        OtpDialog otpDialog = OtpDialog.Companion.newInstance(customerId, customer.getemail(), value, sendOtpModel);
        otpDialog.setOnOtpVerified(transactionId -> {
            if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() == null) {
                ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(CreditTopUpReceiptObject.INSTANCE);
            }
            CreditTopUpReceiptObject.INSTANCE.setHoldTransactionId(transactionId != null ? transactionId.intValue() : 0);
            CreditTopUpReceiptObject.INSTANCE.setCreditRedeemAmount(value);
            selectedCustomer(customerId, 0, value);
            dismiss();
            return null;
        });

        otpDialog.setOnDismissed(() -> {
            Toast.makeText(context, context.getString(R.string.select_customer_credit_verification_cancelled), Toast.LENGTH_SHORT).show();
            return null;
        });

        otpDialog.show(appCompatActivity.getSupportFragmentManager(), "otp_dialog");
    }

    /**
     * Confirmation before a top-up. Yes closes the amount dialog, whose dismiss listener
     * re-enables the top-up button, and calls the API. Cancel closes only this alert and runs the
     * callback that allows Done again.
     */
    private void showTopUpConfirmationDialog(NumberInputDialog numberInputDialog, double value, String customerId, Runnable onDismissCallback) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.select_customer_top_up_credit_confirmation)
                .setMessage(R.string.select_customer_are_you_sure_you_want_to_topup)
                .setPositiveButton(context.getResources().getString(R.string.select_customer_yes), (dialog, which) -> {
                    numberInputDialog.dismiss();
                    performCreditTopUpApi(value, customerId);
                })
                .setNegativeButton(context.getResources().getString(R.string.select_customer_Cancel), (dialog, which) -> {
                    dialog.dismiss();
                    onDismissCallback.run();
                })
                .show();
    }

    /**
     * Performs a manual top-up paid in cash, with a single space sent as the fourth argument. On
     * success, a missing transaction id falls back to MANUAL_TOPUP and a missing balance to 0.0;
     * then the balance row is refreshed and a summary dialog shows. Errors come back as string
     * resource ids.
     */
    private void performCreditTopUpApi(double value, String customerId) {
        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(context, "");
        progressDialog.show();

        String paymentMethod = PaymentMethod.cashPayment;
        String groupPaymentId = PaymentMethod.cashPayment;
        String cashierName = ProfileData.getInstance().getUser().getUserName();

        creditTopUpViewModel.performCreditTopUp(
                "MANUAL_TOPUP",
                customerId,
                value,
                " ",
                paymentMethod,
                groupPaymentId,
                cashierName,
                creditTopUpModel -> {
                    progressDialog.dismiss();
                    String transactionId = creditTopUpModel.getTransactionId() != null ?
                            String.valueOf(creditTopUpModel.getTransactionId()) : "MANUAL_TOPUP";
                    double currentBalance = creditTopUpModel.getTotalBalance() != null ?
                            creditTopUpModel.getTotalBalance() : 0.0;

                    updateCreditStatus();
                    showCreditTopUpSummaryDialog(value, currentBalance, transactionId);
                    return Unit.INSTANCE;
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, context.getString(error), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Refreshes only the balance row after a top-up, by downloading the history with the top-up
     * flag set to 1. A failure leaves the row as it was.
     */
    private void updateCreditStatus() {
        new DownloadCustomerHistoryAPICaller(
                context,
                "DOWNLOAD_CUSTOMER_HISTORY",
                customerId, 1) {

            @Override
            public void success(DownloadCustomerHistoryResponseResult result) {
                if (SPFeatures.getInstance().isEnableCreditTopUp(dataBase) && result.getCustomerCreditTopupBalanceAvailable() == 1) {
                    wrapperCusAccBalance.setVisibility(View.VISIBLE);
                    tvCusAccBalanceValue.setText(Utility.getDecimalPlaceString(decimalPlace, result.getCustomerCreditTopupBalanceAmount()));
                } else {
                    wrapperCusAccBalance.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed() {
            }
        }.startDownload();
    }

    /**
     * Deletes the given holds on the server. On success the receipt's redeem is rolled back, the
     * subclass hook runs and onSuccess follows. On failure the message shows and onFailure runs.
     * The receipt's credit object must exist, since the success path dereferences it.
     */
    private void performHoldCreditDeleteApi(String customerId, List<Integer> holdIds, Runnable onSuccess, Runnable onFailure) {
        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(context, "");
        progressDialog.show();

        String cashierName = ProfileData.getInstance().getUser().getUserName();

        creditTopUpViewModel.performHoldCreditDelete(
                holdIds,
                cashierName,
                () -> {
                    progressDialog.dismiss();
                    ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().rollbackRedeem();

                    // Call callback to notify credit deleted
                    onCreditRedeemDeleted();

                    onSuccess.run();
                    return Unit.INSTANCE;
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    onFailure.run();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Builds a summary of the top-up: the customer's full name, the amount, the new balance, the
     * location, the transaction id, the current time in the profile's date-time format, and the
     * cashier. Only an AppCompatActivity can show it; otherwise nothing shows. The close and print
     * callbacks do nothing.
     */
    private void showCreditTopUpSummaryDialog(double amount, double totalBalance, String transactionId) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;

            GetCustomers customerData = dataBase.getCustomer(customerId);
            String customerName = customerData.getCname();
            String lastName = customerData.getLastName();
            if (lastName != null && !lastName.trim().isEmpty()) {
                customerName = customerName + " " + lastName;
            }

            String currentDate = Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), Utility.getCurrentDateTime());
            CreditTopUpSummary summary = new CreditTopUpSummary(
                    customerName,
                    amount,
                    totalBalance,
                    ProfileData.getInstance().getLocationName(),
                    transactionId,
                    currentDate,
                    ProfileData.getInstance().getUser().getUserName()
            );

            CreditTopUpSummaryDialog dialog = CreditTopUpSummaryDialog.Companion.newInstance(summary);

            dialog.setOnCloseClick(() -> {
                return null;
            });

            dialog.setOnPrintClick((txn) -> {
                return null;
            });

            dialog.show(activity.getSupportFragmentManager(), "credit_summary_dialog");
        }
    }

    /**
     * Empties every form field, clears the VAT and TIN errors and puts the ID type spinner back on
     * its first item. The name, email, phone and code errors are not touched here.
     */
    private void clearFormFields() {
        name.getText().clear();
        lastNameEditText.getText().clear();
        email.getText().clear();
        phone.getText().clear();
        customer_id.getText().clear();
        edtAddress.getText().clear();
        edtCity.getText().clear();
        edtRegion.getText().clear();
        edtPostalCode.getText().clear();
        customer_birthday.getText().clear();
        note.getText().clear();
        etVatNumber.getText().clear();
        wrapperTextInputLayoutVAT.setError(null);
        wrapperTextInputLayoutVAT.setErrorEnabled(false);
        etTinNumber.getText().clear();
        wrapperTextInputLayoutTIN.setError(null);
        wrapperTextInputLayoutTIN.setErrorEnabled(false);
        etIDNumber.getText().clear();
        etBRNNumber.getText().clear();
        spinnerIDType.setSelection(0);
    }

    /**
     * Opens an empty add form. Permission 3009 must be 2; otherwise a message shows and nothing
     * changes. The photo state is reset, the country preselected, and text that is a number
     * becomes the phone. customerId becomes COM1 until the server assigns an id on save. Example:
     * searching 12345 and then pressing add new fills the phone with 12345, while searching a name
     * leaves the phone empty.
     */
    private void setAddCustomerUI(String text) {
        if (getValidator().getUserEnable("3009") != 2) {
            CommonMethod.showToast(context, context.getString(R.string.select_customer_permission_denied));
            return;
        }
        customer_id.setEnabled(true);
        ccp.setCountryForNameCode(initCountry());
        resetCusImageState();
        if (internal_barcode == 1) {
            cusCodeBarCodeScanner.setVisibility(View.VISIBLE);
        }
        if (getValidator().getUserEnable("3009") == 2) {
            if (Utility.isNumber(text)) {
                phone.setText(text);
            } else {
                phone.setText("");
            }
            customerId = "COM1";
            name.setText("");
            lastNameEditText.setText("");
            email.setText("");
            note.setText("");
            customer_id.setText("");
            customer_birthday.getText().clear();

            if (customerId == null || customerId.equals("") || customerId.equals("COM1")) {
                setCustomerImage(customerImageView, "");
                name.requestFocus();
                wrapperForm.post(new Runnable() {
                    @Override
                    public void run() {
                        wrapperForm.scrollTo(0, 0);
                    }
                });
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Force the soft keyboard open for the focused name field.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                showCustomerFormView();
                ctrlBackArrows(false);
                doneLayer.setVisibility(View.VISIBLE);
                doneLayer.setText(context.getResources().getString(R.string.select_customer_cap_save));
                title.setText(context.getResources().getString(R.string.select_customer_create_customer));
                UI_TYPE = DialogSelectCustomer.ADD_CUSTOMER;
            }


        } else {
            Toast.makeText(context, context.getString(R.string.select_customer_permission_denied), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the adapter when a row is tapped.
     */
    @Override
    public void onItemClickResponse(GetCustomers selectedCustomer) {
        openCustomer(selectedCustomer);
    }

    /**
     * Shows the profile view of the given customer
     */
    private void openCustomer(GetCustomers getCustomerX) {
        // Fills the profile view from the record and switches to it. The record becomes customer
        // and its id becomes customerId, so later buttons act on it. Rows are hidden for empty
        // values, points are rounded to the profile's decimal places, and the confirm button
        // offers add or remove depending on whether the receipt has a customer.
        customer = getCustomerX;
        setCustomerImage(customerInfoImageView, getCustomerX.getImageURL());
        if (getCustomerX.getemail().isEmpty()) {
            wrapperTVEmail.setVisibility(View.GONE);
        } else {
            wrapperTVEmail.setVisibility(View.VISIBLE);
        }

        if (getCustomerX.getphone().isEmpty()) {
            wrapperTVPhone.setVisibility(View.GONE);
        } else {
            wrapperTVPhone.setVisibility(View.VISIBLE);
        }

        if (getCustomerX.getaddress().isEmpty()) {
            wrapperTVAddress.setVisibility(View.GONE);
        } else {
            wrapperTVAddress.setVisibility(View.VISIBLE);
        }

        if (getCustomerX.customerBirthday.isEmpty()) {
            wrapperTVBirthday.setVisibility(View.GONE);
        } else {
            wrapperTVBirthday.setVisibility(View.VISIBLE);
        }

        if (getCustomerX.getnote().isEmpty()) {
            wrapperTVNote.setVisibility(View.GONE);
        } else {
            wrapperTVNote.setVisibility(View.VISIBLE);
        }

        if (getCustomerX.getCustomerCode().isEmpty()) {
            wrapperCustomerCode.setVisibility(View.GONE);
        } else {
            wrapperCustomerCode.setVisibility(View.VISIBLE);
        }

        fiscalizationCustomerDataVisibility();

        customerId = getCustomerX.getCid();
        customer_id.setText(getCustomerX.getCustomerCode());
        tvName.setText(getCustomerX.getCname() + " " + getCustomerX.getLastName());
        tvEmail.setText(getCustomerX.getemail());
        tvPhone.setText(getCustomerX.getphone());
        tvNote.setText(getCustomerX.getnote());


        // Example: points of 12.3456 with 2 decimal places round to 12.35 and show as 12.35; -4
        // shows as a minus followed by 4 formatted to 2 places.
        double pt = Utility.round(Utility.convertToDouble(getCustomerX.getLoyalty_point()), decimalPlace);

        if (pt >= 0) {
            point.setText(Utility.getDecimalPlaceString(decimalPlace, pt));
        } else {
            point.setText("-" + Utility.getDecimalPlaceString(decimalPlace, Math.abs(pt)));
        }

        tvCustomerCode.setText(getCustomerX.getCustomerCode());
        tvAddress.setText(getCustomerX.getaddress());
        tvTotalOutstanding.setText(Utility.getDecimalPlaceString(decimalPlace, getCustomerX.getOutstanding()));

        setVisibilitySettledAllOutstandingButton();

        if (getCustomerX.creditLimit != null && !getCustomerX.creditLimit.isEmpty()) {
            // A credit limit keeps only its numeric part before formatting; an empty one shows the
            // NA text.
            credit_limit.setText(Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(getCustomerX.creditLimit)));
        } else {
            credit_limit.setText(context.getString(R.string.select_customer_extra_na));
        }

        // An empty birthday leaves the previous text in the label; its row was hidden above.
        if (!getCustomerX.customerBirthday.isEmpty()) {
            birth_day.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), getCustomerX.customerBirthday));
        }

        tvVatNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_vat_number_prefix), getCustomerX.getVatNumber()));
        tvTinNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_tin_number_prefix), getCustomerX.getTinNumber()));
        tvCustomerIDNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_id_number_prefix), getCustomerX.getCustomerIdNumber()));
        tvBRNNumber.setText(String.format("%s %s", context.getString(R.string.select_customer_brn_number_prefix), getCustomerX.getBrnNumber()));

        System.out.println("loyaltyPoint  " + getCustomerX.getLoyalty_point());

        UI_TYPE = VIEW_CUSTOMER;
        if (barcodeLayout.getVisibility() == View.VISIBLE) {
            barcodeLayout.setVisibility(View.GONE);
            customerLayoutWrapper.setVisibility(View.VISIBLE);
        }
        showCustomerInfoView();
        title.setText(context.getResources().getString(R.string.select_customer_customer_profile));
        ctrlBackArrows(false);
        if (txtChange == 0) {
            doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_receipt));
        } else {
            if (business_type.equals("Salon and personal care")) {
                doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_apoinment));
            } else {
                doneLayer.setText(context.getResources().getString(R.string.select_customer_add_to_order));
            }
        }
        doneLayer.setVisibility(View.VISIBLE);

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchItems.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the receipt already has a customer, the button becomes remove customer, whichever
        // customer is open.
        if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {
            doneLayer.setVisibility(View.VISIBLE);
        } else {
            doneLayer.setVisibility(View.VISIBLE);
            doneLayer.setText(context.getResources().getString(R.string.select_customer_remove_customer));
        }
        btnCustomerMoreInfo.setText(context.getString(R.string.select_customer_btn_more_info));
        buttonControll();
    }

    /**
     * Shows the edit form filled with the current customer's data
     */
    private void editCustomer() {
        // Loads the record again and fills the edit form from it. The ID type comes from the
        // record, so a missing record fails here, before the null check below. The birthday, when
        // it parses, sets the date picker's start date. The form is first filled from the profile
        // texts and then overwritten from the record.
        customer = dataBase.getCustomer(customerId);
        selectedCustomerIdTypesData = new CustomerIdTypesData(customer.getCustomerIdTypeCode(), customer.getCustomerIdTypeName());
        UI_TYPE = EDIT_CUSTOMER;
        spinnerIDType.setSelection(Utility.getIndex(spinnerIDType, selectedCustomerIdTypesData.getIdTypeName()));
        myCalendar = Calendar.getInstance();

        if (customer != null) {
            Date date = Utility.getDateFromDateString(customer.customerBirthday);
            if (date != null) myCalendar.setTime(date);
        }

        setCustomerImage(customerImageView, customer.getImageURL());

        showCustomerFormView();
        name.setText(tvName.getText().toString());
        email.setText(tvEmail.getText().toString());
        phone.setText(tvPhone.getText().toString());
        note.setText(tvNote.getText().toString());

        customer_id.setText(customer.getCustomerCode());
        if (customer != null) {

            if (customer.getLastName() != null) {
                tvName.setText(customer.getCname() + " " + customer.getLastName());
            } else {
                tvName.setText(customer.getCname());
            }

            // Scroll once layout has run, so the form opens at its top.
            wrapperForm.post(new Runnable() {
                @Override
                public void run() {
                    wrapperForm.scrollTo(0, 0);
                }
            });
            email.setText(customer.getemail());
            phone.setText(customer.getphone());
            name.setText(customer.getCname());
            lastNameEditText.setText(customer.getLastName());
            note.setText(customer.getnote());

            edtAddress.setText(customer.getaddress());
            edtRegion.setText(customer.getregion());
            edtCity.setText(customer.getcity());
            edtPostalCode.setText(customer.getpostalCode());
            ccp.setCountryForNameCode(customer.getcountry());

            // The stored yyyy-MM-dd date is shown in the profile's display format; the confirm
            // button converts it back.
            customer_birthday.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), customer.customerBirthday));

            etVatNumber.setText(customer.getVatNumber());
            etTinNumber.setText(customer.getTinNumber());
            etIDNumber.setText(customer.getCustomerIdNumber());
            etBRNNumber.setText(customer.getBrnNumber());

        }

        doneLayer.setText(context.getResources().getString(R.string.select_customer_cap_save));
        doneLayer.setVisibility(View.VISIBLE);
        title.setText(context.getResources().getString(R.string.select_customer_edit_customer));
        ctrlBackArrows(false);
    }

    /**
     * Focuses the name field and sets the phone; the views must already be bound.
     */
    public void setCustomerPhoneNumber(String phone) {
        name.requestFocus();
        this.phone.setText(phone);
    }

    /**
     * Must be set before the first show(), since init reads it; 0 hides the purchase history
     * button.
     */
    public void setShowPurchaseHistory(int showPurchaseHistory) {
        this.showPurchaseHistory = showPurchaseHistory;
    }

    private int showPurchaseHistory = 0;

    /**
     * Runs on every dismiss, after the dialog has closed.
     */
    public abstract void enableCustomerButton();

    /**
     * Receives the chosen customer id, the points to redeem and the credit amount; COM1 means the
     * customer is being removed. Points are non-zero only from the redeem prompt, and credit only
     * from a credit hold or a verified OTP.
     */
    public abstract void selectedCustomer(String Id, double pt_redeem, double creditMount);

    /**
     * Receives the customer id when purchase history is requested and the permission allows it.
     */
    public abstract void showPurchaseHistory(String cus_id);

    /**
     * outstanding
     */

    private void setVisibilitySettledAllOutstandingButton() {
        // The settle outstanding button is hidden whenever a profile opens or a save completes.
        settleOutstandingButton.setVisibility(View.GONE);
    }

    /**
     * Customer image set
     */

    private void openImageOptionBottomSheet() {
        // Bottom sheet with three photo choices. Camera checks permission and registers a one-shot
        // observer when it is missing. Gallery launches an image pick through the shared launcher.
        // Remove resets the photo state. Inside the sheet, dismiss() closes the sheet, and it does
        // so at once, even while permission is still pending.
        final CustomerImageOptionBottomSheetDialog attachBottomSheetDialog = new CustomerImageOptionBottomSheetDialog(context) {
            @Override
            public void openCameraBottomSheet() {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    new Permissions(activity).requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            openCamera();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context, context.getString(R.string.select_customer_permission_denied));
                        }
                    });
                } else {
                    openCamera();
                }
                dismiss();
            }

            @Override
            public void openGalleryBottomSheet() {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                pickPhoto.setType("image/*");

                activityResultLauncherMain.getActivityResultLauncherGallery().launch(pickPhoto);
                dismiss();
            }

            @Override
            public void removePhotoBottomSheet() {
                resetCusImageState();

                dismiss();
            }
        };

        attachBottomSheetDialog.show();
        // Open the sheet fully expanded so all options show without dragging.
        attachBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Forgets any picked photo and clears the image on the current customer object in memory, so a
     * later save() without a new photo stores an empty image name. The form shows the default
     * icon.
     */
    private void resetCusImageState() {

        productImagePath = "";
        hasProfileImage = false;

        if (customer != null) {
            customer.setImageName("");
            customer.setImageURL("");
        }

        customerImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_customer));
    }

    /**
     * The argument only decides the branch. A non-empty one loads customer's image URL, so
     * customer must be set and hold that URL; an empty one loads the default icon. The icon also
     * covers loading and errors.
     */
    private void setCustomerImage(ImageView imageView, String imageUrl) {
        if (!imageUrl.isEmpty()) {
            Picasso.get()
                    .load(
                            customer.getImageURL()
                    ).placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(imageView);
        } else {
            Picasso.get()
                    .load(
                            R.drawable.ic_customer
                    ).placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(imageView);
        }
    }

    /**
     * Creates a file for the photo and gives the camera launcher a FileProvider URI for it, under
     * the package name plus .provider. If the file cannot be created nothing happens; if the
     * launch fails, a no-camera message shows.
     */
    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photoFile);
            try {
                activityResultLauncherMain.getActivityResultLauncherCamera().launch(photoURI);

            } catch (Exception ex) {
                Toast.makeText(context, R.string.select_customer_no_camera_found_on_this_device, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the captured photo back from photoURI, corrects sampling and rotation, and reduces it
     * with 160000 passed to reduceBitmapSize. It then stores it under a new millisecond name
     * ending in .png and shows it. That name replaces the one createImageFile set. An IOException
     * leaves hasProfileImage false, so save() does not upload.
     */
    private void setCameraImage() {
        productImagePath = System.currentTimeMillis() + ".png";
        hasProfileImage = true;
        Bitmap bmp = null;

        try {
            Bitmap get_bmp = GraphicsUtils.handleSamplingAndRotationBitmap(context,
                    photoURI);
            bmp = GraphicsUtils.reduceBitmapSize(get_bmp, 160000);
            fileAbsolutePath = Utility.storeCustomerImage(bmp, Utility.Create_ICON_DIR(context), productImagePath);
            customerImageView.setImageBitmap(bmp);
        } catch (IOException e) {
            hasProfileImage = false;
            e.printStackTrace();
        }
    }


    /**
     * Same processing for a gallery image, taken from the result's data URI. Any exception clears
     * the flag and restores the default icon.
     */
    private void setGalleryImage(Intent result) {
        Uri imageUri = result.getData();
        Bitmap bmp;
        productImagePath = System.currentTimeMillis() + ".png";
        hasProfileImage = true;
        try {
            bmp = GraphicsUtils.handleSamplingAndRotationBitmap(context, imageUri);
            bmp = GraphicsUtils.reduceBitmapSize(bmp, 160000);

            fileAbsolutePath = Utility.storeCustomerImage(bmp, Utility.Create_ICON_DIR(context), productImagePath);
            customerImageView.setImageBitmap(bmp);
        } catch (Exception e) {
            hasProfileImage = false;
            customerImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_customer));
        }
    }

    /**
     * Creates an empty .png in the app's external pictures directory. createTempFile adds a random
     * part after the prefix, so the millisecond name in productImagePath is not the file's full
     * name; setCameraImage later sets its own name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "" + System.currentTimeMillis();
        productImagePath = timeStamp;
        String imageFileName = productImagePath;
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * For Fiscalization Customer Data
     */

    private void fiscalizationCustomerDataVisibility() {

        // Each of the four profile rows shows only when its value is not empty, and all four are
        // hidden when the VAT value is null. customer must be set.
        wrapperVatNumber.setVisibility(customer.getVatNumber() == null ? View.GONE : customer.getVatNumber().isEmpty() ? View.GONE : View.VISIBLE);
        wrapperTinNumber.setVisibility(customer.getVatNumber() == null ? View.GONE : customer.getTinNumber().isEmpty() ? View.GONE : View.VISIBLE);
        wrapperCustomerIDNumber.setVisibility(customer.getVatNumber() == null ? View.GONE : customer.getCustomerIdNumber().isEmpty() ? View.GONE : View.VISIBLE);
        wrapperBRNNumber.setVisibility(customer.getVatNumber() == null ? View.GONE : customer.getBrnNumber().isEmpty() ? View.GONE : View.VISIBLE);

    }


    /**
     * Exactly one of the three panels is visible at a time, because each helper sets all three.
     */
    private void showCustomerInfoView() {
        wrapperForm.setVisibility(View.GONE);
        wrapper_view.setVisibility(View.VISIBLE);
        wrapperList.setVisibility(View.GONE);
    }

    private void showCustomerFormView() {
        wrapperForm.setVisibility(View.VISIBLE);
        wrapper_view.setVisibility(View.GONE);
        wrapperList.setVisibility(View.GONE);
    }

    private void showCustomerListView() {
        wrapperForm.setVisibility(View.GONE);
        wrapper_view.setVisibility(View.GONE);
        wrapperList.setVisibility(View.VISIBLE);
    }

    //QR code function
    public void initQrBarCode() {
        // Resume barcode scanner preview.
        decoratedBarcodeView.resume();
        // Limits decoding to the listed formats, applies the activity's intent settings to the
        // view, and decodes continuously through callback, which pauses after each result. Called
        // once camera permission is confirmed.
        final Intent ingo = activity.getIntent();
        final List<BarcodeFormat> barCode = Arrays.asList(BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.QR_CODE,
                BarcodeFormat.UPC_EAN_EXTENSION,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.AZTEC,
                BarcodeFormat.CODABAR,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417);
        decoratedBarcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(barCode));
        decoratedBarcodeView.initializeFromIntent(ingo);
        decoratedBarcodeView.decodeContinuous(callback);
    }

    /**
     * Asks the package manager whether the device has a camera flash.
     */
    private boolean hasFlash() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Flips the torch and its icon together.
     */
    public void switchFlashlight() {
        if (isFlashOn) {
            isFlashOn = false;
            decoratedBarcodeView.setTorchOff();
            buttonToggleFlash.setImageResource(R.drawable.flash_off);
        } else {
            isFlashOn = true;
            decoratedBarcodeView.setTorchOn();
            buttonToggleFlash.setImageResource(R.drawable.flash_on);
        }
    }

    /**
     * Searches the legacy Camera API list for a front-facing camera.
     */
    private boolean hasFrontCamera() {
        android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
        int cameraCount = android.hardware.Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            android.hardware.Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the first front camera. The last return is reached only when there is no front
     * camera, and initQRFunc then hides the toggle, so switchCamera does not use it.
     */
    private int getFrontCameraId() {
        android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
        int cameraCount = android.hardware.Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            android.hardware.Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Switches between camera 0 and the front camera. The preview is paused and waited on before
     * the new settings apply, then resumed. Errors are only logged, and the flag stays flipped.
     */
    public void switchCamera() {
        if (isCameraFront) {
            isCameraFront = false;
            decoratedBarcodeView.pauseAndWait();
            CameraSettings settings = new CameraSettings();
            try {
                settings.setRequestedCameraId(0);
                CameraSettings cameraSettings = settings;
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                decoratedBarcodeView.resume();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        } else {
            isCameraFront = true;
            decoratedBarcodeView.pauseAndWait();
            CameraSettings settings = new CameraSettings();
            try {
                settings.setRequestedCameraId(getFrontCameraId());
                CameraSettings cameraSettings = settings;
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                decoratedBarcodeView.resume();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        }
    }

    /**
     * Decides whether the customer may change on an open bill. Only the order-update status is
     * checked: when the bill has an advance or regular payment, the change is refused if the bill
     * has discounts or the new customer has a customer discount. Example: a bill with one payment
     * and one discount returns false with a message; any other status returns true.
     */
    public boolean isEligibleToChangeCustomer(int from, String customerId, OpenBillReceipt receipt) {
        if (from == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE) {
            boolean hasPayment = !receipt.getAdvancePaymentList().isEmpty() ||
                    !receipt.getPaymentMethodList().isEmpty();
            if (hasPayment && !receipt.getDiscountList().isEmpty()) {
                CommonMethod.showToast(context, context.getString(R.string.select_customer_cannot_change_customer_when_advance_payment_and_discount_added));
                return false;
            }

            if (hasPayment && DataBase2.doesCustomerHasDiscount(customerId)) {
                CommonMethod.showToast(context, context.getString(R.string.select_customer_cannot_add_customer_when_customer_has_discount));
                return false;
            }
        }

        return true;
    }
}
