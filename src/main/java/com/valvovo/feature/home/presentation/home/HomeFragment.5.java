package com.valvovo.feature.home.presentation.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Category;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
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
import com.norvenex.repositories.ReceiptRepository;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.ProfileData;
import com.norvenex.util.RecyclerItemDeleteListener;
import com.norvenex.validator.PermissionGranted;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationDialog;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationDialogFragment;
import com.valvovo.feature.home.presentation.saveorder.ReceiptNameChangeDialog;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel;
import com.valvovo.feature.weightscale.presentation.WeightScaleUsbPermissionReceiver;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener,
        ProductInformationDialogFragment.OnProductInfoDialogListener {
    /**
     * Passed to the customise action to mark an edit of an existing cart line rather than a new
     * one.
     */
    public static int UPDATE_EXISTING_ITEM = 2;
    private CartViewModel cartViewModel;
    private ProductViewModel productViewModel;
    private HomeViewModel homeViewModel;
    private WeightScaleViewModel weightScaleViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private ReceiptNameChangeDialog receiptNameChangeDialog;
    private SaveOrderViewModel saveOrderViewModel;
    private BaseActivity activity;
    private DialogReservation dialogReservation;
    private WeightScaleUsbPermissionReceiver weightScaleUsbPermissionReceiver;
    private EmployeeReservationDialog employeeReservationDialog;
    @Inject
    public DeleteHoldCreditUseCase deleteHoldCreditUseCase;

    private Button saveButton;
    private Button doneSwapEditButton;
    private Button chargeButton;
    private Button openBillButton;

    /**
     * Remembered so that their highlight can be reset when another category is picked.
     */
    private View expandableCategoryListPreviousSelectedGroupView, expandableCategoryListPreviousSelectedChildView;


    private View barcode_focus;

    private BarcodeValidator barcodeValidator;

    private Context context;

    private DraneTiaCart draneTiaCart;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private LinearLayout main_wrapper;
    private RelativeLayout wrapperCart;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private LinearLayout favouriteProductEmptyLayout;
    private ImageView customerImageView;
    private ImageView optionsImageView;

    private ImageView favouriteEmptyImageView;

    // search portrait
    private SearchView productsSearchViewPortrait;
    private LinearLayout createCustomerOrderButtonLayout;

    private ExpandableListView categoryExpandableListView;

    private String searchText = "";
    // search landscape
    private RelativeLayout searchLandscapeLinearLayout;
    private ImageView reserveTablesLandscapeImageView;
    private EditText productSearchEditText;
    private ImageView discountImageView;

    private PagesView pagesView;
    private LinearLayout pagesInfoLayout;
    private LinearLayout createReservationButtonLayout;
    private LinearLayout rightSidePanelLinearLayout;

    private FragmentNavigator.Listener navigationListener;

    private final List<PrintReceipt> receiptPrints = new ArrayList<>();

    private void showEmployeeReservationDialog() {
        // Reservations need an open shift. Otherwise the shift dialog is shown instead.
        if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
            OpenBillReceipt receipt = cartViewModel.getReceipt();
            employeeReservationDialog = EmployeeReservationDialog.newInstance(receipt, this::deleteHoldReceipts);
            employeeReservationDialog.show(getChildFragmentManager(), "EmployeeReservationDialog");
        } else {
            getShiftManager().showShiftCloseDialog();
        }

    }

    private void initiateCart() {
        // Scoped to the activity, so the factory runs only the first time. Later calls and other
        // users of the same activity, such as the dual display, share that one CartViewModel.
        cartViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new CartViewModel(dataBase,
                        new ReceiptRepository((Application) context.getApplicationContext()),
                        deleteHoldCreditUseCase);
            }
        }).get(CartViewModel.class);

        // Bound to the view lifecycle, so this must run after the view is created. Updates stop
        // when the view is destroyed.
        cartViewModel.getViewModel().observe(getViewLifecycleOwner(), draneTiaCart::setProducts);
        draneTiaCart.setCartViewModel(cartViewModel);
        activity.getDualDisplayManager().setCartViewModel(cartViewModel);
    }

    private void enableFavouriteSwap() {
        enableSwap();
    }

    private void enablePagesSwap() {
        // The right panel and page info exist only in some layouts, so they are touched only when
        // both are present.
        if (rightSidePanelLinearLayout != null && pagesInfoLayout != null) {
            rightSidePanelLinearLayout.setVisibility(View.GONE);
            showPagesInfo();
        }
        enableSwap();
    }

    /**
     * Swap mode hides every checkout and order action and leaves only the done button. Receipt
     * options stay disabled until swapping ends.
     */
    private void enableSwap() {
        chargeButton.setVisibility(View.GONE);
        openBillButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        createCustomerOrderButtonLayout.setVisibility(View.GONE);
        createReservationButtonLayout.setVisibility(View.GONE);

        doneSwapEditButton.setVisibility(View.VISIBLE);

        // The root view's tag tells the landscape layout from the portrait one. Portrait hides the
        // cart and toolbar icons, while landscape only hides its search bar.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            wrapperCart.setVisibility(View.GONE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            showBarcodeImage(false);
            discountImageView.setVisibility(View.GONE);
            customerImageView.setVisibility(View.GONE);
            optionsImageView.setVisibility(View.GONE);
        } else {
            searchLandscapeLinearLayout.setVisibility(View.GONE);
        }

        enableReceiptOptions(false);
    }

    private void showPagesInfo() {
        pagesInfoLayout.setVisibility(View.VISIBLE);
    }

    private void favouriteProductsListVisibility() {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.GONE);
        }

        // With no selected category there is nothing to decide, so visibility is left as is.
        if (categoryFilterViewModel.getSelectedCategory().getValue() == null) {
            return;
        }
        if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            // The empty favourites screen appears only when the list shows nothing and the
            // database also has no favourites.
            if (productsViewController.getItemCount() == 0 && !ProductsDB.hasFavouriteProducts()) {
                productsViewController.setProductsVisibility(View.GONE);
                favouriteProductEmptyLayout.setVisibility(View.VISIBLE);
                CommonMethod.setBitMap(context, favouriteEmptyImageView, "items_add_to_favorite.png");
            } else {
                productsViewController.setProductsVisibility(View.VISIBLE);
                favouriteProductEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showEcommerceIndicator() {
        // The red dot is changed on the UI thread, because view changes must happen there and this
        // may be called from observer callbacks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (DynamicData.isShowEcommerceOrderNotification(context)) {
                    if (context != null) {
                        Drawable notificationIndicator = context.getResources().getDrawable(R.drawable.indicator_circle_red_10);
                        openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, notificationIndicator, null);
                    }
                } else {
                    openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }

    private void startNotificationToneFunc() {
        // The tone plays only for users with order permission. Otherwise any tone already playing
        // is stopped.
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted) {
            NotificationPlayer.getInstance(context).playNotification();
        } else {
            NotificationPlayer.getInstance(context).stopNotification();
        }
    }

    private void toggleTableLandscapeView() {
        if (reserveTablesLandscapeImageView != null) {
            // The tables icon shows only when all three hold: the service area feature is on,
            // there is an order destination or the web table feature, and the user value for
            // "3006" equals 2.
            int permission = activity.getValidator().getUserEnable("3006");
            boolean services = dataBase.getFeature(Feature.featureServiceArea);
            boolean hasTables = !dataBase.getOrderDestination().isEmpty() || dataBase.getFeature(Feature.featureWebTable);
            boolean isTableSetEnable = services && hasTables && permission == 2;

            // voucher receipt
            if (isTableSetEnable && cartViewModel.getReceipt().isVoucherReceipt()) {
                isTableSetEnable = false;
            }
            reserveTablesLandscapeImageView.setVisibility(isTableSetEnable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Undoes what onResume registered, so both methods must stay paired. Android throws
     * IllegalArgumentException when unregisterReceiver gets a receiver that is not registered, so
     * the weight scale receiver must be registered on every resume before this runs.
     */
    @Override
    public void onPause() {
        super.onPause();
        draneTiaBarcodeScanner.pauseCamera();
        unRegisterFragmentListeners();
        unRegisterCategoryUpdateCallBack();
        unRegisterShiftManagerListener();
        unRegisterProductSyncListener();
        unRegisterNavigationListeners();
        draneTiaCart.onPause();
        requireContext().unregisterReceiver(weightScaleUsbPermissionReceiver);
    }

    private void unRegisterCartListeners() {
        draneTiaCart.clearListeners();
    }

    private void unRegisterNavigationListeners() {
        getNavigator().setListener(null);
    }

    /**
     * Registers listeners and the USB receiver on every resume; each has a counterpart in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        draneTiaCart.onResume();
        registerFragmentListeners();
        registerCategoryListener();
        registerShiftManagerListener();
        registerProductSyncListener();
        registerNavigationListener();
        registerInternalBarcodeSwitchChangeListener();
        registerWeightScaleListener();
        weightScaleViewModel.onResume();

        // An open reservation dialog reloads its data when the fragment comes back.
        if (dialogReservation != null) {
            dialogReservation.refresh();
        }
    }

    private void registerWeightScaleListener() {
        IntentFilter filter = new IntentFilter("com.norvenex.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        // The custom permission action and the USB attach and detach actions all go to the same
        // receiver.
        ContextCompat.registerReceiver(context, weightScaleUsbPermissionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerNavigationListener() {
        // A new listener is installed on every resume and cleared with null in onPause. It puts
        // focus back on the barcode input whenever a fragment is popped.
        navigationListener = new FragmentNavigator.Listener() {
            @Override
            public void onFragmentPop(String fragmentTag) {
                barcodeFocus();
            }
        };
        getNavigator().setListener(navigationListener);
    }


    private void registerCartListeners() {
        draneTiaCart.setProductListener(new DraneTiaCart.ProductListener() {
            @Override
            public void productRemove(ReceiptItem1 item, RecyclerItemDeleteListener listener) {
                // Lines marked ITEM_DELETE_ONLY go through a confirmation first. Lines marked
                // ITEM_NOT_ALLOW_UPDATE_OR_DELETE are ignored. Any other line is deleted at once:
                // row, stored line, cart, product list, quantity badge and total are updated in
                // that order.
                if (item.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
                    cartViewModel.setSelectedCartItem(item, null);
                    homeViewModel.showCartItemDeleteConfirmation(item);
                } else if (item.getInsertUpdate() != ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE) {
                    listener.onItemDelete();
                    DataBase2.deleteItem(item.getOriginalLineNo());
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                }
            }

            @Override
            public void cartQTYChange(double qty) {
            }
        });

        draneTiaCart.setReceiptListener(new DraneTiaCart.ReceiptListener() {
            @Override
            public void onFirstItemAdded() {
            }

            @Override
            public void OnSynced() {
                displayCartProductsQTY();
                setChargeButtonTotal();
                checkAutoDiscountForReceipt();
            }

            @Override
            public void onItemsEmpty() {
                setChargeButtonTotal();
                toggleMainButtons();

                // In portrait, emptying the cart while it is on screen switches back to the
                // products view.
                if (main_wrapper.getTag().equals(Constant.PORTRAIT) && draneTiaCart.getVisibility() == View.VISIBLE) {
                    showProductsViewFromCart();
                }
            }

            @Override
            public void onItemClicked(ReceiptItem1 item, CartItemOnClickFinishedListener listener) {
                Log.d("HomeFragment", "_onItemClicked_InsertUpdate_ " + item.getInsertUpdate());
                // Voucher lines cannot be customised, so a tap goes straight to the delete
                // confirmation instead.
                if (item.isVoucher()) {
                    cartViewModel.setSelectedCartItem(item, listener);
                    homeViewModel.showCartItemDeleteConfirmation(item);
                } else if (item.getInsertUpdate() != ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE) {
                    homeViewModel.handleHomeAction(new HomeAction.OnItemCustomizeClicked(UPDATE_EXISTING_ITEM, item));
                    enableCartItemClickable(listener);
                }
            }
        });

        draneTiaCart.setOrderTypeChangeListener(new DraneTiaCart.OrderTypeChangeListener() {
            @Override
            public void onItemsChange() {
                setChargeButtonTotal();
            }
        });
    }

    private void initializeCategory() {
        if (categoryExpandableListView != null) {
            categoryFilterViewModel.setCategoryList(
                    true,
                    true,
                    getOrientation(),
                    context.getString(R.string.home_fragment_all),
                    context.getString(R.string.home_fragment_favourite),
                    context.getString(R.string.voucher_purchase_dialog_vouchers));
        }
    }

    private void setEditFavourite() {
        // A category must already be selected. Leaving favourites also turns off product swapping.
        if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            productsViewController.getFavouriteViewController().favouriteSelected();
        } else {
            disableSwapProducts();
            productsViewController.normalProductSelected();
        }
    }

    private void unSelectPreviousSelectedCategoryAndSubCategory(View clickedCategory) {
        // Resets the highlight on the previously selected group and child unless it is the view
        // just clicked. A null click resets both.
        if (expandableCategoryListPreviousSelectedGroupView != null
                && (clickedCategory == null || expandableCategoryListPreviousSelectedGroupView != clickedCategory)) {
            ((TextView) this.expandableCategoryListPreviousSelectedGroupView.findViewById(R.id.name)).setTextColor(context.getResources().getColor(R.color.text_color_dark));
        }
        if (expandableCategoryListPreviousSelectedChildView != null
                && (clickedCategory == null || expandableCategoryListPreviousSelectedChildView != clickedCategory)) {
            ((TextView) this.expandableCategoryListPreviousSelectedChildView.findViewById(R.id.name)).setTextColor(context.getResources().getColor(R.color.text_color_dark));
        }
    }

    private void initBarcodeValidator() {
        barcodeValidator = new BarcodeValidator(context, barcode_focus,
                new BarcodeValidator.CatchProductListener() {
                    @Override
                    public void catchProduct(String barcode, double qty, double price) {
                        // Scans are ignored while pages are both selected and editable, so a scan
                        // cannot add to the cart during page editing.
                        if (pagesView == null || !pagesView.isPagesSelected() || !pagesView.isPagesEditable()) {
                            ReceiptItem1 item = ProductsDB.getProductByBarCode(context, barcode);
                            // Items with no measurement always get quantity 1. Measured items take
                            // the quantity read from the barcode.
                            if (item.getMeasurement().isEmpty()) {
                                item.setSelectedQuantity(1);
                            } else {
                                item.setSelectedQuantity(qty);
                            }
                            // A negative price means the barcode carried no price, so the stored
                            // item price stays. A price of 0 still overrides it.
                            if (price >= 0) {
                                item.setItemPrice(price);
                            }
                            handleAddProductToCart(item);
                            Log.d("HomeFragment", "_catchProduct_ productCode = " + barcode + " - qty = " + qty);
                            barcodeFocus();
                        }
                    }
                });
    }

    public BarcodeValidator getBarcodeValidator() {
        return this.barcodeValidator;
    }

    private void showReceiptNameChangeDialog() {
        // The dialog is only built when none exists or the last one is hidden, so repeated
        // triggers never stack a second name dialog.
        if (receiptNameChangeDialog == null || !receiptNameChangeDialog.isShowing()) {
            // Operator precedence makes this read as "not an Activity, or (not finishing and not
            // destroyed)". So the finishing and destroyed checks only apply when the context is an
            // Activity.
            if (!(context instanceof Activity) || !activity.isFinishing() && !activity.isDestroyed()) {
                receiptNameChangeDialog = new ReceiptNameChangeDialog(context, saveOrderViewModel, homeViewModel) {};
                receiptNameChangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.d("HomeFragment", "_ReceiptNameChangeDialog_ onDismiss 1");
                        // Dismissing resets the save state, re-enables the save button and clears
                        // the pending home action.
                        saveOrderViewModel.resetOnDismiss();
                        enableSaveButton(true);
                        homeViewModel.noAction();
                    }
                });
                receiptNameChangeDialog.show();
            }
        }
    }

    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> errorMap) {
        DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(errorMap, context) {
            @Override
            public void retry() {
                // Retry syncs the cart before preparing the save again, so the save uses the
                // current cart.
                homeViewModel.syncCart();
                homeViewModel.prepareSaveOrder(cartViewModel.getSelectedOrderType(), getString(R.string.order));
            }

            @Override
            public void cancel() {
                // Cancel only re-enables the save button, so the user can try saving again later.
                enableSaveButton(true);
            }
        };
        dataSavedFailedDialog.showAlertDialog();
    }

    public void printHoldReceipt(OpenBillReceipt receipt) {
        // Pre-bill prints only when auto print is set to 1 and a receipt printer is available. The
        // receipt is reloaded by its main invoice number before printing.
        if (ProfileData.getInstance().getAutoPrintPreBill() == 1 && PrinterCommonMethods.isReceiptPrinterAvailable()) {
            OpenBillReceipt tempReceipt = DataBase2.getKOTByMainInvoiceNumber(receipt.getMainInvoiceNumber());
            tempReceipt.setReceiptPrintingType(3);
            PrintReceipt printReceipt = new PrintReceipt(tempReceipt, null, MakeKOTReceiptKT.OrderStatus.DEFAULT);
            printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
            printReceipt.setAlternativeValue(1);
            printReceipt.printReceipt(true);
            // Holding the job here keeps the PrintReceipt referenced after this method returns.
            receiptPrints.add(printReceipt);
        }
    }

    public void openReservedInformationDialog(Context context, OpenBillReceipt receipt) {
        ReservedInformationDialogFragment.newInstance(receipt, () -> homeViewModel.noAction())
                .show(getChildFragmentManager(), "ReservedInformationDialogFragment");
    }

    private void filterProductsByCategories(String parentCategoryCode) {
        // The search text is cleared in the field and in both search widgets, so a category change
        // always fetches with an empty query.
        searchText = "";
        productsViewController.setSearchText("");
        if (productSearchEditText != null) {
            productSearchEditText.setText(searchText);
        }
        if (productsSearchViewPortrait != null) {
            productsSearchViewPortrait.setQuery(searchText, false);
        }
        Log.d("HomeFragment", "filterProductsByCategories_ " + categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode());
        productViewModel.fetchSearchPage(categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode(), parentCategoryCode, "");
    }


    private void syncHoldInvoices(boolean isEnable) {
        // The flag is stored first, then a download always runs, whether isEnable is true or
        // false.
        SharedPref.setHoldSyncEnable(context, isEnable);
        downloadHoldReceipts();
    }

    private void syncECommerceInvoices() {
        downloadECommerceReceipts();
    }
}
