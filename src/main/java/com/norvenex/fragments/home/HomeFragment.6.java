package com.norvenex.fragments.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.ComboDialog1;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.ItemCustomizeDialog1;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.dialog.ProductInformationDialog;
import com.norvenex.dialog.TableReserveWebViewDialog;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.Category;
import com.norvenex.models.ComboItem;
import com.norvenex.models.EComOrder;
import com.norvenex.models.Feature;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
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
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * This is the home sales screen. It keeps the cart, the product views and the bill, table, combo
 * and item dialogs in step with the shared receipt data.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack {

    public static int ADD_NEW_ITEM = 1;

    private WeightScaleViewModel weightScaleViewModel;

    private ComboDialog1 comboDialog;
    private ProductsViewController productsViewController;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private TableReserveWebViewDialog tableReserveWebViewDialog;
    private DialogReservation dialogReservation;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private ProductInformationDialog productInformationDialog;

    private BaseActivity activity;
    private Context context;

    private PageViewModel pageViewModel;
    private ProductViewModel productViewModel;
    private Category selectedCategory;
    private DraneTiaCart draneTiaCart;

    private ImageView reserveTablesLandscapeImageView;
    private ImageView discountImageView;
    private ImageView customerImageView;
    /**
     * A null list is treated like an empty one. Nothing happens if the table image view is not
     * present.
     */
    private void toggleReservationTableSelectView(List<SelectedReservationModel> selectedReservationList) {
        if (reserveTablesLandscapeImageView != null) {
            if (selectedReservationList != null){
                if (selectedReservationList.isEmpty()){
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
                }else{
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_select);
                }
            }else{
                reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
            }
        }
    }

    /**
     * Voucher receipts leave the discount icon unchanged. Other receipts show it as selected
     * whenever the receipt has any discount.
     */
    private void checkAutoDiscountForReceipt(){
        if (!SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
            toggleDiscountSelectView(!SingletonReceipt.getInstance().getReceipt().getDiscountList().isEmpty());
        }
    }

    private void toggleDiscountSelectView(boolean hasDiscount) {
        if (hasDiscount) {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount_selected);
        } else {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        }
    }

    private void toggleCustomerSelectView(String customerId) {
        // The default customer type and an empty id both count as no customer selected.
        if (customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE) || customerId.isEmpty()) {
            customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        } else {
            customerImageView.setImageResource(R.drawable.bottom_icon_selected_customer);
        }
    }

    /**
     * A request is ignored while the dialog is already showing. Otherwise a new dialog is built
     * each time, so it always holds this item and open mode.
     */
    private void showItemCustomizeDialog(int openFrom, ReceiptItem1 receiptItem) {
        if (itemCustomizeDialog1 != null) {
            if (!itemCustomizeDialog1.isShowing()) {
                createItemCustomizeDialog(openFrom, receiptItem);
                itemCustomizeDialog1.show();
            }
        } else {
            createItemCustomizeDialog(openFrom, receiptItem);
            itemCustomizeDialog1.show();
        }
    }

    private void createItemCustomizeDialog(int openFrom, ReceiptItem1 receiptItem) {
        Log.d("HomeFragment", "_inhand_qty_ 1: " + receiptItem.getInHandQty());
        itemCustomizeDialog1 = new ItemCustomizeDialog1(context, dataBase, receiptItem, openFrom, weightScaleViewModel, getViewLifecycleOwner()) {
            @Override
            public void save(ReceiptItem1 item) {
                Log.d("HomeFragment", "_inhand_qty_ " + item.getInHandQty());
                item.setItemWriteFrom(ReceiptItem1.ITEM_CUSTOMIZE_DIALOG);
                //openFrom decide whether to add a new product or to edit existing product in the shopping cart
                if (openFrom == ADD_NEW_ITEM) {
                    saveProduct(item);
                } else {
                    updateSavedProduct(item);
                }
            }

            @Override
            public void delete(ReceiptItem1 receiptItem) {
                // Items marked delete-only go through the open-bill delete confirmation. All other
                // items are removed at once by their original line number.
                if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
                    askOpenBillItemDelete(receiptItem, null);
                } else {
                    DataBase2.deleteItem(receiptItem.getOriginalLineNo());
                    draneTiaCart.sync();

                    productViewModel.syncProducts();
                    // If the last favourite was just removed while the favourites category is
                    // open, the pages are resynced so the empty favourites page is updated.
                    if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY) && productsViewController.getFavouriteViewController().getItemCount() == 0) {
                        pageViewModel.syncPages();
                    }
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                    dismiss();
                }
            }
        };
        // When the dialog closes, focus returns to the barcode input and the keyboard is hidden.
        // Context must be an Activity for the cast.
        itemCustomizeDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                barcodeFocus();
                Utility.hideKeyboad((Activity) context);
            }
        });
    }

    private void showProductInformationDialog(ProductNew product) {
        productInformationDialog = new ProductInformationDialog(context, product) {
            @Override
            public void navigateToEdit() {
                // Editing opens only when the access level for "2011" is 2. Any other level shows
                // an access-denied toast.
                int thisAccess = getValidator().getUserEnable("2011");
                if (thisAccess == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", Constant.fromInvoiceFragment);
                    bundle.putInt("access", thisAccess);
                    bundle.putString("productCode", product.getProductCode());
                    bundle.putBoolean("isEdit", true);
                    // The features menu is hidden before navigating to the product screen.
                    getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                    AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, bundle);
                    // When a product is saved from the edit screen, the product list is resynced
                    // so the home grid shows the change.
                    addProduct.setAddProductListener(new AddProduct.AddProductListener() {
                        @Override
                        public void onProductAdded() {
                            productViewModel.syncProducts();
                        }
                    });
                    // This is the dialog's own back press, which closes the dialog once navigation
                    // has started.
                    onBackPressed();
                } else {
                    CommonMethod.showToast(context, R.string.home_fragment_access_denied);
                }
            }

            @Override
            public void refreshFavouriteProduct() {
                // Only the favourites view is refiltered. Other categories are left alone, and the
                // empty string filters by the selected category alone.
                if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    filterProductsByCategories("");
                }
            }
        };
        // The window background is made transparent so only the dialog's own layout is drawn.
        productInformationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        productInformationDialog.show();
    }

    private void showComboDialog(int openFrom, ReceiptItem1 receiptItem) {
        if (comboDialog != null) {
            if (!comboDialog.isShowing()) {
                createComboDialog(openFrom, receiptItem);
                comboDialog.show();
            }
        } else {
            createComboDialog(openFrom, receiptItem);
            comboDialog.show();
        }
    }

    private void createComboDialog(int openFrom, ReceiptItem1 receiptItem) {
        comboDialog = new ComboDialog1(context, activity, receiptItem) {
            @Override
            public void saved(List<ComboItem> comboList) {
                // A combo is always saved with a selected quantity of 1.
                receiptItem.setSelectedQuantity(1.0);
                receiptItem.setComboItemList(comboList);
                receiptItem.setItemWriteFrom(ReceiptItem1.COMBO_DIALOG);
                saveProduct(receiptItem);
            }
        };
    }

    private void showHoldReceipts(String tableName, DialogReservation dialog, int dialogType) {

        dialogProcessingReceipts = new DialogProcessingReceipts(context, this, tableName, dialog, dialogType) {
            @Override
            public void edit(OpenBillReceipt info) {
                editBill(info, false, null, null);
            }

            @Override
            public void pay(OpenBillReceipt info, DialogProcessingReceipts dialogProcessingReceipts, OpenBillsItemDialog openBillsItemDialog) {
                editBill(info, true, dialogProcessingReceipts, openBillsItemDialog);
            }

            @Override
            public void delete(OpenBillReceipt info) {
                Log.d("HomeFragment", "_dialogProcessingRecipts_ delete called");
                deleteHoldReceipts(info);
            }

            @Override
            public void complete(String cash, String balance, String card, String checkLast4, String cardType, String qr, String creditBalance, String creditCustomerId, String creditCustomerName) {

            }

            @Override
            public void share(OpenBillReceipt info, int type) {
                openShareDialog(info, type);
            }

            @Override
            public void commonDismiss() {
                // Whenever this dialog closes, the e-commerce indicator is shown again.
                showEcommerceIndicator();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void mergeSuccess() {
                // After a merge, the reservation dialog that opened this one is refreshed so it
                // shows the merged bills.
                dialog.refresh();
            }
        };
        dialogProcessingReceipts.show();
    }


    private void editBill(OpenBillReceipt info, boolean payNow, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
        addSyncLog("OPEN_BILL_ADD_TO_CART",info.getMainInvoiceNumber(),"HomeFragment-editBill");
        // A bill is loaded only while it is neither cancelled nor completed. Otherwise an alert is
        // shown and its OK button clears the cart, so the cart never keeps a closed bill.
        if(info != null && info.getIsCancelInvoice()==0 && info.getIsCompleteInvoice()==0){
                        // This is the pay-now path for a bill that already holds payments. It
                        // finishes the receipt directly, without first showing the bill in the
                        // cart. The cart is cleared before loading and again in the completion
                        // callback.
                        if (payNow && !info.getPaymentMethodList().isEmpty()) {
                            clearCart(true);
                            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                            DataBase2.editKOT(info);
                            MainInvoiceId mainInvId = DataBase2.makeMainInvoiceNumber();
                            // Every payment already on the bill is stamped with this device's app
                            // key before the receipt is finished.
                            for (int i = 0; i < info.getPaymentMethodList().size(); i++) {
                                info.getPaymentMethodList().get(i).setPaidPosKey(ProfileData.getInstance().getAppKey());
                            }
                            // Modifier ids are renumbered in one run across all items, starting at
                            // the value returned here. For example, with a start of 40 and items
                            // holding 2 and 1 modifiers, they get 40, 41 and 42.
                            int modifierId = DataBase2.getLastModifierTableId();
                            for (int i = 0; i < info.getReceiptItemList().size(); i++) {
                                for (int j = 0; j < info.getReceiptItemList().get(i).getModifierList().size(); j++) {
                                    info.getReceiptItemList().get(i).getModifierList().get(j).setId(modifierId);
                                    modifierId++;
                                }
                            }

                            // The e-commerce references are copied from the bill into the shared
                            // receipt data. The receipt finished below then keeps its channel,
                            // reference and unique id.
                            EComOrder eComOrder = new EComOrder();

                            eComOrder.setEComChannelWiseOrder(info.getEComChannelWiseOrder());
                            eComOrder.setEComSystemUniqueId(info.getEComSystemUniqueId());
                            eComOrder.setEComReferenceId(info.getEComReferenceId());
                            eComOrder.setEComReferenceNumber(info.getEComReferenceNumber());
                            eComOrder.setEComOrderChannelName(info.getEComOrderChannelName());
                            eComOrder.seteComChannelChannelCode(info.geteComChannelChannelCode());

                            ReceiptDynamicData.getInstance().setEComOrder(eComOrder);
                            PaymentProcessor paymentProcessor = PaymentProcessor.Companion.getInstance();
                            paymentProcessor.finishReceipt(() -> activity,
                                    context, mainInvId, info,
                                    1,
                                    ProfileData.getInstance().getCurrency(),
                                    1.0,
                                    true,
                                    true,
                                    () -> {
                                        clearCart(true);
                                    },
                                    null
                            );
                        } else {
                            clearCart(true);
                            // KOT bills, hold bills and channel-wise e-commerce orders are
                            // reloaded through editKOT as normal updates. Every other bill is a
                            // customer order or a reservation. It is reloaded by invoice number
                            // and counts as a reservation only when it has a non-empty end date
                            // time.
                            if (info.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT) || info.getBillType().equals(OpenBillReceipt.BILL_TYPE_HOLD)|| info.getEComChannelWiseOrder()==1)  {
                                // The shared receipt data is reset to defaults for the current
                                // user before the bill is loaded. The bill's own values then land
                                // on top of the defaults.
                                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                                DataBase2.editKOT(info);
                                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE);
                            } else {
                                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                                DataBase2.editCO(info.getMainInvoiceNumber());
                                if (info.getEndDateTime()!=null && !(info.getEndDateTime().isEmpty())) {
                                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION_UPDATE);
                                } else {
                                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE);
                                }
                            }

                            draneTiaCart.setReceipt(info);

                            Log.d("HomeFragment", "_editBill_payment_list_ " + info.getPaymentMethodList().size());
                            // This is pay-now for a bill with no payments yet. The bill is put in
                            // the cart first, and then the payment interface opens on it.
                            if (payNow && info.getPaymentMethodList().isEmpty()) {
                                showPaymentInterface(1, reservationItemDialog, dialogProcessingRecipts, 0.0, 0.0);
                            }
                            // The customer icon is only changed when the bill has a customer, so a
                            // bill without one leaves the icon as it was.
                            if (info.getCustomer() != null) {
                                toggleCustomerSelectView(info.getCustomer().getCustomerId());
                            }

                            productViewModel.syncProducts();
                            displayCartProductsQTY();
                            setChargeButtonTotal();
                            // After the cart holds the bill, the product quantities, totals,
                            // table, discount and customer display are all refreshed from it. That
                            // keeps every view in step with the loaded receipt.
                            toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                            checkAutoDiscountForReceipt();
                            ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(info, 0,context));
                        }
        }else {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("Order not editable")
                    .setMessage("Already completed or deleted.")
                    .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCart(true);
                        }
                    }).show();
        }
    }

    /*
    In table order app we check is device connected to the internet , if it is not connected to the internet, then it won't
    show the table reservation dialogue, instead of it app will show a message saying device is not connected to the internet.
     */
    public void showTableReservationDialog() {
        // With the web table feature, only one web dialog exists at a time. Its reference is
        // cleared on dismiss, so the next call builds a fresh one.
        if (dataBase.getFeature(Feature.featureWebTable)) {
            if (tableReserveWebViewDialog == null) {
                // On the tab-ordering app without a network, a no-internet alert is shown instead
                // of the dialog.
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle(R.string.home_fragment_no_internet)
                            .setMessage(R.string.home_fragment_connect_to_the_internet)
                            .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else {

                    ((BaseActivity) context).isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                        @Override
                        public void OnServerAvailable(boolean isServerAvailable) {
                            tableReserveWebViewDialog = new TableReserveWebViewDialog(context) {
                                @Override
                                public void selectTable() {
                                    // Order types are updated before the cart sync, so the sync
                                    // and the charge total use the chosen table.
                                    draneTiaCart.updateOrderTypes();
                                    toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                                    draneTiaCart.sync();
                                    setChargeButtonTotal();
                                }

                                @Override
                                public void edit(OpenBillReceipt info) {
                                    editBill(info, false, null, null);
                                    dismiss();
                                }

                                @Override
                                public void share(OpenBillReceipt info) {
                                    openShareDialog(info, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                                }

                                @Override
                                public void pay(OpenBillReceipt info, boolean isEdit, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
                                    editBill(info, true, dialogProcessingRecipts, reservationItemDialog);
                                    // Paying from the web dialog loads the bill and then closes
                                    // the web dialog. Paying from the reservation dialog leaves it
                                    // open.
                                    tableReserveWebViewDialog.dismiss();
                                }

                                @Override
                                public void delete(OpenBillReceipt info) {
                                    deleteHoldReceipts(info);
                                }
                            };

                            tableReserveWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    tableReserveWebViewDialog = null;
                                }
                            });

                            tableReserveWebViewDialog.show();
                        }
                    });


                }
            }
        } else {
            // The reservation path uses the same offline check and returns before anything is
            // built.
            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                return;
            }
            // The reservation dialog is reused while its reference is set. It is shown only if it
            // is not already showing.
            if (dialogReservation == null) {
                dialogReservation = new DialogReservation(context, this) {

                    @Override
                    public void openDialogProcessingReceipt(OrderDestination orderDestination, DialogReservation dialog, int type) {
                        // With no order destination, the processing receipts dialog gets an empty
                        // table name.
                        showHoldReceipts(orderDestination == null ? "" : orderDestination.getTableName(), dialog, type);
                    }

                    @Override
                    public void edit(OpenBillReceipt info) {
                        editBill(info, false, null, null);
                    }

                    @Override
                    public void print(OpenBillReceipt info) {
                        // A pre-bill prints only when a receipt printer is available. The currency
                        // is chosen first, and the bill items print after that.
                        if (PrinterCommonMethods.isReceiptPrinterAvailable()) {
                            AlternativeCurrencySelect printCurrencySelect = new AlternativeCurrencySelect(context, ProfileData.getInstance().getCurrency(),
                                    context.getResources().getString(R.string.processing_receipts_pre_bill_title),
                                    info, String.valueOf(3)
                            );
                            printCurrencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                                @Override
                                public void onCurrencySelected(String currency, double rate) {
                                    printCurrencySelect.printBillItems();
                                }

                                @Override
                                public void onPrintFinished() {

                                }
                            });
                        } else {
                            CommonMethod.showToast(context, R.string.home_fragment_printer_con_fail);
                        }
                    }

                    @Override
                    public void share(OpenBillReceipt info, int type) {
                        openShareDialog(info, type);
                    }

                    @Override
                    public void delete(OpenBillReceipt info) {
                        deleteHoldReceipts(info);
                    }

                    @Override
                    public void selectTable() {
                        draneTiaCart.updateOrderTypes();
                        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                        draneTiaCart.sync();
                        setChargeButtonTotal();
                    }

                    @Override
                    protected void pay(OpenBillReceipt info, boolean isEdit, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
                        editBill(info, true, dialogProcessingRecipts, reservationItemDialog);
                    }

                };
            }

            if (!dialogReservation.isShowing())
                dialogReservation.show();

            // The dismiss listener is set again on every call and replaces the earlier one.
            // Closing the dialog turns off hold sync and e-commerce in shared preferences and
            // drops the reference, so the next call builds a new dialog.
            dialogReservation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SharedPref.setHoldSyncEnable(context, false);
                    SharedPref.setECommerceEnable(context, false);
                    dialogReservation = null;
                }
            });

        }
    }

}
