package com.norvenex.fragments.home;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ProductNew;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.pages.PagesView;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.repositories.PagesRepository;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen fragment. It acts as the click listener for the charge and done-swap buttons and
 * receives callbacks from the NFC manager and the observers it implements.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack {

    private LinearLayout main_wrapper;
    private Context context;
    private BaseActivity activity;
    private RecyclerView productsRecyclerView;
    private EditText productSearchEditText;
    private SearchView productsSearchViewPortrait;
    private View barcode_focus;
    private DraneTiaCart draneTiaCart;
    private ExpandableListView categoryExpandableListView;
    private RelativeLayout wrapperCart;
    private ImageView optionsImageView, backImageView, discountImageView, customerImageView;
    private ImageView searchCloseImageviewLandscape, searchImageviewLandscape;
    private PagesView pagesView;
    private TextView cartProductsQTYTextView, categoryTextViewPortrait, createReservationTextViewButton,
            createCustomerOrderTextViewButton;
    private Button openBillButton, saveButton, chargeButton;
    private LinearLayout createReservationButtonLayout;
    private LinearLayout createCustomerOrderButtonLayout;
    private ImageView createReservationButtonLayoutCloseImageView, createCustomerOrderButtonLayoutCloseImageView;
    private ImageButton drawerImageButton, barcodeImageButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private RelativeLayout searchLandscapeLinearLayout;
    private View searchHomeBackgroundSeparatorViewLandscape;
    private LinearLayout addProductOpenShiftLinearLayout;
    private ImageView clockImageView;
    private TextView shopFirstProductTextView, shopEmptyTextView, openShiftTextView;
    private Button addProductButton, startShiftButton;
    private ImageView offlineImageViewLandscape, offlineImageViewPortrait, reserveTablesLandscapeImageView;
    private RelativeLayout searchPortraitLayout;
    private TextView categoryInfoTextViewPortrait, noProductYTextView;
    private LinearLayout categoryNameDisplayLayoutPortrait, categorySectionLinearLayoutLandscape, productsSectionLinearLayoutLandscape;
    private Button doneSwapEditButton;
    private LinearLayout favouriteProductEmptyLayout;
    private ImageView favouriteEmptyImageView;
    private LinearLayout pagesInfoLayout;
    private LinearLayout rightSidePanelLinearLayout;
    private RecyclerView pagesRecyclerView;
    private LinearLayout pagesLinearLayout;
    private View categorySeparatorLandscape;

    private ProductsViewController productsViewController;
    private PageViewModel pageViewModel;
    private ProductViewModel productViewModel;

    private RelativeLayout openShiftCreateProductRelativeLayout;

    private AlertDialog alertDialogTabOrderingUnSyncBlock;

    /**
     * When true, printing a type 1 receipt also uploads held orders.
     */
    boolean callOrderUpload = false;
    /**
     * Keeps each PrintReceipt reachable while it prints. Its listener removes the entry when
     * printing ends or when no printer is connected.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();


    /**
     * Binds the layout views. Both categoryTextViewPortrait and categoryInfoTextViewPortrait point
     * at R.id.category. Only the charge and done-swap buttons get this click listener here, and
     * onClick handles only those two.
     */
    private void initViews(View view) {
        main_wrapper = (LinearLayout) view.findViewById(R.id.main_wrapper);
        productsRecyclerView = (RecyclerView) view.findViewById(R.id.home_product_recycler);
        productSearchEditText = (EditText) view.findViewById(R.id.search_edittext);
        barcode_focus = view.findViewById(R.id.barcode_focus);
        draneTiaCart = (DraneTiaCart) view.findViewById(R.id.cart_view);
        wrapperCart = (RelativeLayout) view.findViewById(R.id.wrapperCart);
        optionsImageView = (ImageView) view.findViewById(R.id.extra_imageview);
        cartProductsQTYTextView = (TextView) view.findViewById(R.id.cart_item_number_text);
        categoryExpandableListView = (ExpandableListView) view.findViewById(R.id.expandable_listView);

        drawerImageButton = (ImageButton) view.findViewById(R.id.drawer_open_image_button);
        discountImageView = (ImageView) view.findViewById(R.id.add_discount_imageview);
        customerImageView = (ImageView) view.findViewById(R.id.add_customer_imageview);
        categoryTextViewPortrait = (TextView) view.findViewById(R.id.category);
        productsSearchViewPortrait = (SearchView) view.findViewById(R.id.search_image);
        openBillButton = (Button) view.findViewById(R.id.open_bill_button);

        saveButton = (Button) view.findViewById(R.id.save_button);
        chargeButton = (Button) view.findViewById(R.id.charge_button);
        chargeButton.setOnClickListener(this);

        createReservationButtonLayout = (LinearLayout) view.findViewById(R.id.reservation_button);
        createReservationTextViewButton = (TextView) view.findViewById(R.id.create_reservation_text);

        createCustomerOrderButtonLayout = (LinearLayout) view.findViewById(R.id.customer_order_button);
        createCustomerOrderTextViewButton = (TextView) view.findViewById(R.id.create_customer_order_text);
        createCustomerOrderButtonLayoutCloseImageView = (ImageView) view.findViewById(R.id.close_customer_order);
        createReservationButtonLayoutCloseImageView = (ImageView) view.findViewById(R.id.close_reservation);

        backImageView = (ImageView) view.findViewById(R.id.back_imageview);

        searchLandscapeLinearLayout = (RelativeLayout) view.findViewById(R.id.search_landscape_layout);
        searchHomeBackgroundSeparatorViewLandscape = view.findViewById(R.id.search_home_bg_separator);

        addProductOpenShiftLinearLayout = (LinearLayout) view.findViewById(R.id.add_product_open_shift_layout);

        clockImageView = (ImageView) view.findViewById(R.id.img_clock);
        shopFirstProductTextView = (TextView) view.findViewById(R.id.shop_first_product_text);
        shopEmptyTextView = (TextView) view.findViewById(R.id.shop_empty_text);
        openShiftTextView = (TextView) view.findViewById(R.id.open_shift_text);
        addProductButton = (Button) view.findViewById(R.id.add_product_button);
        startShiftButton = (Button) view.findViewById(R.id.start_shift_button);

        offlineImageViewLandscape = (ImageView) view.findViewById(R.id.icon_offline_landscape);
        offlineImageViewPortrait = (ImageView) view.findViewById(R.id.icon_offline);
        searchPortraitLayout = (RelativeLayout) view.findViewById(R.id.search_bar_portrait_layout);
        reserveTablesLandscapeImageView = (ImageView) view.findViewById(R.id.add_table_button);
        categoryInfoTextViewPortrait = (TextView) view.findViewById(R.id.category);
        searchCloseImageviewLandscape = (ImageView) view.findViewById(R.id.search_close_imageview);
        searchImageviewLandscape = (ImageView) view.findViewById(R.id.search_imageview);
        barcodeImageButton = (ImageButton) view.findViewById(R.id.bar_code_open_image_button);
        draneTiaBarcodeScanner = (DraneTiaBarcodeScanner) view.findViewById(R.id.barcode_scanner);
        categoryNameDisplayLayoutPortrait =
                (LinearLayout) view.findViewById(R.id.category_name_display_layout_portrait);
        noProductYTextView = (TextView) view.findViewById(R.id.no_product_text_view);

        categorySectionLinearLayoutLandscape = (LinearLayout) view.findViewById(R.id.home_category_section_landscape);
        productsSectionLinearLayoutLandscape = (LinearLayout) view.findViewById(R.id.home_products_section_landscape);

        doneSwapEditButton = (Button) view.findViewById(R.id.button_done_swap);

        favouriteProductEmptyLayout =
                (LinearLayout) view.findViewById(R.id.favourite_product_empty_layout);
        favouriteEmptyImageView = (ImageView) view.findViewById(R.id.favourite_empty_icon);

        pagesInfoLayout = (LinearLayout) view.findViewById(R.id.pages_info_layout);

        rightSidePanelLinearLayout = (LinearLayout) view.findViewById(R.id.right_side_panel);

        openShiftCreateProductRelativeLayout =
                (RelativeLayout) view.findViewById(R.id.open_shift_create_product_layout);

        categorySeparatorLandscape = view.findViewById(R.id.category_separator_landscape);

        pagesRecyclerView = (RecyclerView) view.findViewById(R.id.pages_recycler);
        pagesLinearLayout = (LinearLayout) view.findViewById(R.id.pages_layout);


        doneSwapEditButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The charge button is disabled straight away so repeated taps cannot open a second
        // customer or payment dialog. The barcode button is re-enabled on every path.
        if (view == chargeButton) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                chargeButton.setEnabled(false);
                // A popup value of 0 goes straight to payment. A value of 2 opens the customer
                // dialog with mode 2, and any other non-zero value opens it with mode 0.
                if (FlavourValidator.checkCustomerDialogPopUp() != 0) {
                    CommonMethod.showToast(context, R.string.home_fragment_customer_invoice_select);
                    if (FlavourValidator.checkCustomerDialogPopUp() == 2) {
                        showCustomerDialog(2);
                    } else {
                        showCustomerDialog(0);
                    }

                } else {
                    showPaymentInterface(1, null, null, 0.0, 0.0);
                }
            } else {
                // Charging needs a started shift; otherwise the shift dialog is shown instead.
                getShiftManager().showShiftCloseDialog();
            }
            barcodeImageButton.setEnabled(true);

        } else if (view == doneSwapEditButton) {
            // A missing or hidden pages layout means favourites were being reordered. Otherwise
            // pages were being edited.
            if (pagesLinearLayout == null || pagesLinearLayout.getVisibility() == View.GONE) {
                List<ProductNew> productNewList = productsViewController.getProducts();
                // The order is saved from the list as the controller currently holds it, before
                // edit mode is left and the products are uploaded.
                productViewModel.addFavouriteOrder(productNewList, dataBase, Constant.FAVOURITE);
                productsViewController.getFavouriteViewController().setEditFavouriteVisible();
                if (rightSidePanelLinearLayout != null) {
                    rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
                }

                productsViewController.notifyDataSetChanged();

                disableSwapProducts();

                // The main wrapper's tag tells the orientation apart, so the layout must set it or
                // this call fails. Only portrait hides the cart wrapper while editing.
                if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    wrapperCart.setVisibility(View.VISIBLE);
                }

                new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase, activity.getApplication(), true, null);
            } else {
                // Edit mode is left, and pages and products are synced, only after the save
                // succeeds. On failure nothing changes and the screen stays in edit mode.
                pagesView.savePages(new PagesRepository.SaveListener() {
                    @Override
                    public void OnSuccess() {
                        disablePagesEditMode();
                        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            wrapperCart.setVisibility(View.VISIBLE);
                        }
                        pageViewModel.syncPages();
                        new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase, activity.getApplication(), true, null);
                    }

                    @Override
                    public void OnFailure() {

                    }
                });
            }
        }
    }

    /**
     * Leaving page edit mode also ends favourite editing and restores the normal home controls.
     */
    private void disablePagesEditMode() {
        productsViewController.getPagesViewController().disablePagesEdit();
        pagesView.setPageEditableMode(false);
        disableSwapProducts();
    }

    /**
     * Returns the home screen from edit mode to selling mode. It hides the done button and
     * re-enables the receipt actions.
     */
    private void disableSwapProducts() {
        productsViewController.getFavouriteViewController().disableEditFavoriteList();
        productsViewController.getFavouriteViewController().disableFavouriteEdit();

        doneSwapEditButton.setVisibility(View.GONE);
        toggleMainButtons();
        // The charge button is shown only when the tab-order setting equals POS_APP.
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);
        enableReceiptOptions(true);

        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
            pagesInfoLayout.setVisibility(View.GONE);
            // In landscape the search bar comes back unless the shift has ended.
            if (!(getValidator().getShiftState(dataBase) instanceof ShiftEnded)) {
                searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
            }

        } else {
            productsSearchViewPortrait.setVisibility(View.VISIBLE);
            showBarcodeImage(true);
            // The discount icon needs a logged-in user whose discount flag is 1.
            showDiscountImage(ProfileData.getInstance().getUser() != null &&
                    ProfileData.getInstance().getUser().getDiscountEnable() == 1);
            customerImageView.setVisibility(View.VISIBLE);
            optionsImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the receipt actions and the cart on or off together. The reserve-tables view and the
     * cart are null-checked here. The other views are used without a check.
     */
    private void enableReceiptOptions(boolean isEnable) {
        discountImageView.setEnabled(isEnable);
        customerImageView.setEnabled(isEnable);
        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setEnabled(isEnable);
        }

        optionsImageView.setEnabled(isEnable);
        if (draneTiaCart != null) {
            draneTiaCart.enableCart(isEnable);
        }

        barcodeImageButton.setEnabled(isEnable);
    }

    /**
     * Applies only when the tab-order setting is 1. The dialog cannot be cancelled, and its one
     * button retries the upload of new and previously failed records. Each call builds a new
     * dialog and replaces the stored one.
     */
    private void blockTabAppDueToSyncFailed(Context context){
        if (ProfileData.getInstance().getConvertToTabOrder() == 1) {

            alertDialogTabOrderingUnSyncBlock = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.home_fragment_login_internet_alert_title))
                    .setMessage(context.getString(R.string.home_fragment_unable_to_sync))
                    .setPositiveButton(context.getString(R.string.home_fragment_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry shows a toast and starts the upload. The dialog closes on
                            // the button tap as usual for AlertDialog.
                            CommonMethod.showToast(context, context.getString(R.string.home_fragment_uploading), Toast.LENGTH_LONG);
                            uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                        }
                    })
                    .setCancelable(false)
                    .create();

            showAlertDialogTabOrderingUnSyncBlock();
        }
    }

    private void showAlertDialogTabOrderingUnSyncBlock(){
        if (alertDialogTabOrderingUnSyncBlock != null){
            // The dialog is shown only while items remain that have not been backed up, and never
            // a second time while it is already on screen.
            if (!alertDialogTabOrderingUnSyncBlock.isShowing() && DataBase2.hasSelmoNotBackedUpItems()){
                alertDialogTabOrderingUnSyncBlock.show();
            } else if (alertDialogTabOrderingUnSyncBlock != null && !alertDialogTabOrderingUnSyncBlock.isShowing()){
                alertDialogTabOrderingUnSyncBlock.dismiss();
            }
        }
    }

    /**
     * Writes a sync log entry stamped with milliseconds. A user must be logged in, because its
     * name is read without a null check.
     */
    private void addSyncLog(String classType, String keyOne, String responseBody) {
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(keyOne);
        draneTiaLog.setType(classType);
        draneTiaLog.setLog(responseBody);
        dataBase.insertLog(draneTiaLog);
    }

    /**
     * Prints a hard copy of an open-bill receipt and opens the cash drawer. Its listener then
     * starts the follow-up uploads and the kitchen order ticket.
     */
    public class PrintReceipt extends ReceiptStringUtils {

        public PrintReceipt(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
            super(HomeFragment.this.context, receipt, Constant.RECEIPT_HARD_COPY);
            super.setOpenCashDrawer(true);
            registerListener(new Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String result) {
                    // The uploads and ticket run unless both Zimra fiscalization and My2Invoice
                    // tax integration are enabled. Having only one of them enabled still lets this
                    // block run.
                    if (!SPFeatures.getInstance().isEnableZimraFiscalization(HomeFragment.this.dataBase) ||
                            !SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(HomeFragment.this.dataBase)) {
                        // Split receipts skip the cloud uploads here, but still send the kitchen
                        // order ticket below.
                        if (!isSplit()) {
                            // Receipt type 1 uploads the receipt itself. Held orders are uploaded
                            // too only when callOrderUpload is set. Every other type uploads only
                            // the held orders, both new records and ones whose upload failed
                            // earlier.
                            if (receipt.getReceiptType() == 1) {
                                uploadReceiptDataToCloud();
                                if (callOrderUpload) {
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD,
                                            DataSyncStatus.UPLOAD_FAILED_RECORD});
                                }
                            } else {
                                uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD,
                                        DataSyncStatus.UPLOAD_FAILED_RECORD});
                            }
                        }

                        if (kotPrinterList != null) {
                            sendKOT(kotPrinterList, openOrderStatus, "FINISH_RECEIPT_WITH_RECEIPT_PRINTER");
                        }
                    }
                    // A "notfinish" result shows the failed receipt whatever the fiscalization
                    // settings are.
                    if (result.equals("notfinish")) {
                        showFailedReceipt(receipt);
                    }
                    // The listener removes itself and its print job, so each PrintReceipt reports
                    // at most one print run.
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }

                // With no printer connected there is only cleanup. Nothing is uploaded and no
                // kitchen order ticket is sent.
                @Override
                public void printerNotConnected() {
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }
            });
        }
    }

    /**
     * Receives the categories once they have been loaded.
     */
    public interface CategoriesCallback {
        void onLoaded(List<Category> categories);
    }
}
