/*
 * Drives a screen for building and submitting a stock transfer from the current location to
 * another shop. The user fixes a destination and an optional schedule date, then adds products one
 * at a time. Products come from a category-filtered searchable spinner or from a barcode scan, and
 * each quantity is capped at the product's in-hand stock. Lines collect in togItemList while the
 * shared stockTransfer header holds type, dates, status and total; the first add locks the
 * destination and date so every line shares them. A list view allows editing or multi-deleting
 * lines, and saving uploads the transfer, downloads it back by its new id and opens it.
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.TOGItemListAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.DownloadShopTerminal;
import com.norvenex.job.DownloadStockTransfer;
import com.norvenex.job.StockTransferProductValidation;
import com.norvenex.job.UploadStockTransfer;
import com.norvenex.models.Location;
import com.norvenex.models.Login;
import com.norvenex.models.STType;
import com.norvenex.models.StockTransfer;
import com.norvenex.models.TOGItem;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.CustomSearchSpinner;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DecimalDigitsInputFilter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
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
 * Depends on the dataBase field and getNavigator() from BaseFragment. All views are looked up in
 * findViews and wired once in onCreateView.
 */
public class CreateTOG extends BaseFragment {

    /**
     * Read from the arguments and passed on unchanged whenever this screen is recreated or the
     * saved transfer is opened.
     */
    private int access;
    private String TAG = "CreateTOG";
    private EditText quantity;
    private TextInputLayout quantity_wrapper;
    private ImageView back;
    private TextView title;
    private Spinner category;
    private CustomSpinner customCategorySpinner;
    private SearchableSpinner spinnerProduct;
    private CustomSearchSpinner customProductSpinner;
    private Spinner to_shop;
    private CustomSpinner customToShopSpinner;
    /**
     * Index 0 holds the filter prompt, so spinner position p maps to categoryArrayList.get(p), and
     * any p above 0 is a real category.
     */
    private ArrayList<String> categoryArrayList = new ArrayList<>();
    private ArrayList<String> subCategoryArrayList = new ArrayList<>();
    /**
     * Source list of selectable products, queried again after every add, edit, delete, cancelled
     * edit and category change. The product spinner filters over it and copies it into
     * productsList for display.
     */
    private List<GetProductAdapter> productArrayList = new ArrayList<>();
    private Button btn_view_list;
    private Button btn_add_to_list;
    private Button btn_cancel_edit;
    private Button btn_update_to_list;
    private ScrollView add_tog_form;
    private LinearLayout save_list_wrapper;
    private TextView txt_shop_text;
    private TextView txt_shop;
    private TextView txt_schedule_text;
    private TextView txt_schedule;
    private TextView txt_date_text;
    private TextView txt_date;
    private TextView list_product_name;
    private TextView list_current_stock;
    private TextView list_transfer_qty;
    private RecyclerView rv_tog_save_item;
    /**
     * Lines of the transfer being built: replaced by index when edited, removed by saveTime when
     * deleted, and uploaded as a whole on save.
     */
    private List<TOGItem> togItemList = new ArrayList<>();
    private Button save;
    private Button delete;
    private Button clear_all;
    private Context context;
    private String selectedCategory = "";
    /**
     * Product chosen in the form: null until the spinner, a scan or the edit flow picks one, and
     * set back to null after each successful add.
     */
    private GetProductAdapter selectedProduct = null;
    private LinearLayout animated_wrapper;
    private ImageView moving_image;
    private CheckBox ch_schedule;
    /**
     * One header object shared by every line. initials sets the type, the checkbox sets
     * isSchedule, and each add rewrites the dates, status and total. The upload sends it together
     * with togItemList.
     */
    private StockTransfer stockTransfer = new StockTransfer();

    private EditText schedule;
    private DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private String locationID = "";
    /**
     * When editItem is true, the next add replaces togItemList at editItemPosition instead of
     * appending, and the form shows the update buttons.
     */
    private boolean editItem = false;
    private int editItemPosition = 0;
    /**
     * Destination chosen in the shop spinner. Once any line exists it stays non-null: a line can
     * only be added with a destination, and the add then disables the shop spinner until the list
     * is emptied. showTOGSaveList and the view-list button rely on that.
     */
    private Location selectedLocation = null;
    private String userName;
    /**
     * Filled asynchronously by GenerateStockTransferId and stays empty until the response arrives.
     * Save refuses to upload while it is empty.
     */
    private String transactionId = "";
    /**
     * saveTime stamps of the lines ticked in the list view, as reported by the adapter. The delete
     * button removes those lines and shows their count.
     */
    private List<Long> saveTimeList = new ArrayList<>();
    private String key_id;
    private TOGItemListAdapter togItemListAdapter;
    /**
     * In-hand stock of selectedProduct after dividing the stored figure by 1000. It clamps typed
     * quantities and blocks adding when it is not above zero.
     */
    private double currentInHandQty = 0.0;
    private TextView txt_in_hand_qty;
    private EditText barcode;
    /**
     * Code of the line being edited. buildSelectedPCode skips it, so during an edit the product
     * queries receive every listed code except this one.
     */
    private String alreadySelectProductCode = "";
    /**
     * Toggle for the barcode key listener: an event is examined only while count is 1, and the
     * examined event sets it to 0. The next event sets it back to 1, so an Enter down is handled
     * and its matching up event only resets the toggle.
     */
    private int count = 1;
    private CardView add_button_wrapper;
    private CardView update_button_wrapper;
    private LinearLayout tog_info_wrapper;
    private LinearLayout date_wrapper;
    private LinearLayout schedule_wrapper;
    private LinearLayout shop_wrapper;
    private TextView txt_total_cost;
    private ProgressDialog progressDialog;
    private int decimalPlace;
    /**
     * Backing list of the product spinner's adapter. The filter clears and refills this same
     * object, so the adapter shows filter results without being replaced.
     */
    private ArrayList<GetProductAdapter> productsList;
    private View rootView;
    private List<Location> locationList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.create_tog, container, false);
        Log.i("_currentFrag_", "CreateTOG");

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.access = bundle.getInt("access", 0);
        }
        System.out.println("_currentFrag_  CreateTOG");
        // findViews must run first because every later step uses the view fields. initials loads
        // productArrayList before selectCategory and selectProduct build their spinners from it.
        findViews();

        initials();
        isSchedule();

        selectShops();
        selectCategory();
        selectProduct();
        showTOGForm();
        setStockAddDate();
        manageEditGRN();
        manageLayoutSizes();
        errorManagement();
        getTransactionId();
        clickAction();

        barcodeReader();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // The fragment lifecycle calls onAttach before onCreateView, so context is set before any
        // setup method uses it.
        super.onAttach(context);
        this.context = context;
    }


    private void initials() {
        // Loads the full stock product list while no line exists yet. Later queries pass
        // buildSelectedPCode() instead.
        productArrayList = dataBase.getAllProductsForStock("");
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        key_id = Login.getInstance().getAppKey();
        locationID = Login.getInstance().getLocationId();
        userName = ProfileData.getInstance().getUser().getUserName();

        List<STType> stTypeList = dataBase.getSTTypeList();

        // The transfer type comes from the first STType row. With no rows, the header's type
        // fields keep their defaults.
        if (!stTypeList.isEmpty()) {
            stockTransfer.transferTypeId = stTypeList.get(0).id;
            stockTransfer.transferTypeName = stTypeList.get(0).name;
        }

        // Starts a shop-terminal download for the portal user. The callback ignores the result, so
        // setup does not wait for it.
        new DownloadShopTerminal() {
            @Override
            public void finalResult(boolean success) {

            }
        }.downloadShopTerminal(context, Login.getInstance().getPortalUserName());

        // Restricts what can be typed into quantity through DecimalDigitsInputFilter configured
        // with 3.
        quantity.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
    }

    private void barcodeReader() {
        // TYPE_NULL stops the field from acting as normal text input. It only needs focus so the
        // scanner's key events reach the listener below, and most paths hand focus back to it.
        barcode.setInputType(InputType.TYPE_NULL);
        barcode.requestFocus();

        barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                System.out.println("___keyCode___ " + keyCode + " - " + event.getAction());
                // Back is checked before the count toggle, so a back press always reaches back()
                // whatever the toggle's state.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() ==
                        KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                } else if (count == 1) {
                    count = 0;
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((event.getKeyCode() == KeyEvent.KEYCODE_TAB)
                            || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        // The scanned text builds up in the field, and the tab and newline
                        // characters added by the scanner are stripped before the lookups.
                        // Example: "12345\n" becomes "12345".
                        CharSequence barcodeChar = barcode.getText().toString().replaceAll("[\\n\\t]", "");
                        // productAdapter, looked up together with the listed codes, decides what
                        // gets selected. The separate getProductByBarCode lookup below only tells
                        // unknown barcodes apart from known ones.
                        GetProductAdapter productAdapter = dataBase.getAllProductsForStockBarcode(buildSelectedPCode(), barcodeChar.toString());

                        String pCode = dataBase.getProductByBarCode(barcodeChar.toString()).pCode;
                        if (pCode == null || pCode.isEmpty()) {
                            barcode.setText("");
                            new AlertDialog.Builder(context)
                                    .setTitle(R.string.barcode_validator_product_not_found)
                                    .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " " + barcodeChar.toString() + " " + context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                                    .setNegativeButton(R.string.barcode_validator_ok, null)
                                    .show();
                            return false;
                        } else {
                            // Rejects any product already in the list, including the one being
                            // edited, since togItemList still holds that line.
                            if (alreadySelectedPCode(pCode == null ? "" : pCode)) {
                                CommonMethod.showToast(context, getString(R.string.create_tog_this_product_has_already_been_added_to_the_list));

                            } else {
                                if (productAdapter != null && productAdapter.pCode != null) {
                                    // Selects the spinner row with the same code, or row 0 if none
                                    // matches. It then runs the same setup as a manual pick, which
                                    // reads in-hand stock and clears quantity.
                                    spinnerProduct.setSelection(getSpinnerIndex(productAdapter.getpCode()));
                                    selectedProduct = productAdapter;
                                    onSpinnerItemSelected(selectedProduct);
                                } else {
                                    CommonMethod.showToast(context, getString(R.string.create_tog_invalid_barcode));
                                }
                            }
                            // Clears the field so the next scan starts empty. Focus is requested
                            // through a Handler after 10 ms, so the request runs once this key
                            // event has been handled.
                            count = 0;
                            barcode.setText("");
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (barcode != null) {
                                        barcode.requestFocus();
                                    }
                                }
                            }, 10);
                        }
                        // Returning true consumes the Enter or Tab, so it is not passed on to the
                        // field's default key handling.
                        return true;
                    } else {
                        barcode.requestFocus();
                        return false;
                    }
                } else {
                    count = 1;
                    barcode.requestFocus();
                    return false;
                }
            }
        });
    }

    /**
     * Linear search by code that ignores case. When no row matches it returns 0, so a missing code
     * selects the first row instead of failing.
     */
    private int getSpinnerIndex(String s) {
        for (int i = 0; i < spinnerProduct.getCount(); i++) {
            GetProductAdapter getProductAdapter = (GetProductAdapter) spinnerProduct.getItemAtPosition(i);
            if (getProductAdapter.getpCode().equalsIgnoreCase(s)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requests a new id for "STOCK_TRANSFER", and the override stores it once the response
     * arrives. Save calls this again if it finds the id still empty.
     */
    private void getTransactionId() {
        new GenerateStockTransferId(context, key_id, locationID, "STOCK_TRANSFER",
                true) {
            @Override
            public void getTransactionId(String id) {
                transactionId = id;
            }
        };
    }

    private void isSchedule() {

        // The header starts unscheduled with the date field hidden. The checkbox then keeps
        // isSchedule and the field's visibility in step: 1 and visible when checked, 0 and
        // invisible otherwise.
        stockTransfer.isSchedule = 0;

        schedule.setVisibility(View.INVISIBLE);

        ch_schedule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    stockTransfer.isSchedule = 1;

                    schedule.setVisibility(View.VISIBLE);

                } else {

                    stockTransfer.isSchedule = 0;
                    schedule.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void showTOGSaveList() {
        // With no lines it stays on the form and shows a toast. Otherwise it swaps to the list
        // view and builds a fresh adapter each time.
        if (togItemList.size() == 0) {
            Toast.makeText(context, context.getString(R.string.create_tog_you_have_not_added_any_product), Toast.LENGTH_SHORT).show();
        } else {
            save_list_wrapper.setVisibility(View.VISIBLE);
            add_tog_form.setVisibility(View.GONE);
            title.setText(context.getString(R.string.create_tog_tog_item_list));
            save.setVisibility(View.VISIBLE);
            clear_all.setVisibility(View.GONE);
            setTOGSaveList();
            setTextValues();
            // Fills the total from getTotalQty, the sum of transferQty over all lines.
            txt_total_cost.setText(Utility.getDecimalPlaceQty(getTotalQty()));

            if (stockTransfer.isSchedule == 1) {

                schedule_wrapper.setVisibility(View.VISIBLE);
            } else {
                schedule_wrapper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns to the entry form and hides save and delete; clear_all is offered only when lines
     * exist. Unchecking all in the adapter drops any delete selection made in the list view.
     */
    private void showTOGForm() {
        save_list_wrapper.setVisibility(View.GONE);
        add_tog_form.setVisibility(View.VISIBLE);
        title.setText(context.getString(R.string.create_tog_create_new_tog));
        save.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        quantity_wrapper.setErrorEnabled(false);
        if (togItemList.size() > 0) {
            clear_all.setVisibility(View.VISIBLE);
        } else {
            clear_all.setVisibility(View.GONE);
        }
        if (togItemListAdapter != null) {
            togItemListAdapter.uncheckAll();
        }
        barcode.requestFocus();
        quantity_wrapper.setErrorEnabled(false);
    }


    private void setTOGSaveList() {
        // The adapter's callbacks are overridden here so clicks and ticks in the list drive this
        // fragment's edit and delete state.
        togItemListAdapter = new TOGItemListAdapter(togItemList, context, decimalPlace) {
            @Override
            public void clickItem(final int pos, final View view) {
                view.setEnabled(true);
                new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.create_tog_title_edit_tog_item_new))
                        .setMessage(context.getResources().getString(R.string.create_tog_body_edit_tog_item))
                        .setPositiveButton(context.getResources().getString(R.string.create_tog_edit), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Order matters here. alreadySelectProductCode is set before the
                                // query so the edited code is left out of the codes passed to it.
                                // onSpinnerItemSelected clears quantity before the old quantity is
                                // written back. manageEditGRN runs after showTOGForm because
                                // showTOGForm resets the title to the create text.
                                TOGItem togItem = togItemList.get(pos);
                                editItem = true;
                                alreadySelectProductCode = togItem.productCode;
                                productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                                selectProduct();
                                selectedProduct = dataBase.getProductByCode(togItem.productCode);
                                onSpinnerItemSelected(selectedProduct);
                                quantity.setText(Utility.getDecimalPlaceQty(togItem.transferQty));

                                spinnerProduct.setSelection(getSpinnerIndex(selectedProduct.getpCode()));
                                // Product and category are locked during an edit so the line at
                                // editItemPosition keeps its product. cancelEdit or a successful
                                // add unlocks them.
                                spinnerProduct.setEnabled(false);
                                category.setEnabled(false);
                                showTOGForm();
                                editItemPosition = pos;
                                manageEditGRN();
                            }
                        })
                        .setNegativeButton(context.getResources().getString(R.string.create_tog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                view.setEnabled(true);
                            }
                        })
                        .show();

            }

            @Override
            public void longClickItem(List<Long> saveTimeList) {
                // Switches the bottom action from save to delete and appends the number of ticked
                // lines to the delete label, e.g. "(3)" for three.
                delete.setVisibility(View.VISIBLE);
                save.setVisibility(View.GONE);
                delete.setText(context.getResources().getString(R.string.create_tog_delete) + "(" + saveTimeList.size() + ")");
                CreateTOG.this.saveTimeList = saveTimeList;
            }

            @Override
            public void deleteItems(List<Long> saveTimeList) {
                // Called as ticks change. Once none remain, delete mode ends and save comes back.
                CreateTOG.this.saveTimeList = saveTimeList;
                delete.setText(context.getResources().getString(R.string.create_tog_delete) + "(" + CreateTOG.this.saveTimeList.size() + ")");
                if (CreateTOG.this.saveTimeList.size() == 0) {
                    togItemListAdapter.uncheckAll();
                    delete.setVisibility(View.GONE);
                    save.setVisibility(View.VISIBLE);

                }
            }
        };
        rv_tog_save_item.setAdapter(togItemListAdapter);
        rv_tog_save_item.setLayoutManager(new LinearLayoutManager(context));
    }

    private void selectShops() {
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add(context.getString(R.string.create_tog_to_shop));
        locationList = dataBase.getLocationListForTOG(locationID);
        // Position 0 is the prompt, so location i sits at spinner position i + 1, and
        // onItemSelected reads locationList.get(position - 1).
        for (Location location : locationList) {
            spinnerList.add(location.locationName);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.custom_spinner_item, spinnerList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        to_shop.setAdapter(adapter);
        to_shop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    selectedLocation = locationList.get(position - 1);
                    customToShopSpinner.hideError();
                } else {
                    selectedLocation = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void selectCategory() {
        // Appends to categoryArrayList instead of rebuilding it, so this setup runs once, from
        // onCreateView.
        categoryArrayList.add(context.getString(R.string.create_tog_filter_by_category));
        categoryArrayList.addAll(dataBase.getAllCategoryList(true));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.custom_spinner_item, categoryArrayList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        category.setAdapter(adapter);
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing a category narrows the product query to it, while the prompt row
                // reloads all products. Both pass the listed codes, and selectProduct rebuilds the
                // product spinner from the new list.
                if (position > 0) {
                    selectedCategory = categoryArrayList.get(position);
                    productArrayList = dataBase.getProductsByCategoryForStock(selectedCategory, buildSelectedPCode());
                    customCategorySpinner.setHint(context.getString(R.string.create_tog_filter_by_category));
                } else {
                    productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                    selectedCategory = "";
                    customCategorySpinner.hideHint();
                }
                Log.d(TAG, "__selectedCategory__ " + selectedCategory);
                Log.d(TAG, "__selectedCategory__ 2 ");
                selectProduct();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void selectProduct() {
        Log.d(TAG, "__selectSubCategory__ 1 " + selectedCategory);
        // Copies productArrayList so filtering can clear and refill productsList without touching
        // the query result it filters from.
        productsList = new ArrayList<>();
        productsList.addAll(productArrayList);
        Log.d(TAG, "__selectSubCategory__ size " + productsList.size());
        final ArrayAdapter<GetProductAdapter> spinnerArrayAdapter = new ArrayAdapter<GetProductAdapter>(context, R.layout.custom_spinner_dropdown_item, productsList) {
            final ArrayList<GetProductAdapter> productNameArrayListTemp = productsList;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GetProductAdapter data = productNameArrayListTemp.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                TextView tv = convertView.findViewById(android.R.id.text1);
                // Each row shows the name followed by " - " and the code, e.g. "Rice - P01", or
                // just the name when the code is null.
                tv.setText(data.getpName() + (data.getpCode() == null ? "" : " - " + data.getpCode()));
                return convertView;
            }
        };
        quantity_wrapper.setErrorEnabled(false);
        quantity_wrapper.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_color)));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinnerProduct.setHint(context.getString(R.string.create_grn_select_product_hint));
        spinnerProduct.setAdapter(spinnerArrayAdapter);

        spinnerProduct.setListener(new SearchableSpinner.Listener<GetProductAdapter>() {
            @Override
            public String getItemName(GetProductAdapter getProductAdapter) {
                return getProductAdapter.pName;
            }
        });


        // Filtering always reads productArrayList, not productsList, so each new search starts
        // from the full set instead of narrowing the previous result.
        spinnerProduct.setFilter(new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final ArrayList<GetProductAdapter> filteredArrayNames = new ArrayList<GetProductAdapter>();
                // match the constraint against product code, barcode and name, ignoring case
                for (int i = 0; i < productArrayList.size(); i++) {
                    GetProductAdapter dataNames = productArrayList.get(i);

                    String pCode = dataNames.getpCode() == null ? "" : dataNames.getpCode();
                    String barCode = dataNames.getpBarcode() == null ? "" : dataNames.getpBarcode();
                    String pName = dataNames.getpName() == null ? "" : dataNames.getpName();

                    // A product matches when the typed text appears in its code, barcode or name;
                    // the null fields above become empty strings so they cannot throw. Example:
                    // "ab" matches code "XAB1".
                    if (pCode.toUpperCase().contains(constraint.toString().toUpperCase()) || barCode.toUpperCase().contains(constraint.toString().toUpperCase()) || pName.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredArrayNames.add(dataNames);
                    }
                }
                results.count = filteredArrayNames.size();
                results.values = filteredArrayNames;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // An empty or null constraint restores every product.
                if (constraint != null && constraint.length() > 0) {
                    productsList.clear();
                    productsList.addAll((ArrayList<GetProductAdapter>) results.values);
                    spinnerArrayAdapter.notifyDataSetChanged();
                } else {
                    productsList.clear();
                    productsList.addAll(productArrayList);
                    spinnerArrayAdapter.notifyDataSetChanged();
                }
            }
        });

        spinnerProduct.setOnItemSelectedListener(new SearchableSpinner.ItemSelectListener<Object>() {
            @Override
            public void onItemSelected(Object item, int position) {
                onSpinnerItemSelected(item);
            }
        });

    }

    private void onSpinnerItemSelected(Object item) {
        // Shared by manual selection, barcode scans and the edit flow: it sets the selection,
        // clears quantity and refreshes the in-hand stock shown under the field.
        selectedProduct = (GetProductAdapter) item;

        customProductSpinner.setHint(context.getString(R.string.create_tog_select_product_hint));
        customProductSpinner.hideError();
        txt_in_hand_qty.setVisibility(View.VISIBLE);
        quantity.setText("");
        txt_in_hand_qty.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        double currentStock = dataBase.getStockInHandByCode(selectedProduct.getpCode());
        // The stored stock figure is divided by 1000, so a stored 2500 becomes 2.5, which is then
        // the upper limit for the quantity.
        currentInHandQty = currentStock / 1000.0;
        txt_in_hand_qty.setText(getString(R.string.create_tog_current_in_hand_qty) + ": " + Utility.getDecimalPlaceQty(currentInHandQty));
    }

    private void setStockAddDate() {
        // The field starts with the date from Utility.pointDate(1), formatted as yyyy-MM-dd.
        schedule.setText(simpleDateFormat.format(Utility.pointDate(1)));
        // One-element arrays let the anonymous listeners below share and update the picked year,
        // month and day, since captured locals must be effectively final.
        final int[] year = new int[1];
        final int[] month = new int[1];
        final int[] day = new int[1];

        final DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int syear, int monthOfYear, int dayOfMonth) {
                year[0] = syear;
                month[0] = monthOfYear;
                day[0] = dayOfMonth;
                DecimalFormat mFormat = new DecimalFormat("00");
                // DatePicker months are zero-based, so monthOfYear 2 becomes "03". DecimalFormat
                // "00" pads single digits, so day 5 becomes "05".
                String monthS = mFormat.format(month[0] + 1);
                String dayS = mFormat.format(day[0]);
                schedule.setText(year[0] + "-" + monthS + "-" + dayS);
            }
        };
        schedule.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // The field is disabled while the picker is open so repeated taps cannot stack
                // dialogs; the dismiss listener enables it again.
                schedule.setEnabled(false);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, myDateListener,
                        year[0], month[0], day[0]);
                // only dates from tomorrow on can be scheduled
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000L);
                datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        schedule.setEnabled(true);
                    }
                });
                datePickerDialog.show();
            }
        });
    }

    /**
     * Clearing the form removes this fragment and opens a new one with the same access, which
     * resets every field and list.
     */
    private void refreshFragment() {
        getNavigator().removeThisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BundleHelper.TOGBundle.ACCESS, this.access);
        getNavigator().toCreateTOG(1, bundle);
    }

    public void back() {

        // Back steps out one level at a time. The list view goes back to the form, and an edit
        // goes back to the list. If lines exist, a confirmation appears; otherwise the screen
        // closes.
        if (save_list_wrapper.getVisibility() == View.VISIBLE) {
            showTOGForm();
        } else if (editItem) {
            cancelEdit();
            showTOGSaveList();
        } else if (!togItemList.isEmpty()) {

            back.setEnabled(true);

            new AlertDialog.Builder(context).setCancelable(
                    false).
                    setTitle(
                            R.string.create_tog_in_unsaved_changes_title).setMessage(
                    R.string.create_tog_in_unsaved_changes_body_new).setPositiveButton(
                    context.getResources().getString(R.string.create_tog_continue), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            viewAllTOG();
                            back.setEnabled(true);
                        }
                    }).setNegativeButton(
                    R.string.create_tog_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            back.setEnabled(true);
                        }
                    }).show();
        } else {
            viewAllTOG();
        }
    }

    private void viewAllTOG() {
        getNavigator().removeThisFragment();
    }

    /**
     * Builds a comma-separated string of each listed code, escaped with
     * DatabaseUtils.sqlEscapeString, and skips the code under edit. Example: lines A and B with B
     * under edit give 'A'; with no edit they give 'A','B'.
     */
    private String buildSelectedPCode() {
        String pCode = "";
        for (TOGItem togItem : togItemList) {
            if (!alreadySelectProductCode.equals(togItem.productCode)) {
                if (pCode.length() > 0) {
                    pCode = pCode + "," + DatabaseUtils.sqlEscapeString(togItem.productCode);
                } else {
                    pCode = DatabaseUtils.sqlEscapeString(togItem.productCode);
                }
            }
        }
        return pCode;
    }

    /**
     * Exact, case-sensitive code match against every line. An empty list gives false.
     */
    private boolean alreadySelectedPCode(String pCode) {
        boolean status = false;
        for (TOGItem togItem : togItemList) {
            if (pCode.equals(togItem.productCode)) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * Leaves edit mode and returns the form to its blank state. Shop, schedule checkbox and date
     * stay disabled because an edit only starts from the list, which holds at least one line.
     */
    private void cancelEdit() {
        editItem = false;
        alreadySelectProductCode = "";
        spinnerProduct.setEnabled(true);
        category.setEnabled(true);
        manageEditGRN();
        to_shop.setEnabled(false);
        ch_schedule.setEnabled(false);
        schedule.setEnabled(false);
        setTOGItemCount();
        category.setSelection(0);
        spinnerProduct.setDefaultSelection();
        quantity.setText("");
        // Queries again now that alreadySelectProductCode is cleared, so the formerly edited code
        // is passed along with the others.
        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
        selectProduct();
        barcode.requestFocus();
        quantity_wrapper.setErrorEnabled(false);
    }

    private void manageLayoutSizes() {
        // Portrait stacks the three info rows vertically, each full width with a bottom gap.
        // Landscape puts them side by side with weight 1 each, aligned start, center and end. One
        // LayoutParams instance is shared by the three rows.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            tog_info_wrapper.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.between_two_views));

            date_wrapper.setLayoutParams(layoutParams);
            schedule_wrapper.setLayoutParams(layoutParams);
            shop_wrapper.setLayoutParams(layoutParams);

            date_wrapper.setGravity(Gravity.START);
            schedule_wrapper.setGravity(Gravity.START);
            shop_wrapper.setGravity(Gravity.START);
        } else {
            tog_info_wrapper.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1
            );
            shop_wrapper.setLayoutParams(layoutParams);
            schedule_wrapper.setLayoutParams(layoutParams);
            date_wrapper.setLayoutParams(layoutParams);

            shop_wrapper.setGravity(Gravity.START);
            schedule_wrapper.setGravity(Gravity.END);
            date_wrapper.setGravity(Gravity.CENTER);
        }


    }

    private void errorManagement() {


        quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("__email_focus__ " + hasFocus);
                // A blank quantity is flagged only when focus leaves the field, not while typing.
                if (!hasFocus) {
                    if (quantity.getText().toString().equals("")) {

                        quantity_wrapper.setError(getString(R.string.create_tog_this_field_cannot_blank));

                    }
                }
            }
        });


        quantity.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!quantity.getText().toString().equals("")) {
                    // Zero is flagged as soon as it is typed. Once a product is selected, a
                    // nonzero value above currentInHandQty is replaced by that stock; that setText
                    // runs this watcher again on the clamped text. Example: stock 2.5 and a typed
                    // 4 become 2.5.
                    if (Utility.getNumuricString(quantity.getText().toString()) == 0) {
                        quantity_wrapper.setErrorEnabled(true);
                        quantity_wrapper.setError(getString(R.string.create_tog_this_field_should_be_greater_zero));

                    } else {

                        quantity_wrapper.setErrorEnabled(false);

                        if (selectedProduct != null) {
                            if (Utility.getNumuricString(quantity.getText().toString()) > currentInHandQty) {
                                quantity.setText(Utility.getDecimalPlaceQty(currentInHandQty));
                                Toast.makeText(context, R.string.create_tog_transfer_quantity_exceed_error_msg, Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                }
            }
        });


        quantity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back pressed while quantity has focus goes through the same back() as the header
                // button.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_BACK:
                            back();
                            return true;
                    }

                }
                return false;
            }
        });
    }

    private void setTextValues() {
        // Needs selectedLocation to be non-null, which holds whenever the list view can be
        // reached.
        txt_shop.setText(" : " + selectedLocation.locationName);
        txt_schedule.setText(" : " + stockTransfer.scheduleDate);

        if (stockTransfer.isSchedule == 1) {
            txt_date.setText(" : " + getString(R.string.create_tog_scheduled));
        } else {
            // Scheduled transfers show a fixed label. Otherwise transferDate is converted from
            // yyyy-MM-dd into the profile's date format.
            txt_date.setText(" : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), stockTransfer.transferDate));
        }

    }

    private void manageEditGRN() {
        // Chooses the create or edit title, and which of the add and update button groups is
        // visible, based only on editItem.
        if (editItem) {
            title.setText(context.getString(R.string.create_tog_edit_new_tog));
            update_button_wrapper.setVisibility(View.VISIBLE);
            add_button_wrapper.setVisibility(View.GONE);
        } else {
            title.setText(context.getString(R.string.create_tog_create_new_tog));
            update_button_wrapper.setVisibility(View.GONE);
            add_button_wrapper.setVisibility(View.VISIBLE);
        }
    }

    private void setTOGItemCount() {
        // Keeps the view-list label in step with the line count, e.g. the label followed by "
        // (3)".
        if (togItemList.size() > 0 && add_tog_form.getVisibility() == View.VISIBLE) {
            clear_all.setVisibility(View.VISIBLE);
        } else {
            clear_all.setVisibility(View.GONE);
        }
        btn_view_list.setText(context.getString(R.string.create_tog_view_list) + " (" + togItemList.size() + ")");
    }


    private void addToList() {

        // The four checks run independently so every missing field is flagged at once. A line is
        // built only when all pass and the quantity is nonzero.
        if (selectedLocation == null) {
            customToShopSpinner.setError(context.getString(R.string.create_tog_location_not_selected));
        }
        if (selectedProduct == null) {
            customProductSpinner.setError(context.getString(R.string.create_tog_product_not_selected));
        }
        if (schedule.getText().toString().length() == 0) {
            Toast.makeText(context, context.getString(R.string.create_tog_date_field_empty), Toast.LENGTH_SHORT).show();
        }
        if (quantity.getText().toString().length() == 0) {
            quantity_wrapper.setError(context.getString(R.string.create_tog_quantity_filed_empty));
        }
        if (selectedLocation != null && selectedProduct != null && schedule.getText().toString().length() != 0 && quantity.getText().toString().length() != 0) {
            if (Utility.getNumuricString(quantity.getText().toString()) != 0) {


                // Scheduled transfers store the fixed string "0000-00-00" as transferDate and keep
                // the picked date in scheduleDate; otherwise transferDate is today.
                if (stockTransfer.isSchedule == 1) {
                    stockTransfer.transferDate = "0000-00-00";
                } else {
                    stockTransfer.transferDate = simpleDateFormat.format(new Date());
                }

                stockTransfer.scheduleDate = schedule.getText().toString();
                TOGItem togItem = new TOGItem();
                togItem.saveTime = System.currentTimeMillis();
                togItem.productCode = selectedProduct.getpCode();
                togItem.productName = selectedProduct.getpName();

                // Adding needs positive stock and a quantity no larger than it. Equal is allowed:
                // stock 2.5 accepts 2.5 but not 2.6.
                if (currentInHandQty > 0) {
                    if (Utility.getNumuricString(quantity.getText().toString()) <= currentInHandQty) {
                        togItem.transferQty = Utility.getNumuricString(quantity.getText().toString());

                        // An edit overwrites the line at editItemPosition with a new TOGItem that
                        // carries a fresh saveTime; otherwise the line is appended.
                        if (editItem) {
                            togItemList.set(editItemPosition, togItem);
                        } else {
                            togItemList.add(togItem);

                            //animated wrapper visible and moving item to cart

                            Utility.applyAnimation((Activity) context,animated_wrapper,btn_view_list,500,moving_image);

                        }

                        // Total and status are recomputed from the whole list on every add: status
                        // 1 when scheduled, 2 otherwise.
                        stockTransfer.transferTotalQty = getTotalQty();

                        if (stockTransfer.isSchedule == 1) {
                            stockTransfer.transferStatus = 1;
                        } else {
                            stockTransfer.transferStatus = 2;
                        }

                        // Queries products again with the updated code list and resets the form.
                        // Shop, schedule checkbox and date are disabled here so later lines cannot
                        // change the shared header's destination or date.
                        productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                        selectedProduct = null;
                        selectProduct();
                        editItem = false;
                        alreadySelectProductCode = "";
                        spinnerProduct.setEnabled(true);
                        category.setEnabled(true);
                        quantity.setText("");
                        category.setSelection(0);
                        txt_in_hand_qty.setVisibility(View.GONE);
                        spinnerProduct.setDefaultSelection();
                        schedule.setEnabled(false);
                        ch_schedule.setEnabled(false);
                        to_shop.setEnabled(false);
                        setTOGItemCount();
                        manageEditGRN();
                        Utility.hideKeyboad((Activity) context);
                        barcode.requestFocus();
                        quantity_wrapper.setErrorEnabled(false);
                    } else {
                        // Over the limit, the field is reset to the in-hand stock and nothing is
                        // added to the list.
                        togItem.transferQty = currentInHandQty;
                        quantity.setText(Utility.getDecimalPlaceQty(currentInHandQty));
                        Toast.makeText(context, R.string.create_tog_transfer_quantity_exceed_error_msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // With no positive stock, the in-hand text turns to the error colour and the
                    // line is refused.
                    txt_in_hand_qty.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.error_color)));
                    Toast.makeText(context, R.string.create_tog_transfer_quantity_exceed_error_msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sum of transferQty over all lines, or 0.0 for an empty list. Example: 2.5 and 1.25 give
     * 3.75.
     */
    private double getTotalQty() {
        double totalQty = 0.0;
        for (TOGItem togItem : togItemList) {
            totalQty += togItem.transferQty;
        }
        return totalQty;
    }

    /**
     * Multiplies each line's quantity by its product's average unit cost from the database and
     * sums the results. Example: cost 4.0 times quantity 2.5 adds 10.0.
     */
    private double getTotalCost() {
        double totalCost = 0.0;
        for (TOGItem togItem : togItemList) {
            double averageUnitCost = dataBase.getStockAVGUnitCostByCode(togItem.productCode);
            totalCost += averageUnitCost * togItem.transferQty;
        }
        return totalCost;
    }

    /**
     * Transfer download whose completion looks the new transfer up locally and opens it.
     */
    class SubStockTransferDownload extends DownloadStockTransfer {

        String TOGId;

        public SubStockTransferDownload(String TOGId, Context context, String key, String locationId, int status, String transferDateStart, String transferDateEnd) {
            super(context, key, locationId, status, transferDateStart, transferDateEnd);
            this.TOGId = TOGId;
        }

        @Override
        public void finishDownload() {
            // The local lookup by id decides where to go. If found, the view screen opens with the
            // transfer and access; if not, this screen closes.
            StockTransfer stockTransfer = CreateTOG.this.dataBase.getTOGById(TOGId);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (stockTransfer != null) {
                // send to view tog

                Bundle bundle = new Bundle();
                bundle.putParcelable(BundleHelper.TOGBundle.TOG, stockTransfer);
                bundle.putInt(BundleHelper.TOGBundle.ACCESS, access);
                getFragmentLifeCycleObserver().sendData(getTag(), bundle);
                getNavigator().toViewStockTransfer(1, bundle);

            } else {
                viewAllTOG();
            }

        }
    }

    /**
     * Requests status 1 with today's yyyy-MM-dd as both start and end date, then lets
     * SubStockTransferDownload finish the navigation.
     */
    private void downloadTOG(String TOGId) {
        System.out.println("____downloadGRN___ ");
        progressDialog = Utility.showProgress(context);
        new SubStockTransferDownload(TOGId, context, key_id, locationID, 1, simpleDateFormat.format(new Date()), simpleDateFormat.format(new Date())).startApi();
    }

    private void clickAction() {

        btn_view_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (togItemList.size() == 0) {
                    Toast.makeText(context, context.getString(R.string.create_tog_you_have_not_added_any_product), Toast.LENGTH_SHORT).show();
                } else {
                    // Before the list opens, the lines are checked against the destination. The
                    // result marks invalid products but does not block the list.
                    new StockTransferProductValidation(context, selectedLocation.locationId, togItemList, key_id) {
                        @Override
                        public void success(List<String> invalidProductCodes) {
                            if(invalidProductCodes.size()>0) {
                                // The same warning toast is queued twice.
                                for (int i = 0; i < 2; i++) {
                                    Toast.makeText(context, getString(R.string.create_tog_tog_product_not_availble) + CreateTOG.this.selectedLocation.locationName + " " + context.getResources().getString(R.string.create_tog_location_) + ".", Toast.LENGTH_LONG).show();
                                }
                            }

                            // showTOGSaveList creates the adapter, so setInvalidProducts must come
                            // after it.
                            showTOGSaveList();
                            togItemListAdapter.setInvalidProducts(invalidProductCodes);
                        }
                    }.startApi();
                }
            }
        });

        btn_add_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToList();
            }
        });

        btn_update_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToList();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot open a second confirmation.
                save.setEnabled(false);
                new AlertDialog.Builder(context).setCancelable(
                        false
                ).setTitle(
                        R.string.create_tog_title_sumbit_tog_dialog_new
                ).setMessage(
                        R.string.create_tog_body_tog_submit_dialog_new
                ).setPositiveButton(
                        R.string.create_tog_Submit, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Save is disabled only while this dialog is open; the upload's
                                // progress dialog, then the download's, cover the screen.
                                save.setEnabled(true);
                                // Without an id the upload is skipped and a new id is requested,
                                // so the user must press save again.
                                if (!transactionId.equals("")) {
                                    Log.d(TAG, "initial111s: "+selectedLocation.locationId+" - "+ selectedLocation);
                                    // Uploads the header and lines with the source and destination
                                    // on the thread pool. On success, the returned id feeds
                                    // downloadTOG.
                                    new UploadStockTransfer(context, locationID, selectedLocation.locationId, togItemList, stockTransfer, key_id, userName, transactionId) {
                                        @Override
                                        public void success(String result, String TOGId) {
                                            Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                                            downloadTOG(TOGId);
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    getTransactionId();
                                    CommonMethod.showToast(context, R.string.create_tog_transaction_id_empty);
                                }
                            }
                        }).setNegativeButton(R.string.create_tog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        save.setEnabled(true);
                    }
                }).show();
            }
        });


        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setCancelable(
                        false
                ).setTitle(
                        R.string.create_tog_clear_form
                ).setMessage(
                        R.string.create_tog_clear_form_body
                ).setPositiveButton(
                        R.string.create_tog_clear, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming clear rebuilds the fragment instead of resetting
                                // fields one by one.
                                refreshFragment();
                            }
                        }).setNegativeButton(R.string.create_tog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        save.setEnabled(true);
                    }
                }).show();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setCancelable(
                        false
                ).setTitle(
                        R.string.create_tog_clear_form
                ).setMessage(
                        R.string.create_tog_clear_form_body
                ).setPositiveButton(
                        R.string.create_tog_clear, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // For each ticked saveTime, togItemList is scanned from the end,
                                // so removing index j leaves the indices still to be checked
                                // unchanged.
                                for (int i = 0; i < saveTimeList.size(); i++) {
                                    // remove the selected items from the list
                                    for (int j = togItemList.size() - 1; j >= 0; j--) {
                                        if (togItemList.get(j).saveTime == saveTimeList.get(i)) {
                                            togItemList.remove(j);
                                        }
                                    }

                                }
                                togItemListAdapter.notifyDataSetChanged();
                                // An emptied list returns to the form and unlocks shop, schedule
                                // checkbox and date, since no line fixes them any more. Otherwise
                                // the list is rebuilt with its new total.
                                if (togItemList.size() == 0) {
                                    showTOGForm();
                                    to_shop.setEnabled(true);
                                    ch_schedule.setEnabled(true);
                                    schedule.setEnabled(true);
                                } else {
                                    showTOGSaveList();
                                    txt_total_cost.setText(Utility.getDecimalPlaceQty(getTotalQty()));
                                }

                                saveTimeList.clear();
                                setTOGItemCount();
                                delete.setText(context.getResources().getString(R.string.create_tog_delete) + "(" + saveTimeList.size() + ")");
                                delete.setVisibility(View.GONE);
                                togItemListAdapter.uncheckAll();
                                // Header total and product query are refreshed from the remaining
                                // lines, so the query receives only their codes.
                                stockTransfer.transferTotalQty = getTotalQty();
                                productArrayList = dataBase.getAllProductsForStock(buildSelectedPCode());
                                selectProduct();
                                barcode.requestFocus();
                            }
                        }).setNegativeButton(R.string.create_tog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        save.setEnabled(true);
                    }
                }).show();
            }
        });

        btn_cancel_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelEdit();
            }
        });
    }

    /**
     * Looks up every view from rootView. The category, shop and product spinners are wrapped in
     * custom helpers, and the inner spinner is taken from each.
     */
    private void findViews() {
        back = rootView.findViewById(R.id.back_btn_iv);
        title = rootView.findViewById(R.id.title);
        add_tog_form = rootView.findViewById(R.id.add_tog_form);
        ch_schedule = rootView.findViewById(R.id.ch_schedule);

        schedule = rootView.findViewById(R.id.schedule);
        customCategorySpinner = new CustomSpinner(rootView.findViewById(R.id.category), context, R.color.input_under_line);
        category = customCategorySpinner.getSpinner();
        quantity = rootView.findViewById(R.id.quantity);
        btn_view_list = rootView.findViewById(R.id.btn_view_list);
        // Starts with a count of 0 because togItemList is empty on creation.
        btn_view_list.setText(context.getString(R.string.create_tog_view_list) + " (" + togItemList.size() + ")");
        btn_add_to_list = rootView.findViewById(R.id.btn_add_to_list);
        save_list_wrapper = rootView.findViewById(R.id.save_list_wrapper);
        txt_shop_text = rootView.findViewById(R.id.txt_reason_text);
        txt_shop = rootView.findViewById(R.id.txt_shop);
        txt_schedule_text = rootView.findViewById(R.id.txt_schedule_text);
        txt_schedule = rootView.findViewById(R.id.txt_schedule);
        txt_date_text = rootView.findViewById(R.id.txt_date_text);
        txt_date = rootView.findViewById(R.id.txt_date);
        list_product_name = rootView.findViewById(R.id.list_product_name);
        list_current_stock = rootView.findViewById(R.id.list_current_stock);
        list_transfer_qty = rootView.findViewById(R.id.list_transfer_qty);
        rv_tog_save_item = rootView.findViewById(R.id.rv_tog_save_item);

        quantity_wrapper = rootView.findViewById(R.id.quantity_wrapper);


        delete = rootView.findViewById(R.id.delete);
        save = rootView.findViewById(R.id.save);
        clear_all = rootView.findViewById(R.id.clear_all);

        customToShopSpinner = new CustomSpinner(rootView.findViewById(R.id.to_shop), context, R.color.input_under_line);
        to_shop = customToShopSpinner.getSpinner();

        customProductSpinner = new CustomSearchSpinner(rootView.findViewById(R.id.product), context, context.getString(R.string.create_tog_select_product_hint));
        spinnerProduct = customProductSpinner.getSpinner();
        btn_cancel_edit = rootView.findViewById(R.id.btn_cancel_edit);
        btn_update_to_list = rootView.findViewById(R.id.btn_update_to_list);

        update_button_wrapper = rootView.findViewById(R.id.update_button_wrapper);
        add_button_wrapper = rootView.findViewById(R.id.add_button_wrapper);

        animated_wrapper = rootView.findViewById(R.id.animated_wrapper);
        moving_image = rootView.findViewById(R.id.moving_image);

        tog_info_wrapper = rootView.findViewById(R.id.tog_info_wrapper);

        date_wrapper = rootView.findViewById(R.id.date_wrapper);
        schedule_wrapper = rootView.findViewById(R.id.schedule_wrapper);
        shop_wrapper = rootView.findViewById(R.id.from_shop_wrapper);
        txt_total_cost = rootView.findViewById(R.id.txt_total_cost);
        txt_in_hand_qty = rootView.findViewById(R.id.txt_in_hand_qty);
        barcode = rootView.findViewById(R.id.barcode);
    }
}
