package com.valvovo.feature.home.presentation.home;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.NFC.NFCManager;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.Constant;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {
    //common
    private ProductsViewController productsViewController;
    private BaseActivity activity;
    private Context context;

    //toolbar tab label top layout controls
    private LinearLayout createReservationButtonLayout, createCustomerOrderButtonLayout;
    private TextView createReservationTextViewButton, createCustomerOrderTextViewButton;
    private ImageView backImageView, discountImageView, createCustomerOrderButtonLayoutCloseImageView, createReservationButtonLayoutCloseImageView;
    private Button saveButton;

    //search bar top left layout controls
    private ImageButton barcodeImageButton, drawerImageButton;
    private SearchView productsSearchViewPortrait;
    private View searchHomeBackgroundSeparatorViewLandscape;
    private RelativeLayout searchPortraitLayout, searchLandscapeLinearLayout;

    //start shift / add product layout controls
    private ImageView clockImageView, offlineImageViewLandscape, offlineImageViewPortrait;
    private TextView openShiftTextView, shopFirstProductTextView, shopEmptyTextView;
    private Button addProductButton, startShiftButton;

    //category layout controls
    private LinearLayout categoryNameDisplayLayoutPortrait, categorySectionLinearLayoutLandscape, pagesLinearLayout;
    private View categorySeparatorLandscape;
    private TextView categoryTextViewPortrait;
    private ExpandableListView categoryExpandableListView;

    //product details layout controls
    private LinearLayout addProductOpenShiftLinearLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private LinearLayout main_wrapper;

    //receipt view layout controls
    private DraneTiaCart draneTiaCart;
    private Button chargeButton,openBillButton;
    /**
     * Kept equal to chargeButton's enabled state by enableChargeButton.
     */
    private boolean chargeEnable = true;

    //favourites and pages
    private LinearLayout favouriteProductEmptyLayout;
    private PagesView pagesView;

    //barcode
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;

    //view models
    private CategoryFilterViewModel categoryFilterViewModel;
    private CartViewModel cartViewModel;

    //tabOrdering page view
    private PageViewModel pageViewModel;

    /**
     * Cleared by every upload outcome except uploadingInProgress.
     */
    boolean callOrderUpload = false;
    //edit favourites only
    private Button doneSwapEditButton;

    //selector flags
    private boolean categoryVisibilityPortrait = false, startShiftVisible = false, addProductVisible = false;

    /**
     * A new customer order disables charge and shows the close icon. The update variants below
     * enable charge and hide the close icon instead.
     */
    private void showCreateCustomerOrderButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(true);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createCustomerOrderTextViewButton.setText(R.string.home_fragment_create_order);
        createCustomerOrderButtonLayoutCloseImageView.setVisibility(View.VISIBLE);
    }

    private void showCreateCustomerOrderUpdateButton() {
        enableChargeButton(true);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(true);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createCustomerOrderTextViewButton.setText(R.string.home_fragment_update_order);
        createCustomerOrderButtonLayoutCloseImageView.setVisibility(View.GONE);
    }

    private void showCreateReservationUpdateButton() {
        enableChargeButton(true);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(true);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createReservationButtonLayoutCloseImageView.setVisibility(View.GONE);
        createReservationTextViewButton.setText(R.string.home_fragment_update_reservation);
    }

    /**
     * true shows the cart in place of the products list (portrait). false restores the products
     * list, or the start-shift view when the shift has ended. The category dropdown is always
     * collapsed first and its arrow reset to point down.
     */
    private void showCartPortrait(boolean value) {
        categoryExpandableListViewShowHide(View.GONE);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        if (value) {
            productsViewController.setProductsVisibility(View.GONE);
            draneTiaCart.setVisibility(View.VISIBLE);
            searchPortraitLayout.setVisibility(View.GONE);
            if (backImageView != null) {
                backImageView.setVisibility(View.VISIBLE);
            }
            drawerImageButton.setVisibility(View.GONE);
        } else {
            // Checked before products are shown, so an ended shift never reveals the product grid.
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                productsViewController.setProductsVisibility(View.VISIBLE);
            }
            if (draneTiaCart != null) {
                draneTiaCart.setVisibility(View.GONE);
            }
            searchPortraitLayout.setVisibility(View.VISIBLE);
            if (backImageView != null) {
                backImageView.setVisibility(View.GONE);
            }
            drawerImageButton.setVisibility(View.VISIBLE);
        }
    }

    private void showSearchPortrait(final boolean value) {
        if (value) {
            categoryNameDisplayLayoutPortrait.setVisibility(View.GONE);
            productsSearchViewPortrait.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            categoryNameDisplayLayoutPortrait.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        // The barcode button is hidden while the search view is expanded to full width.
        showBarcodeImage(!value);
    }

    @Override
    public void onInternalBarcodeSwitchStateChange() {
        // Always passes true, so visibility then depends only on common data "5". A button hidden
        // by the expanded portrait search comes back if that value is 1.
        showBarcodeImage(true);
    }

    /**
     * Shows the button only when common data "5" equals 1 and the caller allows it; state false
     * always hides it. Does nothing if this layout has no barcode button.
     */
    private void showBarcodeImage(boolean state) {
        Log.d("HomeFragment", "_showBarcodeImage_ " + ProfileData.getInstance().getCommonData("5"));
        if (barcodeImageButton != null) {
            if (ProfileData.getInstance().getCommonData("5") == 1 && state) {
                barcodeImageButton.setVisibility(View.VISIBLE);
            } else {
                barcodeImageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Three outcomes. GONE when there is no user or discounts are off for the user. INVISIBLE,
     * keeping its space, when state is false or the receipt is a voucher. VISIBLE otherwise.
     */
    private void showDiscountImage(boolean state) {
        if (ProfileData.getInstance().getUser() != null && ProfileData.getInstance().getUser().getDiscountEnable() == 1) {
            if (state) {
                if (cartViewModel.getReceipt().isVoucherReceipt()){
                    discountImageView.setVisibility(View.INVISIBLE);
                } else {
                    discountImageView.setVisibility(View.VISIBLE);
                }
            } else {
                discountImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            discountImageView.setVisibility(View.GONE);
        }
    }

    private void showSaveButton(boolean state) {
        if (state) {
            // Even when asked, Save stays hidden for an empty receipt or a voucher receipt.
            if (cartViewModel.getReceipt().getReceiptItemList().isEmpty() || cartViewModel.getReceipt().isVoucherReceipt()) {
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
            }
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    private void showCreateReservationButton(boolean state) {
        if (state) {
            // Voucher receipts never show the reservation button.
            if (cartViewModel.getReceipt().isVoucherReceipt()) {
                createReservationButtonLayout.setVisibility(View.GONE);
            } else {
                createReservationButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createReservationButtonLayout.setVisibility(View.GONE);
        }
    }

    private void showCreateCustomerOrderButton(boolean state) {
        if (state) {
            // Voucher receipts never show the customer order button.
            if (cartViewModel.getReceipt().isVoucherReceipt()) {
                createCustomerOrderButtonLayout.setVisibility(View.GONE);
            } else {
                createCustomerOrderButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createCustomerOrderButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on voucher receipts: charge is enabled and the product-only actions are hidden.
     */
    private void hideProductReceiptOnlyButtons() {
        if (cartViewModel.getReceipt().isVoucherReceipt()) {
            enableChargeButton(true);
            showDiscountImage(false);
            showSaveButton(false);
            showCreateReservationButton(false);
            showCreateCustomerOrderButton(false);
            toggleTableLandscapeView();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    private void toggleBarcode() {
        addProductOpenShiftLinearLayout.setVisibility(View.GONE);
        // main_wrapper must carry a tag; equals is called on it, so a null tag would throw. In
        // portrait the category dropdown is collapsed before toggling.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        }
        // Toggles on the scanner's current visibility. Opening resumes the camera and hides
        // products, search and pages. Closing restores products first, then hides the scanner and
        // pauses the camera.
        if (draneTiaBarcodeScanner.getVisibility() == View.GONE) {
            draneTiaBarcodeScanner.resumeCamera();
            draneTiaBarcodeScanner.initQrBarCode();
            productsViewController.setProductsVisibility(View.GONE);
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            hidePagesView();
        } else {
            showProductsView();
            draneTiaBarcodeScanner.setVisibility(View.GONE);
            productsSearchViewPortrait.setVisibility(View.VISIBLE);
            draneTiaBarcodeScanner.pauseCamera();
        }
    }

    private void showBarcodeScanner(boolean state) {
        if (state) {
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            draneTiaBarcodeScanner.resumeCamera();
            hidePagesView();
        } else {
            draneTiaBarcodeScanner.setVisibility(View.GONE);
            // In favourite edit mode the search view stays hidden even after the scanner closes.
            if (productsViewController.getFavouriteViewController().isFavouriteEdit()) {
                productsSearchViewPortrait.setVisibility(View.GONE);
            } else {
                productsSearchViewPortrait.setVisibility(View.VISIBLE);
            }
            draneTiaBarcodeScanner.pauseCamera();
        }
    }

    /**
     * An ended shift takes precedence over the add-product prompt. addProductVisible and
     * startShiftVisible are never both true after this method or showStartShiftView.
     */
    private void showAddProductView() {
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else {
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
                hidePagesView();
                categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
                categorySeparatorLandscape.setVisibility(View.VISIBLE);
            }
            addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
            productsViewController.setProductsVisibility(View.GONE);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                searchLandscapeLinearLayoutShowHide(View.GONE);
                searchHomeBackgroundSeparatorViewLandscapeShowHide(View.GONE);
            } else {
                categoryExpandableListViewShowHide(View.GONE);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            }
            clockImageView.setVisibility(View.GONE);
            shopFirstProductTextView.setVisibility(View.VISIBLE);
            shopEmptyTextView.setVisibility(View.VISIBLE);
            openShiftTextView.setVisibility(View.GONE);
            addProductButton.setVisibility(View.VISIBLE);
            startShiftButton.setVisibility(View.GONE);
            addProductVisible = true;
            startShiftVisible = false;
        }
    }

    /**
     * Null-guarded: the call is a no-op when this layout has no such view.
     */
    private void searchHomeBackgroundSeparatorViewLandscapeShowHide(int value) {
        if (searchHomeBackgroundSeparatorViewLandscape != null) {
            searchHomeBackgroundSeparatorViewLandscape.setVisibility(value);
        }
    }

    private void searchLandscapeLinearLayoutShowHide(int value) {
        if (searchLandscapeLinearLayout != null) {
            searchLandscapeLinearLayout.setVisibility(value);
        }
    }

    private void categoryExpandableListViewShowHide(int value) {
        if (categoryExpandableListView != null) {
            categoryExpandableListView.setVisibility(value);
        }
    }

    /**
     * Also ends any active pages edit mode (landscape) or favourite swap mode (portrait), which is
     * detected by the done button being visible.
     */
    private void showStartShiftView() {
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
        productsViewController.setProductsVisibility(View.GONE);
        favouriteProductEmptyLayout.setVisibility(View.GONE);
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            hidePagesView();
            if (pagesView != null && pagesView.isPagesEditable()) {
                disablePagesEditMode();
            }
        }
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            searchLandscapeLinearLayoutShowHide(View.GONE);
            searchHomeBackgroundSeparatorViewLandscapeShowHide(View.GONE);
            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        } else {
            categoryVisibilityPortrait = false;
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            if (doneSwapEditButton.getVisibility() == View.VISIBLE) {
                productsViewController.getFavouriteViewController().setEditFavouriteVisible();
                productsViewController.notifyDataSetChanged();
                disableSwapProducts();
            }
        }
        clockImageView.setVisibility(View.VISIBLE);
        shopFirstProductTextView.setVisibility(View.GONE);
        shopEmptyTextView.setVisibility(View.GONE);
        openShiftTextView.setVisibility(View.VISIBLE);
        addProductButton.setVisibility(View.GONE);
        startShiftButton.setVisibility(View.VISIBLE);
        startShiftVisible = true;
        addProductVisible = false;
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Decision order: with no products, show start shift if the shift ended, else add product.
     * With products, show start shift if the shift ended, else the products.
     */
    public void showProductsView() {
        if (ProductsDB.hasProducts()) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                startShiftVisible = false;
                addProductVisible = false;
                addProductOpenShiftLinearLayout.setVisibility(View.GONE);
                // The favourites category is routed to the favourite list. A null selection falls
                // through to the normal product grid.
                if (categoryFilterViewModel.getSelectedCategory().getValue() != null && categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    favouriteProductsListVisibility();
                } else {
                    productsViewController.setProductsVisibility(View.VISIBLE);
                }

                if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    // Landscape sections are restored only when both pageViewModel and pagesView
                    // exist; otherwise they keep their current visibility.
                    if (pageViewModel != null && pagesView != null) {
                        pagesView.showTabLayout();
                        // A selected pages tab takes over the area; otherwise the category and
                        // search sections are shown.
                        if (pagesView.isPagesSelected()) {
                            selectPagesView();
                        } else {
                            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
                            searchLandscapeLinearLayoutShowHide(View.VISIBLE);
                            searchHomeBackgroundSeparatorViewLandscapeShowHide(View.VISIBLE);
                        }
                    }
                } else {
                    // Closes the portrait cart if it is open and puts back the search bar and
                    // drawer button.
                    if (draneTiaCart != null && draneTiaCart.getVisibility() == View.VISIBLE) {
                        draneTiaCart.setVisibility(View.GONE);
                        searchPortraitLayout.setVisibility(View.VISIBLE);
                        if (backImageView != null) {
                            backImageView.setVisibility(View.GONE);
                        }
                        drawerImageButton.setVisibility(View.VISIBLE);
                    }
                    categoryVisibilityPortrait = false;
                    categoryExpandableListViewShowHide(View.GONE);
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
                }
            }
        } else {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                showAddProductView();
            }
        }
    }


    /**
     * Does nothing when pagesView is null, leaving pagesLinearLayout as it is.
     */
    private void hidePagesView() {
        if (pagesView != null) {
            pagesView.hideTabLayout();
            pagesLinearLayout.setVisibility(View.GONE);
        }
    }

    public void showOffline(boolean value) {
        Log.d("showOffline", "show offline");
        try {
            // If this is already the UI thread, runOnUiThread runs the Runnable at once; otherwise
            // it is queued. That makes the method usable from background callbacks.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        if (offlineImageViewLandscape != null) {
                            // Landscape hides the icon with GONE. Portrait uses INVISIBLE so the
                            // portrait toolbar keeps its space.
                            offlineImageViewLandscape.setVisibility(value ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        if (offlineImageViewPortrait != null) {
                            offlineImageViewPortrait.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    Log.d("showOffline", value ? "View.VISIBLE" : "View.GONE");
                }
            });
        } catch (Exception e) {
            Log.d("showOffline", "error : " + e);
        }
    }

    /**
     * chargeEnable is always set equal to the button's enabled state.
     */
    private void enableChargeButton(boolean state) {
        chargeButton.setEnabled(state);
        if (state) {
            chargeEnable = true;
            chargeButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
        } else {
            chargeEnable = false;
            chargeButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
        }
    }

    /**
     * Disabling Save also shows the open bill button; enabling it does not hide it. Text colours
     * differ by orientation.
     */
    private void enableSaveButton(boolean state) {
        if (state) {
            saveButton.setEnabled(true);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            openBillButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * uploads hold / customer order receipts and handles the api call success or fail values
     * in an inner class
     */
    public void uploadHoldCoReceipt(int[] oldnew) {
        addSyncLog("OPEN_BILL_UPLOAD_AFTER_SAVE", "", "HomeFragment-uploadHoldCoReceipt");
        // Runs an upload with the old/new sync statuses it is given; the trailing 0 is passed
        // through unchanged. The callbacks below decide whether another upload follows.
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), dataBase, oldnew, 0) {
            @Override
            public void success() {
                HoldSyncObserver.getHoldSyncObserver().updateHoldSync(true);
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 4");
                // After each finished attempt, records saved while it ran are picked up by
                // starting another upload limited to NEW_RECORD. Otherwise they would wait for the
                // next outside trigger.
                if (DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 5");
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void fail(int status) {
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 6");
                if (DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void noDataToUpload() {
                callOrderUpload = false;
            }

            @Override
            public void uploadingInProgress() {
            }
        };
    }
}
