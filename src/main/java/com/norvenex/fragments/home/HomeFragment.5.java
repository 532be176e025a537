package com.norvenex.fragments.home;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.HomeOptions;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.Employe;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.ComboDialog1;
import com.norvenex.dialog.CommonTaxDialog;
import com.norvenex.dialog.DialogDiscountPlan1;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.DialogSelectEmployee;
import com.norvenex.dialog.DiscountDialog;
import com.norvenex.dialog.TimeReservationDialog;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ProductNew;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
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
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ProductCartValidator;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.MainActivity;

/**
 * This is the main sales screen. It coordinates the product list, cart, charge button, discounts,
 * customers and the second display. Every cart change ends by refreshing the item count and charge
 * total.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack{
    /**
     * This mode value is passed to the combo and customize dialogs when an item is being newly
     * added.
     */
    public static int ADD_NEW_ITEM=1;

    private Context context;
    private BaseActivity activity;
    private CartViewModel cartViewModel;
    private ProductViewModel productViewModel;
    private ProductsViewController productsViewController;
    HomeOptions homeOptions;
    DiscountDialog discountDialog;
    private DialogSelectCustomer customerDialog;
    private LinearLayout main_wrapper;
    private RelativeLayout wrapperCart;
    private ImageButton drawerImageButton;
    private RelativeLayout searchPortraitLayout;
    private ImageView backImageView;
    private DraneTiaCart draneTiaCart;
    private TextView cartProductsQTYTextView;
    private Button chargeButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private ExpandableListView categoryExpandableListView;
    private TextView categoryTextViewPortrait;
    private ComboDialog1 comboDialog;

    /**
     * The camera is paused because the cart covers the scanner in this view.
     */
    private void showCartViewFromProducts(){
        if(categoryExpandableListView!=null && categoryExpandableListView.getVisibility()==View.VISIBLE){
            categoryExpandableListView.setVisibility(View.GONE);
        }
        productsViewController.setProductsVisibility(View.GONE);
        draneTiaCart.setVisibility(View.VISIBLE);
        searchPortraitLayout.setVisibility(View.GONE);
        if(backImageView!=null)
            backImageView.setVisibility(View.VISIBLE);
        drawerImageButton.setVisibility(View.GONE);
        draneTiaBarcodeScanner.setVisibility(View.GONE);
        draneTiaBarcodeScanner.pauseCamera();
    }

    private void showProductsViewFromCart(){
        showProductsView();
        draneTiaCart.setVisibility(View.GONE);
        searchPortraitLayout.setVisibility(View.VISIBLE);
        if(backImageView!=null)
            backImageView.setVisibility(View.GONE);
        drawerImageButton.setVisibility(View.VISIBLE);
    }

    private void displayCartProductsQTY(){
        // The quantity is truncated to a whole number before display. For example, 2.5 units over
        // 3 lines shows "3", since the larger of 2 and 3 wins. A quantity above 99 always shows
        // "99+", whatever the item count.
        double qty=(int) SingletonReceipt.getInstance().getReceipt().getNumberOfQty();
        int itemCount=(int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem();
        cartProductsQTYTextView.setText(qty>99?"99+":Utility.getDecimalPlaceQty(Math.max((int) qty, itemCount)));
        if (itemCount>0){
            // In landscape the cart wrapper's visibility is left untouched. INVISIBLE rather than
            // GONE keeps its layout space when the cart is empty.
            if(!main_wrapper.getTag().equals(Constant.LANDSCAPE)){
                wrapperCart.setVisibility(View.VISIBLE);
            }
        }else{
            if(!main_wrapper.getTag().equals(Constant.LANDSCAPE)){
                wrapperCart.setVisibility(View.INVISIBLE);
            }
        }
        toggleMainButtons();
    }

    private void setChargeButtonTotal(){
        // With dual pricing on, the button shows only its label and no single grand total.
        if(ReceiptDynamicData.getInstance().getDualPricingEnable()==1){
            chargeButton.setText(context.getString(R.string.home_fragment_charge));
        }else{
            chargeButton.setText(context.getString(R.string.home_fragment_charge)+"\n"+
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal()));
        }
        // Every path that changes the cart total ends here, which keeps the customer-facing
        // display in step with the receipt.
        showDualDisplayReceipt();
    }

    /*
    * Dual Display*/
    private void showDualDisplayReceipt(){
        // The manager is null when no second display is in use. The receipt interface is set again
        // before each push.
        DualDisplayManager dualDisplayManager=activity.getDualDisplayManager();
        if (dualDisplayManager!=null){
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.setReceipt(SingletonReceipt.getInstance().getReceipt());
        }
    }

    /**
     * This sends the finished receipt to the second display's success screen, using the same null
     * guard as showDualDisplayReceipt.
     */
    private void showDualDisplayPaymentSuccess(Receipt1 receipt1){
        DualDisplayManager dualDisplayManager=activity.getDualDisplayManager();
        if (dualDisplayManager!=null){
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.showPaymentSuccess(receipt1);
        }
    }
    /*Dual Display*/


    private void showChargeButton(boolean enable){
        chargeButton.setVisibility(enable?View.VISIBLE:View.GONE);
    }


    /**
     * Vouchers and products never share a cart. A voucher is accepted only into an empty cart or
     * one that already holds vouchers.
     */
    private void handleAddVoucherToCart(ReceiptItem1 receiptItem1){
        boolean hasVouchersInCart = productViewModel.doesCartHasVouchers();
        boolean isCartEmpty = productViewModel.isCartEmpty();
        if (!isCartEmpty && !hasVouchersInCart) {
            // Product cart is not empty
            showAddVoucherToProductCartErrorDialog();
        }
        else{
            addVoucherToCart(receiptItem1);
        }
    }

    /**
     * The mirror rule applies here: a product is accepted only into an empty cart or one holding
     * no vouchers.
     */
    private void handleAddProductToCart(ReceiptItem1 receiptItem1){
        boolean hasVouchersInCart = productViewModel.doesCartHasVouchers();
        boolean isCartEmpty = productViewModel.isCartEmpty();
        if (!isCartEmpty && hasVouchersInCart) {
            // Voucher cart is not empty
            showAddProductToVoucherCartErrorDialog();
        }
        else{
            addProductToCart(receiptItem1);
        }
    }

    private void addProductToCart(ReceiptItem1 receiptItem1){
        Log.d("HomeFragment","_selectProduct_ "
                +receiptItem1.getPopUpItemCustomizeDialog()
                +" getIsVatProduct="+receiptItem1.getIsVatProduct()
                 +" getDataTable="+receiptItem1.getDataTable());
        // First item of a new receipt: attach the remembered customer
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            setSelectedCustomer(ReceiptDynamicData.getInstance().getCustomerId(), ReceiptDynamicData.getInstance().getRedeemPint());
        }

        // The order matters. The combo flag wins over the customize-popup flag, and variants also
        // open the customize dialog. Only plain products go straight to saveProduct.
        if(receiptItem1.getIsCombo() == 1){
            showComboDialog(ADD_NEW_ITEM, receiptItem1);
        }else if(receiptItem1.getPopUpItemCustomizeDialog()==Constant.POPUP_ITEM_CUSTOMIZE_DIALOG){
            showItemCustomizeDialog(ADD_NEW_ITEM, receiptItem1);
        }
        else if( receiptItem1.getDataTable()== ProductNew.TABLE_PRODUCT_VARIANT){
            showItemCustomizeDialog(ADD_NEW_ITEM, receiptItem1);
        }else{
            receiptItem1.setSelectedQuantity(receiptItem1.getSelectedQuantity());
            receiptItem1.setItemWriteFrom(ReceiptItem1.PRODUCT_LIST);
            saveProduct(receiptItem1);
            setChargeButtonTotal();
        }
    }


    private void addVoucherToCart(ReceiptItem1 receiptItem){
        Log.d("HomeFragment","_addPurchasedVoucherToCart_ "+receiptItem.getProductName());
        receiptItem.setSelectedQuantity(receiptItem.getSelectedQuantity());
        saveVoucher(receiptItem);
        setChargeButtonTotal();

    }

    /**
     * The item reaches the cart only after ProductCartValidator reports success. If validation
     * fails, products and cart are resynced from stored state instead.
     */
    private void saveProduct(ReceiptItem1 receiptItem1) {
        ProductCartValidator productCartValidator = new ProductCartValidator(context);
        productCartValidator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                if (productViewModel.saveSelectProduct(receiptItem1)) {
                    draneTiaCart.setProduct(receiptItem1);
                    Log.d("productList_select", "onProductSelect product noooo listner ");
                    productsViewController.addProductQTY(receiptItem1);
                    displayCartProductsQTY();
                    checkAutoDiscountForReceipt();
                    draneTiaCart.showOrderTypesSpinner();
                    hideProductReceiptOnlyButtons();
                    // The combo dialog is closed only after a successful save, so a refused combo
                    // leaves it open.
                    if(comboDialog!=null && comboDialog.isShowing())
                        comboDialog.dismiss();
                } else {
                    // If the save is refused, the quantity rolls back to the value held before
                    // this change. The stored previous value is then cleared so a later refusal
                    // cannot reuse it.
                    receiptItem1.setSelectedQuantity(receiptItem1.getReceiptItemWrapper().getPreviousSelectedQTY());
                    receiptItem1.getReceiptItemWrapper().clearPreviousSelectedQTY();
                }
            }
            @Override
            public void onFailed() {  
                productViewModel.syncProducts();
                draneTiaCart.sync();
            }
        });
        Log.d("HomeFragment","_validate_product_ 1: "+receiptItem1.getInHandQty());
        productCartValidator.validate(receiptItem1);
    }


    /**
     * Vouchers skip the ProductCartValidator step and are saved directly. A refused save rolls
     * back the quantity the same way as products.
     */
    private void saveVoucher(ReceiptItem1 receiptItem1) {
        if (productViewModel.saveVoucherItem(receiptItem1)) {
            draneTiaCart.setProduct(receiptItem1);
            Log.d("_saveVoucher_", receiptItem1.getProductName());
            displayCartProductsQTY();
            draneTiaCart.showOrderTypesSpinner();
            hideProductReceiptOnlyButtons();
        } else {
            receiptItem1.setSelectedQuantity(receiptItem1.getReceiptItemWrapper().getPreviousSelectedQTY());
            receiptItem1.getReceiptItemWrapper().clearPreviousSelectedQTY();
        }
    }

    /**
     * Used for items already in the cart. After validation the row is written straight through
     * DataBase2, and the total and dual display are refreshed. On failure the quantity is not
     * rolled back; both views are resynced instead.
     */
    private void updateSavedProduct(ReceiptItem1 receiptItem1){
        ProductCartValidator productCartValidator = new ProductCartValidator(context);
        productCartValidator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                DataBase2.updateItem(receiptItem1);
                productsViewController.addProductQTY(receiptItem1);
                draneTiaCart.sync();
                displayCartProductsQTY();
                setChargeButtonTotal();
                Log.d("HomeFragment","_ProductCartValidator_ onSuccess");
            }
            @Override
            public void onFailed() {
                Log.d("HomeFragment","_ProductCartValidator_ onFailed");
                productViewModel.syncProducts();
                draneTiaCart.sync();
            }
        });
        Log.d("HomeFragment","_validate_product_ 2: "+receiptItem1.getInHandQty());
        productCartValidator.validate(receiptItem1);
    }


    private void showAddVoucherToProductCartErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void showAddProductToVoucherCartErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    
    /**
     * The checks run in this order: user discount permission, then a non-empty receipt, then the
     * choice of dialog. The plan dialog appears only when predefined receipt discounts exist;
     * otherwise the custom dialog opens directly.
     */
    private void showDiscountDialog(){
        if (ProfileData.getInstance().getUser().getDiscountEnable() == 0){
            CommonMethod.showToast(context,R.string.home_fragment_inv_discount_not_allow);
        }else{
            if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                CommonMethod.showToast(context,R.string.home_fragment_toast_inv_bucket_empty_chk);
            }else{

                if(DataBase2.getReceiptDiscountList().size() > 0){
                    new DialogDiscountPlan1(context) {
                        @Override
                        public void onDiscountAdded() {
                            toggleDiscountSelectView(true);
                            draneTiaCart.sync();
                            setChargeButtonTotal();
                        }

                        @Override
                        public void onDiscountRemoved() {
                            toggleDiscountSelectView(false);
                            draneTiaCart.sync();
                            setChargeButtonTotal();
                        }

                        @Override
                        public void customDiscount() {
                            showCustomDiscountDialog();
                        }
                    }.show();
                }else{
                    showCustomDiscountDialog();
                }
            }

        }

    }

    private void showCustomDiscountDialog(){
        // Both callbacks follow the same steps: flip the discount view, resync the cart, and
        // recompute the charge total.
        discountDialog = new DiscountDialog(context, dataBase, cartViewModel.getReceipt()){
            @Override
            public void discountAdded() {
                toggleDiscountSelectView(true);
                draneTiaCart.sync();
                setChargeButtonTotal();
            }

            @Override
            public void discountRemoved() {
                toggleDiscountSelectView(false);
                draneTiaCart.sync();
                setChargeButtonTotal();
            }
        };
        discountDialog.show();
    }
    
    /**
     * Checked shows the category list, hides products and the scanner, and flips the arrow up.
     * Unchecked shows products only when a shift has started; otherwise it shows the start-shift
     * view.
     */
    private void showCategoriesOnPortrait(boolean isChecked){
        if(isChecked){
            productsViewController.setProductsVisibility(View.GONE);
            categoryExpandableListViewShowHide(View.VISIBLE);
            showBarcodeScanner(false);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait,null,null,
                    AppCompatResources.getDrawable(context,R.drawable.ic_baseline_arrow_drop_up_24),null);
        }else{
            if(getValidator().getShiftState(dataBase) instanceof ShiftStarted){
                showProductsView();
            } else{
                showStartShiftView();
            }
        }
    }



    private void showCustomerDialog(int use){
        DialogSelectCustomer customerDialog1 = new DialogSelectCustomer(context, cartViewModel.getReceipt(), use){
            @Override
            public void selectedCustomer(String customerId, double redeemPoint) {
                // A customer is attached only when SPFeatures allows it for this id. Otherwise a
                // toast is shown and the stored customer id stays unchanged.
                if(SPFeatures.getInstance().isCustomerAttachEnabled(dataBase, customerId)){
                    HomeFragment.this.setSelectedCustomer(customerId, redeemPoint);
                    // This id is read back by addProductToCart when the next receipt gets its
                    // first item.
                    ReceiptDynamicData.getInstance().setCustomerId(customerId);
                }else
                    CommonMethod.showCustomToast(HomeFragment.this.context, HomeFragment.this.context.getString(R.string.home_fragment_customer_empty_vat_tin));
            }

            @Override
            public void showPurchaseHistory(String customerId) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY);
                bundle.putString("invoiceNumber", "");
                bundle.putString("customerId", customerId);
                bundle.putInt("fragmentContainer", Constant.CONTAINER_BODY_MAIN);
                getNavigator().toPastReceiptFragment1(1, bundle);
            }

            @Override
            public void enableCustomerButton() {

            }
        };
        // The field always refers to the most recent customer dialog.
        customerDialog=customerDialog1;
        customerDialog1.setShowPurchaseHistory(1);
        if(!customerDialog1.isShowing()){
            customerDialog1.show();
        }
        // Main buttons are re-evaluated on dismiss, since the customer choice may change which
        // buttons apply.
        customerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                toggleMainButtons();
            }
        });
    }



    private void showHomeOptions(View v){
        // Options are built only when none are open. onDismissView resets the field, so a second
        // tap while the menu is showing does nothing.
        if(homeOptions == null) {
            homeOptions = new HomeOptions(context, dataBase, getValidator());
            homeOptions.setHomeOptions(cartViewModel.getReceipt(), new HomeOptions.OptionListener() {
                @Override
                public void onCartClear() {
                    // A voucher receipt goes through the voucher-deletion permission path instead
                    // of the plain clear confirmation.
                    if(cartViewModel.getReceipt().isVoucherReceipt()){
                        askPermissionToDeleteVoucher();
                    }else {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getResources().getString(R.string.home_fragment_Invoice_title_si_cart))
                                .setMessage(context.getResources().getString(R.string.home_fragment_invoice_body_si_cart))
                                .setCancelable(false)
                                .setPositiveButton(context.getResources().getString(R.string.home_fragment_btn_clear), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        clearCart(true);

                                    }
                                })
                                .setNegativeButton(context.getResources().getString(R.string.home_fragment_cancel), null)
                                .show();
                    }
                }

                @Override
                public void addCommonTax() {
                    new CommonTaxDialog(context){
                        @Override
                        public void changeTax() {
                            draneTiaCart.sync();
                            setChargeButtonTotal();
                        }
                    }.show();
                }

                @Override
                public void reserveTables() {
                    showTableReservationDialog();
                }

                @Override
                public void reserve() {
                    // The cart status is set first, then the matching action button is shown.
                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION);
                    showCreateReservationButton();
                }

                @Override
                public void assignEmployees() {
                    String employeeId = ReceiptDynamicData.getInstance().getOtherEmployeeId();
                    Employe employe = dataBase.getEmploye(employeeId);
                    new DialogSelectEmployee(activity, dataBase, employe){
                        @Override
                        protected void assignEmployee(Employe employe) {
                            // A null selection stores "NA" as the other-employee id and leaves the
                            // receipt's assigned employee as it was.
                            if(employe != null){
                                ReceiptDynamicData.getInstance().setOtherEmployeeId(employe.getId());
                                SingletonReceipt.getInstance().getReceipt().setEmployeeAssigned(employe);
                            }else{
                                ReceiptDynamicData.getInstance().setOtherEmployeeId("NA");
                            }
                        }
                    }.show();
                }

                @Override
                public void viewReservation() {
                    new TimeReservationDialog(context, cartViewModel.getReceipt(), TimeReservationDialog.FOR_VIEW_ONLY) {

                        @Override
                        public void passValue(String reservation_No, String numOfDays, String from, String to, String reservedBy) {

                        }

                        @Override
                        public String selectCustomer(TextView customer, TextView customerLabel) {
                            return customer.getText().toString();
                        }
                        @Override
                        public void confirm(String mainInvoiceNo, COTimeDTO coTimeDTO, String seatNumber, String selectedEmployee) {

                        }

                        @Override
                        public void preBill(String receiptUUID, String customerId, String invoiceNo) {

                        }

                        @Override
                        public void edit(String invoiceNo, String employeeId, String employeeName, String remarks, String customerId) {
                            // The hold receipt is looked up by its main invoice number before
                            // editing.
                            OpenBillReceipt openBillReceipt=DataBase2.getCOByMainInvoiceNumber(invoiceNo);
                            editBill(openBillReceipt, false, null, null);
                        }

                        @Override
                        public void delete(OpenBillReceipt receipt1) {
                            Log.d("HomeFragment","_dialogProcessingRecipts_ delete called");
                            deleteHoldReceipts(receipt1);
                        }
                        @Override
                        public void onConfirmDismiss() {
                            dismiss();
                        }
                    }.show();
                }

                @Override
                public void createOrder() {
                    // This follows the same order as reserve: set the cart status, then show the
                    // customer-order button.
                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER);
                    showCreateCustomerOrderButton();
                }

                @Override
                public void assignAgent() {

                }

                @Override
                public void sync() {
                    ((MainActivity) activity).sync();
                }

                @Override
                public void openDrawer() {
                    // Any exception from opening the drawer is dropped, so this callback never
                    // throws.
                    try {
                        openCashDrawer(true);
                    }catch (Exception e){

                    }
                }

                @Override
                public void onDismissView() {
                    // Clearing this reference is what allows the next tap to build the options
                    // again.
                    homeOptions = null;
                }

                @Override
                public void onShowKOTLog() {
                    showFailedKOTDialog(Constant.VIEW_ALL_PRINTER_LOG, null);
                }

            });
            homeOptions.showHomeOptions(v);
        }

    }

}
