package com.valvovo.feature.home.presentation.home;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.HomeCategoryLandAdapter;
import com.norvenex.adapter.ProductRecyclerViewAdapter;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.customViews.DraneTiaKeyPad;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.dialog.PrinterLogDialog;
import com.norvenex.dialog.ReceiptPrinterLogsDialog;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.dialog.ShareDialog1;
import com.norvenex.dialog.TableReserveWebViewDialog;
import com.norvenex.dualDisplay.DisplayDataTransferInterface;
import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.pages.PagesView;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.AppExecutors;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.model.CategorySelectionAction;
import com.valvovo.feature.home.presentation.categoryfilter.model.CategorySelectionEffect;
import com.valvovo.feature.home.presentation.combo.ComboDialog;
import com.valvovo.feature.home.presentation.combo.ComboViewModel;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel;
import com.valvovo.feature.home.presentation.customdiscount.DiscountDialog;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderDialogFragment;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationDialog;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.homeoptions.HomeOptions;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel;
import com.valvovo.feature.home.presentation.saveorder.ReceiptNameChangeDialog;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel;
import com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel;
import com.valvovo.feature.home.presentation.tax.CommonTaxDialog;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel;
import com.valvovo.feature.home.presentation.voucher.PurchaseVoucherDialog;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.weightscale.presentation.WeightScaleUsbPermissionReceiver;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.FragmentNavigator;

/**
 * Hilt entry point. The fragment registers itself as the callback for many observers, and for the
 * item-customize and product-info dialogs.
 */
@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {


    private static final String TAG = "HomeFragment";
    /**
     * The mode values 1 to 3 are compared with fragmentMode.
     */
    private static final int RESTAURANT_MODE = 1;
    private static final int RETAIL_MODE = 2;
    private static final int RETAIL_WITHOUT_CATEGORY_MODE = 3;

    public static int ADD_NEW_ITEM = 1;
    public static int UPDATE_EXISTING_ITEM = 2;
    private ImageView backImageView;
    private ImageButton barcodeImageButton;
    private ImageView customerImageView;
    private ImageView favouriteEmptyImageView;

    private boolean categoryVisibilityPortrait = false;
    public static final String CALL_CLEAR_CART = "CALL_CLEAR_CART";

    private ImageButton drawerImageButton;
    private LinearLayout main_wrapper;

    private Context context;

    private EditText productSearchEditText;
    private View barcode_focus;

    private DialogSelectCustomer customerDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;
    private DialogReservation dialogReservation;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private ReceiptNameChangeDialog receiptNameChangeDialog;

    private ImageView clockImageView;
    private TextView categoryTextViewPortrait, categoryInfoTextViewPortrait;
    private TextView cartProductsQTYTextView;

    private ImageView optionsImageView, offlineImageViewPortrait, offlineImageViewLandscape;
    private SearchView productsSearchViewPortrait;
    private Button chargeButton;
    private BaseActivity activity;

    private boolean chargeEnable = true;

    private RecyclerView.LayoutManager ProductsLayoutManager;
    private LinearLayout pagesLinearLayout;
    private LinearLayout favouriteProductEmptyLayout;

    private Button saveButton;
    private LinearLayout pagesInfoLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private Button startShiftButton;
    private LinearLayout addProductOpenShiftLinearLayout;
    private Button addProductButton;
    private PagesView pagesView;
    private RecyclerView pagesRecyclerView;
    private List<ProductNew> productList;
    private ProductRecyclerViewAdapter productRecyclerViewAdapter;

    /**
     * Starts at 1, the same value as RESTAURANT_MODE.
     */
    private int fragmentMode = 1;
    private TextView noProductYTextView;

    private DraneTiaKeyPad keyPad;
    private DraneTiaCart draneTiaCart;
    private RelativeLayout wrapperCart;

    private PaymentProcessor.Listener paymentProcessListener;

    private ImageView searchImageviewLandscape;
    private RelativeLayout searchLandscapeLinearLayout;
    private ImageView searchCloseImageviewLandscape;
    private View searchHomeBackgroundSeparatorViewLandscape;

    private View categorySeparatorLandscape;

    private TextView shopFirstProductTextView;
    private TextView shopEmptyTextView;

    private HomeViewModel homeViewModel;
    private VoucherViewModel voucherViewModel;
    private CartViewModel cartViewModel;
    private ProductViewModel productViewModel;
    private PageViewModel pageViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private CustomerOrderViewModel customerOrderViewModel;
    private ItemCustomizeViewModel itemCustomizeViewModel;
    private TimeReservationViewModel timeReservationViewModel;
    private ProductInformationViewModel productInformationViewModel;
    private SelectEmployeeViewModel selectEmployeeViewModel;
    private CustomDiscountViewModel customDiscountViewModel;
    private CommonTaxViewModel commonTaxViewModel;
    private SaveOrderViewModel saveOrderViewModel;
    private WeightScaleViewModel weightScaleViewModel;
    private ImageView discountImageView;

    boolean callOrderUpload = false;

    private String searchText = "";

    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;

    /**
     * Final, so the list instance is never replaced and only its contents change.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();

    private String device_type = "NA";

    private PrinterLogDialog printerLogDialog = null;

    private TableReserveWebViewDialog tableReserveWebViewDialog;
    private EmployeeReservationViewModel employeeReservationViewModel;
    private EmployeeReservationDialog employeeReservationDialog;

    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private ProductSyncObserver.ProductSyncObserverCallBack productSyncObserverCallBack;
    private ShareDialog1 shareReceiptDialog;
    private CategoryObserver.CallBack categoryUpdateCallBack;
    private ShiftManager.Listener shiftManagerListener;
    private FragmentNavigator.Listener navigationListener;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    private FragmentLifeCycleObserver.onDestroyListener fragmentOnDestroyListener;
    private FragmentLifeCycleObserver.onPauseListener fragmentOnPauseListener;
    private InternalBarcodeSwitchChangeObserver.CallBack internalBarcodeSwitchChangeListener;
    private FragmentLifeCycleObserver.OnShiftEndListener fragmentShiftEndListener;
    private final AppExecutors executors = AppExecutors.getInstance();
    /**
     * Posts work back to the main thread; taken from the same AppExecutors singleton as the
     * executors field.
     */
    private final Executor main = AppExecutors.getInstance().mainThreadExecutor();
    private CommonTaxDialog commonTaxDialog;
    private ComboDialog comboDialog;
    private ComboViewModel comboViewModel;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private RecyclerView productsRecyclerView;
    private ProductsViewController productsViewController;
    private ItemTouchHelper itemRearrangeHelper;
    private ProductInformationDialogFragment productInformationDialogFragment;
    private DiscountPlanViewModel discountPlanViewModel;
    private CustomerOrderDialogFragment customerOrderDialogFragment;
    /**
     * Volatile so that a write on the main thread is seen by work running on the executor threads.
     */
    private volatile boolean viewDestroyed = false;
    private BarcodeValidator barcodeValidator;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    DiscountDialog discountDialog;
    private Category selectedCategory = null;
    private LinearLayout createCustomerOrderButtonLayout;
    private ImageView createCustomerOrderButtonLayoutCloseImageView;
    private TextView createCustomerOrderTextViewButton;
    private LinearLayout createReservationButtonLayout;
    private ImageView createReservationButtonLayoutCloseImageView;
    private TextView createReservationTextViewButton;
    private ReceiptPrinterLogsDialog receiptPrinterLogsDialog;
    private PurchaseVoucherDialog voucherDialog;
    private ExpandableListView categoryExpandableListView;
    private View expandableCategoryListPreviousSelectedGroupView;
    private View expandableCategoryListPreviousSelectedChildView;
    private AlertDialog downloadedEditReceiptClearCartDialog;
    private AlertDialog alertDialogTabOrderingUnSyncBlock;
    private WeightScaleUsbPermissionReceiver weightScaleUsbPermissionReceiver;
    private Button openBillButton;
    private ImageView reserveTablesLandscapeImageView;
    private LinearLayout rightSidePanelLinearLayout;
    private TextView openShiftTextView;
    private LinearLayout productsSectionLinearLayoutLandscape;
    private LinearLayout categorySectionLinearLayoutLandscape;
    private RelativeLayout searchPortraitLayout;
    private LinearLayout categoryNameDisplayLayoutPortrait;
    private Button doneSwapEditButton;

    HomeOptions homeOptions;


    /**
     * Hilt injects this non-private field during onAttach, so it is usable from onCreate on.
     */
    @Inject
    public DeleteHoldCreditUseCase deleteHoldCreditUseCase;

    // Receives customer lookups coming from the customer-facing display
    DisplayDataTransferInterface customerDataTransfer = new DisplayDataTransferInterface() {
        @Override
        public void setCustomerFromPhoneNumber(String phoneNumber, double amount) {
            setSelectedCustomer(phoneNumber, amount, 0.0);
            // After a customer arrives from the display, any open customer dialog is dismissed and
            // the reference dropped, so a later call builds a new one. The isShowing check skips
            // dismissing a dialog that is not on screen.
            if (customerDialog != null) {
                if (customerDialog.isShowing()) {
                    customerDialog.dismiss();
                }
                customerDialog = null;
            }
        }

        @Override
        public void showCustomerEditForm(String phoneNumber) {
            if (customerDialog != null) {
                customerDialog.dismiss();
            }
            showCustomerDialog(3);
            // showCustomerDialog(3) must leave customerDialog assigned, because the phone number
            // is pushed into it right after; an earlier dialog is only dismissed above, not
            // cleared.
            customerDialog.setCustomerPhoneNumber(phoneNumber);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MainActivity; attaching to any other activity throws ClassCastException
        // here.
        activity = (MainActivity) context;
        this.context = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, not its view, so weight-scale state survives view recreation. It
        // is assigned before the receiver is built because every receiver callback forwards to it.
        weightScaleViewModel = new ViewModelProvider(this).get(WeightScaleViewModel.class);
        initWeightScaleUsbPermissionReceiver();

    }

    /**
     * Created once per fragment instance in onCreate, not per view.
     */
    private void initWeightScaleUsbPermissionReceiver() {
        weightScaleUsbPermissionReceiver = new WeightScaleUsbPermissionReceiver(new WeightScaleUsbPermissionReceiver.WeightScaleUsbListener() {
            @Override
            public void onPermissionGranted(UsbDevice device) {
                weightScaleViewModel.onPermissionGranted();
            }

            @Override
            public void onDeviceDetached() {
                weightScaleViewModel.onDetached();
            }

            @Override
            public void onDeviceAttached() {
                // A newly attached scale is handled the same way as the screen resuming.
                weightScaleViewModel.onResume();
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: 1");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Views are bound before the view models and the cart are set up. The quantity badge and
        // charge total are filled in last, once both are ready.
        initViews(view);
        initViewModels();
        initiateCart();
        initCategoryFilterViewModel();
        intiPageViewModel();
        initData();
        initPages(view);
        initBarcodeValidator();
        displayCartProductsQTY();
        setChargeButtonTotal();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they are removed with the view and not added
        // twice when the view is recreated.
        observeHomeViewModel();
        initCategoryFilterViewModelObservers();
        observeWeightScaleViewmodel();
        hideProductReceiptOnlyButtons();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the category filter state when the fragment leaves its activity.
        categoryFilterViewModel.resetData();
    }

    private void initCategoryFilterViewModelObservers() {
        categoryFilterViewModel.getCategoryFilterData().observe(getViewLifecycleOwner(), newCategoryList -> {
            setupCategoryExpandableListView(newCategoryList);
        });
        categoryFilterViewModel.getSelectedCategory().observe(getViewLifecycleOwner(), selectedCategory -> {
            // The voucher category filters no products; its selection is handled by the
            // selection-effect observer below, which opens the voucher flow.
            if (!categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.VOUCHERS_CATEGORY)) {
                productsViewController.setSelectedCategory(selectedCategory.getCategoryCode());
                categoryInfoTextViewPortrait.setText(selectedCategory.getCategoryName());
                filterProductsByCategories(categoryFilterViewModel.getSelectedSubCategory().getValue());//to filter products
                // setEditFavourite runs only when the category really changes. The first emission,
                // while the stored category is still null, and repeats of the same code are
                // skipped.
                if (this.selectedCategory != null && !selectedCategory.getCategoryCode().equals(this.selectedCategory.getCategoryCode())) {
                    setEditFavourite();
                }
                // Kept so the next emission can be compared with it.
                this.selectedCategory = selectedCategory;
            }
        });
        categoryFilterViewModel.getCategorySelectionEffect().observe(getViewLifecycleOwner(), effect -> {
            if (effect instanceof CategorySelectionEffect.SelectCategory) {
                handelCategorySelection(effect);
            } else if (effect instanceof CategorySelectionEffect.SelectSubCategory) {
                handelSubCategorySelection(effect);
            } else if (effect instanceof CategorySelectionEffect.SelectVoucherCategory) {
                // The voucher dialog needs to know whether the current shift has started.
                showVoucherDialog(getValidator().getShiftState(this.dataBase) instanceof ShiftStarted);
            }
        });
    }

    /**
     * Voucher rules in order: a closed shift shows the shift-closed dialog, a cart with ordinary
     * products shows the add-voucher error, and otherwise a network connection is required before
     * the voucher action is sent.
     */
    private void showVoucherDialog(Boolean shiftStarted) {
        if (shiftStarted) {
            boolean istCartEmpty = productViewModel.isCartEmpty();
            boolean doesCartHasVouchers = productViewModel.doesCartHasVouchers();
            // Vouchers cannot be mixed with ordinary products: they are allowed only when the cart
            // is empty or already holds vouchers. Any other cart gets the error dialog.
            if (istCartEmpty || doesCartHasVouchers) {
                if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                    homeViewModel.handleHomeAction(HomeAction.OnVoucherCategoryClicked.INSTANCE);
                } else {
                    CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                }
            } else {
                homeViewModel.handleHomeAction(HomeAction.OnAddVoucherToProductErrorDialog.INSTANCE);
            }
        } else {
            homeViewModel.handleHomeAction(HomeAction.OnShiftCloseDialogClicked.INSTANCE);
        }
    }

    private void setupCategoryExpandableListView(List<Category> newCategoryList) {
        // An empty list is ignored, so the adapter and click listeners from the previous non-empty
        // list stay in place.
        if (!newCategoryList.isEmpty()) {
            HomeCategoryLandAdapter newCategoryAdapter = new HomeCategoryLandAdapter(context, newCategoryList);
            categoryExpandableListView.setAdapter(newCategoryAdapter);
            // An empty sub-category value means none is selected, so the parent category name is
            // shown instead.
            if (!categoryFilterViewModel.getSelectedSubCategory().getValue().equals("")) {
                categoryTextViewPortrait.setText(categoryFilterViewModel.getSelectedSubCategory().getValue());
            } else {
                categoryTextViewPortrait.setText(categoryFilterViewModel.getSelectedCategory().getValue().getCategoryName());
            }
            // A group is expanded only when the selected category has sub-categories.
            if (!categoryFilterViewModel.getSelectedCategory().getValue().getSubCategory().isEmpty()) {
                categoryExpandableListView.expandGroup(categoryFilterViewModel.getSelectedCategoryIndex());
            }
            //keep selected subCategory highlighted after item category list adapter refresh or data change
            if (categoryFilterViewModel.getSelectedCategory().getValue() != null) {
                int childPos = categoryFilterViewModel.getSelectedSubCategoryIndex();
                Log.d(TAG, "setupCategoryExpandableListView: childPos: " + childPos);
                newCategoryAdapter.setSpecificItemColor(categoryFilterViewModel.getSelectedCategoryIndex(), childPos);
            }


            // Listeners are rebuilt for every new list so that clicks refer to this adapter and
            // this list, not to an earlier one.
            categoryExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    expandableCategoryListPreviousSelectedGroupView = v;
                    // A child position of -1 highlights only the group row.
                    newCategoryAdapter.setSpecificItemColor(groupPosition, -1);
                    categoryFilterViewModel.setSelectedCategory(new CategorySelectionAction.OnCategorySelected(groupPosition, v, parent));
                    Log.d(TAG, "onGroupClick: selected: " + groupPosition);
                    // Returning true consumes the click, so the list does not toggle the group
                    // open or closed by itself; expansion follows the view model's selection
                    // instead.
                    return true;
                }
            });

            categoryExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The old highlight is cleared before the new child view is stored as the
                    // previous selection.
                    unSelectPreviousSelectedCategoryAndSubCategory(v);
                    expandableCategoryListPreviousSelectedChildView = v;
                    // The products controller gets the parent category code at once, before the
                    // view model emits the sub-category selection.
                    productsViewController.setSelectedCategory(newCategoryList.get(groupPosition).getCategoryCode());
                    categoryFilterViewModel.setSelectedCategory(new CategorySelectionAction.OnSubCategorySelected(groupPosition, childPosition, v, parent));
                    newCategoryAdapter.setSpecificItemColor(groupPosition, childPosition);
                    // Consumes the click so the list's default child handling does not run.
                    return true;
                }
            });
        }
    }
}
