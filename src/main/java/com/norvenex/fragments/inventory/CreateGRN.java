/*
 * Builds a goods received note: the user sets supplier, date and payment type, then adds product
 * lines picked from a searchable spinner, a camera scanner or key input into a hidden barcode
 * field, each with quantity, unit cost and, for expiry-tracked products, an expiry date. Lines
 * collect in grnItemList and can be reviewed, edited or deleted in a save list. Submitting waits
 * for a transaction id from GenerateStockTransferId, sends the lines through AddShopStock, then
 * downloads today's GRNs and opens the new one. buildSelectedPCode keeps added products out of the
 * choices, and editItem switches adding to replacing.
 */
package com.norvenex.fragments.inventory;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.GRNSaveListAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.api.callback.DownloadListener;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.AddShopStock;
import com.norvenex.job.GRNDownload;
import com.norvenex.job.StockDownload;
import com.norvenex.models.GRN;
import com.norvenex.models.GRNItem;
import com.norvenex.models.Login;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.Supplier;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSearchSpinner;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DecimalDigitsInputFilter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftStarted;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.BundleHelper;

/**
 * The fragment is its own click listener. findViews registers it on the view-list, add, update,
 * cancel-edit, back, save, delete and clear-all controls, and initials registers it on the barcode
 * button, so onClick tells them apart by comparing view references.
 */
public class CreateGRN extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach, which runs before onCreateView, so context and activity are already
     * available when the setup methods run.
     */
    private Context context;
    private Activity activity;
    private CustomSpinner customPaymentTypeSpinner,customCategorySpinner,customSupplierSpinner;
    private TextView title;
    private ScrollView add_grn_form;
    private LinearLayout save_list_wrapper;
    private EditText add_date;
    private Spinner payment_type;
    private Spinner category;
    private Spinner sub_category;
    private SearchableSpinner<GetProductAdapter> spinnerProduct;
    private CustomSearchSpinner customProductSpinner;
    private ArrayList<GetProductAdapter> productsList;
    private EditText quantity;
    private Button btn_view_list;
    private Button btn_add_to_list;
    private TextInputLayout quantity_wrapper;
    private EditText cost;
    private TextInputLayout cost_wrapper;
    private EditText expire_date;
    private PaymentOptionModel selectedPaymentType;
    private Button save;
    private TextInputLayout date_wrapper, expire_date_wrapper;
    private RecyclerView rv_grn_save_item;
    private TextView txt_payment_type, txt_supplier_name, txt_date;
    private Button clear_all;
    private TextView txt_total_cost;
    private LinearLayout grn_info_wrapper, payment_type_wrapper, supplier_wrapper, save_date_wrapper;
    private ImageButton barcodeImageView;
    private Spinner spinnerSupplier;
    /**
     * Read from the fragment arguments, with 0 when the key is missing, and only passed on again
     * in the bundles built by refreshFragment and SubGRNDownload.
     */
    private int access;
    /**
     * Formats the from and to dates for the GRN download after submit. The fixed Locale.ENGLISH
     * keeps the output independent of the device locale.
     */
    private final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private final String TAG = "CreateGRN";

    private final ArrayList<String> categoryArrayList = new ArrayList<>();
    private final ArrayList<String> subCategoryArrayList = new ArrayList<>();
    /**
     * Source list for the product spinner: the products of the chosen category, or all products,
     * excluding codes already in grnItemList. selectProduct copies it into productsList, and the
     * spinner filter reads this field each time it filters.
     */
    private List<GetProductAdapter> productArrayList = new ArrayList<>();

    /**
     * An empty string means the hint row is selected and no category is chosen.
     */
    private String selectedCategory = "";
    private String selectedSubCategory = "";
    /**
     * Product for the line being entered. It is null until one is picked and is reset by
     * clearFormData, and addToList will not build a line while it is null.
     */
    private GetProductAdapter selectedProduct = null;

    private Button txt_delete;
    private ImageView back;
    private View rootView;
    private Button btn_cancel_edit, btn_update_to_list;
    private CardView update_button_wrapper, add_button_wrapper;
    private String key_id;
    /**
     * Overwritten in initials by the profile user name, which AddShopStock receives on submit.
     */
    private String userName = "admin";
    private ImageView moving_image;
    private LinearLayout animated_wrapper;
    /**
     * Stays null until a non-hint supplier row is chosen. addToList requires it, and
     * setSaveGrnData shows N/A while it is null.
     */
    private Supplier supplier = null;
    private List<Supplier> supplierList = new ArrayList<>();
    private GRNSaveListAdapter grnSaveListAdapter;
    /**
     * Lines of the GRN in insertion order. The save-list adapter is given this same list, and
     * edits and deletes change it in place, so the reference never changes.
     */
    private final List<GRNItem> grnItemList = new ArrayList<>();
    /**
     * Header filled in step by step: payment fields when a payment type is chosen, supplier when a
     * supplier is chosen, grnDate when a line is added, and grnAmount whenever lines are added,
     * edited or removed.
     */
    private GRN grn;
    private DraneTiaProgressDialog progressDialog;
    /**
     * saveTime values of the rows ticked in the save list. Adapter callbacks supply them and the
     * delete confirmation consumes them.
     */
    private List<Long> saveTimeList = new ArrayList<>();

    /**
     * True while an existing line is loaded into the form. It turns addToList from append into
     * replace at editItemPosition, makes barcode selection do nothing and stops product selection
     * from overwriting the cost.
     */
    private boolean editItem = false;
    private int editItemPosition = 0;
    private int decimalPlace;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private String locationId = "";
    private EditText barcode;
    /**
     * Toggles between 1 and 0 on every non-back key event in barcodeReader. Only events that
     * arrive while it is 1 are examined.
     */
    private int count = 1;
    private BarcodeValidator barcodeValidator;
    /**
     * Stays empty until the GenerateStockTransferId callback fills it. The save flow will not
     * upload while it is empty.
     */
    private String transactionId = "";
    /**
     * Last total from getGRNTotal. A rounded copy is kept in grn.grnAmount.
     */
    private double grn_total;
    /**
     * Product code of the line being edited, and empty otherwise. buildSelectedPCode skips this
     * code so the product stays selectable while its own line is being edited.
     */
    private String alreadySelectProductCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager adds the returned
        // view to the container.
        rootView = inflater.inflate(R.layout.create_grn, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            access = bundle.getInt("access", 0);
        }
        // Initial product list with an empty exclusion string, which is the same string
        // buildSelectedPCode returns while grnItemList is empty.
        productArrayList = dataBase.getAllProductsForStock("");
        Log.i("_currentFrag_", "CreateGRN");

        // findViews must run first because every later setup method uses the views it binds,
        // including txt_amount in initials.
        findViews();
        manageLayoutSizes();
        initials();
        selectCategory();
        selectPaymentType();
        selectSupplier();
        setStockAddDate();
        setExpireDate();
        selectProduct();
        // showGRNForm always sets the create title. manageEditGRN runs after it and sets the title
        // again from editItem, so the call order decides the final title.
        showGRNForm();
        errorManagement();
        manageEditGRN();
        getTransactionId();
        // barcodeReader runs last and gives focus to the hidden barcode field, so key input from a
        // scanner lands there once the screen opens.
        barcodeReader();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    /**
     * Loads decimal places, app key, location and user name, creates the empty GRN header and
     * starts the download. It then wires the cost watcher and the scanner callback. It depends on
     * findViews having bound every view it touches.
     */
    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        key_id = Login.getInstance().getAppKey();
        locationId = Login.getInstance().getLocationId();
        grn = new GRN();
        userName = ProfileData.getInstance().getUser().getUserName();
        // The expiry field stays hidden until onProductSelected sees a product with expire mode 1.
        expire_date_wrapper.setVisibility(View.GONE);
        txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        downloadSupplier();
        // Quantity input goes through DecimalDigitsInputFilter with an argument of 3, while cost
        // gets its own formatting from CurrencyWatcherNew with decimalPlace.
        quantity.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        System.out.println("__decimalPlace___ " + decimalPlace);
        cost.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        // The cost watcher refreshes the line amount preview. It parses the new cost text and
        // multiplies it by the quantity field, so cost 12.50 and quantity 4 show 50.00 when
        // decimalPlace is 2. An empty cost leaves the preview and error state unchanged.
        cost.addTextChangedListener(new CurrencyWatcherNew(cost, decimalPlace,"Value") {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                if (!cost.getText().toString().equals("")) {
                cost_wrapper.setErrorEnabled(false);
                // The quantity watcher in errorManagement does the same multiplication with the
                // operands swapped, so editing either field updates the preview.
                txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,Utility.convertLocaleDouble(s.toString(), decimalPlace) * Utility.getNumuricString(quantity.getText().toString())));
            }
        }

        @Override
        public void afterTextChange(Editable s) {

        }

        @Override
        public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }
        });

        // A camera detection runs the same selection as a typed barcode and refocuses the barcode
        // field. toggleBarcode then takes its else branch, because the form is hidden while
        // scanning, and pauses the camera and restores the form.
        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String barcode) {
                Log.d(TAG, "barcode : " + barcode);
                productSelectByBarcode(barcode);
                CreateGRN.this.barcode.requestFocus();
                toggleBarcode();
            }
        });

        barcodeImageView.setOnClickListener(this);

    }

    /**
     * Linear, case-insensitive search by product code over the spinner's current items. For codes
     * P1, P2, P3 and input "p2" it returns 1. When nothing matches it returns 0, which selects the
     * first row.
     */
    private int getSpinnerIndex(String string) {
        for (int i = 0; i < spinnerProduct.getCount(); i++) {
            if (((GetProductAdapter) spinnerProduct.getItemAtPosition(i)).getpCode().equalsIgnoreCase(string)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the form's visibility to decide the direction. If the form is visible, it hides the
     * form, list, save and delete controls, shows the scanner and resumes the camera. Otherwise it
     * pauses the camera and lets showGRNForm restore the form.
     */
    private void toggleBarcode() {
        if (add_grn_form.getVisibility() == View.VISIBLE) {
            add_grn_form.setVisibility(View.GONE);
            save_list_wrapper.setVisibility(View.GONE);
            title.setText(context.getString(R.string.create_grn_scan_the_product));
            save.setVisibility(View.GONE);
            txt_delete.setVisibility(View.GONE);
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            draneTiaBarcodeScanner.resumeCamera();
            barcode.requestFocus();
        } else {
            draneTiaBarcodeScanner.pauseCamera();
            showGRNForm();
        }
    }

    private void barcodeReader() {
        // TYPE_NULL stops the field from behaving as soft-keyboard text input. It still holds
        // focus and collects key events from a hardware scanner.
        barcode.setInputType(InputType.TYPE_NULL);
        barcode.requestFocus();
        barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                System.out.println("___keyCode___ " + keyCode + " - " + event.getAction());

                // Back key presses go to back() and are consumed, so the barcode field's handling
                // below never swallows navigation.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                } else {
                    // Only every other key event is handled
                    if (count == 1) {
                        // With count at 1 the event is examined and count drops to 0. The next
                        // event then takes the else branch and only restores count to 1, so a
                        // key's down and up events fall into alternate branches.
                        count = 0;
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            // Enter or Tab ends a scan. The collected text, minus newline and tab
                            // characters, is the barcode, so "ABC123\n" becomes "ABC123".
                            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                                String currentBarcode = barcode.getText().toString().replaceAll("[\\n\\t]", "");
                                productSelectByBarcode(currentBarcode);
                                count = 0;
                                // The field is cleared so the next scan starts empty. The refocus
                                // is posted 10 ms later so it runs after the current key event has
                                // finished dispatching.
                                barcode.setText("");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (barcode != null) {
                                            barcode.requestFocus();
                                        }
                                    }
                                }, 10);
                                // Consuming Enter or Tab stops it from moving focus away from the
                                // barcode field.
                                return true;
                            }
                        }
                        barcode.requestFocus();
                        // Returning false lets the character reach the EditText, so the barcode
                        // builds up in the field until Enter or Tab arrives.
                        return false;
                    } else {
                        count = 1;
                        barcode.requestFocus();
                        return false;
                    }
                }
            }
        });
    }

    /**
     * Does nothing while a line is being edited, because the product is locked then.
     * getProductByBarCode decides whether the barcode is known at all, and
     * getAllProductsForStockBarcode, with the exclusion list, gives the product that may be
     * selected. The outcomes are unknown barcode (dialog), already added (toast), selectable
     * (spinner set) and otherwise invalid (toast).
     */
    private void productSelectByBarcode(String currentBarcode) {
        if (!editItem) {
            GetProductAdapter getProductAdapter = dataBase.getAllProductsForStockBarcode(buildSelectedPCode(),currentBarcode);
            Log.i("external_barcode", barcode.getText().toString().trim());
            String pCode = dataBase.getProductByBarCode(currentBarcode).pCode;
            if (pCode == null || pCode.isEmpty()) {
                // Resets the toggle, clears the field and refocuses it after 10 ms, as the Enter
                // path in barcodeReader does, before the not-found dialog appears.
                count = 0;
                barcode.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (barcode != null) {
                            barcode.requestFocus();
                        }
                    }
                }, 10);
                // The message puts the scanned barcode between two localized parts. Its only
                // button is a dismissing OK.
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.barcode_validator_product_not_found)
                        .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) +" "+currentBarcode+" "+context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                        .setNegativeButton(R.string.barcode_validator_ok, null)
                        .create();
                // A dummy focusable view takes the initial focus inside the dialog
                dialog.setOnShowListener(dialogInterface -> {
                    try {
                        // addView(view, 0, 0) passes width and height, so the dummy is a zero-size
                        // view placed first in the decor view. Any failure is only logged and the
                        // dialog is still shown.
                        View firstFocusView = new View(context);
                        firstFocusView.setFocusable(true);
                        firstFocusView.setFocusableInTouchMode(true);

                        Window window = dialog.getWindow();

                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView instanceof ViewGroup) {
                                ((ViewGroup) decorView).addView(firstFocusView, 0, 0);
                                firstFocusView.requestFocus();
                            }
                        }

                    } catch (Exception e) {
                        Log.e("TAG", "Failed to add focus dummy view", e);
                    }
                });
                dialog.show();
            } else {
                // The duplicate check runs before the exclusion-aware result is used, so a product
                // already in the list gets its own message and not the invalid-barcode toast.
                if (alreadySelectedPCode(pCode)) {
                    CommonMethod.showToast(context, getString(R.string.create_grn_this_product_has_already_been_added_to_the_list));
                } else {
                    if (getProductAdapter != null && getProductAdapter.getpCode() != null) {
                        // selectedProduct is taken from the lookup result itself, not from the
                        // spinner row that getSpinnerIndex picks.
                        spinnerProduct.setSelection(getSpinnerIndex(getProductAdapter.getpCode()));
                        selectedProduct = getProductAdapter;
                    } else {
                        CommonMethod.showToast(context, getString(R.string.create_grn_invalid_barcode));
                    }
                }
            }
        }
    }

    /**
     * Runs a StockDownload with the app key and shows a new progress dialog while it runs. A
     * successful run that reports any data calls this method again, which starts another download
     * with another dialog. The chain ends when a run reports zero items or fails, and a failure
     * shows its message in a toast.
     */
    private void downloadSupplier() {
        progressDialog = new DraneTiaProgressDialog(context, "");
        StockDownload stockDownload = new StockDownload(key_id, dataBase, new DownloadListener() {
            @Override
            public void onDownloadStarted() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onDownloadFinished(boolean isSuccess, int dataSize, int page) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (isSuccess && dataSize > 0) {
                    downloadSupplier();
                }
            }

            @Override
            public void onDownloadError(String error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
        stockDownload.execute();
    }

    /**
     * Edit mode shows the update/cancel buttons and the edit title. Otherwise the add button and
     * the create title are shown.
     */
    private void manageEditGRN() {
        if (editItem) {
            title.setText(context.getString(R.string.create_grn_edit_grn));
            update_button_wrapper.setVisibility(View.VISIBLE);
            add_button_wrapper.setVisibility(View.GONE);
        } else {
            title.setText(context.getString(R.string.create_grn_create_grn));
            update_button_wrapper.setVisibility(View.GONE);
            add_button_wrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the entry form. It hides the list and scanner, shows clear-all only when lines
     * exist, unticks any list selection, refocuses the barcode field and clears the quantity and
     * cost errors. The title is always reset to create, so edit-mode callers follow up with
     * manageEditGRN.
     */
    private void showGRNForm() {
        add_grn_form.setVisibility(View.VISIBLE);
        save_list_wrapper.setVisibility(View.GONE);
        draneTiaBarcodeScanner.setVisibility(View.GONE);
        title.setText(context.getString(R.string.create_grn_create_grn));
        save.setVisibility(View.GONE);
        txt_delete.setVisibility(View.GONE);
        if (grnItemList.size()> 0){
            clear_all.setVisibility(View.VISIBLE);
        } else {
            clear_all.setVisibility(View.GONE);
        }
        System.out.println("___grn_itemListSize___ " + grnItemList.size());
        if (grnSaveListAdapter != null) {
            grnSaveListAdapter.uncheckAll();
        }
        barcode.requestFocus();
        cost_wrapper.setErrorEnabled(false);
        quantity_wrapper.setErrorEnabled(false);
    }

    /**
     * An empty list only shows a toast. Otherwise the screen switches to the list, and
     * setSaveGrnData rebuilds the adapter so it shows the current header fields and total.
     */
    private void showSaveList() {
        if (grnItemList.size() == 0) {
            Toast.makeText(context, context.getString(R.string.create_grn_you_have_not_added_any_product), Toast.LENGTH_SHORT).show();
        } else {
            add_grn_form.setVisibility(View.GONE);
            save_list_wrapper.setVisibility(View.VISIBLE);
            title.setText(context.getString(R.string.create_grn_grn_item_list));
            save.setVisibility(View.VISIBLE);
            clear_all.setVisibility(View.GONE);
            setSaveGrnData();
            System.out.println("___grn_itemListSize___ " + grnItemList.size());
        }
    }

    /**
     * The one-element arrays keep the last picked date between dialog openings, because anonymous
     * classes can only capture effectively final locals. They hold 0 until the first pick.
     */
    private void setExpireDate() {
        final int[] year = new int[1];
        final int[] month = new int[1];
        final int[] day = new int[1];
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
                year[0] = year1;
                month[0] = monthOfYear;
                day[0] = dayOfMonth;
                DecimalFormat mFormat = new DecimalFormat("00");
                // DatePicker months are zero-based, so monthOfYear 2 becomes "03", and the "00"
                // pattern pads day 7 to "07". The resulting yyyy-MM-dd text is stored unchanged as
                // the line's expireDate.
                String strMonth = mFormat.format(month[0] + 1);
                String strDay = mFormat.format(day[0]);
                expire_date.setText(year[0] + "-" + strMonth + "-" + strDay);
                expire_date_wrapper.setErrorEnabled(false);
            }
        };
        expire_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(context, date1, year[0], month[0], day[0]);
                // The minimum date is one second before now, so today can still be chosen but
                // earlier days cannot.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
            }
        });
    }

    private void setStockAddDate() {
        Date date = new Date();
        // The field starts at the current moment: Date.toString output is parsed with its matching
        // pattern and reformatted into the profile's date format.
        add_date.setText(Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateFormat(),date.toString()));
        final int[] year = new int[1];
        final int[] month = new int[1];
        final int[] day = new int[1];
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
                year[0] = year1;
                month[0] = monthOfYear;
                day[0] = dayOfMonth;
                DecimalFormat mFormat = new DecimalFormat("00");
                String strMonth = mFormat.format(month[0] + 1);
                String strDay = mFormat.format(day[0]);
                // The picked date is built as yyyy-MM-dd and converted to the profile format for
                // display. addToList converts it back to yyyy-MM-dd for grn.grnDate.
                add_date.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(),String.valueOf(year[0] + "-" + strMonth + "-" + strDay)));
            }
        };
        add_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is disabled and the dialog cannot be cancelled, so a second tap cannot
                // open another picker. The dismiss listener re-enables the field once a date is
                // set.
                add_date.setEnabled(false);
                final DatePickerDialog dialog = new DatePickerDialog(context, date1, year[0], month[0], day[0]);
                dialog.setCancelable(false);
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        add_date.setEnabled(true);
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Adds field-level checks. A blank quantity or cost shows an error when the field loses focus,
     * a zero quantity shows a greater-than-zero error, and the back key in either field goes to
     * back().
     */
    private void errorManagement() {

        quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("__email_focus__ " + hasFocus);
                if (!hasFocus) {
                    if (quantity.getText().toString().equals("")) {
                        quantity_wrapper.setError(CreateGRN.this.getString(R.string.create_grn_this_field_cannot_blank));
                    }
                }
            }
        });

        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!quantity.getText().toString().equals("")) {
                    // A quantity that parses to 0 shows the error and leaves the preview as it
                    // was. Any other value clears the error and sets the preview to quantity times
                    // cost.
                    if (Utility.getNumuricString(quantity.getText().toString())==0) {
                        quantity_wrapper.setErrorEnabled(true);
                        quantity_wrapper.setError(getString(R.string.create_grn_this_field_should_be_greater_zero));
                    } else {
                        quantity_wrapper.setErrorEnabled(false);
                        txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,Utility.getNumuricString(s.toString()) * Utility.convertLocaleDouble(cost.getText().toString(), decimalPlace)));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Back key handling matches the barcode field, so back() is reached whichever input has
        // focus.
        quantity.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        cost.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        cost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("__pw_focus__ " + hasFocus);
                if (!hasFocus) {
                    if (cost.getText().toString().equals("")) {
                        cost_wrapper.setError(context.getResources().getString(R.string.create_grn_this_field_cannot_blank));
                    }
                }
            }
        });
    }

    /**
     * Builds the category spinner with a hint at row 0 and the database categories after it.
     * Picking a row reloads productArrayList for that category, or all products for the hint,
     * excluding added codes in both cases, then rebuilds the subcategory and product spinners.
     */
    private void selectCategory() {
        // categoryArrayList is appended to without being cleared, and onCreateView is the only
        // caller, so the hint and the categories appear once.
        categoryArrayList.add(context.getString(R.string.create_grn_filter_by_category));
        categoryArrayList.addAll(dataBase.getAllCategoryList(true));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, categoryArrayList);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        category.setAdapter(dataAdapter);
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the hint, so any position above 0 is a real category at the same index
                // in categoryArrayList.
                if (position > 0) {
                    selectedCategory = categoryArrayList.get(position);
                    productArrayList = dataBase.getProductsByCategoryForStock(selectedCategory,buildSelectedPCode());
                    customCategorySpinner.setHint(context.getString(R.string.create_grn_filter_by_category));
                } else {
                    selectedCategory = "";
                    productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                    customCategorySpinner.hideHint();
                }
                Log.d(TAG, "__selectedCategory__ " + selectedCategory);
                selectSubCategory();
                Log.d(TAG, "__selectedCategory__ 2 ");
                selectProduct();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Clears and refills the subcategory list for selectedCategory with the hint at row 0. The
     * choice is stored in selectedSubCategory, or "" when the hint is chosen.
     */
    private void selectSubCategory() {
        Log.d(TAG, "__selectSubCategory__ 1 " + selectedCategory);
        subCategoryArrayList.clear();
        subCategoryArrayList.add(context.getString(R.string.create_grn_pro_sub_category));
        subCategoryArrayList.addAll(dataBase.getSubCategoryList(selectedCategory));
        Log.d(TAG, "__selectSubCategory__ size " + subCategoryArrayList.size());
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(context, R.layout.custom_spinner_item, subCategoryArrayList);
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        sub_category.setAdapter(dataAdapter2);
        sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedSubCategory = subCategoryArrayList.get(position);
                } else {
                    selectedSubCategory = "";
                }
                Log.d(TAG, "__selectSubCategory__ 2 " + selectedSubCategory);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Rebuilds the product spinner from productArrayList: a fresh copy in productsList, a new
     * adapter, the hint, the name provider, the filter and the selection listener. It is called
     * again whenever productArrayList is reassigned, so the spinner always shows the current
     * source list.
     */
    private void selectProduct() {
        Log.d(TAG, "__selectSubCategory__ 1 " + selectedCategory);
        productsList = new ArrayList<>();
        productsList.addAll(productArrayList);

        Log.d(TAG, "__selectSubCategory__ size " + productsList.size());
        ArrayAdapter<GetProductAdapter> dataAdapter2 = new ArrayAdapter<GetProductAdapter>(context, R.layout.custom_spinner_dropdown_item, productsList) {
            // This is the same object as productsList, so the filter's clear and addAll change
            // what getView reads.
            final ArrayList<GetProductAdapter> productNameArrayListTemp = productsList;
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GetProductAdapter getProductAdapter = productNameArrayListTemp.get(position);
                LayoutInflater vi = LayoutInflater.from(context);
                if (convertView == null) {
                    convertView = vi.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
                }
                TextView text = convertView.findViewById(android.R.id.text1);
                // Each row reads "name - code", for example "Sugar - P001". When the code is null,
                // only the name is shown.
                text.setText(getProductAdapter.getpName() + (getProductAdapter.getpCode() == null?"":" - "+getProductAdapter.getpCode()));
                return convertView;
            }
        };
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinnerProduct.setHint(context.getString(R.string.create_grn_select_product_hint));
        spinnerProduct.setAdapter(dataAdapter2);
        spinnerProduct.setListener(new SearchableSpinner.Listener<GetProductAdapter>() {

            @Override
            public String getItemName(GetProductAdapter item) {
                return item.pName;
            }
        });
        // A product matches when the query appears, ignoring case, in its code, barcode or name,
        // with null fields treated as empty, so "suG" matches "Sugar". Matching runs over
        // productArrayList and not productsList, so each query starts from the full list and never
        // narrows an earlier result.
        spinnerProduct.setFilter(new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterresults = new FilterResults();
                ArrayList<GetProductAdapter> filtereditems = new ArrayList<>();
                for (int i = 0; i < productArrayList.size(); i++) {
                    GetProductAdapter getAllProductAdapter = productArrayList.get(i);
                    String productCode = getAllProductAdapter.getpCode() == null?"":getAllProductAdapter.getpCode();
                    String pBarcode = getAllProductAdapter.getpBarcode() == null? "": getAllProductAdapter.getpBarcode();
                    String productName = getAllProductAdapter.getpName() == null? "": getAllProductAdapter.getpName();
                    if (productCode.toUpperCase().contains(constraint.toString().toUpperCase())
                            || pBarcode.toUpperCase().contains(constraint.toString().toUpperCase())
                            || productName.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filtereditems.add(getAllProductAdapter);
                    }
                }
                filterresults.count = filtereditems.size();
                filterresults.values = filtereditems;
                return filterresults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // A null or empty query restores the full productArrayList.
                if (constraint != null && constraint.length() > 0) {
                    productsList.clear();
                    productsList.addAll((ArrayList<GetProductAdapter>) filterResults.values);
                    dataAdapter2.notifyDataSetChanged();
                } else {
                    productsList.clear();
                    productsList.addAll(productArrayList);
                    dataAdapter2.notifyDataSetChanged();
                }
            }
        });
        spinnerProduct.setOnItemSelectedListener(new SearchableSpinner.ItemSelectListener<Object>() {
            @Override
            public void onItemSelected(Object o, int position) {
                // The cast holds because every adapter item is a GetProductAdapter taken from
                // productArrayList.
                selectedProduct = (GetProductAdapter) o;
                onProductSelected();

            }
        });

    }

    /**
     * Shows the expiry field only for expire mode 1 and clears the product error. It prefills the
     * cost with the product's averageUnitCost except while editing, so an edited line keeps its
     * stored unit cost.
     */
    private void onProductSelected() {
        customProductSpinner.hideError();
        if (selectedProduct.getExpireMode() == 1) {
            expire_date_wrapper.setVisibility(View.VISIBLE);
        } else {
            expire_date_wrapper.setVisibility(View.GONE);
        }
        customProductSpinner.setHint(context.getString(R.string.create_grn_select_product_hint));
        Log.d(TAG, "__selectProduct__ " + selectedProduct.getId() + " - " + selectedProduct.getpName()+ " - "+editItem+ " - "+selectedProduct.averageUnitCost);
        if (!editItem) {
            cost.setText(Utility.getDecimalPlaceString(decimalPlace,selectedProduct.averageUnitCost));
        }
    }

    private void selectPaymentType() {
        // Only payment options returned for the "inventory_enable" argument are offered.
        List<PaymentOptionModel> paymentList = dataBase.getPaymentOptionList("inventory_enable");
        List<String> paymentTypeList = new ArrayList<>();
        for (PaymentOptionModel paymentOptionModel : paymentList) {
            paymentTypeList.add(paymentOptionModel.getPaymentMethodName());
        }

        // A null is inserted at index 0 next to the hint so both lists line up by position: row 2
        // maps directly to paymentList.get(2).
        paymentList.add(0, null);
        paymentTypeList.add(0, context.getString(R.string.create_grn_in_payment_type));
        try {
            selectedPaymentType = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, paymentTypeList);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        payment_type.setAdapter(dataAdapter);
        payment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // This also writes the payment id and name into the GRN header, which
                    // AddShopStock later receives.
                    selectedPaymentType = paymentList.get(position);
                    grn.paymentMethodId = selectedPaymentType.paymentMethodId;
                    grn.paymentMethodName = selectedPaymentType.getPaymentMethodName();
                    customPaymentTypeSpinner.setHint(context.getString(R.string.create_grn_in_payment_type));
                    customPaymentTypeSpinner.hideError();
                } else {
                    customPaymentTypeSpinner.hideHint();
                    selectedPaymentType = null;
                }
                Log.d(TAG, "__selectPaymentType__ " + selectedPaymentType);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Starting on the hint row leaves selectedPaymentType null until the user picks an option.
        payment_type.setSelection(0);
    }

    /**
     * Builds the supplier spinner with a hint at row 0 and supplier names after it. Unlike the
     * payment list there is no padding entry, so rows map to supplierList with an offset of one.
     */
    private void selectSupplier() {
        supplierList = dataBase.getAllSuppliers();
        List<String> supplierListTemp = new ArrayList<>();
        supplierListTemp.add(context.getString(R.string.create_grn_supplier));
        for (int i = 0; i < supplierList.size(); i++) {
            supplierListTemp.add(supplierList.get(i).supplierName);
        }
        Log.d(TAG, "__selectSupplier__ size " + supplierListTemp.size());
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(context, R.layout.custom_spinner_item, supplierListTemp);
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinnerSupplier.setAdapter(dataAdapter2);
        spinnerSupplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // The offset skips the hint: row 3 maps to supplierList.get(2).
                    supplier = supplierList.get(position - 1);
                    grn.supplier = supplier;
                    Log.d(TAG, "__selectSupplier__ 2 " + supplier.supplierID);
                    customSupplierSpinner.hideError();
                    customSupplierSpinner.setHint(context.getString(R.string.create_grn_supplier));
                } else {
                    supplier = null;
                    customSupplierSpinner.hideHint();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Preselects the row labelled "N/A", as located by Utility.getIndex.
        spinnerSupplier.setSelection(Utility.getIndex(spinnerSupplier, "N/A"));

    }

    /**
     * Asks for an id of type "GRN" for this key and location. Only the object is constructed here,
     * and the result arrives through the overridden callback. It runs at startup and again from
     * save while transactionId is still empty.
     */
    private void getTransactionId(){
        new GenerateStockTransferId(context,key_id,locationId,"GRN",true){
            @Override
            public void getTransactionId(String transactionId) {
                CreateGRN.this.transactionId = transactionId;
            }
        };
    }

    /**
     * Recreates the adapter over grnItemList each time the list is shown. Its callbacks handle
     * editing, selection and delete counts, and the header summary and total are filled in here
     * too.
     */
    private void setSaveGrnData() {
        grnSaveListAdapter = new GRNSaveListAdapter(grnItemList, context,decimalPlace) {
            @Override
            public void clickItem(int position, View grnItem) {
                grnItem.setEnabled(true);
                new AlertDialog.Builder(context).setCancelable(false).setTitle(getResources().getString(R.string.create_grn_title_edit_grn_item_new)).setMessage(context.getResources().getString(R.string.create_grn_body_edit_grn_item_new)).setPositiveButton(context.getResources().getString(R.string.create_grn_edit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Loads a line for editing. editItem and alreadySelectProductCode are set
                        // before buildSelectedPCode runs, so the line's own product stays in the
                        // rebuilt spinner. Product, category and barcode inputs are locked so only
                        // quantity, cost and expiry can change. The stored values are then copied
                        // into the form.
                        GRNItem grnItem = grnItemList.get(position);
                        editItem = true;
                        alreadySelectProductCode = grnItem.productCode;
                        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                        selectProduct();
                        spinnerProduct.setEnabled(false);
                        category.setEnabled(false);
                        barcodeImageView.setEnabled(false);
                        barcodeImageView.setAlpha(0.3f);
                        selectedProduct = dataBase.getProductByCode(grnItem.productCode);
                        quantity.setText(Utility.getDecimalPlaceQty(grnItem.quantity));
                        cost.setText(Utility.getDecimalPlaceString(decimalPlace,grnItem.unitCost));
                        spinnerProduct.setSelection(getSpinnerIndex(selectedProduct.getpCode()));
                        if (selectedProduct.getExpireMode() == 1) {
                            expire_date.setText(grnItem.expireDate);
                            expire_date_wrapper.setVisibility(View.VISIBLE);
                        } else {
                            expire_date_wrapper.setVisibility(View.GONE);
                        }
                        // showGRNForm resets the title to create and manageEditGRN then switches
                        // it to edit. editItemPosition tells addToList which index to replace.
                        showGRNForm();
                        editItemPosition = position;
                        manageEditGRN();
                    }
                }).setNegativeButton(context.getResources().getString(R.string.create_grn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        grnItem.setEnabled(true);
                    }
                }).show();
            }

            @Override
            public void longClickItem(List<Long> longs) {
                txt_delete.setVisibility(View.VISIBLE);
                save.setVisibility(View.GONE);
                txt_delete.setText(context.getString(R.string.create_grn_delete1));
                saveTimeList = longs;
            }

            @Override
            public void deleteItems(List<Long> longs) {
                saveTimeList = longs;
                txt_delete.setText(context.getString(R.string.create_grn_delete_) + "(" + saveTimeList.size() + ")");
                if (saveTimeList.size() == 0) {
                    grnSaveListAdapter.uncheckAll();
                    txt_delete.setVisibility(View.GONE);
                    save.setVisibility(View.VISIBLE);
                }
            }
        };
        rv_grn_save_item.setAdapter(grnSaveListAdapter);
        rv_grn_save_item.setLayoutManager(new LinearLayoutManager(context));
        // Summary fields show N/A for a missing supplier or payment type.
        if (supplier == null) {
            txt_supplier_name.setText(" : N/A");
        } else {
            txt_supplier_name.setText(" : " + supplier.supplierName);
        }
        txt_date.setText(" : " + add_date.getText().toString());
        if (selectedPaymentType == null) {
            txt_payment_type.setText(" : N/A");
        } else {
            txt_payment_type.setText(" : " + selectedPaymentType.getPaymentMethodName());
        }
        txt_total_cost.setText(Utility.getDecimalPlaceString(decimalPlace,getGRNTotal()));
    }

    /**
     * Builds a comma-separated list of SQL-quoted codes of added lines for the database product
     * queries. sqlEscapeString wraps each code in single quotes and doubles any embedded quote, so
     * codes A1 and B'2 give 'A1','B''2'. The code being edited is skipped, and an empty list gives
     * "".
     */
    private String buildSelectedPCode(){
        String selectedPCode = "";
        for (final GRNItem grnItem : grnItemList) {
            System.out.println("___buildSelectedPCode___ 1 -"+grnItem.productCode+"-"+alreadySelectProductCode+"-" );
            if (!alreadySelectProductCode.equals(grnItem.productCode)) {
                if (selectedPCode.length()>0) {
                    selectedPCode += ","+DatabaseUtils.sqlEscapeString(grnItem.productCode);
                } else {
                    selectedPCode = DatabaseUtils.sqlEscapeString(grnItem.productCode);
                }
            }
        }
        System.out.println("___buildSelectedPCode___ 2 -"+selectedPCode);
        return selectedPCode;
    }

    private boolean alreadySelectedPCode(String selectPCode){
        for (final GRNItem grnItem : grnItemList) {
            // An exact, case-sensitive match, unlike getSpinnerIndex, which ignores case.
            if (selectPCode.equals(grnItem.productCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks run in priority order. If the list is visible, the form comes back. If a line is
     * being edited, the edit is dropped and the list is shown. If the scanner is open, it pauses
     * and the form returns. If unsaved lines exist, leaving needs confirmation. Otherwise the
     * screen closes.
     */
    public void back() {
        if (save_list_wrapper.getVisibility() == View.VISIBLE) {
            showGRNForm();
        } else if (editItem) {
            clearFormData();
            showSaveList();
        } else if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            draneTiaBarcodeScanner.pauseCamera();
            showGRNForm();
        } else if (!grnItemList.isEmpty()) {
            back.setEnabled(true);
            new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.create_grn_in_unsaved_changes_title).setMessage(R.string.create_grn_in_in_unsaved_changes_body_new).setPositiveButton(context.getResources().getString(R.string.create_grn_continue), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    viewAllGRN();
                    back.setEnabled(true);
                }
            }).setNegativeButton(R.string.create_grn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    back.setEnabled(true);
                }
            }).show();
        } else {
            viewAllGRN();

        }
    }

    /**
     * Closing only removes this fragment; any lines not submitted are discarded with it.
     */
    private void viewAllGRN() {
        getNavigator().removeThisFragment();
    }

    /**
     * Resets everything by replacing this fragment with a fresh CreateGRN carrying the same access
     * value.
     */
    private void refreshFragment() {
        getNavigator().removeThisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BundleHelper.GRNBundle.ACCESS,access);
        getNavigator().toCreateGRN(
                1,
                bundle
        );
    }

    /**
     * Portrait stacks the three header blocks vertically at full width with a gap below each.
     * Landscape puts them in one row with equal weight 1, aligned start, center and end.
     */
    private void manageLayoutSizes() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            grn_info_wrapper.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.between_two_views));
            save_date_wrapper.setLayoutParams(params);
            payment_type_wrapper.setLayoutParams(params);
            supplier_wrapper.setLayoutParams(params);
            supplier_wrapper.setGravity(Gravity.START);
            payment_type_wrapper.setGravity(Gravity.START);
            save_date_wrapper.setGravity(Gravity.START);
        } else {
            grn_info_wrapper.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            save_date_wrapper.setLayoutParams(params);
            payment_type_wrapper.setLayoutParams(params);
            supplier_wrapper.setLayoutParams(params);
            supplier_wrapper.setGravity(Gravity.START);
            payment_type_wrapper.setGravity(Gravity.CENTER);
            save_date_wrapper.setGravity(Gravity.END);
        }
    }

    /**
     * Clear-all shows only when lines exist and the form is visible. The view-list label carries
     * the line count, such as "(3)", in the same format findViews starts with.
     */
    private void setGrnItemCount() {
        if (grnItemList.size()> 0 && add_grn_form.getVisibility() == View.VISIBLE) {
            clear_all.setVisibility(View.VISIBLE);
        } else {
            clear_all.setVisibility(View.GONE);
        }
        btn_view_list.setText(context.getString(R.string.create_grn_view_list) + " (" + grnItemList.size() + ")");
    }

    /**
     * Every check sets its own error independently, so the user sees all missing fields at once. A
     * line is built only when every check passes, including a non-zero quantity and an expiry date
     * for expire mode 1.
     */
    private void addToList() {
        if (supplier == null) {
            customSupplierSpinner.setError(context.getString(R.string.create_grn_supplier_is_not_selected));
        }
        if (add_date.getText().toString().length() == 0) {
            date_wrapper.setError(context.getString(R.string.create_grn_grn_date_filed_empty));
        }
        if (selectedProduct == null) {
            customProductSpinner.setError(context.getString(R.string.create_grn_product_not_selected));
        }

        if (quantity.getText().toString().length() == 0) {
            quantity_wrapper.setError(context.getString(R.string.create_grn_quantity_filed_empty));
        } else {
            if (Utility.getNumuricString(quantity.getText().toString())==0) {
                quantity_wrapper.setErrorEnabled(true);
                quantity_wrapper.setError(getString(R.string.create_grn_this_field_should_be_greater_zero));
            }
        }
        if (selectedPaymentType == null) {
            customPaymentTypeSpinner.setError(context.getString(R.string.create_grn_payment_type_not_selected));
        }
        if (selectedProduct != null && selectedProduct.getExpireMode() == 1 && expire_date.getText().toString().length() == 0) {
            expire_date_wrapper.setError(context.getString(R.string.create_grn_exp_date_not_selected));
        }
        if (cost.getText().toString().length() == 0) {
            cost_wrapper.setError(context.getString(R.string.create_grn_cost_filed_empty));
        }
        if (supplier != null && add_date.getText().toString().length() != 0 && selectedProduct != null &&
                quantity.getText().toString().length() != 0 && selectedPaymentType != null &&
                (selectedProduct == null || selectedProduct.getExpireMode() != 1 || expire_date.getText().toString().length() != 0)
                && cost.getText().toString().length() != 0 && Utility.getNumuricString(quantity.getText().toString())!=0
                ) {
            // grnDate is taken from the date field again on each add, converted from the profile
            // format to yyyy-MM-dd.
            grn.grnDate = Utility.formatDate(ProfileData.getInstance().getDateFormat(), "yyyy-MM-dd",add_date.getText().toString());
            GRNItem GRNItem = new GRNItem();
            // The add time in milliseconds is the identity the delete flow uses to find the line
            // again.
            GRNItem.saveTime = System.currentTimeMillis();
            GRNItem.productName = selectedProduct.getpName();
            GRNItem.productCode = selectedProduct.getpCode();
            GRNItem.expireMode = String.valueOf(selectedProduct.getExpireMode());
            GRNItem.expireDate = expire_date.getText().toString();
            // unitCost is rounded on its own, while totalUnitCost is cost times quantity rounded
            // once, so cost 12.50 and quantity 4 give 50.00 with 2 decimal places.
            GRNItem.unitCost = Utility.round(Utility.convertLocaleDouble(cost.getText().toString(), decimalPlace),decimalPlace);
            GRNItem.quantity = Utility.getNumuricString(quantity.getText().toString());
            GRNItem.totalUnitCost = Utility.round(Utility.convertLocaleDouble(cost.getText().toString(), decimalPlace) * Utility.getNumuricString(quantity.getText().toString()),decimalPlace);
            // An edit replaces the line in place, keeping its position. A new line is appended and
            // animated toward the view-list button.
            if (editItem) {
                grnItemList.set(editItemPosition, GRNItem);
            } else {
                grnItemList.add(GRNItem);
                Utility.applyAnimation((Activity) context, animated_wrapper, btn_view_list, 500L,moving_image);
            }
            clearFormData();
        }
    }

    /**
     * Resets the form after a line is saved or an edit is abandoned, and leaves edit mode. It
     * locks date, supplier and payment so the header stays fixed while lines exist. It also stores
     * the new total in grn.grnAmount, refreshes the count and rebuilds the product list without
     * any added code.
     */
    private void clearFormData() {
        editItem = false;
        // Cleared before buildSelectedPCode runs, so the code of a just-edited line is excluded
        // from the product list again.
        alreadySelectProductCode = "";
        spinnerProduct.setEnabled(true);
        category.setEnabled(true);
        barcodeImageView.setEnabled(true);
        barcodeImageView.setAlpha(1.0f);
        manageEditGRN();
        add_date.setEnabled(false);
        spinnerSupplier.setEnabled(false);
        payment_type.setEnabled(false);
        grn_total = getGRNTotal();
        grn.grnAmount = Utility.round(grn_total,decimalPlace);
        setGrnItemCount();
        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
        selectedProduct = null;
        selectProduct();
        category.setSelection(0);
        sub_category.setSelection(0);
        spinnerProduct.setDefaultSelection();
        quantity.setText("");
        cost.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        expire_date.setText("");
        txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        Utility.hideKeyboad((Activity) context);
        barcode.requestFocus();
        quantity_wrapper.setErrorEnabled(false);
        cost_wrapper.setErrorEnabled(false);
    }

    /**
     * Same reset as clearFormData, except that the product list is rebuilt after the inputs are
     * cleared and the keyboard is not hidden.
     */
    private void cancelEdit() {
        editItem = false;
        alreadySelectProductCode = "";
        spinnerProduct.setEnabled(true);
        category.setEnabled(true);
        barcodeImageView.setEnabled(true);
        barcodeImageView.setAlpha(1.0f);
        manageEditGRN();
        add_date.setEnabled(false);
        spinnerSupplier.setEnabled(false);
        payment_type.setEnabled(false);
        grn_total = getGRNTotal();
        grn.grnAmount = Utility.round(grn_total,decimalPlace);
        setGrnItemCount();
        category.setSelection(0);
        sub_category.setSelection(0);
        spinnerProduct.setDefaultSelection();
        quantity.setText("");
        cost.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        expire_date.setText("");
        txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
        selectProduct();
        barcode.requestFocus();
        quantity_wrapper.setErrorEnabled(false);
        cost_wrapper.setErrorEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The add and update buttons both go to addToList; editItem decides whether it appends or
        // replaces.
        if (v == btn_view_list) {
            showSaveList();
        } else if (v ==btn_add_to_list) {
            addToList();
        } else if (v ==btn_update_to_list) {
            addToList();
        } else if (v ==btn_cancel_edit){
            cancelEdit();
        } else if (v == back) {
            back();
        } else if (v == save) {
            // After a confirmed submit, an empty transaction id only triggers a new request and a
            // toast. No stock is sent until the id has arrived. Save is disabled while the dialog
            // is open and again once the upload succeeds.
            save.setEnabled(false);
            new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.create_grn_title_sumbit_grn_dialog_new).setMessage(R.string.create_grn_body_grn_submit_dialog_new).setPositiveButton(R.string.create_grn_Submit, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    save.setEnabled(true);
                    if (transactionId.equals("")) {
                        getTransactionId();
                        CommonMethod.showToast(context,R.string.create_grn_transaction_id_empty);
                    } else {
                        // The upload runs on the thread-pool executor and carries the lines,
                        // header, key, user and transaction id.
                        new AddShopStock(context, locationId, grnItemList, grn, key_id, userName,transactionId) {
                            @Override
                            public void success(String msg, String stockId) {
                                save.setEnabled(false);
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                // The stock id returned by the upload is used to find the new GRN
                                // after the refresh download.
                                downloadGRN(stockId);
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }).setNegativeButton(R.string.create_grn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    save.setEnabled(true);
                }
            }).show();
        } else if (v== txt_delete) {
            new AlertDialog.Builder(context).setTitle(R.string.create_grn_clear_form).setMessage(R.string.create_grn_clear_form_body).setPositiveButton(R.string.create_grn_clear, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                        // For each ticked saveTime, the list is scanned from the end so removing
                        // an entry does not shift indices not yet visited.
                        for (int i = 0; i < saveTimeList.size(); i++) {
                            for (int j = grnItemList.size() - 1; j >= 0; j--) {
                                System.out.println("___delete__ " + grnItemList.get(j).saveTime + " - " + saveTimeList.get(i));
                                if (grnItemList.get(j).saveTime == saveTimeList.get(i)) {
                                    grnItemList.remove(j);
                                }
                            }
                        }
                    grnSaveListAdapter.notifyDataSetChanged();
                    // Deleting every line returns to the form, resets the inputs and re-enables
                    // the header fields, since no line fixes them any more. Otherwise the list is
                    // shown again with the new total.
                    if (grnItemList.size() == 0) {
                        showGRNForm();
                        txt_amount.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
                        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                        selectProduct();
                        category.setSelection(0);
                        sub_category.setSelection(0);
                        spinnerProduct.setDefaultSelection();
                        quantity.setText("");
                        cost.setText(Utility.getDecimalPlaceString(decimalPlace,0.00));
                        expire_date.setText("");
                        spinnerSupplier.setEnabled(true);
                        add_date.setEnabled(true);
                        payment_type.setEnabled(true);
                    } else {
                        showSaveList();
                        txt_total_cost.setText(Utility.getDecimalPlaceString(decimalPlace,getGRNTotal()));
                    }
                    saveTimeList.clear();
                    setGrnItemCount();
                    // The label resets to a literal "Delete(0)" before the button is hidden.
                    txt_delete.setText("Delete(" + saveTimeList.size() + ")");
                    txt_delete.setVisibility(View.GONE);
                    grnSaveListAdapter.uncheckAll();
                    grn_total = getGRNTotal();
                    grn.grnAmount = Utility.round(grn_total,decimalPlace);
                    // Rebuilding after removal makes the deleted products selectable again.
                    productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                    selectProduct();
                    barcode.requestFocus();
                }
            }).setNegativeButton(R.string.create_grn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    save.setEnabled(true);
                }
            }).show();
        } else if (v == clear_all) {
            new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.create_grn_clear_form).setMessage(R.string.create_grn_clear_form_body).setPositiveButton(R.string.create_grn_clear, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                   // Clearing is done by recreating the fragment, which discards all lines and
                   // header choices together.
                   refreshFragment();
                }
            }).setNegativeButton(R.string.create_grn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    save.setEnabled(true);
                }
            }).show();
        } else if (v == barcodeImageView) {
            // The camera scanner opens only during a started shift; otherwise the shift dialog is
            // shown.
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    new Permissions(activity).requestCameraPermission();
                    // The listener unregisters itself in both callbacks, so it reacts to one
                    // permission result only. A grant resumes the camera and opens the scanner
                    // view.
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            draneTiaBarcodeScanner.resumeCamera();
                            toggleBarcode();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context,context.getString(R.string.create_grn_permission_denied));
                        }
                    });
                } else {
                    toggleBarcode();
                }
            } else {
                getShiftManager().showShiftCloseDialog();
            }
        }
    }

    /**
     * Sums totalUnitCost over all lines, returning 0 for an empty list; for example, 50.00 and
     * 12.25 give 62.25. Callers do the rounding.
     */
    public double getGRNTotal() {
        double total = 0;
        for (GRNItem grnItem : grnItemList) {
            total = total + grnItem.totalUnitCost;
        }
        return total;
    }

    private void downloadGRN(String stockId) {
        System.out.println("____downloadGRN___ ");
        progressDialog = new DraneTiaProgressDialog(context, "");
        // Downloads GRNs for a one-day span with both dates set to today in yyyy-MM-dd, carrying
        // the new stock id for the lookup afterwards.
        SubGRNDownload subGRNDownload = new SubGRNDownload(stockId, context, key_id, locationId, 1, simpleDateFormat.format(new Date()),
                simpleDateFormat.format(new Date()));
        subGRNDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A GRNDownload that remembers the stock id of the upload. When the download ends, it closes
     * any progress dialog and looks the GRN up by that id. If found, it shares the GRN and access
     * value through the lifecycle observer and opens its view; otherwise it leaves for the list.
     */
    class SubGRNDownload extends GRNDownload {
        String stockId;
        public SubGRNDownload(String stockId,
                              Context context,
                              String appKey,
                              String locationId,
                              int days, String date1, String date2) {
            super(context, appKey, locationId, days, date1, date2);
            this.stockId = stockId;
        }

        @Override
        public void finishDownload() {
            if (CreateGRN.this.progressDialog != null) {
                CreateGRN.this.progressDialog.dismiss();
            }
            GRN grn = CreateGRN.this.dataBase.getGRNById(stockId);
            if (grn != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BundleHelper.GRNBundle.GRN,grn);
                bundle.putInt(BundleHelper.GRNBundle.ACCESS,access);
                // The same bundle goes to the lifecycle observer under this fragment's tag and to
                // the view navigation.
                getFragmentLifeCycleObserver().sendData(getTag(),bundle);
                getNavigator().toViewGRN(
                        1,
                        bundle
                );
            } else {
                viewAllGRN();
            }
        }
    }
    /**
     * Line amount preview; it is declared here but bound in findViews and first written in
     * initials.
     */
    private TextView txt_amount;

    /**
     * Binds every view and registers click handling. The payment, category and supplier spinners
     * are wrapped in CustomSpinner and the product spinner in CustomSearchSpinner, keeping both
     * the wrapper, for hints and errors, and the inner spinner.
     */
    private void findViews(){
        title = rootView.findViewById(com.hbb20.R.id.title);
        add_grn_form = rootView.findViewById(R.id.add_grn_form);
        save_list_wrapper = rootView.findViewById(R.id.save_list_wrapper);
        add_date = rootView.findViewById(R.id.date);
        customPaymentTypeSpinner = new CustomSpinner(rootView.findViewById(R.id.payment_type),
                context,R.color.input_under_line);
        payment_type = customPaymentTypeSpinner.getSpinner();
        customCategorySpinner = new CustomSpinner(rootView.findViewById(R.id.category),
                context,R.color.input_under_line);
        category = customCategorySpinner.getSpinner();
        sub_category = rootView.findViewById(R.id.sub_category);
        quantity = rootView.findViewById(R.id.quantity);
        cost = rootView.findViewById(R.id.cost);
        expire_date = rootView.findViewById(R.id.expire_date);
        btn_view_list = rootView.findViewById(R.id.btn_view_list);
        // The initial "(0)" label uses the same format setGrnItemCount writes later.
        btn_view_list.setText(context.getString(R.string.create_grn_view_list) + " (0)");
        btn_view_list.setOnClickListener(this);
        btn_add_to_list = rootView.findViewById(R.id.btn_add_to_list);
        btn_add_to_list.setOnClickListener(this);
        date_wrapper = rootView.findViewById(R.id.date_wrapper);
        quantity_wrapper = rootView.findViewById(R.id.quantity_wrapper);
        cost_wrapper = rootView.findViewById(R.id.cost_wrapper);
        expire_date_wrapper = rootView.findViewById(R.id.expire_date_wrapper);
        back = rootView.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        rv_grn_save_item = rootView.findViewById(R.id.rv_grn_save_item);
        txt_supplier_name = rootView.findViewById(R.id.txt_supplier_name);
        txt_payment_type = rootView.findViewById(R.id.txt_payment_type);
        txt_date = rootView.findViewById(R.id.txt_date);
        save = rootView.findViewById(R.id.save);
        save.setOnClickListener(this);
        clear_all = rootView.findViewById(R.id.clear_all);
        clear_all.setOnClickListener(this);
        grn_info_wrapper = rootView.findViewById(R.id.grn_info_wrapper);
        save_date_wrapper = rootView.findViewById(R.id.save_date_wrapper);
        payment_type_wrapper = rootView.findViewById(R.id.payment_type_wrapper);
        supplier_wrapper = rootView.findViewById(R.id.supplier_wrapper);
        customProductSpinner = new CustomSearchSpinner(rootView.findViewById(R.id.product),
                context,context.getString(R.string.create_grn_select_product_hint));
        spinnerProduct = customProductSpinner.getSpinner();
        barcodeImageView = rootView.findViewById(R.id.bar_code_open_image_button);
        draneTiaBarcodeScanner = rootView.findViewById(R.id.barcode_scanner);
        customSupplierSpinner = new CustomSpinner(rootView.findViewById(R.id.supplier),
                context,R.color.input_under_line);
        spinnerSupplier = customSupplierSpinner.getSpinner();
        txt_delete = rootView.findViewById(R.id.txt_delete);
        txt_delete.setOnClickListener(this);
        moving_image = rootView.findViewById(R.id.moving_image);
        animated_wrapper = rootView.findViewById(R.id.animated_wrapper);
        txt_total_cost = rootView.findViewById(R.id.txt_total_cost);
        txt_amount = rootView.findViewById(R.id.txt_amount);
        update_button_wrapper = rootView.findViewById(R.id.update_button_wrapper);
        add_button_wrapper = rootView.findViewById(R.id.add_button_wrapper);
        btn_cancel_edit = rootView.findViewById(R.id.btn_cancel_edit);
        btn_cancel_edit.setOnClickListener(this);
        btn_update_to_list = rootView.findViewById(R.id.btn_update_to_list);
        btn_update_to_list.setOnClickListener(this);
        barcode = rootView.findViewById(R.id.barcode);
    }
}
