/*
 * Shows the current receipt's products in a RecyclerView, an order-type spinner, and summary rows
 * for subtotal, discount, tax and total, with an optional second column for dual prices. A
 * CartViewModel must be attached through setCartViewModel before most public methods run, because
 * they call it directly. That call copies the listeners, fills the spinner, requests summary
 * numbers and registers this view for product callbacks. The view model answers through the
 * CartProductsListener and ReceiptSummaryListener methods here, which forward events to the host's
 * listeners and redraw the summary rows. An order-type change is written into ReceiptDynamicData
 * and the receipt, then sync pushes the receipt to the customer display; onDestroyView unregisters
 * and drops the view model and adapter.
 */
package com.norvenex.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.CartProductAdapter;
import com.norvenex.database.ProductsDB;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.RecyclerItemDeleteListener;
import com.norvenex.util.RecyclerViewSwipeHelper;
import com.norvenex.util.Utility;
import com.norvenex.util.VoucherDB;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class DraneTiaCart extends LinearLayout implements
        CartViewModel.CartProductsListener, CartViewModel.ReceiptSummaryListener {

    private static final String TAG = "DraneTiaCart";
    public final static int UPDATE_EXISTING_PRODUCT = 0;
    public final static int ADD_NEW_PRODUCT = 1;

    public static int STATUS_RECEIPT_NONE = 0;
    public static int STATUS_RECEIPT_EMPTY = 1;
    public static int STATUS_RECEIPT_NORMAL = 2;
    public static int STATUS_RECEIPT_NORMAL_UPDATE = 3;
    public static int STATUS_RECEIPT_CUSTOMER_ORDER = 4;
    public static int STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE = 5;
    public static int STATUS_RECEIPT_RESERVATION = 6;
    public static int STATUS_RECEIPT_RESERVATION_UPDATE = 7;

    private CartViewModel cartViewModel;
    private CartProductAdapter cartProductAdapter;

    private ProductListener productListener;
    private ReceiptListener receiptListener;
    private OrderTypeChangeListener orderTypeChangeListener;

    private RecyclerView productsRecyclerView;

    private Spinner orderTypesSpinner;
    private View orderTypesSeparatorView;

    //receipt summeries
    private View subTotalSeparatorView, discountSeparatorView,
            taxSeparatorView, totalSeparatorView;

    private TextView subTotalTextView, discountTextView,
            taxTextView, includedTextView, totalTextView;

    private TextView dualSubTotalTextView, dualDiscountTextView,
            dualTaxTextView, dualTotalTextView;

    private TextView customizedNameTextView, dualCustomizedNameTextView;

    private LinearLayout subTotalLinearLayout, discountLinearLayout, taxLinearLayout, totalLinearLayout, dualPricingDividerLinearLayout;

    private LinearLayout spinnerOrderTypes;

    private Spinner spinner;

    /**
     * Read from the first styleable attribute in the XML constructor. initData uses it to build a
     * read-only adapter and to skip swipe-to-delete, and initAdapterOrderType uses it to lock the
     * spinner and skip saving the order type.
     */
    private boolean disableCart = false;

    /**
     * Holds the Activity found by unwrap when one is in the wrapper chain, otherwise the innermost
     * base context; set to null in onDestroyView.
     */
    private Context context;

    /**
     * Order matters here: initViewsDefault runs before the attribute is read, and disableCart is
     * set before initData, because initData passes the flag to the adapter and decides from it
     * whether swipe deletion is attached. recycle runs in finally so the TypedArray is released
     * even if view setup throws.
     */
    public DraneTiaCart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = unwrap(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dranetia_cart_layout, this);

        // No default style attribute or style resource is given, so only values set in the XML tag
        // or the theme apply.
        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(
                attrs,
                dranetia.shreyans.R.styleable.draneTiaCart,
                0, 0);

        initViewsDefault();
        try {
            // Defaults to false, so the cart is editable unless the attribute is set to true.
            disableCart = attributeArray.getBoolean(0, false);
            initViews();
            initData(this.context);
        } finally {
            attributeArray.recycle();
        }
    }

    /**
     * Used when the view is built in code: disableCart stays false here, so swipe-to-delete is
     * always attached.
     */
    public DraneTiaCart(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dranetia_cart_layout, this);
        this.context = unwrap(context);
        initViewsDefault();
        initViews();
        initData(this.context);
    }

    /**
     * Asks the view model to sync the receipt first, so the mapped customer display update is
     * built from the synced receipt rather than the previous state.
     */
    public void sync() {
        cartViewModel.syncReceipt();
        ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(cartViewModel.getReceipt(), 0, context));
    }

    /**
     * Walks the getBaseContext chain until it reaches an Activity or a context that is not a
     * wrapper. For example, a theme wrapper around an Activity yields the Activity; a chain with
     * no Activity yields its innermost base context.
     */
    public Context unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The listeners are copied before anything else so adapter and swipe callbacks can forward
     * events. initAdapterOrderType and setReceiptSummeryData both read the view model and need it
     * set first. Registering for product callbacks comes last, after the initial product list has
     * been pushed to the adapter.
     */
    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
        productListener = cartViewModel.getProductListener();
        receiptListener = cartViewModel.getReceiptListener();
        initAdapterOrderType();
        setReceiptSummeryData();
        setProducts(cartViewModel.getCartProducts());
        cartViewModel.registerCartProductsListener(this);
    }

    public void setProducts(List<ReceiptItem1> products) {
        // The adapter is null after onDestroyView, so a late product update is ignored instead of
        // failing.
        if (cartProductAdapter != null)
            cartProductAdapter.setProducts(products);
    }

    private void initData(Context context) {

        // This spinner is found but always hidden; the visible order-type control is
        // orderTypesSpinner.
        spinner.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        productsRecyclerView.setLayoutManager(manager);

        // Dual pricing is on only when the stored flag equals exactly 1; any other value shows the
        // single price column.
        boolean isEnableDualPricing = ReceiptDynamicData.getInstance().getDualPricingEnable() == 1;
        showDualPricing(isEnableDualPricing);

        // Row subtotals are computed per item by the receipt's wrapper, and dual-price subtotals
        // by its dual-price wrapper. cartViewModel is read when a row binds, so rows must not bind
        // before setCartViewModel has run.
        cartProductAdapter = new CartProductAdapter(new CartProductAdapter.Listener() {
            @Override
            public double getItemSubtotal(ReceiptItem1 receiptItem) {
                return cartViewModel.getReceipt().getReceiptWrapper().getItemSubTotal(receiptItem);
            }

            @Override
            public double getItemSubtotalDualPrice(ReceiptItem1 receiptItem) {
                return cartViewModel.getReceipt().getReceiptDualPriceWrapper().getItemSubTotal(receiptItem);
            }
        }, disableCart) {
            @Override
            public void onProductRemove(ReceiptItem1 receiptItem) {
                // Removal by tap goes through the view model first. The product listener hears
                // about it only when removeProduct returns true, and it receives a null delete
                // callback because no swiped row needs resetting.
                if (productListener != null) {
                    if (cartViewModel.removeProduct(receiptItem)) {
                        productListener.productRemove(receiptItem, null);
                    }
                }
            }

            @Override
            public void itemClicked(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener cartItemOnClickFinishedListener) {
                Log.d("cartItemClicked","receiptListener : "+receiptListener != null ? (" receiptItem : "+receiptItem != null ? "" : "null") : "null");
                if (receiptListener != null && receiptItem != null) {
                    // Stock on hand is refreshed from ProductsDB by product code before the item
                    // goes to the receipt listener, so the click handler sees the current
                    // quantity.
                    receiptItem.setInHandQty(ProductsDB.getInHandQty(receiptItem.getProductCode()));
                    receiptListener.onItemClicked(receiptItem, cartItemOnClickFinishedListener);
                }
            }
        };

        // A read-only cart gets no swipe helper, so rows cannot be swiped to delete.
        if (!disableCart)
            getItemTouchHelper(context).attachToRecyclerView(productsRecyclerView);

        productsRecyclerView.setAdapter(cartProductAdapter);
    }

    /**
     * Builds a swipe helper that puts one delete button under each swiped row, with an empty
     * label, the delete icon and the white_ash colour.
     */
    private ItemTouchHelper getItemTouchHelper(Context context) {
        RecyclerViewSwipeHelper swipeHelper = new RecyclerViewSwipeHelper(context, productsRecyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new RecyclerViewSwipeHelper.UnderlayButton(
                        "",
                        R.drawable.ic_delete,
                        DraneTiaCart.this.getResources().getColor(R.color.white_ash),
                        new RecyclerViewSwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // The row position is resolved through the view model's receipt
                                // rather than through the adapter.
                                ReceiptItem1 receiptItem = cartViewModel.getReceiptItemByPosition(pos);
                                // Items flagged ITEM_NOT_ALLOW_UPDATE_OR_DELETE are kept: a toast
                                // explains why and nothing is removed.
                                if (receiptItem != null && receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE) {
                                    CommonMethod.showToast(context, context.getString(R.string.item_not_allow_delete_for_order_update));
                                    return;
                                }
                                if (productListener != null && receiptItem != null) {
                                    // Unlike tap removal, this path does not call
                                    // cartViewModel.removeProduct. It hands the item to the
                                    // product listener, and the swiped row is reset only once that
                                    // listener reports the deletion through onItemDelete.
                                    productListener.productRemove(receiptItem, new RecyclerItemDeleteListener() {
                                        @Override
                                        public void onItemDelete() {
                                            resetSwipedPos();
                                        }
                                    });
                                }
                            }
                        }
                        , context
                ));
            }
        };

        return new ItemTouchHelper(swipeHelper);
    }

    /**
     * After this call the view must not be used again, because most methods dereference
     * cartViewModel or cartProductAdapter. Listeners are unregistered before the references are
     * dropped.
     */
    public void onDestroyView() {
        cartViewModel.unRegisterCartProductsListener(this);
        cartViewModel.removeReceiptSummaryListener(this);
        cartViewModel = null;
        cartProductAdapter.removeListener();
        cartProductAdapter = null;
        context = null;
    }


    @Override
    public void onQTYChange(double qty) {
        if (productListener != null)
            productListener.cartQTYChange(qty);
    }

    @Override
    public void onFirstItemAdded() {
        if (receiptListener != null)
            receiptListener.onFirstItemAdded();
    }

    @Override
    public void onItemsEmpty() {
        if (receiptListener != null)
            receiptListener.onItemsEmpty();
    }

    /**
     * Calls the receipt listener without a null check, so a receipt listener must be set before
     * the view model reports a sync. The summary is then redrawn from the synced receipt.
     */
    @Override
    public void onSync() {
        receiptListener.OnSynced();
        setReceiptSummeryData();
    }

    /**
     * If the receipt's order type is in the list, its index becomes the default position. For
     * example, with ["Dine In", "Take Away"] and a receipt type of "Take Away", position 1 is
     * stored and selected. For an editable cart the type is also saved, which syncs the receipt.
     * If the type is absent, the previous default position is kept.
     */
    public void initAdapterOrderType() {
        ArrayList<String> orderTypes = cartViewModel.getOrderTypes();

        if (orderTypes.contains(getReceipt().getOrderType())) {
            Log.d(TAG, "_initAdapterOrderType_ " + getReceipt().getOrderType());
            cartViewModel.setDefaultOrderTypePosition(orderTypes.indexOf(getReceipt().getOrderType()));
            if (!disableCart)
                saveOrderTypeData();
        }

        // With no order types, the spinner and its separator are hidden and no adapter or
        // listeners are installed.
        if (orderTypes.isEmpty()) {
            orderTypesSpinner.setVisibility(View.GONE);
            orderTypesSeparatorView.setVisibility(View.GONE);
        } else {
            orderTypesSpinner.setVisibility(View.VISIBLE);
            orderTypesSeparatorView.setVisibility(View.VISIBLE);

            OrderTypesAdapter adapter = new OrderTypesAdapter(context, orderTypes);
            orderTypesSpinner.setAdapter(adapter);
            // setSelection can trigger onItemSelected later; the touch flag below keeps such
            // selections made in code from being saved as user changes.
            orderTypesSpinner.setSelection(cartViewModel.getDefaultOrderTypePosition());

            Log.d(TAG, "_initAdapterOrderType_isSelected_ 1: " + orderTypesSpinner.isSelected());

            // A one-element array lets the anonymous listeners share a mutable flag. It becomes
            // true on the first ACTION_DOWN and is never reset inside these listeners, so later
            // selections are all treated as user changes.
            final boolean[] spinnerTouched = {false};
            Log.d(TAG, "_initAdapterOrderType_ 1: " + spinnerTouched[0]);
            orderTypesSpinner.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // When touched, change flag to true
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                        spinnerTouched[0] = true;

                    // Returning false leaves the touch unconsumed, so the spinner still opens its
                    // dropdown.
                    return false;
                }
            });

            orderTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "_initAdapterOrderType_ 2: " + spinnerTouched[0]);
                    if (spinnerTouched[0]) {
                        // The new position is stored first so getSelectedOrderType returns the
                        // chosen type. That type is then written into ReceiptDynamicData and the
                        // singleton receipt, the view model is told, and saveOrderTypeData writes
                        // it to this cart's receipt and syncs.
                        cartViewModel.setDefaultOrderTypePosition(position);
                        ReceiptDynamicData.getInstance().setOrderType(cartViewModel.getSelectedOrderType());
                        SingletonReceipt.getInstance().getReceipt().setOrderType(cartViewModel.getSelectedOrderType());
                        cartViewModel.onOrderTypeChanged();
                        saveOrderTypeData();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // A read-only cart still shows the spinner, but disabled and with a transparent
            // background.
            if (disableCart) {
                orderTypesSpinner.setEnabled(false);
                orderTypesSpinner.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }

        }

    }

    /**
     * The order type is written into ReceiptDynamicData and the receipt before sync, so the
     * customer display receives the new type. The host's order-type listener is notified last,
     * after the sync.
     */
    private void saveOrderTypeData() {
        Log.d(TAG, "_saveOrderTypeData_ " + cartViewModel.getSelectedOrderType());
        ReceiptDynamicData.getInstance().setOrderType(cartViewModel.getSelectedOrderType());
        getReceipt().setOrderType(cartViewModel.getSelectedOrderType());
        sync();
        if (orderTypeChangeListener != null)
            orderTypeChangeListener.onItemsChange();
    }


    /**
     * Registers this view as the summary listener before requesting data, so the summary callbacks
     * reach this view. Repeated calls register it again.
     */
    public void setReceiptSummeryData() {
        cartViewModel.setReceiptSummaryListener(this);
        cartViewModel.getReceiptSummaryData();
    }


    @Override
    public void summaryData(double subTotal, double discount, double includedTax, double roundingAmount, double deduction, double tax) {

        if (subTotal == 0)
            hideSubtotal();
        else
            showSubtotal();

        if (Utility.round(discount, ProfileData.getInstance().getDecimalPlaces()) == 0)
            hideDiscount();
        else
            showDiscount();

        if (tax == 0 && includedTax == 0)
            hideTax();
        else
            showTax();

        subTotalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), subTotal));
        discountTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount));
        totalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cartViewModel.getReceipt().getReceiptWrapper().getReceiptGrandTotal()));

        // Tax that is already included in the prices shows the "included" label with a blank
        // amount, but only when there is no rounding and no deduction. For example, includedTax
        // 1.5 with rounding 0 and deduction 0 shows the label; the same tax with rounding 0.02
        // shows the tax figure instead.
        if (includedTax > 0 && roundingAmount == 0 && deduction == 0) {
            includedTextView.setVisibility(View.VISIBLE);
            Log.d(TAG, "summaryData___ 1");
            taxTextView.setText("");
        } else {
            Log.d(TAG, "summaryData___ 2 " + tax);
            // INVISIBLE keeps the label's space, so the tax row does not shift between the two
            // cases.
            includedTextView.setVisibility(View.INVISIBLE);
            taxTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), tax));
        }

    }


    @Override
    public void summaryDataDualPrice(double subTotal, double discount, double includedTax, double roundingAmount, double deduction, double tax) {

        if (subTotal == 0)
            hideSubtotal();
        else
            showSubtotal();

        if (discount == 0)
            hideDiscount();
        else
            showDiscount();

        if (tax == 0)
            hideTax();
        else
            showTax();

        dualSubTotalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), subTotal));
        dualDiscountTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount));
        dualTotalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cartViewModel.getReceipt().getReceiptDualPriceWrapper().getReceiptGrandTotal()));

        // The dual tax amount is blanked in the included-tax case, but this method does not change
        // the "included" label.
        if (includedTax > 0 && roundingAmount == 0 && deduction == 0) {
            dualTaxTextView.setText("");
        } else {
            dualTaxTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), tax));
        }

    }


    public OpenBillReceipt getReceipt() {
        return cartViewModel.getReceipt();
    }

    /**
     * The spinner is rebuilt so it reflects the new receipt's order type. Each call installs a
     * fresh adapter and fresh listeners, which resets the touch flag to false.
     */
    public void setReceipt(OpenBillReceipt receipt) {
        cartViewModel.setNewReceipt(receipt);
        initAdapterOrderType();
    }

    /**
     * Adds the item through the view model; this view does not change the adapter directly.
     */
    public void setProduct(ReceiptItem1 item) {
        cartViewModel.addProduct(item);
    }

    /**
     * Keeps a local copy for the adapter and swipe callbacks, and passes the same listener to the
     * view model.
     */
    public void setProductListener(ProductListener productListener) {
        this.productListener = productListener;
        cartViewModel.setProductListener(productListener);
    }

    public void setReceiptListener(ReceiptListener receiptListener) {
        this.receiptListener = receiptListener;
        cartViewModel.setReceiptListener(receiptListener);
    }

    public void setOrderTypeChangeListener(OrderTypeChangeListener orderTypeChangeListener) {
        this.orderTypeChangeListener = orderTypeChangeListener;
        cartViewModel.setOrderTypeChangeListener(orderTypeChangeListener);
    }

    public void clearListeners() {
        // Hands the current three listeners to the view model; the local fields are left
        // unchanged.
        cartViewModel.clearListeners(productListener, receiptListener, orderTypeChangeListener);
    }


    /**
     * Resets the cart to empty. The rows are hidden, both totals show 0.0 at the profile's decimal
     * places, and the spinner returns to the default position. The type is written and announced,
     * and saveOrderTypeData writes it again, syncs and notifies the listener. The summary request
     * comes last so the rows reflect the cleared receipt.
     */
    public void clear() {
        cartViewModel.clear();

        hideSubtotal();
        hideDiscount();
        hideTax();

        dualTotalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), 0.0));
        totalTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), 0.0));

        orderTypesSpinner.setSelection(cartViewModel.getDefaultOrderTypePosition());

        ReceiptDynamicData.getInstance().setOrderType(cartViewModel.getSelectedOrderType());
        getReceipt().setOrderType(cartViewModel.getSelectedOrderType());
        cartViewModel.onOrderTypeChanged();
        saveOrderTypeData();

        setReceiptSummeryData();
    }

    /**
     * Resets the shared ReceiptDynamicData fields for a new receipt of type BILL_TYPE_RECEIPT with
     * invoice number 0 and an empty temporary main invoice number. It also clears VoucherDB's cart
     * and resets the spinner; the view model's receipt is not touched.
     */
    public void createNewVoucherReceipt() {
        ReceiptDynamicData.getInstance().setEditReceipt(false);
        ReceiptDynamicData.getInstance().setReceiptPaymentProcessingType(1);
        ReceiptDynamicData.getInstance().setReceiptType(Constant.BILL_TYPE_RECEIPT);
        ReceiptDynamicData.getInstance().setReceiptPrintingType(1);
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber("");
        ReceiptDynamicData.getInstance().setInvoiceNumber(0);
        VoucherDB.clearCart();
        orderTypesSpinner.setSelection(cartViewModel.getDefaultOrderTypePosition());
    }

    public void setProductState(int state) {
        cartViewModel.setProductState(state);
    }

    /**
     * Only the flag and the spinner's enabled state change here. The adapter and swipe helper keep
     * the setting they received when initData ran.
     */
    public void enableCart(boolean enable) {
        disableCart = !enable;
        orderTypesSpinner.setEnabled(enable);
    }

    public int getReceiptStatus() {
        return cartViewModel.getReceiptStatus();
    }

    public void setReceiptStatus(int receiptStatus) {
        cartViewModel.setReceiptStatus(receiptStatus);
    }


    /**
     * Each hide and show helper toggles a row together with its separator, so no separator is left
     * standing alone.
     */
    private void hideSubtotal() {
        subTotalLinearLayout.setVisibility(View.GONE);
        subTotalSeparatorView.setVisibility(View.GONE);
    }

    private void hideDiscount() {
        discountLinearLayout.setVisibility(View.GONE);
        discountSeparatorView.setVisibility(View.GONE);
    }

    private void hideTax() {
        taxLinearLayout.setVisibility(View.GONE);
        taxSeparatorView.setVisibility(View.GONE);
    }

    private void hideTotal() {
        totalLinearLayout.setVisibility(View.GONE);
        totalSeparatorView.setVisibility(View.GONE);
    }

    private void showSubtotal() {
        subTotalLinearLayout.setVisibility(View.VISIBLE);
        subTotalSeparatorView.setVisibility(View.VISIBLE);
    }

    private void showDiscount() {
        discountLinearLayout.setVisibility(View.VISIBLE);
        discountSeparatorView.setVisibility(View.VISIBLE);
    }

    private void showTax() {
        taxLinearLayout.setVisibility(View.VISIBLE);
        taxSeparatorView.setVisibility(View.VISIBLE);
    }

    private void showTotal() {
        totalLinearLayout.setVisibility(View.VISIBLE);
        totalSeparatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Syncs after switching columns so the customer display reflects the new pricing mode.
     */
    public void enableDualPricing(boolean enable) {
        showDualPricing(enable);
        sync();
    }

    /**
     * Three cases follow from the stored card and cash flags. Cash only: the cash name label and
     * the dual column show, and the main column hides. Card only: the card name label and the main
     * column show, and the dual column hides. Both or neither: both labels, the divider and the
     * dual column show, and the main column keeps its previous visibility. When dual pricing is
     * off, only the main column shows.
     */
    private void showDualPricing(boolean enable) {

        if (enable) {
            DualPricingSettings dualPricingSettings = ReceiptDynamicData.getInstance().getDualPricingSettings();
            String cashPriceName = dualPricingSettings.getCashPriceName();
            String cardPriceName = dualPricingSettings.getCardPriceName();

            if (!SharedPref.getDualPricingCardStatus(context) && SharedPref.getDualPricingCashStatus(context)) {
                customizedNameTextView.setText(cashPriceName);
                customizedNameTextView.setVisibility(View.VISIBLE);
                dualPricingDividerLinearLayout.setVisibility(View.GONE);
                dualCustomizedNameTextView.setVisibility(View.GONE);

                dualSubTotalTextView.setVisibility(View.VISIBLE);
                dualDiscountTextView.setVisibility(View.VISIBLE);
                dualTotalTextView.setVisibility(View.VISIBLE);
                dualTaxTextView.setVisibility(View.VISIBLE);

                subTotalTextView.setVisibility(View.GONE);
                discountTextView.setVisibility(View.GONE);
                totalTextView.setVisibility(View.GONE);
                taxTextView.setVisibility(View.GONE);

            } else if (SharedPref.getDualPricingCardStatus(context) && !SharedPref.getDualPricingCashStatus(context)) {
                customizedNameTextView.setVisibility(View.GONE);
                dualCustomizedNameTextView.setText(cardPriceName);
                dualCustomizedNameTextView.setVisibility(View.VISIBLE);
                dualPricingDividerLinearLayout.setVisibility(View.GONE);

                dualSubTotalTextView.setVisibility(View.GONE);
                dualDiscountTextView.setVisibility(View.GONE);
                dualTotalTextView.setVisibility(View.GONE);
                dualTaxTextView.setVisibility(View.GONE);

                subTotalTextView.setVisibility(View.VISIBLE);
                discountTextView.setVisibility(View.VISIBLE);
                totalTextView.setVisibility(View.VISIBLE);
                taxTextView.setVisibility(View.VISIBLE);
            } else {
                customizedNameTextView.setText(cashPriceName);
                dualCustomizedNameTextView.setText(cardPriceName);

                dualPricingDividerLinearLayout.setVisibility(View.VISIBLE);
                customizedNameTextView.setVisibility(View.VISIBLE);
                dualCustomizedNameTextView.setVisibility(View.VISIBLE);

                customizedNameTextView.setVisibility(View.VISIBLE);
                dualSubTotalTextView.setVisibility(View.VISIBLE);
                dualDiscountTextView.setVisibility(View.VISIBLE);
                dualTotalTextView.setVisibility(View.VISIBLE);
                dualTaxTextView.setVisibility(View.VISIBLE);
            }
        } else {
            customizedNameTextView.setVisibility(View.GONE);
            dualPricingDividerLinearLayout.setVisibility(View.GONE);
            dualCustomizedNameTextView.setVisibility(View.GONE);

            dualSubTotalTextView.setVisibility(View.GONE);
            dualDiscountTextView.setVisibility(View.GONE);
            dualTotalTextView.setVisibility(View.GONE);
            dualTaxTextView.setVisibility(View.GONE);

            subTotalTextView.setVisibility(View.VISIBLE);
            discountTextView.setVisibility(View.VISIBLE);
            totalTextView.setVisibility(View.VISIBLE);
            taxTextView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The selected view can be null before the spinner lays out, in which case nothing is updated.
     * When ReceiptDynamicData holds table names, they appear under the selected order type;
     * otherwise the table area is hidden.
     */
    public void updateOrderTypes() {
        View orderTypeView = orderTypesSpinner.getSelectedView();
        if (orderTypeView == null)
            return;

        String tableNames = ReceiptDynamicData.getInstance().getTableName();
        if (!tableNames.isEmpty()) {
            orderTypeView.findViewById(R.id.table_names_wrapper).setVisibility(View.VISIBLE);
            ((TextView)orderTypeView.findViewById(com.hbb20.R.id.title)).setText(orderTypesSpinner.getSelectedItem() + "");
            ((TextView)orderTypeView.findViewById(R.id.title_tables)).setText(tableNames);
        } else {
            orderTypeView.findViewById(R.id.table_names_wrapper).setVisibility(View.GONE);
            ((TextView)orderTypeView.findViewById(com.hbb20.R.id.title)).setText(orderTypesSpinner.getSelectedItem() + "");
        }
    }

    /**
     * In productRemove the second argument is null for tap removal and a delete callback for swipe
     * removal.
     */
    public interface ProductListener {
        void productRemove(ReceiptItem1 receiptItem, RecyclerItemDeleteListener recyclerItemDeleteListener);

        void cartQTYChange(double qty);
    }

    /**
     * A non-static inner class, so getView can read orderTypesSpinner. Each item's id is its
     * position in the list.
     */
    class OrderTypesAdapter extends BaseAdapter {

        private final List<String> orderTypes;
        private final LayoutInflater inflater;

        public OrderTypesAdapter(Context context, List<String> orderTypes) {
            this.orderTypes = orderTypes;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return orderTypes.size();
        }

        @Override
        public String getItem(int i) {
            return orderTypes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; only a missing one is inflated.
            View root = convertView;
            if (root == null) {
                root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
            }

            TextView title = root.findViewById(com.hbb20.R.id.title);
            LinearLayout tableNamesWrapper = root.findViewById(R.id.table_names_wrapper);

            String orderType = getItem(position);
            title.setText(orderType);

            // For the row matching the current selection, the table names are refreshed on the
            // spinner's selected view. The row being bound then has its table area hidden.
            if (orderTypesSpinner.getSelectedItem().equals(orderType)) {
                updateOrderTypes();
            }

            tableNamesWrapper.setVisibility(GONE);

            return root;
        }
    }

    public void updateCartAppearanceForPayment() {
        orderTypesSpinner.setBackgroundColor(Color.TRANSPARENT); // Clear spinner background
    }

    /** Show order types spinner when order types are available and enabled */
    public void showOrderTypesSpinner() {
        // All three conditions must hold: the receipt is not a voucher receipt, the list has order
        // types, and the view model reports order types as enabled.
        boolean showSpinner = !getReceipt().isVoucherReceipt() && // don't show for voucher receipt
                !cartViewModel.getOrderTypes().isEmpty() &&
                        cartViewModel.OrderTypesEnabled();
        showOrderTypesSpinner(showSpinner);
    }
    
    /** Show or hide order types spinner with its separator */
    public void showOrderTypesSpinner(boolean show) {
        if (show) {
            orderTypesSpinner.setVisibility(View.VISIBLE);
            orderTypesSeparatorView.setVisibility(View.VISIBLE);
        } else {
            orderTypesSpinner.setVisibility(View.GONE);
            orderTypesSeparatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up only the views that initData and the order-type code need. It runs before the
     * attribute is parsed, so these views exist whatever that parsing does.
     */
    private void initViewsDefault() {
        productsRecyclerView = findViewById(R.id.product_list);
        orderTypesSpinner = findViewById(R.id.spinnerOrderTypes);
        orderTypesSeparatorView = findViewById(R.id.order_types_separator);
        spinner = findViewById(R.id.spinner);
    }

    /**
     * Looks up the summary rows, their separators and both price columns used by summaryData,
     * summaryDataDualPrice and showDualPricing.
     */
    private void initViews() {

        //receipt summeries
        subTotalSeparatorView = findViewById(R.id.subtotal_separator);
        discountSeparatorView = findViewById(R.id.discount_separator);
        taxSeparatorView = findViewById(R.id.tax_separator);
        totalSeparatorView = findViewById(R.id.total_separator);

        subTotalTextView = findViewById(R.id.subtotal);
        dualSubTotalTextView = findViewById(R.id.dual_subtotal);

        discountTextView = findViewById(R.id.discount);
        dualDiscountTextView = findViewById(R.id.dual_discount);

        taxTextView = findViewById(R.id.tax);
        dualTaxTextView = findViewById(R.id.dual_tax);

        includedTextView = findViewById(R.id.included_text);

        totalTextView = findViewById(R.id.total);
        dualTotalTextView = findViewById(R.id.dual_total);

        customizedNameTextView = findViewById(R.id.customized_name);
        dualCustomizedNameTextView = findViewById(R.id.dual_customized_name);

        subTotalLinearLayout = findViewById(R.id.subtotal_layout);
        discountLinearLayout = findViewById(R.id.discount_layout);
        taxLinearLayout = findViewById(R.id.tax_layout);
        totalLinearLayout = findViewById(R.id.total_layout);

        dualPricingDividerLinearLayout = findViewById(R.id.dual_pricing_divider_layout);
        spinnerOrderTypes = findViewById(R.id.spinner_order_types);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * OnSynced is called from onSync just before the summary is redrawn.
     */
    public interface ReceiptListener {
        void onItemClicked(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener cartItemOnClickFinishedListener);

        void onFirstItemAdded();

        void onItemsEmpty();

        void OnSynced();
    }

    /**
     * onItemsChange is called by saveOrderTypeData after the receipt has been synced.
     */
    public interface OrderTypeChangeListener {
        void onItemsChange();
    }
}
