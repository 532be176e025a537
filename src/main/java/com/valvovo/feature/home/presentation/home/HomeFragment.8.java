package com.valvovo.feature.home.presentation.home;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.dialog.ShareDialog1;
import com.norvenex.dialog.TableReserveWebViewDialog;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.Customer1;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.EComOrder;
import com.norvenex.models.Feature;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderDialogFragment;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * The home screen fragment hosts the cart and reacts to NFC, dual pricing, e-commerce, feature,
 * push, hold sync, order type, barcode switch, item customize and product info callbacks.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {

    private HomeViewModel homeViewModel;

    private ShareDialog1 shareReceiptDialog;

    private DialogReservation dialogReservation;
    private TableReserveWebViewDialog tableReserveWebViewDialog;

    private TimeReservationViewModel timeReservationViewModel;
    private DialogProcessingReceipts dialogProcessingReceipts;

    private DialogSelectCustomer customerDialog;

    private CartViewModel cartViewModel;

    private CustomerOrderDialogFragment customerOrderDialogFragment;
    private ProductViewModel productViewModel;

    private BaseActivity activity;
    private Context context;

    private TextView createCustomerOrderTextViewButton;
    private DraneTiaCart draneTiaCart;

    /**
     * Loads an open bill into the cart for editing, or finishes it for payment. isPayment selects
     * the payment path, and dialogView and openBillsItemDialog are closed before the payment
     * screen opens.
     */
    private void editBill(OpenBillReceipt bill, boolean isPayment, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {

        addSyncLog("OPEN_BILL_ADD_TO_CART", bill.getMainInvoiceNumber(), "HomeFragment-editBill");
        if (bill != null && bill.getIsCancelInvoice() == 0 && bill.getIsCompleteInvoice() == 0) {
            // A bill that already carries payments is completed straight away without entering the
            // cart; otherwise the bill is loaded into the cart for editing or for taking payment.
            if (isPayment &&  !bill.getPaymentMethodList().isEmpty()) {
                clearCart(true, true);
                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                DataBase2.editKOT(bill);
                MainInvoiceId mainInvoiceId = DataBase2.makeMainInvoiceNumber();
                for (int q = 0; q < bill.getPaymentMethodList().size();q++) {
                    // Every existing payment is re-stamped with the current profile's app key
                    // before the receipt is finished.
                    bill.getPaymentMethodList().get(q).setPaidPosKey(ProfileData.getInstance().getAppKey());
                }
                int modiLastId = DataBase2.getLastModifierTableId();
                for (int i = 0; i < bill.getReceiptItemList().size(); i++) {
                    // Modifier ids are numbered sequentially across all items, starting at the
                    // value returned by getLastModifierTableId(). For example, if it returns 10
                    // and two items have 2 and 1 modifiers, the ids become 10, 11 and 12.
                    for (int j = 0; j < bill.getReceiptItemList().get(i).getModifierList().size(); j++, modiLastId++) {
                        bill.getReceiptItemList().get(i).getModifierList().get(j).setId(modiLastId);
                    }
                }
                //add ecom data to open bill received receipt
                EComOrder eComOrder = new EComOrder();
                eComOrder.setEComChannelWiseOrder(bill.getEComChannelWiseOrder());
                eComOrder.setEComSystemUniqueId(bill.getEComSystemUniqueId());
                eComOrder.setEComReferenceId(bill.getEComReferenceId());
                eComOrder.setEComReferenceNumber(bill.getEComReferenceNumber());
                eComOrder.setEComOrderChannelName(bill.getEComOrderChannelName());
                eComOrder.seteComChannelChannelCode(bill.geteComChannelChannelCode());
                ReceiptDynamicData.getInstance().setEComOrder(eComOrder);

                // The bill is finished in the profile currency at a rate of 1.0, and the cart is
                // cleared again once finishing completes.
                PaymentProcessor.Companion.getInstance().finishReceipt(() -> activity, context, mainInvoiceId, bill, 1, ProfileData.getInstance().getCurrency(), 1.0,
                        true, true, () -> clearCart(true, true), null);
            } else {
                clearCart(true, true);
                // Bills that are neither KOT nor HOLD and are not e-commerce channel orders
                // (channel flag 1) are reopened as customer orders. A non-empty end date then
                // marks the bill as a reservation update.
                if (!bill.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT) && !bill.getBillType().equals(OpenBillReceipt.BILL_TYPE_HOLD) && bill.getEComChannelWiseOrder() != 1) {
                    ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                    DataBase2.editCO(bill.getMainInvoiceNumber());

                    if (bill.getEndDateTime() != null && !bill.getEndDateTime().isEmpty()) {
                        draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION_UPDATE);
                    } else {
                        draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE);
                    }
                } else {
                    ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                    DataBase2.editKOT(bill);
                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE);
                }
                draneTiaCart.setReceipt(bill);

                Log.d("HomeFragment", "_editBill_payment_list_ " + bill.getPaymentMethodList().size());
                // A bill with no payments is first loaded into the cart, and the payment screen
                // then opens with zero advance and zero point payment.
                if (isPayment && bill.getPaymentMethodList().isEmpty()) {
                    showPaymentInterface(1, openBillsItemDialog, dialogView, 0.0, 0.0);
                }

                if (bill.getCustomer() != null) {
                    toggleCustomerSelectView(bill.getCustomer().getCustomerId());
                }
                // These refreshes run after setReceipt so that quantities, totals, the reservation
                // view and auto discounts reflect the loaded bill.
                productViewModel.syncProducts();
                displayCartProductsQTY();
                setChargeButtonTotal();
                toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                checkAutoDiscountForReceipt();
                //send updates
                ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(bill, 0, context));
            }

        } else {
            // Cancelled or completed bills, or a null bill, only show this non-cancelable notice,
            // and pressing OK clears the cart.
            new AlertDialog.Builder(context).setCancelable(false)
                    .setTitle("Order not editable")
                    .setMessage("Already completed or deleted.")
                    .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCart(true, true);
                        }
                    }).show();
        }

    }

    /**
     * Opens the web table dialog when the web table feature is on, otherwise the reservation
     * dialog. Both paths are blocked offline in tab ordering mode.
     */
    public void showTableReservationDialog() {

        if (dataBase.getFeature(Feature.featureWebTable)) {

            // Only one web table dialog exists at a time. The reference is reset to null in its
            // dismiss listener, so a new one can be built after it closes.
            if (tableReserveWebViewDialog != null) {
                return;
            }

            // The tab ordering app mode needs a network connection before any table dialog opens;
            // without one, the method returns after the notice.
            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                return;
            }

            ((BaseActivity) context).isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                @Override
                public void OnServerAvailable(boolean isAvailable) {
                    tableReserveWebViewDialog = new TableReserveWebViewDialog(context) {

                        @Override
                        public void selectTable() {
                            draneTiaCart.updateOrderTypes();
                            toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                            homeViewModel.syncCart();
                            setChargeButtonTotal();

                            homeViewModel.noAction();
                        }

                        @Override
                        public void edit(OpenBillReceipt openBillReceipt) {
                            editBill(openBillReceipt, false, null, null);
                            dismiss();
                            homeViewModel.noAction();
                        }

                        @Override
                        public void share(OpenBillReceipt openBillReceipt) {
                            openShareDialog(openBillReceipt, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                        }

                        @Override
                        public void pay(OpenBillReceipt openBillReceipt, boolean edit, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {
                            editBill(openBillReceipt, true, dialogView, openBillsItemDialog);
                            // Dismissing here triggers the dismiss listener, which clears
                            // tableReserveWebViewDialog.
                            tableReserveWebViewDialog.dismiss();
                            homeViewModel.noAction();
                        }

                        @Override
                        public void delete(OpenBillReceipt openBillReceipt) {
                            deleteHoldReceipts(openBillReceipt);
                        }
                    };

                    tableReserveWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tableReserveWebViewDialog = null;
                            homeViewModel.noAction();
                        }
                    });
                    tableReserveWebViewDialog.show();
                }
            });

        } else {

            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                return;
            }

            if (dialogReservation == null) {
                dialogReservation = new DialogReservation(context, this) {
                    @Override
                    public void openDialogProcessingReceipt(OrderDestination orderDestination, DialogReservation reservation, int receiptProcessingType) {
                        // When no destination is given, an empty table name is passed.
                        showHoldReceipts(orderDestination == null ? "" : orderDestination.getTableName(), reservation, receiptProcessingType);
                    }

                    @Override
                    public void edit(OpenBillReceipt openBillReceipt) {
                        editBill(openBillReceipt, false, null, null);
                    }

                    @Override
                    protected void pay(OpenBillReceipt openBillReceipt, boolean edit, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {
                        editBill(openBillReceipt, true, dialogView, openBillsItemDialog);
                    }

                    @Override
                    public void print(OpenBillReceipt openBillReceipt) {
                        if (PrinterCommonMethods.isReceiptPrinterAvailable()) {
                            AlternativeCurrencySelect currencySelect = new AlternativeCurrencySelect(HomeFragment.this.context, ProfileData.getInstance().getCurrency(), HomeFragment.this.context.getResources().getString(R.string.processing_receipts_pre_bill_title), openBillReceipt, String.valueOf(3));
                            currencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                                @Override
                                public void onCurrencySelected(String fromCurrencyCode, double rate) {
                                    currencySelect.printBillItems();
                                }

                                @Override
                                public void onPrintFinished() {

                                }
                            });

                        } else {
                            CommonMethod.showToast(HomeFragment.this.context, R.string.home_fragment_printer_con_fail);
                        }
                    }

                    @Override
                    public void share(OpenBillReceipt openBillReceipt, int shareType) {
                        openShareDialog(openBillReceipt, shareType);
                    }

                    @Override
                    public void delete(OpenBillReceipt openBillReceipt) {
                        deleteHoldReceipts(openBillReceipt);
                    }

                    @Override
                    public void selectTable() {
                        draneTiaCart.updateOrderTypes();
                        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                        draneTiaCart.sync();
                        setChargeButtonTotal();
                    }

                };

            }

            // show() is skipped when the dialog is already visible, but the dismiss listener below
            // is replaced on every call.
            if (!dialogReservation.isShowing()) {
                dialogReservation.show();
            }
            // Closing the reservation dialog turns off hold sync and e-commerce sync and drops the
            // instance, so the next call builds a fresh dialog.
            dialogReservation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    homeViewModel.noAction();
                    SharedPref.setHoldSyncEnable(context, false);
                    SharedPref.setECommerceEnable(context, false);
                    dialogReservation = null;
                }
            });
        }

    }

    private void openShareDialog(OpenBillReceipt openBillReceipt, int type) {

        // A visible share dialog blocks a new one. A hidden leftover is dismissed before it is
        // replaced.
        if (shareReceiptDialog != null && shareReceiptDialog.isShowing()) {
            return;
        }

        if (shareReceiptDialog != null) {
            shareReceiptDialog.dismiss();
        }

        openBillReceipt.setReceiptPrintingType(3);

        shareReceiptDialog = new ShareDialog1(context, openBillReceipt, type, null);
        shareReceiptDialog.show();
        shareReceiptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                homeViewModel.noAction();
            }
        });
    }

    /**
     * Cancels a hold or customer order receipt, then refreshes the processing list, uploads
     * pending records and confirms the reservation deletion.
     */
    private void deleteHoldReceipts(OpenBillReceipt openBillReceipt) {

        Log.d("HomeFragment", "_deleteHoldReceipts_ getReceiptType: " + openBillReceipt.getReceiptType() + " - " + openBillReceipt.getTempInvoiceNumber());

        // For HOLD receipts, a KOT bill is cancelled as a KOT first and then marked cancelled.
        // Customer orders are marked cancelled separately. Other receipt types change nothing in
        // the database here, but the list refresh and upload below still run.
        if (openBillReceipt.getReceiptType() == Constant.BILL_TYPE_HOLD) {

            if (openBillReceipt.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT)) {
                cancelKOT(openBillReceipt, OpenBillReceipt.BILL_TYPE_KOT);
            }

            DataBase2.updateKotCancel(openBillReceipt.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        } else if (openBillReceipt.getReceiptType() == Constant.BILL_TYPE_CUSTOMER_ORDER) {
            DataBase2.updateCOCancel(openBillReceipt.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        }

        // refresh list view
        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
            Log.d("HomeFragment", "_aaaarefreshList_ **");
            dialogProcessingReceipts.refreshList();
        }

        // Both new records and records whose earlier upload failed are sent.
        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

        timeReservationViewModel.onConfirmReservationDeletion();
    }

    /**
     * The loader is shown first and is hidden by openPayment once navigation has been attempted.
     */
    private void showPaymentInterface(int receiptProcessingType, OpenBillsItemDialog openBillsItemDialog, Dialog dialogView, Double newInvAdvancePayment, Double advancePointPayment) {

        homeViewModel.showLoader();

        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }

        // The customer order dialog is closed immediately and its create button re-enabled. An
        // open bills dialog instead opens payment only after its dismissal completes.
        if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
            customerOrderDialogFragment.dismissDialog();
            openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, true);
            createCustomerOrderTextViewButton.setEnabled(true);
        } else if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            // The listener is attached before dismiss() so that payment opens only after the
            // dialog has actually closed.
            openBillsItemDialog.setOnDismissListener(dialogInterface -> {
                openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, true);
            });
            openBillsItemDialog.dismiss();
        } else {
            openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, false);
        }

    }

    /**
     * The bundle keys receiptProcessingType, advanceAmount and advancePointPayment are read by the
     * payment screen.
     */
    private void openPayment(int receiptProcessingType, Double newInvAdvancePayment, Double advancePointPayment, Boolean closeOtherPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("receiptProcessingType", receiptProcessingType);
        bundle.putDouble("advanceAmount", newInvAdvancePayment);
        bundle.putDouble("advancePointPayment", advancePointPayment);
        // When navigation returns a fragment and other pages were closed, the loader is hidden 50
        // ms later on the main thread; otherwise it is hidden immediately.
        if (getNavigator().toPaymentBaseFragment(1, bundle, this.homeViewModel) != null && closeOtherPage) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                homeViewModel.hideLoader();
            }, 50);
        } else {
            homeViewModel.hideLoader();
        }
    }

    /**
     * The customer is looked up by code and attached to the cart receipt. The same code is also
     * written to the singleton receipt's customer and to ReceiptDynamicData.
     */
    private void setSelectedCustomer(String code, double redeemPointValue, double voucherRedeemValue) {
        cartViewModel.getReceipt().setCustomer(DataBase2.getCustomerByCode(code));
        SingletonReceipt.getInstance().getReceipt().getCustomer().setCustomerId(code);
        toggleCustomerSelectView(code);

        ReceiptDynamicData.getInstance().setCustomerId(code);
        ReceiptDynamicData.getInstance().setRedeemPint(redeemPointValue);
        // The voucher redeem value is applied only when a credit top-up receipt object exists.
        if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null)
            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().setCreditRedeemAmount(voucherRedeemValue);

        // Customer discount is not added to voucher receipts.
        if (!cartViewModel.getReceipt().isVoucherReceipt()) {
            DataBase2.addCustomerDiscount();
        }
        homeViewModel.syncCart();

        // An open customer order dialog is given the updated receipt so that it shows the new
        // customer.
        if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
            customerOrderDialogFragment.setReceipt(cartViewModel.getReceipt());
        }

        setChargeButtonTotal();
        checkAutoDiscountForReceipt();
    }

    public void setCustomerFromNfc(String phoneOrNfc) {

        Log.d("HomeFragment", "_setCustomerFromNfc_ : " + phoneOrNfc);

        Customer1 customer = DataBase2.getCustomerByCode(phoneOrNfc);
        if (customer != null) {
            // Only a match whose customer id equals Constant.DEFAULT_CUSTOMER_TYPE is selected.
            // Any other match, or no match, shows a not-found toast.
            if (customer.getCustomerId().equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                setSelectedCustomer(phoneOrNfc, 0.0, 0.0);
            } else {
                CommonMethod.showToast(context, R.string.home_fragment_not_found);
                Log.d("HomeFragment", "_setCustomerFromNfc_ not found 1: " + phoneOrNfc);
            }
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_not_found);
            Log.d("HomeFragment", "_setCustomerFromNfc_ not found 2: " + phoneOrNfc);
        }
    }

    @Override
    public void OnCustomerIdentified(String keyValue) {
        setCustomerFromNfc(keyValue);
    }

    @Override
    public void onNFCWriteSuccess() {
        // A successful NFC write closes the customer dialog if one is open.
        if (customerDialog != null) {
            customerDialog.dismiss();
        }
    }

    @Override
    public void onDualPricingStateChange(boolean isDualPricingEnabled) {
        showDualPricing(isDualPricingEnabled);
    }

    @Override
    public void callECommerceDownload() {
        syncECommerceInvoices();
    }

    @Override
    public void onFeatureUpdate(String featureName) {
        // Only the web table and order type features trigger view updates; other feature names are
        // ignored.
        if (featureName.equals(Feature.featureWebTable)) {
            toggleTableLandscapeView();
        }

        if (featureName.equals(Feature.featureOrderTypes)) {
            OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    @Override
    public void onFirebaseRequest() {
        // A push request shows the e-commerce indicator and plays the notification tone.
        showEcommerceIndicator();
        startNotificationToneFunc();
    }

    @Override
    public void callInvoiceDownload() {
        syncHoldInvoices(true);
    }

}
