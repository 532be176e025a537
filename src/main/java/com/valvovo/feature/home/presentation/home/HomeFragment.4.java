package com.valvovo.feature.home.presentation.home;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.customViews.DraneTiaKeyPad;
import com.norvenex.customViews.DraneTiaKeyPadOnClickListener;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.permissions.Permissions;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.customdiscount.DiscountDialog;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel;
import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Home screen fragment holding the product grid, cart, search, barcode scanner and shift-gated
 * actions. initData registers it as a listener with the shared order-type, feature, dual-pricing,
 * hold-sync, e-commerce, push and NFC sources. Most actions first check that a shift is open and
 * otherwise show the shift-close dialog.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,
        NFCManager.Listener, DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack,
        ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {

    //============================= UI COMPONENTS ============================//

    private Button addProductButton;
    private LinearLayout main_wrapper;

    // Shift Management
    private LinearLayout addProductOpenShiftLinearLayout;
    private Button startShiftButton;
    private RelativeLayout openShiftCreateProductRelativeLayout;

    // Product Views
    private PagesView pagesView;
    private ProductsViewController productsViewController;
    private RecyclerView pagesRecyclerView;
    private RecyclerView productsRecyclerView;
    private LinearLayout favouriteProductEmptyLayout;
    private TextView noProductYTextView;

    // Category Views
    private TextView categoryTextViewPortrait;

    // Header Views
    private ImageView searchImageviewLandscape;
    private EditText productSearchEditText;
    private ImageButton barcodeImageButton;
    private ImageButton drawerImageButton;
    private ImageView optionsImageView;
    private ImageView discountImageView;
    private ImageView customerImageView;

    // Action Buttons
    private Button saveButton;
    private Button openBillButton;

    // Customer Order Buttons
    private TextView createCustomerOrderTextViewButton;
    private ImageView createCustomerOrderButtonLayoutCloseImageView;

    // Restaurant Mode Buttons
    private TextView createReservationTextViewButton;
    private ImageView createReservationButtonLayoutCloseImageView;
    private ImageView reserveTablesLandscapeImageView;

    // Offline Indicators
    private ImageView offlineImageViewPortrait;
    private ImageView offlineImageViewLandscape;

    // Search Views
    private ImageView searchCloseImageviewLandscape;
    private SearchView productsSearchViewPortrait;

    // Cart and Keypad
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private DraneTiaCart draneTiaCart;
    private DraneTiaKeyPad keyPad;
    private RelativeLayout wrapperCart;
    private ImageView backImageView;

    //============================= MVVM COMPONENTS ============================//

    private HomeViewModel homeViewModel;

    private ProductViewModel productViewModel;

    private CartViewModel cartViewModel;

    private PageViewModel pageViewModel;

    private CategoryFilterViewModel categoryFilterViewModel;

    private TimeReservationViewModel timeReservationViewModel;

    private ProductInformationViewModel productInformationViewModel;

    //============================= UTILITIES & HELPERS ============================//

    private Context context;
    private BaseActivity activity;

    DiscountDialog discountDialog;
    private DialogSelectCustomer customerDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private ProductInformationDialogFragment productInformationDialogFragment;

    private BarcodeValidator barcodeValidator;
    /**
     * Starts empty so the text watchers skip the first empty-to-empty change.
     */
    private String searchText = "";
    /**
     * Holds "NA" until initData reads the device type from the profile.
     */
    private String device_type = "NA";
    private boolean categoryVisibilityPortrait = false;

    //============================= INITIALIZATION ============================//

    private void initData() {

        //============================= INITIALIZE CART ============================//
        initPaymentProcessListener();
        // Initialize payment processing and cart listeners
        registerCartListeners();
        // Register for cart events
        
        OrderTypeObserver.getOrderTypeObserver().registerListener(this);
        // Listen for order type changes

        SingletonReceipt.getInstance().setReceipt(cartViewModel.getReceipt());
        // Set global receipt instance
        
        showDualDisplayReceipt();
        // Show receipt on customer-facing display

        device_type = ProfileData.getInstance().getDeviceType();

        //============================= SHOW/HIDE UI ============================//
        showBarcodeImage(true);
        // Show barcode scanner button

        toggleTableLandscapeView();
        // Show/hide table view in landscape

        FeatureObserver.getInstance().registerListener(this);
        // Listen for feature changes

        DualPricingObserver.getInstance().registerListener(this);
        // Listen for dual pricing changes

        if (searchCloseImageviewLandscape != null) {
            searchCloseImageviewLandscape.setVisibility(View.GONE);
        }
        // Hide search close button initially

        //============================= SETUP BUTTONS AND VIEWS ============================//

        setChargeButtonTotal();
        // Display receipt total on charge button

        toggleMainButtons();

        // This reads the receipt just stored in SingletonReceipt from cartViewModel, so it must
        // stay after setReceipt. Above it, the customer of a different receipt would be read.
        toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        // Update customer button for the selected customer

        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
        // Update reservation button for the selected reservation

        checkAutoDiscountForReceipt();
        // Check if automatic discount should be applied

        if (!activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            showOffline(true);
        }
        // Show offline indicator if internet is unavailable

        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);
        // Show charge button for POS mode

        //============================= SETUP PRODUCT LIST ============================//

        if (productsRecyclerView != null) {

            // The listener is built before the ViewModel so the factory below can hand it in.
            ProductViewModel.ProductListener productListener = new ProductViewModel.ProductListener() {
                @Override
                public void onProductsEmpty() {
                    showAddProductView();
                }

                @Override
                public void onSearchProductsEmpty(boolean emptySearch) {
                    boolean shiftEnded = getValidator().getShiftState(dataBase) instanceof ShiftEnded;

                    // Without a selected category, or with any category other than favourites, the
                    // plain empty-search message is used. The favourites category takes the branch
                    // below.
                    if (noProductYTextView != null && (categoryFilterViewModel.getSelectedCategory().getValue() == null || !categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY))) {

                        // The empty-search message shows only while the add-product/open-shift
                        // panel is hidden, so the two never appear together.
                        noProductYTextView.setVisibility(emptySearch && addProductOpenShiftLinearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        favouriteProductEmptyLayout.setVisibility(View.GONE);
                        showProductsView();

                    } else {
                        if (noProductYTextView != null) {
                            noProductYTextView.setVisibility(View.GONE);
                        }
                        // This handles favourites with an open shift and at least one product. If
                        // the shift has ended or there are no products, the normal products view
                        // is shown instead.
                        if (!shiftEnded && ProductsDB.hasProducts()) {

                            if (ProductsDB.hasFavouriteProducts()) {
                                if (noProductYTextView != null) {
                                    noProductYTextView.setVisibility(emptySearch ? View.VISIBLE : View.GONE);

                                }

                                favouriteProductEmptyLayout.setVisibility(View.GONE);
                            } else {
                                // With no favourites at all, the product grid is hidden during an
                                // empty search. The empty-favourites layout takes its place unless
                                // the add-product/open-shift panel is already showing.
                                productsViewController.setProductsVisibility(emptySearch ? View.GONE : View.VISIBLE);
                                favouriteProductEmptyLayout.setVisibility(addProductOpenShiftLinearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                                // main_wrapper's tag marks the inflated layout's orientation and
                                // must be non-null here. The open-shift/create-product layout
                                // exists only in the landscape branch.
                                if (main_wrapper.getTag().equals(Constant.LANDSCAPE))
                                    openShiftCreateProductRelativeLayout.setVisibility(emptySearch ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            showProductsView();
                        }
                    }
                }
            };

            // The factory runs only when this fragment has no stored ProductViewModel yet.
            // Otherwise the existing instance is returned and keeps the listener it was first
            // built with.
            productViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    // The unchecked cast holds because this factory is only asked for
                    // ProductViewModel.class.
                    return (T) new ProductViewModel(productListener);
                }
            }).get(ProductViewModel.class);

            productsViewController = new ProductsViewController(productsRecyclerView, pagesRecyclerView, context, productViewModel, dataBase, new ProductsViewController.Listener() {
                @Override
                public void selectProduct(ProductNew productNew) {
                    Log.d("productList", "onProductSelect qty set product : " + productNew.getProductName());
                    ReceiptItem1 item;
                    // The product's data table selects the lookup. Plain products and variants are
                    // loaded from different queries by the same product code.
                    if (productNew.getDataTable() == ProductNew.TABLE_PRODUCT) {
                        item = ProductsDB.getProductByProductCode(context, productNew.getProductCode());
                    } else {
                        item = ProductsDB.getVariantProductByProductCode(context, productNew.getProductCode());
                    }

                    handleAddProductToCart(item);
                }

                @Override
                public void toggleFavouriteProductsVisibility() {
                    favouriteProductsListVisibility();
                }

                @Override
                public void showProductInfoDialog(ProductNew product) {
                    // Only plain products open the info dialog; taps on variant products are
                    // ignored.
                    if (product.getDataTable() == ProductNew.TABLE_PRODUCT) {
                        // When a dialog already exists, a new one is requested only if it is not
                        // visible, which stops duplicate dialogs. setProductInfo runs before the
                        // action so the view model holds the product when the dialog opens.
                        if (productInformationDialogFragment != null) {
                            if (!productInformationDialogFragment.isVisible()) {
                                productInformationViewModel.setProductInfo(product, getValidator());
                                homeViewModel.handleHomeAction(new HomeAction.OnProductsInfoClick(product));
                            }
                        } else {
                            productInformationViewModel.setProductInfo(product, getValidator());
                            homeViewModel.handleHomeAction(new HomeAction.OnProductsInfoClick(product));
                        }

                    }
                }

                @Override
                public void enableFavouriteSwapProducts() {
                    enableFavouriteSwap();
                }

                @Override
                public void enablePagesSwapProducts() {
                    // Page edit mode is switched on before swapping is enabled.
                    pagesView.setPageEditableMode(true);
                    enablePagesSwap();
                }

                @Override
                public boolean isLandscape() {
                    return isOrientationLandscape();
                }

                @Override
                public void hideBarcodeScanner() {
                    // The camera is paused whenever the scanner is hidden, and only if it was
                    // visible.
                    if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
                        draneTiaBarcodeScanner.setVisibility(View.GONE);
                        draneTiaBarcodeScanner.pauseCamera();
                        Log.d("HomeFragment", "hideBarcodeScanner: barcode scanner hidden");
                    }
                }
            });

            // Page item sizes are calculated only in landscape, and before setLayoutType lays the
            // lists out.
            if (isOrientationLandscape())
                productsViewController.getPagesViewController().calculatePagesItemSize();

            productsViewController.setLayoutType();
            productsViewController.normalProductSelected();

            // Every product list emission is posted with the shift state read at that moment.
            // Pages are resynced only when the page view can be displayed.
            productViewModel.getProductsLiveData().observe(getViewLifecycleOwner(), products -> {
                productsViewController.postRecyclerView(products, getValidator().getShiftState(dataBase));

                if (isPageViewCanDisplay()) {
                    pageViewModel.syncPages();
                }
            });

            productViewModel.loadInitialData();

            productsViewController.addRecyclerViewScrollListener();

        }

        initializeCategory();

        // With the shift ended the start-shift view replaces everything else. The table
        // reservation dialog opens automatically only for an open shift when table layout home is
        // enabled.
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else {
            // Shift is active - check if table layout is enabled
            if (ProfileData.getInstance().isTableLayoutHomeEnable()) showTableReservationDialog();
        }

        showProductsView();

        if (keyPad != null) {
            keyPad.setOnKeyPressListener(new DraneTiaKeyPadOnClickListener() {
                @Override
                public void OnClear() {
                }

                @Override
                public void OnNumberPress(String value) {
                }
            });
        }

        if (drawerImageButton != null) {
            drawerImageButton.setOnClickListener(view -> {
                ((MainActivity) activity).getNavDrawer();
            });
            drawerImageButton.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    barcodeFocus();
                }
            });
        }

        // Debounces product search while typing
        Handler handler = new Handler();
        // The runnable reads searchText and the selected category when it runs, not when it is
        // posted, so only the last text typed within the 500 ms window is searched. With no
        // selected category it passes an empty category code, and the second argument is always
        // empty.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                productViewModel.fetchSearchPage(
                        categoryFilterViewModel.getSelectedCategory().getValue() == null ? "" : categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode(),
                        "", searchText);
                Log.d("text_change", "holder : " + searchText);
            }
        };

        productSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search runs only when the old or the new text is non-empty, so clearing a
                // box that is already empty fetches nothing. Each change cancels the pending
                // search and posts it again 500 ms later, so typing "abc" quickly fires one fetch
                // for "abc". Going from "abc" to "" still fetches with an empty query, which
                // brings back the unfiltered list.
                if (!(searchText.isEmpty() && s.toString().isEmpty())) {
                    searchText = s.toString();
                    productsViewController.setSearchText(searchText);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                }
                // Search mode follows whether the box has text, even when the fetch above is
                // skipped.
                productsViewController.setSearch(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        productSearchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (searchCloseImageviewLandscape != null) {
                    searchCloseImageviewLandscape.setVisibility(View.VISIBLE);
                    searchImageviewLandscape.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arrow_back_24px, context.getTheme()));
                }
            }
        });

        productsSearchViewPortrait.setOnCloseListener(() -> {
            barcodeFocus();
            productsViewController.setSearch(false);
            showSearchPortrait(false);
            // Returning false leaves SearchView to do its default close handling after focus and
            // search mode are reset.
            return false;
        });

        productsSearchViewPortrait.setOnSearchClickListener(view -> showSearchPortrait(true));

        productsSearchViewPortrait.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to SearchView's default handling; searching is driven only by
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The portrait SearchView shares searchText, handler and runnable with the
                // landscape EditText, so a change in either restarts the same pending search.
                if (!(searchText.isEmpty() && newText.isEmpty())) {
                    searchText = newText;
                    productsViewController.setSearchText(searchText);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                }

                productsViewController.setSearch(!newText.isEmpty());
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        wrapperCart.setOnClickListener(v -> toggleCartViewBackButton());

        optionsImageView.setOnClickListener(v -> {
            // The button is disabled against double taps. Only the shift-closed path re-enables it
            // here; on the shift-started path nothing in this method turns it back on.
            optionsImageView.setEnabled(false);
            Utility.hideKeyboad(activity);
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                homeViewModel.handleHomeAction(new HomeAction.ShowHomeOptionsClicked(cartViewModel.getReceipt(),
                        context.getResources().getConfiguration().orientation, getValidator()));
            } else {
                getShiftManager().showShiftCloseDialog();
                optionsImageView.setEnabled(true);
            }
            barcodeImageButton.setEnabled(true);
        });

        discountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // Discount changes need both an open shift and eligibility. An existing dialog
                    // is shown again only if it is not already showing.
                    if (isEligibleToChangeDiscount()) {
                        if (discountDialog != null) {
                            if (!discountDialog.isShowing()) {
                                showDiscountDialog();
                            }
                        } else {
                            showDiscountDialog();
                        }
                    }
                } else {
                    getShiftManager().showShiftCloseDialog();
                }

            }
        });

        customerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // Any non-zero result from getUserEnable allows access here; 0 shows the
                    // access-denied toast.
                    if (getValidator().getUserEnable("3009") != 0) {
                        if (customerDialog != null) {
                            if (!customerDialog.isShowing()) {
                                showCustomerDialog(0);
                            }
                        } else {
                            showCustomerDialog(0);
                        }
                    } else {
                        CommonMethod.showToast(context, R.string.home_fragment_access_denied);
                    }
                } else {
                    getShiftManager().showShiftCloseDialog();
                }

            }
        });

        categoryTextViewPortrait.setOnClickListener(view -> {
            // The flag and the portrait category panel are changed together, so the flag always
            // mirrors the panel state.
            if (categoryVisibilityPortrait) {
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(false);

            } else {
                categoryVisibilityPortrait = true;
                showCategoriesOnPortrait(true);


            }
        });

        saveButton.setOnClickListener(v -> {
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                // Save is disabled before the order is submitted to block a second tap. Here it is
                // re-enabled only when the cart is empty.
                saveButton.setEnabled(false);
                // An empty receipt cannot be saved; the toast explains why and the button is
                // handed back.
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                    CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
                    saveButton.setEnabled(true);
                    return;
                }
                homeViewModel.handleHomeAction(new HomeAction.OnSaveOrderClicked(
                        cartViewModel.getSelectedOrderType(), getString(R.string.order)));
            } else {
                getShiftManager().showShiftCloseDialog();
            }
            barcodeImageButton.setEnabled(true);
        });

        openBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    if (getValidator().getUserEnable("3003") != 0) {
                        if (dialogProcessingReceipts != null) {
                            if (!dialogProcessingReceipts.isShowing()) {
                                showHoldReceipts("", null, 2);
                            }
                        } else {
                            showHoldReceipts("", null, 2);
                        }
                    } else {
                        CommonMethod.showToast(context,
                                context.getString(R.string.home_fragment_access_denied));
                    }
                } else {
                    getShiftManager().showShiftCloseDialog();
                }

            }
        });

        createCustomerOrderTextViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // The empty-cart check comes before disabling, so the button stays usable when
                    // nothing was sent.
                    if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                        CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
                        return;
                    }
                    createCustomerOrderTextViewButton.setEnabled(false);
                    homeViewModel.handleHomeAction(HomeAction.OnCustomerOrderClicked.INSTANCE);
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
            }
        });

        //============================= RESTAURANT MODE EVENT LISTENERS ============================//


        createReservationTextViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reservation data is reset before a new reservation starts so values from an
                // earlier one do not carry over.
                timeReservationViewModel.resetData();
                homeViewModel.createReservationBtnClick();
            }
        });
        // Handles "Create Reservation" button

        createCustomerOrderButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the customer-order bar returns the receipt to normal status and
                // recomputes which main buttons show.
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL);
                toggleMainButtons();
            }
        });
        createReservationButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL);
                toggleMainButtons();
            }
        });

        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    barcodeImageButton.setEnabled(true);
                    toggleCartViewBackButton();
                }
            });
        }

        if (addProductButton != null) {
            addProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The soft input mode is switched to resize before the add-product screen
                    // opens.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    int access = getValidator().getUserEnable("2011");
                    // Unlike the customer and open-bill checks, adding a product needs the value 2
                    // exactly. That value is forwarded to the add-product screen as "access".
                    if (access == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", Constant.fromInvoiceFragment);
                        bundle.putInt("access", access);
                        bundle.putString("productCode", "");
                        bundle.putBoolean("isEdit", false);

                        // The features menu is hidden before navigating to the add-product screen.
                        getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                        // The cast assumes toAddProduct returns an AddProduct instance.
                        AddProduct obj = (AddProduct) getNavigator().toAddProduct(1, bundle);
                        obj.setAddProductListener(new AddProduct.AddProductListener() {
                            @Override
                            public void onProductAdded() {
                                // Products are resynced after an add so the new item appears in
                                // the list.
                                productViewModel.syncProducts();
                            }
                        });
                    } else {
                        CommonMethod.showToast(context, R.string.home_fragment_access_denied);
                    }
                }
            });
        }


        if (startShiftButton != null) {
            startShiftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Start shift stays disabled until the shift dialog is dismissed. Any
                    // dismissal, with or without opening a shift, enables it again.
                    startShiftButton.setEnabled(false);
                    getShiftManager().openShift(0.0, true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            startShiftButton.setEnabled(true);
                        }
                    });
                }
            });

        }

        if (offlineImageViewPortrait != null) {
            offlineImageViewPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonMethod.showToast(context, R.string.home_fragment_login_internet_alert_title);
                }
            });
        }

        if (offlineImageViewLandscape != null) {
            offlineImageViewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonMethod.showToast(context, R.string.home_fragment_login_internet_alert_title);
                }
            });
        }

        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                        showTableReservationDialog();
                    } else {
                        getShiftManager().showShiftCloseDialog();
                    }
                }
            });
        }

        if (searchCloseImageviewLandscape != null) {
            searchCloseImageviewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text goes through the text watcher, so a non-empty search
                    // schedules a fetch with an empty query.
                    productSearchEditText.setText("");
                }
            });
        }

        if (searchImageviewLandscape != null) {
            searchImageviewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search icon acts as a back button only while the close button is
                    // visible, which the focus listener above sets up along with the back-arrow
                    // drawable. Closing clears the text, leaves search mode and restores the
                    // search icon.
                    if (searchCloseImageviewLandscape.getVisibility() == View.VISIBLE) {
                        Utility.hideKeyboad(activity);
                        barcodeFocus();
                        productSearchEditText.setText("");
                        productsViewController.setSearch(false);
                        searchCloseImageviewLandscape.setVisibility(View.GONE);
                        searchImageviewLandscape.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.search_24px, context.getTheme()));
                    }
                }
            });
        }

        draneTiaBarcodeScanner.setBarcodeListener(new DraneTiaBarcodeScanner.BarcodeListener() {
            @Override
            public void onBarcodeDetect(String barcode) {
                Log.d("HomeFragment", "barcode : " + barcode);
                barcodeValidator.setBarcode(barcode, 1);
            }
        });


        draneTiaBarcodeScanner.showCloseButton(new DraneTiaBarcodeScanner.CloseButtonListener() {
            @Override
            public void onClose() {
                toggleBarcode();
            }
        });

        barcodeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // If the camera permission is denied, it is requested and a one-shot listener
                    // waits for the result. The listener unregisters itself on either outcome, and
                    // the scanner is toggled only after a grant. Each tap while denied registers a
                    // further listener.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        new Permissions(activity).requestCameraPermission();
                        PermissionObserver.getPermissionObserver().registerListener(new PermissionObserver.PermissionObserverCallBack() {
                            @Override
                            public void permissionGranted() {
                                PermissionObserver.getPermissionObserver().unRegisterListener(this);
                                toggleBarcode();
                            }

                            @Override
                            public void permissionDenied() {
                                PermissionObserver.getPermissionObserver().unRegisterListener(this);
                                CommonMethod.showToast(context, context.getString(R.string.home_fragment_permission_denied));
                            }
                        });
                    } else {
                        toggleBarcode();
                    }
                } else {
                    getShiftManager().showShiftCloseDialog();
                }

            }
        });

        HoldSyncAPICaller.getHoldSyncAPICaller().registerListener(this);
        ECommerceAPIObserver.getInstance().registerListener(this);
        FirebasePushObserver.getFirebasePushObserver().registerListener(this);

        // Barcode focus is posted to the main looper with a 1 s delay, so it runs after initData
        // has returned and the setup above is in place.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                barcodeFocus();
            }
        }, 1000);

        // The e-commerce notification flag is set before the indicator is drawn. The tone plays
        // only when the current state asks for it to ring.
        DynamicData.getInstance().setShowEcommerceOrderNotification();
        showEcommerceIndicator();
        if (DynamicData.getInstance().isRingEcommerceOrderNotification(context))
            startNotificationToneFunc();
        // Dual pricing is shown only when the enable flag is exactly 1.
        showDualPricing(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1);
        getNFCManager().setListener(this);

        blockTabAppDueToSyncFailed(context);
    }

}
