/*
 * Builds one stock adjustment as a list of item lines that all share a single header of type,
 * reason, supplier and date, then uploads it. The form picks a product from a searchable spinner,
 * narrowed by category or found by a hardware barcode scan, and shows that product's average cost
 * and in-hand quantity. addToList checks quantity, cost and the header choices, then appends or
 * replaces a StockAdjustmentItem. Items can be edited or bulk-deleted from a RecyclerView list
 * view, and products already listed are kept out of the product choices through
 * buildSelectedPCode. Saving needs a transaction id fetched at start; a successful upload
 * downloads the saved adjustment and opens its view screen.
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.SAItemListAdapter;
import com.norvenex.api.callback.DownloadListener;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.DownloadShopStockAdjustment;
import com.norvenex.job.StockDownload;
import com.norvenex.job.UploadShopStockAdjustment;
import com.norvenex.models.Login;
import com.norvenex.models.SAReason;
import com.norvenex.models.SAType;
import com.norvenex.models.StockAdjustment;
import com.norvenex.models.StockAdjustmentItem;
import com.norvenex.models.Supplier;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSearchSpinner;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DecimalDigitsInputFilter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.BundleHelper;

/**
 * All form and list state lives in fields: findViews fills the view fields, initials fills the
 * data fields, and the handlers read and write these fields directly instead of passing values
 * between them.
 */
public class CreateSA extends BaseFragment implements View.OnClickListener {
    private CardView add_button_wrapper;
    private ScrollView add_sa_form;
    private LinearLayout animated_wrapper;
    private ImageView back;
    private EditText barcode;
    private Button btn_add_to_list;
    private Button btn_cancel_edit;
    private Button btn_update_to_list;
    private Button btn_view_list;
    private Spinner category;
    private Button clear_all;
    private Context context;
    private EditText cost;
    private TextInputLayout cost_wrapper;
    private CustomSpinner customCategorySpinner;
    private CustomSearchSpinner customSpinnerProduct;
    private CustomSpinner customSpinnerReason;
    private CustomSpinner customSpinnerType;
    private CustomSpinner customSupplierSpinner;
    private LinearLayout date_wrapper;
    /**
     * Number of money decimal places, read from the profile in initials; used to format and parse
     * the cost field and to round the average cost stored on each item.
     */
    private int decimalPlace;
    private TextView grn_item_count;
    private LinearLayout header_wrapper;
    private LinearLayout header_wrapper_1;
    private LinearLayout header_wrapper_2;
    /**
     * App key from the login session, sent with every download, upload and transaction-id request.
     */
    private String key_id;
    private TextView list_current_stock;
    private TextView list_new_stock;
    private TextView list_product_name;
    private ImageView moving_image;
    /**
     * Backing list of the product spinner's adapter. The search filter clears and refills this
     * same list, so it holds either the full choice set or the current matches.
     */
    private ArrayList<GetProductAdapter> productsList;
    private DraneTiaProgressDialog progressDialog;
    private TextView qty;
    private EditText quantity;
    private TextInputLayout quantity_wrapper;
    private LinearLayout reason_wrapper;
    private View rootView;
    private RecyclerView rv_sa_save_item;
    private SAItemListAdapter saItemListAdapter;
    private List<SAType> saTypeList;
    private Button save;
    private LinearLayout save_list_wrapper;
    /**
     * Reason to reselect when the reason spinner is rebuilt; null when there is none.
     */
    private String selectedReasonName;
    private SearchableSpinner spinnerProduct;
    private Spinner spinnerSupplier;
    private Spinner spinner_reason;
    private Spinner spinner_type;
    private Spinner sub_category;
    private LinearLayout supplier_wrapper;
    private TextView title;
    private TextView txt_adjust_qty;
    private TextView txt_avg_cost;
    private TextView txt_date;
    private TextView txt_date_text;
    private Button txt_delete;
    private TextView txt_in_hand_qty;
    private TextView txt_payment_type;
    private TextView txt_payment_type_text;
    private TextView txt_reason;
    private TextView txt_reason_text;
    private TextView txt_supplier_name;
    private TextView txt_supplier_name_text;
    private TextView txt_type;
    private LinearLayout type_wrapper;
    private CardView update_button_wrapper;
    private String userName;
    private String TAG = "CreateSA";
    /**
     * Single header shared by every item: addToList points each new item's stockAdjustment at this
     * object and rewrites its type, reason, supplier and date, so all items carry the latest
     * header values.
     */
    private StockAdjustment stockAdjustment = null;
    private ProfileData profileData = null;
    /**
     * Category and sub-category spinner contents, each holding the prompt string at index 0
     * followed by database values.
     */
    private ArrayList<String> categoryArrayList = new ArrayList<>();
    private ArrayList<String> subCategoryArrayList = new ArrayList<>();
    private ArrayList<String> reasonArrayList = new ArrayList<>();
    /**
     * Unfiltered product choices, reloaded from the database whenever the listed items or the
     * category change; productsList and the search filter both copy from here.
     */
    private List<GetProductAdapter> productArrayList = new ArrayList();
    private String selectedCategory = "";
    private String selectedPaymentType = "";
    private String selectedSubCategory = "";
    /**
     * Current spinner selections; null means the prompt entry is selected, and addToList reports
     * each null as a missing field.
     */
    private SAType selectedType = null;
    private SAReason selectedReason = null;
    private GetProductAdapter selectedProduct = null;
    /**
     * Items added so far, in insertion order; the list adapter, the item count label, the total
     * quantity and the product exclusion string all read from it.
     */
    private List<StockAdjustmentItem> stockAdjustmentItemList = new ArrayList();
    private Supplier supplier = null;
    /**
     * True while the form edits an existing entry; addToList then replaces the entry at
     * editItemPosition instead of appending, and onSpinnerItemSelected leaves the cost field
     * alone.
     */
    private boolean editItem = false;
    private int editItemPosition = 0;
    /**
     * saveTime values of the rows checked for deletion; each item's saveTime is its creation time
     * in milliseconds and serves as its key in the delete flow.
     */
    private List<Long> saveTimeList = new ArrayList();
    /**
     * Produces the yyyy-MM-dd date stored on the header, and both ends of the date range when the
     * saved adjustment is downloaded.
     */
    private DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Filled asynchronously by getTransactionId; it stays empty until the callback arrives, and
     * the save handler refuses to upload while it is empty.
     */
    private String transactionId = "";
    private List<SAReason> saReasonList = null;
    /**
     * Average cost and in-hand quantity of the product last selected, loaded in
     * onSpinnerItemSelected and copied onto the next item addToList builds.
     */
    private double averageUnitCost = 0.0d;
    private double currentInHandQty = 0.0d;
    /**
     * Product code of the entry being edited, or empty. buildSelectedPCode skips this code so the
     * edited product stays selectable while its own entry is changed.
     */
    private String alreadySelectProductCode = "";
    private String locationId = "";
    /**
     * Read from the fragment arguments and passed on unchanged when the screen is reopened or the
     * view screen is opened.
     */
    private int access = 0;
    /**
     * Toggle for the barcode key listener: 1 means the next key event is examined, 0 means the
     * next one is passed through and re-arms the toggle.
     */
    private int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.create_sa, container, false);
        Bundle arguments = getArguments();
        // Without arguments, access keeps its default of 0.
        if (arguments != null) {
            this.access = arguments.getInt("access", 0);
        }
        // Order matters: findViews binds the views that initials configures, and initials loads
        // the reasons and products that setReasons and selectProduct read, plus the key and
        // location that getTransactionId and downloadSupplier send. context, used throughout, is
        // set in onAttach, which runs before onCreateView.
        findViews();
        initials();
        setTypes();
        setReasons();
        selectSupplier();
        selectCategory();
        selectProduct();
        showSAForm();
        errorManagement();
        manageEditSA();
        getTransactionId();
        barcodeReader();
        downloadSupplier();
        return this.rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Loads session values and the first data sets, then sets up the two numeric inputs. The
     * product list starts with an empty exclusion string because no items are listed yet, and
     * saReasonList holds every reason until a type narrows it.
     */
    private void initials() {
        this.stockAdjustment = new StockAdjustment();
        this.profileData = ProfileData.getInstance();
        this.decimalPlace = this.profileData.getDecimalPlaces();
        this.productArrayList = this.dataBase.getAllProductsForStock("");
        this.key_id = Login.getInstance().getAppKey();
        this.locationId = Login.getInstance().getLocationId();
        this.userName = ProfileData.getInstance().getUser().getUserName();
        this.saReasonList = this.dataBase.getAllSAReasonList();
        // Quantity gets a filter with a fixed argument of 3, independent of the decimalPlace used
        // for cost.
        this.quantity.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        // Cost starts at zero, formatted by the same helper that cancelEdit and addToList use to
        // reset it.
        this.cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, 0.0d));
        this.cost.addTextChangedListener(new CurrencyWatcherNew(this.cost, this.decimalPlace, "Value") {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChange(Editable s) {
            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                // This only clears the error once text is present; the blank-field error itself is
                // set when the field loses focus in errorManagement.
                if (!CreateSA.this.cost.getText().toString().equals("")) {
                    CreateSA.this.cost_wrapper.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Handles scanner input: a scanner types the code into the barcode field and ends it with TAB
     * or ENTER. The listener then looks the code up and selects the matching product as if it had
     * been picked in the spinner.
     */
    private void barcodeReader() {
        // TYPE_NULL keeps the soft keyboard from opening, so this field only takes hardware or
        // scanner keystrokes.
        this.barcode.setInputType(InputType.TYPE_NULL);
        this.barcode.requestFocus();
        this.barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                System.out.println("___keyCode___ " + keyCode + " - " + event.getAction());
                // The barcode field consumes key events, so Back has to be routed to back() here or
                // it would never leave the screen while this field has focus.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    CreateSA.this.back();
                    return true;
                } else if (CreateSA.this.count != 1) {
                    CreateSA.this.count = 1;
                    CreateSA.this.barcode.requestFocus();
                    return false;
                } else {
                    CreateSA.this.count = 0;
                    // A scan counts as finished only on ACTION_DOWN of TAB or ENTER. Any other
                    // event goes back to the field unhandled, and count is left at 0.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_TAB || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Strips newline and tab characters the scanner may have written into the
                        // field, so a scan ending in a newline is looked up without it.
                        String barcodeText = CreateSA.this.barcode.getText().toString().replaceAll("[\\n\\t]", "");
                        // The filtered lookup gets the quoted codes already in the list, from
                        // buildSelectedPCode; the plain barcode lookup below decides whether the
                        // code is known at all.
                        GetProductAdapter scanItem = CreateSA.this.dataBase.getAllProductsForStockBarcode(CreateSA.this.buildSelectedPCode(), barcodeText);
                        String productByBarCode = CreateSA.this.dataBase.getProductByBarCode(barcodeText).pCode;
                        // Three outcomes: an unknown barcode shows an alert and returns false; a
                        // product already in the list shows a toast; otherwise the scanned product
                        // is selected, or an invalid-barcode toast is shown when the filtered
                        // lookup found nothing.
                        if (productByBarCode == null || productByBarCode.isEmpty()) {
                            // The field is emptied before the alert so the next scan starts from a
                            // blank field.
                            CreateSA.this.barcode.setText("");
                            new AlertDialog.Builder(CreateSA.this.context).setTitle(R.string.barcode_validator_product_not_found).setMessage(CreateSA.this.context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " " + barcodeText + " " + CreateSA.this.context.getString(R.string.barcode_validator_barcode_not_found_part_two)).setNegativeButton(R.string.barcode_validator_ok, null).show();
                            return false;
                        } else if (CreateSA.this.alreadySelectedPCode(productByBarCode == null ? "" : productByBarCode)) {
                            CommonMethod.showToast(CreateSA.this.context, CreateSA.this.getString(R.string.create_sa_this_product_has_already_been_added_to_the_list));
                            CreateSA.this.count = 0;
                            CreateSA.this.barcode.setText("");
                        } else {
                            if (scanItem == null || scanItem.pCode == null) {
                                CommonMethod.showToast(CreateSA.this.context, CreateSA.this.getString(R.string.create_sa_invalid_barcode));
                            } else {
                                // Moves the spinner to the product's row by code, then runs the
                                // same selection path as a manual pick, which loads cost and
                                // in-hand quantity.
                                CreateSA.this.spinnerProduct.setSelection(CreateSA.this.getSpinnerIndex(scanItem.getpCode()));
                                CreateSA.this.selectedProduct = scanItem;
                                CreateSA.this.onSpinnerItemSelected(CreateSA.this.selectedProduct);
                            }
                            CreateSA.this.count = 0;
                            CreateSA.this.barcode.setText("");
                        }
                    } else {
                        CreateSA.this.barcode.requestFocus();
                        return false;
                    }
                    // After 10 ms focus returns to the barcode field, so the next scan lands there
                    // once this event is done.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CreateSA.this.barcode != null) {
                                CreateSA.this.barcode.requestFocus();
                            }
                        }
                    }, 10L);
                    return true;
                }
            }
        });
    }

    /**
     * Switches to the entry form: hides the list and its save and delete buttons, clears any row
     * selection and field errors, and focuses the barcode field for scanning.
     */
    private void showSAForm() {
        this.add_sa_form.setVisibility(View.VISIBLE);
        this.save_list_wrapper.setVisibility(View.GONE);
        this.title.setText(this.context.getString(R.string.create_sa_create_stock_ajustment));
        this.txt_delete.setVisibility(View.GONE);
        this.save.setVisibility(View.GONE);
        // Clear-all is offered only when there are items to clear.
        if (this.stockAdjustmentItemList.size() <= 0) {
            this.clear_all.setVisibility(View.GONE);
        } else {
            this.clear_all.setVisibility(View.VISIBLE);
        }
        System.out.println("___grn_itemListSize___ " + this.stockAdjustmentItemList.size());
        // The adapter exists only after the list has been shown once, hence the null check.
        if (this.saItemListAdapter != null) {
            this.saItemListAdapter.uncheckAll();
        }
        this.barcode.requestFocus();
        this.cost_wrapper.setErrorEnabled(false);
        this.quantity_wrapper.setErrorEnabled(false);
    }

    /**
     * Switches to the list view, or refuses with a toast when nothing has been added. It rebuilds
     * the adapter from the current items each time, fills the header summary from the shared
     * stockAdjustment and recomputes the total quantity.
     */
    private void showSaveList() {
        if (this.stockAdjustmentItemList.size() == 0) {
            Toast.makeText(this.context, this.context.getString(R.string.create_sa_you_have_not_added_any_product), Toast.LENGTH_SHORT).show();
            return;
        }
        this.add_sa_form.setVisibility(View.GONE);
        this.save_list_wrapper.setVisibility(View.VISIBLE);
        this.title.setText(this.context.getString(R.string.create_sa_stock_adjustment_item_list));
        this.clear_all.setVisibility(View.GONE);
        this.save.setVisibility(View.VISIBLE);
        setStockAjustmentList();
        setTextData();
        // The total is recomputed here from every item instead of reusing the value stored when
        // the last item was added.
        this.stockAdjustment.totalQty = getTotalAdjustQty();
        this.txt_adjust_qty.setText(Utility.getDecimalPlaceQty(this.stockAdjustment.totalQty));
    }

    /**
     * Creates a new adapter over stockAdjustmentItemList with three callbacks: a tap on a row
     * offers to edit it, a long press starts selection mode, and changes to the selection update
     * the delete button.
     */
    private void setStockAjustmentList() {
        this.saItemListAdapter = new SAItemListAdapter(this.stockAdjustmentItemList) {
            @Override
            public void clickItem(final int pos, final View view) {
                // The row stays disabled until the dialog is dismissed, so repeated taps cannot
                // open several dialogs for one row.
                view.setEnabled(false);
                new AlertDialog.Builder(CreateSA.this.context).setTitle(CreateSA.this.getResources().getString(R.string.create_sa_title_edit_sa_item_new)).setMessage(CreateSA.this.context.getResources().getString(R.string.create_sa_body_edit_sa_item_new)).setPositiveButton(CreateSA.this.context.getResources().getString(R.string.create_sa_edit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StockAdjustmentItem stockAdjustmentItem = CreateSA.this.stockAdjustmentItemList.get(pos);
                        // editItem and alreadySelectProductCode are set before the product list is
                        // rebuilt, so buildSelectedPCode keeps this item's product among the
                        // choices and the spinner can show it.
                        CreateSA.this.editItem = true;
                        CreateSA.this.alreadySelectProductCode = stockAdjustmentItem.productCode;
                        CreateSA.this.productArrayList = CreateSA.this.dataBase.getAllProductsForStock(CreateSA.this.buildSelectedPCode());
                        CreateSA.this.selectProduct();
                        // Product and category are locked while editing, so an edit changes only
                        // the quantity and cost of the same product.
                        CreateSA.this.spinnerProduct.setEnabled(false);
                        CreateSA.this.category.setEnabled(false);
                        CreateSA.this.selectedProduct = CreateSA.this.dataBase.getProductByCode(stockAdjustmentItem.productCode);
                        // The fields are filled before onSpinnerItemSelected runs; because
                        // editItem is already true, it does not overwrite this cost with the
                        // product's average cost.
                        CreateSA.this.quantity.setText(Utility.getDecimalPlaceQty(stockAdjustmentItem.adjustQty));
                        CreateSA.this.cost.setText(Utility.getDecimalPlaceString(CreateSA.this.decimalPlace, stockAdjustmentItem.newUnitCost));
                        CreateSA.this.spinnerProduct.setSelection(CreateSA.this.getSpinnerIndex(CreateSA.this.selectedProduct.getpCode()));
                        CreateSA.this.onSpinnerItemSelected(CreateSA.this.selectedProduct);
                        CreateSA.this.showSAForm();
                        // editItemPosition tells addToList which row to replace; manageEditSA then
                        // swaps the add button for the update and cancel buttons.
                        CreateSA.this.editItemPosition = pos;
                        CreateSA.this.manageEditSA();
                        // The reason name is stored before the type is selected, so when the type
                        // listener rebuilds the reason spinner through setReasons it selects this
                        // reason.
                        CreateSA.this.selectedReasonName = stockAdjustmentItem.stockAdjustment.reasonName;
                        CreateSA.this.spinner_type.setSelection(Utility.getIndex(CreateSA.this.spinner_type, stockAdjustmentItem.stockAdjustment.typeName));
                        CreateSA.this.spinnerSupplier.setSelection(Utility.getIndex(CreateSA.this.spinnerSupplier, stockAdjustmentItem.stockAdjustment.supplier.supplierName));
                    }
                }).setNegativeButton(CreateSA.this.context.getResources().getString(R.string.create_sa_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        view.setEnabled(true);
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void longClickItem(List<Long> list) {
                // A long press enters selection mode: delete replaces save, and the checked
                // saveTimes come from the adapter.
                CreateSA.this.txt_delete.setVisibility(View.VISIBLE);
                CreateSA.this.save.setVisibility(View.GONE);
                CreateSA.this.txt_delete.setText(CreateSA.this.context.getString(R.string.create_sa_delete1));
                CreateSA.this.saveTimeList = list;
            }

            @Override
            public void deleteItems(List<Long> list) {
                CreateSA.this.saveTimeList = list;
                // The label shows the checked count; for example, two checked rows give a label
                // ending in (2).
                CreateSA.this.txt_delete.setText(CreateSA.this.context.getString(R.string.create_sa_delete_) + "(" + CreateSA.this.saveTimeList.size() + ")");
                // Clearing the last checkbox ends selection mode and brings save back.
                if (CreateSA.this.saveTimeList.size() == 0) {
                    CreateSA.this.saItemListAdapter.uncheckAll();
                    CreateSA.this.txt_delete.setVisibility(View.GONE);
                    CreateSA.this.save.setVisibility(View.VISIBLE);
                }
            }
        };
        this.rv_sa_save_item.setAdapter(this.saItemListAdapter);
        this.rv_sa_save_item.setLayoutManager(new LinearLayoutManager(this.context));
    }

    /**
     * Finds the spinner row whose product code matches regardless of case, so 'ab12' matches
     * 'AB12'. Rows without a code are skipped, and when nothing matches it returns 0, the first
     * row. getCount reflects the current, possibly filtered, productsList.
     */
    private int getSpinnerIndex(String productCode) {
        for (int i = 0; i < this.spinnerProduct.getCount(); i++) {
            String code = ((GetProductAdapter) this.spinnerProduct.getItemAtPosition(i)).getpCode();
            if (code != null && code.equalsIgnoreCase(productCode)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds the supplier spinner from the database with a prompt entry first. It runs at start
     * and again after a stock download that reports files, so newly stored suppliers appear.
     */
    private void selectSupplier() {
        final List<Supplier> suppliers = this.dataBase.getAllSuppliers();
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.context.getString(R.string.create_sa_supplier));
        for (int i = 0; i < suppliers.size(); i++) {
            arrayList.add(suppliers.get(i).supplierName);
        }
        Log.d(this.TAG, "__selectSupplier__ size " + arrayList.size());
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.custom_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.spinnerSupplier.setAdapter(arrayAdapter);
        this.spinnerSupplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt entry, so list entries are offset by one: position 1
                // maps to suppliers.get(0).
                if (position > 0) {
                    CreateSA.this.supplier = suppliers.get(position - 1);
                    // The choice is also written to the shared header right away.
                    CreateSA.this.stockAdjustment.supplier = CreateSA.this.supplier;
                    Log.d(CreateSA.this.TAG, "__selectSupplier__ 2 " + CreateSA.this.supplier.supplierID);
                    CreateSA.this.customSupplierSpinner.hideError();
                    CreateSA.this.customSupplierSpinner.setHint(CreateSA.this.context.getString(R.string.create_sa_supplier));
                    return;
                }
                // Picking the prompt clears the supplier, which addToList reports as a missing
                // supplier.
                CreateSA.this.supplier = null;
                CreateSA.this.customSupplierSpinner.hideHint();
            }
        });
        // Starts on the entry named N/A, found through Utility.getIndex.
        this.spinnerSupplier.setSelection(Utility.getIndex(this.spinnerSupplier, "N/A"));
    }

    /**
     * Builds the reason spinner from saReasonList with a prompt first, so position n maps to
     * saReasonList.get(n - 1). It runs at start with every reason, and again each time a type is
     * picked with only that type's reasons.
     */
    private void setReasons() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.create_sa_select_sa_reason));
        for (SAReason reason : this.saReasonList) {
            arrayList.add(reason.name);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.custom_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.spinner_reason.setAdapter(arrayAdapter);
        this.spinner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    CreateSA.this.selectedReason = CreateSA.this.saReasonList.get(position - 1);
                    CreateSA.this.customSpinnerReason.hideError();
                    CreateSA.this.customSpinnerReason.setHint(CreateSA.this.getString(R.string.create_sa_select_sa_reason));
                    return;
                }
                CreateSA.this.selectedReason = null;
                CreateSA.this.customSpinnerReason.hideHint();
            }
        });
        // Restores the reason named in selectedReasonName, which is set when an item is opened for
        // editing and cleared by cancelEdit.
        this.spinner_reason.setSelection(Utility.getIndex(this.spinner_reason, this.selectedReasonName));
    }

    /**
     * Builds the type spinner. Picking a type narrows the reasons to that type and enables the
     * reason spinner; picking the prompt clears the type and disables reasons, so a reason can be
     * chosen only after a type.
     */
    private void setTypes() {
        this.saTypeList = this.dataBase.getSATypeList();
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.create_sa_select_sa_type));
        for (SAType type : this.saTypeList) {
            arrayList.add(type.name);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.custom_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.spinner_type.setAdapter(arrayAdapter);
        this.spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    CreateSA.this.selectedType = CreateSA.this.saTypeList.get(position - 1);
                    CreateSA.this.customSpinnerType.hideError();
                    // saReasonList is replaced before setReasons runs, because the rebuilt spinner
                    // and its position-to-reason mapping both read that field.
                    CreateSA.this.saReasonList = CreateSA.this.dataBase.getSAReasonListByTypeId(CreateSA.this.selectedType.id);
                    CreateSA.this.setReasons();
                    CreateSA.this.spinner_reason.setEnabled(true);
                    CreateSA.this.customSpinnerType.setHint(CreateSA.this.getString(R.string.create_sa_select_sa_type));
                    return;
                }
                CreateSA.this.selectedType = null;
                CreateSA.this.spinner_reason.setEnabled(false);
                CreateSA.this.customSpinnerType.hideHint();
            }
        });
    }

    /**
     * The prompt is the first element of categoryArrayList itself, so positions index that list
     * directly, with no offset. Each pick reloads the product choices, by category or not, still
     * excluding listed products, then rebuilds the sub-category and product spinners.
     */
    private void selectCategory() {
        this.categoryArrayList.add(this.context.getString(R.string.create_sa_filter_by_category));
        this.categoryArrayList.addAll(this.dataBase.getAllCategoryList(true));
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.custom_spinner_item, this.categoryArrayList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.category.setAdapter(arrayAdapter);
        this.category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    CreateSA.this.selectedCategory = CreateSA.this.categoryArrayList.get(position);
                    CreateSA.this.productArrayList = CreateSA.this.dataBase.getProductsByCategoryForStock(CreateSA.this.selectedCategory, CreateSA.this.buildSelectedPCode());
                    CreateSA.this.customCategorySpinner.setHint(CreateSA.this.context.getString(R.string.create_sa_filter_by_category));
                } else {
                    CreateSA.this.selectedCategory = "";
                    CreateSA.this.customCategorySpinner.hideHint();
                    CreateSA.this.productArrayList = CreateSA.this.dataBase.getAllProductsForStock(CreateSA.this.buildSelectedPCode());
                }
                Log.d(CreateSA.this.TAG, "__selectedCategory__ " + CreateSA.this.selectedCategory);
                CreateSA.this.selectSubCategory();
                Log.d(CreateSA.this.TAG, "__selectedCategory__ 2 ");
                CreateSA.this.selectProduct();
            }
        });
    }

    /**
     * Rebuilds the sub-category spinner for selectedCategory, reusing subCategoryArrayList after
     * clearing it; when the category prompt is chosen, an empty selectedCategory is passed as is.
     */
    private void selectSubCategory() {
        Log.d(this.TAG, "__selectSubCategory__ 1 " + this.selectedCategory);
        this.subCategoryArrayList.clear();
        this.subCategoryArrayList.add(this.context.getString(R.string.create_sa_pro_sub_category));
        this.subCategoryArrayList.addAll(this.dataBase.getSubCategoryList(this.selectedCategory));
        Log.d(this.TAG, "__selectSubCategory__ size " + this.subCategoryArrayList.size());
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.custom_spinner_item, this.subCategoryArrayList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.sub_category.setAdapter(arrayAdapter);
        this.sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, stored as an empty selectedSubCategory.
                if (position > 0) {
                    CreateSA.this.selectedSubCategory = CreateSA.this.subCategoryArrayList.get(position);
                } else {
                    CreateSA.this.selectedSubCategory = "";
                }
                Log.d(CreateSA.this.TAG, "__selectSubCategory__ 2 " + CreateSA.this.selectedSubCategory);
            }
        });
    }

    /**
     * Rebuilds the searchable product spinner from productArrayList. It must run after every
     * change to productArrayList, because the adapter holds the copy in productsList, not
     * productArrayList itself.
     */
    private void selectProduct() {
        Log.d(this.TAG, "__selectSubCategory__ 1 " + this.selectedCategory);
        this.productsList = new ArrayList<>();
        this.productsList.addAll(this.productArrayList);
        Log.d(this.TAG, "__selectSubCategory__ size " + this.productsList.size());
        final ArrayAdapter<GetProductAdapter> spinnerArrayAdapter = new ArrayAdapter<GetProductAdapter>(this.context, R.layout.custom_spinner_dropdown_item, this.productsList) {
            // Refers to the same productsList object the adapter was built on, so getView draws
            // whatever the filter last put in it.
            final ArrayList<GetProductAdapter> productNameArrayListTemp;

            {
                this.productNameArrayListTemp = CreateSA.this.productsList;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GetProductAdapter getProductAdapter = this.productNameArrayListTemp.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(CreateSA.this.context).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
                // Rows read as name, ' - ', code, for example 'Bolt - B12'; a product without a
                // code shows only its name.
                textView.setText(getProductAdapter.getpName() + (getProductAdapter.getpCode() == null ? "" : " - " + getProductAdapter.getpCode()));
                return convertView;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        this.spinnerProduct.setHint(this.context.getString(R.string.create_grn_select_product_hint));
        this.spinnerProduct.setAdapter(spinnerArrayAdapter);
        this.spinnerProduct.setListener(new SearchableSpinner.Listener<GetProductAdapter>() {
            @Override
            public String getItemName(GetProductAdapter item) {
                // Only the name is shown for the chosen item.
                return item.pName;
            }
        });
        this.spinnerProduct.setFilter(new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults result) {
                // An empty search restores every choice from productArrayList; otherwise
                // productsList is replaced with the matches.
                if (constraint == null || constraint.length() <= 0) {
                    CreateSA.this.productsList.clear();
                    CreateSA.this.productsList.addAll(CreateSA.this.productArrayList);
                    spinnerArrayAdapter.notifyDataSetChanged();
                    return;
                }
                CreateSA.this.productsList.clear();
                CreateSA.this.productsList.addAll((ArrayList) result.values);
                spinnerArrayAdapter.notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                ArrayList matches = new ArrayList();
                for (int i = 0; i < CreateSA.this.productArrayList.size(); i++) {
                    GetProductAdapter getProductAdapter = CreateSA.this.productArrayList.get(i);
                    String pCode = getProductAdapter.getpCode() == null ? "" : getProductAdapter.getpCode();
                    String pBarcode = getProductAdapter.getpBarcode() == null ? "" : getProductAdapter.getpBarcode();
                    String pName = getProductAdapter.getpName() == null ? "" : getProductAdapter.getpName();
                    if (pCode.toUpperCase().contains(constraint.toString().toUpperCase()) || pBarcode.toUpperCase().contains(constraint.toString().toUpperCase()) || pName.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        matches.add(getProductAdapter);
                    }
                }
                filterResults.count = matches.size();
                filterResults.values = matches;
                return filterResults;
            }
        });
        this.spinnerProduct.setOnItemSelectedListener(new SearchableSpinner.ItemSelectListener<Object>() {
            @Override
            public void onItemSelected(Object item, int position) {
                CreateSA.this.onSpinnerItemSelected(item);
            }
        });
    }

    /**
     * Shared by manual picks, barcode scans and edits. It stores the product, loads and shows its
     * average cost and in-hand quantity, and fills the cost field. addToList later copies
     * averageUnitCost and currentInHandQty onto the new item.
     */
    private void onSpinnerItemSelected(Object item) {
        this.selectedProduct = (GetProductAdapter) item;
        this.customSpinnerProduct.hideError();
        Log.d(this.TAG, "__selectProduct__ " + this.selectedProduct.getpCode() + " - " + this.selectedProduct.getpName());
        this.averageUnitCost = this.dataBase.getStockAVGUnitCostByCode(this.selectedProduct.getpCode());
        this.txt_avg_cost.setVisibility(View.VISIBLE);
        this.txt_avg_cost.setText(getString(R.string.create_sa_current_average_cost) + ": " + Utility.getDecimalPlaceString(this.decimalPlace, this.averageUnitCost));
        this.txt_in_hand_qty.setVisibility(View.VISIBLE);
        // The stored in-hand value is divided by 1000, so a stored 2500 becomes 2.5; the reduce
        // check in addToList compares the entered quantity against this divided value.
        this.currentInHandQty = this.dataBase.getStockInHandByCode(this.selectedProduct.getpCode()) / 1000.0d;
        this.txt_in_hand_qty.setText(getString(R.string.create_sa_current_in_hand_qty) + ": " + Utility.getDecimalPlaceQty(this.currentInHandQty));
        this.customSpinnerProduct.setHint(this.context.getString(R.string.create_sa_select_product_hint));
        // While editing, cost keeps the value loaded from the item instead of the product's
        // average cost.
        if (!this.editItem) {
            this.cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, this.selectedProduct.averageUnitCost));
        }
    }

    /**
     * Back steps through the states in order: from the list it returns to the form; while editing
     * it cancels the edit and returns to the list; with unsaved items it asks before leaving;
     * otherwise it leaves at once.
     */
    public void back() {
        if (this.save_list_wrapper.getVisibility() == View.VISIBLE) {
            showSAForm();
        } else if (this.editItem) {
            cancelEdit();
            showSaveList();
        } else if (!this.stockAdjustmentItemList.isEmpty()) {
            this.back.setEnabled(true);
            new AlertDialog.Builder(this.context).setCancelable(false).setTitle(R.string.create_sa_in_unsaved_changes_title).setMessage(R.string.create_sa_in_unsaved_changes_body_new).setPositiveButton(this.context.getResources().getString(R.string.create_sa_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateSA.this.viewAllSA();
                    CreateSA.this.back.setEnabled(true);
                }
            }).setNegativeButton(R.string.create_sa_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateSA.this.back.setEnabled(true);
                }
            }).show();
        } else {
            viewAllSA();
        }
    }

    /**
     * Removes this fragment through the navigator, dropping any unsaved items.
     */
    private void viewAllSA() {
        getNavigator().removeThisFragment();
    }

    /**
     * Runs a stock download behind a progress dialog. When a round succeeds and downloads at least
     * one file, another round starts, so rounds repeat until one downloads nothing or fails;
     * whenever the reported total is above zero, the supplier spinner is rebuilt from the
     * database.
     */
    private void downloadSupplier() {
        this.progressDialog = new DraneTiaProgressDialog(this.context, "");
        new StockDownload(this.key_id, this.dataBase, new DownloadListener() {
            @Override
            public void onDownloadStarted() {
                if (CreateSA.this.progressDialog != null) {
                    CreateSA.this.progressDialog.show();
                }
            }

            @Override
            public void onDownloadFinished(boolean isSuccessful, int downloadedFileCount, int totalFiles) {
                if (CreateSA.this.progressDialog != null) {
                    CreateSA.this.progressDialog.dismiss();
                }
                if (isSuccessful && downloadedFileCount > 0) {
                    // Each new round creates a fresh progress dialog in place of the one just
                    // dismissed.
                    CreateSA.this.downloadSupplier();
                }
                if (totalFiles > 0) {
                    CreateSA.this.selectSupplier();
                }
            }

            @Override
            public void onDownloadError(String errorMessage) {
                if (CreateSA.this.progressDialog != null) {
                    CreateSA.this.progressDialog.dismiss();
                }
                // Errors only show a toast; the supplier spinner keeps what the database already
                // held.
                Toast.makeText(CreateSA.this.context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    /**
     * Portrait stacks the header blocks vertically with a bottom margin. Landscape lays them out in a row with weight 1 each, so they share the width
     * equally.
     */
    private void manageLayoutSizes() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(this.TAG, "_manageLayoutSizes_ port");
            this.header_wrapper.setOrientation(LinearLayout.VERTICAL);
            this.header_wrapper_1.setOrientation(LinearLayout.VERTICAL);
            this.header_wrapper_2.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.between_two_views));
            this.type_wrapper.setLayoutParams(layoutParams);
            this.date_wrapper.setLayoutParams(layoutParams);
            this.reason_wrapper.setLayoutParams(layoutParams);
            this.supplier_wrapper.setLayoutParams(layoutParams);
            this.type_wrapper.setGravity(GravityCompat.START);
            this.date_wrapper.setGravity(GravityCompat.START);
            this.reason_wrapper.setGravity(GravityCompat.START);
            this.supplier_wrapper.setGravity(GravityCompat.START);
            return;
        }
        Log.d(this.TAG, "_manageLayoutSizes_ land");
        this.header_wrapper.setOrientation(LinearLayout.HORIZONTAL);
        this.header_wrapper_1.setOrientation(LinearLayout.HORIZONTAL);
        this.header_wrapper_2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        this.type_wrapper.setLayoutParams(layoutParams2);
        this.date_wrapper.setLayoutParams(layoutParams2);
        this.reason_wrapper.setLayoutParams(layoutParams2);
        this.supplier_wrapper.setLayoutParams(layoutParams2);
        this.type_wrapper.setGravity(GravityCompat.START);
        this.reason_wrapper.setGravity(GravityCompat.START);
        this.supplier_wrapper.setGravity(GravityCompat.START);
        this.date_wrapper.setGravity(GravityCompat.START);
    }

    /**
     * Adds blank-field checks to quantity and cost: leaving a field empty shows an error, and
     * typing into it clears the error. Both fields also get the Back key handler.
     */
    private void errorManagement() {
        this.quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("__email_focus__ " + hasFocus);
                if (!hasFocus && CreateSA.this.quantity.getText().toString().equals("")) {
                    CreateSA.this.quantity_wrapper.setError(CreateSA.this.getString(R.string.create_sa_this_field_cannot_blank));
                }
            }
        });
        this.quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the error is cleared here; the blank check runs on focus loss.
                if (!CreateSA.this.quantity.getText().toString().equals("")) {
                    CreateSA.this.quantity_wrapper.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // These fields consume key events, so Back on key-down is routed to back() here.
        // Any other event is passed on.
        this.quantity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                CreateSA.this.back();
                return true;
            }
        });
        this.cost.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                CreateSA.this.back();
                return true;
            }
        });
        this.cost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("__pw_focus__ " + hasFocus);
                if (!hasFocus && CreateSA.this.cost.getText().toString().equals("")) {
                    CreateSA.this.cost_wrapper.setError(CreateSA.this.context.getResources().getString(R.string.create_sa_this_field_cannot_blank));
                }
            }
        });
    }

    /**
     * Leaves edit mode and resets the form for a new entry. alreadySelectProductCode is cleared
     * before the product list is rebuilt, so the edited item's product is excluded again. Type and
     * reason stay locked, because an edit can only start from an existing item.
     */
    private void cancelEdit() {
        this.editItem = false;
        this.alreadySelectProductCode = "";
        manageEditSA();
        this.spinnerProduct.setEnabled(true);
        this.category.setEnabled(true);
        this.spinner_reason.setEnabled(false);
        this.spinner_type.setEnabled(false);
        setSAItemCount();
        // If the category is already on the prompt, this selection fires no listener; the reload
        // below rebuilds the product choices either way.
        this.category.setSelection(0);
        this.sub_category.setSelection(0);
        this.spinnerProduct.setDefaultSelection();
        this.quantity.setText("");
        this.cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, 0.0d));
        this.productArrayList = this.dataBase.getAllProductsForStock(buildSelectedPCode());
        selectProduct();
        this.barcode.requestFocus();
        this.quantity_wrapper.setErrorEnabled(false);
        this.cost_wrapper.setErrorEnabled(false);
        // Cleared last, so the next setReasons call does not reselect the edited item's reason.
        this.selectedReasonName = null;
    }

    /**
     * Fills the list header from the shared stockAdjustment; the stored date is yyyy-MM-dd and is
     * shown in the profile's date format.
     */
    private void setTextData() {
        this.txt_type.setText(" : " + this.stockAdjustment.typeName);
        this.txt_date.setText(" : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), this.stockAdjustment.date));
        this.txt_reason.setText(" : " + this.stockAdjustment.reasonName);
    }

    /**
     * Clear-all shows only when items exist and the form is visible. The view-list label carries
     * the item count, so three items give a label ending in ' (3)'.
     */
    private void setSAItemCount() {
        if (this.stockAdjustmentItemList.size() <= 0 || this.add_sa_form.getVisibility() != View.VISIBLE) {
            this.clear_all.setVisibility(View.GONE);
        } else {
            this.clear_all.setVisibility(View.VISIBLE);
        }
        this.btn_view_list.setText(this.context.getString(R.string.create_sa_view_list) + " (" + this.stockAdjustmentItemList.size() + ")");
    }

    /**
     * Switches the title and buttons between edit and create mode; callers set editItem first.
     */
    private void manageEditSA() {
        if (this.editItem) {
            this.title.setText(this.context.getString(R.string.create_sa_edit_stock_ajustment));
            this.update_button_wrapper.setVisibility(View.VISIBLE);
            this.add_button_wrapper.setVisibility(View.GONE);
            return;
        }
        this.title.setText(this.context.getString(R.string.create_sa_create_stock_ajustment));
        this.update_button_wrapper.setVisibility(View.GONE);
        this.add_button_wrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a comma-separated list of the listed product codes, each quoted by sqlEscapeString,
     * and passes it to the database product lookups. The code being edited is skipped. Example:
     * items A1 and B'2 give 'A1','B''2', and while A1 is edited only 'B''2'. With no items the
     * result is empty.
     */
    private String buildSelectedPCode() {
        String selectedCodes = "";
        for (StockAdjustmentItem stockAdjustmentItem : this.stockAdjustmentItemList) {
            if (!this.alreadySelectProductCode.equals(stockAdjustmentItem.productCode)) {
                if (selectedCodes.length() > 0) {
                    selectedCodes = selectedCodes + "," + DatabaseUtils.sqlEscapeString(stockAdjustmentItem.productCode);
                } else {
                    selectedCodes = DatabaseUtils.sqlEscapeString(stockAdjustmentItem.productCode);
                }
            }
        }
        return selectedCodes;
    }

    /**
     * Exact, case-sensitive match against the listed codes; unlike getSpinnerIndex, 'ab12' does
     * not match 'AB12'.
     */
    private boolean alreadySelectedPCode(String pCode) {
        for (StockAdjustmentItem stockAdjustmentItem : this.stockAdjustmentItemList) {
            if (pCode.equals(stockAdjustmentItem.productCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a stock-adjustment transaction id for this key and location. The result comes back
     * through the overridden callback and is kept in transactionId; the save handler calls this
     * again when the id is still empty.
     */
    private void getTransactionId() {
        new GenerateStockTransferId(this.context, this.key_id, this.locationId, "STOCK_ADJUSTMENT", true) {
            @Override
            public void getTransactionId(String transactionId) {
                CreateSA.this.transactionId = transactionId;
            }
        };
    }

    /**
     * Clears everything by replacing this fragment with a fresh instance that gets the same access
     * value.
     */
    private void refreshFragment() {
        getNavigator().removeThisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BundleHelper.SABundle.ACCESS, this.access);
        getNavigator().toCreateSA(1, bundle);
    }

    /**
     * Validates the form, then adds or replaces one item. Each missing value gets its error before
     * returning, so all problems show at once. On success the header spinners are locked, the new
     * product leaves the choices, and the form resets for the next entry.
     */
    private void addToList() {
        boolean quantityInvalid;
        if (this.selectedProduct == null) {
            this.customSpinnerProduct.setError(this.context.getString(R.string.create_sa_product_not_selected));
        }
        if (this.cost.getText().toString().isEmpty()) {
            this.cost_wrapper.setError(this.context.getString(R.string.create_sa_cost_filed_empty));
        }
        if (this.quantity.getText().toString().isEmpty() || Utility.convertToDouble(this.quantity.getText().toString()) == 0.0d) {
            quantityInvalid = true;
        } else {
            quantityInvalid = false;
        }
        if (quantityInvalid) {
            this.quantity_wrapper.setError(this.context.getString(R.string.create_sa_quantity_filed_empty));
        }
        if (this.selectedType == null) {
            this.customSpinnerType.setError(getString(R.string.create_sa_please_select_type));
        }
        if (this.selectedReason == null) {
            this.customSpinnerReason.setError(getString(R.string.create_sa_please_select_reason));
        }
        if (this.supplier == null) {
            this.customSupplierSpinner.setError(this.context.getString(R.string.create_sa_please_select_supplier));
        }
        // A missing type stops here, because the reduce check below reads selectedType.id.
        if (this.selectedType == null) {
            return;
        }
        // For a reduce type, the quantity may not exceed the stock in hand. Example: with 5 in
        // hand, entering 7 sets the error, while 5 is allowed and leaves 0.
        boolean reduceQtyExceeded = this.selectedType.id.equals(Utility.stockReduce) && this.currentInHandQty < Utility.getNumuricString(this.quantity.getText().toString());
        if (reduceQtyExceeded) {
            this.quantity_wrapper.setError(getString(R.string.create_sa_reduce_qty_error));
        }
        // The checks are repeated here because the ones above only set errors and did not return.
        if (this.selectedProduct == null || this.cost.getText().toString().isEmpty() || quantityInvalid || this.selectedType == null || this.selectedReason == null || this.supplier == null || reduceQtyExceeded) {
            return;
        }
        System.out.println("___totalQty___ a " + this.stockAdjustment.totalQty);
        StockAdjustmentItem stockAdjustmentItem = new StockAdjustmentItem();
        // saveTime is the key the delete flow uses to find this item.
        stockAdjustmentItem.saveTime = System.currentTimeMillis();
        stockAdjustmentItem.newUnitCost = Utility.convertLocaleDouble(this.cost.getText().toString(), this.decimalPlace);
        stockAdjustmentItem.adjustQty = Utility.getNumuricString(this.quantity.getText().toString());
        stockAdjustmentItem.currentInHandQty = this.currentInHandQty;
        // New in-hand quantity per type, for example with 10 in hand and 3 entered: reduce gives
        // 7, override gives 3 and add gives 13. Any other type id leaves newInHandQty unset here.
        if (this.selectedType.id.equals(Utility.stockReduce)) {
            stockAdjustmentItem.newInHandQty = stockAdjustmentItem.currentInHandQty - stockAdjustmentItem.adjustQty;
        } else if (this.selectedType.id.equals(Utility.stockOverride)) {
            stockAdjustmentItem.newInHandQty = stockAdjustmentItem.adjustQty;
        } else if (this.selectedType.id.equals(Utility.stockAdd)) {
            stockAdjustmentItem.newInHandQty = stockAdjustmentItem.currentInHandQty + stockAdjustmentItem.adjustQty;
        }
        stockAdjustmentItem.productName = this.selectedProduct.getpName();
        stockAdjustmentItem.productCode = this.selectedProduct.getpCode();
        stockAdjustmentItem.averageUnitCost = Utility.round(this.averageUnitCost, this.decimalPlace);
        Log.d(this.TAG, "_addToList_ quantity=" + this.quantity.getText().toString() + " - cost=" + this.cost.getText().toString() + " adjustQty=" + stockAdjustmentItem.adjustQty + " newUnitCost=" + stockAdjustmentItem.newUnitCost + " newInHandQty=" + stockAdjustmentItem.newInHandQty);
        // Header values go onto the one shared stockAdjustment and the item points at it, so every
        // item carries the latest type, reason, supplier and date.
        this.stockAdjustment.reasonId = this.selectedReason.reasonId;
        this.stockAdjustment.reasonName = this.selectedReason.name;
        this.stockAdjustment.typeId = this.selectedType.id;
        this.stockAdjustment.typeName = this.selectedType.name;
        this.stockAdjustment.date = this.simpleDateFormat.format(new Date());
        this.stockAdjustment.totalQty = getTotalAdjustQty();
        this.stockAdjustment.supplier = this.supplier;
        stockAdjustmentItem.stockAdjustment = this.stockAdjustment;
        // In edit mode the entry at editItemPosition is replaced; otherwise the item is appended
        // and an animation runs toward the view-list button.
        if (this.editItem) {
            this.stockAdjustmentItemList.set(this.editItemPosition, stockAdjustmentItem);
        } else {
            this.stockAdjustmentItemList.add(stockAdjustmentItem);
            Utility.applyAnimation((Activity) this.context, this.animated_wrapper, this.btn_view_list, 500L, this.moving_image);
        }
        this.txt_supplier_name.setText(" : " + this.stockAdjustment.supplier.supplierName);
        this.editItem = false;
        this.alreadySelectProductCode = "";
        this.spinnerProduct.setEnabled(true);
        this.category.setEnabled(true);
        manageEditSA();
        // The product list is rebuilt after editItem and alreadySelectProductCode are cleared, so
        // it excludes every listed product, including the one just added.
        this.productArrayList = this.dataBase.getAllProductsForStock(buildSelectedPCode());
        this.selectedProduct = null;
        selectProduct();
        // Type, reason and supplier are locked after an item is added so all items share one
        // header; deleting every item unlocks type and supplier again.
        this.spinner_reason.setEnabled(false);
        this.spinner_type.setEnabled(false);
        this.spinnerSupplier.setEnabled(false);
        this.category.setSelection(0);
        this.sub_category.setSelection(0);
        this.spinnerProduct.setDefaultSelection();
        this.quantity.setText("");
        this.txt_in_hand_qty.setVisibility(View.GONE);
        this.txt_avg_cost.setVisibility(View.GONE);
        this.cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, 0.0d));
        setSAItemCount();
        Utility.hideKeyboad((Activity) this.context);
        this.barcode.requestFocus();
        this.cost_wrapper.setErrorEnabled(false);
        this.quantity_wrapper.setErrorEnabled(false);
    }

    /**
     * Sums adjustQty over all items whatever their type: 2 and 3.5 give 5.5, and an empty list
     * gives 0.
     */
    private double getTotalAdjustQty() {
        double total = 0.0d;
        for (StockAdjustmentItem stockAdjustmentItem : this.stockAdjustmentItemList) {
            total += stockAdjustmentItem.adjustQty;
        }
        return total;
    }

    /**
     * After a successful upload, downloads today's adjustments with access 1 so the saved one can
     * be read from the database by its id.
     */
    private void downloadSA(String saID) {
        this.progressDialog = new DraneTiaProgressDialog(this.context, "");
        new SubDownloadSA(saID, this.context, this.key_id, this.locationId, 1, this.simpleDateFormat.format(new Date()), this.simpleDateFormat.format(new Date())).startApi();
    }

    /**
     * Carries the id of the uploaded adjustment into the download callback.
     */
    class SubDownloadSA extends DownloadShopStockAdjustment {
        String saId;

        public SubDownloadSA(String saID, Context context, String key, String locationID, int access, String fromDate, String toDate) {
            super(context, key, locationID, access, fromDate, toDate);
            this.saId = saID;
        }

        @Override
        public void finishDownload() {
            if (CreateSA.this.progressDialog != null) {
                CreateSA.this.progressDialog.dismiss();
            }
            // When the saved adjustment is found locally, the same bundle is sent to the lifecycle
            // observer and the view screen opens; otherwise the screen just closes.
            StockAdjustment sABySaId = CreateSA.this.dataBase.getSABySaId(this.saId);
            if (sABySaId != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BundleHelper.SABundle.SA, sABySaId);
                bundle.putInt(BundleHelper.SABundle.ACCESS, CreateSA.this.access);
                CreateSA.this.getFragmentLifeCycleObserver().sendData(CreateSA.this.getTag(), bundle);
                CreateSA.this.getNavigator().toViewStockAdjustment(1, bundle);
                return;
            }
            CreateSA.this.viewAllSA();
        }
    }

    /**
     * Handles clicks by comparing the view with each bound button. Add and update both call
     * addToList, which uses editItem to choose between appending and replacing.
     */
    @Override
    public void onClick(View v) {
        if (v == this.btn_view_list) {
            showSaveList();
        } else if (v == this.btn_add_to_list) {
            addToList();
        } else if (v == this.btn_update_to_list) {
            addToList();
        } else if (v == this.back) {
            back();
        } else if (v == this.save) {
            this.save.setEnabled(false);
            new AlertDialog.Builder(this.context).setCancelable(false).setTitle(R.string.create_sa_title_submit_sa_dialog_new).setMessage(R.string.create_sa_body_sa_submit_dialog_new).setPositiveButton(R.string.create_sa_submit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Save is disabled while this dialog is open and again once the upload
                    // succeeds; the upload's progress dialog covers the screen in between.
                    CreateSA.this.save.setEnabled(true);
                    // Without a transaction id nothing is uploaded: a new request starts, and the
                    // user has to press save again once it arrives.
                    if (CreateSA.this.transactionId.equals("")) {
                        CreateSA.this.getTransactionId();
                        CommonMethod.showToast(CreateSA.this.context, R.string.create_sa_transaction_id_empty);
                        return;
                    }
                    // Uploads all items with the shared header, user name and transaction id; only
                    // the success callback is handled here.
                    new UploadShopStockAdjustment(CreateSA.this.context, CreateSA.this.locationId, CreateSA.this.stockAdjustmentItemList, CreateSA.this.stockAdjustment, CreateSA.this.key_id, CreateSA.this.userName, CreateSA.this.transactionId) {
                        @Override
                        public void success(String message, String saID) {
                            // Save stays disabled after success so the same list cannot be sent
                            // again while the saved adjustment downloads.
                            CreateSA.this.save.setEnabled(false);
                            Toast.makeText(CreateSA.this.context, message, Toast.LENGTH_LONG).show();
                            CreateSA.this.downloadSA(saID);
                        }
                    }.startAPI();
                }
            }).setNegativeButton(R.string.create_sa_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateSA.this.save.setEnabled(true);
                }
            }).show();
        } else if (v == this.btn_cancel_edit) {
            cancelEdit();
        } else if (v == this.txt_delete) {
            new AlertDialog.Builder(this.context).setCancelable(false).setTitle(R.string.create_sa_clear_form).setMessage(R.string.create_sa_clear_form_body).setPositiveButton(R.string.create_sa_clear, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Removes each item whose saveTime is checked. The inner loop runs backward so
                    // removing index j does not shift items still to be checked. Example: times
                    // t1, t2, t3 with t2 checked removes index 1 and leaves t1 and t3.
                    for (int i = 0; i < CreateSA.this.saveTimeList.size(); i++) {
                        for (int j = CreateSA.this.stockAdjustmentItemList.size() - 1; j >= 0; j--) {
                            if (CreateSA.this.stockAdjustmentItemList.get(j).saveTime == CreateSA.this.saveTimeList.get(i).longValue()) {
                                CreateSA.this.stockAdjustmentItemList.remove(j);
                            }
                        }
                    }
                    CreateSA.this.saItemListAdapter.setSAItemList(CreateSA.this.stockAdjustmentItemList);
                    CreateSA.this.saItemListAdapter.notifyDataSetChanged();
                    // With no items left the form returns, and type and supplier unlock for a new
                    // header; the reason spinner stays disabled until a type is picked again.
                    if (CreateSA.this.stockAdjustmentItemList.size() == 0) {
                        CreateSA.this.showSAForm();
                        CreateSA.this.spinner_reason.setEnabled(false);
                        CreateSA.this.spinner_type.setEnabled(true);
                        CreateSA.this.spinnerSupplier.setEnabled(true);
                    } else {
                        CreateSA.this.showSaveList();
                        CreateSA.this.stockAdjustment.totalQty = CreateSA.this.getTotalAdjustQty();
                        CreateSA.this.txt_adjust_qty.setText(Utility.getDecimalPlaceQty(CreateSA.this.stockAdjustment.totalQty));
                    }
                    CreateSA.this.saveTimeList.clear();
                    CreateSA.this.setSAItemCount();
                    CreateSA.this.txt_delete.setText("Delete(" + CreateSA.this.saveTimeList.size() + ")");
                    CreateSA.this.txt_delete.setVisibility(View.GONE);
                    CreateSA.this.saItemListAdapter.uncheckAll();
                    // Deleted products become selectable again once the product list is rebuilt.
                    CreateSA.this.productArrayList = CreateSA.this.dataBase.getAllProductsForStock(CreateSA.this.buildSelectedPCode());
                    CreateSA.this.selectProduct();
                    CreateSA.this.barcode.requestFocus();
                    CreateSA.this.save.setEnabled(true);
                }
            }).setNegativeButton(R.string.create_sa_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateSA.this.save.setEnabled(true);
                }
            }).show();
        } else if (v == this.clear_all) {
            new AlertDialog.Builder(this.context).setCancelable(false).setTitle(R.string.create_sa_clear_form).setMessage(R.string.create_sa_clear_form_body).setPositiveButton(R.string.create_sa_clear, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clear-all drops everything by reopening the screen.
                    CreateSA.this.refreshFragment();
                    CreateSA.this.save.setEnabled(true);
                }
            }).setNegativeButton(R.string.create_sa_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateSA.this.save.setEnabled(true);
                }
            }).show();
        }
    }

    /**
     * Binds the views and registers this fragment as the click listener for the buttons handled in
     * onClick. The header and product spinners come from CustomSpinner or CustomSearchSpinner
     * wrappers, which also show their hints and errors. It reads context, so it must run after
     * onAttach.
     */
    private void findViews() {
        this.back = (ImageView) this.rootView.findViewById(R.id.back_btn_iv);
        this.back.setOnClickListener(this);
        this.title = (TextView) this.rootView.findViewById(com.hbb20.R.id.title);
        this.add_sa_form = (ScrollView) this.rootView.findViewById(R.id.add_grn_form);
        this.customCategorySpinner = new CustomSpinner(this.rootView.findViewById(R.id.category), this.context, R.color.input_under_line);
        this.category = this.customCategorySpinner.getSpinner();
        this.sub_category = (Spinner) this.rootView.findViewById(R.id.sub_category);
        this.quantity_wrapper = (TextInputLayout) this.rootView.findViewById(R.id.quantity_wrapper);
        this.quantity = (EditText) this.rootView.findViewById(R.id.quantity);
        this.cost_wrapper = (TextInputLayout) this.rootView.findViewById(R.id.cost_wrapper);
        this.cost = (EditText) this.rootView.findViewById(R.id.cost);
        this.btn_view_list = (Button) this.rootView.findViewById(R.id.btn_view_list);
        // The view-list label starts at a count of 0; setSAItemCount updates it as items change.
        this.btn_view_list.setText(this.context.getString(R.string.create_sa_view_list) + " (0)");
        this.btn_add_to_list = (Button) this.rootView.findViewById(R.id.btn_add_to_list);
        this.save_list_wrapper = (LinearLayout) this.rootView.findViewById(R.id.save_list_wrapper);
        this.txt_supplier_name_text = (TextView) this.rootView.findViewById(R.id.txt_supplier_name_text);
        this.txt_supplier_name = (TextView) this.rootView.findViewById(R.id.txt_supplier_name);
        this.txt_payment_type_text = (TextView) this.rootView.findViewById(R.id.txt_payment_type_text);
        this.txt_payment_type = (TextView) this.rootView.findViewById(R.id.txt_payment_type);
        this.txt_date_text = (TextView) this.rootView.findViewById(R.id.txt_date_text);
        this.txt_date = (TextView) this.rootView.findViewById(R.id.txt_date);
        this.txt_type = (TextView) this.rootView.findViewById(R.id.txt_type);
        this.list_product_name = (TextView) this.rootView.findViewById(R.id.list_product_name);
        this.list_current_stock = (TextView) this.rootView.findViewById(R.id.list_current_stock);
        this.list_new_stock = (TextView) this.rootView.findViewById(R.id.list_new_stock);
        this.qty = (TextView) this.rootView.findViewById(R.id.qty);
        this.rv_sa_save_item = (RecyclerView) this.rootView.findViewById(R.id.rv_sa_save_item);
        this.save = (Button) this.rootView.findViewById(R.id.save);
        this.save.setOnClickListener(this);
        this.btn_view_list.setOnClickListener(this);
        this.btn_add_to_list.setOnClickListener(this);
        this.header_wrapper = (LinearLayout) this.rootView.findViewById(R.id.header_wrapper);
        this.header_wrapper_1 = (LinearLayout) this.rootView.findViewById(R.id.header_wrapper_1);
        this.header_wrapper_2 = (LinearLayout) this.rootView.findViewById(R.id.header_wrapper_2);
        this.type_wrapper = (LinearLayout) this.rootView.findViewById(R.id.type_wrapper);
        this.date_wrapper = (LinearLayout) this.rootView.findViewById(R.id.date_wrapper);
        this.supplier_wrapper = (LinearLayout) this.rootView.findViewById(R.id.supplier_wrapper);
        this.customSpinnerReason = new CustomSpinner(this.rootView.findViewById(R.id.spinner_reason), this.context, R.color.input_under_line);
        this.spinner_reason = this.customSpinnerReason.getSpinner();
        this.customSpinnerType = new CustomSpinner(this.rootView.findViewById(R.id.spinner_type), this.context, R.color.input_under_line);
        this.spinner_type = this.customSpinnerType.getSpinner();
        this.customSpinnerProduct = new CustomSearchSpinner(this.rootView.findViewById(R.id.sa_custom_search_spinner), this.context, this.context.getString(R.string.create_sa_select_product_hint));
        this.spinnerProduct = this.customSpinnerProduct.getSpinner();
        this.customSupplierSpinner = new CustomSpinner(this.rootView.findViewById(R.id.supplier), this.context, R.color.input_under_line);
        this.spinnerSupplier = this.customSupplierSpinner.getSpinner();
        this.add_button_wrapper = (CardView) this.rootView.findViewById(R.id.add_button_wrapper);
        this.update_button_wrapper = (CardView) this.rootView.findViewById(R.id.update_button_wrapper);
        this.txt_delete = (Button) this.rootView.findViewById(R.id.txt_delete);
        this.txt_delete.setOnClickListener(this);
        this.clear_all = (Button) this.rootView.findViewById(R.id.clear_all);
        this.clear_all.setOnClickListener(this);
        this.btn_cancel_edit = (Button) this.rootView.findViewById(R.id.btn_cancel_edit);
        this.btn_cancel_edit.setOnClickListener(this);
        this.btn_update_to_list = (Button) this.rootView.findViewById(R.id.btn_update_to_list);
        this.btn_update_to_list.setOnClickListener(this);
        this.animated_wrapper = (LinearLayout) this.rootView.findViewById(R.id.animated_wrapper);
        this.moving_image = (ImageView) this.rootView.findViewById(R.id.moving_image);
        this.txt_avg_cost = (TextView) this.rootView.findViewById(R.id.txt_avg_cost);
        this.txt_in_hand_qty = (TextView) this.rootView.findViewById(R.id.txt_in_hand_qty);
        this.txt_adjust_qty = (TextView) this.rootView.findViewById(R.id.txt_adjust_qty);
        this.reason_wrapper = (LinearLayout) this.rootView.findViewById(R.id.reason_wrapper);
        this.txt_reason_text = (TextView) this.rootView.findViewById(R.id.txt_reason_text);
        this.txt_reason = (TextView) this.rootView.findViewById(R.id.txt_reason);
        this.barcode = (EditText) this.rootView.findViewById(R.id.barcode);
    }
}
