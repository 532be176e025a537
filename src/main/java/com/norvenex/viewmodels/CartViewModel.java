/*
 * Keeps the state of a point-of-sale cart. The state is a receipt from ReceiptRepository, its item
 * list published through LiveData, the enabled order types from DataBase, and several sets of
 * listeners. Adding or removing a product edits the published list, then syncReceipt reloads the
 * receipt from the repository, stores its quantity total in CartQTYController, republishes the
 * items and notifies CartProductsListener observers. performCalculation reads totals from the
 * receipt wrappers and pushes them to ReceiptSummaryListener observers. Only the three-argument
 * constructor sets dataBase and receiptRepository and loads data at once; the no-argument one
 * leaves both fields unset.
 */
package com.norvenex.viewmodels;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvenex.cart.CartQTYController;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.repositories.ReceiptRepository;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel;
import com.valvovo.feature.credit_topup.domain.model.result.DeleteHoldCreditResult;
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public class CartViewModel extends ViewModel {

    private static final String TAG = "CartViewModel";
    /**
     * Backing list for the cart. addNewProduct and updateExistingProduct change this list in place
     * before calling setValue, so observers get the same list object again.
     */
    private final MutableLiveData<List<ReceiptItem1>> _receiptItemsListMutableLiveData = new MutableLiveData<>();
    /**
     * Read-only view of the backing list, returned by getViewModel so callers cannot publish
     * values.
     */
    private final LiveData<List<ReceiptItem1>> receiptItemsListLiveData = _receiptItemsListMutableLiveData;
    private final CartQTYController cartQTYController;
    /**
     * Sets rather than lists, so adding the same listener twice still delivers each event once.
     */
    private final HashSet<CartProductsListener> cartProductsListeners;
    private final HashSet<ReceiptSummaryListener> receiptSummaryListeners;
    /**
     * Plain lists, so duplicates are kept; each getter returns only the most recently added entry,
     * and clearListeners removes one occurrence.
     */
    private final List<DraneTiaCart.ProductListener> productListener = new ArrayList<>();
    private final List<DraneTiaCart.ReceiptListener> receiptListener = new ArrayList<>();
    private final List<DraneTiaCart.OrderTypeChangeListener> orderTypeChangeListener = new ArrayList<>();
    private DataBase dataBase;
    private ReceiptRepository receiptRepository;
    private OpenBillReceipt receipt;
    private int receiptStatus;
    private ArrayList<String> orderTypes;
    private int defaultOrderTypePosition = 0;
    /**
     * Starts at 1, so a new instance appends every added product as its own line until
     * setProductState changes the mode.
     */
    private int receiptItemsState = 1;
    private ReceiptItem1 selectedCartItem;
    private CartItemOnClickFinishedListener cartItemOnClickFinishListener;
    private DeleteHoldCreditUseCase deleteHoldCreditUseCase;
    /**
     * Item count taken just before an append; zero marks the first item added to the cart.
     */
    private int productsQTY;

    public CartViewModel() {
        this.cartQTYController = new CartQTYController();
        this.cartProductsListeners = new HashSet<>();
        this.receiptSummaryListeners = new HashSet<>();
    }

    /**
     * Calls loadInitialData right away, so dataBase and receiptRepository must be non-null here.
     */
    public CartViewModel(DataBase dataBase, ReceiptRepository receiptRepository, DeleteHoldCreditUseCase deleteHoldCreditUseCase) {
        this.cartQTYController = new CartQTYController();
        this.cartProductsListeners = new HashSet<>();
        this.receiptSummaryListeners = new HashSet<>();
        this.dataBase = dataBase;
        this.receiptRepository = receiptRepository;
        this.deleteHoldCreditUseCase = deleteHoldCreditUseCase;
        loadInitialData();
    }

    public void setReceiptSummaryListener(ReceiptSummaryListener receiptSummaryListener) {
        receiptSummaryListeners.add(receiptSummaryListener);
    }

    public void removeReceiptSummaryListener(ReceiptSummaryListener receiptSummaryListener) {
        receiptSummaryListeners.remove(receiptSummaryListener);
    }


    public void getReceiptSummaryData() {
        // perform here calculation and send data back to the summary listeners
        performCalculation();
    }

    public String getSelectedOrderType() {
        // Returns an empty string when no order types are enabled; otherwise
        // defaultOrderTypePosition must be a valid index into the current list.
        return getOrderTypes().isEmpty() ? "" : getOrderTypes().get(getDefaultOrderTypePosition());
    }

    /**
     * Runs synchronously, and every summary listener is called before it returns. The combined
     * value adds added-to-price tax and fixed charge, for example 1.50 + 2.00 = 3.50.
     */
    public void performCalculation() {
        double subTotal = getReceipt().getReceiptWrapper().getReceiptTaxableSubtotal();
        double discount = getReceipt().getReceiptWrapper().getTotalDiscounts();
        double taxIncludedInPrice = getReceipt().getReceiptWrapper().getTotalIncludeInPriceTax();
        double taxExcludedInPrice = getReceipt().getReceiptWrapper().getTotalAddedToThePriceTax();
        double fixedCharge = getReceipt().getReceiptWrapper().getTotalFixedCharge();
        double taxAddedAndFixedCharge = taxExcludedInPrice + fixedCharge;

        Log.d(TAG, "performCalculation_ fixedCharge=" + fixedCharge);

        for (ReceiptSummaryListener rl : receiptSummaryListeners) {
            rl.summaryData(subTotal, discount, taxIncludedInPrice, taxExcludedInPrice, fixedCharge, taxAddedAndFixedCharge);
        }

        // Dual-price figures are sent only when the flag equals 1, and always after summaryData.
        // Here the discount is line discount plus receipt discount, while the main figures use
        // getTotalDiscounts.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            double subTotalDualPrice = getReceipt().getReceiptDualPriceWrapper().getReceiptTaxableSubtotal();
            double discountDualPrice = getReceipt().getReceiptDualPriceWrapper().getTotalLineDiscount() +
                    getReceipt().getReceiptDualPriceWrapper().getTotalReceiptDiscount();
            double taxIncludedInPriceDualPrice = getReceipt().getReceiptDualPriceWrapper().getTotalIncludeInPriceTax();
            double taxExcludedInPriceDualPrice = getReceipt().getReceiptDualPriceWrapper().getTotalAddedToThePriceTax();
            double fixedChargeDualPrice = getReceipt().getReceiptDualPriceWrapper().getTotalFixedCharge();
            double taxAddedAndFixedChargeDualPrice = taxExcludedInPriceDualPrice + fixedChargeDualPrice;
            for (ReceiptSummaryListener rl : receiptSummaryListeners) {
                rl.summaryDataDualPrice(subTotalDualPrice, discountDualPrice, taxIncludedInPriceDualPrice, taxExcludedInPriceDualPrice, fixedChargeDualPrice, taxAddedAndFixedChargeDualPrice);
            }
        }

    }

    public LiveData<List<ReceiptItem1>> getViewModel() {
        return receiptItemsListLiveData;
    }

    public void loadInitialData() {

        // Order types must be loaded before getOrderTypeDefaultPosition, which scans this list.
        orderTypes = dataBase.getEnableOrderType();
        defaultOrderTypePosition = getOrderTypeDefaultPosition();
        createNewReceipt();

    }

    /**
     * Takes the repository's cart receipt, sets the status to empty or normal from its item count,
     * and publishes its items. It does not update CartQTYController or notify any listener.
     */
    public void createNewReceipt() {

        receipt = receiptRepository.getHomeCartReceipt();
        Log.d("", "createNewReceipt: " + receipt.getMainInvoiceNumber());
        if (receipt.getReceiptItemList().isEmpty()) {
            receiptStatus = DraneTiaCart.STATUS_RECEIPT_EMPTY;
        } else {
            receiptStatus = DraneTiaCart.STATUS_RECEIPT_NORMAL;
        }
        this._receiptItemsListMutableLiveData.setValue(receipt.getReceiptItemList());
    }

    public void setNewReceipt(OpenBillReceipt receipt) {
        Log.d("", "setNewReceipt: " + receipt.getMainInvoiceNumber());
        // syncReceipt then reassigns receipt from receiptRepository.syncReceipt() and notifies
        // listeners.
        this.receipt = receipt;
        syncReceipt();
    }

    /**
     * With state 1 every add appends a new line. In any other state a product is merged into the
     * line with the same product code, or appended when the cart is empty or no line has that code.
     * The customer display is updated after every add.
     */
    public void addProduct(ReceiptItem1 selectedProduct) {

        // The list is the one published by createNewReceipt or syncReceipt, so a receipt must have
        // been loaded first.
        List<ReceiptItem1> list = _receiptItemsListMutableLiveData.getValue();

        if (receiptItemsState == 1) {
            addNewProduct(selectedProduct, list);
        } else {
            if (list.isEmpty()) {
                addNewProduct(selectedProduct, list);
            } else {
                updateExistingProduct(selectedProduct, list);
            }

        }

        // Runs after every add, once the receipt has been reloaded by syncReceipt, so the display
        // sees the updated receipt.
        ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(receipt, 0, receiptRepository.context));
    }

    public void addNewProduct(ReceiptItem1 selectedProduct, List<ReceiptItem1> list) {

        // The size is read before the add, so the first product into an empty cart gives 0. That
        // product then gets onFirstItemAdded after the sync and the quantity notification.
        productsQTY = list.size();
        list.add(selectedProduct);
        this._receiptItemsListMutableLiveData.setValue(list);
        if (productsQTY == 0) {
            // The sync replaces the published list with the repository's list and stores the new
            // quantity total. increaseCartQTY then reports that total.
            syncReceipt();
            increaseCartQTY(selectedProduct);
            notifyOnFirstItemAdded();
        } else {
            syncReceipt();
            increaseCartQTY(selectedProduct);
        }
    }

    /**
     * Only the first line with a matching code is changed, and its quantity is summed, e.g. 2 + 3
     * = 5. With no matching line the product is added as a new one.
     */
    public void updateExistingProduct(ReceiptItem1 selectedProduct, List<ReceiptItem1> list) {

        // Compares with equals on the product code, so at most the first matching line is merged
        // before returning.
        for (ReceiptItem1 product : list) {
            if (product.getProductCode().equals(selectedProduct.getProductCode())) {

                // Changes the existing line object in place instead of adding a second line.
                product.setSelectedQuantity((product.getSelectedQuantity() + selectedProduct.getSelectedQuantity()));

                this._receiptItemsListMutableLiveData.setValue(list);
                syncReceipt();
                increaseCartQTY(selectedProduct);
                return;

            }
        }
        addNewProduct(selectedProduct, list);

    }

    public void syncReceipt() {

        // load new receipt object
        receipt = receiptRepository.syncReceipt();

        // The controller's total comes from the reloaded receipt, not from adding up the per-call
        // changes.
        cartQTYController.setFullQTY(receipt.getNumberOfQty());
        _receiptItemsListMutableLiveData.setValue(receipt.getReceiptItemList());

        // onSync fires on every sync; onItemsEmpty follows only when the reloaded receipt has no
        // items.
        notifyOnSync();

        if (receipt.getReceiptItemList().isEmpty()) {
            notifyOnItemsEmpty();
        }

    }

    public boolean removeProduct(ReceiptItem1 removedProduct) {
        // The quantity is cast to int, so a line of 2.5 lowers the total by 2. This happens before
        // the list is searched.
        decreaseCartQTY((int) removedProduct.getSelectedQuantity());
        // Removes only the first line whose product code matches, then syncs. The repository
        // removal runs last and its result is returned.
        for (int i = 0; i < _receiptItemsListMutableLiveData.getValue().size(); i++) {
            if (_receiptItemsListMutableLiveData.getValue().get(i).getProductCode().equals(removedProduct.getProductCode())) {
                _receiptItemsListMutableLiveData.getValue().remove(i);
                syncReceipt();
                break;
            }
        }
        return receiptRepository.removeHomeCartItem(removedProduct);
    }

    public ReceiptItem1 getReceiptItemByPosition(int position) {
        // Returns null while nothing is published; a position outside the list throws
        // IndexOutOfBoundsException.
        if (_receiptItemsListMutableLiveData.getValue() != null) {
            return _receiptItemsListMutableLiveData.getValue().get(position);
        }
        return null;
    }

    /**
     * Does not change the controller; it reports the total that syncReceipt just stored.
     */
    private void increaseCartQTY(ReceiptItem1 selectedReceipt) {
        notifyOnQTYChange(cartQTYController.getFullQTY());
    }

    /**
     * Subtracts and reports the new total. onItemsEmpty fires only when the total is exactly 0.
     */
    private void decreaseCartQTY(int qty) {
        cartQTYController.decreaseCartQTY(qty);
        notifyOnQTYChange(cartQTYController.getFullQTY());
        if (cartQTYController.getFullQTY() == 0) {
            notifyOnItemsEmpty();
        }
    }

    public void registerCartProductsListener(CartProductsListener cartProductsListener) {
        cartProductsListeners.add(cartProductsListener);
    }

    public void unRegisterCartProductsListener(CartProductsListener cartProductsListener) {
        cartProductsListeners.remove(cartProductsListener);
    }

    /**
     * Most recent registration wins; returns null when none remain.
     */
    public DraneTiaCart.ProductListener getProductListener() {
        if (!productListener.isEmpty()) {
            return productListener.get(productListener.size() - 1);
        } else {
            return null;
        }
    }

    public void setProductListener(DraneTiaCart.ProductListener productListener) {
        this.productListener.add(productListener);
    }

    public DraneTiaCart.ReceiptListener getReceiptListener() {
        if (!receiptListener.isEmpty()) {
            return receiptListener.get(receiptListener.size() - 1);
        } else {
            return null;
        }
    }

    public void setReceiptListener(DraneTiaCart.ReceiptListener receiptListener) {
        this.receiptListener.add(receiptListener);
    }

    public DraneTiaCart.OrderTypeChangeListener getOrderTypeChangeListener() {
        if (!orderTypeChangeListener.isEmpty()) {
            return orderTypeChangeListener.get(orderTypeChangeListener.size() - 1);
        } else {
            return null;
        }
    }

    public void setOrderTypeChangeListener(DraneTiaCart.OrderTypeChangeListener orderTypeChangeListener) {
        this.orderTypeChangeListener.add(orderTypeChangeListener);
    }

    public OpenBillReceipt getReceipt() {
        return receipt;
    }

    /**
     * Zeroes the quantity, clears the repository's cart, then loads a fresh receipt. The default
     * position is recomputed from the order types already loaded, not reloaded ones. No
     * CartProductsListener is notified.
     */
    public void clear() {
        cartQTYController.setFullQTY(0);
        receiptRepository.clearHomeCartData();
        createNewReceipt();
        defaultOrderTypePosition = getOrderTypeDefaultPosition();
    }

    public ArrayList<String> getOrderTypes() {
        return orderTypes;
    }

    /**
     * Reloads only the list and leaves defaultOrderTypePosition unchanged.
     */
    public void setOrderTypesFromDB() {
        orderTypes = dataBase.getEnableOrderType();
    }

    public int getDefaultOrderTypePosition() {
        return defaultOrderTypePosition;
    }

    public void setDefaultOrderTypePosition(int defaultOrderPosition) {
        this.defaultOrderTypePosition = defaultOrderPosition;
    }

    /**
     * Returns the index of the first order type equal to the stored default, for example 1 for
     * [Dine In, Takeaway] with default Takeaway. It returns 0 when the default is empty, the list
     * is empty, or nothing matches.
     */
    private int getOrderTypeDefaultPosition() {
        String default_order_type = dataBase.getDefaultOrderType();
        if (!default_order_type.isEmpty() && !orderTypes.isEmpty()) {
            for (int i = 0; i < orderTypes.size(); ++i) {
                if (orderTypes.get(i).equals(default_order_type)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public List<ReceiptItem1> getCartProducts() {
        // Reads the receipt's own list rather than the published LiveData value.
        return receipt.getReceiptItemList();
    }

    /**
     * 1 means each add appends a line; any other value merges by product code.
     */
    public void setProductState(int productState) {
        receiptItemsState = productState;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(int status) {
        this.receiptStatus = status;
    }

    private void notifyOnFirstItemAdded() {
        for (CartProductsListener cartProductsListener : cartProductsListeners) {
            cartProductsListener.onFirstItemAdded();
        }
    }

    private void notifyOnSync() {
        for (CartProductsListener cartProductsListener : cartProductsListeners) {
            cartProductsListener.onSync();
        }
    }

    private void notifyOnQTYChange(double qty) {
        for (CartProductsListener cartProductsListener : cartProductsListeners) {
            cartProductsListener.onQTYChange(qty);
        }
    }

    private void notifyOnItemsEmpty() {
        for (CartProductsListener cartProductsListener : cartProductsListeners) {
            cartProductsListener.onItemsEmpty();
        }
    }

    /**
     * Each list drops one matching occurrence; entries not present are ignored.
     */
    public void clearListeners(DraneTiaCart.ProductListener productListener,
            DraneTiaCart.ReceiptListener receiptListener,
            DraneTiaCart.OrderTypeChangeListener orderTypeChangeListener) {
        this.productListener.remove(productListener);
        this.receiptListener.remove(receiptListener);
        this.orderTypeChangeListener.remove(orderTypeChangeListener);
    }

    public boolean OrderTypesEnabled() {
        return dataBase.getFeature(Feature.featureOrderTypes);
    }


    /**
     * With no use case the failure is reported at once on the calling thread. Otherwise the call
     * runs on a new thread and every outcome is delivered on the main thread. A null listener
     * means no callback at all.
     */
    public void performHoldCreditDelete(
            List<Integer> cartIds,
            String apiUsed,
            HoldCreditDeleteListener listener) {

        if (deleteHoldCreditUseCase == null) {
            if (listener != null) {
                listener.onFailure("DeleteHoldCreditUseCase is null");
            }
            return;
        }

        new Thread(() -> {
            try {

                // runBlocking suspends nothing on the main thread; it blocks only this worker
                // thread until the suspend invoke completes. It passes the continuation as the
                // Kotlin suspend function's extra argument.
                DeleteHoldCreditResult result =
                        BuildersKt.runBlocking(
                                EmptyCoroutineContext.INSTANCE,
                                (scope, continuation) ->
                                        deleteHoldCreditUseCase.invoke(
                                                cartIds,
                                                apiUsed,
                                                continuation
                                        )
                        );

                // Posting to the main looper lets the listener touch UI objects.
                new Handler(Looper.getMainLooper()).post(() -> {

                    if (listener == null) return;

                    // Success carries the model; NoInternet and Unauthorized get their own
                    // messages, and any other result gets the generic one.
                    if (result instanceof DeleteHoldCreditResult.Success) {
                        listener.onSuccess(
                                ((DeleteHoldCreditResult.Success) result).getData()
                        );
                    } else if (result instanceof DeleteHoldCreditResult.NoInternet) {
                        listener.onFailure("No internet connection");
                    } else if (result instanceof DeleteHoldCreditResult.Unauthorized) {
                        listener.onFailure("Unauthorized access");
                    } else {
                        listener.onFailure("Credit hold delete failed");
                    }

                });

            } catch (Exception e) {

                // Any exception from the blocking call ends as the same generic failure, also
                // delivered on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onFailure("Credit hold delete failed");
                    }
                });

            }
        }).start();
    }

    public void onOrderTypeChanged() {
        // The fixed charge for the order type is updated before the order type change is applied.
        receiptRepository.updateOrderTypeFixedCharge();
        receiptRepository.changeOrderType();
    }

    /**
     * Events come from addNewProduct, syncReceipt and decreaseCartQTY; onQTYChange carries the
     * full cart total, not a delta.
     */
    public interface CartProductsListener {
        void onQTYChange(double qty);

        void onFirstItemAdded();

        void onSync();

        void onItemsEmpty();
    }

    /**
     * Stores the item together with the callback that getCartItemOnClickFinishListener hands out
     * later.
     */
    public void setSelectedCartItem(ReceiptItem1 receiptItem1, CartItemOnClickFinishedListener callback) {
        this.selectedCartItem = receiptItem1;
        this.cartItemOnClickFinishListener = callback;
    }

    /**
     * Clears only the item; the stored callback stays set.
     */
    public void deselectSelectedCartItem() {
        this.selectedCartItem = null;
    }

    public ReceiptItem1 getSelectedCartItem() {
        return selectedCartItem;
    }

    public CartItemOnClickFinishedListener getCartItemOnClickFinishListener() {
        return cartItemOnClickFinishListener;
    }

    /**
     * Callback interface to send the receipt summary details back to the listeners
     */
    public interface ReceiptSummaryListener {

        /**
         * Called on every performCalculation, before any dual-price call.
         */
        void summaryData(double subtotal, double discount, double taxIncludedInPrice, double taxExcludedInPrice, double fixedCharge, double taxAddedAndFixedCharge);

        /**
         * Called only when dual pricing is enabled, after summaryData.
         */
        void summaryDataDualPrice(double subtotal, double discount, double taxIncludedInPrice, double taxExcludedInPrice, double fixedCharge, double taxAddedAndFixedCharge);

    }


    /**
     * Callbacks arrive on the main thread, except the null use case failure, which runs on the
     * caller's thread.
     */
    public interface HoldCreditDeleteListener {
        void onSuccess(DeleteHoldCreditModel response);
        void onFailure(String message);
    }

}
