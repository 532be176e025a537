package com.valvovo.feature.home.presentation.home;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvenex.NFC.NFCManager;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.Category;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.Constant;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.voucher.PurchaseVoucherDialog;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.weightscale.data.result.barcode.BarcodeStreamResult;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Hilt-injected home screen that registers with many singleton observers. Each registration must
 * be undone in onDestroyView or onDestroy, or the singletons keep calling back into a dead view.
 */
@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener
        , DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener,
        ProductInformationDialogFragment.OnProductInfoDialogListener{

    private LinearLayout categorySectionLinearLayoutLandscape, main_wrapper, pagesLinearLayout, productsSectionLinearLayoutLandscape;
    private RelativeLayout searchLandscapeLinearLayout;
    private View categorySeparatorLandscape;

    private DraneTiaCart draneTiaCart;
    private AlertDialog downloadedEditReceiptClearCartDialog;

    private  BaseActivity activity;
    private BarcodeValidator barcodeValidator;
    private PagesView pagesView;
    private ProductsViewController productsViewController;
    private PurchaseVoucherDialog voucherDialog;

    private PaymentProcessor .Listener paymentProcessListener;
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;

    /**
     * onDestroyView unregisters each entry and then clears the list, so entries never outlive the
     * view.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();

    /**
     * Set true at the end of onDestroyView; volatile so that reads from other threads see the
     * change.
     */
    private volatile boolean viewDestroyed = false;

    private CategoryFilterViewModel categoryFilterViewModel;
    private PageViewModel pageViewModel;
    private ProductViewModel productViewModel;
    private WeightScaleViewModel weightScaleViewModel;


    private void initPages(View view) {
        // Only the landscape layout has a pages view. In portrait pagesView stays null, so
        // onDestroyView checks it before use.
        if (isPageViewCanDisplay()) {
            pagesView = new PagesView(getActivityFromContext(getContext()),
                    this, dataBase, getValidator(), productsViewController.getPagesViewController(), pageViewModel, view,
                    new PagesView.PageListener() {
                        @Override
                        public void showHomeView() {
                            // The layout switch comes first, then the products view is shown.
                            HomeFragment.this.showHomeView();
                            HomeFragment.this.showProductsView();

                        }

                        @Override
                        public void syncHomeProducts() {
                            productViewModel.syncProducts();
                        }

                        @Override
                        public void showPagesView() {
                            HomeFragment.this.selectPagesView();
                        }

                        @Override
                        public void openDrawer() {
                            ((MainActivity) activity).getNavDrawer();
                        }
                    }
            );
        }
    }

    /**
     * Observed with the view lifecycle owner, so updates stop when the view is destroyed.
     */
    private void observeWeightScaleViewmodel() {
        weightScaleViewModel.getBarcodeStreamResult().observe(getViewLifecycleOwner(), result -> {
            // Only react to scanned barcodes while this fragment is the one shown in the main container
            if (result instanceof BarcodeStreamResult.BarcodeReceived &&
                    activity.getSupportFragmentManager()
                            .findFragmentById(R.id.container_body_main) instanceof HomeFragment) {
                barcodeValidator.setBarcode(((BarcodeStreamResult.BarcodeReceived) result).getBarcode(), 2);
            }
        });
    }

    private boolean isPageViewCanDisplay() {
        // The layout variant is told apart only by the tag on main_wrapper.
        return main_wrapper.getTag().equals(Constant.LANDSCAPE);
    }

    private void selectPagesView() {
            categorySectionLinearLayoutLandscape.setVisibility(View.GONE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            categorySeparatorLandscape.setVisibility(View.GONE);
            pagesLinearLayout.setVisibility(View.VISIBLE);
            // Pages are selected first. The checks below may then replace them with the
            // start-shift view or, when there are no products, the home view.
            productsViewController.getPagesViewController().pagesSelected();

            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else if (!ProductsDB.hasProducts()){
                showHomeView();
            }
    }

    private void showHomeView() {
            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
            // Search stays hidden while the shift is ended.
            if (!(getValidator().getShiftState(dataBase) instanceof ShiftEnded)) {
                searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
            }
            categorySeparatorLandscape.setVisibility(View.VISIBLE);
            pagesLinearLayout.setVisibility(View.GONE);
            productsSectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
            // A null selection falls through to the normal product list, as does any category
            // other than favourites.
            if (categoryFilterViewModel.getSelectedCategory().getValue() != null
                    && ((Category) categoryFilterViewModel.getSelectedCategory().getValue()).getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                productsViewController.getFavouriteViewController().favouriteSelected();
            } else {
                productsViewController.normalProductSelected();
            }

    }

    @Override
    public void onDestroyView() {
        // Cart listeners are removed before the cart's own teardown, and the cart is nulled only
        // afterwards.
        unRegisterCartListeners();
        draneTiaCart.onDestroyView();
        // Clearing the NFC listener stops tag events from reaching this destroyed view.
        getNFCManager().setListener(null);
        activity.getDualDisplayManager().removeListeners();
        DualPricingObserver.getInstance().unRegisterListener(this);
        ECommerceAPIObserver.getInstance().unRegisterListener(this);
        FeatureObserver.getInstance().unRegisterListener(this);
        FirebasePushObserver.getFirebasePushObserver().unRegisterListener(this);
        HoldSyncAPICaller.getHoldSyncAPICaller().unRegisterListener(this);

        voucherDialog = null;

        if(downloadedEditReceiptClearCartDialog != null){
            downloadedEditReceiptClearCartDialog.dismiss();
            downloadedEditReceiptClearCartDialog = null;
        }

        // The observer instance can be null here, so it is checked before unregistering.
        if(InternalBarcodeSwitchChangeObserver.getInstance() != null){
            InternalBarcodeSwitchChangeObserver.getInstance().unRegisterListener(this);
        }

        // Every tracked receipt drops its registrations before the list is cleared.
        for(PrintReceipt receipt:receiptPrints){
            receipt.unRegisterAll();
        }

        OrderTypeObserver.getOrderTypeObserver().unRegisterListener(this);

        draneTiaCart = null;
        productsViewController.onDestroyView();
        if(pagesView != null) {
            pagesView.onDestroyView();
        }
        PaymentProcessor.Companion.getInstance().getListener().remove(paymentProcessListener);
        receiptPrints.clear();
        // Flagged just before the superclass teardown, once every listener is gone.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // These API listeners are removed in onDestroy, not onDestroyView, so they stay attached
        // while the view is recreated. The caller is fetched with null arguments only to reach
        // unregisterListener.
        DownloadHoldReceiptCustomerOrderAPICaller API = getHoldReceiptsDownloadAPICaller(null, null);
        API.unregisterListener(holdReceiptsAPIlistener);

        // The instance may be absent, so it is checked before unregistering.
        if(DownloadExternalChannelWiseOrders.getInstance() != null) {
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }

    }
}
