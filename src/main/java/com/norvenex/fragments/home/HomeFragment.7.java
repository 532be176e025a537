package com.norvenex.fragments.home;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.CustomerOrderDialog;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.ItemCustomizeDialog1;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.dialog.PaymentSuccess;
import com.norvenex.dialog.PinValidationDialog;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.dialog.ShareDialog1;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Customer1;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.BundleHelper;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,
        NFCManager.Listener, DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack {

    private BaseActivity activity;
    private Context context;
    /**
     * Written by the payment listener. It decides whether uploads requested through that listener
     * run.
     */
    boolean callOrderUpload = false;

    private LinearLayout main_wrapper;
    private ProductsViewController productsViewController;
    private DraneTiaCart draneTiaCart;
    private Button chargeButton;
    private ProductViewModel productViewModel;
    private ShareDialog1 shareReceiptDialog;
    private TextView createCustomerOrderTextViewButton;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private DialogSelectCustomer customerDialog;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private PaymentProcessor.Listener paymentProcessListener;
    private CustomerOrderDialog customerOrderDialog;
    private CartViewModel cartViewModel;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    private FragmentLifeCycleObserver.onPauseListener fragmentOnPauseListener;
    private FragmentLifeCycleObserver.onDestroyListener fragmentOnDestroyListener;
    private FragmentLifeCycleObserver.OnShiftEndListener fragmentShiftEndListener;

    /**
     * Print jobs started through the payment listener are kept here.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();

    private void openShareDialog(OpenBillReceipt receipt, int type) {
        // A visible share dialog is left alone and no second one opens. A stored dialog that is no
        // longer showing is dismissed before it is replaced.
        if (shareReceiptDialog != null && shareReceiptDialog.isShowing()) {
            return;
        }

        if (shareReceiptDialog != null) {
            shareReceiptDialog.dismiss();
        }

        // The receipt object passed in is changed here, so the caller's copy keeps printing type 3
        // after the dialog closes.
        receipt.setReceiptPrintingType(3);

        shareReceiptDialog = new ShareDialog1(context, receipt, type, null);
        shareReceiptDialog.show();
        shareReceiptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    private void deleteHoldReceipts(OpenBillReceipt openBillReceiptData) {
        Log.d("HomeFragment", "_deleteHoldReceipts_ getReceiptType: " + openBillReceiptData.getReceiptType() + " - " + openBillReceiptData.getTempInvoiceNumber());

        // For hold receipts, a KOT bill is cancelled before its main invoice is marked cancelled.
        // Customer orders only get the database update. Any other type skips both, but the list
        // refresh and upload below still run.
        if (openBillReceiptData.getReceiptType() == Constant.BILL_TYPE_HOLD) {
            if (openBillReceiptData.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT)) {
                cancelKOT(openBillReceiptData);
            }
            DataBase2.updateKotCancel(openBillReceiptData.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        } else if (openBillReceiptData.getReceiptType() == Constant.BILL_TYPE_CUSTOMER_ORDER) {
            DataBase2.updateCOCancel(openBillReceiptData.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        }

        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
            Log.d("HomeFragment", "_aaaarefreshList_ **");
            dialogProcessingReceipts.refreshList();
        }

        // Both new records and records whose upload failed before are sent again.
        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
    }

    private void showPaymentInterface(int receiptProcessingType, OpenBillsItemDialog openBillsItemDialog, Dialog dialogToClose, Double advanceAmount, Double advancePointPayment) {
        // One progress dialog is created lazily and reused. It is shown before any other dialog is
        // dismissed.
        if (draneTiaProgressDialog == null) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        }

        draneTiaProgressDialog.show();

        if (dialogToClose != null && dialogToClose.isShowing()) {
            dialogToClose.dismiss();
        }

        // Payment opens from the dismiss listener, so navigation waits until the dialog has
        // finished dismissing. The customer order dialog takes precedence over the open bills
        // dialog. Setting the listener here replaces any listener set earlier on that dialog.
        if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
            customerOrderDialog.setOnDismissListener(dialog -> {
                openPayment(receiptProcessingType, advanceAmount, advancePointPayment, true);
                createCustomerOrderTextViewButton.setEnabled(true);
            });
            customerOrderDialog.dismiss();
        } else if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            openBillsItemDialog.setOnDismissListener(dialog -> openPayment(receiptProcessingType, advanceAmount, advancePointPayment, true));
            openBillsItemDialog.dismiss();
        } else {
            openPayment(receiptProcessingType, advanceAmount, advancePointPayment, false);
        }
    }

    private void openPayment(int receiptProcessingType, Double advanceAmount, Double advancePointPayment, Boolean isCallbackSetup) {
        Bundle args = new Bundle();
        args.putInt("receiptProcessingType", receiptProcessingType);
        // putDouble unboxes the Double arguments, so advanceAmount and advancePointPayment must
        // not be null.
        args.putDouble("advanceAmount", advanceAmount);
        args.putDouble("advancePointPayment", advancePointPayment);

        // The progress dialog closes 200 ms after navigation only on the path that went through a
        // dismiss listener. Otherwise it closes at once, which includes every case where
        // toPaymentBaseFragment returns null.
        if (getNavigator().toPaymentBaseFragment(1, args) != null && isCallbackSetup) {
            if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> draneTiaProgressDialog.dismiss(), 200L);
            }
        } else {
            draneTiaProgressDialog.dismiss();
        }
    }

    private void setSelectedCustomer(String customerId, double pointRedeem) {
        // The cart receipt takes the database customer, and the singleton receipt only has its
        // customer id set. getCustomer() on the singleton receipt must already be non-null.
        cartViewModel.getReceipt().setCustomer(DataBase2.getCustomerByCode(customerId));

        SingletonReceipt.getInstance().getReceipt().getCustomer().setCustomerId(customerId);

        toggleCustomerSelectView(customerId);

        ReceiptDynamicData.getInstance().setCustomerId(customerId);
        ReceiptDynamicData.getInstance().setRedeemPint(pointRedeem);

        // Voucher receipts get no customer discount. The cart syncs before the charge total and
        // the auto discount are recalculated, so both see the updated receipt.
        if (!cartViewModel.getReceipt().isVoucherReceipt()) {
            DataBase2.addCustomerDiscount();
        }

        draneTiaCart.sync();

        if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
            customerOrderDialog.setReceipt(draneTiaCart.getReceipt());
        }

        setChargeButtonTotal();
        checkAutoDiscountForReceipt();
    }

    public void setCustomerFromNfc(String nfcTagId) {
        Log.d("HomeFragment", "_setCustomerFromNfc_ : " + nfcTagId);
        Customer1 customer = DataBase2.getCustomerByCode(nfcTagId);
        // A tag is accepted only when the customer found has the id
        // Constant.DEFAULT_CUSTOMER_TYPE, and it then redeems 0 points. A missing customer and a
        // mismatched id show the same toast. The log suffix tells them apart.
        if (customer != null) {
            if (customer.getCustomerId().equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                setSelectedCustomer(nfcTagId, 0);
            } else {
                CommonMethod.showToast(context, R.string.home_fragment_not_found);
                Log.d("HomeFragment", "_setCustomerFromNfc_ not found 1: " + nfcTagId);
            }
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_not_found);
            Log.d("HomeFragment", "_setCustomerFromNfc_ not found 2: " + nfcTagId);
        }
    }

    @Override
    public void OnCustomerIdentified(String customerId) {
        setCustomerFromNfc(customerId);
    }

    @Override
    public void onNFCWriteSuccess() {
        if (customerDialog != null) {
            customerDialog.dismiss();
        }
    }


    @Override
    public void onDualPricingStateChange(boolean onOFF) {
        showDualPricing(onOFF);
    }

    @Override
    public void callECommerceDownload() {
        syncECommerceInvoices();
    }

    @Override
    public void onFeatureUpdate(String feature) {
        // The two feature checks are independent. Order types are refreshed before the spinner is
        // shown.
        if (feature.equals(Feature.featureWebTable)) {
            toggleTableLandscapeView();
        }
        if (feature.equals(Feature.featureOrderTypes)) {
            OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    @Override
    public void onFirebaseRequest() {
        showEcommerceIndicator();
        startNotificationToneFunc();
    }

    @Override
    public void callInvoiceDownload() {
        syncHoldInvoices(true);
    }

    private void initPaymentProcessListener() {
        // The processor's user is set before this listener is registered, so callbacks run with
        // the current profile user.
        PaymentProcessor.Companion.getInstance().user = ProfileData.getInstance().getUser();
        paymentProcessListener = new PaymentProcessor.Listener() {

            @Override
            public void setHoldReceiptUploadStatus(boolean isUpload) {callOrderUpload = isUpload;}

            @Override
            public void showPaymentSuccessDialog(OpenBillReceipt receipt) {
                showPaymentSuccess(receipt);
            }

            @Override
            public String getSelectedOrderType() {
                return cartViewModel.getSelectedOrderType();
            }

            @Override
            public void clearPayment(boolean isClearRemarks) {
                clearCart(isClearRemarks);

            }

            @Override
            public void showDataSavedFailedDialog(HashMap<String, Boolean> status) {
                DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(status, context) {
                    @Override
                    public void retry() {
                        draneTiaCart.sync();
                    }

                    @Override
                    public void cancel() {

                    }
                };

                dataSavedFailedDialog.showAlertDialog();
            }

            @Override
            public void showDataSavedFailedDialogCustomerOrder(HashMap<String, Boolean> status, boolean isRetry, boolean isCancel, boolean isPrint, Function0<Unit> function) {
                DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(status, context) {
                    @Override
                    public void retry() {
                        function.invoke();
                    }

                    @Override
                    public void cancel() {
                        chargeButton.setEnabled(true);
                        createCustomerOrderTextViewButton.setEnabled(true);
                    }
                };

                dataSavedFailedDialog.showAlertDialog();
            }

            @Override
            public void showDualDisplayPaymentSuccess(OpenBillReceipt receipt) {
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
            public void openCashDrawer(boolean isUseNFC) {
                HomeFragment.this.openCashDrawer(isUseNFC);
            }

            @Override
            public void sendKOT(List<? extends ExternalPrinterAdapter> externalPrinters, MakeKOTReceiptKT.OrderStatus orderStatus, String tag) {
                // The tag argument is ignored, and the same fixed tag is always passed on.
                HomeFragment.this.sendKOT((List<ExternalPrinterAdapter>) externalPrinters, orderStatus, "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER");
            }

            @Override
            public void uploadHoldCoReceipt(int[] statuses) {
                if (callOrderUpload) {
                    HomeFragment.this.uploadHoldCoReceipt(statuses);
                }
            }

            @Override
            public void callEcommerceStatusUploadAPI() {
                new ECommerceChannelOrderStatusAPICaller(context, dataBase);
            }

            @Override
            public void dismissCustomerOrderDialog() {
                if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
                    customerOrderDialog.dismiss();
                }
            }

            @Override
            public void printReceipt(OpenBillReceipt receipt, List<? extends ExternalPrinterAdapter> adapters, MakeKOTReceiptKT.OrderStatus orderStatus, String alternativeCurrency, double alternativeValue, String fiscalQrLink) {
                // Printing starts before the PrintReceipt is stored. The list keeps a reference to
                // each print job.
                PrintReceipt print = new PrintReceipt(receipt, (List<ExternalPrinterAdapter>) adapters, orderStatus);
                print.setAlternativeCurrency(alternativeCurrency);
                print.setAlternativeValue(alternativeValue);
                print.setFiscalizationQRLink(fiscalQrLink);
                print.printReceipt(true);
                receiptPrints.add(print);
            }

            @Override
            public void dismissHoldReceiptsDialogs() {
                try {
                    // The no-argument Handler binds to the calling thread's Looper and throws if
                    // that thread has none. The catch logs that case instead of failing. The
                    // dialog closes 100 ms later, and only if it is still showing.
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
            public void openReservedInformationDialog(OpenBillReceipt receipt) {
                HomeFragment.this.openReservedInformationDialog(context, receipt);
            }

            @Override
            public void enableCustomerOrderButton() {
                createCustomerOrderTextViewButton.setEnabled(true);
            }

        };

        PaymentProcessor.Companion.getInstance().getListener().add(paymentProcessListener);
    }

    private void showPaymentSuccess(OpenBillReceipt openBillReceiptData) {
        // A receipt summary value of 1 shows the success dialog. The cart is cleared in both
        // branches. With the dialog, the payment screen is closed when the dialog window attaches,
        // and table reservation waits for the dialog to be dismissed.
        if (ProfileData.getInstance().getReceiptSummary() == 1) {
            draneTiaCart.clear();

            PaymentSuccess paymentSuccessDialog = new PaymentSuccess(context, openBillReceiptData) {
                @Override
                public void nextSale() {
                    this.dismiss();
                    HomeFragment.this.dismissPaymentDialog();
                }

                @Override
                public void sendEmail(String email) {

                }

                @Override
                public void onWindowAttached() {
                    HomeFragment.this.dismissPaymentDialog();
                }
            };

            paymentSuccessDialog.show();

            paymentSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                        showTableReservationDialog();
                    }
                }
            });

            showDualDisplayPaymentSuccess(openBillReceiptData);
        } else {
            draneTiaCart.clear();
            dismissPaymentDialog();

            if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                showTableReservationDialog();
            }
        }
    }

    private void dismissPaymentDialog() {
        // Returns along the back stack to the entry tagged "HomeFragment".
        getNavigator().backToFragment("HomeFragment");
    }

    public void askOpenBillItemDelete(ReceiptItem1 item, CartItemOnClickFinishedListener onClickFinished) {

        // A PIN is required before any open bill item can be removed from the cart.
        String positiveButtonText = context.getString(R.string.home_fragment_delete);
        String negativeButtonText = context.getString(R.string.home_fragment_cancel);

        PinValidationDialog dialog = new PinValidationDialog(dataBase, context) {
            @Override
            public void onResult(String pin, boolean isAuth) {
                // The click-finished listener is called after an authorised result, in both the
                // voucher and non-voucher branches, and from onClose.
                if (isAuth) {
                    if (item.isVoucher()) {
                        HomeFragment.this.enableCartItemClickable(onClickFinished);

                        // Removing a voucher needs a network connection. Without one, only a toast
                        // is shown and the cart is left as it is.
                        if (HomeFragment.this.activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(HomeFragment.this.context)) {
                            HomeFragment.this.deleteVoucherFromCart(item, onClickFinished);
                        } else {
                            CommonMethod.showToast(HomeFragment.this.context, R.string.voucher_no_internet_alert);
                        }
                    } else {
                        HomeFragment.this.enableCartItemClickable(onClickFinished);

                        DeleteReceiptSingleton deleteReceiptSingleton = DeleteReceiptSingleton.getInstance();
                        Receipt1 receiptV2 = deleteReceiptSingleton.getReceipt();
                        // The tax list and KOT group are loaded onto the item before
                        // deleteOpenBillItem runs with the same original line number, so the copy
                        // kept in DeleteReceiptSingleton carries them. The item's getIsKot value,
                        // as a string, is used as the group id.
                        item.setItemTaxList(DataBase2.getItemTaxList(item.getOriginalLineNo()));
                        item.setKotGroup(HomeFragment.this.dataBase.getKOTGroupByGroupId(String.valueOf(item.getIsKot())));
                        List<ReceiptItem1> deleteItems = receiptV2.getReceiptItemList();

                        deleteItems.add(item);
                        deleteReceiptSingleton.setReceipt(receiptV2);
                        DataBase2.deleteOpenBillItem(item.getOriginalLineNo());
                        HomeFragment.this.draneTiaCart.sync();
                        HomeFragment.this.productViewModel.syncProducts();
                        HomeFragment.this.displayCartProductsQTY();
                        HomeFragment.this.setChargeButtonTotal();
                    }
                }

                // The item customize dialog is dismissed after every PIN result, whether or not it
                // was authorised.
                HomeFragment.this.dismissItemCustomizeDialog();
            }

            @Override
            public void onClose() {
                HomeFragment.this.enableCartItemClickable(onClickFinished);

                dismissDialog();
            }
        };

        dialog.setPositiveButton(positiveButtonText);
        dialog.setNegativeButton(negativeButtonText);

        String title, message;

        // Only the voucher title is formatted with the product name.
        if (item.isVoucher()) {
            title = String.format(context.getString(R.string.home_fragment_inv_delete_voucher), item.getProductName());
            message = context.getString(R.string.home_fragment_new_voucher_delete_from_cart_message);
        } else {
            title = context.getString(R.string.home_fragment_inv_si_new);
            message = context.getString(R.string.home_fragment_edit_disable_body_new_sub);
        }

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.createNormalDialog();
    }

    private void dismissItemCustomizeDialog() {
        if (itemCustomizeDialog1 != null && itemCustomizeDialog1.isShowing()) {
            itemCustomizeDialog1.dismiss();
        }
    }

    private void enableCartItemClickable(CartItemOnClickFinishedListener listener) {
        // Null-safe, because callers may pass no listener.
        if (listener != null) listener.onFinished();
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
            public void onDataTransfer(String fragmentName, Bundle outBundle) {
                // A null name or bundle is ignored. Each fragment name is tested separately.
                if (fragmentName != null && outBundle != null) {
                    if (fragmentName.equals("ProfileAddFragment")) {
                        // The layout is reloaded only when the bundle carries LAYOUT_TYPE.
                        if (outBundle.getString(BundleHelper.SettingsBundle.LAYOUT_TYPE) != null)
                            productsViewController.changeProductsLayout();
                    }
                    if (fragmentName.equals("ViewProducts")) {
                        // getInt returns 0 when the key is absent, so products are fetched only on
                        // an explicit 1.
                        if (outBundle.getInt(Constant.VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS) == 1) {
                            productViewModel.fetchCurrentProducts();
                        }
                    }

                    // Data returned from any of the three payment fragments clears the cart,
                    // including remarks.
                    if (fragmentName.equals("CreatePaymentSummaryFragment") || fragmentName.equals("CreatePaymentFragment") || fragmentName.equals("CreateSplitFragment")) {
                        clearCart(true);
                    }
                }
            }
        };

        fragmentOnPauseListener = new FragmentLifeCycleObserver.onPauseListener() {

            @Override
            public void onPause(String tag) {
                // The tag must be non-null. The customer view follows whatever customer the
                // singleton receipt holds.
                if (tag.equals("CreatePaymentFragment"))
                    toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
            }
        };

        fragmentOnDestroyListener = new FragmentLifeCycleObserver.onDestroyListener() {

            @Override
            public void onDestroy(String tag) {
                // When the payment screen is destroyed, the charge button is re-enabled.
                // main_wrapper must have a non-null tag. Any tag other than LANDSCAPE resets the
                // portrait cart view.
                if (tag.equals("PaymentBaseFragment")) {
                    chargeButton.setEnabled(true);
                    if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        showCartPortrait(false);
                    }

                    if (draneTiaCart != null) {
                        draneTiaCart.sync();
                    }

                    showDualDisplayReceipt();
                }

            }
        };

        // The four listeners are kept in fields, so the same instances are available after
        // registration.
        getFragmentLifeCycleObserver().registerListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().registerListener(fragmentOnDestroyListener);
        getFragmentLifeCycleObserver().registerListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }
}
