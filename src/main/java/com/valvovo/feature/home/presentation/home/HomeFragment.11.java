package com.valvovo.feature.home.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.PrinterLogDialog;
import com.norvenex.dialog.ReceiptPrinterLogsDialog;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.KOTReceiptJSON;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderDialogFragment;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.voucher.PurchaseVoucherDialog;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen fragment that handles the cart, vouchers, KOT printing, dual pricing and customer
 * orders, and receives the listed observer and dialog callbacks.
 */
public class HomeFragment
        extends Hilt_HomeFragment
        implements View.OnClickListener,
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

    /*

        MEMBERS
        ================================================================================
    */
    private PrinterLogDialog printerLogDialog = null;
    private Context context;
    private BaseActivity activity;
    private LinearLayout main_wrapper,
            productsSectionLinearLayoutLandscape,
            categorySectionLinearLayoutLandscape;
    private ReceiptPrinterLogsDialog receiptPrinterLogsDialog;
    private View barcode_focus;
    private TextView createCustomerOrderTextViewButton;


    /*

        VIEW MODELS DEFINITIONS
        ================================================================================
    */
    private HomeViewModel homeViewModel;
    private CartViewModel cartViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private ProductViewModel productViewModel;
    private PageViewModel pageViewModel;
    private VoucherViewModel voucherViewModel;
    private ProductsViewController productsViewController;
    private DraneTiaCart draneTiaCart;
    private CustomerOrderViewModel customerOrderViewModel;
    private CustomerOrderDialogFragment customerOrderDialogFragment;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;


    /*

        CLOUD UPLOAD
        ================================================================================
    */
    private void uploadReceiptDataToCloud() {
        // This upload's finalResult is empty, so its outcome is ignored. Both new records and
        // records whose earlier upload failed are selected.
        new CloudUpload(activity.getApplication(), "", true, false, null,
                null, 0.0, new int[]{DataSyncStatus.NEW_RECORD,
                DataSyncStatus.UPLOAD_FAILED_RECORD}) {

            @Override
            public void finalResult(boolean paySbbApiSuccess, String errorCode) {
            }
        };
        CloudUpload1 cloudUpload1 = new CloudUpload1(dataBase, context);
        // The listener is set before uploadReceiptsAndSignature so that the completion callback is
        // in place before the upload starts.
        cloudUpload1.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int responseCode, boolean result) {
                // Stock changes are uploaded only after the receipt upload reports back, whatever
                // responseCode or result it gives. This keeps stock uploads behind receipt
                // uploads.
                uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
            }
        });
        cloudUpload1.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

    }

    private void uploadStockChanges(int[] status) {
        new UploadShopStockChanges(dataBase, activity.getApplication(), ProfileData.getInstance().getLocationID(), ProfileData.getInstance().getAppKey(), status) {
            @Override
            public void finishUpload(int statusCode, int saleCount) {
                // keep uploading new records until the server reports nothing left
                if (statusCode != Constant.API_STATUS_NOT_RECORD_FOUND) {
                    // Later passes send only NEW_RECORD, so records that failed earlier are
                    // retried only on the first pass from uploadReceiptDataToCloud. Any status
                    // other than API_STATUS_NOT_RECORD_FOUND, including an error, starts another
                    // pass.
                    HomeFragment.this.uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD});
                }
            }
        };
    }


    /*

        VOUCHER MANAGER
        ================================================================================
    */
    private void openPurchaseVoucherDialog() {
        PurchaseVoucherDialog purchaseVoucherDialog = new PurchaseVoucherDialog(activity, voucherViewModel, homeViewModel, this) {
            @Override
            public void onVoucherValidationSuccess(String code, double price, String productName) {
                // When the cart is empty, a voucher receipt is created and the totals, buttons and
                // table views are refreshed before the first voucher line is added.
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    HomeFragment.this.draneTiaCart.createNewVoucherReceipt();
                    HomeFragment.this.setChargeButtonTotal();
                    HomeFragment.this.toggleMainButtons();
                    HomeFragment.this.showDiscountImage(true);
                    HomeFragment.this.toggleReservationTableSelectView(null);
                    HomeFragment.this.toggleTableLandscapeView();
                    HomeFragment.this.displayCartProductsQTY();
                }
                // A voucher line always has quantity 1, and the same price is used as both the
                // item price and the line price.
                ReceiptItem1 receiptItem = new ReceiptItem1();
                receiptItem.setProductCode(code);
                receiptItem.setItemPrice(price);
                receiptItem.setPrice(price);
                receiptItem.setQty(1.0);
                receiptItem.setIsVoucher(true);
                receiptItem.setProductName(productName);
                HomeFragment.this.handleAddVoucherToCart(receiptItem);
                HomeFragment.this.homeViewModel.noAction();
            }

            @Override
            public void onVoucherClose() {
                HomeFragment.this.homeViewModel.noAction();
                HomeFragment.this.voucherViewModel.resetUiState();
            }
        };

        // toggleBarcode switches visibility, so it is called only when the scanner is showing,
        // which hides it behind the dialog.
        if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            toggleBarcode();
        }

        purchaseVoucherDialog.show();
    }

    private void askPermissionToDeleteVoucher() {
        PinValidationDialog pinValidationDialog =
                PinValidationDialog.Companion.newInstance(
                        context.getString(R.string.home_fragment_Invoice_title_si_cart),
                        context.getString(R.string.home_fragment_invoice_body_si_cart),
                        context.getString(R.string.home_fragment_btn_clear),
                        context.getString(R.string.home_fragment_cancel),
                        true,
                        "3011"
                );

        pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String pin, boolean isValidate) {
                // The voucher cart is cleared only when the PIN is validated. The home action
                // state is reset on both success and close.
                if (isValidate) {
                    clearVoucherCart();
                    homeViewModel.noAction();
                }
            }

            @Override
            public void onPinValidationClosed() {
                homeViewModel.noAction();
            }
        });
        pinValidationDialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    @Override
    public void onOrderTypeUpdate() {
        // Order types are reloaded from the database before the cart adapter is rebuilt from them.
        cartViewModel.setOrderTypesFromDB();
        draneTiaCart.initAdapterOrderType();
    }


    @Override
    public void deleteReceiptItem() {
        homeViewModel.syncCart();
        productViewModel.syncProducts();
        // If removing the item left the favourites category empty, the pages are resynced, but
        // only where the page view can be displayed. A null selected category skips this check.
        if (categoryFilterViewModel.getSelectedCategory().getValue() != null) {
            if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                if (productsViewController.getFavouriteViewController().getItemCount() == 0) {
                    if (isPageViewCanDisplay()) pageViewModel.syncPages();
                }
            }
        }
        displayCartProductsQTY();
        setChargeButtonTotal();

        dismissItemCustomizeDialog();
    }


    /*

        CART ITEM DELETE HANDLING
        ================================================================================
    */
    @Override
    public void deleteOpenBillItemOnResult(ReceiptItem1 receiptItem, boolean isDeleteCurrentBillDetails, boolean isVoucher) {
        cartViewModel.deselectSelectedCartItem();
        homeViewModel.hideCartItemDeleteConfirmation();

        if (isDeleteCurrentBillDetails) {
            enableCartItemClickable(null);
            if (isVoucher) {
                // Removing a voucher needs the network. When offline, a toast is shown and the
                // item stays in the cart.
                if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                    homeViewModel.deleteVoucherFromCart(receiptItem, cartViewModel.getReceipt().getReceiptItemList(), null);
                } else {
                    CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                }
            } else {
                homeViewModel.syncCart();
                productViewModel.syncProducts();
                displayCartProductsQTY();
                setChargeButtonTotal();
            }
        }
        // The customize dialog is dismissed on every path, including when nothing was deleted.
        dismissItemCustomizeDialog();
    }

    @Override
    public void deleteOpenBillItemOnClose() {
        cartViewModel.deselectSelectedCartItem();
        homeViewModel.hideCartItemDeleteConfirmation();
        enableCartItemClickable(null);
    }

    @Override
    public void itemCustomizeDismiss() {
        barcodeFocus();
        // The context is cast to Activity, so it must be one here. Focus returns to the barcode
        // field after customizing.
        Utility.hideKeyboad((Activity) context);
    }


    /*

        KOT Management
        ================================================================================
    */
    private void showFailedReceipt(OpenBillReceipt openBillReceipt) {
        // The dialog is reused while it exists, so the voucher flag is taken from the receipt
        // passed on the first call. On dismiss the reference is cleared, and the next call builds
        // a dialog from the new receipt.
        if (receiptPrinterLogsDialog == null) {
            receiptPrinterLogsDialog = new ReceiptPrinterLogsDialog(context, Constant.VIEW_ALL_FAILED_RECEIPT, openBillReceipt.isVoucherReceipt());
        }
        if (!receiptPrinterLogsDialog.isShowing()) {
            receiptPrinterLogsDialog.show();
        }
        if (receiptPrinterLogsDialog != null) {
            receiptPrinterLogsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    receiptPrinterLogsDialog = null;
                }
            });
        }
    }

    public void sendKOT(List<ExternalPrinterAdapter> printerList, MakeKOTReceiptKT.OrderStatus orderStatus, String from) {
        MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(context, dataBase, printerList, orderStatus, 0, from);
        makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, invoiceNumber));
        makeKOTReceiptKT.sendKOTData();
    }

    public void cancelKOT(OpenBillReceipt openBillReceipt, String billType) {
        List<ExternalPrinterAdapter> externalPrinterAdapterArrayList;
        if (billType.equals(OpenBillReceipt.BILL_TYPE_PICKME)) {
            // PickMe bills take their printer list from the PickMe order items, but the KOT is
            // still built with OrderStatus.CANCEL.
            externalPrinterAdapterArrayList = dataBase.getKOTPrinterListFromPickMeOrderItems(openBillReceipt, MakeKOTReceiptKT.OrderStatus.CANCELED_PICKME);
        } else {
            externalPrinterAdapterArrayList = dataBase.getKOTPrinterListFromKOTTemp(openBillReceipt, MakeKOTReceiptKT.OrderStatus.CANCEL);
        }
        MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(context, dataBase, externalPrinterAdapterArrayList, MakeKOTReceiptKT.OrderStatus.CANCEL, 0, "CANCEL_KOT");
        // The failed-KOT dialog is opened with the bill's main invoice number, not the number
        // reported by the callback.
        makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, openBillReceipt.getMainInvoiceNumber()));
        makeKOTReceiptKT.cancelKOTData();
    }

    private void showFailedKOTDialog(int value, String from) {
        // The dialog is built only when none exists, so `from` is used only on the first call.
        // Later calls only update openFrom until a dismiss clears the reference.
        if (printerLogDialog == null) {
            printerLogDialog = new PrinterLogDialog(context, from) {
                @Override
                public void resendKOT(KOTPrinterText kotPrinterTextItem, View v) {
                    KOTReceiptJSON bj = new KOTReceiptJSON();
                    List<ExternalPrinterAdapter> printerList = bj.kotJSONToReceipt(
                            kotPrinterTextItem.getPrinterId(), kotPrinterTextItem.getKotBillString(), HomeFragment.this.dataBase
                    );
                    // A resend passes the log entry's id where fresh sends pass 0. If the resend
                    // fails, the log is reopened through this same method.
                    MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(HomeFragment.this.context, HomeFragment.this.dataBase, printerList, MakeKOTReceiptKT.OrderStatus.DEFAULT, kotPrinterTextItem.getId(), "RESEND_FROM_PRINTER_LOG");
                    makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> HomeFragment.this.showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, kotPrinterTextItem.getInvoiceNumber()));
                    makeKOTReceiptKT.sendKOTData();
                }
            };
        }
        printerLogDialog.setOpenFrom(value);
        // The dialog is not shown once the activity is finishing, because showing a dialog on a
        // finishing activity can throw.
        if (!printerLogDialog.isShowing() && activity != null) {
            if (!activity.isFinishing()) {
                printerLogDialog.show();
            }
        }

        // On dismiss the reference is cleared, so the next failure builds a new dialog, and the
        // home action state is reset.
        printerLogDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                printerLogDialog = null;
                homeViewModel.noAction();
            }
        });
    }


    /*

        BARCODE FOCUS
        ================================================================================
    */
    private void barcodeFocus() {
        // Any exception from requesting focus, including a null view, is logged and ignored.
        try {
            barcode_focus.requestFocus();
        } catch (Exception e) {
            Log.d("HomeFragment", "_barcodeFocus_ " + e);
        }
    }

    public View getEdtBarcode() {
        return barcode_focus;
    }


    /*

        DUAL PRICING HANDLING
        ================================================================================
    */
    private void showDualPricing(boolean show) {

        // Only landscape layouts change weights: category 3 against products 1.1 with dual
        // pricing, and 2 against 0.75 without. A null tag on main_wrapper throws here.
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            LinearLayout.LayoutParams categorySectionLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            show ? 3f : 2f
                    );
            LinearLayout.LayoutParams productsSectionLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            show ? 1.1f : 0.75f
                    );
            categorySectionLinearLayoutLandscape.setLayoutParams(categorySectionLayoutParams);
            productsSectionLinearLayoutLandscape.setLayoutParams(productsSectionLayoutParams);
        }
        productsViewController.notifyDataSetChanged();
        draneTiaCart.enableDualPricing(show);
        setChargeButtonTotal();
        // If the current user's ongoing receipt has no items, the cart is cleared after the
        // pricing switch.
        if (DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName()).getReceiptWrapper().getReceipt().getReceiptItemList().isEmpty()) {
            clearCart(true, false);
        }
    }


    /*

        CUSTOMER ORDER HANDLING
        ================================================================================
    */

    private void showCustomerOrderDialog(){
        // This one-element array lets the listener callbacks share a changeable flag.
        // onAdvancePaymentCheck sets it and onSave reads it.
        boolean[] isAdvancePaymentAllowed = {false};
        customerOrderDialogFragment = CustomerOrderDialogFragment.newInstance(
                cartViewModel.getReceipt(),
                cartViewModel.getReceiptStatus()
        );
        customerOrderDialogFragment.setListener(new CustomerOrderDialogFragment.OnCustomerOrderListener() {
            @Override
            public void onSave(Double advanceCashPayment, Double advanceCardPayment) {
                if (isAdvancePaymentAllowed[0]) {
                    // With advance payment, the payment interface opens on the main looper after a
                    // 150 ms delay. The dialog is not dismissed on this path.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        showPaymentInterface(
                                9,
                                null,
                                null,
                                advanceCashPayment,
                                advanceCardPayment
                        );
                    }, 150);
                } else {
                    // Without advance payment, the customer order is saved directly from the
                    // singleton receipt, then the dialog is closed and the loader hidden.
                    PaymentProcessor.Companion.getInstance().executeCOSave(
                            SingletonReceipt.getInstance().getReceipt(),
                            false,
                            false,
                            true, true, null);
                    customerOrderDialogFragment.dismissDialog();
                    homeViewModel.hideLoader();
                }
            }

            @Override
            public void onSelectCustomer(String customerName, double customerId) {
                // The selected customer is applied with 0.0 as the third value.
                setSelectedCustomer(customerName, customerId, 0.0);
            }

            @Override
            public void onAdvancePaymentCheck(boolean isChecked) {
                isAdvancePaymentAllowed[0] = isChecked;
            }

            @Override
            public void onDismiss() {
                customerOrderViewModel.resetUiState();
                // The create button is re-enabled on every dismiss, whether or not the order was
                // saved.
                createCustomerOrderTextViewButton.setEnabled(true);
                homeViewModel.noAction();
            }
        });
        customerOrderDialogFragment.showDialogFragment(getChildFragmentManager(), "CustomerOrderDialogFragment");
    }
}
