package com.norvenex.fragments.home;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.PinValidationDialog;
import com.norvenex.dialog.PrinterLogDialog;
import com.norvenex.dialog.PurchaseVoucherDialog;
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
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.KOTReceiptJSON;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.pages.PagesView;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen for selling: the product grid, category and pages panels, the cart, and the charge
 * and save buttons. It lays these out differently for landscape and portrait, and listens for
 * order-type, feature, push, hold-sync, dual-pricing, NFC and barcode-switch events. Most methods
 * read main_wrapper's tag to pick the layout, so the tag must be set before they run or equals()
 * throws.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack , ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack{

    private BaseActivity activity;
    private Context context;
    private CartViewModel cartViewModel;
    private PageViewModel pageViewModel;

    private RelativeLayout searchLandscapeLinearLayout;
    private LinearLayout categorySectionLinearLayoutLandscape;
    private LinearLayout productsSectionLinearLayoutLandscape;
    private View barcode_focus;


    private LinearLayout addProductOpenShiftLinearLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private LinearLayout pagesLinearLayout;
    private PagesView pagesView;

    private ProductsViewController productsViewController;
    private TextView categoryTextViewPortrait;
    private RelativeLayout searchPortraitLayout;
    private LinearLayout main_wrapper;

    private ImageView offlineImageViewLandscape, offlineImageViewPortrait, clockImageView, backImageView;
    private LinearLayout favouriteProductEmptyLayout;
    private TextView shopFirstProductTextView, shopEmptyTextView, openShiftTextView;
    private Button addProductButton, startShiftButton, doneSwapEditButton, openBillButton;
    private ImageButton drawerImageButton;

    private Button chargeButton;
    private DraneTiaCart draneTiaCart;
    private Button saveButton;

    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;

    private ReceiptPrinterLogsDialog receiptPrinterLogsDialog;

    private boolean categoryVisibilityPortrait = false;
    private boolean chargeEnable = true;
    boolean callOrderUpload = false;

    private Category selectedCategory;

    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;

    private PrinterLogDialog printerLogDialog = null;


    /**
     * pagesView is created lazily, so this does nothing before the pages panel exists.
     */
    private void hidePagesView() {
        if (pagesView != null) {
            pagesView.hideTabLayout();
            pagesLinearLayout.setVisibility(View.GONE);
        }
    }

    private void showStartShiftView() {
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
        productsViewController.setProductsVisibility(View.GONE);
        favouriteProductEmptyLayout.setVisibility(View.GONE);
        // Landscape also leaves pages edit mode. Otherwise, after the shift restarts, the tab
        // layout would come back still editable.
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            hidePagesView();
            if(pagesView != null) {
                if (pagesView.isPagesEditable()) {
                    disablePagesEditMode();
                }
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
            // The done button is only visible while products are being swapped, so that mode is
            // ended here and the favourites edit control is restored.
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

        // These flags record which empty-state prompt is showing. Start shift and add product are
        // never both true.
        startShiftVisible = true;
        addProductVisible = false;
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
    }

    public void showProductsView() {
        // Decision table: with an ended shift the start-shift prompt always wins. With an open
        // shift, products are shown if any exist, otherwise the add-product prompt.
        if (ProductsDB.hasProducts()) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                startShiftVisible = false;
                addProductVisible = false;
                addProductOpenShiftLinearLayout.setVisibility(View.GONE);

                // The favourites category shows its own list, which has its own empty state,
                // instead of the general grid.
                if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    favouriteProductsListVisibility();
                } else {
                    productsViewController.setProductsVisibility(View.VISIBLE);
                }

                if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    // The landscape panels are only restored once both the page model and the
                    // pages view exist.
                    if (pageViewModel != null && pagesView != null) {
                        pagesView.showTabLayout();
                        if (pagesView.isPagesSelected()) {
                            selectPagesView();
                        } else {
                            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
                            searchLandscapeLinearLayoutShowHide(View.VISIBLE);
                            searchHomeBackgroundSeparatorViewLandscapeShowHide(View.VISIBLE);
                        }
                    }
                } else {
                    // In portrait the cart covers the search bar, so returning to products closes
                    // the cart and brings back search and the drawer button.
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

    public void showOffline(boolean show) {
        Log.d("showOffline","show offline");

        try {
            // Posted to the UI thread so this can be called from background sync callbacks. A null
            // activity ends up in the catch below and is only logged.
            activity.runOnUiThread(() -> {
                if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    if (offlineImageViewLandscape != null) {
                        offlineImageViewLandscape.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (offlineImageViewPortrait != null) {
                        // Portrait hides with INVISIBLE, not GONE, so the icon keeps its space and
                        // the toolbar items beside it don't shift.
                        offlineImageViewPortrait.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                Log.d("showOffline", show ? "View.VISIBLE": "View.GONE");
            });
        } catch (Exception e) {
            Log.d("showOffline", "error : " + e);
        }
    }

    private void enableChargeButton(boolean value) {
        chargeButton.setEnabled(value);
        // chargeEnable mirrors the button's enabled state so other code can check it without
        // reading the view.
        if(value) {
            chargeEnable = true;
            chargeButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
        } else {
            chargeEnable = false;
            chargeButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
        }
    }

    private void enableSaveButton(boolean value) {
        if(value) {
            saveButton.setEnabled(true);
            if(main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            // Disabling save also reveals the open-bill button. Enabling save leaves it as it is.
            openBillButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            if(main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    public void uploadHoldCoReceipt(int[] uploadingStatusArray) {
        addSyncLog("OPEN_BILL_UPLOAD_AFTER_SAVE", "", "HomeFragment-uploadHoldCoReceipt");
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), dataBase, uploadingStatusArray, 0) {
            // Success and fail both clear callOrderUpload and re-run for NEW_RECORD if new hold
            // records arrived during this upload. uploadingInProgress leaves the flag as it is.
            @Override
            public void success() {
                HoldSyncObserver.getHoldSyncObserver().updateHoldSync(true);
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 4");

                if(DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 5");
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void fail(int code) {
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 6");
                if(DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void uploadingInProgress() {

            }

            @Override
            public void noDataToUpload() {
                callOrderUpload = false;
            }
        };
    }

    private void uploadStockChanges(int[] uploadingStatus) {
        new UploadShopStockChanges(
                dataBase,
                activity.getApplication(),
                ProfileData.getInstance().getLocationID(),
                ProfileData.getInstance().getAppKey(),uploadingStatus
        ) {
            @Override
            public void finishUpload(int code, int stockChangeCount) {
                // Each pass starts another one for new records, so uploading repeats until the API
                // answers with API_STATUS_NOT_RECORD_FOUND. Any other code, including a failure,
                // triggers one more pass.
                if(code != Constant.API_STATUS_NOT_RECORD_FOUND) {
                    uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD});
                }
            }
        };
    }

    private void uploadReceiptDataToCloud() {

        // Two uploads start side by side. This one sends new and previously failed records and
        // ignores its own result. The CloudUpload1 below is what chains the stock upload.
        new CloudUpload(activity.getApplication(), "",true,false,null,null,0.0,new int[] {DataSyncStatus.NEW_RECORD,DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            @Override
            public void backUpFourFailed() {

            }

            @Override
            public void finalResult(boolean status, String message) {

            }


        };


        CloudUpload1 upload = new CloudUpload1(dataBase, context);
        upload.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int reservationCount, boolean success) {
                uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
            }
        });
        upload.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});


    }

    private void openPurchaseVoucherDialog() {
        PurchaseVoucherDialog purchaseVoucherDialog  = new PurchaseVoucherDialog(activity, getValidator()) {
            @Override
            public void onVoucherValidationSuccess(String barcode, double price, String productName) {
                // A voucher on an empty cart first turns the receipt into a voucher receipt and
                // refreshes the cart UI. Otherwise the voucher joins the existing receipt.
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    HomeFragment.this.draneTiaCart.createNewVoucherReceipt();
                    setChargeButtonTotal();
                    toggleMainButtons();
                    showDiscountImage(true);
                    toggleReservationTableSelectView(null);
                    toggleTableLandscapeView();
                    displayCartProductsQTY();
                }
                // One voucher per validation: quantity 1, with item price and line price both
                // equal to the voucher value.
                ReceiptItem1 voucher = new ReceiptItem1();
                voucher.setProductCode(barcode);
                voucher.setItemPrice(price);
                voucher.setPrice(price);
                voucher.setQty(1.0);
                voucher.setIsVoucher(true);
                voucher.setProductName(productName);
                handleAddVoucherToCart(voucher);
                dismiss();
            }
        };
        // toggleBarcode flips the scanner state, so it is only called while the scanner is shown.
        // This hides it while the dialog is open.
        if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            toggleBarcode();
        }
        purchaseVoucherDialog.show();
    }

    private void askPermissionToDeleteVoucher() {
        String title = context.getString(R.string.home_fragment_Invoice_title_si_cart);
        String body = context.getString(R.string.home_fragment_invoice_body_si_cart);
        String btnSubmit = context.getString(R.string.home_fragment_btn_clear);
        String btnClose = context.getString(R.string.home_fragment_cancel);

        PinValidationDialog pinValidationDialog = new PinValidationDialog(dataBase, context) {
            @Override
            public void onResult(String userName, boolean status) {
                // The voucher cart is cleared only after a successful PIN check. A failed check
                // leaves it as is.
                if (status) {
                    clearVoucherCart();
                }
            }

            @Override
            public void onClose() {
                dismissDialog();
            }
        };

        pinValidationDialog.setPositiveButton(btnSubmit);
        pinValidationDialog.setNegativeButton(btnClose);
        pinValidationDialog.setTitle(title);
        pinValidationDialog.setMessage(body);
        pinValidationDialog.createNormalDialog();

    }


    @Override
    public void onOrderTypeUpdate() {
        // Order types are reloaded from the database before the cart adapter is rebuilt from them.
        cartViewModel.setOrderTypesFromDB();
        draneTiaCart.initAdapterOrderType();
    }




    private void showFailedReceipt(OpenBillReceipt receipt) {
        // The dialog is reused while it is open, so a second receipt's voucher flag is ignored
        // until it is dismissed. Dismissal clears the field so the next call builds a fresh one.
        if (receiptPrinterLogsDialog == null) {
            receiptPrinterLogsDialog = new ReceiptPrinterLogsDialog(context, Constant.VIEW_ALL_FAILED_RECEIPT, receipt.isVoucherReceipt());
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

    public void sendKOT(List<ExternalPrinterAdapter> data, MakeKOTReceiptKT.OrderStatus status, String invoiceNumber) {
        MakeKOTReceiptKT receiptKT = new MakeKOTReceiptKT(context, dataBase, data, status, 0, invoiceNumber);
        receiptKT.setKotFailedListener(invoiceNumber1 -> {
            showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, invoiceNumber1);
        });
        receiptKT.sendKOTData();
    }

    private void cancelKOT(OpenBillReceipt receipt) {
        MakeKOTReceiptKT receiptKT = new MakeKOTReceiptKT(context, dataBase, dataBase.getKOTPrinterListFromKOTTemp(receipt, MakeKOTReceiptKT.OrderStatus.CANCEL),
                MakeKOTReceiptKT.OrderStatus.CANCEL, 0, "CANCEL_KOT");
        // A failed cancel is reported under the receipt's main invoice number, not the value the
        // listener passes.
        receiptKT.setKotFailedListener(invoiceNumber -> {
            showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, receipt.getMainInvoiceNumber());
        });
        receiptKT.cancelKOTData();
    }

    private void showFailedKOTDialog(int fromWhere, String invoiceNumber) {
        // The invoice number is only used when the dialog is built. Later calls while it is open
        // only change setOpenFrom.
        if (printerLogDialog == null) {
            printerLogDialog = new PrinterLogDialog(context, invoiceNumber) {
                @Override
                public void resendKOT(KOTPrinterText receipt, View v) {
                    KOTReceiptJSON receiptJSON = new KOTReceiptJSON();
                    // A resend rebuilds the printer list from the stored KOT text and passes the
                    // log entry's id, where a fresh send passes 0. If it fails again, this dialog
                    // reopens for that invoice.
                    List<ExternalPrinterAdapter> dataList = receiptJSON.kotJSONToReceipt(receipt.getPrinterId(), receipt.getKotBillString(), HomeFragment.this.dataBase);
                    MakeKOTReceiptKT reSendReceipt = new MakeKOTReceiptKT(HomeFragment.this.context, HomeFragment.this.dataBase,
                            dataList, MakeKOTReceiptKT.OrderStatus.DEFAULT, receipt.getId(), "RESEND_FROM_PRINTER_LOG");
                    reSendReceipt.setKotFailedListener(invoiceNumber -> {
                        showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, receipt.getInvoiceNumber());
                    });
                    reSendReceipt.sendKOTData();
                }
            };
        }

        printerLogDialog.setOpenFrom(fromWhere);

        if (!printerLogDialog.isShowing()) {
            // Showing a dialog for a finishing activity would fail, so the dialog is then kept but
            // not shown.
            if (activity != null && !activity.isFinishing()) {
                printerLogDialog.show();
            }
        }

        printerLogDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                printerLogDialog = null;
            }
        });
    }



    private void barcodeFocus() {

        // requestFocus throws if the focus view is not bound yet, and that case is only logged.
        try {
            barcode_focus.requestFocus();
        } catch (Exception u) {

            Log.d("HomeFragment", "_barcodeFocus_ " + u);

        }
    }

    public View getEdtBarcode() {
        return barcode_focus;
    }

    private void showDualPricing(boolean show) {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)){
            // The two weights are relative to each other: 3.0 to 1.1 with dual pricing and 2.0 to
            // 0.75 without. This gives the category panel about 73% of the pair's width either
            // way, while the sum grows from 2.75 to 4.1.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, show ? 3.0f : 2.0f  // Weight
            );

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, show ? 1.1f : 0.75f  // Weight
            );


            categorySectionLinearLayoutLandscape.setLayoutParams(layoutParams1);
            productsSectionLinearLayoutLandscape.setLayoutParams(layoutParams2);
        }


        // The grid, cart and charge total are refreshed after the layout change so the prices
        // shown match the new pricing mode.
        productsViewController.notifyDataSetChanged();
        draneTiaCart.enableDualPricing(show);
        setChargeButtonTotal();
        // If the ongoing receipt for the current user holds no items, the cart is reset fully
        // rather than left in its old state.
        if(DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName()).getReceiptWrapper().getReceipt().getReceiptItemList().isEmpty()) {
            clearCart(true);
        }

    }


}
