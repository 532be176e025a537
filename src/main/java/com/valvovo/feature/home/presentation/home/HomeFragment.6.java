package com.valvovo.feature.home.presentation.home;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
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
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.TableReserveWebViewDialog;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.DeleteReceiptSingleton;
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
import com.norvenex.util.AppExecutors;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.PermissionDenied;
import com.norvenex.validator.PermissionGranted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject;
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.combo.ComboViewModel;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen fragment that ties the product list, the cart, barcode scanning and background order
 * downloads together, and keeps the main action buttons in step with the current receipt.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,NFCManager.Listener,
        DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
         HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {
    /**
     * Passed as the mode of combo and customize actions started from the product list. It is a
     * mutable static, so a change applies to every instance.
     */
    public static int ADD_NEW_ITEM = 1;
    private DialogReservation dialogReservation;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private TableReserveWebViewDialog tableReserveWebViewDialog;
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    private final Executor main = AppExecutors.getInstance().mainThreadExecutor();

    /**
     * The listener is built once and reused on later calls, so repeat downloads do not each add
     * their own listener.
     */
    private void downloadHoldReceipts() {
        Log.d("HomeFragment", "_DownloadHoldReceiptCustomerOrderAPICaller_API_call_ 3");
        if (holdReceiptsAPIlistener == null) {
            addSyncLog("OPEN_BILL_DOWNLOAD_AFTER_PUSH", "", "HomeFragment-downloadHoldReceipts");
            holdReceiptsAPIlistener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                @Override
                public void setView(View view) {
                }

                @Override
                public void getNumberOfAPICallingCount(int APICallingCount) {
                    Log.d("threadcheck", "home");
                    // Starts another download while the caller still reports pending calls. The
                    // chain ends only when the count reaches zero.
                    if (APICallingCount > 0) {
                        downloadHoldReceipts();
                    }
                }

                @Override
                public void downloadFail() {

                }

                @Override
                public void onHoldReceiptDownloadSuccess(HashMap<String, String> downloadedReceiptList) {
                    // The UI work is posted to the main thread executor. By the time it runs the
                    // fragment may be detached, so it stops when it is not added or has no
                    // context.
                    main.execute(() -> {
                        if (!isAdded() || context == null) {
                            return;
                        }

                        // A downloaded hold receipt matters only while a receipt is open for
                        // editing.
                        if (!ReceiptDynamicData.getInstance().isEditReceipt()) {
                            return;
                        }

                        String activeInvoice = ReceiptDynamicData.getInstance().getTempMainInvoiceNumber();

                        // Prompts only when the invoice being edited is among the downloaded keys.
                        // Other downloads leave the cart untouched.
                        if (downloadedReceiptList.containsKey(activeInvoice)) {
                            showDownloadedEditReceiptClearCartDialog(activeInvoice);
                        }
                    });
                }
            };
        }

        DownloadHoldReceiptCustomerOrderAPICaller mlistener = getHoldReceiptsDownloadAPICaller(null, null);
        mlistener.start(holdReceiptsAPIlistener);
    }

    private AlertDialog downloadedEditReceiptClearCartDialog;

    /**
     * Shows at most one prompt at a time. Further downloads of the same invoice are ignored until
     * it is dismissed.
     */
    private void showDownloadedEditReceiptClearCartDialog(String activeInvoice) {
        if (downloadedEditReceiptClearCartDialog != null) {
            return;
        }
        downloadedEditReceiptClearCartDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_title))
                .setMessage(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_msg))
                .setPositiveButton(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_btn), (dialog, which) -> {
                    // The stored cart for the invoice is synced first, so the cart view, products,
                    // counts, total and customer all read the refreshed receipt.
                    DataBase2.syncCart(activeInvoice);
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                    toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt()
                            .getCustomer().getCustomerId());
                    draneTiaCart.setReceipt(SingletonReceipt.getInstance().getReceipt());
                    toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                    dialog.dismiss();
                    // Closes any processing, reservation or table dialog still open over the
                    // replaced cart.
                    if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) dialogProcessingReceipts.dismiss();
                    if (dialogReservation != null && dialogReservation.isShowing()) dialogReservation.dismiss();
                    if (tableReserveWebViewDialog != null && tableReserveWebViewDialog.isShowing()) tableReserveWebViewDialog.dismiss();
                })
                .setCancelable(false)
                .create();

        // Clearing the field on dismiss lets a later download show the prompt again.
        downloadedEditReceiptClearCartDialog.setOnDismissListener(dialog -> downloadedEditReceiptClearCartDialog = null);
        downloadedEditReceiptClearCartDialog.show();
    }

    private void downloadECommerceReceipts() {
        if (ecomAPIListener == null) {
            // Keeps downloading while the thread number is above zero. When it reaches zero, the
            // e-commerce API status is set to false.
            ecomAPIListener = ((affectedRowsCount, theThreadNumber) -> {
                Log.d("threadcheck", "home ecom");
                if (theThreadNumber > 0) {
                    downloadECommerceReceipts();
                } else {
                    SharedPref.setECommerceAPIStatus(context, false);
                }
            });
        }
        DownloadExternalChannelWiseOrders ecomOrderDownload = DownloadExternalChannelWiseOrders.getInstance(context, dataBase);
        ecomOrderDownload.start(ecomAPIListener);
    }

    // Product view related
    private LinearLayout main_wrapper;
    private RelativeLayout wrapperCart;
    private TextView cartProductsQTYTextView;
    private RelativeLayout searchPortraitLayout;
    private TextView categoryTextViewPortrait;
    private TextView categoryInfoTextViewPortrait;
    private ImageView backImageView;
    private ExpandableListView  categoryExpandableListView;
    private ProductsViewController productsViewController;
    private SearchView productsSearchViewPortrait;
    private ImageView searchCloseImageviewLandscape;
    private DraneTiaCart draneTiaCart;

    private ImageView discountImageView;
    private ImageView customerImageView;

    private ImageButton barcodeImageButton;
    private ImageButton drawerImageButton;
    private Button chargeButton;

    private Context context;
    private BaseActivity activity;

    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;

    private CartViewModel cartViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private ComboViewModel comboViewModel;
    private HomeViewModel homeViewModel;
    private ProductViewModel productViewModel;

    private boolean chargeEnable = true;
    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;

    private void clearVoucherCart() {
        if (activity.getDeviceNetworkAvailabilityChecker()
                .isNetworkAvailable(context)) {
            homeViewModel.clearVoucherCart(cartViewModel.getReceipt().getReceiptItemList());
        } else {
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    /**
     * clearTable also clears the cart view. markNewCustomerOrder resets the view model states
     * before anything else runs.
     */
    public void clearCart(boolean clearTable, boolean markNewCustomerOrder) {

        if(markNewCustomerOrder) {
            resetViewModelStates();
        }

        cartProductsQTYTextView.setText("0");
        if (clearTable) draneTiaCart.clear();
        if (productViewModel != null) productViewModel.syncProducts();

        setChargeButtonTotal();
        toggleMainButtons();

        showDiscountImage(true);
        toggleReservationTableSelectView(null);
        toggleTableLandscapeView();
        displayCartProductsQTY();
        discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);


        // Portrait only. In landscape the category and cart views are left as they are.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            // While the start-shift or add-product view is showing, the category list is collapsed
            // instead of switching to the cart.
            if (startShiftVisible || addProductVisible) {
                categoryExpandableListViewShowHide(View.GONE);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            } else {
                showCartPortrait(false);
            }
            categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        }

        this.categoryFilterViewModel.initSelectedCategory();
        this.filterProductsByCategories("");
        this.initializeCategory();
        this.barcodeFocus();
        // Also empties the item list of the delete receipt singleton, so no deleted items carry
        // over to the next sale.
        DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();

        if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null) {

            String currentUserId = ProfileData.getInstance().getUser().getUserName();

            CreditTopUpReceiptObject obj = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject();

            int transactionId =
                    obj != null && obj.getHoldTransactionId() != null
                            ? obj.getHoldTransactionId()
                            : 0;

            // A null or non-positive hold transaction id means nothing is held, so no delete
            // request is sent.
            if (transactionId > 0) {
                // The delete runs in the background and its result is only logged. It does not
                // block the rollback below.
                cartViewModel.performHoldCreditDelete(
                        List.of(transactionId),
                        currentUserId,
                        new CartViewModel.HoldCreditDeleteListener() {
                            @Override
                            public void onSuccess(DeleteHoldCreditModel response) {
                                Log.d("HomeFragment", "Hold credit deleted successfully");
                            }

                            @Override
                            public void onFailure(String error) {
                                Log.e("HomeFragment", "Hold credit delete failed: " + error);
                            }
                        }
                );
            }

            // The credit is rolled back whether or not a hold delete was sent and however it ends.
            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().rollbackCredit();
        }

        if (searchCloseImageviewLandscape != null) {
            if (searchCloseImageviewLandscape.getVisibility() == View.VISIBLE) {
                searchCloseImageviewLandscape.setVisibility(View.GONE);
            }
        }
        if (!productsSearchViewPortrait.isIconified()) {
            productsSearchViewPortrait.setIconified(true);
        }
        draneTiaCart.showOrderTypesSpinner();
    }
    /**
     * Button matrix. Without order permission the open bill button is hidden. An empty cart
     * disables charge in the POS app, or shows a disabled save button in the tab app. A cart with
     * items enables them. With permission, the receipt status also chooses which save-type button
     * is shown.
     */
    private void toggleMainButtons() {

        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionDenied) {
            hideOpenBillButton();

            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0L) {

                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) { //POS App

                    enableChargeButton(false);

                } else { // TAB APP

                    showSaveButton();
                    enableSaveButton(false);

                }
            } else {

                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) { //POS App

                    // enableChargeButton(true) is called only while chargeEnable is false.
                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }

                } else { // TAB APP

                    enableSaveButton(true);
                    showSaveButton();

                }

            }

        } else {

            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0L) {

                // An empty cart in normal-update status keeps the update button, so the edit can
                // still be saved. Otherwise open bill is offered.
                if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE)
                    showUpdateButton();
                else showOpenBillButton();

                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) { //POS App

                    enableChargeButton(false);

                } else { // TAB APP

                    showSaveButton();
                    enableSaveButton(false);

                }

            } else {

                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) { //POS App

                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }

                } else { // TAB APP

                    enableSaveButton(true);

                }
                // Any status not listed below leaves the current button unchanged.
                if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL || cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_EMPTY || cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NONE) {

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


    /**
     * Switches between the cart and the product list. The barcode button is disabled while the
     * cart is showing.
     */
    private void toggleCartViewBackButton() {
        if (draneTiaCart.getVisibility() == View.GONE) {
            barcodeImageButton.setEnabled(false);
            showCartViewFromProducts();
        } else {
            barcodeImageButton.setEnabled(true);
            showProductsViewFromCart();
        }
        homeViewModel.syncCart();
    }

    private void showCartViewFromProducts() {
        if (categoryExpandableListView != null) {
            if (categoryExpandableListView.getVisibility() == View.VISIBLE) {
                categoryExpandableListView.setVisibility(View.GONE);
            }
        }
        productsViewController.setProductsVisibility(View.GONE);
        draneTiaCart.setVisibility(View.VISIBLE);
        searchPortraitLayout.setVisibility(View.GONE);
        if (backImageView != null) {
            backImageView.setVisibility(View.VISIBLE);
        }
        drawerImageButton.setVisibility(View.GONE);
        draneTiaBarcodeScanner.setVisibility(View.GONE);
        // The camera is paused together with hiding the scanner, so it does not keep running
        // behind the cart.
        draneTiaBarcodeScanner.pauseCamera();
    }

    private void showProductsViewFromCart() {
        showProductsView();
        draneTiaCart.setVisibility(View.GONE);
        searchPortraitLayout.setVisibility(View.VISIBLE);
        if (backImageView != null) {
            backImageView.setVisibility(View.GONE);
        }
        drawerImageButton.setVisibility(View.VISIBLE);
    }
    private void displayCartProductsQTY() {
        double mNumberOfQty = SingletonReceipt.getInstance().getReceipt().getNumberOfQty();
        int mNumberOfItem = (int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem();
        // The shown count is the larger of the truncated quantity and the item count. For example,
        // quantity 0.5 with one item shows 1, and quantity 150 shows "99+".
        cartProductsQTYTextView.setText((int) mNumberOfQty > 99 ? "99+" : Utility.getDecimalPlaceQty(Math.max((int) mNumberOfQty, mNumberOfItem)));
        if (mNumberOfItem > 0) {
            // In landscape wrapperCart is left alone. In portrait INVISIBLE keeps its layout space
            // when the cart is empty.
            if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                wrapperCart.setVisibility(View.VISIBLE);
            }
        } else {
            if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                wrapperCart.setVisibility(View.INVISIBLE);
            }
        }
        // Button states depend on the item count, so they are refreshed after every count change.
        toggleMainButtons();
    }

    private void setChargeButtonTotal() {
        // With dual pricing set to 1 the button shows only its label. Otherwise the grand total,
        // formatted to the profile's decimal places, goes on a second line.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            chargeButton.setText(context.getString(R.string.home_fragment_charge));
        } else {
            chargeButton.setText(context.getString(R.string.home_fragment_charge) + "\n" + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal()));
        }
        // The customer display is refreshed whenever the total is redrawn.
        showDualDisplayReceipt();
    }

    private void showDualDisplayReceipt() {
        DualDisplayManager dualDisplayManager = activity.getDualDisplayManager();
        if (dualDisplayManager != null) {
            // The customer-to-receipt interface is set before each call, so the customer display
            // always has it.
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.setReceipt(SingletonReceipt.getInstance().getReceipt());
        }
    }

    private void showDualDisplayPaymentSuccess(Receipt1 receipt) {
        DualDisplayManager dualDisplayManager = activity.getDualDisplayManager();
        if (dualDisplayManager != null) {
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.showPaymentSuccess(receipt);
        }
    }

    private void showChargeButton(boolean show) {

        // The button is visible only when asked to show and the create-receipt permission is
        // granted.
        boolean createReceiptPermission = activity.getValidator().checkCreateReceiptPermission(dataBase) instanceof PermissionGranted;
        chargeButton.setVisibility(show && createReceiptPermission ? View.VISIBLE : View.GONE);
    }

    private void handleAddVoucherToCart(ReceiptItem1 voucherObject) {
        // Validate
        boolean hasVoucher = productViewModel.doesCartHasVouchers();

        // Vouchers and products cannot be mixed. A voucher is refused when the cart already holds
        // non-voucher items.
        if (!productViewModel.isCartEmpty() && !hasVoucher) {
            showAddVoucherToProductCartErrorDialog();
        } else {
        addVoucherToCart(voucherObject);
        }
    }

    private void handleAddProductToCart(ReceiptItem1 item) {
        // Validate
        boolean hasVoucher = productViewModel.doesCartHasVouchers();

        // The mirror rule: a product is refused when the non-empty cart holds vouchers.
        if (!productViewModel.isCartEmpty() && hasVoucher) {
            homeViewModel.handleHomeAction(HomeAction.ShowAddProductsErrorDialogOnVoucher.INSTANCE);
        } else {
            addProductToCart(item);
        }
    }

    private void addProductToCart(ReceiptItem1 item) {
        Log.d("HomeFragment", "_selectProduct_ " + item.getPopUpItemCustomizeDialog() + " getIsVatProduct=" + item.getIsVatProduct() + " getDataTable=" + item.getDataTable());
        // On the first item of a receipt, the stored customer, redeem points and any top-up credit
        // amount are applied.
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            double creditAmount = 0;
            if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null) {

                creditAmount = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().getCreditRedeemAmount();
            }
            setSelectedCustomer(ReceiptDynamicData.getInstance().getCustomerId(), ReceiptDynamicData.getInstance().getRedeemPint(), creditAmount);
        }
        // Checked in this order: combo, then customize popup, then variant. Only plain products
        // are saved directly with a total refresh.
        if (item.getIsCombo() == 1) {
            comboViewModel.initData(item.getProductCode());
            // The combo data is loaded before the action is raised, so the combo view opens with
            // this product's code.
            homeViewModel.handleHomeAction(new HomeAction.ComboItemClicked(ADD_NEW_ITEM, item));
        }
        else if(item.getPopUpItemCustomizeDialog() == Constant.POPUP_ITEM_CUSTOMIZE_DIALOG) {

            homeViewModel.handleHomeAction(new HomeAction.OnItemCustomizeClicked(ADD_NEW_ITEM, item));

        } else if(item.getDataTable() == ProductNew.TABLE_PRODUCT_VARIANT) {

            homeViewModel.handleHomeAction(new HomeAction.OnItemCustomizeClicked(ADD_NEW_ITEM, item));

        } else {
            item.setSelectedQuantity(item.getSelectedQuantity());
            item.setItemWriteFrom(ReceiptItem1.PRODUCT_LIST);
            saveProduct(item, null);
            setChargeButtonTotal();
        }
    }

    private void addVoucherToCart(ReceiptItem1 item) {
        Log.d("HomeFragment", "_addPurchasedVoucherToCart_ " + item.getProductName());
        double quantity = item.getSelectedQuantity();
        item.setSelectedQuantity(quantity);
        saveVoucher(item);
        setChargeButtonTotal();
    }


}
