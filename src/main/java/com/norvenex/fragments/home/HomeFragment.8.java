package com.norvenex.fragments.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.job.GenerateStockTransferId;
import com.norvenex.job.VoucherStatusChange;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.models.VoucherStatusChangeDataList;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.managers.ShiftManager;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack {
    private Button startShiftButton, addProductButton, openBillButton, saveButton;
    private boolean startShiftVisible = false, addProductVisible = false;
    private LinearLayout createReservationButtonLayout, createCustomerOrderButtonLayout;
    private TextView createCustomerOrderTextViewButton, createReservationTextViewButton, openShiftTextView, shopFirstProductTextView, shopEmptyTextView;
    private ImageView createReservationButtonLayoutCloseImageView, createCustomerOrderButtonLayoutCloseImageView, backImageView, clockImageView, discountImageView;
    private ExpandableListView categoryExpandableListView;
    private LinearLayout addProductOpenShiftLinearLayout, categoryNameDisplayLayoutPortrait, categorySectionLinearLayoutLandscape;
    private RelativeLayout openShiftCreateProductRelativeLayout, searchPortraitLayout, searchLandscapeLinearLayout;
    private TextView categoryTextViewPortrait;
    private LinearLayout main_wrapper;
    private ImageButton barcodeImageButton, drawerImageButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private SearchView productsSearchViewPortrait;
    private Context context;
    private CartViewModel cartViewModel;
    private PageViewModel pageViewModel;
    private ProductViewModel productViewModel;
    private PagesView pagesView;
    private ProductsViewController productsViewController;
    private View searchHomeBackgroundSeparatorViewLandscape, categorySeparatorLandscape;
    private DraneTiaCart draneTiaCart;
    private ShiftManager.Listener shiftManagerListener;
    private CategoryObserver.CallBack categoryUpdateCallBack;
    private ProductSyncObserver.ProductSyncObserverCallBack productSyncObserverCallBack;
    private FragmentLifeCycleObserver.OnShiftEndListener fragmentShiftEndListener;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    private FragmentLifeCycleObserver.onPauseListener fragmentOnPauseListener;
    private FragmentLifeCycleObserver.onDestroyListener fragmentOnDestroyListener;
    private DraneTiaProgressDialog draneTiaProgressDialog;

    /**
     * Listener instances are kept in fields so that the same objects can later be passed to the
     * unregister methods.
     */
    private void registerShiftManagerListener() {
        shiftManagerListener = new ShiftManager.Listener() {
            @Override
            public void ShiftStarted() {
                showProductsView();
            }

            @Override
            public void ShiftEnded() {
                endShift();
            }
        };
        getShiftManager().registerListener(shiftManagerListener);
    }

    private void registerCategoryListener() {
        categoryUpdateCallBack = new CategoryObserver.CallBack() {
            @Override
            public void onCategoryUpdate() {
                // Category refresh is skipped while pagesView is null or its pages are being
                // edited; otherwise the default category would be selected again mid-edit.
                if (pagesView != null) {
                    if (!pagesView.isPagesEditable()) {
                        selectDefaultCategory();
                        initializeCategory();
                    }
                }
            }
        };
        CategoryObserver.getInstance().registerListener(categoryUpdateCallBack);
    }

    private void registerInternalBarcodeSwitchChangeListener() {
        InternalBarcodeSwitchChangeObserver.getInstance().registerListener(this);
    }

    @Override
    public void onInternalBarcodeSwitchStateChange() {
        // Passes true so that only the profile setting decides the barcode button's visibility
        // after the switch changes.
        showBarcodeImage(true);
    }

    private void registerProductSyncListener() {
        productSyncObserverCallBack = new ProductSyncObserver.ProductSyncObserverCallBack() {
            @Override
            public void onProductSync() {
                productsSyncAfterChanged();
            }

            // A deletion also goes to the page model, so pages can update for the removed product.
            @Override
            public void onProductDelete() {
                productsSyncAfterChanged();
                pageViewModel.productDeleted();
            }
        };
        ProductSyncObserver.getInstance().registerListener(productSyncObserverCallBack);
    }

    /**
     * If the empty-shop prompt is on screen, the first synced product replaces it with the
     * products view.
     */
    private void productsSyncAfterChanged() {
        initializeCategory();
        productViewModel.syncProducts();
        if (addProductVisible){
            showProductsView();
        }
    }

    private void unRegisterFragmentListeners() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentOnDestroyListener);
    }

    private void unRegisterCategoryUpdateCallBack() {
        CategoryObserver.getInstance().unRegisterListener(categoryUpdateCallBack);
    }

    private void unRegisterShiftManagerListener() {
        getShiftManager().unRegisterListener(shiftManagerListener);
    }

    private void unRegisterProductSyncListener() {
        ProductSyncObserver.getInstance().unRegisterListener(productSyncObserverCallBack);
    }

    /**
     * In landscape the features menu is made visible again after the shift-ended update.
     */
    private void endShift() {
        getFeaturesMenuViewVisibilityManager().shiftEnded();
        showStartShiftView();
        if (isOrientationLandscape()) {
            getFeaturesMenuViewVisibilityManager().enableVisibility(true);
        }
    }

    /**
     * Sends only this line's voucher code for a status change; the line leaves the cart only after
     * the server confirms the change.
     */
    private void deleteVoucherFromCart(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener cartItemOnClickFinishedListener) {
        VoucherStatusChangeDataList statusTobeChangedVoucherList = new VoucherStatusChangeDataList();
        statusTobeChangedVoucherList.addVoucherCode(receiptItem.getProductCode());
        changeVoucherStatus(statusTobeChangedVoucherList, cartItemOnClickFinishedListener);
    }

    /**
     * Two-step request: a transaction id is fetched first, and the status change is sent only if
     * that id is not blank. The progress dialog is created here and each callback that finishes
     * the request dismisses it.
     */
    private void changeVoucherStatus(VoucherStatusChangeDataList statusTobeChangedVoucherList, CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        draneTiaProgressDialog.show();
        new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), "VOUCHERS", true) {
            @Override
            public void getTransactionId(String stockTransferId) {
                if (!stockTransferId.isBlank()) {
                    // Holds the cart lines as they are when the id arrives; the success handler
                    // below matches voucher codes against this list.
                    List<ReceiptItem1> receiptItems = cartViewModel.getReceipt().getReceiptItemList();
                    new VoucherStatusChange(HomeFragment.this.context, "VOUCHER_STATUS_CHANGE", stockTransferId, statusTobeChangedVoucherList, "PURCHASE") {
                        @Override
                        public void voucherStatusChangeSuccess(ArrayList<VoucherDetailsResponse> voucherDetailsResponses) {
                            String errorMsg = "";
                            for (VoucherDetailsResponse voucherDetailsResponse : voucherDetailsResponses) {
                                // Only vouchers whose status actually changed are removed from the
                                // cart. Every cart line whose product code equals the voucher code
                                // is deleted, and cart, products, quantity and total are refreshed
                                // after each deletion.
                                if (voucherDetailsResponse.getIsVoucherStatusChange() == 1) {
                                    String voucherNumber = voucherDetailsResponse.getVoucherCode();
                                    for (ReceiptItem1 receiptItem : receiptItems) {
                                        if (receiptItem.getProductCode().equals(voucherNumber)) {
                                            DataBase2.deleteItem(receiptItem.getOriginalLineNo());
                                            draneTiaCart.sync();
                                            productViewModel.syncProducts();
                                            displayCartProductsQTY();
                                            setChargeButtonTotal();
                                        }
                                    }
                                } else {
                                    // Keeps only the first non-blank failure message, so several
                                    // failed vouchers produce one toast.
                                    if (errorMsg.isBlank()){
                                        errorMsg = voucherDetailsResponse.getVoucherError().trim();
                                    }
                                }
                            }
                            // Once the cart is empty, no error toast is shown. With no finish
                            // listener the whole cart is cleared; otherwise the receipt stops
                            // being a voucher receipt and the normal product-receipt controls are
                            // restored.
                            if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                                if (cartItemOnClickFinishListener == null) {
                                    clearCart(true);
                                } else {
                                    cartViewModel.getReceipt().setIsVoucherReceipt(false);
                                    draneTiaCart.showOrderTypesSpinner();
                                    hideProductReceiptOnlyButtons();
                                    toggleMainButtons();
                                    showDiscountImage(true);
                                    toggleReservationTableSelectView(null);
                                    toggleTableLandscapeView();
                                }
                                draneTiaProgressDialog.dismiss();
                            } else {
                                if (!errorMsg.isBlank()) {
                                    CommonMethod.showToast(HomeFragment.this.context, errorMsg);
                                }
                                draneTiaProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void error() {
                            draneTiaProgressDialog.dismiss();
                            showVoucherDeletionFromCartErrorMsg(getErrorMsg());
                        }
                    };
                }
            }

            @Override
            public void error(String errorMsg) {
                draneTiaProgressDialog.dismiss();
                showVoucherDeletionFromCartErrorMsg(errorMsg);
            }
        };
    }

    private void showVoucherDeletionFromCartErrorMsg(String errorMsg){
        // A blank message or the literal "Error" is replaced by the localized generic voucher
        // error.
        if (errorMsg.isBlank() || errorMsg.equals("Error")) {
            errorMsg = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        }
        CommonMethod.showToast(context, errorMsg);
    }

    /**
     * The button-state methods below each set the full set of bottom buttons, so the last one
     * called wins. Open-bill state disables charging and hides all other actions.
     */
    private void showOpenBillButton() {
        enableChargeButton(false);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.VISIBLE);
    }

    private void hideOpenBillButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        showDiscountImage(true);
        toggleTableLandscapeView();
    }

    private void showSaveButton() {
        enableChargeButton(true);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(true);
        openBillButton.setVisibility(View.GONE);
        saveButton.setText(R.string.home_fragment_btn_save);
    }

    private void showUpdateButton() {
        enableChargeButton(true);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(true);
        openBillButton.setVisibility(View.GONE);
        saveButton.setText(R.string.home_fragment_update);
    }

    private void showCreateReservationButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(true);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createReservationButtonLayoutCloseImageView.setVisibility(View.VISIBLE);
        createReservationTextViewButton.setText(R.string.home_fragment_create_reservation);
    }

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

    /**
     * Update states enable charging and hide the close icon, so an existing order or reservation
     * can be updated but not cancelled from here.
     */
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

    /**
     * Same pattern as the order update state, applied to reservations.
     */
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
     * The category list is always collapsed and its arrow reset to the down icon, whichever way
     * the cart is toggled.
     */
    private void showCartPortrait(boolean show) {
        categoryExpandableListViewShowHide(View.GONE);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        if (show) {
            productsViewController.setProductsVisibility(View.GONE);
            draneTiaCart.setVisibility(View.VISIBLE);
            searchPortraitLayout.setVisibility(View.GONE);
            if (backImageView != null) {
                backImageView.setVisibility(View.VISIBLE);
            }
            drawerImageButton.setVisibility(View.GONE);
        } else {
            // When the cart closes after the shift has ended, the start-shift view is shown
            // instead of the products.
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

    /**
     * An expanded search takes the full width, so the category name and the barcode button are
     * hidden while it is open.
     */
    private void showSearchPortrait(boolean show) {
        if (show) {
            categoryNameDisplayLayoutPortrait.setVisibility(View.GONE);
            productsSearchViewPortrait.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            categoryNameDisplayLayoutPortrait.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        showBarcodeImage(!show);
    }

    private void showBarcodeImage(boolean show) {
        Log.d("HomeFragment", "_showBarcodeImage_ " + ProfileData.getInstance().getCommonData("5"));
        if (barcodeImageButton != null) {
            // The barcode button appears only when profile common data "5" equals 1 and the caller
            // asks to show it; in every other case it is GONE. A null button is ignored.
            if ((ProfileData.getInstance().getCommonData("5") == 1) && (show)) {
                barcodeImageButton.setVisibility(View.VISIBLE);
            } else {
                barcodeImageButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, while GONE removes it. GONE is used only
     * when there is no user or the user has no discount permission. Voucher receipts never show
     * the icon.
     */
    private void showDiscountImage(boolean show) {
        if (ProfileData.getInstance().getUser() != null && ProfileData.getInstance().getUser().getDiscountEnable() == 1) {
            if (show) {
                if (cartViewModel.getReceipt().isVoucherReceipt()){
                    discountImageView.setVisibility(View.INVISIBLE);
                }else {
                    discountImageView.setVisibility(View.VISIBLE);
                }
            } else {
                discountImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            discountImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Even when asked to show it, the save button stays hidden for an empty cart or a voucher
     * receipt.
     */
    private void showSaveButton(boolean show) {
        if (show) {
            if (!cartViewModel.getReceipt().getReceiptItemList().isEmpty() && !cartViewModel.getReceipt().isVoucherReceipt()) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the reservation button, whatever the caller asks.
     */
    private void showCreateReservationButton(boolean show) {
        if (show) {
            if (cartViewModel.getReceipt().isVoucherReceipt()){
                createReservationButtonLayout.setVisibility(View.GONE);
            }else {
                createReservationButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createReservationButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the customer-order button, whatever the caller asks.
     */
    private void showCreateCustomerOrderButton(boolean show) {
        if (show) {
            if (cartViewModel.getReceipt().isVoucherReceipt()){
                createCustomerOrderButtonLayout.setVisibility(View.GONE);
            }else {
                createCustomerOrderButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createCustomerOrderButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for product receipts. For a voucher receipt it enables charging and hides
     * discount, save, reservation and order controls.
     */
    private void hideProductReceiptOnlyButtons(){
        if (cartViewModel.getReceipt().isVoucherReceipt()){
            enableChargeButton(true);
            showDiscountImage(false);
            showSaveButton(false);
            showCreateReservationButton(false);
            showCreateCustomerOrderButton(false);
            toggleTableLandscapeView();
        }
    }

    /**
     * Toggles based on the scanner's current visibility. The camera is resumed before the scanner
     * is shown and paused after it is hidden. main_wrapper must carry a non-null tag.
     */
    private void toggleBarcode() {
        addProductOpenShiftLinearLayout.setVisibility(View.GONE);
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        }
        if (draneTiaBarcodeScanner.getVisibility() == View.GONE) {
            draneTiaBarcodeScanner.resumeCamera();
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

    private void showBarcodeScanner(boolean show) {
        if (show) {
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            draneTiaBarcodeScanner.resumeCamera();
            hidePagesView();
        } else {
            draneTiaBarcodeScanner.setVisibility(View.GONE);
            // While favourites are being edited, the search view stays hidden even though the
            // scanner closes.
            if (productsViewController.getFavouriteViewController().isFavouriteEdit()) {
                productsSearchViewPortrait.setVisibility(View.GONE);
            } else {
                productsSearchViewPortrait.setVisibility(View.VISIBLE);
            }
            draneTiaBarcodeScanner.pauseCamera();
        }
    }

    /**
     * With the shift ended, the start-shift prompt takes precedence over the add-product prompt.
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
            // addProductVisible lets a later product sync switch straight to the products view.
            addProductVisible = true;
            startShiftVisible = false;
        }
    }

    /**
     * The helpers below accept a null view, so callers can use them for views that may be absent
     * from the current layout.
     */
    private void searchHomeBackgroundSeparatorViewLandscapeShowHide(int visibility) {
        if (searchHomeBackgroundSeparatorViewLandscape != null) {
            searchHomeBackgroundSeparatorViewLandscape.setVisibility(visibility);
        }
    }

    private void searchLandscapeLinearLayoutShowHide(int visibility) {
        if (searchLandscapeLinearLayout != null) {
            searchLandscapeLinearLayout.setVisibility(visibility);
        }
    }

    private void categoryExpandableListViewShowHide(int visibility) {
        if (categoryExpandableListView != null) {
            categoryExpandableListView.setVisibility(visibility);
        }
    }
}
