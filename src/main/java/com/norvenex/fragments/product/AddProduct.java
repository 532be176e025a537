/*
 * Lets the user create a new product or edit an existing one, then saves it to the local database
 * and starts its upload. onCreateView reads the arguments, binds the views, fills the category,
 * sold-by and tax choices, loads the stored product when editing, and then attaches the listeners.
 * Each field listener compares the live value with the working `product` record and tells a
 * ChangesConfirmDialog to track or drop that field's change. Saving runs as a chain:
 * fieldValidation checks the form locally and copies it into `product`, onlineValidation asks the
 * server whether the code and barcode are unique, and save writes the product, icon, taxes and
 * stock before uploading and navigating back. Camera, gallery and barcode-scan results feed the
 * same form, and an activity-scoped SharedCategoryViewModel lets another screen push a category or
 * sub-category choice into the spinners.
 */
package com.norvenex.fragments.product;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;
import com.norvenex.ActivityResultCallbackGallery;
import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.ProductIcon;
import com.norvenex.adapter.product.ProductTaxesRecyclerAdapter;
import com.norvenex.barcode_zwing.ZXingScannerView;
import com.norvenex.dbThread.DeleteProductExecutor;
import com.norvenex.dialog.ChangesConfirmDialog;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.job.CustomerImgUpload;
import com.norvenex.job.DownLoadShopStock;
import com.norvenex.job.FormValidation;
import com.norvenex.job.GetNextId;
import com.norvenex.job.UploadProduct;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.FormField;
import com.norvenex.models.Login;
import com.norvenex.models.StockRecord;
import com.norvenex.models.StockTransaction;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.GraphicsUtils;
import com.norvenex.util.NetworkUtility;
import com.norvenex.util.ProfileData;
import com.norvenex.util.QuantityTextWatcher;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.quantitychange.QuantityChangeDialog;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dranetia.NCPOS.R;

/**
 * Implementing ZXingScannerView.ResultHandler lets zxingScannerView deliver scans to handleResult.
 * The inherited `dataBase` field is used throughout for every local read and write.
 */
public class AddProduct extends BaseFragment implements ZXingScannerView.ResultHandler {

    private static final String TAG = "AddProduct";
    private static final int CAMERA_REQUEST_CODE_PRODUCT_IMAGE = 1000;//Product Image Capture
    private static final int OPEN_EDITOR = 1001;//open image editor
    private static final int SET_CROPPED_IMAGE = 1002;//upload photo after crop
    private static final int CAMERA_REQUEST_CODE_BARCODE = 1003;//Barcode Capture
    private static final int CHOOSE_FROM_GALLERY = 1004;
    private static final int TAKE_CAMERA_PHOTO = 1005; //product capture
    private static final int RESULT_OK = 1006;
    private static final int FRAGMENT_CODE = 1007;
    private final String landscape = "landscape";
    /**
     * Values passed to back(). Saved and deleted both refresh the product and category observers
     * before leaving. Plain back leaves without notifying anyone.
     */
    private final int NAVIGATE_BACK_STATE_SAVED = 2;
    private final int NAVIGATE_BACK_STATE_PRODUCT_DELETED = 1;
    private final int NAVIGATE_BACK_STATE_BACK = 0;
    private final int OLD_PRICE_CHANGE = 0;
    private final int OLD_PRODUCT_STATUS = 1;
    /**
     * Tags written to intentState just before the shared result launcher is started. The single
     * success callback set up in initials reads the tag to tell a camera thumbnail from a gallery
     * pick.
     */
    private final int CAMERA_INTENT_STATE = 20;
    private final int GALLERY_INTENT_STATE = 40;
    private final String OLD_PRODUCT_NAME = "";
    /**
     * Formats the date of each stock transaction. Locale.ENGLISH keeps the digits and layout the
     * same whatever the device language.
     */
    private final DateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Tax codes the user switched off during this visit. save hands them to addDeleteData so the
     * removals are recorded. Each toggle moves a code between this list and enableTaxCodesList.
     */
    private final List<String> disableTaxCodesList = new ArrayList<>();
    /**
     * Backing lists for the category and sub-category spinners. createCategoryList and
     * selectSubCategory clear and refill them, so a spinner position maps straight to an index
     * here.
     */
    private final ArrayList<String> categoryArrayList = new ArrayList<>();
    private final ArrayList<String> subCategoryArrayList = new ArrayList<>();
    private int decimalPlace;
    private EditText product_code, product_name, barcode, unit_price, dual_unit_price, unit_cost;
    private Spinner sub_category, category, sold_by;
    private CustomSpinner customCategorySpinner, customSubCategorySpinner, customSoldBySpinner;
    private TextView title;
    private TextView cost_hint;
    private Switch available_to_sale;
    private Switch track_stock;
    private ImageView product_image, back;
    private Button save, delete;
    private CardView deleteCardView;
    private ImageView read_barcode;
    private TextInputLayout product_code_wrapper, product_name_wrapper, barcode_wrapper;
    private LinearLayout choose_photo, take_photo, remove_photo;
    private RadioGroup price_change;
    private ScrollView form_wrapper;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private LinearLayout stock_qty_wrapper_parent, sub_category_wrapper, track_stock_spacing;
    private EditText stock_qty;
    private TextInputLayout dual_unit_price_wrapper, unit_price_wrapper;
    private int access;
    private int from;
    /**
     * Form state mirrored from the controls: priceChange follows the radio group, stockControl the
     * track-stock switch, and productStatus the available-to-sale switch. Each holds 1 for on and
     * 0 for off, and a new product starts as available.
     */
    private int priceChange = 0;
    private int stockControl = 0;
    private int productStatus = 1;
    /**
     * Current spinner choices. An empty string means no choice, and for measurement it means
     * position 0 of sold_by.
     */
    private String selectedCategory = "";
    private String selectedSubCategory = "";
    private String selectedMeasurement = "";
    private String locationId;
    private String userName = "admin";
    /**
     * fileAbsolutePath is where the last picked or captured icon was stored, and productImagePath
     * is its file name. save copies both into a ProductIcon row.
     */
    private String fileAbsolutePath = "";
    private String productImagePath = "";
    /**
     * Read from the save button's tag in initials. The value "landscape" makes an empty
     * sub-category row INVISIBLE so it keeps its grid space; any other value makes it GONE.
     */
    private String layout;
    /**
     * Comes from the arguments when editing, or from getProductCode for a new product.
     * fieldValidation overwrites it with whatever is in the code field before saving.
     */
    private String productCode = "";
    private RecyclerView rvProductTaxList;
    private CardView productTaxWrapper;
    private List<String> enableTaxCodesList = new ArrayList<>();
    private ActivityResultLauncherMain activityResultLauncherMain;
    private ZXingScannerView zxingScannerView;
    /**
     * Image name loaded with the product. save adds a new icon row only when productImagePath
     * differs from it.
     */
    private String OLD_IMAGE_PATH = "";
    private boolean isEdit = false;
    private boolean notSaveData = false;
    private boolean isSaved = false;
    private String key_id;
    private ChangesConfirmDialog changesConfirmDialog;
    /**
     * Working product record. When editing, setData replaces it with the stored row, so its fields
     * act as the baseline for change tracking. For a new product its fields start unset, which is
     * why the listeners branch on null. fieldValidation later fills it in, and save persists it.
     */
    private GetProductAdapter product = new GetProductAdapter();
    private Context context;
    private Activity activity;
    private View rootView;
    private int intentState;
    /**
     * Price as loaded, compared in fieldValidation to decide whether the price-change flag keeps
     * the user's choice.
     */
    private double previousPrice;
    private QuantityChangeDialog quantityChangeDialog;
    private SharedCategoryViewModel sharedViewModel;
    private AddProductListener addProductListener;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    public AddProduct() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so any other fragment in the same activity that asks for
        // SharedCategoryViewModel gets this same instance and can push selections into this form.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedCategoryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** Inflate the layout for this fragment */
        rootView = inflater.inflate(R.layout.add_product, container, false);
        // The arguments also carry "product" and "soldBy", which setData reads when it restores a
        // half-filled form after a new category is created.
        Bundle args = getArguments();
        if (args != null) {
            from = args.getInt("from", 0);
            access = args.getInt("access", 0);
            productCode = args.getString("productCode", "");
            isEdit = args.getBoolean("isEdit", false);
            selectedCategory = args.getString("category", "");
            selectedSubCategory = args.getString("subCategory", "");
        }

        // Order matters. findViews binds every field the later steps use. initials must run before
        // setData so the tax adapter exists before enableTaxCodesList is reloaded. selectCategory
        // and selectSoldBy fill the spinners before setData selects items in them. setData creates
        // changesConfirmDialog, which the listeners dereference. errorManagement runs last so the
        // setText calls in setData do not reach its text watchers.
        findViews();
        initials();
        // With no category in the arguments the spinner starts on Constant.DEFAULT_CATEGORY.
        selectCategory(selectedCategory != null && !selectedCategory.isEmpty() ? selectedCategory : Constant.DEFAULT_CATEGORY);
        selectSoldBy();
        setQtyTouchListener();
        setData();
        buttonClick();
        errorManagement();

        // handle hardware back button
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back(0);
                    return true;
                }
                return false;
            }
        });

        //set focus
        product_name_wrapper.setErrorEnabled(false);
        product_name.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Set up the hide keyboard on touch interaction for the main layout
        setupHideKeyboardOnTouch(activity, rootView);

        return rootView;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        zxingScannerView.stopCamera();
        unRegisterFragmentDataTransferListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerFragmentDataTransferListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityResultLauncherMain != null) {
            activityResultLauncherMain.setActivityResultCallbackGallery(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FRAGMENT_CODE && data != null) {
            String categoryName = data.getStringExtra("category");
            selectCategory(categoryName == null || categoryName.isEmpty() ? selectedCategory : categoryName);
        }
    }

    /**
     * One-time setup that reads the profile and login singletons, creates the scanner view, sets
     * the title and price fields, and wires the result and barcode callbacks. A new product's code
     * is requested asynchronously here, and getProductCode fills the field when the reply arrives.
     */
    private void initials() {
        final ProfileData profileData = ProfileData.getInstance();
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, context.getResources().getString(R.string.dranetia_progress_dialog_saving));
        decimalPlace = profileData.getDecimalPlaces();
        locationId = Login.getInstance().getLocationId();
        key_id = Login.getInstance().getAppKey();
        zxingScannerView = new ZXingScannerView(context);
        zxingScannerView.setResultHandler(this);
        userName = ProfileData.getInstance().getUser().getUserName();
        if (!isEdit) {
            getProductCode();
        }

        // Without a camera both the barcode-scan icon and the take-photo row are hidden, so
        // neither camera path can be reached.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            read_barcode.setVisibility(View.VISIBLE);
            take_photo.setVisibility(View.VISIBLE);
        } else {
            read_barcode.setVisibility(View.GONE);
            take_photo.setVisibility(View.GONE);
        }

        cost_hint.setVisibility(View.GONE);

        // The save button must carry a tag in every layout variant, because getTag().toString() is
        // called on it unconditionally.
        layout = save.getTag().toString();

        if (isEdit) {
            title.setText(R.string.create_product_edit_product);
        } else {
            title.setText(R.string.create_product_add_product);
        }

        // When dual pricing is on (value 1), the two price fields take the configured cash and
        // card names as hints and the card price field is shown. Otherwise the card field stays
        // GONE.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            unit_price_wrapper.setHint(ReceiptDynamicData.getInstance().getDualPricingSettings().getCashPriceName());
            dual_unit_price_wrapper.setHint(ReceiptDynamicData.getInstance().getDualPricingSettings().getCardPriceName());
        }
        dual_unit_price_wrapper.setVisibility(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1 ? View.VISIBLE : View.GONE);

        // All three amounts start as zero formatted to decimalPlace, the same form the currency
        // watchers later produce.
        unit_price.setText(Utility.getDecimalPlaceString(decimalPlace, 0.0));
        dual_unit_price.setText(Utility.getDecimalPlaceString(decimalPlace, 0.0));
        unit_cost.setText(Utility.getDecimalPlaceString(decimalPlace, 0.0));

        activityResultLauncherMain = getActivityResultLauncherMain();
        // One callback serves both camera and gallery launches, and intentState decides which
        // handler runs. Choosing a photo disables its button until a result or failure arrives, so
        // both branches re-enable it. The camera path never disables it.
        activityResultLauncherMain.setActivityResultCallbackGallery(new ActivityResultCallbackGallery() {
            @Override
            public void onResultSuccess(Intent data) {
                if (intentState == CAMERA_INTENT_STATE) {
                    setCameraImage(data);
                } else if (intentState == GALLERY_INTENT_STATE) {
                    if (data != null) {
                        setGalleryImage(data);
                    }
                    choose_photo.setEnabled(true);
                }
            }

            @Override
            public void onResultFailed() {
                choose_photo.setEnabled(true);
            }
        });

        // A detected code fills the barcode field, which runs the barcode watcher's duplicate and
        // character checks. The form then comes back and the camera is paused so it stops
        // detecting.
        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String barcode) {
                Log.d(TAG, "barcode : " + barcode);
                AddProduct.this.barcode.setText(barcode);
                showForm();
                draneTiaBarcodeScanner.pauseCamera();
            }
        });

        initTaxAdapters();
    }

    /**
     * A new listener object is made on each resume and kept in the field, so onPause can
     * unregister the same instance. A transfer with no "category" value re-selects the current
     * category.
     */
    private void registerFragmentDataTransferListener() {
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String actionKey, Bundle data) {
                String categoryName = data.getString("category", "");
                categoryName = categoryName.isEmpty() ? selectedCategory : categoryName;
                selectCategory(categoryName);
            }
        };

        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentDataTransferListener() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    /**
     * Builds the per-product tax switches from all taxes in the database and hides the tax card
     * when there are none. Portrait uses a single column. Landscape uses a two-column grid with
     * spacing only between the columns.
     */
    private void initTaxAdapters() {
        List allTaxProductTax = dataBase.getTaxProductTaxes();
        if (allTaxProductTax.isEmpty()) {
            productTaxWrapper.setVisibility(View.GONE);
        }

        int spacing = context.getResources().getDimensionPixelSize(R.dimen.padding_3);
        RecyclerView.LayoutManager layoutManager;
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            layoutManager = gridLayoutManager;

            rvProductTaxList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Example with spacing 8 px: column 0 gets left 0 and right 4, column 1 gets
                    // left 4 and right 0, and each cell gets top 4. A position of -1, which is
                    // reported for a view being removed, gets no offsets.
                    int position = parent.getChildAdapterPosition(view);
                    int spanCount = gridLayoutManager.getSpanCount();

                    if (position >= 0) {
                        int column = position % spanCount;

                        outRect.left = column == 0 ? 0 : spacing / 2;
                        outRect.right = column == spanCount - 1 ? 0 : spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(context);
        }

        rvProductTaxList.setLayoutManager(layoutManager);

        // Each toggle moves the tax code between the enabled and disabled lists and updates change
        // tracking. Every switch shares the single key "rvProductTaxList", so the latest toggle
        // decides whether the whole list counts as changed. Example: turning off a code that was
        // on tracks a change, and turning it back on finds it in the disabled list and drops the
        // change. A toggle that matches the current list state only logs.
        ProductTaxesRecyclerAdapter adapter = new ProductTaxesRecyclerAdapter(isEdit, productCode, allTaxProductTax) {
            @Override
            public void onSwitch(boolean isChecked, String taxCode) {
                if (isChecked && !enableTaxCodesList.contains(taxCode)) {
                    if (disableTaxCodesList.contains(taxCode)) {
                        changesConfirmDialog.removeChange("rvProductTaxList");
                    } else {
                        changesConfirmDialog.trackChanges(rvProductTaxList, "rvProductTaxList");
                    }

                    enableTaxCodesList.add(taxCode);
                    disableTaxCodesList.remove(taxCode);
                } else if (!isChecked && enableTaxCodesList.contains(taxCode)) {
                    if (!disableTaxCodesList.contains(taxCode)) {
                        changesConfirmDialog.trackChanges(rvProductTaxList, "rvProductTaxList");
                    } else {
                        changesConfirmDialog.removeChange("rvProductTaxList");
                    }

                    enableTaxCodesList.remove(taxCode);
                    disableTaxCodesList.add(taxCode);
                } else {
                    Log.d(TAG, "");
                }
            }
        };

        rvProductTaxList.setAdapter(adapter);
    }

    /**
     * Attaches the validation and change-tracking listeners to the text fields. A blank name or
     * code raises an error when the field loses focus. Each watcher marks notSaveData before the
     * text changes and then compares the new text with the value held in `product`.
     */
    private void errorManagement() {
        product_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && product_name.getText().toString().isEmpty()) {
                    product_name_wrapper.setError(context.getResources().getString(R.string.create_product_this_field_cannot_blank));
                }
            }
        });

        product_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                notSaveData = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty name clears the error. For a new product pName is null, so any
                // non-empty name is tracked and clearing the field drops the change.
                if (!s.toString().isEmpty()) {
                    product_name_wrapper.setErrorEnabled(false);
                }

                if (product.pName != null) {
                    if (product.pName.equals(s.toString())) {
                        changesConfirmDialog.removeChange("productName");
                    } else {
                        changesConfirmDialog.trackChanges(product_name, "productName");
                    }
                } else {
                    if (s.toString().isEmpty()) {
                        changesConfirmDialog.removeChange("productName");
                    } else {
                        changesConfirmDialog.trackChanges(product_name, "productName");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        product_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && product_code.getText().toString().isEmpty()) {
                    product_code_wrapper.setError(context.getResources().getString(R.string.create_product_this_field_cannot_blank));
                }
            }
        });

        product_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                notSaveData = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The live code checks run only when adding, since setData disables the code field
                // when editing. Precedence: disallowed characters, then a clash with an existing
                // recipe item or product code, then clearing the error once the field is
                // non-empty. An empty field keeps whatever error it had.
                if (!isEdit) {
                    final boolean isDuPcode = dataBase.checkRecipeItemCode(product_code.getText().toString()) || dataBase.checkProductCode(product_code.getText().toString());
                    if (!Utility.checkSpecialCharacter(product_code.getText().toString())) {
                        product_code_wrapper.setError(context.getString(R.string.create_product_special_characters_not_allowed));
                    } else if (isDuPcode) {
                        product_code_wrapper.setError(context.getString(R.string.create_product_validate_existing_p_code));
                    } else if (!product_code.getText().toString().isEmpty()) {
                        product_code_wrapper.setErrorEnabled(false);
                    }
                }

                // The baseline is the loaded pCode when editing; otherwise it is the generated
                // productCode. Typing back the generated code therefore drops the change.
                if (product.pCode != null) {
                    if (product_code.getText().toString().equals(product.pCode)) {
                        changesConfirmDialog.removeChange("product_code");
                    } else {
                        changesConfirmDialog.trackChanges(product_code, "product_code");
                    }
                } else {
                    if (product_code.getText().toString().equals(productCode)) {
                        changesConfirmDialog.removeChange("product_code");
                    } else {
                        changesConfirmDialog.trackChanges(product_code, "product_code");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                notSaveData = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The two helpers have opposite senses: checkSpecialCharacter returns true when
                // the code is acceptable, while checkBarcodeAvailableCharacters returns true when
                // the barcode has characters that must be rejected. The duplicate lookup passes
                // productCode along with the typed barcode.
                boolean barcodeDuplicate = dataBase.checkProductBarCode(productCode, barcode.getText().toString());
                boolean checkBarcodeAvailableCharacters = Utility.checkBarcodeAvailableCharacters(barcode.getText().toString());

                if (checkBarcodeAvailableCharacters) {
                    barcode_wrapper.setError(context.getString(R.string.create_product_special_characters_not_allowed));
                } else if (barcodeDuplicate) {
                    barcode_wrapper.setError(context.getString(R.string.create_product_toast_validate_duplicate_barcode));
                } else if (!barcode.getText().toString().isEmpty()) {
                    barcode_wrapper.setErrorEnabled(false);
                }

                // When editing, the barcode is compared with the stored value. For a new product
                // any non-empty barcode counts as a change.
                if (product.pBarcode != null) {
                    if (product.pBarcode.equals(s.toString())) {
                        changesConfirmDialog.removeChange("barcode");
                    } else {
                        changesConfirmDialog.trackChanges(barcode, "barcode");
                    }
                } else {
                    if (s.toString().isEmpty()) {
                        changesConfirmDialog.removeChange("barcode");
                    } else {
                        changesConfirmDialog.trackChanges(barcode, "barcode");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each edit re-derives the card price with CommonMethod.getDualPricingUpValue and writes
        // it to the dual price field, so that field always follows the cash price. When editing,
        // the stored pPrice must parse as a double. Both sides are compared as boxed Doubles, so a
        // stored "5.0" matches a typed 5.
        unit_price.addTextChangedListener(new CurrencyWatcherNew(unit_price, this.decimalPlace, "Value") {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {
                notSaveData = true;
            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                double value = Utility.convertLocaleDouble(s.toString(), decimalPlace);
                dual_unit_price.setText(Utility.getDecimalPlaceString(decimalPlace, CommonMethod.getDualPricingUpValue(value)));

                if (product.pPrice != null) {
                    if (Objects.equals(Double.parseDouble(product.pPrice), value)) {
                        changesConfirmDialog.removeChange("unit_price");
                    } else {
                        changesConfirmDialog.trackChanges(unit_price, "unit_price");
                    }
                } else {
                    // For a new product only a non-zero price counts as a change.
                    if (value == 0) {
                        changesConfirmDialog.removeChange("unit_price");
                    } else {
                        changesConfirmDialog.trackChanges(unit_price, "unit_price");
                    }
                }
            }


            @Override
            public void afterTextChange(Editable s) {

            }
        });

        // A stored cost of 0 is treated like a new product: only a non-zero entry is tracked.
        unit_cost.addTextChangedListener(new CurrencyWatcherNew(unit_cost, this.decimalPlace, "Value") {

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {
                notSaveData = true;
            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                double value = Utility.convertLocaleDouble(s.toString(), decimalPlace);

                if (product.cost != 0) {
                    if (product.cost == value) {
                        changesConfirmDialog.removeChange("unitCost");
                    } else {
                        changesConfirmDialog.trackChanges(unit_cost, "unitCost");
                    }
                } else {
                    if (value == 0) {
                        changesConfirmDialog.removeChange("unitCost");
                    } else {
                        changesConfirmDialog.trackChanges(unit_cost, "unitCost");
                    }
                }
            }

            @Override
            public void afterTextChange(Editable s) {
            }
        });
    }

    /**
     * Fills the form. In edit mode it loads the stored product and its enabled tax codes, sets
     * every control, and locks combo and composite products. In add mode it restores the name and
     * sold-by position that the category screen sent back. Both modes end by creating
     * changesConfirmDialog.
     */
    private void setData() {
        if (isEdit) {
            product = dataBase.getProductByCode(productCode);
            enableTaxCodesList = dataBase.getTaxCodeListByProductTax(productCode);
            stockControl = product.stock_control;
            product_name.setText(product.pName);
            if (getArguments() != null) {
                // The String named product shadows the field only inside this block. The
                // product_code.setText call after it uses the loaded record again.
                String product = getArguments().getString("product");
                int soldBy = getArguments().getInt("soldBy");

                if (product != null) {
                    product_name.setText(product);
                }

                // Later in this branch, sold_by is selected again from product.measurement, so in
                // edit mode the stored measurement wins over the "soldBy" argument.
                sold_by.setSelection(soldBy);
            }
            product_code.setText(product.pCode);

            product_code.setEnabled(false);

            category.setSelection(Utility.getIndex(category, product.pCategory));
            selectedSubCategory = product.subCotergory;
            sold_by.setSelection(Utility.getIndex(sold_by, product.measurement));

            // The price shown and the baseline previousPrice come from the same stored string.
            // fieldValidation compares the saved price against previousPrice.
            unit_price.setText(Utility.getDecimalPlaceString(this.decimalPlace, Utility.getNumuricString(product.pPrice)));
            dual_unit_price.setText(Utility.getDecimalPlaceString(this.decimalPlace, CommonMethod.getDualPricingUpValue(Utility.convertToDouble(product.pPrice))));
            previousPrice = Utility.getNumuricString(product.pPrice);

            // Stock-tracked products show the average unit cost along with the cost hint. Other
            // products show the plain cost.
            if (stockControl == 1) {
                unit_cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, product.averageUnitCost));
                cost_hint.setVisibility(View.VISIBLE);
            } else {
                unit_cost.setText(Utility.getDecimalPlaceString(this.decimalPlace, product.cost));
                cost_hint.setVisibility(View.GONE);
            }
            productImagePath = product.pImagePath;
            OLD_IMAGE_PATH = product.pImagePath;
            barcode.setText(product.pBarcode);

            // Stock is stored in thousandths, so 2500 becomes 2.5. For a product with no
            // measurement the magnitude is formatted with zero decimals and the sign is put back
            // in front. For a measured product getDecimalPlaceQty formats the value as is. The
            // product's measurement must not be null here.
            double stock = dataBase.getStockInHandByCode(productCode) / 1000.0;
            if (product.measurement.isEmpty()) {
                String value = stock >= 0 ? "" : "-";
                stock_qty.setText(value + Utility.getDecimalPlaceString(0, Math.abs(stock)));
            } else {
                stock_qty.setText(Utility.getDecimalPlaceQty(stock));
            }

            priceChange = product.priceChange;
            productStatus = Utility.convertToInt(product.pState);

            // The radio group and switches are set before buttonClick attaches their listeners, so
            // loading them records no change.
            if (priceChange == 1) {
                price_change.check(R.id.enable);
            } else {
                price_change.check(R.id.disable);
            }

            if (productStatus == 1) {
                available_to_sale.setChecked(true);
            } else {
                available_to_sale.setChecked(false);
            }

            setStockControlVisibility();

            // An image file that is absent or cannot be decoded gives a null bitmap, and the empty
            // placeholder is shown instead.
            Bitmap b = BitmapFactory.decodeFile(product.getpImagePath());
            if (b != null) {
                product_image.setImageBitmap(b);
            } else {
                Drawable icon = AppCompatResources.getDrawable(product_image.getContext(), R.drawable.empty);
                product_image.setImageDrawable(icon);
            }

            delete.setVisibility(View.VISIBLE);
            deleteCardView.setVisibility(View.VISIBLE);

            // Combo and composite products are shown read-only, including delete. fieldValidation
            // also refuses to save them.
            if (product.is_combo == 1 || product.is_composite == 1) {
                product_name.setEnabled(false);
                category.setEnabled(false);
                sub_category.setEnabled(false);
                sold_by.setEnabled(false);
                unit_price.setEnabled(false);
                unit_cost.setEnabled(false);
                barcode.setEnabled(false);
                price_change.setEnabled(false);
                available_to_sale.setEnabled(false);
                track_stock.setEnabled(false);
                choose_photo.setEnabled(false);
                take_photo.setEnabled(false);
                remove_photo.setEnabled(false);
                delete.setEnabled(false);
            }

            // Cleared once loading is done so the form starts out counted as unchanged.
            notSaveData = false;
        } else {
            if (getArguments() != null) {
                String product = getArguments().getString("product");
                int soldBy = getArguments().getInt("soldBy");

                if (product != null) {
                    product_name.setText(product);
                }

                sold_by.setSelection(soldBy);
            }
            // For a new product pCode is still unset here. The generated code reaches the field
            // from getProductCode's callback.
            product_code.setText(this.product.pCode);
            delete.setVisibility(View.GONE);
            deleteCardView.setVisibility(View.GONE);
            setStockControlVisibility();
        }

        // Products with no measurement take whole-number stock entry through the digits-only key
        // listener.
        if (this.product.getMeasurement().isEmpty()) {
            setNumberFormatListenersOnStockControl();
        }
        // Created after the form is filled. Every tracking listener dereferences it, so none of
        // them may fire before this line.
        changesConfirmDialog = new ChangesConfirmDialog(context, this);
    }

    /**
     * Shows either the stock quantity row or a spacer of the same slot, according to stockControl.
     * It is called from setData before the switch listener exists, so checking the switch here
     * tracks nothing.
     */
    private void setStockControlVisibility() {
        if (stockControl == 1) {
            track_stock.setChecked(true);
            track_stock_spacing.setVisibility(View.GONE);
            stock_qty_wrapper_parent.setVisibility(View.VISIBLE);

        } else {
            track_stock.setChecked(false);
            stock_qty_wrapper_parent.setVisibility(View.GONE);
            track_stock_spacing.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills sold_by from the database's measurement list. Position 0 means "no measurement": stock
     * is typed with a digits-only keyboard and has no dialog. Any other position opens the
     * quantity dialog on touch instead. After comparing with the baseline, the listener writes the
     * choice into product.measurement, which setQtyTouchListener reads and which becomes the
     * baseline for the next selection.
     */
    private void selectSoldBy() {
        List<String> measurements = dataBase.getAllMessurement(true);
        ArrayAdapter<String> ara = new ArrayAdapter<>(context, R.layout.custom_spinner_item, measurements);
        ara.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        sold_by.setAdapter(ara);
        sold_by.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    selectedMeasurement = "";
                    setNumberFormatListenersOnStockControl();
                    stock_qty.setOnTouchListener(null);
                } else {
                    // The keyboard is closed first because stock entry is about to move to the
                    // quantity dialog.
                    if (stock_qty.hasFocus()) {
                        hideSoftKeyboard();
                    }
                    setQtyTouchListener();
                    selectedMeasurement = measurements.get(i);
                }

                if (product.measurement != null) {
                    if (!Objects.equals(product.measurement, selectedMeasurement)) {
                        changesConfirmDialog.trackChanges(sold_by, "sold_by");
                    } else {
                        changesConfirmDialog.removeChange("sold_by");
                    }
                } else {
                    if (i != 0) {
                        changesConfirmDialog.trackChanges(sold_by, "sold_by");
                    } else {
                        changesConfirmDialog.removeChange("sold_by");
                    }
                }

                product.measurement = selectedMeasurement;

                notSaveData = true;
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        customSoldBySpinner.setHint(context.getString(R.string.create_product_sold_by));
    }

    /**
     * Restricts stock entry to digits and formats it with the profile's thousand and decimal
     * separators through QuantityTextWatcher. Each call adds another watcher to stock_qty.
     */
    private void setNumberFormatListenersOnStockControl() {
        stock_qty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        stock_qty.addTextChangedListener(new QuantityTextWatcher(
                stock_qty,
                ProfileData.getInstance().getThousandSeparator(),
                ProfileData.getInstance().getDecimalSeparator(),
                3
        ) {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(Editable s) {
            }
        });
    }

    /**
     * Hides the keyboard using stock_qty's window token, which closes it for the whole window.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(stock_qty.getWindowToken(), 0);
    }

    /**
     * Rebuilds the category spinner and selects preSelectedCategory. The observer applies any
     * category pushed through the shared view model; LiveData also hands a newly added observer
     * its latest value, so an earlier push is applied again. The observer is bound to the view
     * lifecycle, so it stops with the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void selectCategory(String preSelectedCategory) {
        createCategoryList();

        ArrayAdapter<String> ara = new ArrayAdapter<>(context, R.layout.custom_spinner_item, categoryArrayList);
        ara.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        category.setAdapter(ara);
        category.setSelection(Utility.getIndex(category, preSelectedCategory));

        sharedViewModel.getCategory().observe(getViewLifecycleOwner(), category1 -> {
            category.setSelection(Utility.getIndex(category, category1));
        });

        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // In add mode position 1 is the "create category" entry inserted by
                // createCategoryList. Choosing it opens the category screen with the typed name
                // and sold-by position, so setData can restore them on return. The spinner then
                // snaps back to the previous choice so the entry never stays selected, and the
                // sub-category row is hidden. In edit mode position 1 is an ordinary category.
                if (i == 1 && !isEdit) {
                    Bundle bundle = new Bundle();
                    if (from == Constant.fromCategoryFragment) {
                        bundle.putString("from", "AddProductCategory");
                        bundle.putString("product", product_name.getText().toString().trim());
                        bundle.putInt("soldBy", sold_by.getSelectedItemPosition());
                    } else if (from == Constant.fromViewProductsFragment) {
                        bundle.putString("from", "AddProductViewProduct");
                        bundle.putString("product", product_name.getText().toString().trim());
                        bundle.putInt("soldBy", sold_by.getSelectedItemPosition());
                    } else {
                        bundle.putString("from", "AddProductInvoice");
                        bundle.putString("product", product_name.getText().toString().trim());
                        bundle.putInt("soldBy", sold_by.getSelectedItemPosition());
                    }
                    getNavigator().toCategoryFragment(1, bundle);
                    if (selectedCategory.isEmpty()) {
                        category.setSelection(0);
                    } else {
                        category.setSelection(Utility.getIndex(category, selectedCategory));
                    }

                    if (layout.equals(landscape)) {
                        sub_category_wrapper.setVisibility(View.INVISIBLE);
                    } else {
                        sub_category_wrapper.setVisibility(View.GONE);
                    }

                } else {
                    selectedCategory = categoryArrayList.get(i);
                    selectSubCategory();
                }

                // Baseline and selection are compared by spinner index, so a category missing from
                // the list is treated the same way on both sides by Utility.getIndex.
                if (product.pCategory != null) {
                    if (Utility.getIndex(category, product.pCategory) == Utility.getIndex(category, selectedCategory)) {
                        changesConfirmDialog.removeChange("category");
                    } else {
                        changesConfirmDialog.trackChanges(category, "category");
                    }
                } else {
                    if (i == 0) {
                        changesConfirmDialog.removeChange("category");
                    } else {
                        changesConfirmDialog.trackChanges(category, "category");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        customCategorySpinner.setHint(context.getString(R.string.create_product_category));
    }

    /**
     * Rebuilds the sub-category spinner for selectedCategory. Position 0 is a hint entry meaning
     * "none". The row is shown only when the category has sub-categories; otherwise it is
     * INVISIBLE in landscape and GONE elsewhere. The previous selectedSubCategory is re-selected
     * when it exists in the new list.
     */
    private void selectSubCategory() {
        subCategoryArrayList.clear();
        subCategoryArrayList.add(context.getString(R.string.create_product_pro_sub_category));

        List<String> allSubCategories = dataBase.getAllSubCategoryByCategory(selectedCategory);
        if (allSubCategories.size() > 0) {
            sub_category_wrapper.setVisibility(View.VISIBLE);
        } else {
            if (layout.equals(landscape)) {
                sub_category_wrapper.setVisibility(View.INVISIBLE);
            } else {
                sub_category_wrapper.setVisibility(View.GONE);
            }
        }

        subCategoryArrayList.addAll(allSubCategories);

        ArrayAdapter<String> ara = new ArrayAdapter<>(context, R.layout.custom_spinner_item, subCategoryArrayList);
        ara.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        sub_category.setAdapter(ara);
        sub_category.setSelection(Utility.getIndex(sub_category, selectedSubCategory));

        // Selects by position in subCategoryArrayList. A pushed name that is not in the list gives
        // indexOf -1.
        sharedViewModel.getSubCategory().observe(getViewLifecycleOwner(), subCategory -> {
            sub_category.setSelection(subCategoryArrayList.indexOf(subCategory));
        });

        sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the hint entry clears the sub-category.
                if (i > 0) {
                    selectedSubCategory = subCategoryArrayList.get(i);
                    notSaveData = true;
                } else {
                    selectedSubCategory = "";
                }

                if (product.subCotergory != null) {
                    if (Utility.getIndex(sub_category, product.subCotergory) == Utility.getIndex(sub_category, selectedSubCategory)) {
                        changesConfirmDialog.removeChange("sub_category");
                    } else {
                        changesConfirmDialog.trackChanges(sub_category, "sub_category");
                    }
                } else {
                    if (i == 0) {
                        changesConfirmDialog.removeChange("sub_category");
                    } else {
                        changesConfirmDialog.trackChanges(sub_category, "sub_category");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        customSubCategorySpinner.setHint(context.getString(R.string.create_product_pro_sub_category));
    }

    /**
     * Opens the scanner over the form and hides save while scanning, so nothing can be saved
     * mid-scan. showForm reverses this.
     */
    private void showBarcode() {
        draneTiaBarcodeScanner.resumeCamera();
        save.setVisibility(View.GONE);
        draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the ZXing camera as well as hiding the scanner layout. Both scan callbacks come back
     * through here.
     */
    private void showForm() {
        zxingScannerView.stopCamera();
        form_wrapper.setVisibility(View.VISIBLE);
        draneTiaBarcodeScanner.setVisibility(View.GONE);
        save.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the photo, flag, scan, save, delete, back and remove-photo controls. Both camera paths
     * check the CAMERA permission first. When it is denied they request it and register a one-shot
     * observer that unregisters itself on either answer before opening the camera or showing a
     * toast.
     */
    private void buttonClick() {

        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        Permissions permissions = new Permissions(activity);
                        permissions.requestCameraPermission();
                        PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                            @Override
                            public void permissionGranted() {
                                PermissionObserver.getPermissionObserver().unRegisterListener(this);
                                openCamera();
                            }

                            @Override
                            public void permissionDenied() {
                                PermissionObserver.getPermissionObserver().unRegisterListener(this);
                                CommonMethod.showToast(context, context.getString(R.string.create_product_permission_denied));
                            }
                        });
                    } else {
                        openCamera();
                    }
                } catch (Exception e) {
                }
            }

        });

        choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intentState must be set before launching, because the shared launcher's callback
                // branches on it. The button stays disabled until that callback or onResultFailed
                // re-enables it, which blocks a second launch.
                intentState = GALLERY_INTENT_STATE;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
                activityResultLauncherMain.getActivityResultLauncherGallery().launch(intent);
                choose_photo.setEnabled(false);
            }
        });

        price_change.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only two radio ids exist. priceChange feeds fieldValidation's price-change rule.
                if (id == R.id.enable) {
                    System.out.println("___TOGInOut___1");
                    priceChange = 1;
                } else if (id == R.id.disable) {
                    System.out.println("___TOGInOut___2");
                    priceChange = 0;
                }
            }
        });

        // Turning tracking on shows the stock row and cost hint; turning it off shows the spacer.
        // The change is tracked only when the new state differs from the loaded stock_control.
        // When save sees an edit turn tracking off, it records a STOCK_CONTROL_OFF transaction.
        track_stock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    stockControl = 1;
                    Log.d(TAG, "_stockControl_ 1:" + stockControl);
                    track_stock_spacing.setVisibility(View.GONE);
                    stock_qty_wrapper_parent.setVisibility(View.VISIBLE);
                    cost_hint.setVisibility(View.VISIBLE);

                    if (stockControl == product.stock_control) {
                        changesConfirmDialog.removeChange("track_stock");
                    } else {
                        changesConfirmDialog.trackChanges(track_stock, "track_stock");
                    }
                } else {
                    stockControl = 0;
                    Log.d(TAG, "_stockControl_ 2:" + stockControl);
                    stock_qty_wrapper_parent.setVisibility(View.GONE);
                    track_stock_spacing.setVisibility(View.VISIBLE);
                    cost_hint.setVisibility(View.GONE);

                    if (stockControl == product.stock_control) {
                        changesConfirmDialog.removeChange("track_stock");
                    } else {
                        changesConfirmDialog.trackChanges(track_stock, "track_stock");
                    }
                }
            }
        });

        // The change is tracked against the stored pState. A new product has no pState and its
        // baseline is available (1), so only switching it off counts as a change.
        available_to_sale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    productStatus = 1;

                    if (product.pState != null) {
                        if (productStatus == Utility.convertToInt(product.pState)) {
                            changesConfirmDialog.removeChange("available_to_sale");
                        } else {
                            changesConfirmDialog.trackChanges(available_to_sale, "available_to_sale");
                        }
                    } else {
                        if (productStatus == 1) {
                            changesConfirmDialog.removeChange("available_to_sale");
                        } else {
                            changesConfirmDialog.trackChanges(available_to_sale, "available_to_sale");
                        }
                    }
                } else {
                    productStatus = 0;

                    if (product.pState != null) {
                        if (productStatus == Utility.convertToInt(product.pState)) {
                            changesConfirmDialog.removeChange("available_to_sale");
                        } else {
                            changesConfirmDialog.trackChanges(available_to_sale, "available_to_sale");
                        }
                    } else {
                        if (productStatus == 1) {
                            changesConfirmDialog.removeChange("available_to_sale");
                        } else {
                            changesConfirmDialog.trackChanges(available_to_sale, "available_to_sale");
                        }
                    }
                }
            }
        });
        //Barcode
        read_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    Permissions permissions = new Permissions(activity);
                    permissions.requestCameraPermission();
                    PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                        @Override
                        public void permissionGranted() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            showBarcode();
                        }

                        @Override
                        public void permissionDenied() {
                            PermissionObserver.getPermissionObserver().unRegisterListener(this);
                            CommonMethod.showToast(context, context.getString(R.string.create_product_permission_denied));
                        }
                    });
                } else {
                    showBarcode();
                }
            }
        });
        //Save
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtility.isDeviceOnline(context)) {
                    fieldValidation();
                } else {
                    CommonMethod.showToast(context, R.string.create_product_internet_required);
                }
            }
        });


        //Delete Product Tab
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setEnabled(false);
                String title = context.getString(R.string.create_product_prod_edit_dialog_title) + " (" + product.pName + ")";
                String body = context.getString(R.string.create_product_prod_edit_dialog_boady_msg2);
                String positiveBtnText = context.getResources().getString(R.string.create_product_delete);
                String negativeBtnText = context.getResources().getString(R.string.create_product_cancel);

                PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(title, body, positiveBtnText, negativeBtnText, true, "3011");
                dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                    @Override
                    public void onPinValidationSuccess(String pin, boolean isVerified) {
                        if (isVerified) {
                            deleteProduct(pin);
                        }
                    }

                    @Override
                    public void onPinValidationClosed() {
                        view.setEnabled(true);
                    }
                });
                dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
            }
        });

        //Back button

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changesConfirmDialog.showConfirmationDialog();
            }
        });

        // When the placeholder is already shown, removing the photo changes nothing, so the change
        // is dropped; otherwise it is tracked. Clearing productImagePath makes save store an empty
        // image path. Drawables are compared through their constant state because two loads of the
        // same resource are separate objects.
        remove_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (product_image.getDrawable() != null && product_image.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.empty).getConstantState()) {
                    changesConfirmDialog.removeChange("product_image");
                } else {
                    changesConfirmDialog.trackChanges(product_image, "product_image");
                }

                productImagePath = "";
                Drawable icon = AppCompatResources.getDrawable(product_image.getContext(), R.drawable.empty);
                product_image.setImageDrawable(icon);
            }
        });

    }

    /**
     * Walks the view tree recursively. Every view that is not an EditText gets a touch listener
     * that hides the keyboard and clears focus on ACTION_DOWN. The listener returns false so the
     * touch still goes on to its normal handling. Any touch listener those views already had is
     * replaced.
     */
    public void setupHideKeyboardOnTouch(final Activity activity, View view) {
        // Set up touch listener for non-text box views to hide keyboard
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View currentFocusedView = activity.getCurrentFocus();
                    if (currentFocusedView != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                        currentFocusedView.clearFocus();
                    }
                }
                return false;
            });
        }

        // If the view is a ViewGroup, apply this method recursively to its children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardOnTouch(activity, innerView);
            }
        }
    }

    /**
     * For measured products a touch release opens the quantity dialog, and the chosen value is
     * written back with three decimals. For products with no measurement the listener removes
     * itself on first release, so later touches edit the field normally. It returns true for every
     * event, which keeps the field from taking focus and opening the keyboard while the listener
     * is attached.
     */
    private void setQtyTouchListener() {
        Log.d(TAG, "_touch_getMeasurement_ " + product.measurement);
        stock_qty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!product.getMeasurement().isEmpty()) {
                        hideSoftKeyboard();
                        QuantityChangeDialog quantityChangeDialog = QuantityChangeDialog.newInstance(product.getpName(), stock_qty.getText().toString());
                        quantityChangeDialog.setListener(new QuantityChangeDialog.OnQtySelectedListener() {
                            @Override
                            public void onQtySelected(double quantity) {
                                Log.d(TAG, "_onQTYSelected_aa " + Utility.getDecimalPlaceString(3, quantity));
                                stock_qty.setText(Utility.getDecimalPlaceString(3, quantity));
                            }

                            @Override
                            public void onDismiss() {
                                // No implementation needed here
                            }
                        });
                        quantityChangeDialog.showDialogFragment(getParentFragmentManager(), "QuantityChangeDialog");
                    } else {
                        stock_qty.setOnTouchListener(null);
                    }
                }
                return true;
            }
        });
    }

    /**
     * A null PIN is sent as an empty string. The delete runs in the background while back(1)
     * leaves the screen at once and notifies the product and category observers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void deleteProduct(String pin) {

        if (pin == null) {
            pin = "";
        }

        performOperationsInBackground(context, pin);

        UploadProduct uploadProduct = new UploadProduct(key_id, dataBase, activity.getApplication(), true, null);

        back(1);
    }

    /**
     * The delete executor takes a map keyed by product code with empty values, and runs on the
     * shared AsyncTask thread pool. When it completes, an UploadProduct is built with the
     * profile's app key.
     */
    public void performOperationsInBackground(Context context, String pin) {
        HashMap<String, String> productData = new HashMap<>();
        productData.put(productCode, "");

        new DeleteProductExecutor(dataBase, context, productData, pin) {
            @Override
            public void onTaskComplete() {
                UploadProduct uploadProduct = new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase, activity.getApplication(), true, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the list of fields the server should check for uniqueness and sends it through
     * FormValidation. The progress dialog shown here is dismissed by every callback path. save
     * runs only if the server flagged nothing and the local duplicate and character checks still
     * pass.
     */
    private void onlineValidation() {
        //begin process
        draneTiaProgressDialog.show();

        final List<FormField> fieldsList = new ArrayList<>();
        FormField field = new FormField();
        field.dataType = "PRODUCT";

        field.filedName = "product_code";
        field.fieldValue = product_code.getText().toString();
        field.uniqueValue = product_code.getText().toString();

        // Only a new product sends its code to the server for the uniqueness check. On edit only
        // the barcode below, if any, is sent.
        if (isEdit) {
            field.actionType = "UPDATE";
        } else {
            field.actionType = "NEW";
            fieldsList.add(field);
        }

        //BARCODE
        if (!barcode.getText().toString().isEmpty()) {
            // The barcode entry reuses the product's action type, data type and code as its unique
            // value, so the server checks the barcode together with this product's code.
            final FormField fieldBarCode = new FormField();
            fieldBarCode.filedName = "product_barcode";
            fieldBarCode.fieldValue = barcode.getText().toString();
            fieldBarCode.actionType = field.actionType;
            fieldBarCode.uniqueValue = field.uniqueValue;
            fieldBarCode.dataType = field.dataType;
            fieldsList.add(fieldBarCode);
        }

        // The cast needs the stored context to be an Activity, which onAttach already requires.
        Utility.hideKeyboad((Activity) context);


        //request for validation
        FormValidation formValidation = new FormValidation(key_id, locationId, fieldsList) {
            @Override
            public void error() {
                draneTiaProgressDialog.dismiss();
                CommonMethod.showToast(context, R.string.create_product_internet_required);
            }

            @Override
            public void getFormFiled(List<FormField> formFields) {

                // Every field the server returns is treated as a duplicate, and its error is shown
                // on the matching input.
                boolean isDuCodeWebServer = false;
                boolean isDuBarCodeWebServer = false;
                for (int i = 0; i < formFields.size(); i++) {
                    if (formFields.get(i).filedName.equals("product_code")) {
                        product_code_wrapper.setError(context.getString(R.string.create_product_validate_existing_p_code));
                        isDuCodeWebServer = true;
                    }

                    if (formFields.get(i).filedName.equals("product_barcode")) {
                        barcode_wrapper.setError(context.getString(R.string.create_product_toast_validate_duplicate_barcode));
                        isDuBarCodeWebServer = true;
                    }

                }

                // The local checks are repeated because the database may have changed since
                // fieldValidation ran. A duplicate product code only matters when adding.
                boolean isDuBarCode = dataBase.checkProductBarCode(productCode, barcode.getText().toString());
                boolean isDuPcode = dataBase.checkProductCode(productCode);

                if (isDuPcode && !isEdit) {
                    isDuPcode = true;
                } else {
                    isDuPcode = false;
                }

                // As in the watchers, checkSpecialCharacter is true when the code is acceptable,
                // and checkBarcodeAvailableCharacters is true when the barcode must be rejected.
                boolean isAllowSpecialCharacter = Utility.checkSpecialCharacter(product_code.getText().toString());
                boolean isNotAllowSpecialCharacter = Utility.checkBarcodeAvailableCharacters(barcode.getText().toString());


                if (isDuBarCode) {
                    barcode_wrapper.setError(context.getString(R.string.create_product_toast_validate_duplicate_barcode));
                }
                if (isDuPcode) {
                    product_code_wrapper.setError(context.getString(R.string.create_product_validate_existing_p_code));
                }

                if (!isAllowSpecialCharacter) {
                    product_code_wrapper.setError(context.getString(R.string.create_product_special_characters_not_allowed));
                }

                if (isNotAllowSpecialCharacter) {
                    barcode_wrapper.setError(context.getString(R.string.create_product_special_characters_not_allowed));
                }

                if (isDuBarCodeWebServer || isDuCodeWebServer || isDuBarCode || isDuPcode || !isAllowSpecialCharacter || isNotAllowSpecialCharacter) {
                    draneTiaProgressDialog.dismiss();
                } else {
                    save();
                    draneTiaProgressDialog.dismiss();
                }
            }
        };

    }

    /**
     * Requires full access and rejects combo and composite products. Every check sets its error
     * and raises the error flag, so all problems show at once rather than stopping at the first.
     * Only a clean form is copied into `product` and sent on to onlineValidation.
     */
    private void fieldValidation() {

        if (access == Constant.fullAccess) {
            //Don't allow editing combo or composite product from frontOffice
            if (product.is_combo == 1 || product.is_composite == 1) {
                CommonMethod.showToast(context, R.string.create_product_use_back_office);
            } else {
                // From here on productCode holds whatever the user typed, and save and the upload
                // steps use that value.
                productCode = product_code.getText().toString();

                String pBarcode = barcode.getText().toString();
                String pName = product_name.getText().toString();
                // Duplicate code and barcode both count only when adding, so an edited product is
                // never rejected for matching its own stored values.
                boolean isDuPcode = dataBase.checkRecipeItemCode(productCode) || dataBase.checkProductCode(productCode);
                boolean isDuBarCode = dataBase.checkProductBarCode(productCode, pBarcode) && !isEdit;
                if (isDuPcode && !isEdit) {
                    isDuPcode = true;
                } else {
                    isDuPcode = false;
                }

                int error = 0;
                if (productCode.isEmpty()) {
                    product_code_wrapper.setError(context.getString(R.string.create_product_this_field_cannot_blank));
                    error = 1;
                }
                if (productCode.contains(" ")) {
                    product_code_wrapper.setError(context.getString(R.string.create_product_space_not_allow));
                    error = 1;
                }

                if (isDuPcode) {
                    product_code_wrapper.setError(context.getString(R.string.create_product_validate_existing_p_code));
                    error = 1;
                }

                if (pName.isEmpty()) {
                    product_name_wrapper.setError(context.getString(R.string.create_product_this_field_cannot_blank));
                    error = 1;
                }
                if (isDuBarCode) {
                    barcode_wrapper.setError(context.getString(R.string.create_product_toast_validate_duplicate_barcode));
                    error = 1;
                }

                //price
                double price = Utility.convertLocaleDouble(unit_price.getText().toString(), decimalPlace);

                double cost = Utility.convertLocaleDouble(unit_cost.getText().toString(), this.decimalPlace);

                if ((error == 0) && (!isDuPcode) && (!isDuBarCode)) {

                    // Rule for the price-change flag. When editing, an unchanged price keeps the
                    // radio choice, a price changed to 0 forces 1, and any other new price forces
                    // 0. Example: a price of 5.00 changed to 0 gives 1, and 5.00 changed to 6.00
                    // gives 0 whatever the radio shows. A new product gets 1 at price 0 and the
                    // radio choice otherwise.
                    if (isEdit) {
                        if (price == previousPrice) {
                            product.priceChange = priceChange;
                        } else if (price == 0) {
                            product.priceChange = 1;
                        } else {
                            product.priceChange = 0;
                        }
                    } else {
                        // A new product gets fixed defaults for the fields this form does not
                        // show, and createBy is set to the signed-in user.
                        product.pNote = "";
                        product.pTaxCode = "";
                        product.pTaxValue = String.valueOf(0);
                        product.safty_level = 0;
                        product.quickStock = 0;
                        product.maxQty = 0;
                        product.is_kot = 0;
                        product.expireMode = 0;
                        product.createBy = userName;
                        product.isDemo = 0;
                        product.isfavoriteList = 0;
                        product.is_composite = 0;
                        product.vat_product = 0;
                        product.qty_change = 0;
                        product.is_combo = 0;
                        product.is_ingredient = 0;
                        if (price == 0) {
                            product.priceChange = 1;
                        } else {
                            product.priceChange = priceChange;
                        }
                    }

                    // The form values go into `product` before the server check. If validation
                    // then fails, these values stay in `product`, and the change-tracking
                    // listeners compare against them.
                    product.pState = String.valueOf(productStatus);
                    product.pCode = productCode;
                    product.pName = pName;
                    product.pCategory = selectedCategory;
                    product.pPrice = String.valueOf(price);
                    product.cost = cost;
                    product.pBarcode = pBarcode;
                    product.pImagePath = productImagePath;
                    product.subCotergory = selectedSubCategory;
                    product.measurement = selectedMeasurement;
                    product.stock_control = stockControl;
                    product.isBackup = 0;
                    onlineValidation();
                }
            }
        } else {
            CommonMethod.showToast(context, R.string.create_product_no_permission);
        }
    }

    /**
     * Persists the product, icon row and tax settings, starts the uploads, and then records stock.
     * The flow ends in back(NAVIGATE_BACK_STATE_SAVED), either directly or after the stock upload.
     * addProductListener is notified only on the path without stock tracking.
     */
    private void save() {
        Utility.hideKeyboad((Activity) activity);
        int stockControlTemp = 0;

        // The stored stock-control flag is read before addProductData overwrites it. Reading it
        // afterwards would return the new value and hide an edit that turned tracking off.
        if (dataBase.getProductStockControl(productCode) == 1) {
            stockControlTemp = 1;
        }
        dataBase.addProductData(product);

        // An icon row is added only when the image name changed since loading. isBackup is set to
        // 2 on that row.
        if (productImagePath != null) {
            if (!productImagePath.equals(OLD_IMAGE_PATH)) {
                ProductIcon productIcon = new ProductIcon();
                productIcon.iconId = productImagePath;
                productIcon.path = fileAbsolutePath;
                productIcon.isBackup = 2;
                productIcon.productCode = product.pCode;
                dataBase.AddIcon(productIcon);
            }
        }

        // Replaces the product's tax links with the enabled list, then records any codes the user
        // turned off.
        dataBase.replaceProductTax(productCode, enableTaxCodesList);
        if (!disableTaxCodesList.isEmpty()) {
            dataBase.addDeleteData("PRODUCTWISE_TAX", productCode, disableTaxCodesList, userName);
        }

        CommonMethod.showToast(context, R.string.create_product_toast_infor_save_success);
        uploadProductImages();

        //Record the stock change for this product
        StockTransaction stockTransactions = new StockTransaction();
        stockTransactions.user = userName;
        stockTransactions.locationId = locationId;
        stockTransactions.itemCode = productCode;
        stockTransactions.reference = "";
        stockTransactions.date = dateFormatDate.format(new Date());
        stockTransactions.averageCost = String.valueOf(this.product.cost);

        // An edit that turns tracking off records a zero-quantity STOCK_CONTROL_OFF transaction
        // and stops here. uploadStockTransaction then handles navigation.
        if (isEdit && stockControlTemp == 1 && stockControl == 0) {
            stockTransactions.quantity = 0;
            stockTransactions.type = "STOCK_CONTROL_OFF";//set off stock

            uploadStockTransaction(stockTransactions);
            return;
        }

        if (stockControl == 1) {

            // Quantities are stored in thousandths, matching the division by 1000 in setData.
            // Example: "2.5" gives 2500. Text that starts with a minus goes through the branch
            // that negates the parsed value.
            String stock = stock_qty.getText().toString();
            if (stock_qty.getText().toString().startsWith("-")) {
                stockTransactions.quantity = (Utility.convertLocaleDouble(stock, Utility.getQtyDecimalPlace(stock)) * -1) * 1000;
            } else {
                stockTransactions.quantity = (Utility.convertLocaleDouble(stock, Utility.getQtyDecimalPlace(stock)) * 1) * 1000;
            }

            if (isEdit) {
                stockTransactions.type = "EDIT_PRODUCT";//set edit product stock
            } else {
                stockTransactions.type = "CREATE_PRODUCT";//set product stock
            }

            uploadStockTransaction(stockTransactions);
        } else {
            isSaved = true;
            if (addProductListener != null) {
                addProductListener.onProductAdded();
            }
            back(NAVIGATE_BACK_STATE_SAVED);
        }
    }

    /**
     * With no icon rows for the product, an UploadProduct is built at once. Otherwise each icon is
     * uploaded on the thread pool. Every result stores the returned image id and URL on the icon
     * row and builds another UploadProduct, so one is built per icon.
     */
    private void uploadProductImages() {
        ArrayList<ProductIcon> iconArrayList = dataBase.getProductImage(product.pCode);
        if (iconArrayList.isEmpty()) {
            UploadProduct uploadProduct = new UploadProduct(key_id, dataBase, activity.getApplication(), true, null);
            return;
        }
        for (int k = 0; k < iconArrayList.size(); k++) {
            ProductIcon icon = iconArrayList.get(k);
            CustomerImgUpload customerImgUpload = new CustomerImgUpload(activity.getApplication(), icon, ProfileData.getInstance().getAppKey(), false, 0) {
                @Override
                public void result(boolean isSuccess, String productCode, String productImageId, String productImageURL, String message) {
                    Log.d(TAG, "_result_PRODUCT_IMAGE_ " + productCode + " - " + productImageId + " - " + productImageURL);
                    ProductIcon icon = new ProductIcon();
                    icon.productCode = productCode;
                    icon.iconId = productImageId;
                    icon.url = productImageURL;

                    dataBase.updateIconURL(icon);
                    UploadProduct uploadProduct = new UploadProduct(key_id, dataBase, activity.getApplication(), true, null);
                }
            };
            customerImgUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Records the transaction, then sets the item's in-hand stock to the transaction quantity,
     * both in the local database. It then uploads records marked new or failed. When the stock API
     * flag is set, it downloads shop stock again before closing the progress dialog and leaving;
     * otherwise it leaves straight after the upload. Only the download's onSuccess path leaves the
     * screen.
     */
    private void uploadStockTransaction(StockTransaction stockTransactions) {
        dataBase.addStockTransaction(stockTransactions);

        //Update stock level
        List<StockRecord> stockRecords = new ArrayList<>();
        StockRecord stockRecord = new StockRecord();
        stockRecord.itemCode = stockTransactions.itemCode;
        stockRecord.inHandQty = stockTransactions.quantity;
        stockRecords.add(stockRecord);
        dataBase.addStock(stockRecords);

        ProgressDialog progressDialog = Utility.showProgress(context);
        UploadShopStockChanges stockChanges = new UploadShopStockChanges(dataBase, activity.getApplication(), locationId, key_id, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            @Override
            public void finishUpload(int uploadSuccess, int uploadFail) {
                if (SharedPref.getStockApiStatus(context)) {
                    DownLoadShopStock shopStock = new DownLoadShopStock(dataBase, locationId, key_id);
                    shopStock.setFinishStockDownloadListener(new DownLoadShopStock.FinishStockDownloadListener() {
                        @Override
                        public void onSuccess(int dataCount, int changeCount) {
                            progressDialog.dismiss();
                            isSaved = true;
                            back(NAVIGATE_BACK_STATE_SAVED);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    shopStock.downloadShopStock();
                } else {
                    progressDialog.dismiss();
                    isSaved = true;
                    back(NAVIGATE_BACK_STATE_SAVED);
                }
            }
        };
    }

    /**
     * Asks the server for the next product id. On error it falls back to the local product count
     * as the code, so with 42 products the code is "42", and a toast says the app is offline. Both
     * paths reload the default enabled tax codes. They run after the tax adapter is built and
     * replace the list it updates.
     */
    private void getProductCode() {
        GetNextId nextId = new GetNextId(context, "GENERATE", key_id, locationId, "PRODUCT", false) {
            @Override
            public void getId(String id) {
                productCode = id;
                product_code.setText(productCode);
                enableTaxCodesList = dataBase.getTaxCodeListByTax();
                Log.i(TAG, "productCode: " + productCode);
            }

            @Override
            public void error() {
                productCode = String.valueOf(dataBase.getProductCount());
                product_code.setText(productCode);
                enableTaxCodesList = dataBase.getTaxCodeListByTax();
                CommonMethod.showToast(context, R.string.create_product_add_product_not_internet);
                Log.i(TAG, "productCode: " + productCode);
            }
        };
    }

    /**
     * Reads the thumbnail Bitmap from the "data" extra. A new name is built from the current time
     * in milliseconds plus ".png". The bitmap is center-cropped to 200 by 200 before it is stored,
     * while the full thumbnail is what is shown. When the extra holds no bitmap the image change
     * is dropped, and when there are no extras nothing happens.
     */
    private void setCameraImage(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap b = extras.getParcelable("data");
            if (b != null) {
                product_image.setImageBitmap(b);
                productImagePath = System.currentTimeMillis() + ".png"; // Create new image name
                Bitmap bitmap = GraphicsUtils.scaleCenterCrop(b, 200, 200);
                fileAbsolutePath = Utility.storeImage(bitmap, Utility.Create_ICON_DIR(context), productImagePath);
                changesConfirmDialog.trackChanges(product_image, "product_image");
            } else {
                changesConfirmDialog.removeChange("product_image");
            }
        }
    }

    /**
     * Decodes the picked image with sampling and rotation handled, center-crops it to 200 by 200,
     * and stores it. The cropped bitmap is both saved and shown, so the preview matches the stored
     * file.
     */
    private void setGalleryImage(Intent data) {
        Uri selectedImage = data.getData();
        // The new name is kept only when decoding succeeds, so a failed pick leaves the current
        // image path as it was.
        String newImagePath = System.currentTimeMillis() + ".png";
        try {
            Bitmap b = GraphicsUtils.handleSamplingAndRotationBitmap(context, selectedImage);

            Bitmap bitmap = GraphicsUtils.scaleCenterCrop(b, 200, 200);
            fileAbsolutePath = Utility.storeImage(bitmap, Utility.Create_ICON_DIR(context), newImagePath);
            productImagePath = newImagePath;
            product_image.setImageBitmap(bitmap);
            changesConfirmDialog.trackChanges(product_image, "product_image");
        } catch (Exception e) {
            Drawable icon = AppCompatResources.getDrawable(product_image.getContext(), R.drawable.empty);
            product_image.setImageDrawable(icon);

            // If decoding fails, the empty placeholder is stored under the new name, which is not
            // used. The cast requires that placeholder to be a bitmap drawable.
            Bitmap bitmap = GraphicsUtils.scaleCenterCrop(((BitmapDrawable) product_image.getDrawable()).getBitmap(), 200, 200);
            Utility.storeImage(bitmap, Utility.Create_ICON_DIR(context), newImagePath);
            changesConfirmDialog.removeChange("product_image");
        }
    }

    /**
     * Asks a crop activity for a square 280 by 280 image returned as data, with SET_CROPPED_IMAGE
     * as the request code. When no activity handles the crop action, a toast is shown instead.
     */
    private void performCrop(Uri imageUri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(imageUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 280);
            intent.putExtra("outputY", 280);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, SET_CROPPED_IMAGE);
        }
        catch (ActivityNotFoundException anfe) {
            CommonMethod.showToast(context, "your device doesn't support the crop action!");
        }
    }

    /**
     * ACTION_IMAGE_CAPTURE with no output URI returns only a small thumbnail in the "data" extra,
     * which is what setCameraImage reads. It goes through the same launcher as the gallery, with
     * intentState marking it as a camera launch.
     */
    private void openCamera() {
        intentState = CAMERA_INTENT_STATE;
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            activityResultLauncherMain.getActivityResultLauncherGallery().launch(intent);
        }
        catch (Exception e) {
            Toast.makeText(context, R.string.create_product_no_camera_found_on_this_device, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The listener is notified only from save's path where stock is not tracked.
     */
    public void setAddProductListener(AddProductListener addProductListener) {
        this.addProductListener = addProductListener;
    }

    /**
     * When the scanner is open, back closes it and returns to the form instead of leaving the
     * screen. After a save or a delete, the product observer gets an update or delete signal and
     * the category observer is refreshed. A screen opened from the invoice flow returns to
     * HomeFragment, and every other origin removes this fragment.
     */
    public void back(int navigateBackState) {

        Utility.hideKeyboad((Activity) activity);


        if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            draneTiaBarcodeScanner.pauseCamera();
            showForm();
        } else {
            try {

                if (navigateBackState == NAVIGATE_BACK_STATE_PRODUCT_DELETED || navigateBackState == NAVIGATE_BACK_STATE_SAVED) {
                    if (navigateBackState == NAVIGATE_BACK_STATE_PRODUCT_DELETED) {
                        ProductSyncObserver.getInstance().deleteProducts();
                    } else {
                        ProductSyncObserver.getInstance().updateProducts();
                    }
                    CategoryObserver.getInstance().categoryUpdated();
                }

                if (from == Constant.fromAddProductInvoiceFragment) {
                    getNavigator().backToFragment("HomeFragment");
                } else {
                    getNavigator().removeThisFragment();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The three spinners sit inside CustomSpinner wrappers built on the included layouts, and the
     * Spinner fields come from those wrappers. The title id is taken from the com.hbb20 library's
     * R class.
     */
    private void findViews() {
        back = rootView.findViewById(R.id.back_btn_iv);
        title = rootView.findViewById(com.hbb20.R.id.title);
        save = rootView.findViewById(R.id.save);
        product_name_wrapper = rootView.findViewById(R.id.product_name_wrapper);
        product_name = rootView.findViewById(R.id.product_name);
        View soldByView = rootView.findViewById(R.id.sold_by);
        customSoldBySpinner = new CustomSpinner(soldByView, context, R.color.input_under_line);
        sold_by = customSoldBySpinner.getSpinner();
        View categoryView = rootView.findViewById(R.id.category);
        customCategorySpinner = new CustomSpinner(categoryView, context, R.color.input_under_line);
        category = customCategorySpinner.getSpinner();
        View subCategoryView = rootView.findViewById(R.id.sub_category);
        customSubCategorySpinner = new CustomSpinner(subCategoryView, context, R.color.input_under_line);
        sub_category = customSubCategorySpinner.getSpinner();
        product_code_wrapper = rootView.findViewById(R.id.product_code_wrapper);
        product_code = rootView.findViewById(R.id.product_code);
        barcode_wrapper = rootView.findViewById(R.id.barcode_wrapper);
        barcode = rootView.findViewById(R.id.barcode);
        unit_price_wrapper = rootView.findViewById(R.id.unit_price_wrapper);
        dual_unit_price_wrapper = rootView.findViewById(R.id.dual_unit_price_wrapper);
        sub_category_wrapper = rootView.findViewById(R.id.sub_category_wrapper);
        unit_price = rootView.findViewById(R.id.unit_price);
        dual_unit_price = rootView.findViewById(R.id.dual_unit_price);
        unit_cost = rootView.findViewById(R.id.unit_cost);
        cost_hint = rootView.findViewById(R.id.cost_hint);
        track_stock = rootView.findViewById(R.id.track_stock);
        stock_qty = rootView.findViewById(R.id.stock_qty);
        product_image = rootView.findViewById(R.id.product_image);
        take_photo = rootView.findViewById(R.id.take_photo);
        choose_photo = rootView.findViewById(R.id.choose_photo);
        remove_photo = rootView.findViewById(R.id.remove_photo);
        price_change = rootView.findViewById(R.id.price_change);
        delete = rootView.findViewById(R.id.delete_text);
        deleteCardView = rootView.findViewById(R.id.delete);
        available_to_sale = rootView.findViewById(R.id.available_to_sale);
        read_barcode = rootView.findViewById(R.id.read_barcode);
        form_wrapper = rootView.findViewById(R.id.form_wrapper);
        draneTiaBarcodeScanner =  rootView.findViewById(R.id.barcode_layout);
        stock_qty_wrapper_parent = rootView.findViewById(R.id.stock_qty_wrapper_parent);
        track_stock_spacing = rootView.findViewById(R.id.track_stock_spacing);
        rvProductTaxList = rootView.findViewById(R.id.rv_product_tax_list);
        productTaxWrapper = rootView.findViewById(R.id.product_tax_wrapper);
    }

    /**
     * Writes the scanned text into the barcode field, which runs the barcode watcher's checks.
     * After 1.5 seconds it resumes the preview and returns to the form. The Handler uses the
     * looper of the thread that delivered the scan.
     */
    @Override
    public void handleResult(Result rawResult) {
        System.out.println("___rawResult___ " + rawResult.getText()); // Prints scan results
        CommonMethod.showToast(context, "Barcode " + rawResult.getText());
        barcode.setText(rawResult.getText());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zxingScannerView.resumeCameraPreview(AddProduct.this);
                showForm();
            }
        }, 1500);
    }


    /**
     * Copies the database categories and, only when adding, inserts a "create category" entry at
     * position 1, which selectCategory relies on. Examples: [A, B, C] becomes [A, Create, B, C],
     * and [A] becomes [A, Create]. An empty database list gets no create entry, and edit mode
     * leaves the list unchanged.
     */
    public void createCategoryList() {
        categoryArrayList.clear();
        ArrayList<String> list = dataBase.getAllCategoryList(true);
        int i = 0;
        for (String s : list) {
            if (i == 1 && !isEdit) {
                categoryArrayList.add(context.getString(R.string.create_product_create_category));
            }
            categoryArrayList.add(s);
            i++;
        }

        if (list.size() == 1 && !isEdit) {
            categoryArrayList.add(context.getString(R.string.create_product_create_category));
        }
    }

    /**
     * Implemented by a host that wants to know a product was saved without stock tracking.
     */
    public interface AddProductListener {
        void onProductAdded();
    }

    /**
     * Holds the category and sub-category that another screen selects. This fragment observes both
     * in selectCategory and selectSubCategory. The setters use setValue, which LiveData allows
     * only on the main thread.
     */
    public static class SharedCategoryViewModel extends ViewModel {
        private final MutableLiveData<String> category = new MutableLiveData<>();
        private final MutableLiveData<String> subCategory = new MutableLiveData<>();

        public void setCategory(String category) {
            this.category.setValue(category);
        }

        public void setSubCategory(String subCategory) {
            this.subCategory.setValue(subCategory);
        }

        public LiveData<String> getCategory() {
            return category;
        }

        public LiveData<String> getSubCategory() {
            return subCategory;
        }
    }
}
