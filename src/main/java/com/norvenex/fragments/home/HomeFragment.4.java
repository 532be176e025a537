package com.norvenex.fragments.home;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.NFC.NFCManager;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.dbThread.CreateKOTExecutor;
import com.norvenex.dbThread.ReceiptFinishExecutor;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.dialog.ReceiptNameChangeDialog;
import com.norvenex.dialog.ReservedInformationDialog;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.models.VoucherStatusChangeDataList;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.pages.PagesView;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.PermissionDenied;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener,
        DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack {
    private BaseActivity activity;
    private BarcodeValidator barcodeValidator;
    private CartViewModel cartViewModel;
    private Category selectedCategory;
    private EditText productSearchEditText;
    private SearchView productsSearchViewPortrait;
    private ImageView searchCloseImageviewLandscape;
    private TextView categoryTextViewPortrait;
    private TextView categoryInfoTextViewPortrait;
    private ProductsViewController productsViewController;
    private Context context;
    private String searchText = "";
    private DraneTiaCart draneTiaCart;
    private boolean chargeEnable = true;
    private boolean startShiftVisible = false;
    private ImageButton barcodeImageButton;
    private TextView cartProductsQTYTextView;
    private PagesView pagesView;
    private LinearLayout main_wrapper;
    private ImageView customerImageView, discountImageView;
    private View barcode_focus;
    private ProductViewModel productViewModel;
    private Button saveButton;
    private ReceiptNameChangeDialog receiptNameChangeDialog;
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();
    private boolean addProductVisible = false;

    private void initBarcodeValidator() {
        barcodeValidator = new BarcodeValidator(context, barcode_focus, new BarcodeValidator.CatchProductListener() {
            @Override
            public void catchProduct(String productCode, double qty, double itemPrice) {
                // Scans are ignored while pages are selected and editable, so a scan never adds to
                // the cart during page editing.
                if (pagesView == null || !pagesView.isPagesSelected() || !pagesView.isPagesEditable()) {
                    ReceiptItem1 receiptItem1 = ProductsDB.getProductByBarCode(context, productCode);
                    // Products with no measurement unit are always added as one unit whatever
                    // quantity the barcode carried; only measured products take the scanned
                    // quantity.
                    if (receiptItem1.getMeasurement().isEmpty()) {
                        receiptItem1.setSelectedQuantity(1);
                    } else {
                        receiptItem1.setSelectedQuantity(qty);
                    }
                    // Only a non-negative price from the scan replaces the product's price; a
                    // negative value keeps the price loaded from ProductsDB.
                    if (itemPrice >= 0) {
                        receiptItem1.setItemPrice(itemPrice);
                    }
                    handleAddProductToCart(receiptItem1);
                    Log.d("HomeFragment", "_catchProduct_ productCode = " + productCode + " - qty = " + qty);
                    barcodeFocus();
                }
            }
        });
    }

    public BarcodeValidator getBarcodeValidator() {
        return barcodeValidator;
    }

    /* ===================== Save ===================== */

    private void saveHoldReceipt() {
        boolean isKot = DataBase2.checkKOTItemAvailable();

        // One Date feeds all three formats so they cannot disagree. "hh:mm a" gives 12-hour time
        // such as "03:45 PM", while dateTime uses 24-hour "15:45:00". Locale.ENGLISH keeps the
        // digits and AM/PM in Latin form on any device locale.
        Date currentD = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(currentD);
        String time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(currentD);
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(currentD);

        OpenBillReceipt holdReceipt = SingletonReceipt.getInstance().getReceipt();
        holdReceipt.setKotNumber(ReceiptDynamicData.getInstance().getKotNumber());
        holdReceipt.setMainInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
        holdReceipt.setBillType(ReceiptDynamicData.getInstance().getBillType());
// For an edited receipt, the KOT items are loaded from the database

        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            KOTDynamicData.getInstance().setKotReceipt(DataBase2.getKOTReceiptToSendKOTTarget());
        } else {
            KOTDynamicData.getInstance().setKotReceipt(holdReceipt.getReceiptItemList());

        }
        holdReceipt.setOrderType(cartViewModel.getSelectedOrderType());
        holdReceipt.setDate(date);
        holdReceipt.setTime(time);
        holdReceipt.setDateTime(dateTime);


// Name receipt
        String receiptName;
        Log.d("HomeFragment", "_saveHoldReceipt_ " + ReceiptDynamicData.getInstance().getBillType());
        // An edited receipt keeps its existing name, a KOT receipt is named by the current time,
        // and any other receipt is named "Order - " plus its main invoice number.
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            receiptName = holdReceipt.getReceiptName();
        } else if (isKot) {
            String formateDate = Utility.formatDate("yyyy-MM-dd HH:mm:ss",
                    ProfileData.getInstance().getTimeFormat(), Utility.getCurrentDateTime());

            receiptName = getString(R.string.order) + " - " + formateDate;
        } else {
            receiptName = getString(R.string.order) + " - " + holdReceipt.getMainInvoiceNumber();
        }

        // Receipts with KOT items always get the name dialog, whatever the open bill popup setting
        // says.
        if (ProfileData.getInstance().getHideOpenBillPopup() == Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG || isKot) {
            if (receiptNameChangeDialog == null) {
                receiptNameChangeDialog = new ReceiptNameChangeDialog(context, dataBase, receiptName, holdReceipt) {

                    @Override
                    public void onSave(String receiptName, String billNote) {

                        holdReceipt.setReceiptName(receiptName);
                        holdReceipt.setBillNote(billNote);
                        executeHoldSave(holdReceipt);
                    }

                };
            }

            // The dialog is reused only while it is still open; dismissing it nulls the field, so
            // the next save builds a fresh dialog around the current receipt and name.
            if (receiptNameChangeDialog != null && !receiptNameChangeDialog.isShowing()) {
                receiptNameChangeDialog.show();
            }

            // The listener is set again on every call; dismissing re-enables the save button,
            // because the button is not re-enabled anywhere else when the user backs out.
            receiptNameChangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Log.d("HomeFragment", "_ReceiptNameChangeDialog_ onDismiss 1");
                    enableSaveButton(true);
                    receiptNameChangeDialog = null;
                }
            });

        } else {
            holdReceipt.setReceiptName(receiptName);
            executeHoldSave(holdReceipt);
        }
    }

    private void executeHoldSave(OpenBillReceipt holdReceipt) {
        // The save only goes ahead when the database still allows editing for this main invoice
        // number; otherwise it takes the failure branch below.
        if (dataBase.editAllowedHoldReceipt(holdReceipt.getMainInvoiceNumber())) {
            MakeKOTReceiptKT.OrderStatus orderStatus;
            if (!ReceiptDynamicData.getInstance().isEditReceipt()) {
                orderStatus = MakeKOTReceiptKT.OrderStatus.DEFAULT;
            } else {
                orderStatus = MakeKOTReceiptKT.OrderStatus.EDIT;
            }
            // The printer list is read before the background save and captured for sendKOT in the
            // callback.
            List kotPrinters = dataBase.getKOTPrinterList(holdReceipt, orderStatus);
            //Get the Singleton object and execute the queries to save the bill
            CreateKOTExecutor createKOTExecutor = CreateKOTExecutor.getInstance();
            // These values are copied from ReceiptDynamicData onto the receipt before it is handed
            // to the background executor.
            holdReceipt.setOriginalLicenseKey(ReceiptDynamicData.getInstance().getOriginalLicenseKey());
            holdReceipt.setInvoiceNumber(ReceiptDynamicData.getInstance().getInvoiceNumber());
            holdReceipt.setAssignEmployee(ReceiptDynamicData.getInstance().getOtherEmployeeId());
            holdReceipt.setIsEditReceipt(ReceiptDynamicData.getInstance().isEditReceipt() ? 1 : 0);
            holdReceipt.setSelectedReservationList(ReceiptDynamicData.getInstance().getSelectedReservation());
            MakeKOTReceiptKT.OrderStatus finalOrderStatus = orderStatus;
            createKOTExecutor.executeQueryInBackground(dataBase, ProfileData.getInstance().getUser(), holdReceipt,
                    new ReceiptFinishExecutor.QueryResultCallback() {
                        @Override
                        public void onQueryResult(HashMap<String, Boolean> status) {
                            boolean isSuccess = true;
                            boolean isFailedShownOnce = false;
                            for (Map.Entry<String, Boolean> entry : status.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                Log.d("HomeFragment", "_finishReceipt_" + "  key = " + key + " Value = " + value);

                                // Only an explicit FALSE counts as a failure; null values in the
                                // status map are ignored.
                                if (Boolean.FALSE.equals(status.get(key))) {
                                    isSuccess = false;
                                    if (!isFailedShownOnce) {
                                        isFailedShownOnce = true;
                                    }
                                }
                            }
                            if (isSuccess) {
                                // Every create may succeed and the save can still fail here if the
                                // temp invoice id is not stored; the cart is cleared and the KOT
                                // is sent only after both succeed.
                                if (DataBase2.addTempInvoiceId(ReceiptDynamicData.getInstance().getMainInvoiceId()) > 0) {
                                    SharedPref.setNewHoldReceiptCreateStatus(context, true);
                                    DataBase2.addKOTNo(ReceiptDynamicData.getInstance().getKotId());
                                    DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();
                                    clearCart(true);
                                    sendKOT(kotPrinters, finalOrderStatus, "SAVE_HOLD");
                                    // New records and records whose earlier upload failed are both
                                    // queued for upload.
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                    printHoldReceipt(holdReceipt);
                                    saveButton.setEnabled(true);
                                    // The reservation dialog opens after the save only in table
                                    // layout home mode.
                                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) showTableReservationDialog();
                                } else {
                                    showHoldDataSaveFailedDialog(status);
                                }
                            } else {
                                showHoldDataSaveFailedDialog(status);
                            }
                        }
                    });
        } else {
            // When editing is refused for an edited receipt, the cart is cleared, so the local
            // edits are dropped after the alert.
            if (ReceiptDynamicData.getInstance().isEditReceipt()) {
                CommonMethod.showAlertDialog(context,
                        "Receipt couldn't be saved (" + holdReceipt.getMainInvoiceNumber() + ")",
                        "Likely completed or canceled by another terminal. Apologies for any inconvenience caused.",
                        "Ok", null, null);
                clearCart(true);
            } else {
                // For a new receipt the temp invoice id is still recorded before the failure
                // dialog is shown with an empty status map.
                DataBase2.addTempInvoiceId(ReceiptDynamicData.getInstance().getMainInvoiceId());
                ReceiptDynamicData.getInstance().getTempMainInvoiceNumber();
                showHoldDataSaveFailedDialog(new HashMap<>());
            }
        }
    }

    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> failedCreates) {
        new DataSavedFailedDialog(failedCreates, context) {
            @Override
            public void retry() {
                // Retry syncs the cart and reruns the whole save. This rereads the singleton
                // receipt and may show the name dialog again.
                draneTiaCart.sync();
                saveHoldReceipt();
            }

            @Override
            public void cancel() {
                enableSaveButton(true);
            }
        }.showAlertDialog();
    }

    public void printHoldReceipt(OpenBillReceipt receipt) {
        // Auto print needs the pre-bill setting to equal 1 and a receipt printer to be available.
        // The receipt is reloaded from the database by main invoice number, so the printout
        // reflects the saved data.
        if (ProfileData.getInstance().getAutoPrintPreBill() == 1 && PrinterCommonMethods.isReceiptPrinterAvailable()) {
            OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(receipt.getMainInvoiceNumber());
            openBillReceipt.setReceiptPrintingType(3);
            PrintReceipt printReceipt = new PrintReceipt(openBillReceipt, null, MakeKOTReceiptKT.OrderStatus.DEFAULT);
            // The alternative currency is the profile currency with a value of 1, so alternative
            // amounts match the main amounts.
            printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
            printReceipt.setAlternativeValue(1);
            printReceipt.printReceipt(true);
            // Every started print is kept in receiptPrints for the life of the fragment.
            receiptPrints.add(printReceipt);
        }
    }

    public void openReservedInformationDialog(Context context, OpenBillReceipt openBillReceipt) {
        ReservedInformationDialog dialog = new ReservedInformationDialog(context, openBillReceipt) {
            @Override
            public void onDismiss() {

            }
        };
        dialog.show();
    }

// Search

    private void filterProductsByCategories(String searchBarcodeOrName) {
        // The search text is cleared in the controller and in both search views before the
        // category fetch, so a leftover query does not narrow the result. selectedCategory must be
        // non-null here.
        searchText = "";
        productsViewController.setSearchText("");
        if (productSearchEditText != null)
            productSearchEditText.setText(searchText);
        if (productsSearchViewPortrait != null)
            productsSearchViewPortrait.setQuery(searchText, false);
        productViewModel.fetchSearchPage(selectedCategory.getCategoryCode(), searchBarcodeOrName, "");
    }

    private void syncHoldInvoices(boolean forceDownloadHoldData) {
        // The force flag is stored in shared preferences before the download starts.
        SharedPref.setHoldSyncEnable(context, forceDownloadHoldData);
        downloadHoldReceipts();
    }

    private void syncECommerceInvoices() {
        downloadECommerceReceipts();
    }

    private void downloadHoldReceipts() {
        Log.d("HomeFragment", "_DownloadHoldReceiptCustomerOrderAPICaller_API_call_ 3");
        // The listener and the sync log entry are created once per fragment; later calls reuse the
        // listener.
        if (holdReceiptsAPIlistener == null) {
            addSyncLog("OPEN_BILL_DOWNLOAD_AFTER_PUSH", "","HomeFragment-downloadHoldReceipts");
            holdReceiptsAPIlistener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                @Override
                public void getNumberOfAPICallingCount(int numberOfData) {
                    Log.d("threadcheck", "home");
                    // The download repeats while the API reports more data and stops on a count of
                    // 0. downloadFail does nothing, so a failure ends the loop.
                    if (numberOfData > 0) {
                        downloadHoldReceipts();
                    }
                }

                @Override
                public void downloadFail() {
                }

                @Override
                public void setView(View view) {
                }
            };
        }
        getHoldReceiptsDownloadAPICaller(null, null).start(holdReceiptsAPIlistener);
    }

    private void downloadECommerceReceipts() {
        if (ecomAPIListener == null) {
            ecomAPIListener = (success, numberOfData) -> {
                Log.d("threadcheck", "home ecom");
                // The loop repeats like the hold download. The e-commerce API status is cleared
                // only when a call returns no data.
                if (numberOfData > 0) {
                    downloadECommerceReceipts();
                } else {
                    SharedPref.setECommerceAPIStatus(context, false);
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, dataBase).start(ecomAPIListener);
    }

    private void clearVoucherCart() {
        // Voucher status can only be changed online. Each cart item's product code is sent as a
        // voucher code.
        if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            List<ReceiptItem1> cartList = cartViewModel.getReceipt().getReceiptItemList();
            VoucherStatusChangeDataList statusTobeChangedVoucherList = new VoucherStatusChangeDataList();
            for (ReceiptItem1 item : cartList) {
                statusTobeChangedVoucherList.addVoucherCode(item.getProductCode());
            }
            changeVoucherStatus(statusTobeChangedVoucherList, null);
        } else {
            //alert message
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    /**
     * With fullClear false, the cart items stay, but the labels, buttons, category, search and
     * selected receipt are still reset.
     */
    public void clearCart(boolean fullClear) {
        // reset to defaults
        cartProductsQTYTextView.setText("0");
        if (fullClear)
            draneTiaCart.clear();
        if (productViewModel != null)
            productViewModel.syncProducts();
        // The button state and totals are recomputed after the cart change, and the quantity label
        // set to 0 above is refreshed by displayCartProductsQTY.
        setChargeButtonTotal();
        toggleMainButtons();
        showDiscountImage(true);
        toggleReservationTableSelectView(null);
        toggleTableLandscapeView();
        displayCartProductsQTY();
        selectDefaultCategory();
        discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        // main_wrapper must carry a tag, or this call throws. The steps inside run only in
        // portrait.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            // If the start shift or add product view is showing, the category list collapses and
            // its arrow resets; otherwise the cart panel is hidden.
            if (this.startShiftVisible || addProductVisible) {
                categoryExpandableListViewShowHide(View.GONE);
                // for portrait mode
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            } else {
                showCartPortrait(false);
            }
            categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        }
        filterProductsByCategories("");
        initializeCategory();
        barcodeFocus();
        // deselect selected receipt
        DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();
        if (searchCloseImageviewLandscape != null && searchCloseImageviewLandscape.getVisibility() == View.VISIBLE) {
            searchCloseImageviewLandscape.setVisibility(View.GONE);
        }
        // Clear search left icon focus in portrait
        if (!productsSearchViewPortrait.isIconified()) {
            productsSearchViewPortrait.setIconified(true);
        }
    }
    /* ===================== Buttons Related ===================== */

    private void toggleMainButtons() {
        // Without order permission, the open bill button is hidden and only the charge or save
        // button is managed.
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionDenied) {
            hideOpenBillButton();
            // without order permission the open bill button stays hidden
            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    enableChargeButton(false);
                } else {
                    showSaveButton();
                    enableSaveButton(false);
                }

            } else {
                // if cart is not empty, enable charge or save button
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    // chargeEnable guards against re-enabling a charge button that is already
                    // enabled.
                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }
                } else {
                    enableSaveButton(true);
                    showSaveButton();
                }
            }
        } else {
            // if cart is empty show open bill or update button and disable charge or save button
            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                if (draneTiaCart.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE) {
                    showUpdateButton();
                } else {
                    showOpenBillButton();
                }
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    enableChargeButton(false);
                } else {
                    showSaveButton();
                    enableSaveButton(false);
                }
            } else {
                // if cart is not empty, enable charge or save button
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }
                } else {
                    enableSaveButton(true);
                }
                // The receipt status picks which save-type button is shown; a status not listed
                // leaves the button as it was.
                if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL ||
                        cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_EMPTY || cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NONE) {
                    showSaveButton();
                } else if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER) {
                    showCreateCustomerOrderButton();
                } else if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_RESERVATION) {
                    showCreateReservationButton();
                } else if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE) {
                    showUpdateButton();
                } else if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_RESERVATION_UPDATE) {
                    showCreateReservationUpdateButton();
                } else if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE) {
                    showCreateCustomerOrderUpdateButton();
                }
            }
        }
    }

    private void toggleCartViewBackButton() {
        // The barcode button is disabled while the cart is shown and enabled while the products
        // are shown. The cart is synced after either switch.
        if (draneTiaCart.getVisibility() == View.GONE) {
            barcodeImageButton.setEnabled(false);
            showCartViewFromProducts();
        } else {
            barcodeImageButton.setEnabled(true);
            showProductsViewFromCart();
        }
        draneTiaCart.sync();
    }
}
