package com.valvovo.feature.home.presentation.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.ComboItem;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.validator.ProductCartValidator;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.combo.ComboDialog;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel;
import com.valvovo.feature.home.presentation.customdiscount.DiscountDialog;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanDialog;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen fragment. It hosts the product grid and the cart, and it is the listener for the
 * NFC, pricing, e-commerce, push, hold-sync, order-type, barcode-switch, item-customize and
 * product-info callbacks.
 */
public class HomeFragment extends Hilt_HomeFragment implements
        View.OnClickListener,
        NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack,
        ItemCustomizeDialog1.ItemCustomizeListener,
        ProductInformationDialogFragment.OnProductInfoDialogListener {

    private Context context;
    private BaseActivity activity;

    private CartViewModel cartViewModel;
    private HomeViewModel homeViewModel;
    private ProductViewModel productViewModel;
    private ItemCustomizeViewModel itemCustomizeViewModel;
    private CustomDiscountViewModel customDiscountViewModel;
    private DiscountPlanViewModel discountPlanViewModel;

    private ProductsViewController productsViewController;
    private CategoryFilterViewModel categoryFilterViewModel;

    private ComboDialog comboDialog;
    DiscountDialog discountDialog;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private ProductInformationDialogFragment productInformationDialogFragment;
    private DialogSelectCustomer customerDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;

    private DraneTiaCart draneTiaCart;
    private ImageView discountImageView, customerImageView, reserveTablesLandscapeImageView;
    private TextView categoryTextViewPortrait;

    /**
     * Adds a product to the cart only after ProductCartValidator accepts it. onCancelClicked may
     * be null, and it is called only when validation fails.
     */
    private void saveProduct(ReceiptItem1 receiptItem, Function0<Unit> onCancelClicked) {
        ProductCartValidator validator = new ProductCartValidator(context);
        validator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                // The product must be saved before the cart, quantity badge, discount icon and
                // order-type spinner are updated. If the save is refused, none of those views
                // change.
                if (productViewModel.saveSelectProduct(receiptItem)) {
                    cartViewModel.addProduct(receiptItem);
                    Log.d("productList_select", "onProductSelect product noooo listner ");
                    productsViewController.addProductQTY(receiptItem);
                    displayCartProductsQTY();
                    checkAutoDiscountForReceipt();
                    homeViewModel.showOrderTypesSpinner();
                    hideProductReceiptOnlyButtons();

                    // The combo dialog closes only after a successful save. On a refused save or a
                    // failed validation it stays open.
                    if (comboDialog != null && comboDialog.isVisible()) {
                        comboDialog.dismiss();
                    }
                } else {
                    // A refused save rolls the selected quantity back to the value kept in the
                    // wrapper. That value is then cleared so a later rollback cannot reuse it.
                    receiptItem.setSelectedQuantity(receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY());
                    receiptItem.getReceiptItemWrapper().clearPreviousSelectedQTY();
                }
            }

            @Override
            public void onFailed() {
                // Products and cart are re-synced so the views drop any quantity the validator
                // rejected.
                productViewModel.syncProducts();
                homeViewModel.syncCart();
                if (onCancelClicked != null) onCancelClicked.invoke();
            }
        });

        Log.d("HomeFragment", "_validate_product_ 1: " + receiptItem.getInHandQty());
        validator.validate(receiptItem);
    }

    /**
     * Vouchers skip ProductCartValidator and go straight to the voucher save. A refused save is
     * rolled back the same way as a product.
     */
    private void saveVoucher(ReceiptItem1 item) {
        if (productViewModel.saveVoucherItem(item)) {
            draneTiaCart.setProduct(item);
            Log.d("_saveVoucher_", item.getProductName());
            displayCartProductsQTY();
            draneTiaCart.showOrderTypesSpinner();
            hideProductReceiptOnlyButtons();
        } else {
            item.setSelectedQuantity(item.getReceiptItemWrapper().getPreviousSelectedQTY());
            item.getReceiptItemWrapper().clearPreviousSelectedQTY();
        }
    }

    /**
     * Validates an item that is already in the cart before updating it. Unlike saveProduct, a
     * failed validation only re-syncs and does not restore the previous quantity.
     */
    private void updateSavedProduct(ReceiptItem1 receiptItem) {
        ProductCartValidator validator = new ProductCartValidator(context);
        validator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                homeViewModel.updateReceiptItem(receiptItem);
                Log.d("HomeFragment", "_ProductCartValidator_ onSuccess");
            }

            @Override
            public void onFailed() {
                Log.d("HomeFragment", "_ProductCartValidator_ onFailed");
                productViewModel.syncProducts();
                homeViewModel.syncCart();
            }
        });

        Log.d("HomeFragment", "_validate_product_ 2: " + receiptItem.getInHandQty());
        validator.validate(receiptItem);
    }

    /**
     * Shown when a voucher is added to a cart that holds products. Pressing OK also resets the
     * selected category and rebuilds the category list.
     */
    private void showAddVoucherToProductCartErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        categoryFilterViewModel.initSelectedCategory();
                        homeViewModel.noAction();
                        initializeCategory();
                        dialog.dismiss();
                    }

                }).setCancelable(true).show();
    }

    /**
     * Shown when a product is added to a voucher cart. Pressing OK only clears the home action and
     * leaves the category selection as it is.
     */
    private void showAddProductToVoucherCartErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        homeViewModel.noAction();
                        dialog.dismiss();
                    }

                }).setCancelable(true).show();
    }

    private void showDiscountDialog() {
        // A discount-enable value of 0 means the user may not discount. This check runs before the
        // empty-receipt check, so the permission message takes priority.
        if (ProfileData.getInstance().getUser().getDiscountEnable() == 0) {
            CommonMethod.showToast(context, R.string.home_fragment_inv_discount_not_allow);
            return;
        }
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
            return;
        }
        homeViewModel.handleHomeAction(HomeAction.OnDiscountButtonClicked.INSTANCE);
    }

    private void showCustomDiscountDialog() {
        // Only one DiscountDialog is created while one is showing. Repeated clicks fall through
        // without doing anything.
        if (discountDialog == null || !discountDialog.isShowing()) {
            if (context instanceof Activity) {
                // Showing a dialog window for a finishing or destroyed activity fails, so creation
                // is skipped.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return; // host activity is closing
                }
            }
            discountDialog = new DiscountDialog(context, customDiscountViewModel, homeViewModel) {
                @Override
                public void discountAdded() {
                    // After adding or removing a discount, the cart is re-synced before the charge
                    // button total is refreshed, so the total reflects the new discount.
                    toggleDiscountSelectView(true);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    homeViewModel.noAction();
                }

                @Override
                public void discountRemoved() {
                    toggleDiscountSelectView(false);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    homeViewModel.noAction();
                }
            };

            discountDialog.show();
        }
    }

    private void showDiscountPlanDialog() {
        // The three callbacks handle a result, a switch to the custom discount dialog, and a
        // dismiss. Only the dismiss callback resets the home action.
        new DiscountPlanDialog(
                context,
                discountPlanViewModel,
                (isDiscountAdded) -> {
                    toggleDiscountSelectView(isDiscountAdded);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    return Unit.INSTANCE;
                },
                () -> {
                    homeViewModel.showCustomDiscountDialog();
                    return Unit.INSTANCE;
                },
                () -> {
                    homeViewModel.noAction();
                    return Unit.INSTANCE;
                }
        ).show();
    }

    private void showCategoriesOnPortrait(boolean isCategoryExpanded) {
        if (isCategoryExpanded) {
            productsViewController.setProductsVisibility(View.GONE);
            categoryExpandableListViewShowHide(View.VISIBLE);
            showBarcodeScanner(false);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_up_24), null);
        } else {
            // Collapsing the categories shows products only while a shift is started. Otherwise
            // the start-shift view replaces them.
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                showProductsView();
            } else {
                showStartShiftView();
            }
        }
    }

    private void showCustomerDialog(int billNo) {
        customerDialog = new DialogSelectCustomer(context, cartViewModel.getReceipt(), billNo) {
            @Override
            public void selectedCustomer(String customerId, double customerAllowance, double loyaltyPointsPerValue) {
                // Attaching a customer can be refused per customer, in which case a toast is shown
                // instead. A permitted change is stored both on the fragment and in
                // ReceiptDynamicData.
                if (SPFeatures.getInstance().isCustomerAttachEnabled(dataBase, customerId)) {

                    boolean allowChangeCustomer = isEligibleToChangeCustomer(cartViewModel.getReceiptStatus(), customerId, cartViewModel.getReceipt());

                    if (allowChangeCustomer) {
                        HomeFragment.this.setSelectedCustomer(customerId, customerAllowance, loyaltyPointsPerValue);
                        ReceiptDynamicData.getInstance().setCustomerId(customerId);
                    }
                } else {
                    CommonMethod.showCustomToast(HomeFragment.this.context, HomeFragment.this.context.getString(R.string.home_fragment_customer_empty_vat_tin));
                }

            }

            @Override
            public void enableCustomerButton() {
            }

            @Override
            public void showPurchaseHistory(String customerId) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY);
                bundle.putString("invoiceNumber", "");
                bundle.putString("customerId", customerId);
                bundle.putInt("fragmentContainer", Constant.CONTAINER_BODY_MAIN);
                // "from" tells the past-receipt screen that it was opened from a purchase history.
                // Here the invoice number is empty and a customerId is supplied.
                getNavigator().toPastReceiptFragment1(1, bundle);
            }
        };
        customerDialog.setShowPurchaseHistory(1);
        if (!customerDialog.isShowing()) {
            customerDialog.show();
        }

        // The listener is attached after show(), but it still runs on dismiss and re-enables the
        // main buttons.
        customerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                toggleMainButtons();
            }
        });
    }



    private void toggleReservationTableSelectView(List<SelectedReservationModel> selectedReservationList){
        if (reserveTablesLandscapeImageView != null) {
            // A null list and an empty list both show the not-selected table icon.
            if (selectedReservationList != null) {
                if (selectedReservationList.isEmpty()) {
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
                } else {
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_select);
                }
            } else {
                reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
            }
        }
    }

    private void checkAutoDiscountForReceipt() {
        // Voucher receipts leave the discount icon untouched. For other receipts the icon is
        // selected whenever the discount list is non-empty.
        if (!SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
            toggleDiscountSelectView(!SingletonReceipt.getInstance().getReceipt().getDiscountList().isEmpty());
        }
    }

    private void toggleDiscountSelectView(boolean isDiscountSelected) {
        if (isDiscountSelected) {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount_selected);
        } else {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        }
    }

    private boolean isEligibleToChangeDiscount() {
        // A customer order update that already has payment methods, such as an advance payment,
        // cannot have its discount changed.
        if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE && !cartViewModel.getReceipt().getPaymentMethodList().isEmpty()) {
            CommonMethod.showToast(context, context.getString(R.string.home_fragment_cannot_change_discount_when_advance_payment_added));
            return false;
        }
        return true;
    }

    private void toggleCustomerSelectView(String customerId) {
        // customerId must not be null. Both the default customer type and an empty id show the
        // add-customer icon.
        if (!customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE) && !customerId.isEmpty()) {
            customerImageView.setImageResource(R.drawable.bottom_icon_selected_customer);
        } else {
            customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        }
    }

    private void showItemCustomizeDialog(int position, ReceiptItem1 receiptItem) {
        // An existing dialog that is still added is left alone, so the dialog is not shown twice.
        // Otherwise a new instance replaces it.
        if (itemCustomizeDialog1 != null) {
            if (!itemCustomizeDialog1.isAdded()) {
                createItemCustomizeDialog(position, receiptItem);
            }
            return;
        }

        createItemCustomizeDialog(position, receiptItem);
    }

    private void createItemCustomizeDialog(int position, ReceiptItem1 item) {
        Log.d("HomeFragment", "_inhand_qty_ 1: " + item.getInHandQty());

        // The shared view model is filled before the dialog is created, so the dialog reads the
        // item and position from it rather than from arguments.
        itemCustomizeViewModel.initData(item, position);
        itemCustomizeDialog1 = new ItemCustomizeDialog1();

        itemCustomizeDialog1.show(getChildFragmentManager(), "ItemCustomizeDialog");
    }

    private void showProductInformationDialog(ProductNew product) {
        productInformationDialogFragment = ProductInformationDialogFragment.newInstance();

        productInformationDialogFragment.show(getChildFragmentManager(), "ProductInformationDialogFragment");
    }

    private void showComboDialog(int position, ReceiptItem1 item) {
        // A fresh ComboDialog is built on every show, so its listener captures the current item.
        // Showing is skipped while one is visible.
        if (comboDialog != null) {
            if (!comboDialog.isVisible()) {
                createComboDialog(position, item);
                comboDialog.show(getChildFragmentManager(), "ComboDialogFragment");
            }
        } else {
            createComboDialog(position, item);
            comboDialog.show(getChildFragmentManager(), "ComboDialogFragment");
        }
    }

    private void createComboDialog(int position, ReceiptItem1 receiptItem) {
        comboDialog = ComboDialog.Companion.newInstance(receiptItem.getProductName());
        comboDialog.setListener(new ComboDialog.OnComboSavedListener() {
            @Override
            public void onSaved(List<ComboItem> comboItems, Function0<Unit> onCancelClicked) {
                // A saved combo always enters the cart with quantity 1.0 and is marked as written
                // from the combo dialog before validation.
                receiptItem.setSelectedQuantity(1.0);
                receiptItem.setComboItemList(comboItems);
                receiptItem.setItemWriteFrom(ReceiptItem1.COMBO_DIALOG);
                // onCancelClicked is passed through so that a failed validation can notify the
                // combo dialog.
                saveProduct(receiptItem, onCancelClicked);
            }

            @Override
            public void onStop() {
                homeViewModel.noAction();
            }
        });
    }

    private void showHoldReceipts(String from, DialogReservation reservationDialog, int deliveryCharge) {
        // Edit and pay both go through editBill. Pay also passes the open dialogs, while edit
        // passes nulls. cancel() and complete() intentionally do nothing.
        dialogProcessingReceipts = new DialogProcessingReceipts(context, this, from, reservationDialog, deliveryCharge) {
            @Override
            public void cancel() {
            }

            @Override
            public void edit(OpenBillReceipt openBillReceipt) {
                editBill(openBillReceipt, false, null, null);
            }

            @Override
            public void pay(OpenBillReceipt openBillReceipt, DialogProcessingReceipts dialog, OpenBillsItemDialog billsItemDialog) {
                editBill(openBillReceipt, true, dialog, billsItemDialog);
            }

            @Override
            public void delete(OpenBillReceipt openBillReceipt) {
                Log.d("HomeFragment", "_dialogProcessingRecipts_ delete called");
                deleteHoldReceipts(openBillReceipt);
            }

            @Override
            public void share(OpenBillReceipt openBillReceipt, int receiptType) {
                openShareDialog(openBillReceipt, receiptType);
            }

            @Override
            public void complete(String client_name, String client_id, String actionId, String receipt_type, String receiptNo, String reservationId, String tableName, String table_id, String receipt_hall) {}

            @Override
            public void commonDismiss() {
                showEcommerceIndicator();
            }

            @Override
            public void mergeSuccess() {
                // reservationDialog must be non-null whenever a merge can succeed, because it is
                // refreshed here.
                reservationDialog.refresh();
            }
        };
        dialogProcessingReceipts.show();
    }
}
