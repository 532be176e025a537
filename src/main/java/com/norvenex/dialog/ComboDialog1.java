/*
 * A full-screen dialog for building one combo: the user picks products from each of the combo's
 * pools by tapping product cards or by scanning a barcode. An outer adapter shows one card per
 * pool in a horizontal row. Each card holds an inner filterable adapter that lists that pool's
 * products, each with a quantity stepper. The scan path and both adapters write to the shared
 * selectedReceiptItems list and to each pool's allReadySelected counter. These values drive the
 * remaining-quantity text, the stock figures and whether Done is shown, and Done passes the list
 * to the subclass's saved method.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Pool;
import com.norvenex.adapter.PoolItem;
import com.norvenex.customViews.DraneTiaQTYDisplayChangeCardView;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.ComboItem;
import com.norvenex.models.Feature;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ClickGuard;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ModelConverter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Abstract so the caller supplies saved(), which receives the chosen items when Done is pressed.
 * Because setCancelable(false) is set in onCreate, the close icon or the caller's own code is the
 * only way to end the dialog.
 */
public abstract class ComboDialog1 extends Dialog {

    private final Context context;
    private final Activity activity;
    private ImageView close;
    private DecimalFormat df;
    private DataBase dataBase;
    /**
     * Pools of the combo being built, loaded once in the constructor. Both adapters change each
     * Pool's allReadySelected in place. A maxSelectableQty of 0 is treated everywhere in this
     * class as a pool with no limit.
     */
    private List<Pool> poolList;
    private TextView title;
    private TextView done;
    private RecyclerView comboItemRecyclerView;
    private ComboItemAdapter comboItemAdapter;
    private String TAG = "ComboDialog";

    /**
     * One ComboItem per product and pool pair chosen by tapping, plus the entries added by scans.
     * It outlives view rebinds, so binds rebuild selection state and pool counters from it, and it
     * is the exact list handed to saved.
     */
    private final List<ComboItem> selectedReceiptItems = new ArrayList<>();
    private double mTotalSelectQty = 0;

    private Switch printSwitch;

    private EditText edtBarcode;

    private String combo_name = "";
    /**
     * Restored from the activity's preferences in onCreate and mirrored on the print switch, which
     * loadResources hides.
     */
    private boolean printItem = false;

    private ProfileData profileDataInstance;
    /**
     * Read once from the profile. "Img_Menu" gives a two-column grid with image cards, "Item_Menu"
     * hides product images, and any other value gives list rows that still show images.
     */
    private final String inputType;

    /**
     * Only data is prepared here: pools are fetched by the combo's product code and the combo's
     * name becomes the title. View fields stay null until onCreate runs loadResources.
     */
    public ComboDialog1(Context context, Activity mActivity, ReceiptItem1 selectedComboItem) {
        super(context, android.R.style.Theme_DeviceDefault_Light_DarkActionBar);
        this.context = context;
        activity = mActivity;
        dataBase = new DataBase(context);
        poolList = dataBase.getAllPoolsByComboId(selectedComboItem.getProductCode());
        // Prints up to three decimals and drops trailing zeros, e.g. 2.5 shows as "2.5" and 3.0
        // shows as "3".
        df = new DecimalFormat("###.###");
        combo_name = selectedComboItem.getProductName();

        inputType = ProfileData.getInstance().getInvInputMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.combo_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Back presses and outside touches will not dismiss the dialog.
        setCancelable(false);
        // Keeps the on-screen keyboard hidden even though edtBarcode takes focus, so scanner input
        // goes into the field without a keyboard popping up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        profileDataInstance = ProfileData.getInstance();

        // Must run first, because barcode() and the switch and list setup below use the views it
        // looks up.
        loadResources();
        barcode();

        // Uses the host activity's private preferences, so the switch state is shared with any
        // other dialog on that activity that reads the same key.
        final SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        printItem = sharedPref.getBoolean(Constant.COMBO_SWITCH_SHARED_PREFERENCE_KEY, false);
        printSwitch.setChecked(printItem);

        // Each toggle is saved at once; apply() writes in the background without blocking the UI
        // thread.
        printSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(Constant.COMBO_SWITCH_SHARED_PREFERENCE_KEY, isChecked);
                editor.apply();
            }
        });

        // Horizontal, so pool cards sit side by side and scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        comboItemRecyclerView.setLayoutManager(layoutManager);
        comboItemAdapter = new ComboItemAdapter();
        comboItemRecyclerView.setAdapter(comboItemAdapter);
        // Keeps up to 100 off-screen pool cards ready. Scrolling back to one usually reuses it
        // without a rebind, which would query its products again and replace its search listener.
        comboItemRecyclerView.setItemViewCacheSize(100);

        // Done starts hidden; setVisibilityOfDoneButton shows it once every limited pool is
        // exactly full.
        done.setVisibility(View.GONE);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a quick double tap from passing the same selection to saved twice.
                if (ClickGuard.isDoubleClick()) return;
                // The dialog is not dismissed here; closing it afterwards is left to the subclass.
                saved(selectedReceiptItems);
            }
        });
    }

    public abstract void saved(List<ComboItem> comboItemList);

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stock still free for a product. The stored in-hand value and the combo-held value are each
     * divided by 1000, then temp, customer-order, combo and this dialog's own selected quantities
     * are subtracted. Example: stored 5000 gives 5.0; minus temp 1, customer 0, combo 500 (so 0.5)
     * and added 2 leaves 1.5. The result can be negative.
     */
    private double calculateInHand(String mProductCode) {
        double inHandTemp = dataBase.getStockInHandByCode(mProductCode) / 1000.0;
        double totalOnTemp = dataBase.getTempQty(mProductCode);
        double totalCustomerTemp = dataBase.getTempCustomerOderQty(mProductCode);
        double totalOnCombo = (dataBase.getStockQtyFromCombo(mProductCode) / 1000.0);
        // Counts this dialog's selections across all pools. In the tap and stepper paths it runs
        // before the item's new entry is added, so the item's own current choice is left out.
        double addedQty = getAddProductQty(mProductCode);
        return (inHandTemp - (totalOnTemp + totalCustomerTemp + totalOnCombo + addedQty));
    }

    /**
     * Treats the field as scanner input. A TAB or ENTER key-down ends a scan. Any other key only
     * keeps focus and returns false, so the characters are still typed into the field.
     */
    private void barcode() {
        edtBarcode.requestFocus();
        edtBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so one key press does not run the scan twice on the
                // down and up events. Returning true at the end consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_TAB || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    final String barcodeNumber = edtBarcode.getText().toString();
                    // A plain barcode that matches directly always adds quantity 1.
                    double _numericBarcodeQTY = 1;
                    String _numericBarcodeProductCode = null;
                    if (edtBarcode.length() > 0) {
                        // A count of exactly one means the whole text is a known barcode and is
                        // added as is. Any other count falls through to the weight-embedded layout
                        // when that feature is on.
                        if (dataBase.checkDuplicateBarcode(barcodeNumber) == 1) {
                            addItemBarcode(barcodeNumber, _numericBarcodeQTY);

                        } else if (dataBase.getFeature(Feature.featureWeightEmbedded)) {
                            // Each value is the end offset of a field, built up one after another.
                            // Example: prefix 2, code 5, weight 2, decimal 3 and checksum 1 give
                            // offsets 2, 7, 9 and 12, and a required length of 13.
                            int prefixLength =
                                    profileDataInstance.getNumberOfDigitsForPrefix(); // Prefix
                            int _productCodeLength = prefixLength +
                                    profileDataInstance.getNumberOfDigitsForProductCode(); // Inventory Code
                            int _weightLength = _productCodeLength +
                                    profileDataInstance.getNumberOfDigitsForWeight(); // Number
                            int _weightDecimalLength = _weightLength +
                                    profileDataInstance.getNumberOfDecimalForWeight(); // Decimal
                            int barcodeLength = _weightDecimalLength +
                                    profileDataInstance.getNumberOfDigitsForChecksum(); // cks

                            // Text shorter than the configured layout cannot be split, so a toast
                            // is shown. Returning false here skips the delayed refocus below.
                            if (edtBarcode.length() < barcodeLength) {
                                edtBarcode.requestFocus();
                                CommonMethod.showToast(context, R.string.combo_dialog_invalid_barcode_number);

                                return false;

                            } else {

                                String barcodePrefix =
                                        barcodeNumber.substring(0, prefixLength); // Barcode Prefix
                                // The product code is cut from between the prefix and the weight
                                // digits, and that code is what gets looked up below.
                                _numericBarcodeProductCode = barcodeNumber.substring(prefixLength,
                                        _productCodeLength); // Inventory Code
                                String _actualNumericBarcodeQTY = barcodeNumber.substring(_productCodeLength,
                                        _weightLength); // Number
                                String _actualWeightDecimal =
                                        barcodeNumber.substring(_weightLength, _weightDecimalLength); // Decimal
                                String cksString = barcodeNumber.substring(_weightDecimalLength,
                                        barcodeLength); // cks

                                // In weight mode the digits are read as the quantity, e.g. "01"
                                // and "250" joined as "01.250" give 1.25. Otherwise they are read
                                // as a price and divided by the unit price, e.g. 5.00 at 2.00 each
                                // gives a quantity of 2.5.
                                if (profileDataInstance.getBarcodeType() == Constant.WEIGHT_EMBEDDED) {
                                    double _numericBarcodeActualPrice = Utility.getNumuricString(_actualNumericBarcodeQTY + "." + _actualWeightDecimal);
                                    _numericBarcodeQTY = _numericBarcodeActualPrice;
                                } else {
                                    double _numericItemPrice = dataBase.getProductPrice(_numericBarcodeProductCode);
                                    double _numericBarcodeActualPrice = Utility.getNumuricString(_actualNumericBarcodeQTY + "." + _actualWeightDecimal);
                                    _numericBarcodeQTY = _numericBarcodeActualPrice / _numericItemPrice;
                                }

                                // More than one product matching the extracted code makes the scan
                                // ambiguous, so nothing is added.
                                if (dataBase.checkDuplicateBarcode(_numericBarcodeProductCode) > 1) {
                                    edtBarcode.requestFocus();
                                    CommonMethod.showToast(context, R.string.combo_dialog_both_product_found);
                                } else {
                                    addItemBarcode(_numericBarcodeProductCode, _numericBarcodeQTY);
                                }

                            }
                        } else {
                            edtBarcode.requestFocus();
                            CommonMethod.showToast(context, R.string.combo_dialog_inv_barcode_no_error);
                        }
                    } else {
                        edtBarcode.requestFocus();
                        CommonMethod.showToast(context, R.string.combo_dialog_inv_barcode_no_error);
                    }

                    // Posted about 10 ms later so focus is restored after the current key event
                    // has been fully handled, ready for the next scan.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (edtBarcode != null) {
                                edtBarcode.requestFocus();
                            }
                        }
                    }, 10L);

                    return true;
                } else {

                    // Perform action on other key press
                    edtBarcode.requestFocus();
                    return false;
                }
            }
        });
    }

    /**
     * Adds a scanned product. If nothing is selected yet for that code, one ComboItem is added for
     * each pool entry that holds the product, each with the scanned quantity. Otherwise every
     * existing entry for the code is raised by that quantity. Pool counters are not changed here;
     * the rebind below recomputes them from selectedReceiptItems.
     */
    private void addItemBarcode(String productCode, double itemQTY) {
        ReceiptItem1 productItem = ProductsDB.getComboItemBarcode(productCode);
        if (productItem != null) {
            // Returns every matching index, across all pools, so a product found in two pools has
            // both of its entries increased.
            List<Integer> _poolIdList = poolItemIsExist(productItem.getProductCode());
            if (_poolIdList.isEmpty()) {
                List<PoolItem> _poolItemIdList = dataBase.getPoolItemByProductCode(productItem.getProductCode());
                Log.d(TAG, "_poolIdList_ " + _poolItemIdList.size());
                for (PoolItem _poolItem : _poolItemIdList) {
                    ComboItem _comboItem = ModelConverter.getComboItem(_poolItem,
                            calculateInHand(productItem.getProductCode()));
                    _comboItem.setItemQty(itemQTY);
                    selectedReceiptItems.add(_comboItem);
                }
            } else {
                for (Integer _poolId : _poolIdList) {
                    // Example: an entry at index 2 holding 1.0, scanned again with quantity 0.5,
                    // becomes 1.5.
                    selectedReceiptItems.get(_poolId).setItemQty(
                            selectedReceiptItems.get(_poolId).getItemQty() + itemQTY);
                }
            }
            // Rebinds every pool card. Each card reloads its products, marks them again from the
            // list and recounts its pool's allReadySelected.
            comboItemAdapter.notifyDataSetChanged();
        } else {
            CommonMethod.showToast(context, R.string.combo_dialog_product_not_found);
        }
        // Cleared in every case, found or not, so the next scan starts empty.
        edtBarcode.setText("");
    }

    private void setVisibilityOfDoneButton() {
        if (isShowDoneButton()) {
            done.setVisibility(View.VISIBLE);
        } else {
            done.setVisibility(View.GONE);
        }
    }

    /**
     * True only when every pool with a nonzero limit has exactly its limit selected; unlimited
     * pools are ignored. Example: limit 2 with 1 selected returns false. An empty pool list
     * returns true. The check uses exact double equality.
     */
    private boolean isShowDoneButton() {
        for (Pool pool : poolList) {
            if (pool.maxSelectableQty != 0 && pool.allReadySelected != pool.maxSelectableQty) {
                return false;
            }
        }
        return true;
    }

    /**
     * Indices of all entries with this product code, whatever their pool; the list is empty when
     * the product has not been selected yet.
     */
    private List<Integer> poolItemIsExist(String productCode) {
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < selectedReceiptItems.size(); i++) {
            if (selectedReceiptItems.get(i).getProductCode().equals(productCode)) {
                indexList.add(i);
            }
        }
        return indexList;
    }

    /**
     * Total of this product's quantities across all pools in the current selection, used by
     * calculateInHand.
     */
    private double getAddProductQty(String productCode) {
        double itemQty = 0;
        for (ComboItem comboItem : selectedReceiptItems) {
            if (comboItem.getProductCode().equals(productCode)) {
                itemQty = itemQty + comboItem.getItemQty();
            }
        }
        Log.d(TAG, "_getAddProductQty_ " + itemQty);
        return itemQty;
    }

    /**
     * Looks up the dialog's views and sets the title and button text. The print switch is hidden
     * here. Close dismisses without calling saved, so nothing is handed back.
     */
    private void loadResources() {
        printSwitch = findViewById(R.id.print_combo_switch);
        printSwitch.setVisibility(View.GONE);
        close = findViewById(R.id.close);
        done = findViewById(R.id.done);
        title = findViewById(R.id.title);
        comboItemRecyclerView = findViewById(R.id.combo_item_list);
        edtBarcode = findViewById(R.id.barcode);

        title.setText(combo_name);
        done.setText(context.getString(R.string.combo_dialog_done));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One card per pool in poolList. Every bind builds a new ComboProductAdapter for that pool
     * from fresh database rows.
     */
    public class ComboItemAdapter extends RecyclerView.Adapter<ComboItemAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView itemNameTextView, remainingQtyTextView;
            ViewGroup wrapperLinearLayout;
            RecyclerView comboProductRecyclerView;
            SearchView searchView;

            /**
             * Styles the search field, applies the layout that matches the input mode and fixes
             * the card width from the screen size.
             */
            public MyViewHolder(View view) {
                super(view);
                searchView = (SearchView) view.findViewById(R.id.search);
                // Reaches the EditText inside the androidx SearchView through its search_src_text
                // id to set text and hint colours.
                EditText searchViewEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchViewEditText.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark));
                searchViewEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_color));
                SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
                // Shows the search field expanded. clearFocus stops it from taking focus away from
                // the barcode field.
                searchView.setIconifiedByDefault(false);
                searchView.clearFocus();
                itemNameTextView = view.findViewById(R.id.item_name);
                remainingQtyTextView = view.findViewById(R.id.remaining_qty);
                comboProductRecyclerView = view.findViewById(R.id.combo_product_list);
                RecyclerView.LayoutManager mLayoutManager;

                // The exact string "Img_Menu" selects a two-column grid; every other mode uses a
                // vertical list.
                if (inputType.equals("Img_Menu")) {
                    mLayoutManager = new GridLayoutManager(context, 2);
                } else {
                    mLayoutManager = new LinearLayoutManager(context);
                }

                comboProductRecyclerView.setLayoutManager(mLayoutManager);
                wrapperLinearLayout = view.findViewById(R.id.wrapper);
                double deviceWidthDb = Utility.getScreenWidthDp(activity);
                double deviceWidthPx;
                int widthDp;

                // Card width depends on device type and screen width in dp
                if (!Utility.isTablet(context)) {
                    deviceWidthPx = Utility.getScreenWidthPx(activity);
                    widthDp = (int) deviceWidthPx;
                } else if (deviceWidthDb >= 400.0 && deviceWidthDb < 600.0) {
                    deviceWidthPx = Utility.getScreenWidthPx(activity);
                    widthDp = (int) deviceWidthPx / 2;
                } else if (deviceWidthDb >= 600.0 && deviceWidthDb < 1200.0) {
                    deviceWidthPx = Utility.getScreenWidthPx(activity);
                    widthDp = (int) deviceWidthPx / 3;
                } else {
                    deviceWidthPx = Utility.getScreenWidthPx(activity);
                    widthDp = (int) deviceWidthPx / 4;
                }

                // The width is fixed in pixels and the height fills the row, so each pool card
                // spans the list's height.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        widthDp,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                wrapperLinearLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onClick(View v) {
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.combo_card, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final MyViewHolder myViewHolder = holder;
            Pool pool = poolList.get(position);
            List<ReceiptItem1> receiptItemList = ProductsDB.getAllItemsInPoolByPoolId(pool.poolId, pool.comboCode);
            // The list is read afresh on every bind, so each product chosen so far (tapped or
            // scanned) is marked selected again with its quantity from selectedReceiptItems.
            for (ReceiptItem1 item : receiptItemList) {
                for (ComboItem comboItem : selectedReceiptItems) {
                    // Both product code and pool id must match, because the same product can
                    // appear in more than one pool with separate quantities.
                    if (comboItem.getProductCode().equals(item.getProductCode()) && comboItem.getPoolId().equals(item.getPoolID())) {
                        item.getReceiptItemWrapper().setSelected(true);
                        item.setSelectedQuantity(comboItem.getItemQty());
                    }
                }
            }

            // Unlimited pools hide the remaining text, since a remaining count has no meaning
            // without a limit.
            if (pool.maxSelectableQty == 0) {
                holder.remainingQtyTextView.setVisibility(View.GONE);
            } else {
                holder.remainingQtyTextView.setVisibility(View.VISIBLE);
            }

            // Overwrites the counter with the sum of this pool's entries, so quantities added by
            // scans are counted. Example: two entries of 1 and 2 give 3.
            double _initialValue = 0;
            for (int i = 0; i < selectedReceiptItems.size(); i++) {
                if (selectedReceiptItems.get(i).getPoolId().equals(pool.poolId)) {
                    _initialValue = _initialValue + selectedReceiptItems.get(i).getItemQty();
                }
            }
            pool.allReadySelected = _initialValue;

            // The anonymous subclass ties updateRemaining to this card's text view and floors the
            // value at 0. Example: limit 3 with 5 selected shows 0.
            final ComboProductAdapter comboProductAdapter = new ComboProductAdapter(receiptItemList, pool) {
                @Override
                public void updateRemaining() {
                    double _remaining = pool.maxSelectableQty - pool.allReadySelected;
                    if (_remaining <= 0) {
                        _remaining = 0;
                    }
                    myViewHolder.remainingQtyTextView.setText(context.getString(R.string.combo_dialog_item_remaining) + " : " + df.format(_remaining));
                }
            };

            holder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Reads the query back from the view, which holds the same text as newText,
                    // and filters the inner list on every keystroke.
                    String searchTxt = myViewHolder.searchView.getQuery().toString();
                    comboProductAdapter.getFilter().filter(searchTxt);
                    return false;
                }
            });
            holder.searchView.setOnCloseListener(
                    new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            return false;
                        }
                    });


            // Setting a new adapter drops the previous one for this card, along with its active
            // stepper and any filtered view.
            holder.comboProductRecyclerView.setAdapter(comboProductAdapter);
            holder.comboProductRecyclerView.setItemViewCacheSize(100);

            holder.itemNameTextView.setText(pool.poolName);

            // Same clamped remaining formula as updateRemaining, applied once for the first
            // display.
            double remaining = pool.maxSelectableQty - pool.allReadySelected;
            if (remaining <= 0) {
                remaining = 0;
            }
            holder.remainingQtyTextView.setText(context.getString(R.string.combo_dialog_item_remaining) + " : " + df.format(remaining));
            mTotalSelectQty += pool.maxSelectableQty;
        }

        @Override
        public int getItemCount() {
            return poolList.size();
        }
    }

    /**
     * Lists the products of one pool, with tap-to-select, a stepper for quantity and name or
     * barcode search. updateRemaining is left to the pool card that creates it.
     */
    public abstract class ComboProductAdapter extends RecyclerView.Adapter<ComboProductAdapter.MyViewHolder> implements Filterable {
        /**
         * Scratch value set on each bind. It is 1.0 for products without stock control, so those
         * products never show as short.
         */
        double inHand = 1.0;
        private List<ReceiptItem1> receiptItems;
        /**
         * Unfiltered source for search. It starts as the same list as receiptItems, and
         * publishResults only replaces receiptItems, so a wider query can bring products back.
         */
        private List<ReceiptItem1> receiptItemsTemp;
        private Pool pool;
        /**
         * Copied from the pool when the adapter is built; the steppers and the exceed check use
         * this copy.
         */
        private double maxSelectableQty;
        private String poolId;

        public ComboProductAdapter(List<ReceiptItem1> receiptItemList, Pool _pool) {
            receiptItems = receiptItemList;
            pool = _pool;
            maxSelectableQty = _pool.maxSelectableQty;
            poolId = _pool.poolId;
            receiptItemsTemp = receiptItems;
        }

        public abstract void updateRemaining();

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;
            TextView itemNameTextView, itemCodeTextView, iconMoreTextView;
            DraneTiaQTYDisplayChangeCardView draneTiaQTYDisplayChangeCardView;
            View RelativeLayout1;
            LinearLayout listViewLinearLayout;
            FrameLayout imageFrameLayout;

            /**
             * Each stepper uses the dialog's format and ranges from 0 to the pool's limit. The
             * starting quantity of 1 is replaced on bind.
             */
            public MyViewHolder(View view) {
                super(view);
                itemCodeTextView = view.findViewById(R.id.itemCode);
                itemNameTextView = view.findViewById(R.id.itemName);
                imageView = view.findViewById(R.id.img);
                draneTiaQTYDisplayChangeCardView = view.findViewById(R.id.qty_display_cardView);
                RelativeLayout1 = view.findViewById(R.id.RelativeLayout1);
                listViewLinearLayout = view.findViewById(R.id.list_view_name);
                iconMoreTextView = view.findViewById(R.id.iconMore);

                imageFrameLayout = view.findViewById(R.id.frame);
                draneTiaQTYDisplayChangeCardView.setDecimalFormat(df);
                draneTiaQTYDisplayChangeCardView.setQty(1);
                draneTiaQTYDisplayChangeCardView.setMinQTYLimit(0);
                draneTiaQTYDisplayChangeCardView.setMaxQTYLimit(maxSelectableQty);
                // When a stepper opens its edit view, the stepper opened before it goes back to
                // display view, so only one stepper per pool is in edit mode at a time.
                draneTiaQTYDisplayChangeCardView.setViewChangeListener(new DraneTiaQTYDisplayChangeCardView.ViewChangeListener() {
                    @Override
                    public void onQTYChangeViewDisplayed() {
                        if (previousDraneTiaQTYDisplayChangeCardView == null) {
                            previousDraneTiaQTYDisplayChangeCardView = draneTiaQTYDisplayChangeCardView;
                        } else if (!previousDraneTiaQTYDisplayChangeCardView.equals(draneTiaQTYDisplayChangeCardView)) {
                            previousDraneTiaQTYDisplayChangeCardView.showQTYDisplayView();
                            previousDraneTiaQTYDisplayChangeCardView = draneTiaQTYDisplayChangeCardView;
                        }
                    }

                    @Override
                    public void onQTYViewDisplayed() {

                    }
                });
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * The stepper most recently made active. It is shared by every holder of this adapter, so
         * the one-open-stepper rule holds per pool.
         */
        private DraneTiaQTYDisplayChangeCardView previousDraneTiaQTYDisplayChangeCardView;


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;

            // Grid mode uses the image card layout; all other modes use the list row layout.
            if (inputType.equals("Img_Menu")) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.combo_item
                                , parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.combo_item_list_layout
                                , parent, false);
            }

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ComboProductAdapter.MyViewHolder holder, int position) {
            final ReceiptItem1 receiptItem = receiptItems.get(position);
            final ComboProductAdapter.MyViewHolder myViewHolder = holder;

            // A selected product shows its stored quantity and becomes the active stepper. An
            // unselected one is hidden and reset to 0, so a reused holder does not carry another
            // product's quantity.
            if (receiptItem.getReceiptItemWrapper().isSelected()) {
                holder.draneTiaQTYDisplayChangeCardView.setVisibility(View.VISIBLE);
                holder.draneTiaQTYDisplayChangeCardView.setQty(receiptItem.getSelectedQuantity());
                if (previousDraneTiaQTYDisplayChangeCardView == null) {
                    previousDraneTiaQTYDisplayChangeCardView = holder.draneTiaQTYDisplayChangeCardView;
                } else if (!previousDraneTiaQTYDisplayChangeCardView.equals(holder.draneTiaQTYDisplayChangeCardView)) {
                    previousDraneTiaQTYDisplayChangeCardView.showQTYDisplayView();
                    previousDraneTiaQTYDisplayChangeCardView = holder.draneTiaQTYDisplayChangeCardView;
                }
            } else {
                holder.draneTiaQTYDisplayChangeCardView.setVisibility(View.GONE);
                holder.draneTiaQTYDisplayChangeCardView.setQty(0);
                holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView();
            }


            // Checked again on every product bind so Done reflects counters changed by scans or
            // rebinds.
            setVisibilityOfDoneButton();

            File file = Utility.Create_ICON_DIR(context);
            File dir = file.getAbsoluteFile();
            String val = dir + "/" + receiptItem.getImagePath();

            // Only products with stock control set to 1 get a real availability figure.
            if (receiptItem.getStockControl() == 1) {
                inHand = calculateInHand(receiptItem.getProductCode());
            } else {
                inHand = 1.0;
            }
            receiptItem.setInHandQty(inHand);
            holder.itemNameTextView.setText(receiptItem.getProductName());
            // CommonMethod.isNegStock reads the item after its in-hand quantity is set just above.
            // Grid cards mark shortage with a background colour and list rows with a text colour.
            if (CommonMethod.isNegStock(receiptItem)) {
                if (inputType.equals("Img_Menu")) {
                    holder.itemNameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.table_red));
                } else {
                    holder.itemNameTextView.setTextColor(ContextCompat.getColor(context, R.color.table_red));
                }
            } else {
                if (inputType.equals("Img_Menu")) {
                    holder.itemNameTextView.setBackgroundResource(R.color.cart_text_bg);
                } else {
                    holder.itemNameTextView.setTextColor(ContextCompat.getColor(context, R.color.combo_dialog_item_text));
                }
            }
            holder.itemCodeTextView.setText(receiptItem.getProductCode());

            // "Item_Menu" hides the image frame. Other modes decode the icon file on each bind and
            // fall back to the empty drawable when decodeFile returns null, such as for a missing
            // or unreadable file.
            if (inputType.equals("Item_Menu")) {

                holder.imageFrameLayout.setVisibility(View.GONE);

            } else {

                Bitmap bm = BitmapFactory.decodeFile(val);
                if (bm != null) {
                    holder.imageView.setImageBitmap(bm);
                } else {

                    Drawable drawable = AppCompatResources.getDrawable(holder.imageView.getContext(),
                            R.drawable.empty);
                    holder.imageView.setImageDrawable(drawable);

                }
            }

            // Green marks a selected product and the shadow card marks an unselected one; the same
            // rule is applied again after every change.
            if (!receiptItem.getReceiptItemWrapper().isSelected()) {
                holder.RelativeLayout1.setBackground(ContextCompat.getDrawable(context, R.drawable.card_shadow_bg));
            } else {
                holder.RelativeLayout1.setBackgroundColor(ContextCompat.getColor(context, R.color.table_green));
            }

            // Handles a new stepper value in three cases: over the pool limit, set to zero, or a
            // normal change. The item's entry in selectedReceiptItems is then replaced.
            holder.draneTiaQTYDisplayChangeCardView.setQtyChangeListener(new DraneTiaQTYDisplayChangeCardView.QTYChangeListener() {
                @Override
                public void onQTYChange(final double quantity, DraneTiaQTYDisplayChangeCardView.QTYUpdateListener listener) {
                    receiptItem.setSelectedQuantity(quantity);
                    // Example: limit 3, counter 2 of which this item had 1, new value 4. The
                    // others hold 1, and 1 + 4 = 5 exceeds 3. The remaining 3 - 2 = 1 is added to
                    // the previous 1, giving 2, and the counter becomes 3.
                    if (isQTYExceeds(pool.allReadySelected, receiptItem)) {

                        double remaining = maxSelectableQty - pool.allReadySelected;
                        if (remaining > 0) {
                            receiptItem.setSelectedQuantity(remaining + receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY());
                        } else {
                            // With nothing left in the pool, the item keeps its previous quantity.
                            receiptItem.setSelectedQuantity(receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY());
                        }

                        pool.allReadySelected = maxSelectableQty;
                        receiptItem.getReceiptItemWrapper().setSelected(true);
                        myViewHolder.draneTiaQTYDisplayChangeCardView.setQty(receiptItem.getSelectedQuantity());
                    } else if (receiptItem.getSelectedQuantity() == 0) {
                        pool.allReadySelected = pool.allReadySelected - receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY();
                        receiptItem.getReceiptItemWrapper().setSelected(false);
                        myViewHolder.draneTiaQTYDisplayChangeCardView.setVisibility(View.GONE);
                        myViewHolder.draneTiaQTYDisplayChangeCardView.setQty(0);
                        myViewHolder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView();
                    } else {
                        // Blocking applies only to stock-controlled products when the profile
                        // blocks negative stock, and only to the increase. Example: previous 1,
                        // new 3, in hand 1.5: the increase of 2 exceeds 1.5, so a dialog is shown
                        // and the stepper is set to 2.
                        if (receiptItem.getStockControl() == 1) {

                            if (ProfileData.getInstance().getBlockNegativeStock() == Constant.BLOCK_NEGATIVE_STOCK
                                    && quantity - receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY() > calculateInHand(receiptItem.getProductCode())) {
                                showOutOfStockDialog();
                                myViewHolder.draneTiaQTYDisplayChangeCardView.setQty(quantity - 1);
                                // Returns before the list, the counter and the listener update, so
                                // none of them change.
                                return;
                            }

                        }

                        // Applies only the change. Example: counter 2, previous 1, new 2 gives 3.
                        pool.allReadySelected = pool.allReadySelected - receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY() + receiptItem.getSelectedQuantity();
                        receiptItem.getReceiptItemWrapper().setSelected(true);
                        myViewHolder.draneTiaQTYDisplayChangeCardView.setQty(receiptItem.getSelectedQuantity());
                    }

                    //this for loop will remove old object, if qty updated.
                    for (int i = 0; i < selectedReceiptItems.size(); i++) {
                        if (selectedReceiptItems.get(i).getProductCode().equals(receiptItem.getProductCode()) &&
                                selectedReceiptItems.get(i).getPoolId().equals(receiptItem.getPoolID())) {
                            // Only the first match is removed, since the code keeps at most one
                            // entry per product and pool pair.
                            selectedReceiptItems.remove(i);
                            break;
                        }
                    }

                    // Computed after the old entry is removed and before the new one is added, so
                    // the figure excludes this item's own quantity.
                    receiptItem.setInHandQty(calculateInHand(receiptItem.getProductCode()));
                    //add new object with updated qty.
                    if (quantity > 0) {
                        selectedReceiptItems.add(ModelConverter.getComboItem(receiptItem, pool.comboCode));
                    }
                    updateRemaining();

                    if (!receiptItem.getReceiptItemWrapper().isSelected()) {
                        holder.RelativeLayout1.setBackground(ContextCompat.getDrawable(context, R.drawable.card_shadow_bg));
                    } else {
                        holder.RelativeLayout1.setBackgroundColor(ContextCompat.getColor(context, R.color.table_green));
                    }

                    setVisibilityOfDoneButton();

                    // Reached by every path except the stock-block return.
                    listener.onQTYUpdate();
                }

                @Override
                public void onMaxQTYExceed() {

                }

                @Override
                public void onMinQTYExceed() {

                }
            });

            // The tap target depends on the mode: the image in grid cards, the name row in list
            // rows.
            if (inputType.equals("Img_Menu")) {
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewClicked(myViewHolder, receiptItem);

                    }
                });
            } else {
                holder.listViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewClicked(myViewHolder, receiptItem);
                    }
                });
            }
        }

        /**
         * Makes this product's stepper the active one and closes the one opened before it. If the
         * stepper reports current view 1, the tap only returns it to display view; otherwise the
         * tap toggles the product's selection.
         */
        private void viewClicked(MyViewHolder holder, ReceiptItem1 receiptItem) {

            if (previousDraneTiaQTYDisplayChangeCardView == null) {
                previousDraneTiaQTYDisplayChangeCardView = holder.draneTiaQTYDisplayChangeCardView;
            } else if (!previousDraneTiaQTYDisplayChangeCardView.equals(holder.draneTiaQTYDisplayChangeCardView)) {
                previousDraneTiaQTYDisplayChangeCardView.showQTYDisplayView();
                previousDraneTiaQTYDisplayChangeCardView = holder.draneTiaQTYDisplayChangeCardView;
            }

            if (holder.draneTiaQTYDisplayChangeCardView.getCurrentView() == 1) {
                holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView();
            } else {
                addToSelectedList(holder, receiptItem);
            }
        }

        /**
         * Leaves out the item's previous quantity so a change is measured against the other
         * products in the pool. A limit of 0 never counts as exceeded, and the toast is shown from
         * inside this check.
         */
        private boolean isQTYExceeds(double _alreadySelectedQTY, ReceiptItem1 receiptItem) {
            double alreadySelectedQTY = _alreadySelectedQTY - receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY();
            double toAddQTY = receiptItem.getSelectedQuantity();

            Log.d(TAG, "_isQTYExceeds_ alreadySelectedQTY=" + alreadySelectedQTY + " - toAddQTY=" + toAddQTY + " - maxSelectableQty=" + maxSelectableQty);

            if ((alreadySelectedQTY + toAddQTY) > maxSelectableQty && maxSelectableQty != 0) {
                CommonMethod.showToast(context, context.getResources().getString(R.string.combo_dialog_exceed_limit));
                return true;
            } else return false;
        }

        /**
         * Only informs the user; the OK button just closes the alert.
         */
        private void showOutOfStockDialog() {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.product_cart_validator_stock_block_title)
                    .setMessage(R.string.product_cart_validator_stock_block_body)
                    .setPositiveButton(context.getResources().getString(R.string.product_cart_validator_btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

        /**
         * Toggles selection. A selected product has its entry removed and the stepper's quantity
         * taken off the counter. An unselected product is added with quantity 1 unless the pool is
         * full. Example: limit 2 with 2 already selected shows the limit toast and changes
         * nothing.
         */
        private void addToSelectedList(MyViewHolder holder, ReceiptItem1 receiptItem) {
            if (receiptItem.getReceiptItemWrapper().isSelected()) {
                for (int i = 0; i < selectedReceiptItems.size(); i++) {
                    if (selectedReceiptItems.get(i).getProductCode().equals(receiptItem.getProductCode()) &&
                            selectedReceiptItems.get(i).getPoolId().equals(receiptItem.getPoolID())) {
                        selectedReceiptItems.remove(i);
                        break;
                    }
                }
                // Subtracts the quantity shown on the stepper, which was set from the stored
                // quantity on bind or on change.
                pool.allReadySelected = pool.allReadySelected - holder.draneTiaQTYDisplayChangeCardView.getQty();
                holder.draneTiaQTYDisplayChangeCardView.setVisibility(View.GONE);
                holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView();
                receiptItem.getReceiptItemWrapper().setSelected(false);
                receiptItem.setSelectedQuantity(0);
            } else {
                if (pool.allReadySelected >= pool.maxSelectableQty && pool.maxSelectableQty != 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.combo_dialog_exceed_limit), Toast.LENGTH_SHORT).show();
                } else {
                    holder.draneTiaQTYDisplayChangeCardView.setVisibility(View.VISIBLE);
                    holder.draneTiaQTYDisplayChangeCardView.setQty(1);
                    receiptItem.getReceiptItemWrapper().setSelected(true);
                    receiptItem.setSelectedQuantity(1);
                    pool.allReadySelected = pool.allReadySelected + 1;
                    Log.d(TAG, "_addToSelectedList_ " + pool.allReadySelected + " - " + holder.draneTiaQTYDisplayChangeCardView.getQty());
                    // Set before the entry is added, so the figure does not include this new
                    // selection.
                    receiptItem.setInHandQty(calculateInHand(receiptItem.getProductCode()));
                    selectedReceiptItems.add(ModelConverter.getComboItem(receiptItem, pool.comboCode));
                }
            }
            if (!receiptItem.getReceiptItemWrapper().isSelected()) {
                holder.RelativeLayout1.setBackground(ContextCompat.getDrawable(context, R.drawable.card_shadow_bg));
            } else {
                holder.RelativeLayout1.setBackgroundColor(ContextCompat.getColor(context, R.color.table_green));
            }
            updateRemaining();
            setVisibilityOfDoneButton();
        }

        @Override
        public int getItemCount() {
            return receiptItems.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is made on each call. Matching is case-insensitive substring on product
            // name or barcode, always against the full unfiltered list.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence query) {
                    // Android's Filter runs performFiltering on a worker thread and publishResults
                    // on the UI thread, so only the publish step touches the adapter.
                    final String filterPattern = query.toString();
                    List<ReceiptItem1> filteredList = new ArrayList<>();
                    FilterResults results = new FilterResults();

                    for (ReceiptItem1 productNew : receiptItemsTemp) {
                        if (productNew.getProductName().toLowerCase().contains(filterPattern.toLowerCase())
                                || productNew.getBarcode().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(productNew);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    if (results != null && results.values != null) {
                        // Replaces only the displayed list; receiptItemsTemp keeps every product
                        // for later queries.
                        receiptItems = (ArrayList<ReceiptItem1>) results.values;
                        notifyDataSetChanged();
                    }
                }
            };
            return filter;
        }
    }
}
