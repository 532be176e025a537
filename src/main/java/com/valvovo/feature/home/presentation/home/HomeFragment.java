/*
 * Drives the point-of-sale home screen: a product grid filtered by category, search or barcode, a
 * cart view, and the save, open-bill, customer-order, reservation and charge buttons that act on
 * the current receipt. onCreateView binds the views, obtains the activity-scoped view models and
 * then runs initData, which wires click listeners and registers with shared observers. onResume
 * and onPause add and remove a second set of listeners, and onDestroyView removes the rest. User
 * actions go to HomeViewModel as HomeAction objects and come back as HomeEffect values that open
 * dialogs or refresh views. The open receipt is shared through CartViewModel, SingletonReceipt and
 * ReceiptDynamicData, and payment, KOT and upload callbacks arrive through a listener on the
 * shared PaymentProcessor.
 */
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
import android.app.Activity;
import android.content.ContextWrapper;
import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.dialog.AgentDialog;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.home.presentation.home.model.HomeEffect;
import com.valvovo.feature.home.presentation.selectemployee.DialogSelectEmployee;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationDialog;
import java.util.HashMap;
import com.norvenex.database.ProductsDB;
import com.norvenex.validator.ShiftEnded;
import com.valvovo.feature.weightscale.data.result.barcode.BarcodeStreamResult;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import com.norvenex.customViews.DraneTiaKeyPadOnClickListener;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import android.app.Application;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbManager;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Feature;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.repositories.ReceiptRepository;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.RecyclerItemDeleteListener;
import com.norvenex.validator.PermissionGranted;
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationDialogFragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.Receipt1;
import com.norvenex.validator.PermissionDenied;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject;
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.ComboItem;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.validator.ProductCartValidator;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.Customer1;
import com.norvenex.models.EComOrder;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OrderDestination;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.dialog.PaymentSuccess;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;
import dranetia.shreyans.BundleHelper;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.util.DataUploadDB;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.openBills.KOTReceiptJSON;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import android.widget.Toast;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.repositories.PagesRepository;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;

/**
 * Implements the callback interfaces of the NFC manager and of several singleton observers.
 * initData or onResume registers this instance with them and onDestroyView unregisters it, so
 * their callbacks stop once the view is gone. ItemCustomizeDialog1 and
 * ProductInformationDialogFragment report back through the last two interfaces.
 */
@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener, NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack, FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack, HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack, InternalBarcodeSwitchChangeObserver.CallBack, ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {


    private static final String TAG = "HomeFragment";
    private static final int RESTAURANT_MODE = 1;
    private static final int RETAIL_MODE = 2;
    private static final int RETAIL_WITHOUT_CATEGORY_MODE = 3;

    /**
     * Item-customize type passed with OnItemCustomizeClicked and ComboItemClicked. When the
     * SaveReceiptItem effect comes back, ADD_NEW_ITEM routes the item to saveProduct and any other
     * value routes it to updateSavedProduct.
     */
    public static int ADD_NEW_ITEM = 1;
    public static int UPDATE_EXISTING_ITEM = 2;
    private ImageView backImageView;
    private ImageButton barcodeImageButton;
    private ImageView customerImageView;
    private ImageView favouriteEmptyImageView;

    /**
     * True while the portrait category list is expanded over the product grid. The category header
     * click flips it, and showProductsView, showStartShiftView and both category selection
     * handlers set it back to false.
     */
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

    /**
     * Mirrors the last state passed to enableChargeButton. toggleMainButtons reads it so that a
     * cart with items re-enables the charge button only when it was disabled, instead of resetting
     * its colour every time.
     */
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

    /**
     * Gate for hold and customer-order uploads after a payment. The PaymentProcessor listener sets
     * it through setHoldReceiptUploadStatus, and both that listener's uploadHoldCoReceipt callback
     * and PrintReceipt upload only while it is true. Success, failure and no-data results of
     * uploadHoldCoReceipt set it back to false.
     */
    boolean callOrderUpload = false;

    /**
     * Current product search query, shared by the landscape EditText watcher, the portrait
     * SearchView listener and the debounced fetch runnable. An empty string means no search, and
     * filterProductsByCategories empties it before a category fetch.
     */
    private String searchText = "";

    /**
     * Record which content the add-product/open-shift layout is showing. showStartShiftView and
     * showAddProductView set one and clear the other, showProductsView clears both, and clearCart
     * and productsSyncAfterChanged read them to decide what to show next.
     */
    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;

    /**
     * Holds each PrintReceipt until its printing-end or printer-not-connected callback removes it,
     * so the job and its listener stay reachable while printing runs. onDestroyView unregisters
     * every entry and then clears the list.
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
     * Main-thread executor used by the hold receipt download callback to move its work onto the UI
     * thread before it touches dialogs or the fragment state.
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
     * Set to true at the end of onDestroyView, just before the superclass call; volatile so the
     * write made on the main thread is visible to reads from other threads.
     */
    private volatile boolean viewDestroyed = false;
    private BarcodeValidator barcodeValidator;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    DiscountDialog discountDialog;
    /**
     * Last category seen by the selected-category observer; comparing its code with a new
     * selection tells whether the favourite edit state has to be refreshed.
     */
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
    /**
     * Group and child rows last highlighted in the category list;
     * unSelectPreviousSelectedCategoryAndSubCategory resets their text colour when another row is
     * chosen.
     */
    private View expandableCategoryListPreviousSelectedGroupView;
    private View expandableCategoryListPreviousSelectedChildView;
    /**
     * Non-null only while the clear-cart prompt for a downloaded edit receipt exists. Its dismiss
     * listener nulls it, and showDownloadedEditReceiptClearCartDialog returns early while it is
     * set, so repeated downloads do not stack prompts.
     */
    private AlertDialog downloadedEditReceiptClearCartDialog;
    private AlertDialog alertDialogTabOrderingUnSyncBlock;
    /**
     * Built once in onCreate, registered in onResume and unregistered in onPause; both calls must
     * use this same instance.
     */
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
     * Injected by Hilt and handed to the CartViewModel factory in initiateCart, which runs from
     * onCreateView, after attachment.
     */
    @Inject
    public DeleteHoldCreditUseCase deleteHoldCreditUseCase;

    // Receives customer lookups coming from the customer-facing display
    DisplayDataTransferInterface customerDataTransfer = new DisplayDataTransferInterface() {
        // The amount coming from the customer display is passed as the redeem point value, with
        // zero voucher credit. An open customer dialog is dismissed and the field nulled, so the
        // next customer click builds a fresh dialog rather than reusing a dismissed one.
        @Override
        public void setCustomerFromPhoneNumber(String phoneNumber, double amount) {
            setSelectedCustomer(phoneNumber, amount, 0.0);
            if (customerDialog != null) {
                if (customerDialog.isShowing()) {
                    customerDialog.dismiss();
                }
                customerDialog = null;
            }
        }

        // Dismisses any open customer dialog, then showCustomerDialog(3) replaces the field with a
        // new dialog, so setCustomerPhoneNumber fills the number into the dialog that was just
        // shown, not into the old one.
        @Override
        public void showCustomerEditForm(String phoneNumber) {
            if (customerDialog != null) {
                customerDialog.dismiss();
            }
            showCustomerDialog(3);
            customerDialog.setCustomerPhoneNumber(phoneNumber);
        }
    };

    /**
     * The host must be MainActivity; the cast throws ClassCastException for any other activity.
     * The stored context serves dialogs, resources and toasts for the rest of the fragment's life.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        this.context = context;

    }

    /**
     * Unlike most view models here, the weight scale view model is scoped to this fragment. The
     * USB receiver is built here once so that onResume and onPause register and unregister the
     * same instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightScaleViewModel = new ViewModelProvider(this).get(WeightScaleViewModel.class);
        initWeightScaleUsbPermissionReceiver();

    }

    private void initWeightScaleUsbPermissionReceiver() {
        // Maps USB broadcasts onto the weight scale view model: granted permission and detachment
        // have their own calls, while a newly attached device is handled by the same onResume call
        // the fragment makes when it resumes.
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
                weightScaleViewModel.onResume();
            }
        });


    }

    /**
     * The order of the init calls matters. Views are bound first because every later step reads
     * them; the view models and the cart come next; the category filter and page view models must
     * exist before initData uses them in its listeners and product observer; and initPages needs
     * the ProductsViewController that initData builds. The badge and charge total are refreshed
     * last from the shared receipt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: 1");
        View view = inflater.inflate(R.layout.fragment_home, container, false);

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

    /**
     * Observers attach here with the view lifecycle owner, so they are removed when the view is
     * destroyed. hideProductReceiptOnlyButtons reapplies the voucher-only button layout when the
     * shared receipt is already a voucher receipt.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeHomeViewModel();
        initCategoryFilterViewModelObservers();
        observeWeightScaleViewmodel();
        hideProductReceiptOnlyButtons();

    }

    /**
     * The category filter view model is activity-scoped and would otherwise keep the old
     * selection; resetting it on detach gives the next HomeFragment a fresh category list and
     * selection.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        categoryFilterViewModel.resetData();
    }

    private void initCategoryFilterViewModelObservers() {
        // Rebuilds the expandable category adapter every time a new category list is published.
        categoryFilterViewModel.getCategoryFilterData().observe(getViewLifecycleOwner(), newCategoryList -> {
            setupCategoryExpandableListView(newCategoryList);
        });
        // Applies a new category selection to the product grid and the portrait label. The
        // vouchers category is skipped here because its selection is handled through the
        // SelectVoucherCategory effect, so the grid keeps its current filter.
        categoryFilterViewModel.getSelectedCategory().observe(getViewLifecycleOwner(), selectedCategory -> {
            if (!categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.VOUCHERS_CATEGORY)) {
                productsViewController.setSelectedCategory(selectedCategory.getCategoryCode());
                categoryInfoTextViewPortrait.setText(selectedCategory.getCategoryName());
                filterProductsByCategories(categoryFilterViewModel.getSelectedSubCategory().getValue());//to filter products
                // On the first emission the stored category is still null and the favourite state
                // is left alone. Afterwards a change of code, for example from the All category to
                // favourites, calls setEditFavourite, which turns favourite mode on; switching
                // away turns swap editing off.
                if (this.selectedCategory != null && !selectedCategory.getCategoryCode().equals(this.selectedCategory.getCategoryCode())) {
                    setEditFavourite();
                }
                this.selectedCategory = selectedCategory;
            }
        });
        // Effects carry the clicked row view and the list, so the handlers can toggle expansion
        // and highlight rows after the view model has already recorded the new selection.
        categoryFilterViewModel.getCategorySelectionEffect().observe(getViewLifecycleOwner(), effect -> {
            if (effect instanceof CategorySelectionEffect.SelectCategory) {
                handelCategorySelection(effect);
            } else if (effect instanceof CategorySelectionEffect.SelectSubCategory) {
                handelSubCategorySelection(effect);
            } else if (effect instanceof CategorySelectionEffect.SelectVoucherCategory) {
                // The shift state is read at the moment of the click and decides whether the
                // voucher flow may start at all.
                showVoucherDialog(getValidator().getShiftState(this.dataBase) instanceof ShiftStarted);
            }
        });
    }

    /**
     * Three outcomes: without an open shift the shift-close action is dispatched; with products in
     * the cart and no vouchers the voucher-on-product error is dispatched; otherwise, with an
     * empty cart or a cart of vouchers, the voucher action needs a network connection. For
     * example, an empty cart while offline only shows the no-internet toast.
     */
    private void showVoucherDialog(Boolean shiftStarted) {
        if (shiftStarted) {
            boolean istCartEmpty = productViewModel.isCartEmpty();
            boolean doesCartHasVouchers = productViewModel.doesCartHasVouchers();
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

    /**
     * An empty list leaves the current adapter in place. Otherwise a new adapter is set, the
     * portrait label shows the selected subcategory or, when none is chosen, the category name,
     * the selected group is expanded if it has subcategories, and the selected row is highlighted
     * again after the refresh.
     */
    private void setupCategoryExpandableListView(List<Category> newCategoryList) {
        if (!newCategoryList.isEmpty()) {
            HomeCategoryLandAdapter newCategoryAdapter = new HomeCategoryLandAdapter(context, newCategoryList);
            categoryExpandableListView.setAdapter(newCategoryAdapter);
            if (!categoryFilterViewModel.getSelectedSubCategory().getValue().equals("")) {
                categoryTextViewPortrait.setText(categoryFilterViewModel.getSelectedSubCategory().getValue());
            } else {
                categoryTextViewPortrait.setText(categoryFilterViewModel.getSelectedCategory().getValue().getCategoryName());
            }
            if (!categoryFilterViewModel.getSelectedCategory().getValue().getSubCategory().isEmpty()) {
                categoryExpandableListView.expandGroup(categoryFilterViewModel.getSelectedCategoryIndex());
            }
            //keep selected subCategory highlighted after item category list adapter refresh or data change
            if (categoryFilterViewModel.getSelectedCategory().getValue() != null) {
                int childPos = categoryFilterViewModel.getSelectedSubCategoryIndex();
                Log.d(TAG, "setupCategoryExpandableListView: childPos: " + childPos);
                newCategoryAdapter.setSpecificItemColor(categoryFilterViewModel.getSelectedCategoryIndex(), childPos);
            }


            // Returning true consumes the click, so ExpandableListView does not expand or collapse
            // the group itself; handelCategorySelection toggles it once the SelectCategory effect
            // comes back. A child position of -1 highlights the group row alone.
            categoryExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    expandableCategoryListPreviousSelectedGroupView = v;
                    newCategoryAdapter.setSpecificItemColor(groupPosition, -1);
                    categoryFilterViewModel.setSelectedCategory(new CategorySelectionAction.OnCategorySelected(groupPosition, v, parent));
                    Log.d(TAG, "onGroupClick: selected: " + groupPosition);
                    return true;
                }
            });

            // The previous highlight is cleared and this row remembered before the view model is
            // told, so the handler for the SubCategory effect sees this row as the current one;
            // returning true consumes the click.
            categoryExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    unSelectPreviousSelectedCategoryAndSubCategory(v);
                    expandableCategoryListPreviousSelectedChildView = v;
                    productsViewController.setSelectedCategory(newCategoryList.get(groupPosition).getCategoryCode());
                    categoryFilterViewModel.setSelectedCategory(new CategorySelectionAction.OnSubCategorySelected(groupPosition, childPosition, v, parent));
                    newCategoryAdapter.setSpecificItemColor(groupPosition, childPosition);
                    return true;
                }
            });
        }
    }

/**
 * Fragment for the main home screen of the application.
 * <p>
 * Displays products and categories, manages cart interactions, supports
 * portrait/landscape layouts and reacts to the effects and state published
 * by its ViewModels.
 */
    private void handelCategorySelection(CategorySelectionEffect categorySelectionEffect) {
        // Runs for the SelectCategory effect after the view model has updated the selection. It
        // clears the old highlight, closes the portrait category overlay, leaves favourite editing
        // when the new category is not favourites, refreshes the favourite state and flips the
        // group's expansion, because the group click listener suppresses the list's own toggling.
        Category selectedCategoryVm = categoryFilterViewModel.getSelectedCategory().getValue();
        ExpandableListView expandableListView = ((CategorySelectionEffect.SelectCategory) categorySelectionEffect).getExpandableListView();
        int selectedCategoryIndex = categoryFilterViewModel.getSelectedCategoryIndex();
        View categoryView = ((CategorySelectionEffect.SelectCategory) categorySelectionEffect).getCategoryView();
        if (selectedCategoryVm != null) {
            unSelectPreviousSelectedCategoryAndSubCategory(categoryView);
            Log.d("HomeFragment", "handelCategorySelection: selectedCategory: " + selectedCategoryVm.getCategoryName());

            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                if (!selectedCategoryVm.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY))
                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(categoryVisibilityPortrait);
            }

            setEditFavourite();
            //expand the list if it is currently collapsed
            //or collapse the list if it is currently expanded
            if (expandableListView.isGroupExpanded(selectedCategoryIndex)) {
                expandableListView.collapseGroup(selectedCategoryIndex);
            } else {
                expandableListView.expandGroup(selectedCategoryIndex);
            }
        }
    }

    /**
     * The subcategory name is taken by index from the selected category's list. That name is both
     * the portrait label and the parent-category argument of the product fetch, and the row's text
     * turns accent-coloured to mark it as selected.
     */
    private void handelSubCategorySelection(CategorySelectionEffect categorySelectionEffect) {
        List<String> sub = categoryFilterViewModel.getSelectedCategory().getValue().getSubCategory();
        String onClickedSubCategory = sub.get(((CategorySelectionEffect.SelectSubCategory) categorySelectionEffect).getSubCategoryIndex());
        if (onClickedSubCategory != null) {
            View categoryView = ((CategorySelectionEffect.SelectSubCategory) categorySelectionEffect).getCategoryView();
            TextView subCategoryName = categoryView.findViewById(R.id.name);
            subCategoryName.setTextColor(context.getResources().getColor(R.color.colorAccent));//change the text color to accent color
            filterProductsByCategories(onClickedSubCategory);
            unSelectPreviousSelectedCategoryAndSubCategory(categoryView);
            expandableCategoryListPreviousSelectedChildView = categoryView;
            productsViewController.setSelectedCategory(categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode());
            filterProductsByCategories(onClickedSubCategory);

            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                categoryInfoTextViewPortrait.setText(onClickedSubCategory);
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(categoryVisibilityPortrait);
            }
            Log.d("HomeFragment", "onGroupClick_selectedSubCategory " + onClickedSubCategory);
        }
    }

    /**
     * Activity-scoped so the selection survives re-creating this fragment's view; onDetach resets
     * it.
     */
    private void initCategoryFilterViewModel() {
        categoryFilterViewModel = new ViewModelProvider(requireActivity()).get(CategoryFilterViewModel.class);
    }


    /**
     * Each view model comes from the activity's store, so it outlives this fragment's view and is
     * the same instance that anything else obtaining that class from the same activity receives;
     * their state therefore carries over between visits to the home screen.
     */
    private void initViewModels() {
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        saveOrderViewModel = new ViewModelProvider(requireActivity()).get(SaveOrderViewModel.class);
        customDiscountViewModel = new ViewModelProvider(requireActivity()).get(CustomDiscountViewModel.class);
        discountPlanViewModel = new ViewModelProvider(requireActivity()).get(DiscountPlanViewModel.class);
        comboViewModel = new ViewModelProvider(requireActivity()).get(ComboViewModel.class);
        commonTaxViewModel = new ViewModelProvider(requireActivity()).get(CommonTaxViewModel.class);
        voucherViewModel = new ViewModelProvider(requireActivity()).get(VoucherViewModel.class);
        itemCustomizeViewModel = new ViewModelProvider(requireActivity()).get(ItemCustomizeViewModel.class);
        selectEmployeeViewModel = new ViewModelProvider(requireActivity()).get(SelectEmployeeViewModel.class);
        productInformationViewModel = new ViewModelProvider(requireActivity()).get(ProductInformationViewModel.class);
        customerOrderViewModel = new ViewModelProvider(requireActivity()).get(CustomerOrderViewModel.class);
        employeeReservationViewModel = new ViewModelProvider(requireActivity()).get(EmployeeReservationViewModel.class);
        timeReservationViewModel = new ViewModelProvider(requireActivity()).get(TimeReservationViewModel.class);
    }

    /**
     * Effects are handled one branch at a time. LiveData hands its current value to every new
     * observer, and most branches end by calling homeViewModel.noAction(), either at once or from
     * the dialog's dismiss, cancel or close callback.
     */
    private void observeHomeViewModel() {
        homeViewModel.getUiEffect().observe(getViewLifecycleOwner(), effect -> {
            Log.d("HomeFragment", "home effect: " + effect);
            if (effect instanceof HomeEffect.ShowSaveOrderDialog) {
                showReceiptNameChangeDialog();
            } else if (effect instanceof HomeEffect.OnSaveOrderSuccess) {
                HomeEffect.OnSaveOrderSuccess successEffect = (HomeEffect.OnSaveOrderSuccess) effect;
                handleHoldSaveSuccess(successEffect.getOpenBillReceipt(), successEffect.getKotPrinterList(), successEffect.getOpenOrderStatus());
            } else if (effect instanceof HomeEffect.OnSaveOrderFailed) {
                HomeEffect.OnSaveOrderFailed failedEffect = (HomeEffect.OnSaveOrderFailed) effect;
                showHoldDataSaveFailedDialog(failedEffect.getQueryResultMap());
            } else if (effect instanceof HomeEffect.ShowSaveOrderEditNotAllowedAlert) {
                HomeEffect.ShowSaveOrderEditNotAllowedAlert notAllowedEffect = (HomeEffect.ShowSaveOrderEditNotAllowedAlert) effect;
                showEditNotAllowedAlert(notAllowedEffect.getMainInvoiceNumber(), notAllowedEffect.isEditReceipt());
            } else if (effect instanceof HomeEffect.ShowCustomDiscountDialog) {
                showCustomDiscountDialog();
            } else if (effect instanceof HomeEffect.ShowDiscountPlanDialog) {
                // Loading the plans is requested before the dialog is built, so the dialog is
                // created against the freshly requested data.
                discountPlanViewModel.loadData();
                showDiscountPlanDialog();
            } else if (effect instanceof HomeEffect.ShowComboDialog) {
                HomeEffect.ShowComboDialog comboEffect = (HomeEffect.ShowComboDialog) effect;
                showComboDialog(comboEffect.getWriteMethod(), comboEffect.getReceiptItem());
            } else if (effect instanceof HomeEffect.DisplayHomeOptions) {
                HomeEffect.DisplayHomeOptions optionsEffect = (HomeEffect.DisplayHomeOptions) effect;
                // A new HomeOptions is built for every request; its dismiss callback re-enables
                // the options button that the click handler disabled to block a second popup.
                homeOptions = new HomeOptions(context, homeViewModel, getValidator());
                homeOptions.setOnDismissCallback(new Runnable() {
                    @Override
                    public void run() {
                        optionsImageView.setEnabled(true);
                    }
                });
                homeOptions.setupAndShowHomeOptions(optionsImageView, optionsEffect.getOptions(), cartViewModel.getReceipt());
            } else if (effect instanceof HomeEffect.OnCartClearOption) {
                // Non-cancellable confirmation. Both buttons clear the effect, and only the Clear
                // button empties the cart and resets the view model state through clearCart(true,
                // true).
                new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.home_fragment_Invoice_title_si_cart))
                        .setMessage(context.getResources().getString(R.string.home_fragment_invoice_body_si_cart))
                        .setCancelable(false)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_btn_clear), (dialog, which) -> {
                            clearCart(true, true);
                            homeViewModel.noAction();
                        })
                        .setNegativeButton(context.getResources().getString(R.string.home_fragment_cancel), (dialog, which) -> {
                            homeViewModel.noAction();
                        })
                        .show();
            } else if (effect instanceof HomeEffect.AskPermissionToDeleteVoucher) {
                askPermissionToDeleteVoucher();
            } else if (effect instanceof HomeEffect.OnAddCommonTaxOption) {
                commonTaxViewModel.loadCommonTaxesAndCharges();
                showCommonTaxDialog();
            } else if (effect instanceof HomeEffect.OnReserveTablesOption) {
                showTableReservationDialog();
            } else if (effect instanceof HomeEffect.OnAssignEmployeesOption) {
                DialogSelectEmployee dialogSelectEmployee = DialogSelectEmployee.newInstance();
                dialogSelectEmployee.showDialogFragment(getChildFragmentManager(), "DialogSelectEmployee");
            } else if (effect instanceof HomeEffect.OnAssignAgentOption) {
                AgentDialog agentDialog = new AgentDialog(context, homeViewModel);
                agentDialog.show();
            } else if (effect instanceof HomeEffect.OnViewReservationOption) {
                // Reservation list for the current receipt. Editing reloads the customer order by
                // invoice number from DataBase2 and loads it into the cart through editBill;
                // deleting cancels it through deleteHoldReceipts; confirm is left empty here.
                TimeReservationDialog.newInstance(cartViewModel.getReceipt(), 1, new TimeReservationDialog.TimeReservationListener() {
                    @Override
                    public void edit(String mainInvoiceNumber, String reservationDate, String startTime, String endTime, String tableNo) {
                        OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber);
                        editBill(openBillReceipt, false, null, null);
                        homeViewModel.noAction();
                    }

                    @Override
                    public void delete(OpenBillReceipt openBillReceipt) {
                        deleteHoldReceipts(openBillReceipt);
                    }

                    @Override
                    public void confirm(String mainInvoiceNumber, COTimeDTO timeDTO, String tableId, String paxCount) {
                    }

                    @Override
                    public void onDismiss() {
                        homeViewModel.noAction();
                    }
                }).show(getChildFragmentManager(),"TimeReservationDialogFragment");
            } else if (effect instanceof HomeEffect.OnCreateCustomerOrderOption) {
                // Switches the cart into customer-order mode and shows the create-order button in
                // place of save; the effect is cleared right after the switch.
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER);
                showCreateCustomerOrderButton();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnCreateCustomerReservationOption) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION);
                showCreateReservationButton();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnSyncOption) {
                ((MainActivity) activity).sync();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnOpenDrawerOption) {
                // noAction runs on both paths, so a drawer that fails to open is only logged and
                // the screen carries on.
                try {
                    openCashDrawer(true);
                    homeViewModel.noAction();
                } catch (Exception e) {
                    Log.e("HomeFragment", "Error opening cash drawer", e);
                    homeViewModel.noAction();
                }
            } else if (effect instanceof HomeEffect.OnShowKOTLogOption) {
                showFailedKOTDialog(Constant.VIEW_ALL_PRINTER_LOG, null);
            } else if (effect instanceof HomeEffect.ShowVoucherDialog) {
                openPurchaseVoucherDialog();
            } else if (effect instanceof HomeEffect.OnAddVoucherToProductErrorDialog) {
                showAddVoucherToProductCartErrorDialog();
            } else if (effect instanceof HomeEffect.ShowShiftCloseDialog) {
                getShiftManager().showShiftCloseDialog();
            } else if (effect instanceof HomeEffect.ShowAddProductsErrorDialogOnVoucher) {
                showAddProductToVoucherCartErrorDialog();
            } else if (effect instanceof HomeEffect.OnVoucherDeletionResponseReceived) {
                // After a voucher deletion: a deleted voucher triggers a full cart, product, badge
                // and total refresh; any error text is toasted; and if the cart is now empty it is
                // either cleared completely or, when the response says not to clear, switched back
                // from voucher mode to a normal product receipt.
                HomeEffect.OnVoucherDeletionResponseReceived voucherDeletionEffect = (HomeEffect.OnVoucherDeletionResponseReceived) effect;
                if (voucherDeletionEffect.getHasDeletedVoucher()) {
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                }
                if (!voucherDeletionEffect.getError().isBlank()) {
                    CommonMethod.showToast(context, voucherDeletionEffect.getError());
                }
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    if (voucherDeletionEffect.getToClearCart()) {
                        clearCart(true, true);
                    } else {
                        // Reset the voucher label and reset order type in cart.
                        cartViewModel.getReceipt().setIsVoucherReceipt(false);
                        draneTiaCart.showOrderTypesSpinner();
                        // Hide buttons that apply only to product receipts
                        hideProductReceiptOnlyButtons();
                        toggleMainButtons();
                        showDiscountImage(true);
                        toggleReservationTableSelectView(null);
                        toggleTableLandscapeView();
                    }
                }
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.ShowVoucherDeletionFromCartErrorMsg) {
                HomeEffect.ShowVoucherDeletionFromCartErrorMsg errorMsgEffect = (HomeEffect.ShowVoucherDeletionFromCartErrorMsg) effect;
                showVoucherDeletionFromCartErrorMsg(errorMsgEffect.getError());
            } else if (effect instanceof HomeEffect.ShowItemCustomizeDialog) {
                HomeEffect.ShowItemCustomizeDialog itemCustomizeEffect = (HomeEffect.ShowItemCustomizeDialog) effect;
                showItemCustomizeDialog(itemCustomizeEffect.getItemCustomizeType(), itemCustomizeEffect.getReceiptItem());
            } else if (effect instanceof HomeEffect.ShowOrderTypesSpinner) {
                draneTiaCart.showOrderTypesSpinner();
            } else if (effect instanceof HomeEffect.SaveReceiptItem) {
                // Items saved from the customize dialog are tagged with ITEM_CUSTOMIZE_DIALOG as
                // their write origin before saving. The dialog is dismissed right away, while the
                // validation started by saveProduct or updateSavedProduct may still be running.
                HomeEffect.SaveReceiptItem itemEffect = (HomeEffect.SaveReceiptItem) effect;
                Log.d("HomeFragment", "save _inhand_qty_ " + itemEffect.getReceiptItem().getInHandQty());
                itemEffect.getReceiptItem().setItemWriteFrom(ReceiptItem1.ITEM_CUSTOMIZE_DIALOG);
                if (itemEffect.getItemCustomizeType() == ADD_NEW_ITEM)
                    saveProduct(itemEffect.getReceiptItem(), null);
                else updateSavedProduct(itemEffect.getReceiptItem());
                itemCustomizeDialog1.dismiss();
            } else if (effect instanceof HomeEffect.OnCartItemUpdateSuccess) {
                // Bumps the quantity shown on the product tile, then resyncs the cart and
                // refreshes the badge and charge total.
                productsViewController.addProductQTY(((HomeEffect.OnCartItemUpdateSuccess) effect).getReceiptItem());
                homeViewModel.syncCart();
                displayCartProductsQTY();
                setChargeButtonTotal();
            } else if (effect instanceof HomeEffect.ShowProductInfo) {
                showProductInformationDialog(((HomeEffect.ShowProductInfo) effect).getProduct());
            } else if (effect instanceof HomeEffect.ShowCustomerOrderDialog) {
                showCustomerOrderDialog();
            } else if (effect instanceof HomeEffect.ShowReservationInfo) {
                openReservedInformationDialog(context, ((HomeEffect.ShowReservationInfo) effect).getOpenBillReceipt());
            } else if (effect instanceof HomeEffect.ShowEmployeeReservationDialog) {
                showEmployeeReservationDialog();
            }
        });
        // The progress dialog is created once and reused. The delete confirmation opens whenever
        // the state carries the flag and an item; the PIN dialog callbacks clear it through
        // hideCartItemDeleteConfirmation. The sync request is acknowledged with finishSyncCart
        // straight after syncing the cart view.
        homeViewModel.getUiState().observe(getViewLifecycleOwner(), state -> {
            if (state.isLoading()) {
                if (draneTiaProgressDialog == null)
                    draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
                draneTiaProgressDialog.show();
            } else if (!state.isLoading() && draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
                draneTiaProgressDialog.dismiss();
            }
            if (state.isCartItemDeleteConfirmationVisible() && state.getItemToDelete() != null) {
                askOpenBillItemDelete(state.getItemToDelete(), cartViewModel.getCartItemOnClickFinishListener());
            }
            if (state.isSyncCart()) {
                draneTiaCart.sync();
                homeViewModel.finishSyncCart();
            }
        });
    }

    /**
     * Order matters: the cart is cleared first so the next order starts empty, then kitchen
     * tickets are sent, new and failed hold records are uploaded and the pre-bill printed. The
     * save button disabled by its click handler is enabled again, and the table layout opens again
     * when the profile enables it.
     */
    private void handleHoldSaveSuccess(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
        clearCart(true, true);
        sendKOT(kotPrinterList, openOrderStatus, "SAVE_HOLD");
        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
        printHoldReceipt(receipt);
        saveButton.setEnabled(true);
        if (ProfileData.getInstance().isTableLayoutHomeEnable())
            showTableReservationDialog();


        homeViewModel.noAction();
    }

    /**
     * For an edited receipt the save was refused, so the alert explains why and the cart is
     * cleared; for a new receipt the generic save-failed dialog opens with an empty error map,
     * which offers a retry.
     */
    private void showEditNotAllowedAlert(String mainInvoiceNumber, boolean isEditReceipt) {
        if (isEditReceipt) {
            CommonMethod.showAlertDialog(
                    context,
                    "Receipt couldn't be saved (" + mainInvoiceNumber + ")",
                    "Likely completed or canceled by another terminal. Apologies for any inconvenience caused.",
                    "Ok",
                    null,
                    null
            );
            clearCart(true, true);
        } else {
            showHoldDataSaveFailedDialog(new HashMap<>());
        }
    }

    /**
     * The pages view model exists only in landscape; in portrait the field stays null, and callers
     * check isPageViewCanDisplay or null before using it.
     */
    private void intiPageViewModel() {
        Log.d("HomeFragment", "intiPageViewModel: " + isPageViewCanDisplay());
        if (isPageViewCanDisplay()) {
            pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        }
        if (pageViewModel == null) {
            Log.d("HomeFragment", "intiPageViewModel: pageViewModel null");
        } else {
            Log.d("HomeFragment", "intiPageViewModel: pageViewModel not null");
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity, and
     * returns null if the chain ends without one; the fragment's context may be a wrapper around
     * the activity.
     */
    private Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Landscape only. PagesView shares the PagesViewController owned by productsViewController, so
     * this must run after initData has built that controller. The listener lets PagesView switch
     * back to the category view, resync products, select the pages panel or open the navigation
     * drawer.
     */
    private void initPages(View view) {
        if (isPageViewCanDisplay()) {
            pagesView = new PagesView(getActivityFromContext(getContext()),
                    this, dataBase, getValidator(), productsViewController.getPagesViewController(), pageViewModel, view,
                    new PagesView.PageListener() {
                        @Override
                        public void showHomeView() {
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

    private void observeWeightScaleViewmodel() {
        weightScaleViewModel.getBarcodeStreamResult().observe(getViewLifecycleOwner(), result -> {
            // Only react to scanned barcodes while this fragment is the one shown in the main container
            if (result instanceof BarcodeStreamResult.BarcodeReceived &&
                    activity.getSupportFragmentManager()
                            .findFragmentById(R.id.container_body_main) instanceof HomeFragment) {
                // The second argument of setBarcode tells BarcodeValidator the barcode came from
                // the weight scale stream; the camera scanner passes 1 instead.
                barcodeValidator.setBarcode(((BarcodeStreamResult.BarcodeReceived) result).getBarcode(), 2);
            }
        });
    }

    /**
     * main_wrapper's tag, set by the layout inflated for the current orientation, decides the
     * mode; the pages feature and pageViewModel exist only when the tag is the landscape value.
     */
    private boolean isPageViewCanDisplay() {
        return main_wrapper.getTag().equals(Constant.LANDSCAPE);
    }

    /**
     * Shows the pages panel in place of the category list and search. If the shift has ended the
     * start-shift view takes over, and if the database holds no products the home view comes back
     * instead.
     */
    private void selectPagesView() {
            categorySectionLinearLayoutLandscape.setVisibility(View.GONE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            categorySeparatorLandscape.setVisibility(View.GONE);
            pagesLinearLayout.setVisibility(View.VISIBLE);
            productsViewController.getPagesViewController().pagesSelected();

            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else if (!ProductsDB.hasProducts()){
                showHomeView();
            }
    }

    /**
     * Returns from pages to the category view. Search stays hidden while the shift has ended, and
     * the grid goes into favourite mode when favourites is the selected category, otherwise into
     * normal product mode.
     */
    private void showHomeView() {
            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
            if (!(getValidator().getShiftState(dataBase) instanceof ShiftEnded)) {
                searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
            }
            categorySeparatorLandscape.setVisibility(View.VISIBLE);
            pagesLinearLayout.setVisibility(View.GONE);
            productsSectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
            if (categoryFilterViewModel.getSelectedCategory().getValue() != null
                    && categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                productsViewController.getFavouriteViewController().favouriteSelected();
            } else {
                productsViewController.normalProductSelected();
            }

    }

    /**
     * Cart listeners are cleared and the cart view torn down before draneTiaCart is nulled, and
     * every singleton observer and the shared PaymentProcessor drop their reference to this
     * fragment, since they outlive its view. Pending print jobs are unregistered and forgotten
     * before the superclass call.
     */
    @Override
    public void onDestroyView() {
        unRegisterCartListeners();
        draneTiaCart.onDestroyView();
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

        if(InternalBarcodeSwitchChangeObserver.getInstance() != null){
            InternalBarcodeSwitchChangeObserver.getInstance().unRegisterListener(this);
        }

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
        viewDestroyed = true;
        super.onDestroyView();
    }

    /**
     * Removes the two download listeners after the superclass call; the e-commerce downloader is
     * only touched when its singleton instance already exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        DownloadHoldReceiptCustomerOrderAPICaller API = getHoldReceiptsDownloadAPICaller(null, null);
        API.unregisterListener(holdReceiptsAPIlistener);

        if(DownloadExternalChannelWiseOrders.getInstance() != null) {
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }

    }

/**
 * Home screen fragment holding the product grid, cart, search, barcode scanner and shift-gated
 * actions. initData registers it as a listener with the shared order-type, feature, dual-pricing,
 * hold-sync, e-commerce, push and NFC sources. Most actions first check that a shift is open and
 * otherwise show the shift-close dialog.
 */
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

        // Reflects a customer already attached to the shared receipt, for example when the view is
        // rebuilt while an order is in progress.
        toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        // Update customer button for the selected customer

        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
        // Update reservation button for the selected reservation

        checkAutoDiscountForReceipt();
        // Check if automatic discount should be applied

        if (!activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            // Only the offline state is set here; hiding the indicator again is left to other
            // callers of showOffline.
            showOffline(true);
        }
        // Show offline indicator if internet is unavailable

        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);
        // Show charge button for POS mode

        //============================= SETUP PRODUCT LIST ============================//

        if (productsRecyclerView != null) {

            // Callbacks from the product view model when a load yields nothing. onProductsEmpty
            // switches to the add-product or start-shift view; onSearchProductsEmpty chooses
            // between the no-product message and the empty-favourites layout.
            ProductViewModel.ProductListener productListener = new ProductViewModel.ProductListener() {
                @Override
                public void onProductsEmpty() {
                    showAddProductView();
                }

                @Override
                public void onSearchProductsEmpty(boolean emptySearch) {
                    boolean shiftEnded = getValidator().getShiftState(dataBase) instanceof ShiftEnded;

                    // Outside favourites the no-product text shows only for an empty search result
                    // while the add-product/open-shift layout is hidden. In favourites with an
                    // open shift and a non-empty catalogue: with stored favourites the text
                    // follows the search result; without them an empty search hides the grid, and
                    // the empty-favourites layout shows unless the add-product layout does.
                    if (noProductYTextView != null && (categoryFilterViewModel.getSelectedCategory().getValue() == null || !categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY))) {

                        noProductYTextView.setVisibility(emptySearch && addProductOpenShiftLinearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        favouriteProductEmptyLayout.setVisibility(View.GONE);
                        showProductsView();

                    } else {
                        if (noProductYTextView != null) {
                            noProductYTextView.setVisibility(View.GONE);
                        }
                        if (!shiftEnded && ProductsDB.hasProducts()) {

                            if (ProductsDB.hasFavouriteProducts()) {
                                if (noProductYTextView != null) {
                                    noProductYTextView.setVisibility(emptySearch ? View.VISIBLE : View.GONE);

                                }

                                favouriteProductEmptyLayout.setVisibility(View.GONE);
                            } else {
                                productsViewController.setProductsVisibility(emptySearch ? View.GONE : View.VISIBLE);
                                favouriteProductEmptyLayout.setVisibility(addProductOpenShiftLinearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                                if (main_wrapper.getTag().equals(Constant.LANDSCAPE))
                                    openShiftCreateProductRelativeLayout.setVisibility(emptySearch ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            showProductsView();
                        }
                    }
                }
            };

            // The factory runs only when this fragment's ViewModelStore has no ProductViewModel
            // yet; the unchecked cast bridges the generic create signature to the concrete class.
            productViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new ProductViewModel(productListener);
                }
            }).get(ProductViewModel.class);

            // Central wiring between the product grid and the fragment: tile taps add products to
            // the cart, other gestures open product info or swap modes, and the controller asks
            // the fragment for the orientation and to hide the camera scanner.
            productsViewController = new ProductsViewController(productsRecyclerView, pagesRecyclerView, context, productViewModel, dataBase, new ProductsViewController.Listener() {
                @Override
                public void selectProduct(ProductNew productNew) {
                    Log.d("productList", "onProductSelect qty set product : " + productNew.getProductName());
                    ReceiptItem1 item;
                    // Tiles come from either the product table or the variant table, and each
                    // needs its own lookup to build the receipt item.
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
                    // Only base products get the info dialog; variant tiles are ignored, and an
                    // info dialog that is already visible is not opened a second time.
                    if (product.getDataTable() == ProductNew.TABLE_PRODUCT) {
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
                    pagesView.setPageEditableMode(true);
                    enablePagesSwap();
                }

                @Override
                public boolean isLandscape() {
                    return isOrientationLandscape();
                }

                @Override
                public void hideBarcodeScanner() {
                    if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
                        draneTiaBarcodeScanner.setVisibility(View.GONE);
                        draneTiaBarcodeScanner.pauseCamera();
                        Log.d("HomeFragment", "hideBarcodeScanner: barcode scanner hidden");
                    }
                }
            });

            if (isOrientationLandscape())
                productsViewController.getPagesViewController().calculatePagesItemSize();

            productsViewController.setLayoutType();
            productsViewController.normalProductSelected();

            // Every product emission is posted with the current shift state, and in landscape the
            // pages panel is resynced alongside the grid.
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

        // With the shift closed the start-shift prompt takes over; with it open, profiles that
        // start on the table layout show the table reservation dialog at once.
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else {
            // Shift is active - check if table layout is enabled
            if (ProfileData.getInstance().isTableLayoutHomeEnable()) showTableReservationDialog();
        }

        showProductsView();

        if (keyPad != null) {
            // The keypad gets a listener whose clear and number handlers are empty.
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
            // Focus landing on the drawer button is handed straight back to barcode_focus, the
            // view passed to BarcodeValidator.
            drawerImageButton.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    barcodeFocus();
                }
            });
        }

        // Debounces product search while typing
        Handler handler = new Handler();
        // Fetches the search page for the selected category code, or an empty code when nothing is
        // selected, with an empty parent category and whatever searchText holds when the runnable
        // finally runs.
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
                // Skipped only when the old and new text are both empty, so setting an already
                // empty field causes no fetch. Otherwise the pending fetch is cancelled and
                // reposted 500 ms later: typing "tea" quickly posts three times but fetches once,
                // about 500 ms after the last key.
                if (!(searchText.isEmpty() && s.toString().isEmpty())) {
                    searchText = s.toString();
                    productsViewController.setSearchText(searchText);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                }
                productsViewController.setSearch(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focusing the landscape search shows the close icon and turns the search icon into a back
        // arrow; the search icon's click handler reverses both.
        productSearchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (searchCloseImageviewLandscape != null) {
                    searchCloseImageviewLandscape.setVisibility(View.VISIBLE);
                    searchImageviewLandscape.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arrow_back_24px, context.getTheme()));
                }
            }
        });

        // Closing the portrait search returns focus for barcode input, leaves search mode and
        // restores the category label; returning false keeps the SearchView's default close
        // handling.
        productsSearchViewPortrait.setOnCloseListener(() -> {
            barcodeFocus();
            productsViewController.setSearch(false);
            showSearchPortrait(false);
            return false;
        });

        productsSearchViewPortrait.setOnSearchClickListener(view -> showSearchPortrait(true));

        productsSearchViewPortrait.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same skip rule and 500 ms debounce as the landscape field; returning true
                // reports the change as handled.
                if (!(searchText.isEmpty() && newText.isEmpty())) {
                    searchText = newText;
                    productsViewController.setSearchText(searchText);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                }

                productsViewController.setSearch(!newText.isEmpty());
                return true;
            }
        });

        // Tapping the cart area switches between the cart and the product grid.
        wrapperCart.setOnClickListener(v -> toggleCartViewBackButton());

        // The button is disabled until the options popup is dismissed, which blocks a second popup
        // from a double tap. Without an open shift it is enabled again at once and the shift-close
        // dialog shows instead.
        optionsImageView.setOnClickListener(v -> {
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

        // Needs an open shift; isEligibleToChangeDiscount then refuses edited customer orders that
        // already hold payments, and a discount dialog that is showing is not opened again.
        discountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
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
                    // The user-enable value for key "3009" must be non-zero to open the customer
                    // dialog; zero gives an access-denied toast.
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

        // Flips the portrait category overlay between shown and hidden.
        categoryTextViewPortrait.setOnClickListener(view -> {
            if (categoryVisibilityPortrait) {
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(false);

            } else {
                categoryVisibilityPortrait = true;
                showCategoriesOnPortrait(true);


            }
        });

        // The button is disabled while the save runs and enabled again by the empty-cart check
        // here, by handleHoldSaveSuccess, by the receipt name dialog's dismiss or by the failure
        // dialog's cancel. The view model receives the selected order type and the localised word
        // for an order.
        saveButton.setOnClickListener(v -> {
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                saveButton.setEnabled(false);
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
                    // Needs a non-zero value for key "3003"; the hold receipts list opens with no
                    // table name or reservation dialog, and is not opened again while it is
                    // showing.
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
                    // An empty cart cannot become a customer order. The button stays disabled
                    // until the customer order dialog is dismissed or the payment flow enables it
                    // again.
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
                // The time reservation view model is reset first so the reservation flow starts
                // without the previous booking's data.
                timeReservationViewModel.resetData();
                homeViewModel.createReservationBtnClick();
            }
        });
        // Handles "Create Reservation" button

        createCustomerOrderButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving customer-order mode returns the cart to normal status and recomputes
                // which action buttons show.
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
                    // Returning from the cart enables the barcode button that opening the cart
                    // disabled.
                    barcodeImageButton.setEnabled(true);
                    toggleCartViewBackButton();
                }
            });
        }

        if (addProductButton != null) {
            addProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Only the value 2 for key "2011" opens the product editor. The soft input
                    // mode is set to resize before navigating, the feature menu is hidden, and
                    // once a product is added the product list is resynced.
                    int access = getValidator().getUserEnable("2011");
                    if (access == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", Constant.fromInvoiceFragment);
                        bundle.putInt("access", access);
                        bundle.putString("productCode", "");
                        bundle.putBoolean("isEdit", false);

                        getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                        AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, bundle);
                        addProduct.setAddProductListener(new AddProduct.AddProductListener() {
                            @Override
                            public void onProductAdded() {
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
                    // Disabled until the open-shift dialog is dismissed, so repeated taps cannot
                    // open it twice.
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
                    // Clearing the text goes through the watcher, which fetches the unfiltered
                    // page and leaves search mode when the previous query was not empty.
                    productSearchEditText.setText("");
                }
            });
        }

        if (searchImageviewLandscape != null) {
            searchImageviewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts as a back button only while the close icon is showing: it hides the
                    // keyboard, returns focus for barcode input, clears the query, leaves search
                    // mode, hides the close icon and restores the search icon.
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
                // Camera detections go through the same BarcodeValidator as the other scan
                // sources, marked with source 1.
                Log.d("HomeFragment", "barcode : " + barcode);
                barcodeValidator.setBarcode(barcode, 1);
            }
        });


        draneTiaBarcodeScanner.showCloseButton(new DraneTiaBarcodeScanner.CloseButtonListener() {
            @Override
            public void onClose() {
                // The scanner's own close button uses the same toggle as the barcode button, so it
                // also restores the product grid and pauses the camera.
                toggleBarcode();
            }
        });

        barcodeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    // Without camera permission a request is made and a one-shot permission
                    // observer waits for the answer; it unregisters itself on either outcome and
                    // opens the scanner only when permission is granted.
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

        // Registrations for hold sync, e-commerce and push callbacks; onDestroyView removes each
        // of them.
        HoldSyncAPICaller.getHoldSyncAPICaller().registerListener(this);
        ECommerceAPIObserver.getInstance().registerListener(this);
        FirebasePushObserver.getFirebasePushObserver().registerListener(this);

        // Posted to the main looper with a 1000 ms delay, so it runs after the focus changes
        // queued while the views above were being set up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                barcodeFocus();
            }
        }, 1000);

        // Refreshes the e-commerce notification flag before the indicator reads it; the tone is
        // started only when the dynamic data says to ring.
        DynamicData.getInstance().setShowEcommerceOrderNotification();
        showEcommerceIndicator();
        if (DynamicData.getInstance().isRingEcommerceOrderNotification(context))
            startNotificationToneFunc();
        // Dual pricing is applied from the receipt's dynamic data, where the value 1 turns it on.
        showDualPricing(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1);
        getNFCManager().setListener(this);

        // For profiles whose tab-order setting is 1, this builds the blocking dialog for data not
        // yet synced.
        blockTabAppDueToSyncFailed(context);
    }

    /**
     * Needs an open shift; the dialog gets the current receipt and deleteHoldReceipts as its
     * delete action.
     */
    private void showEmployeeReservationDialog() {
        if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
            OpenBillReceipt receipt = cartViewModel.getReceipt();
            employeeReservationDialog = EmployeeReservationDialog.newInstance(receipt, this::deleteHoldReceipts);
            employeeReservationDialog.show(getChildFragmentManager(), "EmployeeReservationDialog");
        } else {
            getShiftManager().showShiftCloseDialog();
        }

    }

    /**
     * CartViewModel is scoped to the activity, so the factory runs only when the activity has none
     * yet and later views reuse the same cart. The cart view and the dual display manager both
     * receive it, and the observer pushes product list changes into the cart view for as long as
     * this view lives.
     */
    private void initiateCart() {
        cartViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new CartViewModel(dataBase,
                        new ReceiptRepository((Application) context.getApplicationContext()),
                        deleteHoldCreditUseCase);
            }
        }).get(CartViewModel.class);

        cartViewModel.getViewModel().observe(getViewLifecycleOwner(), draneTiaCart::setProducts);
        draneTiaCart.setCartViewModel(cartViewModel);
        activity.getDualDisplayManager().setCartViewModel(cartViewModel);
    }

    private void enableFavouriteSwap() {
        enableSwap();
    }

    /**
     * In landscape the right side panel is swapped for the pages info panel while pages are being
     * rearranged.
     */
    private void enablePagesSwap() {
        if (rightSidePanelLinearLayout != null && pagesInfoLayout != null) {
            rightSidePanelLinearLayout.setVisibility(View.GONE);
            showPagesInfo();
        }
        enableSwap();
    }

    /**
     * Hides every receipt action and shows only the done button, so products can be reordered
     * without starting a sale; in portrait the cart badge, search, barcode, discount, customer and
     * options controls are hidden too. disableSwapProducts reverses all of this.
     */
    private void enableSwap() {
        chargeButton.setVisibility(View.GONE);
        openBillButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        createCustomerOrderButtonLayout.setVisibility(View.GONE);
        createReservationButtonLayout.setVisibility(View.GONE);

        doneSwapEditButton.setVisibility(View.VISIBLE);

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

    /**
     * In favourites, an empty grid with no stored favourites shows the empty-favourites layout and
     * its image instead of the grid, otherwise the grid is shown. Other categories only get the
     * landscape create-product layout hidden.
     */
    private void favouriteProductsListVisibility() {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.GONE);
        }

        if (categoryFilterViewModel.getSelectedCategory().getValue() == null) {
            return;
        }
        if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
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

    /**
     * Runs through runOnUiThread so callers on other threads can use it; a red indicator is drawn
     * at the end of the open bill button while the e-commerce notification flag is set, and
     * removed otherwise.
     */
    private void showEcommerceIndicator() {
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

    /**
     * The tone plays only when the order permission check grants permission; otherwise any playing
     * tone is stopped.
     */
    private void startNotificationToneFunc() {
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted) {
            NotificationPlayer.getInstance(context).playNotification();
        } else {
            NotificationPlayer.getInstance(context).stopNotification();
        }
    }

    /**
     * The table button shows only when the service area feature is on, tables exist as order
     * destinations or through the web table feature, key "3006" returns 2, and the receipt is not
     * a voucher receipt. For example, with tables and permission but a voucher in the cart, the
     * button stays hidden.
     */
    private void toggleTableLandscapeView() {
        if (reserveTablesLandscapeImageView != null) {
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
     * Reverses onResume: the camera pauses, resume-time listeners are removed and the USB receiver
     * is unregistered. unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered, so this must stay paired with registerWeightScaleListener.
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
     * The registrations here are undone in onPause, except the internal barcode switch listener,
     * which onDestroyView removes. An open reservation dialog is refreshed on every resume.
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

        if (dialogReservation != null) {
            dialogReservation.refresh();
        }
    }

    private void registerWeightScaleListener() {
        // Listens for the app's USB permission action plus device attach and detach;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver.
        IntentFilter filter = new IntentFilter("com.norvenex.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        ContextCompat.registerReceiver(context, weightScaleUsbPermissionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerNavigationListener() {
        // Whenever a fragment is popped off the navigator, focus returns to barcode_focus so
        // scanning works again on the home screen.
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
                // Delete-only items need a confirmed PIN through the view model state; items that
                // allow neither update nor delete are ignored; any other item is removed at once
                // from the list and from DataBase2, followed by a cart, product, badge and total
                // refresh.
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

            // After every cart sync the badge, the charge total and the discount icon follow the
            // receipt.
            @Override
            public void OnSynced() {
                displayCartProductsQTY();
                setChargeButtonTotal();
                checkAutoDiscountForReceipt();
            }

            // An emptied cart updates the total and buttons, and in portrait the grid replaces the
            // cart view if the cart was open.
            @Override
            public void onItemsEmpty() {
                setChargeButtonTotal();
                toggleMainButtons();

                if (main_wrapper.getTag().equals(Constant.PORTRAIT) && draneTiaCart.getVisibility() == View.VISIBLE) {
                    showProductsViewFromCart();
                }
            }

            // Voucher items open the delete confirmation instead of the customize dialog. Other
            // editable items open the customize dialog as UPDATE_EXISTING_ITEM, and the cart row
            // is made clickable again at once.
            @Override
            public void onItemClicked(ReceiptItem1 item, CartItemOnClickFinishedListener listener) {
                Log.d("HomeFragment", "_onItemClicked_InsertUpdate_ " + item.getInsertUpdate());
                if (item.isVoucher()) {
                    cartViewModel.setSelectedCartItem(item, listener);
                    homeViewModel.showCartItemDeleteConfirmation(item);
                } else if (item.getInsertUpdate() != ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE) {
                    homeViewModel.handleHomeAction(new HomeAction.OnItemCustomizeClicked(UPDATE_EXISTING_ITEM, item));
                    enableCartItemClickable(listener);
                }
            }
        });

        // Changing the order type can change the total, so the charge button is recomputed.
        draneTiaCart.setOrderTypeChangeListener(new DraneTiaCart.OrderTypeChangeListener() {
            @Override
            public void onItemsChange() {
                setChargeButtonTotal();
            }
        });
    }

    /**
     * Rebuilds the category list with the localised names for all products, favourites and
     * vouchers; skipped when the current layout has no category list.
     */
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

    /**
     * Favourites switch the grid into favourite mode; any other category leaves swap editing and
     * returns the grid to normal product mode.
     */
    private void setEditFavourite() {
        if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            productsViewController.getFavouriteViewController().favouriteSelected();
        } else {
            disableSwapProducts();
            productsViewController.normalProductSelected();
        }
    }

    /**
     * The row passed in keeps its colour and every other remembered row returns to the dark text
     * colour; passing null resets both remembered rows.
     */
    private void unSelectPreviousSelectedCategoryAndSubCategory(View clickedCategory) {
        if (expandableCategoryListPreviousSelectedGroupView != null
                && (clickedCategory == null || expandableCategoryListPreviousSelectedGroupView != clickedCategory)) {
            ((TextView) this.expandableCategoryListPreviousSelectedGroupView.findViewById(R.id.name)).setTextColor(context.getResources().getColor(R.color.text_color_dark));
        }
        if (expandableCategoryListPreviousSelectedChildView != null
                && (clickedCategory == null || expandableCategoryListPreviousSelectedChildView != clickedCategory)) {
            ((TextView) this.expandableCategoryListPreviousSelectedChildView.findViewById(R.id.name)).setTextColor(context.getResources().getColor(R.color.text_color_dark));
        }
    }

    /**
     * Weight scale, camera and other scans reach this validator, which reports each recognised
     * product as a barcode, quantity and price.
     */
    private void initBarcodeValidator() {
        barcodeValidator = new BarcodeValidator(context, barcode_focus,
                new BarcodeValidator.CatchProductListener() {
                    @Override
                    public void catchProduct(String barcode, double qty, double price) {
                        // Scans are ignored while the pages panel is selected and in edit mode.
                        // Items without a measurement unit always get quantity 1, measured items
                        // take the scanned quantity, and a price of 0 or more replaces the item
                        // price: a scan with quantity 0.35 adds 0.35 of a weighed item but 1 of a
                        // counted one.
                        if (pagesView == null || !pagesView.isPagesSelected() || !pagesView.isPagesEditable()) {
                            ReceiptItem1 item = ProductsDB.getProductByBarCode(context, barcode);
                            if (item.getMeasurement().isEmpty()) {
                                item.setSelectedQuantity(1);
                            } else {
                                item.setSelectedQuantity(qty);
                            }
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

    /**
     * Opens only when no name dialog is showing. Because && binds tighter than ||, a non-Activity
     * context always passes and an Activity context passes only while it is neither finishing nor
     * destroyed. Dismissing resets the save view model, enables save and clears the effect.
     */
    private void showReceiptNameChangeDialog() {
        if (receiptNameChangeDialog == null || !receiptNameChangeDialog.isShowing()) {
            if (!(context instanceof Activity) || !activity.isFinishing() && !activity.isDestroyed()) {
                receiptNameChangeDialog = new ReceiptNameChangeDialog(context, saveOrderViewModel, homeViewModel) {};
                receiptNameChangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.d("HomeFragment", "_ReceiptNameChangeDialog_ onDismiss 1");
                        saveOrderViewModel.resetOnDismiss();
                        enableSaveButton(true);
                        homeViewModel.noAction();
                    }
                });
                receiptNameChangeDialog.show();
            }
        }
    }

    /**
     * Retry resyncs the cart and prepares the save again with the current order type; cancel only
     * enables the save button again.
     */
    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> errorMap) {
        DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(errorMap, context) {
            @Override
            public void retry() {
                homeViewModel.syncCart();
                homeViewModel.prepareSaveOrder(cartViewModel.getSelectedOrderType(), getString(R.string.order));
            }

            @Override
            public void cancel() {
                enableSaveButton(true);
            }
        };
        dataSavedFailedDialog.showAlertDialog();
    }

    /**
     * Prints the pre-bill only when auto printing is set to 1 and a receipt printer is available.
     * The receipt is reloaded from DataBase2 by invoice number, printed in the profile currency at
     * rate 1, and kept in receiptPrints until printing ends.
     */
    public void printHoldReceipt(OpenBillReceipt receipt) {
        if (ProfileData.getInstance().getAutoPrintPreBill() == 1 && PrinterCommonMethods.isReceiptPrinterAvailable()) {
            OpenBillReceipt tempReceipt = DataBase2.getKOTByMainInvoiceNumber(receipt.getMainInvoiceNumber());
            tempReceipt.setReceiptPrintingType(3);
            PrintReceipt printReceipt = new PrintReceipt(tempReceipt, null, MakeKOTReceiptKT.OrderStatus.DEFAULT);
            printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
            printReceipt.setAlternativeValue(1);
            printReceipt.printReceipt(true);
            receiptPrints.add(printReceipt);
        }
    }

    public void openReservedInformationDialog(Context context, OpenBillReceipt receipt) {
        ReservedInformationDialogFragment.newInstance(receipt, () -> homeViewModel.noAction())
                .show(getChildFragmentManager(), "ReservedInformationDialogFragment");
    }

    /**
     * searchText is emptied before the fields are cleared, so their listeners see empty old and
     * new text and skip their own fetch; the single fetch here uses the selected category and the
     * given parent category.
     */
    private void filterProductsByCategories(String parentCategoryCode) {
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


    /**
     * Stores the hold sync flag before starting the download.
     */
    private void syncHoldInvoices(boolean isEnable) {
        SharedPref.setHoldSyncEnable(context, isEnable);
        downloadHoldReceipts();
    }

    private void syncECommerceInvoices() {
        downloadECommerceReceipts();
    }

    /**
     * The listener is built once and reused by later downloads. A positive call count from the
     * downloader starts another round, and a download that contains the invoice being edited asks
     * the user to reload the cart.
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
                    if (APICallingCount > 0) {
                        downloadHoldReceipts();
                    }
                }

                @Override
                public void downloadFail() {

                }

                @Override
                public void onHoldReceiptDownloadSuccess(HashMap<String, String> downloadedReceiptList) {
                    // The work moves to the main thread and stops if the fragment is no longer
                    // added or no receipt is being edited.
                    main.execute(() -> {
                        if (!isAdded() || context == null) {
                            return;
                        }

                        if (!ReceiptDynamicData.getInstance().isEditReceipt()) {
                            return;
                        }

                        String activeInvoice = ReceiptDynamicData.getInstance().getTempMainInvoiceNumber();

                        // The downloaded map is keyed by main invoice number, so a match means the
                        // receipt currently open for editing was part of this download.
                        if (downloadedReceiptList.containsKey(activeInvoice)) {
                            showDownloadedEditReceiptClearCartDialog(activeInvoice);
                        }
                    });
                }
            };
        }

        DownloadHoldReceiptCustomerOrderAPICaller holdReceiptsDownloader = getHoldReceiptsDownloadAPICaller(null, null);
        holdReceiptsDownloader.start(holdReceiptsAPIlistener);
    }

    /**
     * At most one prompt exists at a time. It cannot be cancelled; confirming reloads the invoice
     * into the cart from DataBase2, refreshes the cart, products, badge, total, customer and table
     * icons, and closes any open hold, reservation or table dialog.
     */
    private void showDownloadedEditReceiptClearCartDialog(String activeInvoice) {
        if (downloadedEditReceiptClearCartDialog != null) {
            return;
        }
        downloadedEditReceiptClearCartDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_title))
                .setMessage(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_msg))
                .setPositiveButton(context.getString(R.string.dwnload_hold_receipt_should_clear_cart_btn), (dialog, which) -> {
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
                    if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) dialogProcessingReceipts.dismiss();
                    if (dialogReservation != null && dialogReservation.isShowing()) dialogReservation.dismiss();
                    if (tableReserveWebViewDialog != null && tableReserveWebViewDialog.isShowing()) tableReserveWebViewDialog.dismiss();
                })
                .setCancelable(false)
                .create();

        // Nulling the field on dismiss lets the next matching download open a new prompt.
        downloadedEditReceiptClearCartDialog.setOnDismissListener(dialog -> downloadedEditReceiptClearCartDialog = null);
        downloadedEditReceiptClearCartDialog.show();
    }

    /**
     * The listener is built once; while the reported thread number is above zero another download
     * runs, otherwise the e-commerce API status flag is cleared.
     */
    private void downloadECommerceReceipts() {
        if (ecomAPIListener == null) {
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

    /**
     * Clearing vouchers needs the network; offline only a toast shows.
     */
    private void clearVoucherCart() {
        if (activity.getDeviceNetworkAvailabilityChecker()
                .isNetworkAvailable(context)) {
            homeViewModel.clearVoucherCart(cartViewModel.getReceipt().getReceiptItemList());
        } else {
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    /**
     * clearTable empties the cart view and markNewCustomerOrder resets the home view model;
     * showDualPricing passes false for the second to keep that state. Afterwards buttons, icons
     * and badge are reset, the category selection returns to its default, and a pending credit
     * top-up is rolled back.
     */
    public void clearCart(boolean clearTable, boolean markNewCustomerOrder) {

        if(markNewCustomerOrder) {
            resetViewModelStates();
        }

        // The badge is zeroed at once and recomputed from the receipt by displayCartProductsQTY
        // below.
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


        // In portrait the category overlay closes; the cart view is closed only when neither the
        // start-shift nor the add-product prompt is showing.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            if (startShiftVisible || addProductVisible) {
                categoryExpandableListViewShowHide(View.GONE);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            } else {
                showCartPortrait(false);
            }
            categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        }

        // The default selection is restored before the unfiltered fetch, and the category list is
        // rebuilt afterwards around that selection.
        this.categoryFilterViewModel.initSelectedCategory();
        this.filterProductsByCategories("");
        this.initializeCategory();
        this.barcodeFocus();
        // Items queued for deletion belonged to the receipt just cleared.
        DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();

        if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null) {

            String currentUserId = ProfileData.getInstance().getUser().getUserName();

            CreditTopUpReceiptObject creditTopUpReceipt = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject();

            // A missing hold transaction id counts as 0 and only a positive id is sent for
            // deletion; the rollback below runs either way. For example, a top-up holding id 57
            // requests deletion of [57] for the current user and is then rolled back.
            int transactionId =
                    creditTopUpReceipt != null && creditTopUpReceipt.getHoldTransactionId() != null
                            ? creditTopUpReceipt.getHoldTransactionId()
                            : 0;

            if (transactionId > 0) {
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

            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().rollbackCredit();
        }

        if (searchCloseImageviewLandscape != null) {
            if (searchCloseImageviewLandscape.getVisibility() == View.VISIBLE) {
                searchCloseImageviewLandscape.setVisibility(View.GONE);
            }
        }
        // Collapses the portrait SearchView back to its icon.
        if (!productsSearchViewPortrait.isIconified()) {
            productsSearchViewPortrait.setIconified(true);
        }
        draneTiaCart.showOrderTypesSpinner();
    }
    /**
     * Sets the action buttons from three inputs: the order permission, whether the receipt has
     * items, and for a permitted user the receipt status. The profile decides whether charge (POS
     * app) or save (tab app) is the main action.
     */
    private void toggleMainButtons() {

        // Without order permission the open bill button is hidden. An empty cart disables charge
        // in the POS app or shows a disabled save button in the tab app; a filled cart enables
        // charge or save.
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

                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }

                } else { // TAB APP

                    enableSaveButton(true);
                    showSaveButton();

                }

            }

        } else {

            // With permission and an empty cart, a normal-update receipt shows update, any other
            // shows the open bill button, and charge or save is disabled. With items, the status
            // picks the button: save for normal, empty or none, create or update for customer
            // orders and reservations, and update for edited receipts.
            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0L) {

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
     * Switches the portrait view between cart and grid; the barcode button is disabled while the
     * cart is shown, and the cart is resynced on every switch.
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

    /**
     * Hides the category list and grid, shows the cart and back button, and pauses the camera
     * scanner while the cart is shown.
     */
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
    /**
     * Shows the larger of the whole-number quantity and the item count, or "99+" above 99: 3 items
     * totalling 2.5 units show 3, and 150 units show "99+". In portrait the cart badge stays in
     * the layout but is invisible when the cart is empty. Buttons are recomputed at the end.
     */
    private void displayCartProductsQTY() {
        double mNumberOfQty = SingletonReceipt.getInstance().getReceipt().getNumberOfQty();
        int mNumberOfItem = (int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem();
        cartProductsQTYTextView.setText((int) mNumberOfQty > 99 ? "99+" : Utility.getDecimalPlaceQty(Math.max((int) mNumberOfQty, mNumberOfItem)));
        if (mNumberOfItem > 0) {
            if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                wrapperCart.setVisibility(View.VISIBLE);
            }
        } else {
            if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                wrapperCart.setVisibility(View.INVISIBLE);
            }
        }
        toggleMainButtons();
    }

    /**
     * With dual pricing the button shows only the charge label; otherwise the grand total follows
     * on a second line at the profile's decimal places. The customer display is refreshed on every
     * call.
     */
    private void setChargeButtonTotal() {
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            chargeButton.setText(context.getString(R.string.home_fragment_charge));
        } else {
            chargeButton.setText(context.getString(R.string.home_fragment_charge) + "\n" + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal()));
        }
        showDualDisplayReceipt();
    }

    /**
     * Re-sends the current receipt and the customer lookup callback on each call, so the customer
     * display follows the cart; nothing happens when there is no dual display manager.
     */
    private void showDualDisplayReceipt() {
        DualDisplayManager dualDisplayManager = activity.getDualDisplayManager();
        if (dualDisplayManager != null) {
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.setReceipt(SingletonReceipt.getInstance().getReceipt());
        }
    }

    /**
     * Same callback registration, followed by the display's payment success screen for the
     * finished receipt.
     */
    private void showDualDisplayPaymentSuccess(Receipt1 receipt) {
        DualDisplayManager dualDisplayManager = activity.getDualDisplayManager();
        if (dualDisplayManager != null) {
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.showPaymentSuccess(receipt);
        }
    }

    /**
     * Visible only when the caller asks for it and receipt creation is permitted.
     */
    private void showChargeButton(boolean show) {

        boolean createReceiptPermission = activity.getValidator().checkCreateReceiptPermission(dataBase) instanceof PermissionGranted;
        chargeButton.setVisibility(show && createReceiptPermission ? View.VISIBLE : View.GONE);
    }

    /**
     * A voucher cannot join a cart that holds products: a non-empty cart without vouchers gets the
     * error dialog, while an empty cart or a cart of vouchers accepts it.
     */
    private void handleAddVoucherToCart(ReceiptItem1 voucherObject) {
        // Validate
        boolean hasVoucher = productViewModel.doesCartHasVouchers();

        if (!productViewModel.isCartEmpty() && !hasVoucher) {
            showAddVoucherToProductCartErrorDialog();
        } else {
        addVoucherToCart(voucherObject);
        }
    }

    /**
     * The mirror rule: a non-empty cart holding vouchers refuses products through the
     * ShowAddProductsErrorDialogOnVoucher action; otherwise the product goes on to
     * addProductToCart.
     */
    private void handleAddProductToCart(ReceiptItem1 item) {
        // Validate
        boolean hasVoucher = productViewModel.doesCartHasVouchers();

        if (!productViewModel.isCartEmpty() && hasVoucher) {
            homeViewModel.handleHomeAction(HomeAction.ShowAddProductsErrorDialogOnVoucher.INSTANCE);
        } else {
            addProductToCart(item);
        }
    }

    private void addProductToCart(ReceiptItem1 item) {
        Log.d("HomeFragment", "_selectProduct_ " + item.getPopUpItemCustomizeDialog() + " getIsVatProduct=" + item.getIsVatProduct() + " getDataTable=" + item.getDataTable());
        // On the first item the customer, redeem points and any credit top-up amount stored in
        // ReceiptDynamicData are applied to the receipt again.
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            double creditAmount = 0;
            if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null) {

                creditAmount = ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().getCreditRedeemAmount();
            }
            setSelectedCustomer(ReceiptDynamicData.getInstance().getCustomerId(), ReceiptDynamicData.getInstance().getRedeemPint(), creditAmount);
        }
        // Combos load their items and open the combo dialog; items flagged for the customize popup
        // and every variant open the customize dialog; any other item is saved directly with
        // PRODUCT_LIST as its write origin.
        if (item.getIsCombo() == 1) {
            comboViewModel.initData(item.getProductCode());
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

    /**
     * Vouchers keep the quantity they were created with and are saved without the product
     * validator.
     */
    private void addVoucherToCart(ReceiptItem1 item) {
        Log.d("HomeFragment", "_addPurchasedVoucherToCart_ " + item.getProductName());
        double quantity = item.getSelectedQuantity();
        item.setSelectedQuantity(quantity);
        saveVoucher(item);
        setChargeButtonTotal();
    }

    /**
     * Validation may finish later. On success the product view model saves the item; if accepted,
     * it enters the cart, the tile, badge and discount icon refresh, the order type spinner
     * returns and an open combo dialog closes. A refused save restores the quantity held before
     * the change. On failure products and cart resync and the combo's cancel callback runs if one
     * was given.
     */
    private void saveProduct(ReceiptItem1 receiptItem, Function0<Unit> onCancelClicked) {
        ProductCartValidator validator = new ProductCartValidator(context);
        validator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                if (productViewModel.saveSelectProduct(receiptItem)) {
                    cartViewModel.addProduct(receiptItem);
                    Log.d("productList_select", "onProductSelect product noooo listner ");
                    productsViewController.addProductQTY(receiptItem);
                    displayCartProductsQTY();
                    checkAutoDiscountForReceipt();
                    homeViewModel.showOrderTypesSpinner();
                    hideProductReceiptOnlyButtons();

                    if (comboDialog != null && comboDialog.isVisible()) {
                        comboDialog.dismiss();
                    }
                } else {
                    receiptItem.setSelectedQuantity(receiptItem.getReceiptItemWrapper().getPreviousSelectedQTY());
                    receiptItem.getReceiptItemWrapper().clearPreviousSelectedQTY();
                }
            }

            @Override
            public void onFailed() {
                productViewModel.syncProducts();
                homeViewModel.syncCart();
                if (onCancelClicked != null) onCancelClicked.invoke();
            }
        });

        Log.d("HomeFragment", "_validate_product_ 1: " + receiptItem.getInHandQty());
        validator.validate(receiptItem);
    }

    /**
     * Accepted vouchers go straight into the cart view and the voucher-only layout is applied; a
     * refused voucher gets its previous quantity back.
     */
    private void saveVoucher(ReceiptItem1 item) {
        if (productViewModel.saveVoucherItem(item)) {
            draneTiaCart.setProduct(item);
            Log.d("_saveVoucher_", item.getProductName());
            displayCartProductsQTY();
            draneTiaCart.showOrderTypesSpinner();
            hideProductReceiptOnlyButtons();
        } else {
            item.setSelectedQuantity(item.getReceiptItemWrapper().getPreviousSelectedQTY());
            item.getReceiptItemWrapper().clearPreviousSelectedQTY();
        }
    }

    /**
     * Uses the same validator as saveProduct: an accepted item is handed to
     * homeViewModel.updateReceiptItem, and a failed one triggers a product and cart resync.
     */
    private void updateSavedProduct(ReceiptItem1 receiptItem) {
        ProductCartValidator validator = new ProductCartValidator(context);
        validator.setValidateListener(new ProductCartValidator.validateListener() {
            @Override
            public void onSuccess() {
                homeViewModel.updateReceiptItem(receiptItem);
                Log.d("HomeFragment", "_ProductCartValidator_ onSuccess");
            }

            @Override
            public void onFailed() {
                Log.d("HomeFragment", "_ProductCartValidator_ onFailed");
                productViewModel.syncProducts();
                homeViewModel.syncCart();
            }
        });

        Log.d("HomeFragment", "_validate_product_ 2: " + receiptItem.getInHandQty());
        validator.validate(receiptItem);
    }

    /**
     * Confirming this error resets the category selection to its default and rebuilds the list,
     * moving the user off the vouchers category.
     */
    private void showAddVoucherToProductCartErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_voucher_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        categoryFilterViewModel.initSelectedCategory();
                        homeViewModel.noAction();
                        initializeCategory();
                        dialog.dismiss();
                    }

                }).setCancelable(true).show();
    }

    private void showAddProductToVoucherCartErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_title))
                .setMessage(context.getString(R.string.voucher_purchase_dialog_error_in_adding_product_msg))
                .setPositiveButton(context.getString(R.string.main_btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        homeViewModel.noAction();
                        dialog.dismiss();
                    }

                }).setCancelable(true).show();
    }

    /**
     * Users with discounts disabled and empty carts get a toast; otherwise the view model decides
     * through its effect which discount dialog opens.
     */
    private void showDiscountDialog() {
        if (ProfileData.getInstance().getUser().getDiscountEnable() == 0) {
            CommonMethod.showToast(context, R.string.home_fragment_inv_discount_not_allow);
            return;
        }
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
            return;
        }
        homeViewModel.handleHomeAction(HomeAction.OnDiscountButtonClicked.INSTANCE);
    }

    /**
     * Not opened while already showing or while the host activity is finishing or destroyed.
     * Adding and removing a discount both update the discount icon, resync the cart and total, and
     * clear the effect.
     */
    private void showCustomDiscountDialog() {
        if (discountDialog == null || !discountDialog.isShowing()) {
            if (context instanceof Activity) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return; // host activity is closing
                }
            }
            discountDialog = new DiscountDialog(context, customDiscountViewModel, homeViewModel) {
                @Override
                public void discountAdded() {
                    toggleDiscountSelectView(true);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    homeViewModel.noAction();
                }

                @Override
                public void discountRemoved() {
                    toggleDiscountSelectView(false);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    homeViewModel.noAction();
                }
            };

            discountDialog.show();
        }
    }

    /**
     * Three callbacks: applying a plan updates the icon, cart and total; the second asks the view
     * model for the custom discount dialog; the third clears the effect when the dialog closes.
     * Each returns Unit.INSTANCE for the Kotlin function types.
     */
    private void showDiscountPlanDialog() {
        new DiscountPlanDialog(
                context,
                discountPlanViewModel,
                (isDiscountAdded) -> {
                    toggleDiscountSelectView(isDiscountAdded);
                    homeViewModel.syncCart();
                    setChargeButtonTotal();
                    return Unit.INSTANCE;
                },
                () -> {
                    homeViewModel.showCustomDiscountDialog();
                    return Unit.INSTANCE;
                },
                () -> {
                    homeViewModel.noAction();
                    return Unit.INSTANCE;
                }
        ).show();
    }

    /**
     * Expanding hides the grid and camera scanner and flips the header arrow; collapsing shows
     * products with an open shift, or the start-shift prompt without one.
     */
    private void showCategoriesOnPortrait(boolean isCategoryExpanded) {
        if (isCategoryExpanded) {
            productsViewController.setProductsVisibility(View.GONE);
            categoryExpandableListViewShowHide(View.VISIBLE);
            showBarcodeScanner(false);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_up_24), null);
        } else {
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                showProductsView();
            } else {
                showStartShiftView();
            }
        }
    }

    /**
     * Builds a new dialog on each call, with billNo as the mode chosen by the caller. A chosen
     * customer is attached only when the feature rules allow it and the receipt status permits a
     * change; otherwise a toast reports the missing customer data. Dismissing the dialog
     * recomputes the buttons.
     */
    private void showCustomerDialog(int billNo) {
        customerDialog = new DialogSelectCustomer(context, cartViewModel.getReceipt(), billNo) {
            @Override
            public void selectedCustomer(String customerId, double customerAllowance, double loyaltyPointsPerValue) {
                if (SPFeatures.getInstance().isCustomerAttachEnabled(dataBase, customerId)) {

                    boolean allowChangeCustomer = isEligibleToChangeCustomer(cartViewModel.getReceiptStatus(), customerId, cartViewModel.getReceipt());

                    if (allowChangeCustomer) {
                        HomeFragment.this.setSelectedCustomer(customerId, customerAllowance, loyaltyPointsPerValue);
                        ReceiptDynamicData.getInstance().setCustomerId(customerId);
                    }
                } else {
                    CommonMethod.showCustomToast(HomeFragment.this.context, HomeFragment.this.context.getString(R.string.home_fragment_customer_empty_vat_tin));
                }

            }

            @Override
            public void enableCustomerButton() {
            }

            // Purchase history opens the past receipts screen in the main container, filtered by
            // this customer and with no invoice number.
            @Override
            public void showPurchaseHistory(String customerId) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY);
                bundle.putString("invoiceNumber", "");
                bundle.putString("customerId", customerId);
                bundle.putInt("fragmentContainer", Constant.CONTAINER_BODY_MAIN);
                getNavigator().toPastReceiptFragment1(1, bundle);
            }
        };
        customerDialog.setShowPurchaseHistory(1);
        if (!customerDialog.isShowing()) {
            customerDialog.show();
        }

        customerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                toggleMainButtons();
            }
        });
    }



    /**
     * A null list and an empty list both give the not-selected table icon.
     */
    private void toggleReservationTableSelectView(List<SelectedReservationModel> selectedReservationList){
        if (reserveTablesLandscapeImageView != null) {
            if (selectedReservationList != null) {
                if (selectedReservationList.isEmpty()) {
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
                } else {
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_select);
                }
            } else {
                reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
            }
        }
    }

    /**
     * Voucher receipts keep their icon; other receipts show the selected discount icon whenever
     * any discount is on the receipt.
     */
    private void checkAutoDiscountForReceipt() {
        if (!SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
            toggleDiscountSelectView(!SingletonReceipt.getInstance().getReceipt().getDiscountList().isEmpty());
        }
    }

    private void toggleDiscountSelectView(boolean isDiscountSelected) {
        if (isDiscountSelected) {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount_selected);
        } else {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        }
    }

    /**
     * An edited customer order that already holds payments cannot change its discount.
     */
    private boolean isEligibleToChangeDiscount() {
        if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE && !cartViewModel.getReceipt().getPaymentMethodList().isEmpty()) {
            CommonMethod.showToast(context, context.getString(R.string.home_fragment_cannot_change_discount_when_advance_payment_added));
            return false;
        }
        return true;
    }

    /**
     * The default customer id and an empty id both count as no customer.
     */
    private void toggleCustomerSelectView(String customerId) {
        if (!customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE) && !customerId.isEmpty()) {
            customerImageView.setImageResource(R.drawable.bottom_icon_selected_customer);
        } else {
            customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        }
    }

    /**
     * A dialog still added to the fragment manager is left alone, so a second request does not
     * stack another one; otherwise a new dialog is created.
     */
    private void showItemCustomizeDialog(int position, ReceiptItem1 receiptItem) {
        if (itemCustomizeDialog1 != null) {
            if (!itemCustomizeDialog1.isAdded()) {
                createItemCustomizeDialog(position, receiptItem);
            }
            return;
        }

        createItemCustomizeDialog(position, receiptItem);
    }

    /**
     * The shared view model is filled with the item and type before the dialog is created, since
     * the dialog itself is built without arguments.
     */
    private void createItemCustomizeDialog(int position, ReceiptItem1 item) {
        Log.d("HomeFragment", "_inhand_qty_ 1: " + item.getInHandQty());

        itemCustomizeViewModel.initData(item, position);
        itemCustomizeDialog1 = new ItemCustomizeDialog1();

        itemCustomizeDialog1.show(getChildFragmentManager(), "ItemCustomizeDialog");
    }

    /**
     * The product data reaches the dialog through productInformationViewModel, which the caller
     * filled before dispatching the action.
     */
    private void showProductInformationDialog(ProductNew product) {
        productInformationDialogFragment = ProductInformationDialogFragment.newInstance();

        productInformationDialogFragment.show(getChildFragmentManager(), "ProductInformationDialogFragment");
    }

    /**
     * A combo dialog that is visible is not opened again.
     */
    private void showComboDialog(int position, ReceiptItem1 item) {
        if (comboDialog != null) {
            if (!comboDialog.isVisible()) {
                createComboDialog(position, item);
                comboDialog.show(getChildFragmentManager(), "ComboDialogFragment");
            }
        } else {
            createComboDialog(position, item);
            comboDialog.show(getChildFragmentManager(), "ComboDialogFragment");
        }
    }

    /**
     * A saved combo always enters the cart with quantity 1, its chosen items and COMBO_DIALOG as
     * write origin; the cancel callback goes to saveProduct so the dialog can react when
     * validation fails.
     */
    private void createComboDialog(int position, ReceiptItem1 receiptItem) {
        comboDialog = ComboDialog.Companion.newInstance(receiptItem.getProductName());
        comboDialog.setListener(new ComboDialog.OnComboSavedListener() {
            @Override
            public void onSaved(List<ComboItem> comboItems, Function0<Unit> onCancelClicked) {
                receiptItem.setSelectedQuantity(1.0);
                receiptItem.setComboItemList(comboItems);
                receiptItem.setItemWriteFrom(ReceiptItem1.COMBO_DIALOG);
                saveProduct(receiptItem, onCancelClicked);
            }

            @Override
            public void onStop() {
                homeViewModel.noAction();
            }
        });
    }

    /**
     * The hold receipts dialog routes edit and pay to editBill, delete and share to their
     * handlers, refreshes the e-commerce indicator when dismissed, and refreshes the reservation
     * dialog passed in after a merge.
     */
    private void showHoldReceipts(String from, DialogReservation reservationDialog, int deliveryCharge) {
        dialogProcessingReceipts = new DialogProcessingReceipts(context, this, from, reservationDialog, deliveryCharge) {
            @Override
            public void cancel() {
            }

            @Override
            public void edit(OpenBillReceipt openBillReceipt) {
                editBill(openBillReceipt, false, null, null);
            }

            @Override
            public void pay(OpenBillReceipt openBillReceipt, DialogProcessingReceipts dialog, OpenBillsItemDialog billsItemDialog) {
                editBill(openBillReceipt, true, dialog, billsItemDialog);
            }

            @Override
            public void delete(OpenBillReceipt openBillReceipt) {
                Log.d("HomeFragment", "_dialogProcessingRecipts_ delete called");
                deleteHoldReceipts(openBillReceipt);
            }

            @Override
            public void share(OpenBillReceipt openBillReceipt, int receiptType) {
                openShareDialog(openBillReceipt, receiptType);
            }

            @Override
            public void complete(String client_name, String client_id, String actionId, String receipt_type, String receiptNo, String reservationId, String tableName, String table_id, String receipt_hall) {}

            @Override
            public void commonDismiss() {
                showEcommerceIndicator();
            }

            @Override
            public void mergeSuccess() {
                reservationDialog.refresh();
            }
        };
        dialogProcessingReceipts.show();
    }

    /**
     * Loads an open bill into the cart, or pays it straight away; each attempt is written to the
     * sync log. Cancelled or completed bills, and a null bill, get a non-cancellable alert whose
     * button clears the cart.
     */
    private void editBill(OpenBillReceipt bill, boolean isPayment, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {

        addSyncLog("OPEN_BILL_ADD_TO_CART", bill != null ? bill.getMainInvoiceNumber() : "", "HomeFragment-editBill");
        if (bill != null && bill.getIsCancelInvoice() == 0 && bill.getIsCompleteInvoice() == 0) {
            // A bill paid while payments are already attached is finished without editing: the KOT
            // is reloaded, a new main invoice number made, payments and modifiers prepared, and
            // PaymentProcessor completes the receipt, clearing the cart when done.
            if (isPayment &&  !bill.getPaymentMethodList().isEmpty()) {
                clearCart(true, true);
                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                DataBase2.editKOT(bill);
                MainInvoiceId mainInvoiceId = DataBase2.makeMainInvoiceNumber();
                // Every attached payment is tagged with this terminal's app key.
                for (int q = 0; q < bill.getPaymentMethodList().size();q++) {
                    bill.getPaymentMethodList().get(q).setPaidPosKey(ProfileData.getInstance().getAppKey());
                }
                // Modifiers get fresh sequential ids starting at the last id in the modifier
                // table: with a last id of 40, two modifiers on the first item and one on the
                // second become 40, 41 and 42.
                int modiLastId = DataBase2.getLastModifierTableId();
                for (int i = 0; i < bill.getReceiptItemList().size(); i++) {
                    for (int j = 0; j < bill.getReceiptItemList().get(i).getModifierList().size(); j++, modiLastId++) {
                        bill.getReceiptItemList().get(i).getModifierList().get(j).setId(modiLastId);
                    }
                }
                //add ecom data to open bill received receipt
                EComOrder eComOrder = new EComOrder();
                eComOrder.setEComChannelWiseOrder(bill.getEComChannelWiseOrder());
                eComOrder.setEComSystemUniqueId(bill.getEComSystemUniqueId());
                eComOrder.setEComReferenceId(bill.getEComReferenceId());
                eComOrder.setEComReferenceNumber(bill.getEComReferenceNumber());
                eComOrder.setEComOrderChannelName(bill.getEComOrderChannelName());
                eComOrder.seteComChannelChannelCode(bill.geteComChannelChannelCode());
                ReceiptDynamicData.getInstance().setEComOrder(eComOrder);

                PaymentProcessor.Companion.getInstance().finishReceipt(() -> activity, context, mainInvoiceId, bill, 1, ProfileData.getInstance().getCurrency(), 1.0,
                        true, true, () -> clearCart(true, true), null);
            } else {
                // Otherwise the cart is cleared and the bill loaded for editing. Bills that are
                // neither KOT nor hold and not e-commerce channel orders open as reservation
                // updates when they have an end time and as customer order updates otherwise; all
                // others are edited as KOTs with the normal update status.
                clearCart(true, true);
                if (!bill.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT) && !bill.getBillType().equals(OpenBillReceipt.BILL_TYPE_HOLD) && bill.getEComChannelWiseOrder() != 1) {
                    ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                    DataBase2.editCO(bill.getMainInvoiceNumber());

                    if (bill.getEndDateTime() != null && !bill.getEndDateTime().isEmpty()) {
                        draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION_UPDATE);
                    } else {
                        draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE);
                    }
                } else {
                    ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                    DataBase2.editKOT(bill);
                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE);
                }
                draneTiaCart.setReceipt(bill);

                Log.d("HomeFragment", "_editBill_payment_list_ " + bill.getPaymentMethodList().size());
                // Paying a bill with no payments attached opens the payment screen once the bill
                // is in the cart.
                if (isPayment && bill.getPaymentMethodList().isEmpty()) {
                    showPaymentInterface(1, openBillsItemDialog, dialogView, 0.0, 0.0);
                }

                if (bill.getCustomer() != null) {
                    toggleCustomerSelectView(bill.getCustomer().getCustomerId());
                }
                productViewModel.syncProducts();
                displayCartProductsQTY();
                setChargeButtonTotal();
                toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                checkAutoDiscountForReceipt();
                //send updates
                ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(bill, 0, context));
            }

        } else {
            new AlertDialog.Builder(context).setCancelable(false)
                    .setTitle("Order not editable")
                    .setMessage("Already completed or deleted.")
                    .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCart(true, true);
                        }
                    }).show();
        }

    }

    /**
     * With the web table feature a web view dialog opens after a server check, at most one at a
     * time; otherwise the native reservation dialog is reused or built. Both paths refuse to open
     * on a tab ordering profile without network, showing an alert instead.
     */
    public void showTableReservationDialog() {

        if (dataBase.getFeature(Feature.featureWebTable)) {

            if (tableReserveWebViewDialog != null) {
                return;
            }

            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                return;
            }

            ((BaseActivity) context).isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                @Override
                public void OnServerAvailable(boolean isAvailable) {
                    // The dialog is built inside the server check callback. Selecting a table
                    // refreshes order types, the table icon, cart and total; editing or paying
                    // loads the bill through editBill and closes the dialog.
                    tableReserveWebViewDialog = new TableReserveWebViewDialog(context) {

                        @Override
                        public void selectTable() {
                            draneTiaCart.updateOrderTypes();
                            toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                            homeViewModel.syncCart();
                            setChargeButtonTotal();

                            homeViewModel.noAction();
                        }

                        @Override
                        public void edit(OpenBillReceipt openBillReceipt) {
                            editBill(openBillReceipt, false, null, null);
                            dismiss();
                            homeViewModel.noAction();
                        }

                        @Override
                        public void share(OpenBillReceipt openBillReceipt) {
                            openShareDialog(openBillReceipt, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                        }

                        @Override
                        public void pay(OpenBillReceipt openBillReceipt, boolean edit, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {
                            editBill(openBillReceipt, true, dialogView, openBillsItemDialog);
                            tableReserveWebViewDialog.dismiss();
                            homeViewModel.noAction();
                        }

                        @Override
                        public void delete(OpenBillReceipt openBillReceipt) {
                            deleteHoldReceipts(openBillReceipt);
                        }
                    };

                    // Nulling the field on dismiss lets a later call open the web dialog again.
                    tableReserveWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tableReserveWebViewDialog = null;
                            homeViewModel.noAction();
                        }
                    });
                    tableReserveWebViewDialog.show();
                }
            });

        } else {

            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                return;
            }

            // The native dialog is created once and reused until it is dismissed.
            if (dialogReservation == null) {
                dialogReservation = new DialogReservation(context, this) {
                    @Override
                    public void openDialogProcessingReceipt(OrderDestination orderDestination, DialogReservation reservation, int receiptProcessingType) {
                        showHoldReceipts(orderDestination == null ? "" : orderDestination.getTableName(), reservation, receiptProcessingType);
                    }

                    @Override
                    public void edit(OpenBillReceipt openBillReceipt) {
                        editBill(openBillReceipt, false, null, null);
                    }

                    @Override
                    protected void pay(OpenBillReceipt openBillReceipt, boolean edit, Dialog dialogView, OpenBillsItemDialog openBillsItemDialog) {
                        editBill(openBillReceipt, true, dialogView, openBillsItemDialog);
                    }

                    @Override
                    public void print(OpenBillReceipt openBillReceipt) {
                        // Pre-bill printing needs a receipt printer; the user chooses a currency
                        // first and the items print once one is selected.
                        if (PrinterCommonMethods.isReceiptPrinterAvailable()) {
                            AlternativeCurrencySelect currencySelect = new AlternativeCurrencySelect(HomeFragment.this.context, ProfileData.getInstance().getCurrency(), HomeFragment.this.context.getResources().getString(R.string.processing_receipts_pre_bill_title), openBillReceipt, String.valueOf(3));
                            currencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                                @Override
                                public void onCurrencySelected(String fromCurrencyCode, double rate) {
                                    currencySelect.printBillItems();
                                }

                                @Override
                                public void onPrintFinished() {

                                }
                            });

                        } else {
                            CommonMethod.showToast(HomeFragment.this.context, R.string.home_fragment_printer_con_fail);
                        }
                    }

                    @Override
                    public void share(OpenBillReceipt openBillReceipt, int shareType) {
                        openShareDialog(openBillReceipt, shareType);
                    }

                    @Override
                    public void delete(OpenBillReceipt openBillReceipt) {
                        deleteHoldReceipts(openBillReceipt);
                    }

                    @Override
                    public void selectTable() {
                        draneTiaCart.updateOrderTypes();
                        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                        draneTiaCart.sync();
                        setChargeButtonTotal();
                    }

                };

            }

            if (!dialogReservation.isShowing()) {
                dialogReservation.show();
            }
            // Dismissal turns off hold and e-commerce syncing, clears the effect and drops the
            // dialog so the next call builds a new one.
            dialogReservation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    homeViewModel.noAction();
                    SharedPref.setHoldSyncEnable(context, false);
                    SharedPref.setECommerceEnable(context, false);
                    dialogReservation = null;
                }
            });
        }

    }

    /**
     * A share dialog that is showing blocks a new one; a stale one is dismissed before the
     * replacement is built.
     */
    private void openShareDialog(OpenBillReceipt openBillReceipt, int type) {

        if (shareReceiptDialog != null && shareReceiptDialog.isShowing()) {
            return;
        }

        if (shareReceiptDialog != null) {
            shareReceiptDialog.dismiss();
        }

        openBillReceipt.setReceiptPrintingType(3);

        shareReceiptDialog = new ShareDialog1(context, openBillReceipt, type, null);
        shareReceiptDialog.show();
        shareReceiptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                homeViewModel.noAction();
            }
        });
    }

    /**
     * Hold receipts are marked cancelled, with a cancel ticket sent first for KOT bills; customer
     * orders are marked cancelled; other receipt types are left unchanged. Then the open list
     * refreshes, pending hold records upload and the time reservation view model is told.
     */
    private void deleteHoldReceipts(OpenBillReceipt openBillReceipt) {

        Log.d("HomeFragment", "_deleteHoldReceipts_ getReceiptType: " + openBillReceipt.getReceiptType() + " - " + openBillReceipt.getTempInvoiceNumber());

        if (openBillReceipt.getReceiptType() == Constant.BILL_TYPE_HOLD) {

            if (openBillReceipt.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT)) {
                cancelKOT(openBillReceipt, OpenBillReceipt.BILL_TYPE_KOT);
            }

            DataBase2.updateKotCancel(openBillReceipt.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        } else if (openBillReceipt.getReceiptType() == Constant.BILL_TYPE_CUSTOMER_ORDER) {
            DataBase2.updateCOCancel(openBillReceipt.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        }

        // refresh list view
        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
            Log.d("HomeFragment", "_aaaarefreshList_ **");
            dialogProcessingReceipts.refreshList();
        }

        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

        timeReservationViewModel.onConfirmReservationDeletion();
    }

    /**
     * The loader shows first. From the customer order dialog, it is dismissed and payment opens at
     * once; from the open bill items dialog, payment opens in its dismiss listener so navigation
     * waits until that dialog is closed; otherwise payment opens directly.
     */
    private void showPaymentInterface(int receiptProcessingType, OpenBillsItemDialog openBillsItemDialog, Dialog dialogView, Double newInvAdvancePayment, Double advancePointPayment) {

        homeViewModel.showLoader();

        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }

        if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
            customerOrderDialogFragment.dismissDialog();
            openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, true);
            createCustomerOrderTextViewButton.setEnabled(true);
        } else if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            openBillsItemDialog.setOnDismissListener(dialogInterface -> {
                openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, true);
            });
            openBillsItemDialog.dismiss();
        } else {
            openPayment(receiptProcessingType, newInvAdvancePayment, advancePointPayment, false);
        }

    }

    /**
     * Passes the processing type and advance amounts to the payment screen. The loader hides 50 ms
     * after a navigation that returned a fragment when another page was closed, and immediately in
     * every other case.
     */
    private void openPayment(int receiptProcessingType, Double newInvAdvancePayment, Double advancePointPayment, Boolean closeOtherPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("receiptProcessingType", receiptProcessingType);
        bundle.putDouble("advanceAmount", newInvAdvancePayment);
        bundle.putDouble("advancePointPayment", advancePointPayment);
        if (getNavigator().toPaymentBaseFragment(1, bundle, this.homeViewModel) != null && closeOtherPage) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                homeViewModel.hideLoader();
            }, 50);
        } else {
            homeViewModel.hideLoader();
        }
    }

    /**
     * Attaches the customer to the cart receipt, mirrors the id into SingletonReceipt and
     * ReceiptDynamicData, stores redeem points and any top-up credit amount, adds the customer
     * discount unless this is a voucher receipt, then resyncs the cart, an open customer order
     * dialog, the total and the discount icon.
     */
    private void setSelectedCustomer(String code, double redeemPointValue, double voucherRedeemValue) {
        cartViewModel.getReceipt().setCustomer(DataBase2.getCustomerByCode(code));
        SingletonReceipt.getInstance().getReceipt().getCustomer().setCustomerId(code);
        toggleCustomerSelectView(code);

        ReceiptDynamicData.getInstance().setCustomerId(code);
        ReceiptDynamicData.getInstance().setRedeemPint(redeemPointValue);
        if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() != null)
            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().setCreditRedeemAmount(voucherRedeemValue);

        if (!cartViewModel.getReceipt().isVoucherReceipt()) {
            DataBase2.addCustomerDiscount();
        }
        homeViewModel.syncCart();

        if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
            customerOrderDialogFragment.setReceipt(cartViewModel.getReceipt());
        }

        setChargeButtonTotal();
        checkAutoDiscountForReceipt();
    }

    public void setCustomerFromNfc(String phoneOrNfc) {

        Log.d("HomeFragment", "_setCustomerFromNfc_ : " + phoneOrNfc);

        // The same lookup serves phone numbers and NFC values.
        Customer1 customer = DataBase2.getCustomerByCode(phoneOrNfc);
        if (customer != null) {
            // Only a found customer (a missing one comes back with an empty id) whose id is not
            // Constant.DEFAULT_CUSTOMER_TYPE is selected. Otherwise a not-found toast shows.
            if (!customer.getCustomerId().isEmpty() && !customer.getCustomerId().equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                setSelectedCustomer(phoneOrNfc, 0.0, 0.0);
            } else {
                CommonMethod.showToast(context, R.string.home_fragment_not_found);
                Log.d("HomeFragment", "_setCustomerFromNfc_ not found 1: " + phoneOrNfc);
            }
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_not_found);
            Log.d("HomeFragment", "_setCustomerFromNfc_ not found 2: " + phoneOrNfc);
        }
    }

    /**
     * Values identified by the NFC manager are treated as a customer code.
     */
    @Override
    public void OnCustomerIdentified(String keyValue) {
        setCustomerFromNfc(keyValue);
    }

    /**
     * A successful NFC write closes an open customer dialog.
     */
    @Override
    public void onNFCWriteSuccess() {
        if (customerDialog != null) {
            customerDialog.dismiss();
        }
    }

    /**
     * Dual pricing changes rebuild the layout weights, the grid, the cart and the total.
     */
    @Override
    public void onDualPricingStateChange(boolean isDualPricingEnabled) {
        showDualPricing(isDualPricingEnabled);
    }

    @Override
    public void callECommerceDownload() {
        syncECommerceInvoices();
    }

    /**
     * Web table changes recompute the table button; order type changes reload order types and show
     * the spinner; other feature names are ignored.
     */
    @Override
    public void onFeatureUpdate(String featureName) {
        if (featureName.equals(Feature.featureWebTable)) {
            toggleTableLandscapeView();
        }

        if (featureName.equals(Feature.featureOrderTypes)) {
            OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    /**
     * Push notifications refresh the open bill indicator and play or stop the tone according to
     * the order permission.
     */
    @Override
    public void onFirebaseRequest() {
        showEcommerceIndicator();
        startNotificationToneFunc();
    }

    /**
     * Invoice download requests turn hold sync on before downloading.
     */
    @Override
    public void callInvoiceDownload() {
        syncHoldInvoices(true);
    }

    /**
     * Sets the current profile user and the database on the shared PaymentProcessor, then registers this fragment's
     * callbacks on it. The user is assigned before the listener is added, so no callback can run
     * with the processor's previous user.
     */
    private void initPaymentProcessListener() {

        //Set User to Payment Processor
        PaymentProcessor.Companion.getInstance().user = ProfileData.getInstance().getUser();
        PaymentProcessor.Companion.getInstance().dataBase = dataBase;

        // The listener lets PaymentProcessor drive this screen during payment: clearing, success
        // dialogs, printing, KOT sending, uploads and dialog dismissal all run through it.
        paymentProcessListener = new PaymentProcessor.Listener() {
            @Override
            public void setHoldReceiptUploadStatus(boolean uploadStatus) {
                callOrderUpload = uploadStatus;
            }

            @Override
            public void showPaymentSuccessDialog(@Nullable OpenBillReceipt receipt) {
                showPaymentSuccess(receipt);
            }

            @NonNull
            @Override
            public String getSelectedOrderType() {
                return cartViewModel.getSelectedOrderType();
            }

            @Override
            public void clearPayment(boolean isResetCustomer) {
                // One flag sets both clearCart arguments, so resetting the customer also resets
                // the home view model state.
                clearCart(isResetCustomer, isResetCustomer);
            }

            @Override
            public void showDataSavedFailedDialog(@NonNull HashMap<String, Boolean> apiData) {
                // Retry resyncs the cart; cancel does nothing.
                new DataSavedFailedDialog(apiData, context) {
                    @Override
                    public void retry() {
                        draneTiaCart.sync();
                    }

                    @Override
                    public void cancel() {

                    }
                }.showAlertDialog();
            }

            @Override
            public void showDataSavedFailedDialogCustomerOrder(@NonNull HashMap<String, Boolean> apiData, boolean orderCreate, boolean createPayment, boolean completeOrder, @NonNull Function0<Unit> processChargeFunction) {
                // Retry runs the charge again; cancel enables the charge and customer order
                // buttons.
                new DataSavedFailedDialog(apiData, context) {
                    @Override
                    public void retry() {
                        processChargeFunction.invoke();
                    }

                    @Override
                    public void cancel() {
                        chargeButton.setEnabled(true);
                        createCustomerOrderTextViewButton.setEnabled(true);
                    }
                }.showAlertDialog();
            }

            @Override
            public void showDualDisplayPaymentSuccess(@Nullable OpenBillReceipt receipt) {
                HomeFragment.this.showDualDisplayPaymentSuccess(receipt);
            }

            @Override
            public void showTableReservationDialog() {
                HomeFragment.this.showTableReservationDialog();
            }

            @Override
            public void uploadReceiptDataToCloud() {
                HomeFragment.this.uploadReceiptDataToCloud();
            }

            @Override
            public void openCashDrawer(boolean isVisible) {
                HomeFragment.this.openCashDrawer(isVisible);
            }

            @Override
            public void sendKOT(@NonNull List<? extends ExternalPrinterAdapter> externalPrinterList, @NonNull MakeKOTReceiptKT.OrderStatus kotReceiptStatus, @NonNull String finishReceiptStatus) {
                // The finish status from PaymentProcessor is replaced by a fixed tag for this
                // path, whereas PrintReceipt sends its tickets with the receipt-printer tag.
                HomeFragment.this.sendKOT((List) externalPrinterList, kotReceiptStatus, "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER");
            }

            @Override
            public void uploadHoldCoReceipt(int[] uploadStatus) {
                // Uploads only after setHoldReceiptUploadStatus has set callOrderUpload.
                if (callOrderUpload) {
                    HomeFragment.this.uploadHoldCoReceipt(uploadStatus);
                }
            }

            @Override
            public void callEcommerceStatusUploadAPI() {
                //Upload e-commerce order status
                new ECommerceChannelOrderStatusAPICaller(HomeFragment.this.context,HomeFragment.this.dataBase);
            }

            @Override
            public void dismissCustomerOrderDialog() {
                if (customerOrderDialogFragment != null && customerOrderDialogFragment.isAdded()) {
                    customerOrderDialogFragment.dismissDialog();
                }
            }

            @Override
            public void printReceipt(@NonNull OpenBillReceipt openBillReceipt, @NonNull List<? extends ExternalPrinterAdapter> externalPrintersList,
                                     @NonNull MakeKOTReceiptKT.OrderStatus kotReceiptStatus, String alternativeCurrency, double exchangeValue, String finalFiscalizationQrLink) {
                // Each print job carries currency, exchange value, fiscalization QR link and
                // whether to print the signature, and stays in receiptPrints until its listener
                // reports the end.
                PrintReceipt receiptPrint = new PrintReceipt(openBillReceipt, (List<ExternalPrinterAdapter>) externalPrintersList, kotReceiptStatus);
                receiptPrint.setAlternativeCurrency(alternativeCurrency);
                receiptPrint.setAlternativeValue(exchangeValue);
                receiptPrint.setFiscalizationQRLink(finalFiscalizationQrLink);
                receiptPrint.setShowESignature(ProfileData.getInstance().getIsSignature() == 1 && dataBase.isShowSignature(1));
                receiptPrint.printReceipt(true);

                receiptPrints.add(receiptPrint);
            }

            @Override
            public void dismissHoldReceiptsDialogs() {
                try {
                    // Dismissal waits 100 ms on a Handler; exceptions from posting are only
                    // logged.
                    new Handler().postDelayed(() -> {
                        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
                            dialogProcessingReceipts.dismiss();
                        }
                    }, 100);
                } catch (Exception e) {
                    Log.d("HomeFragment", "dismissHoldReceiptsDialogs " + e);
                }
            }

            @Override
            public void openReservedInformationDialog(@Nullable OpenBillReceipt openBillReceipt) {
                homeViewModel.handleHomeAction(new HomeAction.OnReservationInfo(openBillReceipt));
            }

            @Override
            public void enableCustomerOrderButton() {
                createCustomerOrderTextViewButton.setEnabled(true);
            }

        };

        //Register payment processor listener
        PaymentProcessor.Companion.getInstance().getListener().add(paymentProcessListener);
    }

    /**
     * With receipt summaries on, a success dialog shows and the payment screen closes when the
     * dialog attaches or on next sale; otherwise the payment screen closes at once. Either way the
     * cart view is cleared and, when the profile enables it, the table layout opens again.
     */
    private void showPaymentSuccess(@Nullable OpenBillReceipt receipt) {
        boolean isShowSummary = ProfileData.getInstance().getReceiptSummary() == 1;
        if (isShowSummary) {
            draneTiaCart.clear();
            PaymentSuccess paymentSuccess = new PaymentSuccess(context, receipt, this) {
                @Override
                public void nextSale() {
                    dismiss();
                    dismissPaymentDialog();
                }

                @Override
                public void onWindowAttached() {
                    dismissPaymentDialog();
                }

                @Override
                public void sendEmail(String email) {

                }
            };
            paymentSuccess.show();
            paymentSuccess.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                        showTableReservationDialog();
                    }
                }
            });

            //Display dual display payment success
            showDualDisplayPaymentSuccess(receipt);

        } else {
            draneTiaCart.clear();
            dismissPaymentDialog();
            if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                showTableReservationDialog();
            }
        }
    }

    /**
     * Pops the navigator back to this fragment by its tag, closing the payment screens above it.
     */
    private void dismissPaymentDialog() {
        getNavigator().backToFragment("HomeFragment");
    }

    /**
     * Deletion needs a PIN for key "3011". Vouchers get their own title and message and are
     * deleted online; other items are stored, with their taxes and KOT group, in
     * DeleteReceiptSingleton's receipt, which clearCart empties, before the open bill row is
     * removed and everything refreshes.
     */
    public void askOpenBillItemDelete(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        String deleteBtn = context.getString(R.string.home_fragment_delete);
        String cancelBtn = context.getString(R.string.home_fragment_cancel);

        String title;
        String rightMessage;

        if (receiptItem.isVoucher()) {
            title = String.format(context.getString(R.string.home_fragment_inv_delete_voucher), receiptItem.getProductName());
            rightMessage = context.getString(R.string.home_fragment_new_voucher_delete_from_cart_message);

        } else {
            title = context.getString(R.string.home_fragment_inv_si_new);
            rightMessage = context.getString(R.string.home_fragment_edit_disable_body_new_sub);
        }

        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                title, rightMessage, deleteBtn, cancelBtn, true, "3011");
        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(@NonNull String pin, boolean success) {

                if (success) {
                    homeViewModel.hideCartItemDeleteConfirmation();
                    enableCartItemClickable(cartItemOnClickFinishListener);

                    if (receiptItem.isVoucher()) {
                        if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                            homeViewModel.deleteVoucherFromCart(receiptItem, cartViewModel.getReceipt().getReceiptItemList(), cartItemOnClickFinishListener);
                        } else {
                            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                        }

                    } else {
                        //singleton
                        DeleteReceiptSingleton singleton = DeleteReceiptSingleton.getInstance();

                        //get receipt
                        Receipt1 receipt = singleton.getReceipt();

                        //get  item tax
                        receiptItem.setItemTaxList(DataBase2.getItemTaxList(receiptItem.getOriginalLineNo()));

                        //get kot group
                        receiptItem.setKotGroup(dataBase.getKOTGroupByGroupId(String.valueOf(receiptItem.getIsKot())));

                        //add item to deleted receipt
                        receipt.getReceiptItemList().add(receiptItem);
                        singleton.setReceipt(receipt);

                        //delete database open bill item
                        DataBase2.deleteOpenBillItem(receiptItem.getOriginalLineNo());
                        //update cart
                        draneTiaCart.sync();
                        //update products
                        productViewModel.syncProducts();
                        //update products qty
                        displayCartProductsQTY();
                        //update charge button total
                        setChargeButtonTotal();
                    }
                }
                // Runs after a successful and a failed validation alike.
                dismissItemCustomizeDialog();
            }

            // Closing the PIN dialog deselects the item, clears the customize and confirmation
            // states and makes the cart row clickable again.
            @Override
            public void onPinValidationClosed() {
                cartViewModel.deselectSelectedCartItem();
                itemCustomizeViewModel.noAction();
                homeViewModel.hideCartItemDeleteConfirmation();
                enableCartItemClickable(cartItemOnClickFinishListener);
            }
        });
        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    private void dismissItemCustomizeDialog() {
        if (itemCustomizeDialog1 != null && itemCustomizeDialog1.isAdded()){
            itemCustomizeDialog1.dismiss();
        }
    }

    /**
     * A null listener means no cart row is waiting to be re-enabled.
     */
    private void enableCartItemClickable(CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        if (cartItemOnClickFinishListener != null) {
            cartItemOnClickFinishListener.onFinished();
        }
    }

    /**
     * Listeners for events reported by other fragments: shift end, data returned from settings,
     * product and payment screens, and pause or destroy of payment fragments. They are recreated
     * on every resume and removed in onPause.
     */
    private void registerFragmentListeners() {
        fragmentShiftEndListener = new FragmentLifeCycleObserver.OnShiftEndListener() {
            @Override
            public void onShiftEnd() {
                endShift();
            }
        };
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String fromFragment, Bundle data) {
                // A layout type change from profile settings redraws the grid; deleted products
                // reload the current page; finishing any payment fragment clears the cart.
                if (fromFragment != null && data != null) {

                    if (fromFragment.equals("ProfileAddFragment")) {
                        if (data.getString(BundleHelper.SettingsBundle.LAYOUT_TYPE) != null) {
                            productsViewController.changeProductsLayout();
                        }
                    }
                    if (fromFragment.equals("ViewProducts")) {
                        if (data.getInt(Constant.VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS) == 1) {
                            productViewModel.fetchCurrentProducts();
                        }
                    }

                    if (fromFragment.equals("CreatePaymentSummaryFragment") || fromFragment.equals("CreatePaymentFragment") || fromFragment.equals("CreateSplitFragment")) {
                        clearCart(true, true);
                    }
                }
            }
        };
        fragmentOnPauseListener = new FragmentLifeCycleObserver.onPauseListener() {
            @Override
            public void onPause(String fragmentTag) {
                if (fragmentTag.equals("CreatePaymentFragment")) {
                    toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
                }
            }
        };

        fragmentOnDestroyListener = new FragmentLifeCycleObserver.onDestroyListener() {
            @Override
            public void onDestroy(String fragmentTag) {
                // When the payment screen is destroyed, charge is enabled again, portrait returns
                // to the grid, the cart resyncs and the customer display shows the receipt again.
                if (fragmentTag.equals("PaymentBaseFragment")) {
                    chargeButton.setEnabled(true);

                    //if home screen is portrait mode
                    if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        showCartPortrait(false);
                    }
                    //Update cart
                    if (draneTiaCart != null) {
                        draneTiaCart.sync();
                    }

                    //Set display second screen message
                    showDualDisplayReceipt();

                }
            }
        };
        getFragmentLifeCycleObserver().registerListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().registerListener(fragmentOnDestroyListener);
        getFragmentLifeCycleObserver().registerListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    /**
     * Shift start shows products, shift end the start-shift prompt.
     */
    private void registerShiftManagerListener() {
        shiftManagerListener = new ShiftManager.Listener() {
            @Override
            public void ShiftStarted() {
                showProductsView();
            }

            @Override
            public void ShiftEnded() {
                endShift();
            }
        };
        getShiftManager().registerListener(shiftManagerListener);
    }

    /**
     * Category updates rebuild the list only when the pages panel exists and is not being edited,
     * so in portrait, where pagesView is null, this callback changes nothing.
     */
    private void registerCategoryListener() {
        categoryUpdateCallBack = new CategoryObserver.CallBack() {
            @Override
            public void onCategoryUpdate() {
                if (pagesView != null) {
                    if (!pagesView.isPagesEditable()) {
                        initializeCategory();
                    }
                }
            }
        };
        CategoryObserver.getInstance().registerListener(categoryUpdateCallBack);
    }

    private void registerInternalBarcodeSwitchChangeListener() {
        InternalBarcodeSwitchChangeObserver.getInstance().registerListener(this);
    }

    /**
     * Product sync and deletion both reload categories and products; a deletion also updates the
     * pages in landscape.
     */
    private void registerProductSyncListener() {
        productSyncObserverCallBack = new ProductSyncObserver.ProductSyncObserverCallBack() {
            @Override
            public void onProductSync() {
                productsSyncAfterChanged();
            }

            @Override
            public void onProductDelete() {
                productsSyncAfterChanged();
                if (isPageViewCanDisplay()) {
                    pageViewModel.productDeleted();
                }
            }
        };
        ProductSyncObserver.getInstance().registerListener(productSyncObserverCallBack);
    }

    /**
     * If the add-product prompt was showing, products may exist now, so the product area is
     * evaluated again.
     */
    private void productsSyncAfterChanged() {
        initializeCategory();
        productViewModel.syncProducts();
        if (addProductVisible) {
            showProductsView();
        }

    }

    private void unRegisterFragmentListeners() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentOnDestroyListener);
    }

    private void unRegisterCategoryUpdateCallBack() {
        CategoryObserver.getInstance().unRegisterListener(categoryUpdateCallBack);
    }

    private void unRegisterShiftManagerListener() {
        getShiftManager().unRegisterListener(shiftManagerListener);
    }

    private void unRegisterProductSyncListener() {
        ProductSyncObserver.getInstance().unRegisterListener(productSyncObserverCallBack);
    }

    /**
     * Ending a shift updates the feature menu and shows the start-shift prompt; landscape also
     * makes the feature menu visible.
     */
    private void endShift() {
        getFeaturesMenuViewVisibilityManager().shiftEnded();
        showStartShiftView();

        if (isOrientationLandscape()) {
            getFeaturesMenuViewVisibilityManager().enableVisibility(true);
        }

    }

    /**
     * A blank message or the literal "Error" is replaced by the generic localised message.
     */
    private void showVoucherDeletionFromCartErrorMsg(String message) {
        String exceptionMessage;

        if (message.isBlank() || message.equals("Error")) {
            exceptionMessage = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        } else {
            exceptionMessage = message;
        }

        CommonMethod.showToast(context, exceptionMessage);
    }

    /**
     * Permitted user with an empty cart: charge disabled and only the open bill button shown.
     */
    private void showOpenBillButton() {
        enableChargeButton(false);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.VISIBLE);
    }

    /**
     * Used without order permission: open bill, save, reservation and customer order buttons
     * hidden, charge disabled, discount and table buttons recomputed.
     */
    private void hideOpenBillButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);

        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        showDiscountImage(true);
        toggleTableLandscapeView();
    }

    /**
     * Normal save state: charge enabled, save visible with the Save label, the other action
     * buttons hidden.
     */
    private void showSaveButton() {
        enableChargeButton(true);

        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(true);

        openBillButton.setVisibility(View.GONE);
        saveButton.setText(R.string.home_fragment_btn_save);
    }

    /**
     * Same as the save state but labelled Update for an edited receipt.
     */
    private void showUpdateButton() {
        enableChargeButton(true);

        openBillButton.setVisibility(View.GONE);

        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(true);

        openBillButton.setVisibility(View.GONE);
        saveButton.setText(R.string.home_fragment_update);
    }

    /**
     * New reservation: charge disabled, reservation button shown with its close icon, which leaves
     * the mode.
     */
    private void showCreateReservationButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);

        showCreateReservationButton(true);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);

        openBillButton.setVisibility(View.GONE);
        createReservationButtonLayoutCloseImageView.setVisibility(View.VISIBLE);
        createReservationTextViewButton.setText(R.string.home_fragment_create_reservation);
    }

    /**
     * New customer order: charge disabled, create-order button shown with its close icon.
     */
    private void showCreateCustomerOrderButton() {
        enableChargeButton(false);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(true);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createCustomerOrderTextViewButton.setText(R.string.home_fragment_create_order);
        createCustomerOrderButtonLayoutCloseImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Edited customer order: charge enabled, update-order label and no close icon.
     */
    private void showCreateCustomerOrderUpdateButton() {
        enableChargeButton(true);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(true);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createCustomerOrderTextViewButton.setText(R.string.home_fragment_update_order);
        createCustomerOrderButtonLayoutCloseImageView.setVisibility(View.GONE);
    }

    /**
     * Edited reservation: charge enabled, update label and no close icon.
     */
    private void showCreateReservationUpdateButton() {
        enableChargeButton(true);
        openBillButton.setVisibility(View.GONE);
        showCreateReservationButton(true);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.GONE);
        createReservationButtonLayoutCloseImageView.setVisibility(View.GONE);
        createReservationTextViewButton.setText(R.string.home_fragment_update_reservation);
    }

    /**
     * Closes the portrait category list first. true shows the cart; false shows products with an
     * open shift, or the start-shift prompt otherwise, and restores search and the drawer button.
     */
    private void showCartPortrait(boolean value) {
        categoryExpandableListViewShowHide(View.GONE);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        if (value) {
            productsViewController.setProductsVisibility(View.GONE);
            draneTiaCart.setVisibility(View.VISIBLE);
            searchPortraitLayout.setVisibility(View.GONE);
            if (backImageView != null) {
                backImageView.setVisibility(View.VISIBLE);
            }
            drawerImageButton.setVisibility(View.GONE);
        } else {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                productsViewController.setProductsVisibility(View.VISIBLE);
            }
            if (draneTiaCart != null) {
                draneTiaCart.setVisibility(View.GONE);
            }
            searchPortraitLayout.setVisibility(View.VISIBLE);
            if (backImageView != null) {
                backImageView.setVisibility(View.GONE);
            }
            drawerImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While searching, the category label is hidden, the SearchView takes the full width and the
     * barcode button is hidden.
     */
    private void showSearchPortrait(final boolean value) {
        if (value) {
            categoryNameDisplayLayoutPortrait.setVisibility(View.GONE);
            productsSearchViewPortrait.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            categoryNameDisplayLayoutPortrait.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        showBarcodeImage(!value);
    }

    @Override
    public void onInternalBarcodeSwitchStateChange() {
        showBarcodeImage(true);
    }

    /**
     * The barcode button is visible only when the caller allows it and profile common data "5"
     * equals 1.
     */
    private void showBarcodeImage(boolean state) {
        Log.d("HomeFragment", "_showBarcodeImage_ " + ProfileData.getInstance().getCommonData("5"));
        if (barcodeImageButton != null) {
            if (ProfileData.getInstance().getCommonData("5") == 1 && state) {
                barcodeImageButton.setVisibility(View.VISIBLE);
            } else {
                barcodeImageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Users without discount rights get GONE; with rights the button is visible on product
     * receipts, and INVISIBLE, still holding its space, on voucher receipts or when state is
     * false.
     */
    private void showDiscountImage(boolean state) {
        if (ProfileData.getInstance().getUser() != null && ProfileData.getInstance().getUser().getDiscountEnable() == 1) {
            if (state) {
                if (cartViewModel.getReceipt().isVoucherReceipt()){
                    discountImageView.setVisibility(View.INVISIBLE);
                } else {
                    discountImageView.setVisibility(View.VISIBLE);
                }
            } else {
                discountImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            discountImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A requested save button stays hidden for empty receipts and voucher receipts.
     */
    private void showSaveButton(boolean state) {
        if (state) {
            if (cartViewModel.getReceipt().getReceiptItemList().isEmpty() || cartViewModel.getReceipt().isVoucherReceipt()) {
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
            }
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the reservation button.
     */
    private void showCreateReservationButton(boolean state) {
        if (state) {
            if (cartViewModel.getReceipt().isVoucherReceipt()) {
                createReservationButtonLayout.setVisibility(View.GONE);
            } else {
                createReservationButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createReservationButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the customer order button.
     */
    private void showCreateCustomerOrderButton(boolean state) {
        if (state) {
            if (cartViewModel.getReceipt().isVoucherReceipt()) {
                createCustomerOrderButtonLayout.setVisibility(View.GONE);
            } else {
                createCustomerOrderButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createCustomerOrderButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts allow only charging: discount, save, reservation, customer order and table
     * buttons are hidden or recomputed.
     */
    private void hideProductReceiptOnlyButtons() {
        if (cartViewModel.getReceipt().isVoucherReceipt()) {
            enableChargeButton(true);
            showDiscountImage(false);
            showSaveButton(false);
            showCreateReservationButton(false);
            showCreateCustomerOrderButton(false);
            toggleTableLandscapeView();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    /**
     * Opening the scanner resumes the camera and hides grid, search and pages; closing shows
     * products and pauses the camera. Either way the add-product/open-shift layout is hidden first
     * and, in portrait, the category list closes.
     */
    private void toggleBarcode() {
        addProductOpenShiftLinearLayout.setVisibility(View.GONE);
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        }
        if (draneTiaBarcodeScanner.getVisibility() == View.GONE) {
            draneTiaBarcodeScanner.resumeCamera();
            draneTiaBarcodeScanner.initQrBarCode();
            productsViewController.setProductsVisibility(View.GONE);
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            hidePagesView();
        } else {
            showProductsView();
            draneTiaBarcodeScanner.setVisibility(View.GONE);
            productsSearchViewPortrait.setVisibility(View.VISIBLE);
            draneTiaBarcodeScanner.pauseCamera();
        }
    }

    /**
     * Sets the scanner state directly rather than toggling; search stays hidden while favourites
     * are being edited.
     */
    private void showBarcodeScanner(boolean state) {
        if (state) {
            draneTiaBarcodeScanner.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            draneTiaBarcodeScanner.resumeCamera();
            hidePagesView();
        } else {
            draneTiaBarcodeScanner.setVisibility(View.GONE);
            if (productsViewController.getFavouriteViewController().isFavouriteEdit()) {
                productsSearchViewPortrait.setVisibility(View.GONE);
            } else {
                productsSearchViewPortrait.setVisibility(View.VISIBLE);
            }
            draneTiaBarcodeScanner.pauseCamera();
        }
    }

    /**
     * Shown when the catalogue is empty and a shift is open; with the shift closed the start-shift
     * prompt is shown instead.
     */
    private void showAddProductView() {
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else {
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
                hidePagesView();
                categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
                categorySeparatorLandscape.setVisibility(View.VISIBLE);
            }
            addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
            productsViewController.setProductsVisibility(View.GONE);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                searchLandscapeLinearLayoutShowHide(View.GONE);
                searchHomeBackgroundSeparatorViewLandscapeShowHide(View.GONE);
            } else {
                categoryExpandableListViewShowHide(View.GONE);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            }
            clockImageView.setVisibility(View.GONE);
            shopFirstProductTextView.setVisibility(View.VISIBLE);
            shopEmptyTextView.setVisibility(View.VISIBLE);
            openShiftTextView.setVisibility(View.GONE);
            addProductButton.setVisibility(View.VISIBLE);
            startShiftButton.setVisibility(View.GONE);
            addProductVisible = true;
            startShiftVisible = false;
        }
    }

    private void searchHomeBackgroundSeparatorViewLandscapeShowHide(int value) {
        if (searchHomeBackgroundSeparatorViewLandscape != null) {
            searchHomeBackgroundSeparatorViewLandscape.setVisibility(value);
        }
    }

    private void searchLandscapeLinearLayoutShowHide(int value) {
        if (searchLandscapeLinearLayout != null) {
            searchLandscapeLinearLayout.setVisibility(value);
        }
    }

    private void categoryExpandableListViewShowHide(int value) {
        if (categoryExpandableListView != null) {
            categoryExpandableListView.setVisibility(value);
        }
    }

    /**
     * Replaces grid and search with the start-shift prompt; landscape also hides pages and leaves
     * pages edit mode, portrait leaves favourite swap mode if the done button was showing.
     */
    private void showStartShiftView() {
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
        productsViewController.setProductsVisibility(View.GONE);
        favouriteProductEmptyLayout.setVisibility(View.GONE);
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            hidePagesView();
            if (pagesView != null && pagesView.isPagesEditable()) {
                disablePagesEditMode();
            }
        }
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            searchLandscapeLinearLayoutShowHide(View.GONE);
            searchHomeBackgroundSeparatorViewLandscapeShowHide(View.GONE);
            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        } else {
            categoryVisibilityPortrait = false;
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            if (doneSwapEditButton.getVisibility() == View.VISIBLE) {
                productsViewController.getFavouriteViewController().setEditFavouriteVisible();
                productsViewController.notifyDataSetChanged();
                disableSwapProducts();
            }
        }
        clockImageView.setVisibility(View.VISIBLE);
        shopFirstProductTextView.setVisibility(View.GONE);
        shopEmptyTextView.setVisibility(View.GONE);
        openShiftTextView.setVisibility(View.VISIBLE);
        addProductButton.setVisibility(View.GONE);
        startShiftButton.setVisibility(View.VISIBLE);
        startShiftVisible = true;
        addProductVisible = false;
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Decides what the product area shows: the start-shift prompt when the shift has ended, the
     * add-product prompt when there are no products, otherwise the grid or favourites, with pages
     * restored in landscape and the cart closed in portrait.
     */
    public void showProductsView() {
        if (ProductsDB.hasProducts()) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                startShiftVisible = false;
                addProductVisible = false;
                addProductOpenShiftLinearLayout.setVisibility(View.GONE);
                if (categoryFilterViewModel.getSelectedCategory().getValue() != null && categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    favouriteProductsListVisibility();
                } else {
                    productsViewController.setProductsVisibility(View.VISIBLE);
                }

                if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    if (pageViewModel != null && pagesView != null) {
                        pagesView.showTabLayout();
                        if (pagesView.isPagesSelected()) {
                            selectPagesView();
                        } else {
                            categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
                            searchLandscapeLinearLayoutShowHide(View.VISIBLE);
                            searchHomeBackgroundSeparatorViewLandscapeShowHide(View.VISIBLE);
                        }
                    }
                } else {
                    if (draneTiaCart != null && draneTiaCart.getVisibility() == View.VISIBLE) {
                        draneTiaCart.setVisibility(View.GONE);
                        searchPortraitLayout.setVisibility(View.VISIBLE);
                        if (backImageView != null) {
                            backImageView.setVisibility(View.GONE);
                        }
                        drawerImageButton.setVisibility(View.VISIBLE);
                    }
                    categoryVisibilityPortrait = false;
                    categoryExpandableListViewShowHide(View.GONE);
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
                }
            }
        } else {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                showAddProductView();
            }
        }
    }


    /**
     * No-op in portrait, where pagesView is null.
     */
    private void hidePagesView() {
        if (pagesView != null) {
            pagesView.hideTabLayout();
            pagesLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posted through runOnUiThread so it can be called from any thread; landscape hides the icon
     * with GONE, portrait with INVISIBLE so the icon's space stays reserved.
     */
    public void showOffline(boolean value) {
        Log.d("showOffline", "show offline");
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        if (offlineImageViewLandscape != null) {
                            offlineImageViewLandscape.setVisibility(value ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        if (offlineImageViewPortrait != null) {
                            offlineImageViewPortrait.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    Log.d("showOffline", value ? "View.VISIBLE" : "View.GONE");
                }
            });
        } catch (Exception e) {
            Log.d("showOffline", "error : " + e);
        }
    }

    /**
     * Besides enabling, sets the text colour and records the state in chargeEnable.
     */
    private void enableChargeButton(boolean state) {
        chargeButton.setEnabled(state);
        if (state) {
            chargeEnable = true;
            chargeButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
        } else {
            chargeEnable = false;
            chargeButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
        }
    }

    /**
     * Disabling save also shows the open bill button; the enabled and disabled text colours differ
     * between landscape and portrait.
     */
    private void enableSaveButton(boolean state) {
        if (state) {
            saveButton.setEnabled(true);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            openBillButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * uploads hold / customer order receipts and handles the api call success or fail values
     * in an inner class
     */
    public void uploadHoldCoReceipt(int[] oldnew) {
        // Each call logs the attempt and builds an uploader for the given statuses. Success marks
        // hold sync done; success and failure both start another round for new records while
        // DataUploadDB still reports some, then update the sync block dialog.
        addSyncLog("OPEN_BILL_UPLOAD_AFTER_SAVE", "", "HomeFragment-uploadHoldCoReceipt");
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), dataBase, oldnew, 0) {
            @Override
            public void success() {
                HoldSyncObserver.getHoldSyncObserver().updateHoldSync(true);
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 4");
                if (DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 5");
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void fail(int status) {
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 6");
                if (DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void noDataToUpload() {
                callOrderUpload = false;
            }

            @Override
            public void uploadingInProgress() {
            }
        };
    }

    /*

        CLOUD UPLOAD
        ================================================================================
    */
    private void uploadReceiptDataToCloud() {
        // Receipts go to the cloud through two uploaders; when the second one finishes, stock
        // changes are uploaded.
        new CloudUpload(activity.getApplication(), "", true, false, null,
                null, 0.0, new int[]{DataSyncStatus.NEW_RECORD,
                DataSyncStatus.UPLOAD_FAILED_RECORD}) {

            @Override
            public void finalResult(boolean paySbbApiSuccess, String errorCode) {
            }
        };
        CloudUpload1 cloudUpload1 = new CloudUpload1(dataBase, context);
        cloudUpload1.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int responseCode, boolean result) {
                uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
            }
        });
        cloudUpload1.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

    }

    /**
     * The first round covers new and failed records; later rounds only new records.
     */
    private void uploadStockChanges(int[] status) {
        new UploadShopStockChanges(dataBase, activity.getApplication(), ProfileData.getInstance().getLocationID(), ProfileData.getInstance().getAppKey(), status) {
            @Override
            public void finishUpload(int statusCode, int saleCount) {
                // keep uploading new records until the server reports nothing left
                if (statusCode != Constant.API_STATUS_NOT_RECORD_FOUND) {
                    HomeFragment.this.uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD});
                }
            }
        };
    }


    /*

        VOUCHER MANAGER
        ================================================================================
    */
    private void openPurchaseVoucherDialog() {
        // Validated vouchers become receipt items with quantity 1, the voucher code as product
        // code and the price as both item price and price.
        PurchaseVoucherDialog purchaseVoucherDialog = new PurchaseVoucherDialog(activity, voucherViewModel, homeViewModel, this) {
            @Override
            public void onVoucherValidationSuccess(String code, double price, String productName) {
                // The first voucher turns the empty cart into a voucher receipt and refreshes
                // every control that depends on the receipt type.
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    HomeFragment.this.draneTiaCart.createNewVoucherReceipt();
                    HomeFragment.this.setChargeButtonTotal();
                    HomeFragment.this.toggleMainButtons();
                    HomeFragment.this.showDiscountImage(true);
                    HomeFragment.this.toggleReservationTableSelectView(null);
                    HomeFragment.this.toggleTableLandscapeView();
                    HomeFragment.this.displayCartProductsQTY();
                }
                ReceiptItem1 receiptItem = new ReceiptItem1();
                receiptItem.setProductCode(code);
                receiptItem.setItemPrice(price);
                receiptItem.setPrice(price);
                receiptItem.setQty(1.0);
                receiptItem.setIsVoucher(true);
                receiptItem.setProductName(productName);
                HomeFragment.this.handleAddVoucherToCart(receiptItem);
                HomeFragment.this.homeViewModel.noAction();
            }

            @Override
            public void onVoucherClose() {
                HomeFragment.this.homeViewModel.noAction();
                HomeFragment.this.voucherViewModel.resetUiState();
            }
        };

        // An open camera scanner is closed before the dialog shows.
        if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            toggleBarcode();
        }

        purchaseVoucherDialog.show();
    }

    /**
     * Clearing a voucher cart needs a PIN for key "3011"; on success the vouchers are cleared
     * online.
     */
    private void askPermissionToDeleteVoucher() {
        PinValidationDialog pinValidationDialog =
                PinValidationDialog.Companion.newInstance(
                        context.getString(R.string.home_fragment_Invoice_title_si_cart),
                        context.getString(R.string.home_fragment_invoice_body_si_cart),
                        context.getString(R.string.home_fragment_btn_clear),
                        context.getString(R.string.home_fragment_cancel),
                        true,
                        "3011"
                );

        pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String pin, boolean isValidate) {
                if (isValidate) {
                    clearVoucherCart();
                    homeViewModel.noAction();
                }
            }

            @Override
            public void onPinValidationClosed() {
                homeViewModel.noAction();
            }
        });
        pinValidationDialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    /**
     * Order types are reloaded from the database into the cart view model before the spinner
     * adapter is rebuilt.
     */
    @Override
    public void onOrderTypeUpdate() {
        cartViewModel.setOrderTypesFromDB();
        draneTiaCart.initAdapterOrderType();
    }


    /**
     * Called by the item customize dialog after a deletion; in favourites, when no favourite tiles
     * are left, pages resync in landscape.
     */
    @Override
    public void deleteReceiptItem() {
        homeViewModel.syncCart();
        productViewModel.syncProducts();
        if (categoryFilterViewModel.getSelectedCategory().getValue() != null) {
            if (categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                if (productsViewController.getFavouriteViewController().getItemCount() == 0) {
                    if (isPageViewCanDisplay()) pageViewModel.syncPages();
                }
            }
        }
        displayCartProductsQTY();
        setChargeButtonTotal();

        dismissItemCustomizeDialog();
    }


    /*

        CART ITEM DELETE HANDLING
        ================================================================================
    */
    @Override
    public void deleteOpenBillItemOnResult(ReceiptItem1 receiptItem, boolean isDeleteCurrentBillDetails, boolean isVoucher) {
        // Clears the selection and confirmation first. When the item was deleted, vouchers go
        // through the online deletion and other items trigger a refresh; the customize dialog
        // closes either way.
        cartViewModel.deselectSelectedCartItem();
        homeViewModel.hideCartItemDeleteConfirmation();

        if (isDeleteCurrentBillDetails) {
            enableCartItemClickable(null);
            if (isVoucher) {
                if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                    homeViewModel.deleteVoucherFromCart(receiptItem, cartViewModel.getReceipt().getReceiptItemList(), null);
                } else {
                    CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                }
            } else {
                homeViewModel.syncCart();
                productViewModel.syncProducts();
                displayCartProductsQTY();
                setChargeButtonTotal();
            }
        }
        dismissItemCustomizeDialog();
    }

    @Override
    public void deleteOpenBillItemOnClose() {
        cartViewModel.deselectSelectedCartItem();
        homeViewModel.hideCartItemDeleteConfirmation();
        enableCartItemClickable(null);
    }

    /**
     * Focus returns to barcode input and the keyboard hides.
     */
    @Override
    public void itemCustomizeDismiss() {
        barcodeFocus();
        Utility.hideKeyboad((Activity) context);
    }


    /*

        KOT Management
        ================================================================================
    */
    private void showFailedReceipt(OpenBillReceipt openBillReceipt) {
        // One failed-receipt log dialog exists at a time; its dismiss nulls the field so the next
        // failure builds a new one.
        if (receiptPrinterLogsDialog == null) {
            receiptPrinterLogsDialog = new ReceiptPrinterLogsDialog(context, Constant.VIEW_ALL_FAILED_RECEIPT, openBillReceipt.isVoucherReceipt());
        }
        if (!receiptPrinterLogsDialog.isShowing()) {
            receiptPrinterLogsDialog.show();
        }
        if (receiptPrinterLogsDialog != null) {
            receiptPrinterLogsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    receiptPrinterLogsDialog = null;
                }
            });
        }
    }

    /**
     * A failed ticket opens the printer log for failed KOTs with that invoice number.
     */
    public void sendKOT(List<ExternalPrinterAdapter> printerList, MakeKOTReceiptKT.OrderStatus orderStatus, String from) {
        MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(context, dataBase, printerList, orderStatus, 0, from);
        makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, invoiceNumber));
        makeKOTReceiptKT.sendKOTData();
    }

    /**
     * For the BILL_TYPE_PICKME constant the printer list is built from the order items, for other
     * types from the KOT temp data; the cancel ticket is sent with the CANCEL status, and failures
     * open the failed KOT log for this bill.
     */
    public void cancelKOT(OpenBillReceipt openBillReceipt, String billType) {
        List<ExternalPrinterAdapter> externalPrinterAdapterArrayList;
        if (billType.equals(OpenBillReceipt.BILL_TYPE_PICKME)) {
            externalPrinterAdapterArrayList = dataBase.getKOTPrinterListFromPickMeOrderItems(openBillReceipt, MakeKOTReceiptKT.OrderStatus.CANCELED_PICKME);
        } else {
            externalPrinterAdapterArrayList = dataBase.getKOTPrinterListFromKOTTemp(openBillReceipt, MakeKOTReceiptKT.OrderStatus.CANCEL);
        }
        MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(context, dataBase, externalPrinterAdapterArrayList, MakeKOTReceiptKT.OrderStatus.CANCEL, 0, "CANCEL_KOT");
        makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, openBillReceipt.getMainInvoiceNumber()));
        makeKOTReceiptKT.cancelKOTData();
    }

    /**
     * One printer log dialog exists at a time; resending rebuilds printers from the stored ticket
     * text and sends it again with the log entry's id. The dialog shows only while the activity is
     * not finishing, and dismissal nulls the field and clears the effect.
     */
    private void showFailedKOTDialog(int value, String from) {
        if (printerLogDialog == null) {
            printerLogDialog = new PrinterLogDialog(context, from) {
                @Override
                public void resendKOT(KOTPrinterText kotPrinterTextItem, View v) {
                    KOTReceiptJSON kotReceiptJson = new KOTReceiptJSON();
                    List<ExternalPrinterAdapter> printerList = kotReceiptJson.kotJSONToReceipt(
                            kotPrinterTextItem.getPrinterId(), kotPrinterTextItem.getKotBillString(), HomeFragment.this.dataBase
                    );
                    MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(HomeFragment.this.context, HomeFragment.this.dataBase, printerList, MakeKOTReceiptKT.OrderStatus.DEFAULT, kotPrinterTextItem.getId(), "RESEND_FROM_PRINTER_LOG");
                    makeKOTReceiptKT.setKotFailedListener(invoiceNumber -> HomeFragment.this.showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, kotPrinterTextItem.getInvoiceNumber()));
                    makeKOTReceiptKT.sendKOTData();
                }
            };
        }
        printerLogDialog.setOpenFrom(value);
        if (!printerLogDialog.isShowing() && activity != null) {
            if (!activity.isFinishing()) {
                printerLogDialog.show();
            }
        }

        printerLogDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                printerLogDialog = null;
                homeViewModel.noAction();
            }
        });
    }


    /*

        BARCODE FOCUS
        ================================================================================
    */
    private void barcodeFocus() {
        // Exceptions from requestFocus are only logged.
        try {
            barcode_focus.requestFocus();
        } catch (Exception e) {
            Log.d("HomeFragment", "_barcodeFocus_ " + e);
        }
    }

    /**
     * Exposes barcode_focus to other classes.
     */
    public View getEdtBarcode() {
        return barcode_focus;
    }


    /*

        DUAL PRICING HANDLING
        ================================================================================
    */
    private void showDualPricing(boolean show) {

        // In landscape the category and product sections get layout weights 3 and 1.1 with dual
        // pricing, 2 and 0.75 without. The grid and cart redraw, the total updates, and an empty
        // ongoing receipt is cleared without resetting the view model.
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            LinearLayout.LayoutParams categorySectionLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            show ? 3f : 2f
                    );
            LinearLayout.LayoutParams productsSectionLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            show ? 1.1f : 0.75f
                    );
            categorySectionLinearLayoutLandscape.setLayoutParams(categorySectionLayoutParams);
            productsSectionLinearLayoutLandscape.setLayoutParams(productsSectionLayoutParams);
        }
        productsViewController.notifyDataSetChanged();
        draneTiaCart.enableDualPricing(show);
        setChargeButtonTotal();
        if (DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName()).getReceiptWrapper().getReceipt().getReceiptItemList().isEmpty()) {
            clearCart(true, false);
        }
    }


    /*

        CUSTOMER ORDER HANDLING
        ================================================================================
    */

    private void showCustomerOrderDialog(){
        // A one-element array lets the listener change the advance payment choice. Saving with
        // advance payment opens payment type 9 after 150 ms with the cash and card advances;
        // without it PaymentProcessor saves the order, the dialog closes and the loader hides.
        boolean[] isAdvancePaymentAllowed = {false};
        customerOrderDialogFragment = CustomerOrderDialogFragment.newInstance(
                cartViewModel.getReceipt(),
                cartViewModel.getReceiptStatus()
        );
        customerOrderDialogFragment.setListener(new CustomerOrderDialogFragment.OnCustomerOrderListener() {
            @Override
            public void onSave(Double advanceCashPayment, Double advanceCardPayment) {
                if (isAdvancePaymentAllowed[0]) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        showPaymentInterface(
                                9,
                                null,
                                null,
                                advanceCashPayment,
                                advanceCardPayment
                        );
                    }, 150);
                } else {
                    PaymentProcessor.Companion.getInstance().executeCOSave(
                            SingletonReceipt.getInstance().getReceipt(),
                            false,
                            false,
                            true, true, null);
                    customerOrderDialogFragment.dismissDialog();
                    homeViewModel.hideLoader();
                }
            }

            @Override
            public void onSelectCustomer(String customerName, double customerId) {
                // Forwards its two values to setSelectedCustomer as code and redeem point value,
                // with no voucher credit.
                setSelectedCustomer(customerName, customerId, 0.0);
            }

            @Override
            public void onAdvancePaymentCheck(boolean isChecked) {
                isAdvancePaymentAllowed[0] = isChecked;
            }

            @Override
            public void onDismiss() {
                customerOrderViewModel.resetUiState();
                createCustomerOrderTextViewButton.setEnabled(true);
                homeViewModel.noAction();
            }
        });
        customerOrderDialogFragment.showDialogFragment(getChildFragmentManager(), "CustomerOrderDialogFragment");
    }

/**
 * HomeFragment
 *
 * Home Fragment that handles the main POS interface.
 */
    private void initViews(View v) {
        // Binds views by id; findViewById returns null for ids the current orientation's layout
        // lacks, which is why many landscape-only and portrait-only fields are null-checked later.
        main_wrapper = v.findViewById(R.id.main_wrapper);
        productsRecyclerView = v.findViewById(R.id.home_product_recycler);
        productSearchEditText = v.findViewById(R.id.search_edittext);
        barcode_focus = v.findViewById(R.id.barcode_focus);
        draneTiaCart = v.findViewById(R.id.cart_view);
        wrapperCart = v.findViewById(R.id.wrapperCart);
        optionsImageView = v.findViewById(R.id.extra_imageview);
        cartProductsQTYTextView = v.findViewById(R.id.cart_item_number_text);
        categoryExpandableListView = v.findViewById(R.id.expandable_listView);
        drawerImageButton = v.findViewById(R.id.drawer_open_image_button);
        discountImageView = v.findViewById(R.id.add_discount_imageview);
        customerImageView = v.findViewById(R.id.add_customer_imageview);
        // categoryTextViewPortrait and categoryInfoTextViewPortrait are both bound to
        // R.id.category, so both names refer to the same view.
        categoryTextViewPortrait = v.findViewById(R.id.category);
        productsSearchViewPortrait = v.findViewById(R.id.search_image);
        openBillButton = v.findViewById(R.id.open_bill_button);
        saveButton = v.findViewById(R.id.save_button);
        chargeButton = v.findViewById(R.id.charge_button);
        chargeButton.setOnClickListener(this);

        createReservationButtonLayout = v.findViewById(R.id.reservation_button);
        createReservationTextViewButton = v.findViewById(R.id.create_reservation_text);
        createCustomerOrderButtonLayout = v.findViewById(R.id.customer_order_button);
        createCustomerOrderTextViewButton = v.findViewById(R.id.create_customer_order_text);
        createCustomerOrderButtonLayoutCloseImageView = v.findViewById(R.id.close_customer_order);
        createReservationButtonLayoutCloseImageView = v.findViewById(R.id.close_reservation);
        backImageView = v.findViewById(R.id.back_imageview);

        searchLandscapeLinearLayout = v.findViewById(R.id.search_landscape_layout);
        searchHomeBackgroundSeparatorViewLandscape = v.findViewById(R.id.search_home_bg_separator);
        addProductOpenShiftLinearLayout = v.findViewById(R.id.add_product_open_shift_layout);
        clockImageView = v.findViewById(R.id.img_clock);

        shopFirstProductTextView = v.findViewById(R.id.shop_first_product_text);
        shopEmptyTextView = v.findViewById(R.id.shop_empty_text);
        openShiftTextView = v.findViewById(R.id.open_shift_text);
        addProductButton = v.findViewById(R.id.add_product_button);
        startShiftButton = v.findViewById(R.id.start_shift_button);

        offlineImageViewLandscape = v.findViewById(R.id.icon_offline_landscape);
        offlineImageViewPortrait = v.findViewById(R.id.icon_offline);

        searchPortraitLayout = v.findViewById(R.id.search_bar_portrait_layout);

        reserveTablesLandscapeImageView = v.findViewById(R.id.add_table_button);
        categoryInfoTextViewPortrait = v.findViewById(R.id.category);

        searchCloseImageviewLandscape = v.findViewById(R.id.search_close_imageview);
        searchImageviewLandscape = v.findViewById(R.id.search_imageview);

        barcodeImageButton = v.findViewById(R.id.bar_code_open_image_button);
        draneTiaBarcodeScanner = v.findViewById(R.id.barcode_scanner);

        categoryNameDisplayLayoutPortrait = v.findViewById(R.id.category_name_display_layout_portrait);

        noProductYTextView = v.findViewById(R.id.no_product_text_view);
        categorySectionLinearLayoutLandscape = v.findViewById(R.id.home_category_section_landscape);
        productsSectionLinearLayoutLandscape = v.findViewById(R.id.home_products_section_landscape);

        doneSwapEditButton = v.findViewById(R.id.button_done_swap);
        favouriteProductEmptyLayout = v.findViewById(R.id.favourite_product_empty_layout);
        favouriteEmptyImageView = v.findViewById(R.id.favourite_empty_icon);

        pagesInfoLayout = v.findViewById(R.id.pages_info_layout);
        rightSidePanelLinearLayout = v.findViewById(R.id.right_side_panel);
        openShiftCreateProductRelativeLayout = v.findViewById(R.id.open_shift_create_product_layout);
        categorySeparatorLandscape = v.findViewById(R.id.category_separator_landscape);
        pagesRecyclerView = v.findViewById(R.id.pages_recycler);
        pagesLinearLayout = v.findViewById(R.id.pages_layout);

        doneSwapEditButton.setOnClickListener(this);

    }

    /**
     * Handles clicks on the charge button and the done-swap button.
     */
    @Override
    public void onClick(View v) {

        if (v == chargeButton) {
            // Charge needs an open shift and is disabled at once to block double charges;
            // destroying the payment screen enables it again. Flavours that require a customer
            // open the customer dialog first.
            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                chargeButton.setEnabled(false);
                if (FlavourValidator.checkCustomerDialogPopUp() != 0) {
                    CommonMethod.showToast(context, R.string.home_fragment_customer_invoice_select);
                    if (FlavourValidator.checkCustomerDialogPopUp() == 2) {
                        showCustomerDialog(2);
                    } else {
                        showCustomerDialog(0);
                    }
                } else {
                    // Conflicting line numbers are resolved first; the finally block opens payment
                    // even when resolving throws.
                    if (DataBase2.isConflictingLineNos()) { // invoice has repeated line numbers
                        try {
                            DataBase2.resolveInvoiceTempLineNos(cartViewModel.getReceipt());
                        } catch (Exception e) {
                            Log.d("HomeFragment", "isConflictingLineNos: " + e.toString());
                        } finally {
                            showPaymentInterface(
                                    1,
                                    null, null, 0.0, 0.0);
                        }

                    } else {
                        showPaymentInterface(
                                1,
                                null, null, 0.0, 0.0);
                    }
                }

            } else {
                getShiftManager().showShiftCloseDialog();
            }
            barcodeImageButton.setEnabled(true);
        } else if (v == doneSwapEditButton) {
            // With pages visible the page order is saved and, on success, edit mode ends, pages
            // resync and products upload; otherwise the favourite order is saved, edit mode ends
            // and products upload.
            if (pagesLinearLayout != null && pagesLinearLayout.getVisibility() != View.GONE) {
                pagesView.savePages(new PagesRepository.SaveListener() {
                    @Override
                    public void OnSuccess() {
                        disablePagesEditMode();
                        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            wrapperCart.setVisibility(View.VISIBLE);
                        }
                        pageViewModel.syncPages();
                        // send products to the server
                        new UploadProduct(ProfileData.getInstance().getAppKey(),
                                dataBase, activity.getApplication(), true, null);
                    }

                    @Override
                    public void OnFailure() {
                    }
                });
            } else {
                // save favourite products
                List<ProductNew> favourites = productsViewController.getProducts();
                productViewModel.addFavouriteOrder(favourites, dataBase,
                        Constant.FAVOURITE);
                productsViewController.getFavouriteViewController()
                        .setEditFavouriteVisible();
                if (rightSidePanelLinearLayout != null) {
                    rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
                }

                productsViewController.notifyDataSetChanged();
                disableSwapProducts();
                if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    wrapperCart.setVisibility(View.VISIBLE);
                }
                // send products to the server
                new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase,
                        activity.getApplication(), true, null);
            }
        }
    }


    /**
     * Ends pages editing in both the controller and the view, then leaves swap mode.
     */
    private void disablePagesEditMode() {
        productsViewController.getPagesViewController().disablePagesEdit();
        pagesView.setPageEditableMode(false);

        disableSwapProducts();
    }

    /**
     * Undoes enableSwap: the done button hides, buttons and charge visibility are recomputed,
     * receipt controls are enabled and the orientation's own controls return.
     */
    private void disableSwapProducts() {
        productsViewController.getFavouriteViewController()
                .disableEditFavoriteList();
        productsViewController.getFavouriteViewController()
                .disableFavouriteEdit();
        doneSwapEditButton.setVisibility(View.GONE);
        toggleMainButtons();
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() ==
                Constant.POS_APP);
        enableReceiptOptions(true);
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
            pagesInfoLayout.setVisibility(View.GONE);
            if (!(getValidator().getShiftState(dataBase) instanceof ShiftEnded)) {
                searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            productsSearchViewPortrait.setVisibility(View.VISIBLE);
            showBarcodeImage(true);
            showDiscountImage(ProfileData.getInstance().getUser() != null &&
                    ProfileData.getInstance().getUser().getDiscountEnable() == 1);
            customerImageView.setVisibility(View.VISIBLE);
            optionsImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables or disables every control that changes the receipt, including the cart itself.
     */
    private void enableReceiptOptions(boolean enable) {
        discountImageView.setEnabled(enable);
        customerImageView.setEnabled(enable);
        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setEnabled(enable);
        }
        optionsImageView.setEnabled(enable);
        if (draneTiaCart != null) {
            draneTiaCart.enableCart(enable);
        }
        barcodeImageButton.setEnabled(enable);
    }

    /**
     * For profiles whose tab-order setting is 1, a non-cancellable dialog is built; its retry
     * button closes it and uploads hold records, and showAlertDialogTabOrderingUnSyncBlock shows
     * it again after the upload while data is still not backed up.
     */
    private void blockTabAppDueToSyncFailed(final Context context) {
        if (ProfileData.getInstance().getConvertToTabOrder() == 1) {
            alertDialogTabOrderingUnSyncBlock = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.home_fragment_login_internet_alert_title))
                    .setMessage(context.getString(R.string.home_fragment_unable_to_sync))
                    .setPositiveButton(context.getString(R.string.home_fragment_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonMethod.showToast(context,
                                            context.getString(R.string.home_fragment_uploading),
                                            Toast.LENGTH_LONG);

                                    uploadHoldCoReceipt(new int[]{
                                            DataSyncStatus.NEW_RECORD,
                                            DataSyncStatus.UPLOAD_FAILED_RECORD
                                    });
                                }
                            }).setCancelable(false).create();

            showAlertDialogTabOrderingUnSyncBlock();
        }
    }

    /**
     * Shows the dialog when it is hidden and DataBase2 reports items not backed up; a dialog
     * already showing is dismissed on each call.
     */
    private void showAlertDialogTabOrderingUnSyncBlock() {
        if (alertDialogTabOrderingUnSyncBlock != null &&
                !alertDialogTabOrderingUnSyncBlock.isShowing() &&
                DataBase2.hasSelmoNotBackedUpItems()) {
            alertDialogTabOrderingUnSyncBlock.show();
        } else if (alertDialogTabOrderingUnSyncBlock != null &&
                alertDialogTabOrderingUnSyncBlock.isShowing()) {
            alertDialogTabOrderingUnSyncBlock.dismiss();
        }
    }

    /**
     * Writes a log row stamped to the millisecond with the current user.
     */
    private void addSyncLog(String type, String key, String log) {
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(key);
        draneTiaLog.setType(type);
        draneTiaLog.setLog(log);
        dataBase.insertLog(draneTiaLog);
    }

    /**
     * Not opened twice or while the activity closes; tax changes resync the cart and total, and
     * dismissal clears the effect, resets the dialog state and nulls the field.
     */
    private void showCommonTaxDialog() {

        if (commonTaxDialog != null && commonTaxDialog.isShowing()) {
            return;
        }

        if (context instanceof Activity &&
                (activity.isFinishing() ||
                        activity.isDestroyed())) {
            return;
        }

        commonTaxDialog = new CommonTaxDialog(context, commonTaxViewModel) {
            @Override
            public void changeTax() {
                homeViewModel.syncCart();
                setChargeButtonTotal();

                homeViewModel.noAction();

            }
        };

        commonTaxDialog.setOnDismissListener(dialog -> {
            homeViewModel.noAction();
            commonTaxViewModel.resetDismissDialog();
            commonTaxDialog = null;
        });

        commonTaxDialog.show();

    }

    /**
     * Only the home view model is reset.
     */
    private void resetViewModelStates() {
        homeViewModel.resetData();
    }

    /**
     * Callback from ProductInformationDialogFragment
     */
    @Override
    public void onNavigateToEdit(ProductNew product) {
        // Same access rule as the add product button, opening the editor for the given product.
        int access = getValidator().getUserEnable("2011");
        if (access == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", Constant.fromInvoiceFragment);
            bundle.putInt("access", access);
            bundle.putString("productCode", product.getProductCode());
            bundle.putBoolean("isEdit", true);

            getFeaturesMenuViewVisibilityManager().enableVisibility(false);
            AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, bundle);

            addProduct.setAddProductListener(() -> {
                productViewModel.syncProducts();
            });
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_access_denied);
        }
    }

    /**
     * Refreshes the grid only while favourites is the selected category.
     */
    @Override
    public void onRefreshFavouriteProduct() {
        if (categoryFilterViewModel.getSelectedCategory().getValue() != null &&
                categoryFilterViewModel.getSelectedCategory()
                        .getValue().getCategoryCode()
                        .equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            filterProductsByCategories("");
        }
    }

    // Prints a receipt and, once printing ends, runs the cloud uploads, KOT sending and failed-receipt handling.
    public class PrintReceipt extends ReceiptStringUtils {
        /**
         * Printing opens the cash drawer. When printing ends, unless all three fiscalization
         * features are enabled, non-split receipts upload and KOTs are sent; a result of
         * "notfinish" opens the failed receipt log. Both callbacks unregister and remove the job
         * from receiptPrints.
         */
        public PrintReceipt(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
            super(HomeFragment.this.context, receipt, Constant.RECEIPT_HARD_COPY);
            super.setOpenCashDrawer(true);
            registerListener(new ReceiptStringUtils.Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String result) {
                    if (!SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(HomeFragment.this.dataBase)
                            || !SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(HomeFragment.this.dataBase)
                            || !SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(HomeFragment.this.dataBase)) {
                        if (!isSplit()) {
                            // Receipt type 1 uploads receipt data and, when callOrderUpload is
                            // set, hold records; other types upload hold records.
                            if (receipt.getReceiptType() == 1) {
                                uploadReceiptDataToCloud();
                                if (callOrderUpload) {
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                }
                            } else {
                                uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                            }
                        }

                        if (kotPrinterList != null) {
                            sendKOT(kotPrinterList, openOrderStatus, "FINISH_RECEIPT_WITH_RECEIPT_PRINTER");
                        }
                    }
                    if(result.equals("notfinish")){
                        showFailedReceipt(receipt);
                    }
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }

                @Override
                public void printerNotConnected() {
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }
            });
        }
    }
}
