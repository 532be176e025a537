package com.valvovo.feature.home.presentation.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.PaymentSuccess;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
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
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.pages.PagesView;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderDialogFragment;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.BundleHelper;
import dranetia.shreyans.managers.ShiftManager;

public class HomeFragment extends  Hilt_HomeFragment  implements View.OnClickListener,
        NFCManager.Listener, DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack,
        ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {

    /**
     * Set by the payment processor callback and read before uploading hold/customer-order
     * receipts.
     */
    boolean callOrderUpload = false;
    private LinearLayout main_wrapper;
    private DraneTiaCart draneTiaCart;
    private ImageView createReservationButtonLayoutCloseImageView;
    private TextView createReservationTextViewButton;
    private TextView createCustomerOrderTextViewButton;
    private Context context;
    private BaseActivity activity;
    private Button chargeButton, saveButton, openBillButton;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private PaymentProcessor.Listener paymentProcessListener;
    private FragmentLifeCycleObserver.OnShiftEndListener fragmentShiftEndListener;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    private FragmentLifeCycleObserver.onPauseListener fragmentOnPauseListener;
    private FragmentLifeCycleObserver.onDestroyListener fragmentOnDestroyListener;
    private ShiftManager.Listener shiftManagerListener;
    private CategoryObserver.CallBack categoryUpdateCallBack;
    private ProductSyncObserver.ProductSyncObserverCallBack productSyncObserverCallBack;
    private boolean addProductVisible = false;
    private PageViewModel pageViewModel;
    private ProductViewModel productViewModel;
    private CartViewModel cartViewModel;
    private ItemCustomizeViewModel itemCustomizeViewModel;
    private PagesView pagesView;
    private HomeViewModel homeViewModel;

    private final List<PrintReceipt> receiptPrints = new ArrayList<>();
    private ProductsViewController productsViewController;
    private CustomerOrderDialogFragment customerOrderDialogFragment;
    private ItemCustomizeDialog1 itemCustomizeDialog1;

    /**
     * Sets the current profile user on the shared PaymentProcessor, then registers this fragment's
     * callbacks on it. The user is assigned before the listener is added, so no callback can run
     * with the processor's previous user.
     */
    private void initPaymentProcessListener() {

        //Set User to Payment Processor
        PaymentProcessor.Companion.getInstance().user = ProfileData.getInstance().getUser();

        paymentProcessListener = new PaymentProcessor.Listener() {
            @Override
            public void setHoldReceiptUploadStatus(boolean uploadStatus) {
                callOrderUpload = uploadStatus;
            }

            @Override
            public void showPaymentSuccessDialog(@Nullable OpenBillReceipt receipt) {
                showPaymentSuccess(receipt);
            }

            @NonNull
            @Override
            public String getSelectedOrderType() {
                return cartViewModel.getSelectedOrderType();
            }

            @Override
            public void clearPayment(boolean isResetCustomer) {
                // The same flag is passed for both clearCart arguments, so the two resets always
                // happen together here.
                clearCart(isResetCustomer, isResetCustomer);
            }

            @Override
            public void showDataSavedFailedDialog(@NonNull HashMap<String, Boolean> apiData) {
                new DataSavedFailedDialog(apiData, context) {
                    @Override
                    public void retry() {
                        draneTiaCart.sync();
                    }

                    @Override
                    public void cancel() {

                    }
                }.showAlertDialog();
            }

            @Override
            public void showDataSavedFailedDialogCustomerOrder(@NonNull HashMap<String, Boolean> apiData, boolean orderCreate, boolean createPayment, boolean completeOrder, @NonNull Function0<Unit> processChargeFunction) {
                new DataSavedFailedDialog(apiData, context) {
                    @Override
                    public void retry() {
                        // Retry re-runs the whole charge through the supplied function. Only
                        // cancel turns the charge and customer-order buttons back on; retry leaves
                        // their state to the re-run.
                        processChargeFunction.invoke();
                    }

                    @Override
                    public void cancel() {
                        chargeButton.setEnabled(true);
                        createCustomerOrderTextViewButton.setEnabled(true);
                    }
                }.showAlertDialog();
            }

            @Override
            public void showDualDisplayPaymentSuccess(@Nullable OpenBillReceipt receipt) {
                HomeFragment.this.showDualDisplayPaymentSuccess(receipt);
            }

            @Override
            public void showTableReservationDialog() {
                HomeFragment.this.showTableReservationDialog();
            }

            @Override
            public void uploadReceiptDataToCloud() {
                HomeFragment.this.uploadReceiptDataToCloud();
            }

            @Override
            public void openCashDrawer(boolean isVisible) {
                HomeFragment.this.openCashDrawer(isVisible);
            }

            @Override
            public void sendKOT(@NonNull List<? extends ExternalPrinterAdapter> externalPrinterList, @NonNull MakeKOTReceiptKT.OrderStatus kotReceiptStatus, @NonNull String finishReceiptStatus) {
                // The raw List cast bridges the wildcard list type to the fragment's sendKOT
                // parameter.
                HomeFragment.this.sendKOT((List) externalPrinterList, kotReceiptStatus, "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER");
            }

            @Override
            public void uploadHoldCoReceipt(int[] uploadStatus) {
                // Hold/customer-order receipts are uploaded only when the processor last reported
                // true through setHoldReceiptUploadStatus. The flag keeps its value until that
                // callback runs again.
                if (callOrderUpload) {
                    HomeFragment.this.uploadHoldCoReceipt(uploadStatus);
                }
            }

            @Override
            public void callEcommerceStatusUploadAPI() {
                //Upload e-commerce order status
                new ECommerceChannelOrderStatusAPICaller(HomeFragment.this.context,HomeFragment.this.dataBase);
            }

            @Override
            public void dismissCustomerOrderDialog() {
                // isAdded guards against dismissing a dialog that was never shown or is already
                // detached.
                if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
                    customerOrderDialogFragment.dismissDialog();
                }
            }

            @Override
            public void printReceipt(@NonNull OpenBillReceipt openBillReceipt, @NonNull List<? extends ExternalPrinterAdapter> externalPrintersList,
                                     @NonNull MakeKOTReceiptKT.OrderStatus kotReceiptStatus, String alternativeCurrency, double exchangeValue, String finalFiscalizationQrLink) {
                PrintReceipt receiptPrint = new PrintReceipt(openBillReceipt, (List<ExternalPrinterAdapter>) externalPrintersList, kotReceiptStatus);
                receiptPrint.setAlternativeCurrency(alternativeCurrency);
                receiptPrint.setAlternativeValue(exchangeValue);
                receiptPrint.setFiscalizationQRLink(finalFiscalizationQrLink);
                // The e-signature is printed only when the profile flag equals 1 and the database
                // setting is also on.
                receiptPrint.setShowESignature(ProfileData.getInstance().getIsSignature() == 1 && dataBase.isShowSignature(1));
                receiptPrint.printReceipt(true);

                // Each job is added after printing has started, so receiptPrints holds every
                // receipt printed through this listener.
                receiptPrints.add(receiptPrint);
            }

            @Override
            public void dismissHoldReceiptsDialogs() {
                try {
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none; the catch logs that case instead of failing the payment flow. The
                    // dialog is dismissed 100 ms later and is checked again for null and isShowing
                    // at that moment.
                    new Handler().postDelayed(() -> {
                        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
                            dialogProcessingReceipts.dismiss();
                        }
                    }, 100);
                } catch (Exception e) {
                    Log.d("HomeFragment", "dismissHoldReceiptsDialogs " + e);
                }
            }

            @Override
            public void openReservedInformationDialog(@Nullable OpenBillReceipt openBillReceipt) {
                homeViewModel.handleHomeAction(new HomeAction.OnReservationInfo(openBillReceipt));
            }

            @Override
            public void enableCustomerOrderButton() {
                createCustomerOrderTextViewButton.setEnabled(true);
            }

        };

        //Register payment processor listener
        PaymentProcessor.Companion.getInstance().getListener().add(paymentProcessListener);
    }

    /**
     * The cart is cleared in both branches. With a receipt summary (profile value 1), the payment
     * screen is popped once the summary window attaches. The table reservation dialog is held
     * until the summary is dismissed. Without a summary, the screen is popped and the reservation
     * dialog opens at once. Only the summary branch updates the dual display.
     */
    private void showPaymentSuccess(@Nullable OpenBillReceipt receipt) {
        boolean isShowSummary = ProfileData.getInstance().getReceiptSummary() == 1;
        if (isShowSummary) {
            draneTiaCart.clear();
            PaymentSuccess paymentSuccess = new PaymentSuccess(context, receipt, this) {
                @Override
                public void nextSale() {
                    // nextSale closes the summary and pops back to HomeFragment. onWindowAttached
                    // has usually popped already, so the navigation call can run twice.
                    dismiss();
                    dismissPaymentDialog();
                }

                @Override
                public void onWindowAttached() {
                    dismissPaymentDialog();
                }

                @Override
                public void sendEmail(String email) {

                }
            };
            paymentSuccess.show();
            // The listener is attached after show(); it still fires, because dismissal can only
            // happen later.
            paymentSuccess.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                        showTableReservationDialog();
                    }
                }
            });

            //Display dual display payment success
            showDualDisplayPaymentSuccess(receipt);

        } else {
            draneTiaCart.clear();
            dismissPaymentDialog();
            if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                showTableReservationDialog();
            }
        }
    }

    private void dismissPaymentDialog() {
        // Navigates back to the fragment tagged "HomeFragment", removing any payment screens
        // stacked above it.
        getNavigator().backToFragment("HomeFragment");
    }

    public void askOpenBillItemDelete(ReceiptItem1 obj, CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        String deleteBtn = context.getString(R.string.home_fragment_delete);
        String cancelBtn = context.getString(R.string.home_fragment_cancel);

        String title;
        String rightMessage;

        if (obj.isVoucher()) {
            title = String.format(context.getString(R.string.home_fragment_inv_delete_voucher), obj.getProductName());
            rightMessage = context.getString(R.string.home_fragment_new_voucher_delete_from_cart_message);

        } else {
            title = context.getString(R.string.home_fragment_inv_si_new);
            rightMessage = context.getString(R.string.home_fragment_edit_disable_body_new_sub);
        }

        // Deleting an open-bill item needs PIN validation. Vouchers get their own title, with the
        // product name, and their own message.
        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                title, rightMessage, deleteBtn, cancelBtn, true, "3011");
        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(@NonNull String pin, boolean success) {

                // On success, the delete confirmation is hidden and cart clicks are re-enabled
                // before either branch runs. So a voucher delete that stops for lack of network
                // still leaves the cart usable.
                if (success) {
                    homeViewModel.hideCartItemDeleteConfirmation();
                    enableCartItemClickable(cartItemOnClickFinishListener);

                    if (obj.isVoucher()) {
                        // Vouchers are removed through the view model, which needs network access.
                        // Offline, only a toast is shown and the cart is left unchanged.
                        if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                            homeViewModel.deleteVoucherFromCart(obj, cartViewModel.getReceipt().getReceiptItemList(), cartItemOnClickFinishListener);
                        } else {
                            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                        }

                    } else {
                        //singleton
                        DeleteReceiptSingleton singleton = DeleteReceiptSingleton.getInstance();

                        //get receipt
                        Receipt1 receipt = singleton.getReceipt();

                        //get  item tax
                        obj.setItemTaxList(DataBase2.getItemTaxList(obj.getOriginalLineNo()));

                        //get kot group
                        obj.setKotGroup(dataBase.getKOTGroupByGroupId(String.valueOf(obj.getIsKot())));

                        //add item to deleted receipt
                        receipt.getReceiptItemList().add(obj);
                        singleton.setReceipt(receipt);

                        //delete database open bill item
                        DataBase2.deleteOpenBillItem(obj.getOriginalLineNo());
                        //update cart
                        draneTiaCart.sync();
                        //update products
                        productViewModel.syncProducts();
                        //update products qty
                        displayCartProductsQTY();
                        //update charge button total
                        setChargeButtonTotal();
                    }
                }
                // Runs whether or not the PIN was accepted. The customize dialog is closed after
                // every validation result.
                dismissItemCustomizeDialog();
            }

            // Closing the PIN dialog without validating undoes the selection. It deselects the
            // cart item, resets the customize state, hides the confirmation and re-enables cart
            // clicks.
            @Override
            public void onPinValidationClosed() {
                cartViewModel.deselectSelectedCartItem();
                itemCustomizeViewModel.noAction();
                homeViewModel.hideCartItemDeleteConfirmation();
                enableCartItemClickable(cartItemOnClickFinishListener);
            }
        });
        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    private void dismissItemCustomizeDialog() {
        if (itemCustomizeDialog1 != null && itemCustomizeDialog1.isAdded()){
            itemCustomizeDialog1.dismiss();
        }
    }

    private void enableCartItemClickable(CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        // A null listener is allowed; then there is nothing to re-enable.
        if (cartItemOnClickFinishListener != null) {
            cartItemOnClickFinishListener.onFinished();
        }
    }

    private void registerFragmentListeners() {
        fragmentShiftEndListener = new FragmentLifeCycleObserver.OnShiftEndListener() {
            @Override
            public void onShiftEnd() {
                endShift();
            }
        };
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String fromFragment, Bundle data) {
                // Transfers with a null sender tag or null bundle are ignored.
                if (fromFragment != null && data != null) {

                    if (fromFragment.equals("ProfileAddFragment")) {
                        // Only the presence of LAYOUT_TYPE is checked, not its value.
                        if (data.getString(BundleHelper.SettingsBundle.LAYOUT_TYPE) != null) {
                            productsViewController.changeProductsLayout();
                        }
                    }
                    if (fromFragment.equals("ViewProducts")) {
                        // Bundle.getInt returns 0 for a missing key, so only an explicit 1
                        // refetches products.
                        if (data.getInt(Constant.VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS) == 1) {
                            productViewModel.fetchCurrentProducts();
                        }
                    }

                    // Returning from any payment screen clears the cart and resets the customer.
                    if (fromFragment.equals("CreatePaymentSummaryFragment") || fromFragment.equals("CreatePaymentFragment") || fromFragment.equals("CreateSplitFragment")) {
                        clearCart(true, true);
                    }
                }
            }
        };
        fragmentOnPauseListener = new FragmentLifeCycleObserver.onPauseListener() {
            @Override
            public void onPause(String fragmentTag) {
                if (fragmentTag.equals("CreatePaymentFragment")) {
                    // When the payment screen pauses, the customer selection view follows the
                    // customer on the shared receipt.
                    toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
                }
            }
        };

        fragmentOnDestroyListener = new FragmentLifeCycleObserver.onDestroyListener() {
            @Override
            public void onDestroy(String fragmentTag) {
                if (fragmentTag.equals("PaymentBaseFragment")) {
                    chargeButton.setEnabled(true);

                    //if home screen is portrait mode
                    if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        showCartPortrait(false);
                    }
                    //Update cart
                    if (draneTiaCart != null) {
                        draneTiaCart.sync();
                    }

                    //Set display second screen message
                    showDualDisplayReceipt();

                }
            }
        };
        // Each listener registered here has a matching call in unRegisterFragmentListeners. Keep
        // the two lists in step when adding one.
        getFragmentLifeCycleObserver().registerListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().registerListener(fragmentOnDestroyListener);
        getFragmentLifeCycleObserver().registerListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void registerShiftManagerListener() {
        shiftManagerListener = new ShiftManager.Listener() {
            @Override
            public void ShiftStarted() {
                // A started shift shows products. An ended shift takes the same path as the
                // fragment shift-end listener.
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
                // Category updates are skipped while pages are editable. productsSyncAfterChanged
                // reloads categories without this check.
                if (pagesView != null) {
                    if (!pagesView.isPagesEditable()) {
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

    private void registerProductSyncListener() {
        productSyncObserverCallBack = new ProductSyncObserver.ProductSyncObserverCallBack() {
            @Override
            public void onProductSync() {
                productsSyncAfterChanged();
            }

            @Override
            public void onProductDelete() {
                productsSyncAfterChanged();
                // Page data is told about the deletion only when the page view can be displayed.
                if (isPageViewCanDisplay()) {
                    pageViewModel.productDeleted();
                }
            }
        };
        ProductSyncObserver.getInstance().registerListener(productSyncObserverCallBack);
    }

    private void productsSyncAfterChanged() {
        initializeCategory();
        productViewModel.syncProducts();
        // The products view is reshown only if it was visible before the sync.
        if (addProductVisible) {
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

    private void endShift() {
        getFeaturesMenuViewVisibilityManager().shiftEnded();
        showStartShiftView();

        // In landscape, the features menu is made visible again after the start-shift view is
        // shown.
        if (isOrientationLandscape()) {
            getFeaturesMenuViewVisibilityManager().enableVisibility(true);
        }

    }

    private void showVoucherDeletionFromCartErrorMsg(String message) {
        String exceptionMessage;

        // A blank message or the literal "Error" is replaced by the generic localized error text.
        if (message.isBlank() || message.equals("Error")) {
            exceptionMessage = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        } else {
            exceptionMessage = message;
        }

        CommonMethod.showToast(context, exceptionMessage);
    }

    /**
     * Each button-state method below sets every action button, so the result does not depend on
     * the previous state. This one disables charge and leaves only the open-bill button visible.
     */
    private void showOpenBillButton() {
        enableChargeButton(false);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the buttons, this shows the discount image and refreshes the landscape table
     * view.
     */
    private void hideOpenBillButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);

        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        showDiscountImage(true);
        toggleTableLandscapeView();
    }

    /**
     * Charge is enabled and the save button is labelled Save. showUpdateButton differs only in the
     * Update label.
     */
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

    /**
     * Charge stays disabled while the reservation button and its close icon are shown.
     */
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
}
