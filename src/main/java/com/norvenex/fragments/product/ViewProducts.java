/*
 * Shows the product catalogue as a searchable, selectable list and lets the user edit, add,
 * bulk-delete and print stock details. The list comes from the local database, and the shared
 * productList field is refilled by the search box, a local broadcast and the sync observer. A
 * hidden barcode field takes scanner key events and sends each finished scan to the search box as
 * a query. Selecting items switches the toolbar from normal mode (back, title, print) to selection
 * mode (count, close, delete). A delete needs PIN validation, runs in the background, then
 * refreshes the list and, when online, starts a product upload.
 */
package com.norvenex.fragments.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.ViewProductListAdapter;
import com.norvenex.dbThread.DeleteProductExecutor;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.Location;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

@SuppressLint("RestrictedApi")
public class ViewProducts extends BaseFragment implements ProductSyncObserver.ProductSyncObserverCallBack {

    private static final String TAG = "ViewProducts";
    private Context context;
    private Activity activity;
    /**
     * Formats stock quantities with at most three decimals and no trailing zeros, so 10.500 prints
     * as 10.5.
     */
    private final DecimalFormat df = new DecimalFormat("#.###");
    /**
     * Default until initials() loads the profile's decimal places; it must be set before
     * showProductList builds the adapter.
     */
    private int decimalPlace = 2;
    //views
    private RecyclerView rv_product;
    private SearchView search;
    private ImageView deleteBtn, closeBtn, back, print;
    private TextView title;
    private FloatingActionButton add_product;
    private EditText barcode;

    //variables
    private int access;
    /**
     * Shared by showProductList, the search listener and the broadcast receiver; each replaces it
     * wholesale before the adapter is told to redraw.
     */
    private List<GetProductAdapter> productList;
    private ViewProductListAdapter productListAdapter;
    private Location location;
    private View rootView;

    private ExternalPrinterAdapter ext_printer;
    private String device_type;
    /**
     * Registered in onStart and unregistered in onStop, so refreshes arrive only while the
     * fragment is visible. On the stock refresh point it reloads every product into the existing
     * adapter rather than building a new one.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refreshPoint = intent.getExtras().getString(Constant.broadcasterFireBaseRefreshPoint);
            if (refreshPoint.equals(Constant.refreshProductStockShowing)) {
                productList = dataBase.getAllProductForProduct();
                setData();
            }
        }
    };

    /**
     * Stays null unless a PaxGL receipt printer is available; the print button and getPrintString
     * both check or recreate it.
     */
    private PaxGLHelper paxGLHelper;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_products, container, false);
        System.out.println("_currentFrag_  ViewProducts");

        //get user privilege
        access = getValidator().getUserEnable("2011");

        // The order matters: views must be found before anything touches them, initials must load
        // decimalPlace before the adapter is built, and the adapter must exist before
        // showHideMultipleDelete checks its selection, or the toolbar would open in selection
        // mode.
        findViews();
        searchColor();
        initials();
        showProductList();
        showHideMultipleDelete(false);
        search();
        barcodeReader();
        buttonClick();
        // Runs last so the search box starts collapsed and focus lands on the barcode field, ready
        // for the scanner.
        searchClose();

        return rootView;
    }

    @Override
    public void onProductSync() {
        showProductList();
    }

    @Override
    public void onProductDelete() {
        showProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        ProductSyncObserver.getInstance().registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ProductSyncObserver.getInstance().unRegisterListener(this);
    }

    @Override
    public void onAttach(@NonNull Context cnt) {
        super.onAttach(cnt);
        context = cnt;
        activity = (Activity) cnt;
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter(Constant.broadcasterFireBaseAction));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Reads display and printer settings from the profile singleton; the PaxGL helper is created
     * and cleared only when that printer is available.
     */
    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        location = ProfileData.getInstance().getLocation();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        device_type = ProfileData.getInstance().getDeviceType();

        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the current one; setData is the path
     * that keeps the existing adapter. The anonymous adapter supplies the row tap and selection
     * callbacks.
     */
    private void showProductList() {
        productList = dataBase.getAllProductForProduct();
        productListAdapter = new ViewProductListAdapter(productList, context, decimalPlace) {
            @Override
            public void getProduct(String pCode) {
                // Opens the add/edit screen in edit mode for the tapped product code.
                Bundle bundle = new Bundle();
                bundle.putInt("from", Constant.fromViewProductsFragment);
                bundle.putInt("access", access);
                bundle.putString("productCode", pCode);
                bundle.putBoolean("isEdit", true);
                getNavigator().toAddProduct(1, bundle);
                // Clearing focus fires the search focus listener, which collapses the search box
                // and refreshes the toolbar.
                if (search.hasFocus()) {
                    search.clearFocus();
                }
            }

            @Override
            public void onItemSelected() {
                // With one or more selected, the title shows the count, for example 3. Passing
                // false hands the visibility decision to showHideMultipleDelete, which picks
                // selection mode when the set is not empty.
                if (!getSelectedProductCodes().isEmpty()) {
                    title.setText(String.valueOf(getSelectedProductCodes().size()));
                }
                showHideMultipleDelete(false);
            }
        };
        rv_product.setAdapter(productListAdapter);
        rv_product.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setData() {
        productListAdapter.setProductArrayList(productList);
        productListAdapter.notifyDataSetChanged();
    }

    private void search() {
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs a database search on every keystroke, including an empty query, and returns
                // false so the SearchView keeps its default handling.
                productList = dataBase.getAllSearchProductForProduct(newText);
                setData();
                return false;
            }
        });
        // While focused, the search box widens and, in normal mode, the title is hidden to make
        // room; losing focus reverses both.
        search.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchOpen();
            } else {
                searchClose();
            }
            showHideMultipleDelete(hasFocus);
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Collapses the search view to its icon and gives it wrap width while the title takes the
     * remaining weight; focus returns to the barcode field so the next scan is caught.
     */
    private void searchClose() {
        search.clearFocus();
        search.setIconified(true);
        barcode.requestFocus();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        search.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        title.setLayoutParams(layoutParams1);
    }

    /**
     * Mirror of searchClose: the search view takes the weighted width and the title shrinks to its
     * content.
     */
    private void searchOpen() {
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        search.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        title.setLayoutParams(layoutParams3);
    }

    private void barcodeReader() {
        // TYPE_NULL keeps the soft keyboard from opening, so the field only gathers hardware key
        // input such as a scanner's.
        barcode.setInputType(InputType.TYPE_NULL);
        barcode.requestFocus();

        // Single-element array so the lambda can change it. It flips on every event and only
        // events seen while it is 1 are examined, so with each key giving a down then an up event,
        // only the down events reach the Enter/Tab check.
        final int[] count = {1};
        barcode.setOnKeyListener((v, keyCode, event) -> {
            // Back key is consumed here because this field normally holds focus, so it would
            // otherwise not reach the fragment's back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                back();
                return true;
            } else {
                if (count[0] == 1) {
                    count[0] = 0;

                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                        search.performClick();
                        search.requestFocus();
                        search.setQuery(barcode.getText().toString().trim(), true);
                        count[0] = 0;
                        // The field is emptied for the next scan, and focus is taken back after 10
                        // ms because the search view just took it.
                        barcode.setText("");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (barcode != null)
                                    barcode.requestFocus();
                            }
                        }, 10);
                        return true;
                    } else {
                        barcode.requestFocus();
                        return false;
                    }
                } else {
                    count[0] = 1;
                    barcode.requestFocus();
                    return false;
                }
            }
        });
    }

    private void buttonClick() {
        add_product.setOnClickListener(v -> {
            //check access
            if (access != Constant.fullAccess) {
                Toast.makeText(context, getString(R.string.view_product_no_permission), Toast.LENGTH_SHORT).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("from", Constant.fromViewProductsFragment);
                bundle.putInt("access", access);
                // Empty product code with isEdit false opens the add/edit screen as a new product.
                bundle.putString("productCode", "");
                bundle.putBoolean("isEdit", false);
                getNavigator().toAddProduct(1, bundle);
            }
        });

        back.setOnClickListener(v -> back());

        print.setOnClickListener(view -> {
            // Printing is refused only when the device type is NA and no external printer is
            // configured.
            if (device_type.equals("NA") && ext_printer == null) {
                Toast.makeText(context, getString(R.string.view_product_toast_printer_connection), Toast.LENGTH_LONG).show();
            } else {
                // Java evaluates arguments left to right, so getPrintString runs first and may
                // replace paxGLHelper; the bitmap is then read from that new helper, which
                // ReceiptBuildUtils was given.
                sendDataToPrint(getPrintString(), paxGLHelper == null ? null : paxGLHelper.getBitmap());
            }
            barcode.requestFocus();
        });

        closeBtn.setOnClickListener(v -> clearSelectedItems());

        deleteBtn.setOnClickListener(v -> {
            //delete Product
            v.setEnabled(true);
            String heading = context.getString(R.string.view_product_product_delete_alert_heading);
            String pos = context.getString(R.string.view_product_product_delete_delete_btn);
            String neg = context.getString(R.string.view_product_product_delete_cancel_btn);
            String msg = context.getString(R.string.view_product_product_delete_alert_message);

            // Asks for a PIN under privilege code 3011 before anything is deleted.
            PinValidationDialog alertDialog = PinValidationDialog.Companion.newInstance(
                    heading,
                    msg,
                    pos,
                    neg,
                    true, "3011"
            );
            alertDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                @Override
                public void onPinValidationSuccess(@Nullable String pin, boolean isValidated) {
                    // Deletes only on a validated PIN, passing the adapter's selected codes and
                    // the entered PIN; closing the dialog does nothing.
                    if (isValidated) {
                        performOperationsInBackground(context, productListAdapter.getSelectedProductCodes(), pin);
                    }
                }
                @Override
                public void onPinValidationClosed() {
                }
            });
            alertDialog.show(getChildFragmentManager(), "PinValidationDialogFragment");

        });
    }

    public void performOperationsInBackground(Context context, HashMap<String, String> selectedProducts, String pin) {
        // The progress dialog stays up until onTaskComplete dismisses it.
        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(context, "");
        progressDialog.show();
        DeleteProductExecutor deleteProductExecutor = new DeleteProductExecutor(dataBase, context, selectedProducts, pin) {
            @Override
            public void onTaskComplete() {
                    // Order matters: the home screen is told first, the selection is cleared
                    // before the adapter is rebuilt, and the toolbar then returns to normal mode.
                    refreshHomeProductsList();
                    clearSelectedItems();
                    showProductList();
                    showHideMultipleDelete(false);
                    progressDialog.dismiss();
                    //check internet
                    new CheckInternet(context) {
                        @Override
                        public void result(Boolean connected) {
                            // Uploads only when CheckInternet reports a connection; offline
                            // deletes trigger no upload here.
                            if (connected) {
                                //call upload products
                                new UploadProduct(ProfileData.getInstance().getAppKey(),
                                        dataBase, activity.getApplication(), true, null);
                            }
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        };
        deleteProductExecutor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void refreshHomeProductsList() {
        Bundle bundle = new Bundle();
        // Sends a flag of 1 under the delete-products key, tagged with this fragment's tag,
        // through the fragment lifecycle observer.
        bundle.putInt(Constant.VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS, 1);
        getFragmentLifeCycleObserver().sendData(getTag(), bundle);
    }

    private void sendDataToPrint(ArrayList<String> list, Bitmap bitmap) {
        // Prints the pages as built by getPrintString; endPrinting is overridden with nothing, so
        // no follow-up runs when printing ends.
        PrintString print = new PrintString(
                context,
                list,
                ProfileData.getInstance().getExternalPrinter(),
                1
        ) {
            @Override
            public void endPrinting() {
            }
        };
        // The bitmap is attached before configPrinter starts printing; it is null when no PaxGL
        // helper exists.
        print.setReceiptBitMap(bitmap);
        print.configPrinter();
    }

    public void back() {
        // Removes this fragment when Utility.showBackArrow allows it, otherwise hands back to the
        // activity's back handling.
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();

        } else {
            activity.onBackPressed();
        }
    }

    public ArrayList<String> getPrintString() {
        // Recreated and cleared each time, so a PaxGL bitmap holds only this printout.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        ArrayList<String> list = new ArrayList<>();

        StringBuilder summeryData = new StringBuilder();
        StringBuilder footerData = new StringBuilder();

        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);

        // Uses the print query, not the list query, so the printout is independent of any active
        // search filter.
        List<GetProductAdapter> productList = dataBase.getAllProductsForPrint();

        summeryData.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));

        summeryData.append(receiptBuildUtils.print(getString(R.string.view_product_product_stock_details)
                , ReceiptBuildUtils.Align.CENTER));

        summeryData.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        // The header includes the location name and the current user's name as label and value
        // pairs.
        summeryData.append(receiptBuildUtils.print(getString(R.string.view_product_location), location.locationName));

        summeryData.append(receiptBuildUtils.print(getString(R.string.view_product_created_by), ProfileData.getInstance().getUser().getUserName()));

        summeryData.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        summeryData.append(receiptBuildUtils.divider());

        // Four column headings with equal weight 1: product on the left, average cost centered, in
        // price and available stock on the right.
        summeryData.append(receiptBuildUtils.print(
                getString(R.string.view_product_product),
                1,
                ReceiptBuildUtils.Align.LEFT,
                getString(R.string.view_product_avg) + " " + getString(R.string.view_product_cost),
                1,
                ReceiptBuildUtils.Align.CENTER,
                getString(R.string.view_product_in_price),
                1,
                ReceiptBuildUtils.Align.RIGHT,
                getString(R.string.view_product_available) + " " + getString(R.string.view_product_stock),
                1,
                ReceiptBuildUtils.Align.RIGHT,
                ReceiptBuildUtils.TextSize.SIZE_1));
        summeryData.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        // Numbering starts at 1, giving lines such as 1.Name, and each product takes a name line
        // and then a value line.
        int index = 1;
        List<String> productData = new ArrayList<>();
        for (GetProductAdapter product : productList) {
            StringBuilder prodData = new StringBuilder();
            double stockPlus = dataBase.getChangeQty(product.pCode);
            double available = product.inHandQty;
            // Available stock is inHandQty divided by 1000, rounded to three places, minus the
            // database's change quantity for the code. For example, inHandQty 12500 and change 2
            // give 12.5 - 2 = 10.5, shown as 10.5.
            prodData.append(receiptBuildUtils.print(
                    index++ + "." + product.pName));
            prodData.append(receiptBuildUtils.print(
                    " ",
                    1,
                    ReceiptBuildUtils.Align.LEFT,
                    Utility.getDecimalPlaceString(decimalPlace, product.averageUnitCost),
                    1,
                    ReceiptBuildUtils.Align.CENTER,
                    Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(product.pPrice)),
                    1,
                    ReceiptBuildUtils.Align.RIGHT,
                    df.format(Utility.round(available / 1000, 3) - stockPlus),
                    1,
                    ReceiptBuildUtils.Align.RIGHT,
                    ReceiptBuildUtils.TextSize.SIZE_1
            ));

            productData.add(prodData.toString());
        }

        footerData.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        footerData.append(receiptBuildUtils.divider());
        footerData.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
        // Print date uses a 12-hour clock with an AM/PM marker in English, whatever the device
        // locale.
        footerData.append(receiptBuildUtils.print("" + getString(R.string.view_product_print_date),
                new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date())));
        footerData.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));
        footerData.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));

        // Receipt Building //
        List<List<String>> printDataDs = Utility.breakStringList(productData, 100);

        Log.d(TAG, "_getPrintString_ partitions size = " + printDataDs.size());

        int i = 0;
        for (List<String> data : printDataDs) {
            StringBuilder printString = new StringBuilder();

            // Only the first group gets the summary header and only the last gets the footer; with
            // a single group both are in one string. With three groups, index 0 has header and
            // lines, 1 only lines, 2 lines and footer.
            if(i == 0) {
                printString.append(summeryData.toString());
            }

            for (String strData : data) {
                printString.append(strData);
            }

            Log.d(TAG, "_getPrintString_ " + i + " - " + (printDataDs.size() - 1));
            Log.d(TAG, "_getPrintString_ " + i + " - " + (printDataDs.size() - 1));

            if (i == (printDataDs.size() - 1)) {
                printString.append(footerData.toString());
            }

            List<String> newData = new ArrayList<>();
            newData.add(printString.toString());
            list.addAll(newData);
            i++;
        }

        return list;
    }

    @SuppressLint("ResourceType")
    private void searchColor() {
        EditText txtSearch = search.findViewById(com.hbb20.R.id.search_src_text);

        // setTextCursorDrawable with a resource id needs API 29 (Q), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            txtSearch.setTextCursorDrawable(R.drawable.custom_cursor_white);
        }
        txtSearch.setHint(getResources().getString(R.string.view_product_search_hint));
        txtSearch.setHintTextColor(Color.LTGRAY);
        txtSearch.setTextColor(Color.WHITE);

        ((ImageView) search.findViewById(com.hbb20.R.id.search_button)).setColorFilter(Color.WHITE);
        ((ImageView) search.findViewById(com.hbb20.R.id.search_close_btn)).setColorFilter(Color.WHITE);
    }

    private void showHideMultipleDelete(boolean isSearchFocused) {
        // Normal mode is shown only when the adapter exists and nothing is selected; a null
        // adapter falls through to selection mode.
        if (productListAdapter != null && productListAdapter.getSelectedProductCodes().isEmpty()) {
            // The back arrow's visibility follows the same Utility.showBackArrow check that back()
            // uses.
            if (Utility.showBackArrow((Activity) context, context)) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }
            deleteBtn.setVisibility(View.GONE);
            closeBtn.setVisibility(View.GONE);
            print.setVisibility(View.VISIBLE);
            if (isSearchFocused) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }
            // Normal mode resets the title text, overwriting any selection count set by
            // onItemSelected.
            title.setText(getString(R.string.view_product_dra_products));
        } else {
            // Selection mode shows close and delete and hides print and back; the title stays
            // visible with the count.
            closeBtn.setVisibility(View.VISIBLE);
            print.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }
    }

    public void clearSelectedItems() {
        // The adapter's selection must be cleared first, because showHideMultipleDelete reads it
        // to choose normal mode.
        productListAdapter.clearSelectedItems();
        searchClose();
        showHideMultipleDelete(false);
    }

    //get views
    private void findViews() {
        rv_product = rootView.findViewById(R.id.rv_product);
        search = rootView.findViewById(R.id.search);
        deleteBtn = rootView.findViewById(R.id.deleteBtn);
        closeBtn = rootView.findViewById(R.id.close_btn);
        title = rootView.findViewById(com.hbb20.R.id.title);
        back = rootView.findViewById(R.id.back_btn_iv);
        add_product = rootView.findViewById(R.id.add_product);
        barcode = rootView.findViewById(R.id.barcode);
        print = rootView.findViewById(R.id.print);
    }
}
