package com.norvenex.fragments.home;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.NFC.NFCManager;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.customViews.DraneTiaKeyPad;
import com.norvenex.customViews.DraneTiaKeyPadOnClickListener;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.CustomerOrderDialog;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.DiscountDialog;
import com.norvenex.dialog.EmployeeReservationDialog;
import com.norvenex.dialog.ProductInformationDialog;
import com.norvenex.dialog.TimeReservationDialog;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.models.Category;
import com.norvenex.models.OpenBillReceipt;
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
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.permissions.Permissions;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.MainActivity;

/**
 * Home sales screen that holds the product grid, category and page views, product search, the cart
 * with its charge, save and open-bill buttons, and the camera barcode scanner. It also receives
 * callbacks from the NFC manager and from the app-wide observers it registers with in initData.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack {

    private CartViewModel cartViewModel;
    private PageViewModel pageViewModel;
    private Context context;
    private RelativeLayout wrapperCart;
    private ProductViewModel productViewModel;
    private RecyclerView productsRecyclerView;
    private DraneTiaCart draneTiaCart;
    private RecyclerView pagesRecyclerView;
    private CustomerOrderDialog customerOrderDialog;
    private EmployeeReservationDialog employeeReservationDialog;
    private SearchView productsSearchViewPortrait;
    private DraneTiaKeyPad keyPad;
    private EditText productSearchEditText;
    private BaseActivity activity;
    private ImageButton drawerImageButton;
    private ImageButton barcodeImageButton;
    private Category selectedCategory;
    private String searchText = "";
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private String device_type = "NA";
    private PagesView pagesView;
    private ProductsViewController productsViewController;
    private TextView categoryTextViewPortrait;
    private boolean categoryVisibilityPortrait = false;
    private ImageView optionsImageView, discountImageView, customerImageView;
    private LinearLayout main_wrapper;
    private ImageView createCustomerOrderButtonLayoutCloseImageView;
    private ImageView createReservationButtonLayoutCloseImageView;
    private DialogSelectCustomer customerDialog;
    private ProductInformationDialog productInformationDialog;
    private TextView noProductYTextView;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private LinearLayout addProductOpenShiftLinearLayout, favouriteProductEmptyLayout;
    private Button startShiftButton, addProductButton;
    private Button openBillButton;
    private Button saveButton;
    private ImageView offlineImageViewPortrait;
    private BarcodeValidator barcodeValidator;
    private ImageView backImageView;
    private ImageView searchCloseImageviewLandscape;
    private ImageView searchImageviewLandscape;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private ImageView offlineImageViewLandscape;
    private ImageView reserveTablesLandscapeImageView;
    private TextView createCustomerOrderTextViewButton;
    private TextView createReservationTextViewButton;

    DiscountDialog discountDialog;

    /**
     * Wires view models, listeners and observers for the home screen. The order matters.
     * SingletonReceipt is pointed at the cart's receipt before any step reads it (the customer
     * toggle, the save and order buttons). productViewModel is only created when
     * productsRecyclerView exists, yet the search text watcher and its debounce runnable use it
     * unconditionally.
     */
    private void initData() {
        initPaymentProcessListener();
        registerCartListeners();

        OrderTypeObserver.getOrderTypeObserver().registerListener(HomeFragment.this);

        // Later steps and click handlers read SingletonReceipt, so it must share the cart view
        // model's receipt before them.
        SingletonReceipt.getInstance().setReceipt(cartViewModel.getReceipt());
        showDualDisplayReceipt();
        device_type = ProfileData.getInstance().getDeviceType();
        showBarcodeImage(true);
        toggleTableLandscapeView();
        FeatureObserver.getInstance().registerListener(this);
        DualPricingObserver.getInstance().registerListener(this);

        // The landscape close-search icon starts hidden. It is shown only once the search field
        // gains focus.
        if (searchCloseImageviewLandscape != null) {
            searchCloseImageviewLandscape.setVisibility(View.GONE);
        }

        setChargeButtonTotal();
        toggleMainButtons();
        toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
        checkAutoDiscountForReceipt();

        // Only switches the offline indicator on. Nothing in this method hides it again.
        if (!activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            showOffline(true);
        }

        // The charge button appears only when the profile is in POS app mode.
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);

        // The product grid, its view model and its controller exist only in layouts that include
        // productsRecyclerView.
        if (productsRecyclerView != null) {
            ProductViewModel.ProductListener productListener = new ProductViewModel.ProductListener() {
                @Override
                public void onProductsEmpty() {
                    showAddProductView();
                }

                @Override
                public void onSearchProductsEmpty(boolean isSearchEmpty) {
                    // Shift state is read again on every callback, because the shift can open or
                    // close while the screen is alive.
                    boolean isShiftEnd = getValidator().getShiftState(dataBase) instanceof ShiftEnded;

                    // Any category except favourites, including no category. The "no product" text
                    // shows only for an empty result while the add-product/open-shift layout is
                    // gone.
                    if (noProductYTextView != null && (selectedCategory == null || !selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY))) {
                        noProductYTextView.setVisibility(!isSearchEmpty || addProductOpenShiftLinearLayout.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                        favouriteProductEmptyLayout.setVisibility(View.GONE);
                        showProductsView();
                    } else {
                        if (noProductYTextView != null) {
                            noProductYTextView.setVisibility(View.GONE);
                        }

                        //if shift end return
                        if (isShiftEnd) {
                            showProductsView();
                            return;
                        }

                        //check whether the database has products
                        if (!ProductsDB.hasProducts()) {
                            showProductsView();
                            return;
                        }

                        //check whether the database has any products inside favourite list
                        if (ProductsDB.hasFavouriteProducts()) {
                            if (noProductYTextView != null) {
                                noProductYTextView.setVisibility(!isSearchEmpty ? View.GONE : View.VISIBLE);
                            }
                            favouriteProductEmptyLayout.setVisibility(View.GONE);
                            return;
                        }

                        // With no favourites at all, the grid is hidden while the search result is
                        // empty and the empty-favourites layout is shown instead. That layout is
                        // skipped if the add-product/open-shift layout is already visible.
                        productsViewController.setProductsVisibility(isSearchEmpty ? View.GONE : View.VISIBLE);
                        favouriteProductEmptyLayout.setVisibility(addProductOpenShiftLinearLayout.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);

                        // The open-shift/create-product area is toggled only on the landscape
                        // layout.
                        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            openShiftCreateProductRelativeLayout.setVisibility(isSearchEmpty ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            };
            // ViewModelProvider calls create only when this owner's store has no ProductViewModel
            // yet. A retained instance keeps the listener it was first built with.
            ViewModelProvider.Factory productViewModelFactory = new ViewModelProvider.Factory() {
                @SuppressWarnings("unchecked")
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new ProductViewModel(productListener);
                }
            };

            productViewModel = new ViewModelProvider(this, productViewModelFactory).get(ProductViewModel.class);

            ProductsViewController.Listener productsControllerListener = new ProductsViewController.Listener() {
                @Override
                public void selectProduct(ProductNew p) {
                    Log.d("productList", "onProductSelect qty set product : " + p.getProductName());
                    // The product code is looked up in the variant table or the product table,
                    // depending on the table the grid item came from.
                    ReceiptItem1 receiptItem = p.getDataTable() == ProductNew.TABLE_PRODUCT ? ProductsDB.getProductByProductCode(context, p.getProductCode()) : ProductsDB.getVariantProductByProductCode(context, p.getProductCode());
                    handleAddProductToCart(receiptItem);
                }

                @Override
                public void toggleFavouriteProductsVisibility() {
                    favouriteProductsListVisibility();
                }

                @Override
                public void showProductInfoDialog(ProductNew productItem) {
                    // Product information is only shown for items from the product table, never
                    // for variants. A second dialog is not opened while one is showing.
                    if (productItem.getDataTable() == ProductNew.TABLE_PRODUCT) {
                        if (productInformationDialog != null) {
                            if (!productInformationDialog.isShowing()) {
                                showProductInformationDialog(productItem);
                            }
                        } else {
                            showProductInformationDialog(productItem);
                        }
                    }
                }

                @Override
                public void enableFavouriteSwapProducts() {
                    enableFavouriteSwap();
                }

                @Override
                public void enablePagesSwapProducts() {
                    // Pages must be in editable mode before swapping is enabled.
                    pagesView.setPageEditableMode(true);
                    enablePagesSwap();
                }

                @Override
                public boolean isLandscape() {
                    return isOrientationLandscape();
                }

                @Override
                public void hideBarcodeScanner() {
                    // Pausing the camera along with hiding keeps it from running while the scanner
                    // view is gone.
                    if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
                        draneTiaBarcodeScanner.setVisibility(View.GONE);
                        draneTiaBarcodeScanner.pauseCamera();
                        Log.d("HomeFragment", "hideBarcodeScanner: barcode scanner hidden");
                    }
                }
            };

            productsViewController = new ProductsViewController(productsRecyclerView, pagesRecyclerView, context, productViewModel, dataBase, productsControllerListener);

            boolean isOrientationLandscape = isOrientationLandscape();
            // Page item sizes are computed only in landscape, and before setLayoutType uses them.
            if (isOrientationLandscape) {
                productsViewController.getPagesViewController().calculatePagesItemSize();
            }

            productsViewController.setLayoutType();

            productsViewController.normalProductSelected();

            // Tied to the view lifecycle, so the observer is dropped with the view. Each emission
            // reposts the list with the current shift state and syncs pages only when the page
            // view can be shown.
            productViewModel.getProductsLiveData().observe(getViewLifecycleOwner(), productNews -> {
                productsViewController.postRecyclerView(productNews, getValidator().getShiftState(dataBase));
                if (isPageViewCanDisplay()){
                    pageViewModel.syncPages();
                }

            });
            productViewModel.loadInitialData();
            productsViewController.addRecyclerViewScrollListener();
        }

        initializeCategory();

        //for start shift
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else {
            if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                showTableReservationDialog();
            }
        }

        showProductsView();

        if (keyPad != null) {
            // Both handlers are deliberately empty, so key presses on this keypad have no effect
            // here.
            keyPad.setOnKeyPressListener(new DraneTiaKeyPadOnClickListener() {
                @Override
                public void OnClear() {
                }

                @Override
                public void OnNumberPress(String s) {
                }
            });
        }

        if (drawerImageButton != null) {
            drawerImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).getNavDrawer();
                }
            });

            // Focus on the drawer button is handed back to the barcode input.
            drawerImageButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        barcodeFocus();
                    }
                }
            });
        }
        // Debounce for search. Every text change cancels the pending fetch and reposts it, so
        // fetchSearchPage runs once, 500 ms after the last keystroke. Typing "abc" quickly causes
        // one fetch for "abc". This Handler uses the looper of the thread running initData.
        Handler _handler = new Handler();
        Runnable input_finish_checker = new Runnable() {
            public void run() {
                // An empty category code is passed when no category is selected.
                productViewModel.fetchSearchPage(selectedCategory == null ? "" : selectedCategory.getCategoryCode(), "", searchText);
                Log.d("text_change", "holder : " + searchText);
            }
        };

        productSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the fetch when the field was empty and is still empty. setSearch below
                // still runs in every case.
                if (HomeFragment.this.searchText.isEmpty() && s.toString().isEmpty()) {
                    //nothing to do while no text has been entered
                } else {
                    HomeFragment.this.searchText = s.toString();
                    productsViewController.setSearchText(HomeFragment.this.searchText);
                    _handler.removeCallbacks(input_finish_checker);
                    _handler.postDelayed(input_finish_checker, 500);
                }
                productsViewController.setSearch(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        productSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (searchCloseImageviewLandscape != null) {
                        searchCloseImageviewLandscape.setVisibility(View.VISIBLE);
                        // Focus swaps the landscape search icon to a back arrow.
                        // searchImageviewLandscape relies on this to act as a back button.
                        searchImageviewLandscape.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arrow_back_24px, context.getTheme()));
                    }
                }
            }
        });

        productsSearchViewPortrait.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                barcodeFocus();
                productsViewController.setSearch(false);
                showSearchPortrait(false);
                // Returning false lets SearchView carry out its own close handling after the state
                // reset above.
                return false;
            }
        });

        productsSearchViewPortrait.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPortrait(true);
            }
        });

        productsSearchViewPortrait.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. Results already
                // come from the debounced text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same debounce and empty-text guard as the landscape search field. Both write the
                // shared searchText.
                if (HomeFragment.this.searchText.isEmpty() && newText.isEmpty()) {
                    //nothing to do while no text has been entered
                } else {
                    HomeFragment.this.searchText = newText;
                    productsViewController.setSearchText(HomeFragment.this.searchText);
                    _handler.removeCallbacks(input_finish_checker);
                    _handler.postDelayed(input_finish_checker, 500);
                }
                productsViewController.setSearch(!newText.isEmpty());
                // Returning true marks the text change as handled.
                return true;
            }
        });

        wrapperCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCartViewBackButton();
            }
        });

        optionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboad(activity);
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    showHomeOptions(v);
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
                // Re-enabled whichever branch runs, whether or not the options were shown.
                barcodeImageButton.setEnabled(true);
            }
        });

        discountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    if (discountDialog != null) {
                        if (!discountDialog.isShowing()) {
                            showDiscountDialog();
                        }
                    } else {
                        showDiscountDialog();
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
                    // Customer selection needs a nonzero access value for this permission code.
                    // Zero shows access denied.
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

        categoryTextViewPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryVisibilityPortrait) {
                    categoryVisibilityPortrait = false;
                    showCategoriesOnPortrait(false);
                } else {
                    categoryVisibilityPortrait = true;
                    showCategoriesOnPortrait(true);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // Disabled at once to block double taps. Only the empty-receipt path
                    // re-enables it here. After saveHoldReceipt the button stays disabled.
                    saveButton.setEnabled(false);
                    if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                        CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
                        saveButton.setEnabled(true);
                        return;
                    }
                    saveHoldReceipt();
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
                barcodeImageButton.setEnabled(true);
            }
        });
        openBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // Open bills follow the same rule as customers: any nonzero access value
                    // allows them, and the dialog is not reopened while showing.
                    if (getValidator().getUserEnable("3003") != 0) {
                        if (dialogProcessingReceipts != null) {
                            if (!dialogProcessingReceipts.isShowing()) {
                                showHoldReceipts("", null, 2);
                            }
                        } else {
                            showHoldReceipts("", null, 2);
                        }
                    } else {
                        CommonMethod.showToast(context, context.getString(R.string.home_fragment_access_denied));
                    }
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
            }
        });

        createCustomerOrderTextViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // An empty receipt cannot become a customer order. The button is not disabled
                    // on this path.
                    if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                        CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
                        return;
                    }
                    // Disabled until the order dialog is dismissed. The dismiss override below
                    // turns it back on.
                    createCustomerOrderTextViewButton.setEnabled(false);

                    // A one-element array, because an anonymous class can only capture effectively
                    // final locals. AdvancePaymentCheck flips the flag and save reads it.
                    final boolean[] isAdvance = {false};

                    customerOrderDialog = new CustomerOrderDialog(context, cartViewModel.getReceipt()) {

                        @Override
                        public void save(String date, Double totalAmount, Double balance) {
                            Log.d("HomeFragment", "save_____date__ " + date);
                            // The due date is stored on both the receipt's time record and
                            // ReceiptDynamicData before either save path runs.
                            SingletonReceipt.getInstance().getReceipt().getCoTimeDTO().setStartDate(date);
                            ReceiptDynamicData.getInstance().setCustomerOrderDueDate(date);
                            // With an advance payment, the payment screen opens and the dialog
                            // stays up. Without one, the order is saved directly and the dialog
                            // closed.
                            if (isAdvance[0]) {
                                showPaymentInterface(9, null, null, totalAmount, balance);
                            } else {
                                PaymentProcessor.Companion.getInstance().executeCOSave(SingletonReceipt.getInstance().getReceipt(), false, false, true, true, null);
                                dismiss();
                            }
                        }

                        @Override
                        public void selectCustomer(String customerCode, double customerBalance) {
                            setSelectedCustomer(customerCode, customerBalance);
                        }


                        @Override
                        public void AdvancePaymentCheck(boolean isAdvancePayment) {
                            isAdvance[0] = isAdvancePayment;
                        }

                        @Override
                        public void updateTotal() {

                        }

                        @Override
                        public void dismiss() {
                            // Every close path, including the direct save, re-enables the
                            // create-order button.
                            super.dismiss();
                            createCustomerOrderTextViewButton.setEnabled(true);
                        }
                    };

                    customerOrderDialog.show();
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
            }
        });

        createReservationTextViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    employeeReservationDialog = new EmployeeReservationDialog(context, cartViewModel.getReceipt()) {
                        @Override
                        public void save() {
                            DataBase2.saveCOData(cartViewModel.getReceipt());
                            clearCart(true);
                            dismiss();
                        }

                        @Override
                        public void selectCustomer(String customerCode, double customerBalance) {

                        }

                        @Override
                        public void addEmployee(COTimeDTO coTimeDTO) {
                            int startHour = coTimeDTO.getStartHour();
                            int startMin = coTimeDTO.getStartMinute();
                            int endHour = coTimeDTO.getEndHour();
                            int endMin = coTimeDTO.getEndMinute();
                            // An all-zero time range counts as the whole day. For example,
                            // 00:00–00:00 becomes 00:00–23:59.
                            if (startHour == 0 && startMin == 0 && endHour == 0 && endMin == 0) {
                                coTimeDTO.setEndHour(23);
                                coTimeDTO.setEndMinute(59);
                            }
                            cartViewModel.getReceipt().setCoTimeDTO(coTimeDTO);
                            TimeReservationDialog timeReservationDialog = new TimeReservationDialog(context, SingletonReceipt.getInstance().getReceipt(), TimeReservationDialog.FOR_SAVE_ONLY) {

                                @Override
                                public String selectCustomer(TextView view, TextView customerCallBack) {
                                    return "CusName";
                                }

                                @Override
                                public void confirm(String employeeCode, COTimeDTO coTimeDTO, String customerCode, String customerBalance) {
                                    // Employee, time record and due/end dates must be on the
                                    // receipt before executeCOSave reads it.
                                    OpenBillReceipt receipt = cartViewModel.getReceipt();
                                    receipt.setEmployeeAssigned(dataBase.getEmploye(employeeCode));
                                    receipt.setCoTimeDTO(coTimeDTO);
                                    receipt.setDueDateTime(coTimeDTO.getStartDate());
                                    receipt.setEndDateTime(coTimeDTO.getEndDate());

                                    boolean isCOSaved = PaymentProcessor.Companion.getInstance().executeCOSave(receipt, false, true, true, true, null);

                                    // Both dialogs close only when the save succeeds. On failure
                                    // they stay open so the user can retry.
                                    if (isCOSaved) {
                                        dismiss();
                                        employeeReservationDialog.dismiss();
                                    }
                                }

                                @Override
                                public void preBill(String employeeCode, String title, String customerCode) {

                                }

                                @Override
                                public void edit(String lModel, String addOn, String barCode, String qty, String isKot) {
                                    dismiss();
                                }

                                @Override
                                public void passValue(String dbNumber, String orderType, String tableName, String amount, String boID) {

                                }

                                @Override
                                public void delete(OpenBillReceipt receipt) {
                                    Log.d("HomeFragment", "_dialogProcessingRecipts_ delete called");
                                    deleteHoldReceipts(receipt);
                                    dismiss();
                                }

                                @Override
                                public void onConfirmDismiss() {
                                    dismiss();
                                }
                            };

                            timeReservationDialog.show();
                        }
                    };
                    employeeReservationDialog.show();
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
            }
        });

        createCustomerOrderButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves customer-order mode by resetting the receipt status, then recomputes
                // which main buttons show.
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL);
                toggleMainButtons();
            }
        });

        createReservationButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL);
                toggleMainButtons();
            }
        });

        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    barcodeImageButton.setEnabled(true);
                    toggleCartViewBackButton();
                }
            });
        }

        if (addProductButton != null) {
            addProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resize mode is set before leaving for the add-product screen so its fields
                    // can move clear of the keyboard.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    int accessPermission = getValidator().getUserEnable("2011");
                    // Unlike the other checks, adding a product needs an access value of exactly
                    // 2. Any other value, including 1, is denied.
                    if (accessPermission == 2) {
                        Bundle rdata = new Bundle();
                        rdata.putInt("from", Constant.fromInvoiceFragment);
                        rdata.putInt("access", accessPermission);
                        rdata.putString("productCode", "");
                        rdata.putBoolean("isEdit", false);

                        getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                        AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, rdata);
                        addProduct.setAddProductListener(new AddProduct.AddProductListener() {
                            @Override
                            public void onProductAdded() {
                                // Newly added products only appear after the product list is
                                // re-synced.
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
                    // Disabled until the open-shift dialog is dismissed, whether a shift was
                    // opened or not. This blocks repeated taps.
                    startShiftButton.setEnabled(false);
                    getShiftManager().openShift(0.00, true, new DialogInterface.OnDismissListener() {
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
                public void onClick(View v) {
                    CommonMethod.showToast(context, R.string.home_fragment_login_internet_alert_title);
                }
            });
        }

        if (offlineImageViewLandscape != null) {
            offlineImageViewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonMethod.showToast(context, R.string.home_fragment_login_internet_alert_title);
                }
            });
        }

        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                public void onClick(View v) {
                    productSearchEditText.setText("");
                }
            });
        }

        if (searchImageviewLandscape != null) {
            searchImageviewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the close icon is visible, meaning the field has had focus.
                    // It then clears the search, restores the search icon and returns focus to the
                    // barcode input.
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
                // Barcodes from the camera scanner are handed to barcodeValidator rather than
                // added to the cart here.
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
                    // -1 is PackageManager.PERMISSION_DENIED. The camera permission is requested
                    // and the scanner toggled only after a grant.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1) {
                        Permissions permissions = new Permissions(activity);
                        permissions.requestCameraPermission();

                        // The listener unregisters itself on either outcome, so each request gets
                        // one answer. Tapping again before an answer registers another listener.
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

        // Barcode focus is set after a one-second delay on the main thread rather than
        // immediately.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                barcodeFocus();
            }
        }, 1000);

        DynamicData.getInstance().setShowEcommerceOrderNotification();
        showEcommerceIndicator();
        // The notification tone plays only when the e-commerce order check asks for it.
        if (DynamicData.getInstance().isRingEcommerceOrderNotification(context)) {
            startNotificationToneFunc();
        }

        // Dual pricing shows only when the stored flag equals 1.
        showDualPricing(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1);

        getNFCManager().setListener(this);

        blockTabAppDueToSyncFailed(context);
    }
}
