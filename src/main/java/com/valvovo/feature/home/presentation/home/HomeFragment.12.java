package com.valvovo.feature.home.presentation.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.ProductNew;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.repositories.PagesRepository;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.tax.CommonTaxDialog;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * HomeFragment
 *
 * Home Fragment that handles the main POS interface.
 */
public class HomeFragment extends Hilt_HomeFragment
        implements View.OnClickListener, NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener,
        ProductInformationDialogFragment.OnProductInfoDialogListener {

    // UI Components - General
    private Context context;
    private ImageView backImageView;
    private LinearLayout main_wrapper;
    private EditText productSearchEditText;
    private SearchView productsSearchViewPortrait;
    private RecyclerView productsRecyclerView;
    private ImageView searchCloseImageviewLandscape;
    private ImageView searchImageviewLandscape;
    private View barcode_focus;
    private TextView categoryInfoTextViewPortrait;
    private BaseActivity activity;

    // UI Components - Cart and Receipt
    private RelativeLayout wrapperCart;
    private TextView cartProductsQTYTextView;
    private DraneTiaCart draneTiaCart;
    private ImageView optionsImageView;

    private LinearLayout createReservationButtonLayout;
    private TextView createReservationTextViewButton;
    private ImageView createReservationButtonLayoutCloseImageView;
    private LinearLayout createCustomerOrderButtonLayout;
    private TextView createCustomerOrderTextViewButton;
    private ImageView createCustomerOrderButtonLayoutCloseImageView;
    private TextView categoryTextViewPortrait;
    private LinearLayout categorySectionLinearLayoutLandscape;
    private LinearLayout productsSectionLinearLayoutLandscape;
    private RecyclerView pagesRecyclerView;
    private LinearLayout pagesLinearLayout;
    private PagesView pagesView;
    private LinearLayout pagesInfoLayout;
    private LinearLayout rightSidePanelLinearLayout;
    private View categorySeparatorLandscape;
    private Button doneSwapEditButton;
    private LinearLayout addProductOpenShiftLinearLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private TextView openShiftTextView;
    private Button addProductButton;

    // UI Components - Navigation and Buttons
    private Button openBillButton;
    private Button chargeButton;
    private Button saveButton;
    private Button startShiftButton;

    private ExpandableListView categoryExpandableListView;
    private ImageButton drawerImageButton;
    private ImageButton barcodeImageButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private ImageView discountImageView;
    private ImageView customerImageView;
    private LinearLayout favouriteProductEmptyLayout;
    private ImageView favouriteEmptyImageView;

    private RelativeLayout searchLandscapeLinearLayout;
    private View searchHomeBackgroundSeparatorViewLandscape;
    private ImageView clockImageView;

    private TextView shopFirstProductTextView;
    private TextView shopEmptyTextView;

    private ImageView offlineImageViewLandscape;
    private ImageView offlineImageViewPortrait;
    private RelativeLayout searchPortraitLayout;
    private ImageView reserveTablesLandscapeImageView;

    private LinearLayout categoryNameDisplayLayoutPortrait;
    private TextView noProductYTextView;


    private AlertDialog alertDialogTabOrderingUnSyncBlock;

    private PageViewModel pageViewModel;

    private CartViewModel cartViewModel;
    private HomeViewModel homeViewModel;
    private ProductViewModel productViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private CommonTaxViewModel commonTaxViewModel;


    private CommonTaxDialog commonTaxDialog;

    private ProductsViewController productsViewController;

    private void initViews(View v) {
        main_wrapper = (LinearLayout) v.findViewById(R.id.main_wrapper);
        productsRecyclerView = (RecyclerView) v.findViewById(R.id.home_product_recycler);
        productSearchEditText = (EditText) v.findViewById(R.id.search_edittext);
        barcode_focus = v.findViewById(R.id.barcode_focus);
        draneTiaCart = v.findViewById(R.id.cart_view);
        wrapperCart = v.findViewById(R.id.wrapperCart);
        optionsImageView = v.findViewById(R.id.extra_imageview);
        cartProductsQTYTextView = v.findViewById(R.id.cart_item_number_text);
        categoryExpandableListView = (ExpandableListView) v.findViewById(R.id.expandable_listView);
        drawerImageButton = v.findViewById(R.id.drawer_open_image_button);
        discountImageView = v.findViewById(R.id.add_discount_imageview);
        customerImageView = v.findViewById(R.id.add_customer_imageview);
        categoryTextViewPortrait = v.findViewById(R.id.category);
        productsSearchViewPortrait = v.findViewById(R.id.search_image);
        openBillButton = v.findViewById(R.id.open_bill_button);
        saveButton = v.findViewById(R.id.save_button);
        chargeButton = v.findViewById(R.id.charge_button);
        // Only the charge and done buttons are routed to onClick from here. onClick matches the
        // clicked view by reference.
        chargeButton.setOnClickListener(this);

        createReservationButtonLayout = v.findViewById(R.id.reservation_button);
        createReservationTextViewButton = v.findViewById(R.id.create_reservation_text);
        createCustomerOrderButtonLayout = v.findViewById(R.id.customer_order_button);
        createCustomerOrderTextViewButton = v.findViewById(R.id.create_customer_order_text);
        createCustomerOrderButtonLayoutCloseImageView = v.findViewById(R.id.close_customer_order);
        createReservationButtonLayoutCloseImageView = v.findViewById(R.id.close_reservation);
        backImageView = v.findViewById(R.id.back_imageview);

        searchLandscapeLinearLayout = v.findViewById(R.id.search_landscape_layout);
        searchHomeBackgroundSeparatorViewLandscape = v.findViewById(R.id.search_home_bg_separator);
        addProductOpenShiftLinearLayout = v.findViewById(R.id.add_product_open_shift_layout);
        clockImageView = v.findViewById(R.id.img_clock);

        shopFirstProductTextView = v.findViewById(R.id.shop_first_product_text);
        shopEmptyTextView = v.findViewById(R.id.shop_empty_text);
        openShiftTextView = v.findViewById(R.id.open_shift_text);
        addProductButton = v.findViewById(R.id.add_product_button);
        startShiftButton = v.findViewById(R.id.start_shift_button);

        offlineImageViewLandscape = v.findViewById(R.id.icon_offline_landscape);
        offlineImageViewPortrait = v.findViewById(R.id.icon_offline);

        searchPortraitLayout = v.findViewById(R.id.search_bar_portrait_layout);

        reserveTablesLandscapeImageView = v.findViewById(R.id.add_table_button);
        // This is the same view as categoryTextViewPortrait, since both are looked up by
        // R.id.category.
        categoryInfoTextViewPortrait = v.findViewById(R.id.category);

        searchCloseImageviewLandscape = v.findViewById(R.id.search_close_imageview);
        searchImageviewLandscape = v.findViewById(R.id.search_imageview);

        barcodeImageButton = v.findViewById(R.id.bar_code_open_image_button);
        draneTiaBarcodeScanner = v.findViewById(R.id.barcode_scanner);

        categoryNameDisplayLayoutPortrait = v.findViewById(R.id.category_name_display_layout_portrait);

        noProductYTextView = v.findViewById(R.id.no_product_text_view);
        categorySectionLinearLayoutLandscape = v.findViewById(R.id.home_category_section_landscape);
        productsSectionLinearLayoutLandscape = v.findViewById(R.id.home_products_section_landscape);

        doneSwapEditButton = v.findViewById(R.id.button_done_swap);
        favouriteProductEmptyLayout = v.findViewById(R.id.favourite_product_empty_layout);
        favouriteEmptyImageView = v.findViewById(R.id.favourite_empty_icon);

        pagesInfoLayout = v.findViewById(R.id.pages_info_layout);
        rightSidePanelLinearLayout = v.findViewById(R.id.right_side_panel);
        openShiftCreateProductRelativeLayout = v.findViewById(R.id.open_shift_create_product_layout);
        categorySeparatorLandscape = v.findViewById(R.id.category_separator_landscape);
        pagesRecyclerView = v.findViewById(R.id.pages_recycler);
        pagesLinearLayout = v.findViewById(R.id.pages_layout);

        doneSwapEditButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == chargeButton) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                // The charge button is disabled before any customer dialog or payment screen
                // opens, so a second tap cannot start a second flow. Nothing in this method
                // enables it again.
                chargeButton.setEnabled(false);
                // Any non-zero value means a customer must be chosen before payment. A value of 2
                // is passed through as 2, and every other non-zero value opens the dialog with 0.
                if (FlavourValidator.checkCustomerDialogPopUp() != 0) {
                    CommonMethod.showToast(context, R.string.home_fragment_customer_invoice_select);
                    if (FlavourValidator.checkCustomerDialogPopUp() == 2) {
                        showCustomerDialog(2);
                    } else {
                        showCustomerDialog(0);
                    }
                } else {
                    // When the invoice has repeated line numbers, they are renumbered first. A
                    // failure there is only logged. The finally block still opens the payment
                    // screen, so payment goes ahead whether or not the renumbering succeeded.
                    if (DataBase2.isConflictingLineNos()) { // invoice has repeated line numbers
                        try {
                            DataBase2.resolveInvoiceTempLineNos(cartViewModel.getReceipt());
                        } catch (Exception e) {
                            Log.d("HomeFragment", "isConflictingLineNos: " + e.toString());
                        } finally {
                            showPaymentInterface(
                                    1,
                                    null, null, 0.0, 0.0);
                        }

                    } else {
                        showPaymentInterface(
                                1,
                                null, null, 0.0, 0.0);
                    }
                }

            } else {
                getShiftManager().showShiftCloseDialog();
            }
            // This runs in both shift branches, so the barcode button is enabled again even when
            // the shift-closed dialog is shown.
            barcodeImageButton.setEnabled(true);
        } else if (v == doneSwapEditButton) {
            // Pages edit mode is assumed whenever the pages layout exists and is not GONE. An
            // INVISIBLE layout still counts as editing.
            if (pagesLinearLayout != null && pagesLinearLayout.getVisibility() != View.GONE) {
                // Edit mode is left, pages synced and products uploaded only after a successful
                // save. On failure nothing changes, so the done button and edit state stay as they
                // are.
                pagesView.savePages(new PagesRepository.SaveListener() {
                    @Override
                    public void OnSuccess() {
                        disablePagesEditMode();
                        // getTag() is dereferenced without a null check, so every layout variant
                        // must set a tag on main_wrapper.
                        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            wrapperCart.setVisibility(View.VISIBLE);
                        }
                        pageViewModel.syncPages();
                        // send products to the server
                        new UploadProduct(ProfileData.getInstance().getAppKey(),
                                dataBase, activity.getApplication(), true, null);
                    }

                    @Override
                    public void OnFailure() {
                    }
                });
            } else {
                // save favourite products
                List<ProductNew> favourites = productsViewController.getProducts();
                // The favourite order is read from the controller's current list and stored before
                // the list is refreshed and edit mode is turned off. This captures the order the
                // user arranged.
                productViewModel.addFavouriteOrder(favourites, dataBase,
                        Constant.FAVOURITE);
                productsViewController.getFavouriteViewController()
                        .setEditFavouriteVisible();
                // The right side panel is null-checked here because it can be absent. Only the
                // landscape branch of disableSwapProducts uses it unchecked.
                if (rightSidePanelLinearLayout != null) {
                    rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
                }

                productsViewController.notifyDataSetChanged();
                disableSwapProducts();
                if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    wrapperCart.setVisibility(View.VISIBLE);
                }
                // send products to the server
                new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase,
                        activity.getApplication(), true, null);
            }
        }
    }


    /**
     * Pages edit is switched off before the shared swap cleanup, which also hides the done button
     * and restores the main buttons.
     */
    private void disablePagesEditMode() {
        productsViewController.getPagesViewController().disablePagesEdit();
        pagesView.setPageEditableMode(false);

        disableSwapProducts();
    }

    private void disableSwapProducts() {
        productsViewController.getFavouriteViewController()
                .disableEditFavoriteList();
        productsViewController.getFavouriteViewController()
                .disableFavouriteEdit();
        doneSwapEditButton.setVisibility(View.GONE);
        toggleMainButtons();
        // The charge button is shown only when the tab-order setting equals Constant.POS_APP.
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() ==
                Constant.POS_APP);
        enableReceiptOptions(true);
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
            pagesInfoLayout.setVisibility(View.GONE);
            // The landscape search bar is restored only if the shift has not ended.
            if (!(getValidator().getShiftState(dataBase) instanceof ShiftEnded)) {
                searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            productsSearchViewPortrait.setVisibility(View.VISIBLE);
            showBarcodeImage(true);
            // The discount icon needs both a signed-in user and a discount flag of exactly 1. A
            // null user hides it.
            showDiscountImage(ProfileData.getInstance().getUser() != null &&
                    ProfileData.getInstance().getUser().getDiscountEnable() == 1);
            customerImageView.setVisibility(View.VISIBLE);
            optionsImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This enables or disables every receipt action together. The table button and the cart are
     * null-checked because a layout may not contain them.
     */
    private void enableReceiptOptions(boolean enable) {
        discountImageView.setEnabled(enable);
        customerImageView.setEnabled(enable);
        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setEnabled(enable);
        }
        optionsImageView.setEnabled(enable);
        if (draneTiaCart != null) {
            draneTiaCart.enableCart(enable);
        }
        barcodeImageButton.setEnabled(enable);
    }

    /**
     * This only takes effect when getConvertToTabOrder() is 1. Each call builds a new dialog and
     * replaces the one held in the field.
     */
    private void blockTabAppDueToSyncFailed(final Context context) {
        if (ProfileData.getInstance().getConvertToTabOrder() == 1) {
            // The dialog cannot be cancelled, so Retry is the only way out. Like any AlertDialog
            // button, Retry also dismisses it.
            alertDialogTabOrderingUnSyncBlock = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.home_fragment_login_internet_alert_title))
                    .setMessage(context.getString(R.string.home_fragment_unable_to_sync))
                    .setPositiveButton(context.getString(R.string.home_fragment_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonMethod.showToast(context,
                                            context.getString(R.string.home_fragment_uploading),
                                            Toast.LENGTH_LONG);

                                    // Retry re-uploads both records never sent and records whose
                                    // upload failed.
                                    uploadHoldCoReceipt(new int[]{
                                            DataSyncStatus.NEW_RECORD,
                                            DataSyncStatus.UPLOAD_FAILED_RECORD
                                    });
                                }
                            }).setCancelable(false).create();

            showAlertDialogTabOrderingUnSyncBlock();
        }
    }

    /**
     * The dialog is shown only when it exists, is not already showing and unbacked-up items
     * remain. A call while it is showing always dismisses it, even if items are still pending. A
     * null dialog does nothing.
     */
    private void showAlertDialogTabOrderingUnSyncBlock() {
        if (alertDialogTabOrderingUnSyncBlock != null &&
                !alertDialogTabOrderingUnSyncBlock.isShowing() &&
                DataBase2.hasSelmoNotBackedUpItems()) {
            alertDialogTabOrderingUnSyncBlock.show();
        } else if (alertDialogTabOrderingUnSyncBlock != null &&
                alertDialogTabOrderingUnSyncBlock.isShowing()) {
            alertDialogTabOrderingUnSyncBlock.dismiss();
        }
    }

    private void addSyncLog(String type, String key, String log) {
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        // getUser() is dereferenced, so this must only run with a signed-in user.
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(key);
        draneTiaLog.setType(type);
        draneTiaLog.setLog(log);
        dataBase.insertLog(draneTiaLog);
    }

    /**
     * The guard below prevents stacking a second tax dialog. It relies on the dismiss listener
     * clearing the field.
     */
    private void showCommonTaxDialog() {

        if (commonTaxDialog != null && commonTaxDialog.isShowing()) {
            return;
        }

        // Showing a dialog on a finishing or destroyed activity throws a window token error, so
        // the call returns quietly instead.
        if (context instanceof Activity &&
                (activity.isFinishing() ||
                        activity.isDestroyed())) {
            return;
        }

        // After a tax change the cart is re-synced before the charge total is recomputed. Then the
        // pending home action is cleared.
        commonTaxDialog = new CommonTaxDialog(context, commonTaxViewModel) {
            @Override
            public void changeTax() {
                homeViewModel.syncCart();
                setChargeButtonTotal();

                homeViewModel.noAction();

            }
        };

        // Clearing the field here lets the next call create a fresh dialog. Resetting the view
        // model stops the dialog from being requested again on its own.
        commonTaxDialog.setOnDismissListener(dialog -> {
            homeViewModel.noAction();
            commonTaxViewModel.resetDismissDialog();
            commonTaxDialog = null;
        });

        commonTaxDialog.show();

    }

    private void resetViewModelStates() {
        homeViewModel.resetData();
    }

    /**
     * Callback from ProductInformationDialogFragment
     */
    @Override
    public void onNavigateToEdit(ProductNew product) {
        // Editing opens only when the access level is exactly 2. Any other value shows an
        // access-denied toast.
        int access = getValidator().getUserEnable("2011");
        if (access == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", Constant.fromInvoiceFragment);
            bundle.putInt("access", access);
            bundle.putString("productCode", product.getProductCode());
            bundle.putBoolean("isEdit", true);

            // The features menu is hidden before navigating to the add-product screen.
            getFeaturesMenuViewVisibilityManager().enableVisibility(false);
            // The cast assumes toAddProduct returns an AddProduct instance.
            AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, bundle);

            // When the product edit finishes, products are reloaded so the home grid shows the
            // changes.
            addProduct.setAddProductListener(() -> {
                productViewModel.syncProducts();
            });
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_access_denied);
        }
    }

    @Override
    public void onRefreshFavouriteProduct() {
        // The filter is re-applied only when the favourites category is selected. If no category
        // is selected, nothing happens.
        if (categoryFilterViewModel.getSelectedCategory().getValue() != null &&
                categoryFilterViewModel.getSelectedCategory()
                        .getValue().getCategoryCode()
                        .equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            filterProductsByCategories("");
        }
    }
}
