/*
 * Drives the main sales screen. It shows products as a grid, as landscape "pages" or through a
 * category list, and it searches them with a debounced query. Items enter the cart from taps, the
 * camera scanner, the focus view read by BarcodeValidator, a USB weight scale and NFC customer
 * tags. Cart contents live in an activity-scoped CartViewModel whose receipt is also published
 * through SingletonReceipt, and the action buttons are recomputed from that receipt, the order
 * permission and the cart's receipt status. onCreateView builds views, cart, view models and
 * listeners in a fixed order. Singleton observers registered there or in onResume are released in
 * onDestroyView or onPause. Saved open bills go through a background KOT executor, then kitchen
 * printing, upload and optional pre-bill printing.
 */
package com.norvenex.fragments.home;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.norvenex.HomeOptions;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ProductRecyclerViewAdapter;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.customViews.DraneTiaKeyPad;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.ComboDialog1;
import com.norvenex.dialog.CustomerOrderDialog;
import com.norvenex.dialog.DialogProcessingReceipts;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.dialog.DialogSelectCustomer;
import com.valvovo.feature.home.presentation.customdiscount.DiscountDialog;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationDialog;
import com.norvenex.dialog.ItemCustomizeDialog1;
import com.norvenex.dialog.PrinterLogDialog;
import com.norvenex.dialog.ProductInformationDialog;
import com.norvenex.dialog.ReceiptNameChangeDialog;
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
import com.norvenex.util.Constant;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.weightscale.data.result.barcode.BarcodeStreamResult;
import com.valvovo.feature.weightscale.presentation.WeightScaleUsbPermissionReceiver;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import com.valvovo.feature.main.presentation.MainActivity;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.FragmentNavigator;
import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.customViews.DraneTiaKeyPadOnClickListener;
import com.norvenex.dialog.TimeReservationDialog;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.norvenex.validator.ShiftStarted;
import android.app.Application;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbManager;
import androidx.annotation.NonNull;
import com.norvenex.adapter.HomeCategoryLandAdapter;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Feature;
import com.norvenex.repositories.ReceiptRepository;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.RecyclerItemDeleteListener;
import com.norvenex.validator.PermissionGranted;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.norvenex.dbThread.CreateKOTExecutor;
import com.norvenex.dbThread.ReceiptFinishExecutor;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.dialog.ReservedInformationDialog;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.VoucherStatusChangeDataList;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.validator.PermissionDenied;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.norvenex.adapter.Employe;
import com.norvenex.dialog.CommonTaxDialog;
import com.norvenex.dialog.DialogDiscountPlan1;
import com.valvovo.feature.home.presentation.selectemployee.DialogSelectEmployee;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.Receipt1;
import com.norvenex.validator.ProductCartValidator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.norvenex.dialog.OpenBillsItemDialog;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.ComboItem;
import com.norvenex.models.EComOrder;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.dialog.PaymentSuccess;
import com.norvenex.dialog.PinValidationDialog;
import com.norvenex.models.Customer1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dranetia.shreyans.BundleHelper;
import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse;
import com.norvenex.job.GenerateStockTransferId;
import com.norvenex.job.VoucherStatusChange;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.dialog.PurchaseVoucherDialog;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.openBills.KOTReceiptJSON;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.DataUploadDB;
import android.widget.Toast;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.repositories.PagesRepository;

/**
 * The implemented callbacks cover NFC customer tags, dual-pricing toggles, e-commerce and
 * hold-receipt download triggers, feature changes, push notifications, order-type changes and the
 * internal barcode switch. Each one is hooked up in initData or onResume and dropped again in
 * onDestroyView, because the observers are process-wide singletons that would otherwise keep this
 * fragment reachable.
 */
public class HomeFragment extends Hilt_HomeFragment
        implements View.OnClickListener,
        NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack, 
        HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack {
    public static final String CALL_CLEAR_CART = "CALL_CLEAR_CART";
    private static final String TAG = "HomeFragment";

    /**
     * Passed as openFrom to the item-customize and combo dialogs. The customize dialog's save
     * calls saveProduct for ADD_NEW_ITEM and updateSavedProduct for anything else, so these two
     * values decide whether a new cart line is inserted or an existing one is rewritten.
     */
    public static int ADD_NEW_ITEM = 1;
    public static int UPDATE_EXISTING_ITEM = 2;
    private static final int RESTAURANT_MODE = 1;
    private static final int RETAIL_MODE = 2;
    private static final int RETAIL_WITHOUT_CATEGORY_MODE = 3;
    /**
     * Kept in a field so onPause can pass the same instance to CategoryObserver.unRegisterListener
     * that onResume registered.
     */
    private CategoryObserver.CallBack categoryUpdateCallBack;
    private InternalBarcodeSwitchChangeObserver.CallBack internalBarcodeSwitchChangeListener;
    private ProductRecyclerViewAdapter productRecyclerViewAdapter;
    private ProductsViewController productsViewController;
    /**
     * Last query typed in either the landscape EditText or the portrait SearchView. The debounced
     * fetch in initData reads it, and filterProductsByCategories resets it to "" before clearing
     * both inputs so their watchers see no change and post no extra search.
     */
    private String searchText = "";
    private DraneTiaCart draneTiaCart;
    /**
     * Added to the shared PaymentProcessor listener list in initPaymentProcessListener and removed
     * by identity in onDestroyView, so the same instance must be kept.
     */
    private PaymentProcessor.Listener paymentProcessListener;

    /**
     * Non-null only while the options popup exists. showHomeOptions builds a popup only when this
     * is null, and the popup's onDismissView callback clears it so the next tap can open a fresh
     * one.
     */
    HomeOptions homeOptions;
    private String device_type = "NA";
    /**
     * Stays null until a category is clicked or selectDefaultCategory runs. Several paths compare
     * its code with the favourites, all-products or vouchers constants, and
     * filterProductsByCategories and setEditFavourite dereference it without a null check, so they
     * must only run after a category has been set.
     */
    private Category selectedCategory;
    /**
     * Tracks whether the portrait category list is expanded. The category header toggles it, and
     * every path that hides the list resets it to false so the next tap opens the list again.
     */
    private boolean categoryVisibilityPortrait = false;
    /**
     * Mirrors the charge button state set through enableChargeButton. toggleMainButtons only calls
     * enableChargeButton(true) when this is false, which avoids redundant colour changes.
     */
    private boolean chargeEnable = true;
    private int fragmentMode = 1;
    private Button saveButton, doneSwapEditButton;

    /**
     * In landscape, pagesRecyclerView holds the editable product pages. It is passed to
     * ProductsViewController together with the main products grid.
     */
    private RecyclerView productsRecyclerView, pagesRecyclerView;
    private Button chargeButton,openBillButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private TextView cartProductsQTYTextView;
    private SearchView productsSearchViewPortrait;
    private ImageView searchImageviewLandscape;
    private TextView categoryTextViewPortrait;
    /**
     * Landscape-only containers. In the portrait layout findViewById returns null for them, which
     * is why many callers check the main_wrapper tag first.
     */
    private LinearLayout productsSectionLinearLayoutLandscape, categorySectionLinearLayoutLandscape, pagesLinearLayout;
    private RelativeLayout searchLandscapeLinearLayout;
    private TextView categoryInfoTextViewPortrait;
    private LinearLayout main_wrapper, pagesInfoLayout;
    private LinearLayout rightSidePanelLinearLayout;
    private ImageButton drawerImageButton, barcodeImageButton;
    private RelativeLayout wrapperCart;
    private RelativeLayout searchPortraitLayout;
    /**
     * The two "previous selected" views remember the last clicked category group and child row.
     * unSelectPreviousSelectedCategoryAndSubCategory uses them to restore the dark text colour on
     * the old row when another row is clicked.
     */
    private View searchHomeBackgroundSeparatorViewLandscape, categorySeparatorLandscape,
            expandableCategoryListPreviousSelectedGroupView , expandableCategoryListPreviousSelectedChildView;
    /**
     * Focus target handed to BarcodeValidator. barcodeFocus() moves focus back here after dialogs,
     * navigation and product adds.
     */
    private View barcode_focus;
    private ItemTouchHelper itemRearrangeHelper;
    private ExpandableListView categoryExpandableListView;
    private LinearLayout createReservationButtonLayout;
    private TextView createReservationTextViewButton, createCustomerOrderTextViewButton;
    private ImageView reserveTablesLandscapeImageView, createReservationButtonLayoutCloseImageView, createCustomerOrderButtonLayoutCloseImageView, searchCloseImageviewLandscape, clockImageView, optionsImageView, customerImageView, discountImageView, backImageView;
    private ImageView offlineImageViewPortrait, offlineImageViewLandscape;
    private LinearLayout createCustomerOrderButtonLayout;
    private LinearLayout favouriteProductEmptyLayout;
    private ImageView favouriteEmptyImageView;
    private TextView shopEmptyTextView, shopFirstProductTextView, noProductYTextView;
    /**
     * Declared without any assignment in this class; products layout is handled by
     * ProductsViewController instead.
     */
    private RecyclerView.LayoutManager ProductsLayoutManager;
    private PageViewModel pageViewModel;
    private PagesView pagesView;
    private ProductViewModel productViewModel;
    private CartViewModel cartViewModel;
    private BarcodeValidator barcodeValidator;
    private LinearLayout categoryNameDisplayLayoutPortrait;
    private EditText productSearchEditText;
    private List<ProductNew> productList;
    private DraneTiaKeyPad keyPad;
    private ProductSyncObserver.ProductSyncObserverCallBack productSyncObserverCallBack;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    private FragmentLifeCycleObserver.onDestroyListener fragmentOnDestroyListener;
    private FragmentLifeCycleObserver.onPauseListener fragmentOnPauseListener;
    private FragmentLifeCycleObserver.OnShiftEndListener fragmentShiftEndListener;
    /**
     * Non-null only while the web-view table dialog exists. Its dismiss listener clears it, and
     * showTableReservationDialog builds a new one only when it is null.
     */
    private TableReserveWebViewDialog tableReserveWebViewDialog;
    /**
     * Reused across calls of showTableReservationDialog while non-null. Its dismiss listener
     * clears it, and onResume refreshes it if it is still open.
     */
    private DialogReservation dialogReservation;
    /**
     * Holds the most recently built customer dialog, so the dual-display callbacks and the NFC
     * write callback can dismiss it and the customer button can avoid opening a second one.
     */
    private DialogSelectCustomer customerDialog;
    /**
     * Set in onAttach from the host context. Many calls here reach through it to the dual display
     * manager, the network checker and the validator.
     */
    private BaseActivity activity;
    private TextView openShiftTextView;
    private Button startShiftButton;
    private Button addProductButton;
    private LinearLayout addProductOpenShiftLinearLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private EmployeeReservationDialog employeeReservationDialog;
    /**
     * Gate for uploading hold and customer-order receipts after a payment. PaymentProcessor sets
     * it through setHoldReceiptUploadStatus. The processor's uploadHoldCoReceipt callback and the
     * PrintReceipt end callback upload only while it is true, and every upload result callback
     * clears it again.
     */
    boolean callOrderUpload = false;
    private CustomerOrderDialog customerOrderDialog;
    /**
     * startShiftVisible and addProductVisible record which message the shared add-product /
     * open-shift panel shows. showStartShiftView and showAddProductView set one and clear the
     * other, showProductsView clears both, and clearCart and productsSyncAfterChanged read them to
     * decide what to restore.
     */
    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;


    private Context context;
    /**
     * Print jobs that have started but not yet reported an end. Each PrintReceipt removes itself
     * when printing ends or the printer is not connected, and onDestroyView unregisters whatever
     * is still pending before clearing the list.
     */
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();
    private ComboDialog1 comboDialog;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private ReceiptNameChangeDialog receiptNameChangeDialog;
    private ShareDialog1 shareReceiptDialog;
    private ReceiptPrinterLogsDialog receiptPrinterLogsDialog;
    /**
     * Built only by blockTabAppDueToSyncFailed when the tab-ordering mode check passes.
     * showAlertDialogTabOrderingUnSyncBlock does nothing while it is null.
     */
    private AlertDialog alertDialogTabOrderingUnSyncBlock;

    /**
     * Scoped to this fragment in onCreate, so it outlives view recreation. It feeds scale barcodes
     * to the observer in onViewCreated and weight data to the item customize dialog.
     */
    private WeightScaleViewModel weightScaleViewModel;
    private WeightScaleUsbPermissionReceiver weightScaleUsbPermissionReceiver;
    private ShiftManager.Listener shiftManagerListener;
    private FragmentNavigator.Listener navigationListener;

    private ProductInformationDialog productInformationDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;

    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    /**
     * Non-null only while the printer log dialog exists. Its dismiss listener sets it back to
     * null, so showFailedKOTDialog can tell whether to build a new one.
     */
    private PrinterLogDialog printerLogDialog = null;
    private final AppExecutors executors = AppExecutors.getInstance();
    /**
     * Runs callbacks on the main thread. getCategoryAsync uses it to hand database results back to
     * the UI.
     */
    private final Executor main = AppExecutors.getInstance().mainThreadExecutor();
    /**
     * Written in onDestroyView and reset in getCategoryAsync. A category load that finishes after
     * the view is gone sees true here and skips its callback, so it never touches destroyed views.
     */
    private volatile boolean viewDestroyed = false;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be MainActivity; attaching this fragment to any other
        // activity throws a ClassCastException here.
        super.onAttach(context);
        this.activity = (MainActivity) context;
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The weight-scale receiver is created once per fragment instance here, but it is
        // registered in onResume and unregistered in onPause, so it only hears USB events while
        // the screen is in the foreground.
        super.onCreate(savedInstanceState);
        weightScaleViewModel = new ViewModelProvider(this).get(WeightScaleViewModel.class);
        initWeightScaleUsbPermissionReceiver();
    }

    /**
     * Maps the USB receiver's three events onto the scale view model. A granted permission and a
     * detach are forwarded as they are, while an attach is treated like a resume so the view model
     * can try to open the newly connected device.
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
                weightScaleViewModel.onResume();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: 1");
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(v);
        initiateCart();
        intiPageViewModel();
        initData();
        initPages(v);
        initBarcodeValidator();
        displayCartProductsQTY();
        setChargeButtonTotal();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeWeightScaleViewmodel();
    }

    /**
     * Pages are a landscape-only feature. In portrait pageViewModel stays null, and callers check
     * it or rely on isPageViewCanDisplay before touching it.
     */
    private void intiPageViewModel() {
        if (isPageViewCanDisplay())
            pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
    }

    /**
     * PagesView only exists in landscape. Its listener routes back into this fragment: returning
     * home restores the category/search panel and product grid, a sync request reloads products,
     * openDrawer opens the navigation drawer, and getCategoryList returns the synchronous category
     * list without favourites or vouchers.
     */
    private void initPages(View v) {
        if (isPageViewCanDisplay())
            this.pagesView = new PagesView(context, this, dataBase, getValidator(),
                    productsViewController.getPagesViewController(), pageViewModel, v, new PagesView.PageListener() {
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
                    selectPagesView();
                }

                @Override
                public void openDrawer() {
                    ((MainActivity) activity).getNavDrawer();
                }

                @Override
                public List<Category> getCategoryList() {
                    return getCategory();
                }
            });
    }

    private void observeWeightScaleViewmodel() {
        weightScaleViewModel.getBarcodeStreamResult().observe(getViewLifecycleOwner(), result -> {
            // Scale barcodes go through the same BarcodeValidator as camera scans, with source
            // value 2 where the camera scanner passes 1.
            if (result instanceof BarcodeStreamResult.BarcodeReceived) {
                // Only handle scale barcodes while this fragment is the visible one
                if (activity.getSupportFragmentManager().findFragmentById(R.id.container_body_main) instanceof HomeFragment) {
                    barcodeValidator.setBarcode(((BarcodeStreamResult.BarcodeReceived) result).getBarcode(), 2);
                }
            }
        });
    }

    /**
     * The two orientation layouts tag main_wrapper differently. Every orientation test in this
     * class compares that tag, so the layout must always set it or these equals calls throw on
     * null.
     */
    private boolean isPageViewCanDisplay() {
        return main_wrapper.getTag().equals(Constant.LANDSCAPE);
    }

    /**
     * Switches the landscape left pane from categories and search to pages. If the shift has ended
     * the start-shift panel is shown over it. If the product table is empty the pane falls back to
     * the home view, which lets the add-product panel take over.
     */
    private void selectPagesView() {
        categorySectionLinearLayoutLandscape.setVisibility(View.GONE);
        searchLandscapeLinearLayout.setVisibility(View.GONE);
        categorySeparatorLandscape.setVisibility(View.GONE);
        pagesLinearLayout.setVisibility(View.VISIBLE);
        productsViewController.getPagesViewController().pagesSelected();

        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else if(!ProductsDB.hasProducts()) {
            showHomeView();
        }
    }

    /**
     * Restores the landscape category pane and product grid after pages were shown. Search stays
     * hidden while the shift is ended. The grid is put into favourites mode only when the
     * favourites category is selected; otherwise, or with no category yet, normal products are
     * shown.
     */
    private void showHomeView() {
        categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            //DO NOTHING
        } else {
            searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
        }
        categorySeparatorLandscape.setVisibility(View.VISIBLE);
        pagesLinearLayout.setVisibility(View.GONE);
        productsSectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        if (selectedCategory != null) {
            if (selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                productsViewController.getFavouriteViewController().favouriteSelected();
            } else
                productsViewController.normalProductSelected();
        } else
            productsViewController.normalProductSelected();
    }

    @Override
    public void onDestroyView() {
        // Listeners come off before the cart is told its view is gone and before draneTiaCart is
        // nulled below.
        unRegisterCartListeners();
        // The cart's own view teardown happens while the reference is still valid, before
        // draneTiaCart is set to null a few lines later.
        draneTiaCart.onDestroyView();
        getNFCManager().setListener(null);
        // The dual display manager belongs to the activity, so its listeners, including
        // customerDataTransfer, must be removed or the next screen's display events would still
        // reach this fragment.
        activity.getDualDisplayManager().removeListeners();
        DualPricingObserver.getInstance().unRegisterListener(this);
        ECommerceAPIObserver.getInstance().unRegisterListener(this);
        FeatureObserver.getInstance().unRegisterListener(this);
        FirebasePushObserver.getFirebasePushObserver().unRegisterListener(this);
        HoldSyncAPICaller.getHoldSyncAPICaller().unRegisterListener(this);
        // getInstance() can return null for this observer, so unregistering is guarded, unlike the
        // other observers above.
        if (InternalBarcodeSwitchChangeObserver.getInstance() != null) {
            InternalBarcodeSwitchChangeObserver.getInstance().unRegisterListener(this);
        }
        // Pending print jobs are detached from their printer callbacks first. The list itself is
        // cleared further down, after the payment listener is removed.
        for (PrintReceipt receipt : receiptPrints) {
            receipt.unRegisterAll();
        }
        OrderTypeObserver.getOrderTypeObserver().unRegisterListener(this);
        draneTiaCart = null;
        productsViewController.onDestroyView();
        if (pagesView != null) pagesView.onDestroyView();
        // Removes exactly the listener added in initPaymentProcessListener; a listener created
        // anew would not match.
        PaymentProcessor.Companion.getInstance().getListener().remove(paymentProcessListener);
        receiptPrints.clear();
        // Flagging the view as destroyed makes any category load still running on the database
        // executor drop its result instead of building an adapter on dead views.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The download listeners are released in onDestroy rather than onDestroyView, so they stay
        // attached across view recreation and are only dropped with the fragment itself.
        super.onDestroy();
        getHoldReceiptsDownloadAPICaller(null, null).unregisterListener(holdReceiptsAPIlistener);
        if (DownloadExternalChannelWiseOrders.getInstance() != null) {
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }
    }

    /**
     * Kept so the discount icon does not open a second custom discount dialog while one is
     * showing.
     */
    DiscountDialog discountDialog;

    /**
     * Passed to the dual display manager each time the receipt is pushed there. A customer picked
     * on the second screen becomes the receipt customer here, and any open customer dialog is
     * closed and forgotten so the next tap builds a fresh one.
     */
    DisplayDataTransferInterface customerDataTransfer = new DisplayDataTransferInterface() {
        @Override
        public void setCustomerFromPhoneNumber(String phoneNumber, double discountPercentage) {
            setSelectedCustomer(phoneNumber, discountPercentage);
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
            customerDialog.setCustomerPhoneNumber(phoneNumber);
        }
    };

    /**
     * Wires the whole screen once per view. It registers the payment and cart listeners, points
     * SingletonReceipt at the cart view model's receipt, creates the product view model and
     * ProductsViewController, loads categories, then attaches every click, focus and search
     * listener. The singleton receipt must be set before the toggles below, because they read it.
     */
    private void initData() {
        initPaymentProcessListener();
        registerCartListeners();

        OrderTypeObserver.getOrderTypeObserver().registerListener(HomeFragment.this);

        // From here on SingletonReceipt and cartViewModel refer to the same receipt object, so
        // code reading either one sees the current cart.
        SingletonReceipt.getInstance().setReceipt(cartViewModel.getReceipt());
        showDualDisplayReceipt();
        device_type = ProfileData.getInstance().getDeviceType();
        showBarcodeImage(true);
        toggleTableLandscapeView();
        FeatureObserver.getInstance().registerListener(this);
        DualPricingObserver.getInstance().registerListener(this);

        if (searchCloseImageviewLandscape != null) {
            searchCloseImageviewLandscape.setVisibility(View.GONE);
        }

        setChargeButtonTotal();
        toggleMainButtons();
        // Sets the customer icon from whatever customer the carried-over receipt already has; the
        // customer id must not be null here.
        toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
        checkAutoDiscountForReceipt();

        // Only the state at startup is applied here; later connectivity changes reach the screen
        // through the public showOffline method.
        if (!activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            showOffline(true);
        }

        // The charge button exists only when the profile runs as the POS app; in the tab-ordering
        // mode it stays hidden and orders are saved instead.
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);

        // The whole products section depends on the products recycler existing in the inflated
        // layout; without it productViewModel and productsViewController stay null.
        if (productsRecyclerView != null) {
            ProductViewModel.ProductListener productListener = new ProductViewModel.ProductListener() {
                @Override
                public void onProductsEmpty() {
                    showAddProductView();
                }

                // For a normal category, the "no product" text appears only when isSearchEmpty is
                // true and the add-product/start-shift panel is hidden. For favourites, an ended
                // shift or empty product table simply refreshes the main view. When favourites
                // exist only the text is toggled. With no favourites at all the grid is hidden
                // when isSearchEmpty is true, and the empty-favourites illustration appears unless
                // the panel is showing.
                @Override
                public void onSearchProductsEmpty(boolean isSearchEmpty) {
                    boolean isShiftEnd = getValidator().getShiftState(dataBase) instanceof ShiftEnded;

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

                        // Reached only when favourites is selected, the shift is open, products
                        // exist and none are marked favourite.
                        productsViewController.setProductsVisibility(isSearchEmpty ? View.GONE : View.VISIBLE);
                        favouriteProductEmptyLayout.setVisibility(addProductOpenShiftLinearLayout.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);

                        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            openShiftCreateProductRelativeLayout.setVisibility(isSearchEmpty ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            };
            // The factory is how ProductViewModel receives its listener. ViewModelProvider returns
            // an existing instance for this fragment when one is already stored, and then the
            // factory is not called, so the listener passed here only takes effect on first
            // creation.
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
                    ReceiptItem1 receiptItem = p.getDataTable() == ProductNew.TABLE_PRODUCT ? ProductsDB.getProductByProductCode(context, p.getProductCode()) : ProductsDB.getVariantProductByProductCode(context, p.getProductCode());
                    handleAddProductToCart(receiptItem);
                }

                @Override
                public void toggleFavouriteProductsVisibility() {
                    favouriteProductsListVisibility();
                }

                // Information is only shown for items from the plain product table, not variants,
                // and never while an information dialog is already on screen.
                @Override
                public void showProductInfoDialog(ProductNew productItem) {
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

                // Only reachable in landscape, where pagesView exists; pages go into editable mode
                // before the shared swap layout is applied.
                @Override
                public void enablePagesSwapProducts() {
                    pagesView.setPageEditableMode(true);
                    enablePagesSwap();
                }

                @Override
                public boolean isLandscape() {
                    return isOrientationLandscape();
                }

                // Hides the camera preview and pauses the camera, so it stops when the user starts
                // interacting with the grid.
                @Override
                public void hideBarcodeScanner() {
                    if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
                        draneTiaBarcodeScanner.setVisibility(View.GONE);
                        draneTiaBarcodeScanner.pauseCamera();
                        Log.d("HomeFragment", "hideBarcodeScanner: barcode scanner hidden");
                    }
                }
            };

            productsViewController = new ProductsViewController(productsRecyclerView, pagesRecyclerView, context, productViewModel, dataBase, productsControllerListener);

            boolean isOrientationLandscape = isOrientationLandscape();
            // Page cell sizes are computed only in landscape, where the pages recycler is shown.
            if (isOrientationLandscape) {
                productsViewController.getPagesViewController().calculatePagesItemSize();
            }

            productsViewController.setLayoutType();

            productsViewController.normalProductSelected();

            // Every product list emitted is drawn with the current shift state, so the grid can
            // reflect an ended shift. In landscape the pages are resynced as well, because they
            // show the same products.
            productViewModel.getProductsLiveData().observe(getViewLifecycleOwner(), productNews -> {
                productsViewController.postRecyclerView(productNews, getValidator().getShiftState(dataBase));
                if (isPageViewCanDisplay()){
                    pageViewModel.syncPages();
                }

            });
            // The observer is attached before the first load, so the initial result is not missed.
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

            drawerImageButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        barcodeFocus();
                    }
                }
            });
        }
        // Debounce for search. Both text listeners below cancel the pending runnable and repost it
        // 500 ms later, so typing "abc" quickly triggers a single fetch for "abc" half a second
        // after the last key. The fetch uses the selected category's code, or "" when none is
        // selected.
        Handler _handler = new Handler();
        Runnable input_finish_checker = new Runnable() {
            public void run() {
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
                // Skipping when both the stored text and the new text are empty keeps programmatic
                // clears, such as setText("") from filterProductsByCategories, from queuing a
                // search. The search-active flag is still updated below in every case.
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

        // Gaining focus turns the landscape search icon into a back arrow and shows the clear
        // icon. The search icon's click handler only acts while that clear icon is visible.
        productSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (searchCloseImageviewLandscape != null) {
                        searchCloseImageviewLandscape.setVisibility(View.VISIBLE);
                        searchImageviewLandscape.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arrow_back_24px, context.getTheme()));
                    }
                }
            }
        });

        // Closing the portrait search view puts focus back on the barcode view, ends search mode,
        // shrinks the search field and shows the barcode icon again. Returning false lets the
        // SearchView do its own collapse.
        productsSearchViewPortrait.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                barcodeFocus();
                productsViewController.setSearch(false);
                showSearchPortrait(false);
                return false;
            }
        });

        productsSearchViewPortrait.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPortrait(true);
            }
        });

        // Same debounce rule as the landscape EditText watcher. Returning true marks the change as
        // handled, and submitting does nothing extra because results already follow the text.
        productsSearchViewPortrait.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (HomeFragment.this.searchText.isEmpty() && newText.isEmpty()) {
                    //nothing to do while no text has been entered
                } else {
                    HomeFragment.this.searchText = newText;
                    productsViewController.setSearchText(HomeFragment.this.searchText);
                    _handler.removeCallbacks(input_finish_checker);
                    _handler.postDelayed(input_finish_checker, 500);
                }
                productsViewController.setSearch(!newText.isEmpty());
                return true;
            }
        });

        // In portrait the cart badge switches between the product grid and the cart.
        wrapperCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCartViewBackButton();
            }
        });

        // The options popup needs an open shift; otherwise the shift dialog is shown. In both
        // cases the barcode button is enabled again afterwards.
        optionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboad(activity);
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                    showHomeOptions(v);
                } else {
                    getShiftManager().showShiftCloseDialog();
                }
                barcodeImageButton.setEnabled(true);
            }
        });

        // Discounts need an open shift, and a second dialog is not stacked over one already
        // showing.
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
                // Requires an open shift and a non-zero result for user-enable code 3009;
                // otherwise an access-denied toast or the shift dialog appears instead.
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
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
                // Each tap flips the flag and shows or hides the portrait category list to match
                // it.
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
                // The button is disabled before saving so a double tap cannot start two saves. It
                // is re-enabled on an empty cart here, by the rename dialog's dismiss, by the
                // successful save path, or by the failed-save dialog's cancel.
                if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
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
                // Open bills need an open shift and a non-zero result for user-enable code 3003.
                // The processing dialog is opened with no table name, no parent reservation dialog
                // and type 2.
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
                    // An empty cart cannot become a customer order. After the check the button
                    // stays disabled until the dialog's dismiss override enables it again.
                    if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                        CommonMethod.showToast(context, R.string.home_fragment_toast_inv_bucket_empty_chk);
                        return;
                    }
                    createCustomerOrderTextViewButton.setEnabled(false);

                    // A one-element array lets the anonymous dialog's AdvancePaymentCheck callback
                    // change a value that save() reads later, since local variables captured by an
                    // inner class must be effectively final.
                    final boolean[] isAdvance = {false};

                    customerOrderDialog = new CustomerOrderDialog(context, cartViewModel.getReceipt()) {

                        @Override
                        public void save(String date, Double totalAmount, Double balance) {
                            Log.d("HomeFragment", "save_____date__ " + date);
                            SingletonReceipt.getInstance().getReceipt().getCoTimeDTO().setStartDate(date);
                            ReceiptDynamicData.getInstance().setCustomerOrderDueDate(date);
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
                // Reservations need an open shift. The employee dialog feeds a time reservation
                // dialog, whose confirm step does the actual save.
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
                            // A reservation with start and end both at 0:00 is widened to the
                            // whole day: 0:00–0:00 becomes 0:00–23:59.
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
                                    // The chosen employee, the time window and the due and end
                                    // dates go onto the cart receipt before saving. Both dialogs
                                    // close only if the save reports success, so a failed save
                                    // leaves them open for another try.
                                    OpenBillReceipt receipt = cartViewModel.getReceipt();
                                    receipt.setEmployeeAssigned(dataBase.getEmploye(employeeCode));
                                    receipt.setCoTimeDTO(coTimeDTO);
                                    receipt.setDueDateTime(coTimeDTO.getStartDate());
                                    receipt.setEndDateTime(coTimeDTO.getEndDate());

                                    boolean isCOSaved = PaymentProcessor.Companion.getInstance().executeCOSave(receipt, false, true, true, true, null);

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

        // Closing the customer-order bar returns the cart to normal status, and the buttons are
        // recomputed from that status.
        createCustomerOrderButtonLayoutCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL);
                toggleMainButtons();
            }
        });

        // Closing the reservation bar does the same: normal receipt status, then the buttons are
        // recomputed.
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
                    // The keyboard is set to resize the window before the add-product screen
                    // opens. Access requires user-enable code 2011 to return exactly 2; any other
                    // value shows the access-denied toast.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    int accessPermission = getValidator().getUserEnable("2011");
                    if (accessPermission == 2) {
                        Bundle rdata = new Bundle();
                        rdata.putInt("from", Constant.fromInvoiceFragment);
                        rdata.putInt("access", accessPermission);
                        rdata.putString("productCode", "");
                        rdata.putBoolean("isEdit", false);

                        getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                        // The returned fragment is cast to AddProduct so a listener can reload
                        // products here once one has been added.
                        AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, rdata);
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
                    // The button stays disabled from the tap until the open-shift dialog is
                    // dismissed, so the dialog cannot be opened twice. The shift is opened with a
                    // starting amount of 0.00.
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
                    // Tapping either offline icon only explains the state with a toast.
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
                    // The table button is another route to the table dialog and, like the other
                    // actions, needs an open shift.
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
                    // Clearing the text goes through the EditText watcher, which then clears the
                    // search and queues a search for "".
                    productSearchEditText.setText("");
                }
            });
        }

        if (searchImageviewLandscape != null) {
            searchImageviewLandscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while search is active, which is shown by the clear icon being
                    // visible. It hides the keyboard, moves focus to the barcode view, clears the
                    // text, ends search mode and puts the search icon back.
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
                // Camera scans are passed with source value 1; scale barcodes use 2.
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
                    // A result of -1 from checkSelfPermission is PERMISSION_DENIED. The camera
                    // permission is then requested, and a one-shot observer removes itself on
                    // either outcome, opening the scanner only if access was granted.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1) {
                        Permissions permissions = new Permissions(activity);
                        permissions.requestCameraPermission();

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

        // These three registrations are matched by unregistrations in onDestroyView.
        HoldSyncAPICaller.getHoldSyncAPICaller().registerListener(this);
        ECommerceAPIObserver.getInstance().registerListener(this);
        FirebasePushObserver.getFirebasePushObserver().registerListener(this);

        // The initial focus request is delayed by 1000 ms on the main looper, so it happens after
        // this method and the layout pass have finished.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                barcodeFocus();
            }
        }, 1000);

        // The e-commerce order flag is refreshed first, so the open-bill indicator and the
        // notification tone below use the current state.
        DynamicData.getInstance().setShowEcommerceOrderNotification();
        showEcommerceIndicator();
        if (DynamicData.getInstance().isRingEcommerceOrderNotification(context)) {
            startNotificationToneFunc();
        }

        // Applies the stored dual-pricing state at startup. showDualPricing also clears the cart
        // when the ongoing receipt has no items.
        showDualPricing(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1);

        getNFCManager().setListener(this);

        blockTabAppDueToSyncFailed(context);
    }

    private void initiateCart() {
        // The cart view model is scoped to the activity, not this fragment, so the cart survives
        // fragment recreation and the dual display manager can share the same instance. The
        // factory only runs when no instance exists yet.
        cartViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CartViewModel(dataBase, new ReceiptRepository((Application) context.getApplicationContext()));
            }
        }).get(CartViewModel.class);
        // Each item list emitted by the view model is drawn by the cart view; the observer ends
        // with this fragment's view.
        cartViewModel.getViewModel().observe(getViewLifecycleOwner(), draneTiaCart::setProducts);
        draneTiaCart.setCartViewModel(cartViewModel);
        activity.getDualDisplayManager().setCartViewModel(cartViewModel);
    }

    private void enableFavouriteSwap() {
        enableSwap();
    }

    private void enablePagesSwap() {
        // The landscape right-hand panel is swapped for the pages information panel, but only when
        // both views exist in the current layout.
        if (rightSidePanelLinearLayout != null && pagesInfoLayout != null) {
            rightSidePanelLinearLayout.setVisibility(View.GONE);
            showPagesInfo();
        }
        enableSwap();
    }

    /**
     * Edit mode for reordering favourites or pages. Every checkout button is hidden and only Done
     * is shown. In portrait the cart badge, search, barcode, discount, customer and options icons
     * are hidden too; in landscape only the search bar is. disableSwapProducts reverses all of
     * this.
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
        } else searchLandscapeLinearLayout.setVisibility(View.GONE);
        enableReceiptOptions(false);
    }

    private void showPagesInfo() {
        pagesInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only matters while the favourites category is selected. The empty illustration appears when
     * the grid has no items and the database has no favourites at all; otherwise the grid is
     * shown. In landscape the open-shift/create-product panel is hidden first.
     */
    private void favouriteProductsListVisibility() {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.GONE);
        }
        if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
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
        // Posted to the UI thread because push and download callbacks may arrive on other threads.
        // A red dot is placed at the end of the open-bill button while the e-commerce notification
        // flag is set, and removed otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (DynamicData.isShowEcommerceOrderNotification(context)) {
                    if (context != null) {
                        Drawable img = context.getResources().getDrawable(R.drawable.indicator_circle_red_10);
                        openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    }
                } else {
                    openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }

    private void startNotificationToneFunc() {
        // The tone plays only when the order permission check grants access; otherwise any running
        // tone is stopped.
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted) {
            NotificationPlayer.getInstance(context).playNotification();
        } else {
            NotificationPlayer.getInstance(context).stopNotification();
        }
    }

    private void toggleTableLandscapeView() {
        if (reserveTablesLandscapeImageView != null) {
            int enable = activity.getValidator().getUserEnable("3006");
            // The table button is hidden if any of these holds: the service-area feature is off;
            // there are no order destinations and the web-table feature is off; user-enable code
            // 3006 does not return 2; or the cart holds a voucher receipt. For example, with
            // service area on, no destinations, web table on, code 2 and a product receipt, the
            // button is visible.
            int orderTypeApproval = !dataBase.getFeature(Feature.featureServiceArea) || (dataBase.getOrderDestination().isEmpty() && !dataBase.getFeature(Feature.featureWebTable)) || enable != 2 || cartViewModel.getReceipt().isVoucherReceipt() ? View.GONE : View.VISIBLE;
            reserveTablesLandscapeImageView.setVisibility(orderTypeApproval);
        }
    }

    @Override
    public void onPause() {
        // Undoes what onResume set up. The receiver unregistered here must have been registered in
        // onResume, or unregisterReceiver throws.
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
        if (dialogReservation != null) dialogReservation.refresh();
    }

    private void registerWeightScaleListener() {
        // The receiver hears the app's own USB permission action plus device attach and detach. It
        // is registered as not exported and paired with the unregister in onPause.
        IntentFilter intentFilter = new IntentFilter("com.norvenex.USB_PERMISSION");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        ContextCompat.registerReceiver(context, weightScaleUsbPermissionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerNavigationListener() {
        // Any navigation event reported to this listener puts focus back on the barcode view.
        navigationListener = tag -> barcodeFocus();
        getNavigator().setListener(navigationListener);
    }

    private void registerCartListeners() {
        draneTiaCart.setProductListener(new DraneTiaCart.ProductListener() {
            @Override
            public void productRemove(ReceiptItem1 item, RecyclerItemDeleteListener recyclerItemDeleteListener) {
                // Lines flagged as delete-only must be approved with a PIN before removal. Other
                // lines are removed right away: the adapter is told first, then the database row
                // by its original line number, and then cart, products, badge and total are
                // refreshed.
                if (item.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY)
                    askOpenBillItemDelete(item, null);
                else {
                    recyclerItemDeleteListener.onItemDelete();
                    DataBase2.deleteItem(item.getOriginalLineNo());
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                }
            }

            @Override
            public void cartQTYChange(double amount) {
            }
        });
        draneTiaCart.setReceiptListener(new DraneTiaCart.ReceiptListener() {
            @Override
            public void onItemsEmpty() {
                setChargeButtonTotal();
                toggleMainButtons();
                //If after producs list item selected, after cart switch, if cart empties, switch
                //to products list
                if (main_wrapper.getTag().equals(Constant.PORTRAIT) && draneTiaCart.getVisibility() == View.VISIBLE) {
                    showProductsViewFromCart();
                }
            }

            // A tapped voucher line can only be removed, so it goes straight to the PIN-protected
            // delete. Any other line opens the customize dialog in update mode, and the cart is
            // told at once that the click has been handled.
            @Override
            public void onItemClicked(ReceiptItem1 item, CartItemOnClickFinishedListener listener) {
                // For new voucher, if clicked on item, we need to remove it from cart
                Log.d("HomeFragment", "_onItemClicked_InsertUpdate_ " + item.getInsertUpdate());
                if (item.isVoucher()) {
                    askOpenBillItemDelete(item, listener);
                } else {
                    showItemCustomizeDialog(UPDATE_EXISTING_ITEM, item);
                    enableCartItemClickable(listener);
                }
            }

            // After the cart syncs with the database the badge, total and discount icon are
            // recomputed from the receipt.
            @Override
            public void OnSynced() {
                displayCartProductsQTY();
                setChargeButtonTotal();
                checkAutoDiscountForReceipt();
            }

            @Override
            public void onFirstItemAdded() {
            }
        });

        // A change of order type can change the total, so only the charge label is recomputed.
        draneTiaCart.setOrderTypeChangeListener(new DraneTiaCart.OrderTypeChangeListener() {
            @Override
            public void onItemsChange() {
                setChargeButtonTotal();
            }
        });
    }

    /**
     * Loads categories off the main thread and then builds a new adapter with fresh click
     * listeners each time. It does nothing in a layout without the expandable list.
     */
    private void initializeCategory() {
        if (categoryExpandableListView != null) {
            getCategoryAsync(categoryList -> {
                HomeCategoryLandAdapter homeCategoryLandAdapter = new HomeCategoryLandAdapter(context, categoryList);
                categoryExpandableListView.setAdapter(homeCategoryLandAdapter);

                categoryExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                        TextView categoryTextView = view.findViewById(R.id.name);
                        unSelectPreviousSelectedCategoryAndSubCategory(view);
                        expandableCategoryListPreviousSelectedGroupView = view;
                        selectedCategory = categoryList.get(groupPosition);

                        Log.d("HomeFragment", "onGroupClick_selectedCategory " + selectedCategory.getCategoryCode());

                        if (selectedCategory.getCategoryCode().equals(Category.VOUCHERS_CATEGORY)) {
                            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                                boolean isCartEmpty = productViewModel.isCartEmpty();
                                boolean doesCartHasVouchers = productViewModel.doesCartHasVouchers();
                                if (isCartEmpty || doesCartHasVouchers) {
                                    if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                                        openPurchaseVoucherDialog();
                                    } else {
                                        CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                                    }
                                } else {
                                    showAddVoucherToProductCartErrorDialog();
                                }
                            } else {
                                getShiftManager().showShiftCloseDialog();
                            }
                        } else {
                            // A normal category is highlighted and filters the grid. In portrait
                            // the header shows "All", "Favourite" or the category name, and
                            // favourite editing is turned off for everything but favourites.
                            categoryTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            productsViewController.setSelectedCategory(selectedCategory.getCategoryCode());
                            filterProductsByCategories("");

                            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                                if (selectedCategory.getCategoryCode().equals(Category.ALL_PRODUCTS_CATEGORY)) {
                                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                                    categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
                                } else if (selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                                    categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_favourite));
                                } else {
                                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                                    categoryInfoTextViewPortrait.setText(selectedCategory.getCategoryName());
                                }

                                categoryVisibilityPortrait = false;
                                showCategoriesOnPortrait(false);
                            }
                        }

                        // Runs for every group, including vouchers: favourites mode turns on for
                        // the favourites group, and the grid returns to normal products for all
                        // others.
                        setEditFavourite();
                        if (expandableListView.isGroupExpanded(groupPosition))
                            expandableListView.collapseGroup(groupPosition);
                        else expandableListView.expandGroup(groupPosition);
                        return true;
                    }
                });

                categoryExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int subCategoryPosition, long id) {
                        TextView categoryTextView = view.findViewById(R.id.name);
                        categoryTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));

                        unSelectPreviousSelectedCategoryAndSubCategory(view);
                        expandableCategoryListPreviousSelectedChildView = view;
                        productsViewController.setSelectedCategory(categoryList.get(groupPosition).getCategoryName());

                        selectedCategory = categoryList.get(groupPosition);
                        String subCategoryName = homeCategoryLandAdapter.getChild(groupPosition, subCategoryPosition).toString();
                        filterProductsByCategories(subCategoryName);

                        if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                            categoryInfoTextViewPortrait.setText(subCategoryName);
                            categoryVisibilityPortrait = false;
                            showCategoriesOnPortrait(false);
                        }
                        return true;
                    }
                });

                // Group 0 is always the "All" entry that getPredefinedCategories puts first.
                if (categoryExpandableListView != null)
                    categoryExpandableListView.setSelectedGroup(0);
            });
        }
    }

    /**
     * Synchronous list used by the pages view: "All" followed by the database categories, without
     * the favourites and vouchers entries.
     */
    private List<Category> getCategory() {
        List<Category> categoryList = new ArrayList<>();
        categoryList.addAll(getPredefinedCategories(false, false));
        categoryList.addAll(ProductsDB.getAllCategories(false));
        return categoryList;
    }

    /**
     * The predefined entries are built on the calling thread, since they need resources and a
     * feature lookup, then the database categories are appended on the database executor. The
     * result is delivered on the main thread only if the view still exists.
     */
    private void getCategoryAsync(CategoriesCallback callback) {
        List<Category> categoryList = new ArrayList<>(getPredefinedCategories(true, true));
        // Clears the flag left by an earlier onDestroyView, so a load started for a new view is
        // not dropped by mistake.
        viewDestroyed = false;
        executors.dbExecutor().execute(() -> {
            List<Category> dbCategories = ProductsDB.getAllCategories(true);
            categoryList.addAll(dbCategories);
            main.execute(() -> {
                if (!viewDestroyed && isAdded() && getView() != null)
                    callback.onLoaded(categoryList);
            });
        });
    }

    /**
     * "All" is always first. Favourites is added only when requested and getOrientation() returns
     * 1. Vouchers is added only when requested and the vouchers feature is enabled.
     */
    private List<Category> getPredefinedCategories(boolean includeFavourite, boolean includeVouchers) {
        List<Category> categories = new ArrayList<>();

        Category category = new Category();
        category.setCategoryName(context.getString(R.string.home_fragment_all));
        category.setCategoryCode(Category.ALL_PRODUCTS_CATEGORY);
        category.setSubCategory(new ArrayList<>());
        categories.add(category);

        if (includeFavourite && getOrientation() == 1) {
            category = new Category();
            category.setCategoryCode(Category.FAVOURITE_PRODUCTS_CATEGORY);
            category.setCategoryName(context.getString(R.string.home_fragment_favourite));
            category.setSubCategory(new ArrayList<>());
            categories.add(category);
        }

        if (includeVouchers && dataBase.getFeature(Feature.featureVouchers)) {
            category = new Category();
            category.setCategoryCode(Category.VOUCHERS_CATEGORY);
            category.setSubCategory(new ArrayList<>());
            category.setCategoryName(context.getString(R.string.voucher_purchase_dialog_vouchers));
            categories.add(category);
        }
        return categories;
    }

    private void setEditFavourite() {
        // selectedCategory must already be set. Favourites switches the grid to favourites mode;
        // any other category turns off swap editing and shows normal products.
        if (selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            productsViewController.getFavouriteViewController().favouriteSelected();
        } else {
            disableSwapProducts();
            productsViewController.normalProductSelected();
        }
    }

    /**
     * Resets the text colour of the previously selected group and child rows unless that row is
     * the one just clicked. Passing null resets both rows.
     */
    private void unSelectPreviousSelectedCategoryAndSubCategory(View view) {
        if (expandableCategoryListPreviousSelectedGroupView != null)
            if (view == null || expandableCategoryListPreviousSelectedGroupView != view) {
                TextView textView = expandableCategoryListPreviousSelectedGroupView.findViewById(R.id.name);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_dark));
            }

        if (expandableCategoryListPreviousSelectedChildView != null)
            if (view == null || expandableCategoryListPreviousSelectedChildView != view) {
                TextView textView1 = expandableCategoryListPreviousSelectedChildView.findViewById(R.id.name);
                textView1.setTextColor(context.getResources().getColor(R.color.text_color_dark));
            }
    }

    /**
     * Resets selection to "All": a new category object, the controller filter, the portrait
     * header, the row colours, favourite editing off, cleared search and a reload, and a closed
     * portrait list.
     */
    public void selectDefaultCategory() {
        selectedCategory = new Category();
        selectedCategory.setCategoryName(context.getString(R.string.home_fragment_all));
        selectedCategory.setCategoryCode(Category.ALL_PRODUCTS_CATEGORY);
        productsViewController.setSelectedCategory(Category.ALL_PRODUCTS_CATEGORY);
        categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        unSelectPreviousSelectedCategoryAndSubCategory(null);
        disableSwapProducts();
        productsViewController.normalProductSelected();
        filterProductsByCategories("");
        categoryVisibilityPortrait = false;
        showCategoriesOnPortrait(false);
    }

    public interface CategoriesCallback {
        void onLoaded(List<Category> result);
    }

    /**
     * A resolved barcode is ignored while pages are selected and in edit mode. Items without a
     * measurement unit always get quantity 1, and measured items take the quantity from the
     * barcode. A price of 0 or more replaces the stored price, while a negative price such as -1
     * keeps it.
     */
    private void initBarcodeValidator() {
        barcodeValidator = new BarcodeValidator(context, barcode_focus, new BarcodeValidator.CatchProductListener() {
            @Override
            public void catchProduct(String productCode, double qty, double itemPrice) {
                if (pagesView == null || !pagesView.isPagesSelected() || !pagesView.isPagesEditable()) {
                    ReceiptItem1 receiptItem1 = ProductsDB.getProductByBarCode(context, productCode);
                    if (receiptItem1.getMeasurement().isEmpty()) {
                        receiptItem1.setSelectedQuantity(1);
                    } else {
                        receiptItem1.setSelectedQuantity(qty);
                    }
                    if (itemPrice >= 0) {
                        receiptItem1.setItemPrice(itemPrice);
                    }
                    handleAddProductToCart(receiptItem1);
                    Log.d("HomeFragment", "_catchProduct_ productCode = " + productCode + " - qty = " + qty);
                    barcodeFocus();
                }
            }
        });
    }

    public BarcodeValidator getBarcodeValidator() {
        return barcodeValidator;
    }

    /* ===================== Save ===================== */

    private void saveHoldReceipt() {
        boolean isKot = DataBase2.checkKOTItemAvailable();

        Date currentD = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(currentD);
        String time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(currentD);
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(currentD);

        OpenBillReceipt holdReceipt = SingletonReceipt.getInstance().getReceipt();
        holdReceipt.setKotNumber(ReceiptDynamicData.getInstance().getKotNumber());
        holdReceipt.setMainInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
        holdReceipt.setBillType(ReceiptDynamicData.getInstance().getBillType());
// For an edited receipt, the KOT items are loaded from the database

        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            KOTDynamicData.getInstance().setKotReceipt(DataBase2.getKOTReceiptToSendKOTTarget());
        } else {
            KOTDynamicData.getInstance().setKotReceipt(holdReceipt.getReceiptItemList());

        }
        holdReceipt.setOrderType(cartViewModel.getSelectedOrderType());
        holdReceipt.setDate(date);
        holdReceipt.setTime(time);
        holdReceipt.setDateTime(dateTime);


// Name receipt
        String receiptName;
        Log.d("HomeFragment", "_saveHoldReceipt_ " + ReceiptDynamicData.getInstance().getBillType());
        // An edited receipt keeps its name. A new one with kitchen items is named from the word
        // for "order" and the current time in the profile's format; otherwise the main invoice
        // number replaces the time.
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            receiptName = holdReceipt.getReceiptName();
        } else if (isKot) {
            String formateDate = Utility.formatDate("yyyy-MM-dd HH:mm:ss",
                    ProfileData.getInstance().getTimeFormat(), Utility.getCurrentDateTime());

            receiptName = getString(R.string.order) + " - " + formateDate;
        } else {
            receiptName = getString(R.string.order) + " - " + holdReceipt.getMainInvoiceNumber();
        }

        // The rename dialog appears when the profile setting asks for it or the cart holds kitchen
        // items. One instance is reused while it exists, and saving from it applies the name and
        // note before the actual save.
        if (ProfileData.getInstance().getHideOpenBillPopup() == Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG || isKot) {
            if (receiptNameChangeDialog == null) {
                receiptNameChangeDialog = new ReceiptNameChangeDialog(context, dataBase, receiptName, holdReceipt) {

                    @Override
                    public void onSave(String receiptName, String billNote) {

                        holdReceipt.setReceiptName(receiptName);
                        holdReceipt.setBillNote(billNote);
                        executeHoldSave(holdReceipt);
                    }

                };
            }

            if (receiptNameChangeDialog != null && !receiptNameChangeDialog.isShowing()) {
                receiptNameChangeDialog.show();
            }

            // The dismiss listener is attached on every call. It enables the save button again and
            // drops the dialog, so the next save builds a new one.
            receiptNameChangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Log.d("HomeFragment", "_ReceiptNameChangeDialog_ onDismiss 1");
                    enableSaveButton(true);
                    receiptNameChangeDialog = null;
                }
            });

        } else {
            holdReceipt.setReceiptName(receiptName);
            executeHoldSave(holdReceipt);
        }
    }

    private void executeHoldSave(OpenBillReceipt holdReceipt) {
        // Saving goes ahead only if the database still allows editing this main invoice number.
        // The order status chooses the KOT printer list for a new or an edited order, and that
        // list is taken before the save. The remaining dynamic receipt data is then copied onto
        // the bill.
        if (dataBase.editAllowedHoldReceipt(holdReceipt.getMainInvoiceNumber())) {
            MakeKOTReceiptKT.OrderStatus orderStatus;
            if (!ReceiptDynamicData.getInstance().isEditReceipt()) {
                orderStatus = MakeKOTReceiptKT.OrderStatus.DEFAULT;
            } else {
                orderStatus = MakeKOTReceiptKT.OrderStatus.EDIT;
            }
            List kotPrinters = dataBase.getKOTPrinterList(holdReceipt, orderStatus);
            //Get the Singleton object and execute the queries to save the bill
            CreateKOTExecutor createKOTExecutor = CreateKOTExecutor.getInstance();
            holdReceipt.setOriginalLicenseKey(ReceiptDynamicData.getInstance().getOriginalLicenseKey());
            holdReceipt.setInvoiceNumber(ReceiptDynamicData.getInstance().getInvoiceNumber());
            holdReceipt.setAssignEmployee(ReceiptDynamicData.getInstance().getOtherEmployeeId());
            holdReceipt.setIsEditReceipt(ReceiptDynamicData.getInstance().isEditReceipt() ? 1 : 0);
            holdReceipt.setSelectedReservationList(ReceiptDynamicData.getInstance().getSelectedReservation());
            // An effectively final copy, so the anonymous callback below can use the chosen
            // status.
            MakeKOTReceiptKT.OrderStatus finalOrderStatus = orderStatus;
            createKOTExecutor.executeQueryInBackground(dataBase, ProfileData.getInstance().getUser(), holdReceipt,
                    new ReceiptFinishExecutor.QueryResultCallback() {
                        @Override
                        public void onQueryResult(HashMap<String, Boolean> status) {
                            // The callback gets one flag per saved part. Any Boolean.FALSE fails
                            // the whole save, and a null value does not.
                            boolean isSuccess = true;
                            boolean isFailedShownOnce = false;
                            for (Map.Entry<String, Boolean> entry : status.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                Log.d("HomeFragment", "_finishReceipt_" + "  key = " + key + " Value = " + value);

                                if (Boolean.FALSE.equals(status.get(key))) {
                                    isSuccess = false;
                                    if (!isFailedShownOnce) {
                                        isFailedShownOnce = true;
                                    }
                                }
                            }
                            if (isSuccess) {
                                // The save only counts once the temporary invoice id insert
                                // reports at least one row. After that the cart is cleared, the
                                // KOT goes to the kitchen printers, pending open bills are
                                // uploaded, and an optional pre-bill is printed from the saved
                                // record.
                                if (DataBase2.addTempInvoiceId(ReceiptDynamicData.getInstance().getMainInvoiceId()) > 0) {
                                    SharedPref.setNewHoldReceiptCreateStatus(context, true);
                                    DataBase2.addKOTNo(ReceiptDynamicData.getInstance().getKotId());
                                    DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();
                                    clearCart(true);
                                    sendKOT(kotPrinters, finalOrderStatus, "SAVE_HOLD");
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                    printHoldReceipt(holdReceipt);
                                    saveButton.setEnabled(true);
                                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) showTableReservationDialog();
                                } else {
                                    showHoldDataSaveFailedDialog(status);
                                }
                            } else {
                                showHoldDataSaveFailedDialog(status);
                            }
                        }
                    });
        } else {
            // When editing is refused, an edited receipt is dropped from the cart with an alert. A
            // new receipt records its invoice id and shows the failed-save dialog with an empty
            // status map.
            if (ReceiptDynamicData.getInstance().isEditReceipt()) {
                CommonMethod.showAlertDialog(context,
                        "Receipt couldn't be saved (" + holdReceipt.getMainInvoiceNumber() + ")",
                        "Likely completed or canceled by another terminal. Apologies for any inconvenience caused.",
                        "Ok", null, null);
                clearCart(true);
            } else {
                DataBase2.addTempInvoiceId(ReceiptDynamicData.getInstance().getMainInvoiceId());
                ReceiptDynamicData.getInstance().getTempMainInvoiceNumber();
                showHoldDataSaveFailedDialog(new HashMap<>());
            }
        }
    }

    /**
     * Retry syncs the cart and reruns the whole save, including fresh date stamps and naming.
     * Cancel only enables the save button again.
     */
    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> failedCreates) {
        new DataSavedFailedDialog(failedCreates, context) {
            @Override
            public void retry() {
                draneTiaCart.sync();
                saveHoldReceipt();
            }

            @Override
            public void cancel() {
                enableSaveButton(true);
            }
        }.showAlertDialog();
    }

    public void printHoldReceipt(OpenBillReceipt receipt) {
        // Runs only when automatic pre-bill printing is set to 1 and a receipt printer is
        // available. The bill is reloaded from the database by main invoice number, marked with
        // printing type 3 and printed in the profile currency at rate 1. The job stays in
        // receiptPrints until it reports back.
        if (ProfileData.getInstance().getAutoPrintPreBill() == 1 && PrinterCommonMethods.isReceiptPrinterAvailable()) {
            OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(receipt.getMainInvoiceNumber());
            openBillReceipt.setReceiptPrintingType(3);
            PrintReceipt printReceipt = new PrintReceipt(openBillReceipt, null, MakeKOTReceiptKT.OrderStatus.DEFAULT);
            printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
            printReceipt.setAlternativeValue(1);
            printReceipt.printReceipt(true);
            receiptPrints.add(printReceipt);
        }
    }

    /**
     * Shows the reserved-bill information and does nothing extra when it closes.
     */
    public void openReservedInformationDialog(Context context, OpenBillReceipt openBillReceipt) {
        ReservedInformationDialog dialog = new ReservedInformationDialog(context, openBillReceipt) {
            @Override
            public void onDismiss() {

            }
        };
        dialog.show();
    }

// Search

    private void filterProductsByCategories(String searchBarcodeOrName) {
        // searchText is cleared before either input is reset, so their listeners see no change and
        // queue no search. The fetch then uses the selected category with an optional subcategory
        // name and an empty query. selectedCategory must be non-null.
        searchText = "";
        productsViewController.setSearchText("");
        if (productSearchEditText != null)
            productSearchEditText.setText(searchText);
        if (productsSearchViewPortrait != null)
            productsSearchViewPortrait.setQuery(searchText, false);
        productViewModel.fetchSearchPage(selectedCategory.getCategoryCode(), searchBarcodeOrName, "");
    }

    private void syncHoldInvoices(boolean forceDownloadHoldData) {
        // The flag decides whether the hold download is forced before the download starts.
        SharedPref.setHoldSyncEnable(context, forceDownloadHoldData);
        downloadHoldReceipts();
    }

    private void syncECommerceInvoices() {
        downloadECommerceReceipts();
    }

    /**
     * The listener is created, and the sync log written, only on the first call. Each finished
     * batch with a positive count starts another download, so paging continues until a batch
     * returns 0.
     */
    private void downloadHoldReceipts() {
        Log.d("HomeFragment", "_DownloadHoldReceiptCustomerOrderAPICaller_API_call_ 3");
        if (holdReceiptsAPIlistener == null) {
            addSyncLog("OPEN_BILL_DOWNLOAD_AFTER_PUSH", "","HomeFragment-downloadHoldReceipts");
            holdReceiptsAPIlistener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                @Override
                public void getNumberOfAPICallingCount(int numberOfData) {
                    Log.d("threadcheck", "home");
                    if (numberOfData > 0) {
                        downloadHoldReceipts();
                    }
                }

                @Override
                public void downloadFail() {
                }

                @Override
                public void setView(View view) {
                }
            };
        }
        getHoldReceiptsDownloadAPICaller(null, null).start(holdReceiptsAPIlistener);
    }

    /**
     * Same paging as the hold download. A positive count fetches the next batch, and a count of 0
     * clears the stored e-commerce API status flag.
     */
    private void downloadECommerceReceipts() {
        if (ecomAPIListener == null) {
            ecomAPIListener = (success, numberOfData) -> {
                Log.d("threadcheck", "home ecom");
                if (numberOfData > 0) {
                    downloadECommerceReceipts();
                } else {
                    SharedPref.setECommerceAPIStatus(context, false);
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, dataBase).start(ecomAPIListener);
    }

    /**
     * Every cart line's product code is sent for a voucher status change. The null listener makes
     * changeVoucherStatus clear the whole cart once all lines are gone. Without network nothing is
     * sent and a toast is shown.
     */
    private void clearVoucherCart() {
        if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
            List<ReceiptItem1> cartList = cartViewModel.getReceipt().getReceiptItemList();
            VoucherStatusChangeDataList statusTobeChangedVoucherList = new VoucherStatusChangeDataList();
            for (ReceiptItem1 item : cartList) {
                statusTobeChangedVoucherList.addVoucherCode(item.getProductCode());
            }
            changeVoucherStatus(statusTobeChangedVoucherList, null);
        } else {
            //alert message
            CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
        }
    }

    /**
     * With fullClear false the cart's items are kept, but the rest of the screen is still reset:
     * buttons, icons, table selection, category "All", search and focus. The category list is
     * rebuilt and the pending delete list is emptied.
     */
    public void clearCart(boolean fullClear) {
        // reset to defaults
        cartProductsQTYTextView.setText("0");
        if (fullClear)
            draneTiaCart.clear();
        if (productViewModel != null)
            productViewModel.syncProducts();
        setChargeButtonTotal();
        toggleMainButtons();
        showDiscountImage(true);
        toggleReservationTableSelectView(null);
        toggleTableLandscapeView();
        displayCartProductsQTY();
        selectDefaultCategory();
        discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        // In portrait, a visible start-shift or add-product panel is kept and only the category
        // list is closed. Otherwise the cart view is replaced by the product grid.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            if (this.startShiftVisible || addProductVisible) {
                categoryExpandableListViewShowHide(View.GONE);
                // for portrait mode
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
            } else {
                showCartPortrait(false);
            }
            categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        }
        filterProductsByCategories("");
        initializeCategory();
        barcodeFocus();
        // deselect selected receipt
        DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList().clear();
        if (searchCloseImageviewLandscape != null && searchCloseImageviewLandscape.getVisibility() == View.VISIBLE) {
            searchCloseImageviewLandscape.setVisibility(View.GONE);
        }
        // Clear search left icon focus in portrait
        if (!productsSearchViewPortrait.isIconified()) {
            productsSearchViewPortrait.setIconified(true);
        }
    }
    /* ===================== Buttons Related ===================== */

    private void toggleMainButtons() {
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionDenied) {
            hideOpenBillButton();
            // without order permission the open bill button stays hidden
            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    enableChargeButton(false);
                } else {
                    showSaveButton();
                    enableSaveButton(false);
                }

            } else {
                // if cart is not empty, enable charge or save button
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }
                } else {
                    enableSaveButton(true);
                    showSaveButton();
                }
            }
        } else {
            // if cart is empty show open bill or update button and disable charge or save button
            if ((int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                // In POS mode Update is shown and then the charge button is disabled, so an
                // emptied edited bill offers Update but no charge.
                if (draneTiaCart.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE) {
                    showUpdateButton();
                } else {
                    showOpenBillButton();
                }
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    enableChargeButton(false);
                } else {
                    showSaveButton();
                    enableSaveButton(false);
                }
            } else {
                // if cart is not empty, enable charge or save button
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                    if (!chargeEnable) {
                        enableChargeButton(true);
                    }
                } else {
                    enableSaveButton(true);
                }
                // The status decides which button the non-empty cart offers: normal, empty or none
                // status gives Save, and each customer-order or reservation status, new or update,
                // gets its own variant.
                if (cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NORMAL ||
                        cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_EMPTY || cartViewModel.getReceiptStatus() == DraneTiaCart.STATUS_RECEIPT_NONE) {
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
     * Portrait toggle between grid and cart. The barcode button is disabled while the cart is
     * shown, and the cart always resyncs afterwards.
     */
    private void toggleCartViewBackButton() {
        if (draneTiaCart.getVisibility() == View.GONE) {
            barcodeImageButton.setEnabled(false);
            showCartViewFromProducts();
        } else {
            barcodeImageButton.setEnabled(true);
            showProductsViewFromCart();
        }
        draneTiaCart.sync();
    }

    /**
     * Shows the cart in place of the grid, closes the category list if it is open, swaps the
     * drawer button for the back arrow, and hides the camera scanner with its camera paused.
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

    /**
     * The grid comes back through showProductsView, so the shift and empty-product panels are
     * still honoured.
     */
    private void showProductsViewFromCart(){
        showProductsView();
        draneTiaCart.setVisibility(View.GONE);
        searchPortraitLayout.setVisibility(View.VISIBLE);
        if(backImageView!=null)
            backImageView.setVisibility(View.GONE);
        drawerImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both values are truncated to int. The badge shows "99+" above 99, otherwise the larger of
     * quantity and line count. For example, one line of 0.5 kg gives quantity 0 and count 1, so
     * "1"; one line of 2.5 kg gives "2"; 150 units give "99+". In portrait the badge hides with
     * INVISIBLE so it keeps its space. The buttons are recomputed last.
     */
    private void displayCartProductsQTY(){
        double qty=(int) SingletonReceipt.getInstance().getReceipt().getNumberOfQty();
        int itemCount=(int) SingletonReceipt.getInstance().getReceipt().getNumberOfItem();
        cartProductsQTYTextView.setText(qty>99?"99+":Utility.getDecimalPlaceQty(Math.max((int) qty, itemCount)));
        if (itemCount>0){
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
        // With dual pricing the label has no amount. Otherwise the grand total follows on a second
        // line, formatted to the profile's decimal places. The receipt is then pushed to the
        // customer display in either case.
        if(ReceiptDynamicData.getInstance().getDualPricingEnable()==1){
            chargeButton.setText(context.getString(R.string.home_fragment_charge));
        }else{
            chargeButton.setText(context.getString(R.string.home_fragment_charge)+"\n"+
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal()));
        }
        showDualDisplayReceipt();
    }

    /*
    * Dual Display*/
    private void showDualDisplayReceipt(){
        // The customer callback is registered each time together with the receipt, so the second
        // screen always reports back to this fragment.
        DualDisplayManager dualDisplayManager=activity.getDualDisplayManager();
        if (dualDisplayManager!=null){
            dualDisplayManager.setCustomerToReceiptInterface(customerDataTransfer);
            dualDisplayManager.setReceipt(SingletonReceipt.getInstance().getReceipt());
        }
    }

    /**
     * Shows the completed sale on the customer display, registering the customer callback first as
     * for a normal receipt update.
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
     * Vouchers and products cannot share a receipt. A voucher is accepted into an empty cart or
     * one that already holds vouchers; a cart with products shows an error instead.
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
     * The reverse rule: a product is refused only when the cart is non-empty and holds vouchers.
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

    /**
     * The first item of a new receipt attaches the remembered customer and redeem points. Combos
     * then open the combo dialog, items flagged for the customize popup and all variants open the
     * customize dialog, and the rest are marked as coming from the product list and saved
     * directly.
     */
    private void addProductToCart(ReceiptItem1 receiptItem1){
        Log.d("HomeFragment","_selectProduct_ "
                +receiptItem1.getPopUpItemCustomizeDialog()
                +" getIsVatProduct="+receiptItem1.getIsVatProduct()
                 +" getDataTable="+receiptItem1.getDataTable());
        // First item of a new receipt: attach the remembered customer
        if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
            setSelectedCustomer(ReceiptDynamicData.getInstance().getCustomerId(), ReceiptDynamicData.getInstance().getRedeemPint());
        }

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


    /**
     * Vouchers skip the stock validator and go straight to saveVoucher, then the charge total is
     * refreshed.
     */
    private void addVoucherToCart(ReceiptItem1 receiptItem){
        Log.d("HomeFragment","_addPurchasedVoucherToCart_ "+receiptItem.getProductName());
        receiptItem.setSelectedQuantity(receiptItem.getSelectedQuantity());
        saveVoucher(receiptItem);
        setChargeButtonTotal();

    }

    /**
     * Stock is checked first. On success the view model saves the line; if it refuses, the
     * quantity recorded before the change is put back. On failure products and cart are resynced
     * so the screen matches stored data. An open combo dialog closes only after a successful save.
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
                    if(comboDialog!=null && comboDialog.isShowing())
                        comboDialog.dismiss();
                } else {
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
     * If the view model refuses the voucher line, the quantity recorded before the change is put
     * back, the same way as for products.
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
     * Same validation step as saveProduct, but a successful check updates the existing database
     * line instead of inserting one.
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


    /**
     * Shown when a voucher would join a cart that already holds products.
     */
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

    /**
     * Shown when a product would join a voucher-only cart.
     */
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
     * Discounts need the user's discount permission and a non-empty cart. When stored receipt
     * discounts exist, the plan dialog lists them with a route to a custom discount; otherwise the
     * custom dialog opens directly.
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

    /**
     * Kept in discountDialog so the discount icon does not open a second one. Adding or removing a
     * discount updates the icon, the cart and the total.
     */
    private void showCustomDiscountDialog(){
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
     * Opening shows the category list in place of the grid, hides the scanner and flips the arrow
     * upward. Closing restores the grid, or the start-shift panel when no shift is open.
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



    /**
     * The use value is passed through unchanged: 0 from the customer icon, 2 or 0 from charge, and
     * 3 for the second-screen edit form. A picked customer is attached only if the customer-attach
     * feature check allows it, and the buttons are recomputed when the dialog closes.
     */
    private void showCustomerDialog(int use){
        DialogSelectCustomer customerDialog1 = new DialogSelectCustomer(context, cartViewModel.getReceipt(), use){
            @Override
            public void selectedCustomer(String customerId, double redeemPoint) {
                if(SPFeatures.getInstance().isCustomerAttachEnabled(dataBase, customerId)){
                    HomeFragment.this.setSelectedCustomer(customerId, redeemPoint);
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
        customerDialog=customerDialog1;
        customerDialog1.setShowPurchaseHistory(1);
        if(!customerDialog1.isShowing()){
            customerDialog1.show();
        }
        customerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                toggleMainButtons();
            }
        });
    }



    /**
     * Builds the popup only when none exists. Its callbacks cover clearing the cart, common tax,
     * tables, reservations, employee assignment, customer orders, sync, the cash drawer and the
     * KOT log.
     */
    private void showHomeOptions(View v){
        if(homeOptions == null) {
            homeOptions = new HomeOptions(context, dataBase, getValidator());
            homeOptions.setHomeOptions(cartViewModel.getReceipt(), new HomeOptions.OptionListener() {
                @Override
                public void onCartClear() {
                    // Voucher receipts need a PIN and network so their vouchers can be released;
                    // other receipts only need confirmation before a full clear.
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
                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION);
                    showCreateReservationButton();
                }

                @Override
                public void assignEmployees() {
                    // The current assignee is preselected. Picking nobody stores "NA" as the
                    // other-employee id, while picking someone also assigns that employee to the
                    // receipt.
                    String employeeId = ReceiptDynamicData.getInstance().getOtherEmployeeId();
                    Employe employe = dataBase.getEmploye(employeeId);
                    new DialogSelectEmployee(activity, dataBase, employe){
                        @Override
                        protected void assignEmployee(Employe employe) {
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

                        // Editing from the reservation view reloads the customer order by invoice
                        // number and opens it through editBill without paying.
                        @Override
                        public void edit(String invoiceNo, String employeeId, String employeeName, String remarks, String customerId) {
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
                    // Puts the cart into customer-order status and shows the create-order bar;
                    // reserve() above does the same for reservations.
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
                    try {
                        openCashDrawer(true);
                    }catch (Exception e){

                    }
                }

                @Override
                public void onDismissView() {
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

    /**
     * Null and empty lists both show the not-selected table icon; any entry shows the selected
     * one.
     */
    private void toggleReservationTableSelectView(List<SelectedReservationModel> selectedReservationList) {
        if (reserveTablesLandscapeImageView != null) {
            if (selectedReservationList != null){
                if (selectedReservationList.isEmpty()){
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
                }else{
                    reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_select);
                }
            }else{
                reserveTablesLandscapeImageView.setImageResource(R.drawable.ic_table_not_select);
            }
        }
    }

    /**
     * Voucher receipts leave the discount icon alone; for others it reflects whether the receipt
     * has any discount.
     */
    private void checkAutoDiscountForReceipt(){
        if (!SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
            toggleDiscountSelectView(!SingletonReceipt.getInstance().getReceipt().getDiscountList().isEmpty());
        }
    }

    private void toggleDiscountSelectView(boolean hasDiscount) {
        if (hasDiscount) {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount_selected);
        } else {
            discountImageView.setImageResource(R.drawable.bottom_icon_discount);
        }
    }

    /**
     * An empty id or the default customer type shows the add-customer icon. customerId must not be
     * null.
     */
    private void toggleCustomerSelectView(String customerId) {
        if (customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE) || customerId.isEmpty()) {
            customerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        } else {
            customerImageView.setImageResource(R.drawable.bottom_icon_selected_customer);
        }
    }

    /**
     * A new dialog is built for every open unless one is already showing, in which case the
     * request is ignored.
     */
    private void showItemCustomizeDialog(int openFrom, ReceiptItem1 receiptItem) {
        if (itemCustomizeDialog1 != null) {
            if (!itemCustomizeDialog1.isShowing()) {
                createItemCustomizeDialog(openFrom, receiptItem);
                itemCustomizeDialog1.show();
            }
        } else {
            createItemCustomizeDialog(openFrom, receiptItem);
            itemCustomizeDialog1.show();
        }
    }

    private void createItemCustomizeDialog(int openFrom, ReceiptItem1 receiptItem) {
        Log.d("HomeFragment", "_inhand_qty_ 1: " + receiptItem.getInHandQty());
        // The scale view model and view lifecycle owner are passed so the dialog can follow scale
        // readings while it is visible.
        itemCustomizeDialog1 = new ItemCustomizeDialog1(context, dataBase, receiptItem, openFrom, weightScaleViewModel, getViewLifecycleOwner()) {
            @Override
            public void save(ReceiptItem1 item) {
                Log.d("HomeFragment", "_inhand_qty_ " + item.getInHandQty());
                item.setItemWriteFrom(ReceiptItem1.ITEM_CUSTOMIZE_DIALOG);
                //openFrom decide whether to add a new product or to edit existing product in the shopping cart
                if (openFrom == ADD_NEW_ITEM) {
                    saveProduct(item);
                } else {
                    updateSavedProduct(item);
                }
            }

            @Override
            public void delete(ReceiptItem1 receiptItem) {
                // Delete-only lines need PIN approval. Other lines are deleted directly, and pages
                // are resynced when the favourites grid has just become empty.
                if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
                    askOpenBillItemDelete(receiptItem, null);
                } else {
                    DataBase2.deleteItem(receiptItem.getOriginalLineNo());
                    draneTiaCart.sync();

                    productViewModel.syncProducts();
                    if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY) && productsViewController.getFavouriteViewController().getItemCount() == 0) {
                        pageViewModel.syncPages();
                    }
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                    dismiss();
                }
            }
        };
        // Closing the dialog returns focus to the barcode view and hides the keyboard, so scanning
        // can continue.
        itemCustomizeDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                barcodeFocus();
                Utility.hideKeyboad((Activity) context);
            }
        });
    }

    private void showProductInformationDialog(ProductNew product) {
        productInformationDialog = new ProductInformationDialog(context, product) {
            @Override
            public void navigateToEdit() {
                // Editing needs user-enable code 2011 to return 2. The information dialog then
                // closes and the edit screen reloads products once it has saved.
                int thisAccess = getValidator().getUserEnable("2011");
                if (thisAccess == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", Constant.fromInvoiceFragment);
                    bundle.putInt("access", thisAccess);
                    bundle.putString("productCode", product.getProductCode());
                    bundle.putBoolean("isEdit", true);
                    getFeaturesMenuViewVisibilityManager().enableVisibility(false);
                    AddProduct addProduct = (AddProduct) getNavigator().toAddProduct(1, bundle);
                    addProduct.setAddProductListener(new AddProduct.AddProductListener() {
                        @Override
                        public void onProductAdded() {
                            productViewModel.syncProducts();
                        }
                    });
                    onBackPressed();
                } else {
                    CommonMethod.showToast(context, R.string.home_fragment_access_denied);
                }
            }

            @Override
            public void refreshFavouriteProduct() {
                // Only the favourites view is refreshed, since a favourite flag change does not
                // affect other categories.
                if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    filterProductsByCategories("");
                }
            }
        };
        productInformationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        productInformationDialog.show();
    }

    /**
     * Same reuse rule as the customize dialog: no new combo dialog while one is showing.
     */
    private void showComboDialog(int openFrom, ReceiptItem1 receiptItem) {
        if (comboDialog != null) {
            if (!comboDialog.isShowing()) {
                createComboDialog(openFrom, receiptItem);
                comboDialog.show();
            }
        } else {
            createComboDialog(openFrom, receiptItem);
            comboDialog.show();
        }
    }

    private void createComboDialog(int openFrom, ReceiptItem1 receiptItem) {
        comboDialog = new ComboDialog1(context, activity, receiptItem) {
            @Override
            public void saved(List<ComboItem> comboList) {
                // A saved combo always enters the cart as quantity 1 with the chosen components.
                receiptItem.setSelectedQuantity(1.0);
                receiptItem.setComboItemList(comboList);
                receiptItem.setItemWriteFrom(ReceiptItem1.COMBO_DIALOG);
                saveProduct(receiptItem);
            }
        };
    }

    /**
     * tableName filters the list, dialog is the reservation dialog it was opened from (null from
     * the open-bill button), and dialogType is passed through to the processing dialog.
     */
    private void showHoldReceipts(String tableName, DialogReservation dialog, int dialogType) {

        dialogProcessingReceipts = new DialogProcessingReceipts(context, this, tableName, dialog, dialogType) {
            @Override
            public void edit(OpenBillReceipt info) {
                editBill(info, false, null, null);
            }

            @Override
            public void pay(OpenBillReceipt info, DialogProcessingReceipts dialogProcessingReceipts, OpenBillsItemDialog openBillsItemDialog) {
                editBill(info, true, dialogProcessingReceipts, openBillsItemDialog);
            }

            @Override
            public void delete(OpenBillReceipt info) {
                Log.d("HomeFragment", "_dialogProcessingRecipts_ delete called");
                deleteHoldReceipts(info);
            }

            @Override
            public void complete(String cash, String balance, String card, String checkLast4, String cardType, String qr, String creditBalance, String creditCustomerId, String creditCustomerName) {

            }

            @Override
            public void share(OpenBillReceipt info, int type) {
                openShareDialog(info, type);
            }

            @Override
            public void commonDismiss() {
                showEcommerceIndicator();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void mergeSuccess() {
                dialog.refresh();
            }
        };
        dialogProcessingReceipts.show();
    }


    private void editBill(OpenBillReceipt info, boolean payNow, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
        // Only bills that are neither cancelled nor completed can be loaded. Anything else shows
        // an alert whose button clears the cart.
        addSyncLog("OPEN_BILL_ADD_TO_CART",info != null ? info.getMainInvoiceNumber() : "","HomeFragment-editBill");
        if(info != null && info.getIsCancelInvoice()==0 && info.getIsCompleteInvoice()==0){
                        // A bill that already has payments is finished at once without opening the
                        // payment screen. Its KOT is loaded into the working tables, a new main
                        // invoice number is made, every payment is stamped with this device's app
                        // key, and the e-commerce fields are copied into the dynamic data.
                        if (payNow && !info.getPaymentMethodList().isEmpty()) {
                            clearCart(true);
                            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                            DataBase2.editKOT(info);
                            MainInvoiceId mainInvId = DataBase2.makeMainInvoiceNumber();
                            for (int i = 0; i < info.getPaymentMethodList().size(); i++) {
                                info.getPaymentMethodList().get(i).setPaidPosKey(ProfileData.getInstance().getAppKey());
                            }
                            // Modifier ids restart from the last stored id and rise by one per
                            // modifier. If the last id is 40 and two items have 2 and 1 modifiers,
                            // the ids become 40, 41 and 42.
                            int modifierId = DataBase2.getLastModifierTableId();
                            for (int i = 0; i < info.getReceiptItemList().size(); i++) {
                                for (int j = 0; j < info.getReceiptItemList().get(i).getModifierList().size(); j++) {
                                    info.getReceiptItemList().get(i).getModifierList().get(j).setId(modifierId);
                                    modifierId++;
                                }
                            }

                            EComOrder eComOrder = new EComOrder();

                            eComOrder.setEComChannelWiseOrder(info.getEComChannelWiseOrder());
                            eComOrder.setEComSystemUniqueId(info.getEComSystemUniqueId());
                            eComOrder.setEComReferenceId(info.getEComReferenceId());
                            eComOrder.setEComReferenceNumber(info.getEComReferenceNumber());
                            eComOrder.setEComOrderChannelName(info.getEComOrderChannelName());
                            eComOrder.seteComChannelChannelCode(info.geteComChannelChannelCode());

                            ReceiptDynamicData.getInstance().setEComOrder(eComOrder);
                            PaymentProcessor paymentProcessor = PaymentProcessor.Companion.getInstance();
                            // The activity is supplied lazily, the rate is 1.0 in the profile
                            // currency, and the cart is cleared when finishing completes.
                            paymentProcessor.finishReceipt(() -> activity,
                                    context, mainInvId, info,
                                    1,
                                    ProfileData.getInstance().getCurrency(),
                                    1.0,
                                    true,
                                    true,
                                    () -> {
                                        clearCart(true);
                                    },
                                    null
                            );
                        } else {
                            clearCart(true);
                            // KOT, hold and e-commerce bills reopen as normal updates. Other bills
                            // load as customer orders, and count as reservation updates when they
                            // carry an end date and time.
                            if (info.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT) || info.getBillType().equals(OpenBillReceipt.BILL_TYPE_HOLD)|| info.getEComChannelWiseOrder()==1)  {
                                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                                DataBase2.editKOT(info);
                                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_NORMAL_UPDATE);
                            } else {
                                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                                DataBase2.editCO(info.getMainInvoiceNumber());
                                if (info.getEndDateTime()!=null && !(info.getEndDateTime().isEmpty())) {
                                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION_UPDATE);
                                } else {
                                    draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE);
                                }
                            }

                            draneTiaCart.setReceipt(info);

                            Log.d("HomeFragment", "_editBill_payment_list_ " + info.getPaymentMethodList().size());
                            // Pay-now bills without payments go to the payment screen in
                            // processing type 1 after loading.
                            if (payNow && info.getPaymentMethodList().isEmpty()) {
                                showPaymentInterface(1, reservationItemDialog, dialogProcessingRecipts, 0.0, 0.0);
                            }
                            if (info.getCustomer() != null) {
                                toggleCustomerSelectView(info.getCustomer().getCustomerId());
                            }

                            productViewModel.syncProducts();
                            displayCartProductsQTY();
                            setChargeButtonTotal();
                            toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                            checkAutoDiscountForReceipt();
                            // The customer display is sent the loaded bill as well.
                            ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(info, 0,context));
                        }
        }else {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("Order not editable")
                    .setMessage("Already completed or deleted.")
                    .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCart(true);
                        }
                    }).show();
        }
    }

    /*
    In table order app we check is device connected to the internet , if it is not connected to the internet, then it won't
    show the table reservation dialogue, instead of it app will show a message saying device is not connected to the internet.
     */
    public void showTableReservationDialog() {
        // With the web-table feature one web dialog is kept at a time. It is built after the
        // server availability check and dropped on dismiss. Without the feature the reservation
        // dialog is used. In both cases a tab-ordering device without network gets an alert
        // instead.
        if (dataBase.getFeature(Feature.featureWebTable)) {
            if (tableReserveWebViewDialog == null) {
                if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle(R.string.home_fragment_no_internet)
                            .setMessage(R.string.home_fragment_connect_to_the_internet)
                            .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else {

                    ((BaseActivity) context).isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                        @Override
                        public void OnServerAvailable(boolean isServerAvailable) {
                            tableReserveWebViewDialog = new TableReserveWebViewDialog(context) {
                                @Override
                                public void selectTable() {
                                    // Choosing a table can change the allowed order types, so
                                    // those are refreshed before the table icon, cart and total.
                                    draneTiaCart.updateOrderTypes();
                                    toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                                    draneTiaCart.sync();
                                    setChargeButtonTotal();
                                }

                                @Override
                                public void edit(OpenBillReceipt info) {
                                    editBill(info, false, null, null);
                                    dismiss();
                                }

                                @Override
                                public void share(OpenBillReceipt info) {
                                    openShareDialog(info, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                                }

                                @Override
                                public void pay(OpenBillReceipt info, boolean isEdit, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
                                    editBill(info, true, dialogProcessingRecipts, reservationItemDialog);
                                    tableReserveWebViewDialog.dismiss();
                                }

                                @Override
                                public void delete(OpenBillReceipt info) {
                                    deleteHoldReceipts(info);
                                }
                            };

                            tableReserveWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    tableReserveWebViewDialog = null;
                                }
                            });

                            tableReserveWebViewDialog.show();
                        }
                    });


                }
            }
        } else {
            if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP && !activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.home_fragment_no_internet)
                        .setMessage(R.string.home_fragment_connect_to_the_internet)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                return;
            }
            // The reservation dialog is reused while it exists. Its dismiss listener, attached
            // again on every call, turns off the hold and e-commerce sync flags and drops the
            // instance.
            if (dialogReservation == null) {
                dialogReservation = new DialogReservation(context, this) {

                    @Override
                    public void openDialogProcessingReceipt(OrderDestination orderDestination, DialogReservation dialog, int type) {
                        showHoldReceipts(orderDestination == null ? "" : orderDestination.getTableName(), dialog, type);
                    }

                    @Override
                    public void edit(OpenBillReceipt info) {
                        editBill(info, false, null, null);
                    }

                    @Override
                    public void print(OpenBillReceipt info) {
                        // Pre-bill printing needs a receipt printer. The currency picker runs
                        // first, and the bill items print only after a currency is chosen.
                        if (PrinterCommonMethods.isReceiptPrinterAvailable()) {
                            AlternativeCurrencySelect printCurrencySelect = new AlternativeCurrencySelect(context, ProfileData.getInstance().getCurrency(),
                                    context.getResources().getString(R.string.processing_receipts_pre_bill_title),
                                    info, String.valueOf(3)
                            );
                            printCurrencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                                @Override
                                public void onCurrencySelected(String currency, double rate) {
                                    printCurrencySelect.printBillItems();
                                }

                                @Override
                                public void onPrintFinished() {

                                }
                            });
                        } else {
                            CommonMethod.showToast(context, R.string.home_fragment_printer_con_fail);
                        }
                    }

                    @Override
                    public void share(OpenBillReceipt info, int type) {
                        openShareDialog(info, type);
                    }

                    @Override
                    public void delete(OpenBillReceipt info) {
                        deleteHoldReceipts(info);
                    }

                    @Override
                    public void selectTable() {
                        draneTiaCart.updateOrderTypes();
                        toggleReservationTableSelectView(ReceiptDynamicData.getInstance().getSelectedReservation());
                        draneTiaCart.sync();
                        setChargeButtonTotal();
                    }

                    @Override
                    protected void pay(OpenBillReceipt info, boolean isEdit, Dialog dialogProcessingRecipts, OpenBillsItemDialog reservationItemDialog) {
                        editBill(info, true, dialogProcessingRecipts, reservationItemDialog);
                    }

                };
            }

            if (!dialogReservation.isShowing())
                dialogReservation.show();

            dialogReservation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SharedPref.setHoldSyncEnable(context, false);
                    SharedPref.setECommerceEnable(context, false);
                    dialogReservation = null;
                }
            });

        }
    }

    /**
     * No second share dialog is opened while one is showing. The receipt is marked with printing
     * type 3 before sharing.
     */
    private void openShareDialog(OpenBillReceipt receipt, int type) {
        if (shareReceiptDialog != null && shareReceiptDialog.isShowing()) {
            return;
        }

        if (shareReceiptDialog != null) {
            shareReceiptDialog.dismiss();
        }

        receipt.setReceiptPrintingType(3);

        shareReceiptDialog = new ShareDialog1(context, receipt, type, null);
        shareReceiptDialog.show();
        shareReceiptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    private void deleteHoldReceipts(OpenBillReceipt openBillReceiptData) {
        Log.d("HomeFragment", "_deleteHoldReceipts_ getReceiptType: " + openBillReceiptData.getReceiptType() + " - " + openBillReceiptData.getTempInvoiceNumber());

        // For hold bills, KOT bills first send a cancel to the kitchen printers, then the bill is
        // marked cancelled under the current user. Customer orders are marked cancelled in their
        // own table. Any other type is only refreshed and uploaded.
        if (openBillReceiptData.getReceiptType() == Constant.BILL_TYPE_HOLD) {
            if (openBillReceiptData.getBillType().equals(OpenBillReceipt.BILL_TYPE_KOT)) {
                cancelKOT(openBillReceiptData);
            }
            DataBase2.updateKotCancel(openBillReceiptData.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        } else if (openBillReceiptData.getReceiptType() == Constant.BILL_TYPE_CUSTOMER_ORDER) {
            DataBase2.updateCOCancel(openBillReceiptData.getMainInvoiceNumber(), ProfileData.getInstance().getUser().getUserName());
        }

        if (dialogProcessingReceipts != null && dialogProcessingReceipts.isShowing()) {
            Log.d("HomeFragment", "_aaaarefreshList_ **");
            dialogProcessingReceipts.refreshList();
        }

        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
    }

    /**
     * A progress dialog covers the switch to the payment screen. If the customer-order or
     * open-bill item dialog is open, payment starts from its dismiss listener so the screen only
     * changes after it has closed; otherwise payment starts immediately.
     */
    private void showPaymentInterface(int receiptProcessingType, OpenBillsItemDialog openBillsItemDialog, Dialog dialogToClose, Double advanceAmount, Double advancePointPayment) {
        if (draneTiaProgressDialog == null) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        }

        draneTiaProgressDialog.show();

        if (dialogToClose != null && dialogToClose.isShowing()) {
            dialogToClose.dismiss();
        }

        if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
            customerOrderDialog.setOnDismissListener(dialog -> {
                openPayment(receiptProcessingType, advanceAmount, advancePointPayment, true);
                createCustomerOrderTextViewButton.setEnabled(true);
            });
            customerOrderDialog.dismiss();
        } else if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            openBillsItemDialog.setOnDismissListener(dialog -> openPayment(receiptProcessingType, advanceAmount, advancePointPayment, true));
            openBillsItemDialog.dismiss();
        } else {
            openPayment(receiptProcessingType, advanceAmount, advancePointPayment, false);
        }
    }

    /**
     * The processing type and advance amounts go to the payment screen as arguments. When
     * navigation succeeded after a dialog closed, the progress dialog is dismissed 200 ms later;
     * in every other case it is dismissed at once.
     */
    private void openPayment(int receiptProcessingType, Double advanceAmount, Double advancePointPayment, Boolean isCallbackSetup) {
        Bundle args = new Bundle();
        args.putInt("receiptProcessingType", receiptProcessingType);
        args.putDouble("advanceAmount", advanceAmount);
        args.putDouble("advancePointPayment", advancePointPayment);

        if (getNavigator().toPaymentBaseFragment(1, args) != null && isCallbackSetup) {
            if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> draneTiaProgressDialog.dismiss(), 200L);
            }
        } else {
            draneTiaProgressDialog.dismiss();
        }
    }

    /**
     * The full customer record goes onto the cart receipt, and the id is written through
     * SingletonReceipt, which holds the same receipt. Dynamic data keeps the id and redeem points,
     * the customer discount applies except on voucher receipts, and an open customer-order dialog
     * receives the synced receipt.
     */
    private void setSelectedCustomer(String customerId, double pointRedeem) {
        cartViewModel.getReceipt().setCustomer(DataBase2.getCustomerByCode(customerId));

        SingletonReceipt.getInstance().getReceipt().getCustomer().setCustomerId(customerId);

        toggleCustomerSelectView(customerId);

        ReceiptDynamicData.getInstance().setCustomerId(customerId);
        ReceiptDynamicData.getInstance().setRedeemPint(pointRedeem);

        if (!cartViewModel.getReceipt().isVoucherReceipt()) {
            DataBase2.addCustomerDiscount();
        }

        draneTiaCart.sync();

        if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
            customerOrderDialog.setReceipt(draneTiaCart.getReceipt());
        }

        setChargeButtonTotal();
        checkAutoDiscountForReceipt();
    }

    public void setCustomerFromNfc(String nfcTagId) {
        Log.d("HomeFragment", "_setCustomerFromNfc_ : " + nfcTagId);
        Customer1 customer = DataBase2.getCustomerByCode(nfcTagId);
        // A tag is accepted only when a customer is found (a missing one comes back with an empty
        // id) whose id is not Constant.DEFAULT_CUSTOMER_TYPE, and it then redeems 0 points.
        if (customer != null) {
            if (!customer.getCustomerId().isEmpty() && !customer.getCustomerId().equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                setSelectedCustomer(nfcTagId, 0);
            } else {
                CommonMethod.showToast(context, R.string.home_fragment_not_found);
                Log.d("HomeFragment", "_setCustomerFromNfc_ not found 1: " + nfcTagId);
            }
        } else {
            CommonMethod.showToast(context, R.string.home_fragment_not_found);
            Log.d("HomeFragment", "_setCustomerFromNfc_ not found 2: " + nfcTagId);
        }
    }

    @Override
    public void OnCustomerIdentified(String customerId) {
        setCustomerFromNfc(customerId);
    }

    @Override
    public void onNFCWriteSuccess() {
        // A finished NFC write closes the customer dialog that started it.
        if (customerDialog != null) {
            customerDialog.dismiss();
        }
    }


    @Override
    public void onDualPricingStateChange(boolean onOFF) {
        showDualPricing(onOFF);
    }

    @Override
    public void callECommerceDownload() {
        syncECommerceInvoices();
    }

    @Override
    public void onFeatureUpdate(String feature) {
        if (feature.equals(Feature.featureWebTable)) {
            toggleTableLandscapeView();
        }
        if (feature.equals(Feature.featureOrderTypes)) {
            OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();
            draneTiaCart.showOrderTypesSpinner();
        }
    }

    @Override
    public void onFirebaseRequest() {
        showEcommerceIndicator();
        startNotificationToneFunc();
    }

    @Override
    public void callInvoiceDownload() {
        // Forces the hold download flag on before downloading.
        syncHoldInvoices(true);
    }

    /**
     * Sets the processor's user, then bridges every processor callback to this fragment. The
     * listener joins the processor's shared list and leaves it in onDestroyView.
     */
    private void initPaymentProcessListener() {
        PaymentProcessor.Companion.getInstance().user = ProfileData.getInstance().getUser();
        paymentProcessListener = new PaymentProcessor.Listener() {

            @Override
            public void setHoldReceiptUploadStatus(boolean isUpload) {callOrderUpload = isUpload;}

            @Override
            public void showPaymentSuccessDialog(OpenBillReceipt receipt) {
                showPaymentSuccess(receipt);
            }

            @Override
            public String getSelectedOrderType() {
                return cartViewModel.getSelectedOrderType();
            }

            @Override
            public void clearPayment(boolean isClearRemarks) {
                clearCart(isClearRemarks);

            }

            @Override
            public void showDataSavedFailedDialog(HashMap<String, Boolean> status) {
                // After a failed payment save, retry here only resyncs the cart.
                DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(status, context) {
                    @Override
                    public void retry() {
                        draneTiaCart.sync();
                    }

                    @Override
                    public void cancel() {

                    }
                };

                dataSavedFailedDialog.showAlertDialog();
            }

            @Override
            public void showDataSavedFailedDialogCustomerOrder(HashMap<String, Boolean> status, boolean isRetry, boolean isCancel, boolean isPrint, Function0<Unit> function) {
                // For customer orders, retry runs the processor's own retry function, and cancel
                // enables both the charge and the create-order buttons again.
                DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(status, context) {
                    @Override
                    public void retry() {
                        function.invoke();
                    }

                    @Override
                    public void cancel() {
                        chargeButton.setEnabled(true);
                        createCustomerOrderTextViewButton.setEnabled(true);
                    }
                };

                dataSavedFailedDialog.showAlertDialog();
            }

            @Override
            public void showDualDisplayPaymentSuccess(OpenBillReceipt receipt) {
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
            public void openCashDrawer(boolean isUseNFC) {
                HomeFragment.this.openCashDrawer(isUseNFC);
            }

            @Override
            public void sendKOT(List<? extends ExternalPrinterAdapter> externalPrinters, MakeKOTReceiptKT.OrderStatus orderStatus, String tag) {
                // The processor's tag is replaced by a fixed tag for receipts finished without a
                // receipt printer.
                HomeFragment.this.sendKOT((List<ExternalPrinterAdapter>) externalPrinters, orderStatus, "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER");
            }

            @Override
            public void uploadHoldCoReceipt(int[] statuses) {
                // Hold uploads from the payment flow only run while callOrderUpload is set.
                if (callOrderUpload) {
                    HomeFragment.this.uploadHoldCoReceipt(statuses);
                }
            }

            @Override
            public void callEcommerceStatusUploadAPI() {
                new ECommerceChannelOrderStatusAPICaller(context, dataBase);
            }

            @Override
            public void dismissCustomerOrderDialog() {
                if (customerOrderDialog != null && customerOrderDialog.isShowing()) {
                    customerOrderDialog.dismiss();
                }
            }

            @Override
            public void printReceipt(OpenBillReceipt receipt, List<? extends ExternalPrinterAdapter> adapters, MakeKOTReceiptKT.OrderStatus orderStatus, String alternativeCurrency, double alternativeValue, String fiscalQrLink) {
                // Each print job stays in receiptPrints until its end callback or
                // printer-not-connected callback removes it.
                PrintReceipt print = new PrintReceipt(receipt, (List<ExternalPrinterAdapter>) adapters, orderStatus);
                print.setAlternativeCurrency(alternativeCurrency);
                print.setAlternativeValue(alternativeValue);
                print.setFiscalizationQRLink(fiscalQrLink);
                print.printReceipt(true);
                receiptPrints.add(print);
            }

            @Override
            public void dismissHoldReceiptsDialogs() {
                try {
                    // Closing the processing dialog is deferred by 100 ms on a handler.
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
            public void openReservedInformationDialog(OpenBillReceipt receipt) {
                HomeFragment.this.openReservedInformationDialog(context, receipt);
            }

            @Override
            public void enableCustomerOrderButton() {
                createCustomerOrderTextViewButton.setEnabled(true);
            }

        };

        PaymentProcessor.Companion.getInstance().getListener().add(paymentProcessListener);
    }

    private void showPaymentSuccess(OpenBillReceipt openBillReceiptData) {
        // With receipt summary set to 1 the cart is cleared and a success dialog is shown. It
        // returns to this screen once attached and again on next sale, and opens the table dialog
        // on dismiss when table layout home is on. Otherwise the cart is cleared, navigation
        // returns here and the table dialog may open.
        if (ProfileData.getInstance().getReceiptSummary() == 1) {
            draneTiaCart.clear();

            PaymentSuccess paymentSuccessDialog = new PaymentSuccess(context, openBillReceiptData) {
                @Override
                public void nextSale() {
                    this.dismiss();
                    HomeFragment.this.dismissPaymentDialog();
                }

                @Override
                public void sendEmail(String email) {

                }

                @Override
                public void onWindowAttached() {
                    HomeFragment.this.dismissPaymentDialog();
                }
            };

            paymentSuccessDialog.show();

            paymentSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                        showTableReservationDialog();
                    }
                }
            });

            showDualDisplayPaymentSuccess(openBillReceiptData);
        } else {
            draneTiaCart.clear();
            dismissPaymentDialog();

            if (ProfileData.getInstance().isTableLayoutHomeEnable()) {
                showTableReservationDialog();
            }
        }
    }

    private void dismissPaymentDialog() {
        // Pops the back stack to this fragment's tag, which removes the payment screens above it.
        getNavigator().backToFragment("HomeFragment");
    }

    /**
     * Removal of a saved line needs an authorised PIN. A voucher is released through the voucher
     * service, and only with network. Any other line gets its taxes and KOT group attached and is
     * added to the pending delete receipt before its open-bill row is deleted. The customize
     * dialog closes after any PIN result.
     */
    public void askOpenBillItemDelete(ReceiptItem1 item, CartItemOnClickFinishedListener onClickFinished) {

        String positiveButtonText = context.getString(R.string.home_fragment_delete);
        String negativeButtonText = context.getString(R.string.home_fragment_cancel);

        PinValidationDialog dialog = new PinValidationDialog(dataBase, context) {
            @Override
            public void onResult(String pin, boolean isAuth) {
                if (isAuth) {
                    if (item.isVoucher()) {
                        HomeFragment.this.enableCartItemClickable(onClickFinished);

                        if (HomeFragment.this.activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(HomeFragment.this.context)) {
                            HomeFragment.this.deleteVoucherFromCart(item, onClickFinished);
                        } else {
                            CommonMethod.showToast(HomeFragment.this.context, R.string.voucher_no_internet_alert);
                        }
                    } else {
                        // The cart is told the click is finished before the deletion runs, so it
                        // accepts taps again.
                        HomeFragment.this.enableCartItemClickable(onClickFinished);

                        DeleteReceiptSingleton deleteReceiptSingleton = DeleteReceiptSingleton.getInstance();
                        Receipt1 receiptV2 = deleteReceiptSingleton.getReceipt();
                        item.setItemTaxList(DataBase2.getItemTaxList(item.getOriginalLineNo()));
                        item.setKotGroup(HomeFragment.this.dataBase.getKOTGroupByGroupId(String.valueOf(item.getIsKot())));
                        List<ReceiptItem1> deleteItems = receiptV2.getReceiptItemList();

                        deleteItems.add(item);
                        deleteReceiptSingleton.setReceipt(receiptV2);
                        DataBase2.deleteOpenBillItem(item.getOriginalLineNo());
                        HomeFragment.this.draneTiaCart.sync();
                        HomeFragment.this.productViewModel.syncProducts();
                        HomeFragment.this.displayCartProductsQTY();
                        HomeFragment.this.setChargeButtonTotal();
                    }
                }

                HomeFragment.this.dismissItemCustomizeDialog();
            }

            @Override
            public void onClose() {
                // Cancelling the PIN also makes the cart line clickable again.
                HomeFragment.this.enableCartItemClickable(onClickFinished);

                dismissDialog();
            }
        };

        dialog.setPositiveButton(positiveButtonText);
        dialog.setNegativeButton(negativeButtonText);

        String title, message;

        // Voucher prompts include the voucher name in the title; other lines use the generic
        // delete wording.
        if (item.isVoucher()) {
            title = String.format(context.getString(R.string.home_fragment_inv_delete_voucher), item.getProductName());
            message = context.getString(R.string.home_fragment_new_voucher_delete_from_cart_message);
        } else {
            title = context.getString(R.string.home_fragment_inv_si_new);
            message = context.getString(R.string.home_fragment_edit_disable_body_new_sub);
        }

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.createNormalDialog();
    }

    private void dismissItemCustomizeDialog() {
        if (itemCustomizeDialog1 != null && itemCustomizeDialog1.isShowing()) {
            itemCustomizeDialog1.dismiss();
        }
    }

    /**
     * Cart clicks stay blocked until this reports the handling finished; a null listener does
     * nothing.
     */
    private void enableCartItemClickable(CartItemOnClickFinishedListener listener) {
        if (listener != null) listener.onFinished();
    }

    /**
     * Four lifecycle listeners watch other screens. A profile layout change redraws the grid, a
     * product deletion refetches products, a payment screen asking for a clear empties the cart,
     * and the payment base screen closing enables charge again, hides the portrait cart and
     * resyncs both displays.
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
            public void onDataTransfer(String fragmentName, Bundle outBundle) {
                if (fragmentName != null && outBundle != null) {
                    if (fragmentName.equals("ProfileAddFragment")) {
                        // A layout change is applied only when the profile screen's bundle
                        // contains a layout type.
                        if (outBundle.getString(BundleHelper.SettingsBundle.LAYOUT_TYPE) != null)
                            productsViewController.changeProductsLayout();
                    }
                    if (fragmentName.equals("ViewProducts")) {
                        if (outBundle.getInt(Constant.VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS) == 1) {
                            productViewModel.fetchCurrentProducts();
                        }
                    }

                    if (fragmentName.equals("CreatePaymentSummaryFragment") || fragmentName.equals("CreatePaymentFragment") || fragmentName.equals("CreateSplitFragment")) {
                        clearCart(true);
                    }
                }
            }
        };

        fragmentOnPauseListener = new FragmentLifeCycleObserver.onPauseListener() {

            @Override
            public void onPause(String tag) {
                // Pausing the payment screen refreshes the customer icon, since a customer may
                // have been picked there.
                if (tag.equals("CreatePaymentFragment"))
                    toggleCustomerSelectView(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
            }
        };

        fragmentOnDestroyListener = new FragmentLifeCycleObserver.onDestroyListener() {

            @Override
            public void onDestroy(String tag) {
                if (tag.equals("PaymentBaseFragment")) {
                    chargeButton.setEnabled(true);
                    if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                        showCartPortrait(false);
                    }

                    if (draneTiaCart != null) {
                        draneTiaCart.sync();
                    }

                    showDualDisplayReceipt();
                }

            }
        };

        getFragmentLifeCycleObserver().registerListener(fragmentOnPauseListener);
        getFragmentLifeCycleObserver().registerListener(fragmentOnDestroyListener);
        getFragmentLifeCycleObserver().registerListener(fragmentShiftEndListener);
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void registerShiftManagerListener() {
        // A started shift shows the grid and an ended shift shows the start-shift panel.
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

    private void registerCategoryListener() {
        // Category updates are applied only when pagesView exists and pages are not being edited.
        // In portrait pagesView is null, so these updates are not handled here.
        categoryUpdateCallBack = new CategoryObserver.CallBack() {
            @Override
            public void onCategoryUpdate() {
                if (pagesView != null) {
                    if (!pagesView.isPagesEditable()) {
                        selectDefaultCategory();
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

    @Override
    public void onInternalBarcodeSwitchStateChange() {
        showBarcodeImage(true);
    }

    private void registerProductSyncListener() {
        // Deleting a product also tells the page view model, when one exists, so pages can drop
        // it.
        productSyncObserverCallBack = new ProductSyncObserver.ProductSyncObserverCallBack() {
            @Override
            public void onProductSync() {
                productsSyncAfterChanged();
            }

            @Override
            public void onProductDelete() {
                productsSyncAfterChanged();
                if (pageViewModel != null) pageViewModel.productDeleted();
            }
        };
        ProductSyncObserver.getInstance().registerListener(productSyncObserverCallBack);
    }

    /**
     * Categories and products reload, and the add-product panel gives way to the grid once
     * products exist.
     */
    private void productsSyncAfterChanged() {
        initializeCategory();
        productViewModel.syncProducts();
        if (addProductVisible){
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

    private void endShift() {
        // The features menu is told the shift ended, and the start-shift panel is shown. In
        // landscape the menu is made visible again.
        getFeaturesMenuViewVisibilityManager().shiftEnded();
        showStartShiftView();
        if (isOrientationLandscape()) {
            getFeaturesMenuViewVisibilityManager().enableVisibility(true);
        }
    }

    /**
     * Sends a single voucher code for a status change, passing the cart's click listener along.
     */
    private void deleteVoucherFromCart(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener cartItemOnClickFinishedListener) {
        VoucherStatusChangeDataList statusTobeChangedVoucherList = new VoucherStatusChangeDataList();
        statusTobeChangedVoucherList.addVoucherCode(receiptItem.getProductCode());
        changeVoucherStatus(statusTobeChangedVoucherList, cartItemOnClickFinishedListener);
    }

    /**
     * A stock transfer id is requested first, and a blank id counts as an error. Each voucher the
     * service reports as changed is removed from the cart by matching code, and the first error
     * message is kept. An empty cart then either clears fully (null listener) or turns back into a
     * product receipt with its buttons restored. The progress dialog closes on every path.
     */
    private void changeVoucherStatus(VoucherStatusChangeDataList statusTobeChangedVoucherList, CartItemOnClickFinishedListener cartItemOnClickFinishListener) {
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        draneTiaProgressDialog.show();
        new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), "VOUCHERS", true) {
            @Override
            public void getTransactionId(String stockTransferId) {
                if (!stockTransferId.isBlank()) {
                    List<ReceiptItem1> receiptItems = cartViewModel.getReceipt().getReceiptItemList();
                    new VoucherStatusChange(HomeFragment.this.context, "VOUCHER_STATUS_CHANGE", stockTransferId, statusTobeChangedVoucherList, "PURCHASE") {
                        @Override
                        public void voucherStatusChangeSuccess(ArrayList<VoucherDetailsResponse> voucherDetailsResponses) {
                            String errorMsg = "";
                            for (VoucherDetailsResponse voucherDetailsResponse : voucherDetailsResponses) {
                                if (voucherDetailsResponse.getIsVoucherStatusChange() == 1) {
                                    String voucherNumber = voucherDetailsResponse.getVoucherCode();
                                    for (ReceiptItem1 receiptItem : receiptItems) {
                                        if (receiptItem.getProductCode().equals(voucherNumber)) {
                                            DataBase2.deleteItem(receiptItem.getOriginalLineNo());
                                            draneTiaCart.sync();
                                            productViewModel.syncProducts();
                                            displayCartProductsQTY();
                                            setChargeButtonTotal();
                                        }
                                    }
                                } else {
                                    if (errorMsg.isBlank()){
                                        errorMsg = voucherDetailsResponse.getVoucherError().trim();
                                    }
                                }
                            }
                            if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0) {
                                if (cartItemOnClickFinishListener == null) {
                                    clearCart(true);
                                } else {
                                    cartViewModel.getReceipt().setIsVoucherReceipt(false);
                                    draneTiaCart.showOrderTypesSpinner();
                                    hideProductReceiptOnlyButtons();
                                    toggleMainButtons();
                                    showDiscountImage(true);
                                    toggleReservationTableSelectView(null);
                                    toggleTableLandscapeView();
                                }
                                draneTiaProgressDialog.dismiss();
                            } else {
                                if (!errorMsg.isBlank()) {
                                    CommonMethod.showToast(HomeFragment.this.context, errorMsg);
                                }
                                draneTiaProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void error() {
                            draneTiaProgressDialog.dismiss();
                            showVoucherDeletionFromCartErrorMsg(getErrorMsg());
                        }
                    };
                } else {
                    draneTiaProgressDialog.dismiss();
                    showVoucherDeletionFromCartErrorMsg("");
                }
            }

            @Override
            public void error(String errorMsg) {
                draneTiaProgressDialog.dismiss();
                showVoucherDeletionFromCartErrorMsg(errorMsg);
            }
        };
    }

    private void showVoucherDeletionFromCartErrorMsg(String errorMsg){
        // A blank message or the literal "Error" is replaced by the generic voucher error text.
        if (errorMsg.isBlank() || errorMsg.equals("Error")) {
            errorMsg = context.getString(R.string.voucher_purchase_dialog_error_occurred);
        }
        CommonMethod.showToast(context, errorMsg);
    }

    /**
     * Only the open-bill button remains: charge disabled, reservation, customer-order and save
     * hidden.
     */
    private void showOpenBillButton() {
        enableChargeButton(false);
        showCreateReservationButton(false);
        showCreateCustomerOrderButton(false);
        showSaveButton(false);
        openBillButton.setVisibility(View.VISIBLE);
    }

    /**
     * No checkout button at all, with charge disabled. The discount icon and table button are
     * re-evaluated.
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
     * Enables charge and shows a Save-labelled button. Save actually appears only for a non-empty
     * product receipt.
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
     * Same layout as Save, but labelled Update for a reopened bill.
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
     * New reservation: charge is disabled and the close icon is shown so the user can go back to a
     * normal receipt.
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
     * New customer order: charge is disabled and the close icon is shown so the cart can return to
     * normal status.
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
     * Editing an existing customer order: charge is enabled, the close icon is hidden and the
     * label reads update.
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
     * Editing an existing reservation: charge is enabled, the close icon is hidden and the label
     * reads update.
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
     * The portrait category list always closes first. Showing the cart hides the grid and search
     * and swaps drawer for back. Hiding it restores the grid, or the start-shift panel when no
     * shift is open.
     */
    private void showCartPortrait(boolean show) {
        categoryExpandableListViewShowHide(View.GONE);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        if (show) {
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
     * The expanded search takes the full width and hides the category header and barcode icon;
     * collapsing restores both.
     */
    private void showSearchPortrait(boolean show) {
        if (show) {
            categoryNameDisplayLayoutPortrait.setVisibility(View.GONE);
            productsSearchViewPortrait.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            categoryNameDisplayLayoutPortrait.setVisibility(View.VISIBLE);
            productsSearchViewPortrait.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        showBarcodeImage(!show);
    }

    private void showBarcodeImage(boolean show) {
        Log.d("HomeFragment", "_showBarcodeImage_ " + ProfileData.getInstance().getCommonData("5"));
        if (barcodeImageButton != null) {
            // The icon appears only when common data "5" equals 1 and the caller asks for it.
            if ((ProfileData.getInstance().getCommonData("5") == 1) && (show)) {
                barcodeImageButton.setVisibility(View.VISIBLE);
            } else {
                barcodeImageButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Users without discount permission never see the icon (GONE). For others the icon is
     * INVISIBLE when hidden or on a voucher receipt, which keeps its space in the bar.
     */
    private void showDiscountImage(boolean show) {
        if (ProfileData.getInstance().getUser() != null && ProfileData.getInstance().getUser().getDiscountEnable() == 1) {
            if (show) {
                if (cartViewModel.getReceipt().isVoucherReceipt()){
                    discountImageView.setVisibility(View.INVISIBLE);
                }else {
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
     * Save appears only for a non-empty product receipt, never for a voucher receipt.
     */
    private void showSaveButton(boolean show) {
        if (show) {
            if (!cartViewModel.getReceipt().getReceiptItemList().isEmpty() && !cartViewModel.getReceipt().isVoucherReceipt()) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the reservation bar.
     */
    private void showCreateReservationButton(boolean show) {
        if (show) {
            if (cartViewModel.getReceipt().isVoucherReceipt()){
                createReservationButtonLayout.setVisibility(View.GONE);
            }else {
                createReservationButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createReservationButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts never show the customer-order bar.
     */
    private void showCreateCustomerOrderButton(boolean show) {
        if (show) {
            if (cartViewModel.getReceipt().isVoucherReceipt()){
                createCustomerOrderButtonLayout.setVisibility(View.GONE);
            }else {
                createCustomerOrderButtonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            createCustomerOrderButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Voucher receipts can only be charged, so discount, save, reservation, customer-order and
     * table controls are removed and charge is enabled.
     */
    private void hideProductReceiptOnlyButtons(){
        if (cartViewModel.getReceipt().isVoucherReceipt()){
            enableChargeButton(true);
            showDiscountImage(false);
            showSaveButton(false);
            showCreateReservationButton(false);
            showCreateCustomerOrderButton(false);
            toggleTableLandscapeView();
        }
    }

    /**
     * Toggles the camera scanner against the grid and always hides the add-product/open-shift
     * panel. Opening resumes the camera before showing it and hides pages; closing restores the
     * grid and pauses the camera.
     */
    private void toggleBarcode() {
        addProductOpenShiftLinearLayout.setVisibility(View.GONE);
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            categoryExpandableListViewShowHide(View.GONE);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(categoryTextViewPortrait, null, null, AppCompatResources.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down_24), null);
        }
        if (draneTiaBarcodeScanner.getVisibility() == View.GONE) {
            draneTiaBarcodeScanner.resumeCamera();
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
     * Showing the scanner hides search and pages. Hiding it keeps portrait search hidden while
     * favourites are being edited.
     */
    private void showBarcodeScanner(boolean show) {
        if (show) {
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
     * Shows the empty-shop prompt with an add-product button, or the start-shift panel when no
     * shift is open. In landscape the category column stays visible and pages and search are
     * hidden.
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

    /**
     * This helper and the two below are null-safe setters for views that exist in only one
     * orientation layout.
     */
    private void searchHomeBackgroundSeparatorViewLandscapeShowHide(int visibility) {
        if (searchHomeBackgroundSeparatorViewLandscape != null) {
            searchHomeBackgroundSeparatorViewLandscape.setVisibility(visibility);
        }
    }

    private void searchLandscapeLinearLayoutShowHide(int visibility) {
        if (searchLandscapeLinearLayout != null) {
            searchLandscapeLinearLayout.setVisibility(visibility);
        }
    }

    private void categoryExpandableListViewShowHide(int visibility) {
        if (categoryExpandableListView != null) {
            categoryExpandableListView.setVisibility(visibility);
        }
    }

    /**
     * Only acts in landscape, where pagesView exists.
     */
    private void hidePagesView() {
        if (pagesView != null) {
            pagesView.hideTabLayout();
            pagesLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the grid and shows the open-shift prompt. Landscape hides search and pages and leaves
     * pages edit mode. Portrait closes categories and, if reorder editing was active, ends it so
     * Done disappears.
     */
    private void showStartShiftView() {
        addProductOpenShiftLinearLayout.setVisibility(View.VISIBLE);
        productsViewController.setProductsVisibility(View.GONE);
        favouriteProductEmptyLayout.setVisibility(View.GONE);
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.VISIBLE);
            searchLandscapeLinearLayout.setVisibility(View.GONE);
            hidePagesView();
            if(pagesView != null) {
                if (pagesView.isPagesEditable()) {
                    disablePagesEditMode();
                }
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
     * Decision tree for the main pane. Without products, an ended shift shows start-shift and
     * otherwise the add-product prompt appears. With products, an ended shift shows start-shift.
     * An open shift shows the grid, with the favourites empty check when favourites is selected,
     * and restores pages or categories in landscape or closes the cart and category list in
     * portrait.
     */
    public void showProductsView() {
        if (ProductsDB.hasProducts()) {
            if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
                showStartShiftView();
            } else {
                startShiftVisible = false;
                addProductVisible = false;
                addProductOpenShiftLinearLayout.setVisibility(View.GONE);

                if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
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
     * Safe to call from any thread because the change is posted to the UI thread. Landscape hides
     * the icon with GONE, portrait with INVISIBLE.
     */
    public void showOffline(boolean show) {
        Log.d("showOffline","show offline");

        try {
            activity.runOnUiThread(() -> {
                if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    if (offlineImageViewLandscape != null) {
                        offlineImageViewLandscape.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (offlineImageViewPortrait != null) {
                        offlineImageViewPortrait.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                Log.d("showOffline", show ? "View.VISIBLE": "View.GONE");
            });
        } catch (Exception e) {
            Log.d("showOffline", "error : " + e);
        }
    }

    /**
     * chargeEnable is kept in step with the enabled state, and the text colour reflects it.
     */
    private void enableChargeButton(boolean value) {
        chargeButton.setEnabled(value);
        if(value) {
            chargeEnable = true;
            chargeButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
        } else {
            chargeEnable = false;
            chargeButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
        }
    }

    /**
     * Disabling save also makes the open-bill button visible. Text colours differ by orientation.
     */
    private void enableSaveButton(boolean value) {
        if(value) {
            saveButton.setEnabled(true);
            if(main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.onPrimary));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            openBillButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            if(main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                saveButton.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
            } else {
                saveButton.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * On success the hold sync observer is notified. After success or failure, if new records are
     * still waiting, another upload runs for new records only. The tab-ordering block dialog is
     * then shown or dismissed to match what remains.
     */
    public void uploadHoldCoReceipt(int[] uploadingStatusArray) {
        addSyncLog("OPEN_BILL_UPLOAD_AFTER_SAVE", "", "HomeFragment-uploadHoldCoReceipt");
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), dataBase, uploadingStatusArray, 0) {
            @Override
            public void success() {
                HoldSyncObserver.getHoldSyncObserver().updateHoldSync(true);
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 4");

                if(DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 5");
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void fail(int code) {
                callOrderUpload = false;
                Log.d("HomeFragment", "_hold_sync_missing_issue_find_ 6");
                if(DataUploadDB.checkHoldCoNewRecordAvailable()) {
                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                }
                showAlertDialogTabOrderingUnSyncBlock();
            }

            @Override
            public void uploadingInProgress() {

            }

            @Override
            public void noDataToUpload() {
                callOrderUpload = false;
            }
        };
    }

    /**
     * Repeats with new records only until the service answers with its not-found code.
     */
    private void uploadStockChanges(int[] uploadingStatus) {
        new UploadShopStockChanges(
                dataBase,
                activity.getApplication(),
                ProfileData.getInstance().getLocationID(),
                ProfileData.getInstance().getAppKey(),uploadingStatus
        ) {
            @Override
            public void finishUpload(int code, int stockChangeCount) {
                if(code != Constant.API_STATUS_NOT_RECORD_FOUND) {
                    uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD});
                }
            }
        };
    }

    /**
     * Two uploads start: the cloud backup over new and failed records, and the receipt and
     * signature upload. When the latter finishes, stock changes are uploaded.
     */
    private void uploadReceiptDataToCloud() {

        new CloudUpload(activity.getApplication(), "",true,false,null,null,0.0,new int[] {DataSyncStatus.NEW_RECORD,DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            @Override
            public void backUpFourFailed() {

            }

            @Override
            public void finalResult(boolean status, String message) {

            }


        };


        CloudUpload1 upload = new CloudUpload1(dataBase, context);
        upload.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int reservationCount, boolean success) {
                uploadStockChanges(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
            }
        });
        upload.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});


    }

    /**
     * A validated voucher becomes a one-unit cart line at its price. An empty cart first becomes a
     * voucher receipt with its buttons reset. An open camera scanner is closed before the dialog
     * shows.
     */
    private void openPurchaseVoucherDialog() {
        PurchaseVoucherDialog purchaseVoucherDialog  = new PurchaseVoucherDialog(activity, getValidator()) {
            @Override
            public void onVoucherValidationSuccess(String barcode, double price, String productName) {
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    HomeFragment.this.draneTiaCart.createNewVoucherReceipt();
                    setChargeButtonTotal();
                    toggleMainButtons();
                    showDiscountImage(true);
                    toggleReservationTableSelectView(null);
                    toggleTableLandscapeView();
                    displayCartProductsQTY();
                }
                ReceiptItem1 voucher = new ReceiptItem1();
                voucher.setProductCode(barcode);
                voucher.setItemPrice(price);
                voucher.setPrice(price);
                voucher.setQty(1.0);
                voucher.setIsVoucher(true);
                voucher.setProductName(productName);
                handleAddVoucherToCart(voucher);
                dismiss();
            }
        };
        if (draneTiaBarcodeScanner.getVisibility() == View.VISIBLE) {
            toggleBarcode();
        }
        purchaseVoucherDialog.show();
    }

    /**
     * Clearing a voucher cart needs an authorised PIN, after which the vouchers are released
     * through clearVoucherCart.
     */
    private void askPermissionToDeleteVoucher() {
        String title = context.getString(R.string.home_fragment_Invoice_title_si_cart);
        String body = context.getString(R.string.home_fragment_invoice_body_si_cart);
        String btnSubmit = context.getString(R.string.home_fragment_btn_clear);
        String btnClose = context.getString(R.string.home_fragment_cancel);

        PinValidationDialog pinValidationDialog = new PinValidationDialog(dataBase, context) {
            @Override
            public void onResult(String userName, boolean status) {
                if (status) {
                    clearVoucherCart();
                }
            }

            @Override
            public void onClose() {
                dismissDialog();
            }
        };

        pinValidationDialog.setPositiveButton(btnSubmit);
        pinValidationDialog.setNegativeButton(btnClose);
        pinValidationDialog.setTitle(title);
        pinValidationDialog.setMessage(body);
        pinValidationDialog.createNormalDialog();

    }


    @Override
    public void onOrderTypeUpdate() {
        cartViewModel.setOrderTypesFromDB();
        draneTiaCart.initAdapterOrderType();
    }




    /**
     * A single failed-receipt log dialog is kept, and dropped on dismiss.
     */
    private void showFailedReceipt(OpenBillReceipt receipt) {
        if (receiptPrinterLogsDialog == null) {
            receiptPrinterLogsDialog = new ReceiptPrinterLogsDialog(context, Constant.VIEW_ALL_FAILED_RECEIPT, receipt.isVoucherReceipt());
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
     * The last argument is passed to the KOT builder as its invoice number; callers here pass tags
     * such as "SAVE_HOLD". A failure opens the failed-KOT log for the number it reports.
     */
    public void sendKOT(List<ExternalPrinterAdapter> data, MakeKOTReceiptKT.OrderStatus status, String invoiceNumber) {
        MakeKOTReceiptKT receiptKT = new MakeKOTReceiptKT(context, dataBase, data, status, 0, invoiceNumber);
        receiptKT.setKotFailedListener(invoiceNumber1 -> {
            showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, invoiceNumber1);
        });
        receiptKT.sendKOTData();
    }

    /**
     * Cancel tickets go to the printers recorded for the bill's temporary KOT, and failures open
     * the log for this bill's main invoice number.
     */
    private void cancelKOT(OpenBillReceipt receipt) {
        MakeKOTReceiptKT receiptKT = new MakeKOTReceiptKT(context, dataBase, dataBase.getKOTPrinterListFromKOTTemp(receipt, MakeKOTReceiptKT.OrderStatus.CANCEL),
                MakeKOTReceiptKT.OrderStatus.CANCEL, 0, "CANCEL_KOT");
        receiptKT.setKotFailedListener(invoiceNumber -> {
            showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, receipt.getMainInvoiceNumber());
        });
        receiptKT.cancelKOTData();
    }

    /**
     * A single log dialog is kept. Resend rebuilds printer jobs from the stored ticket text and
     * its record id, and another failure reopens the log. The dialog only shows while the activity
     * is not finishing.
     */
    private void showFailedKOTDialog(int fromWhere, String invoiceNumber) {
        if (printerLogDialog == null) {
            printerLogDialog = new PrinterLogDialog(context, invoiceNumber) {
                @Override
                public void resendKOT(KOTPrinterText receipt, View v) {
                    KOTReceiptJSON receiptJSON = new KOTReceiptJSON();
                    List<ExternalPrinterAdapter> dataList = receiptJSON.kotJSONToReceipt(receipt.getPrinterId(), receipt.getKotBillString(), HomeFragment.this.dataBase);
                    MakeKOTReceiptKT reSendReceipt = new MakeKOTReceiptKT(HomeFragment.this.context, HomeFragment.this.dataBase,
                            dataList, MakeKOTReceiptKT.OrderStatus.DEFAULT, receipt.getId(), "RESEND_FROM_PRINTER_LOG");
                    reSendReceipt.setKotFailedListener(invoiceNumber -> {
                        showFailedKOTDialog(Constant.VIEW_ALL_FAILED_KOT, receipt.getInvoiceNumber());
                    });
                    reSendReceipt.sendKOTData();
                }
            };
        }

        printerLogDialog.setOpenFrom(fromWhere);

        if (!printerLogDialog.isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                printerLogDialog.show();
            }
        }

        printerLogDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                printerLogDialog = null;
            }
        });
    }



    /**
     * Exceptions, such as barcode_focus being null before views exist, are logged instead of
     * thrown.
     */
    private void barcodeFocus() {

        try {
            barcode_focus.requestFocus();
        } catch (Exception u) {

            Log.d("HomeFragment", "_barcodeFocus_ " + u);

        }
    }

    public View getEdtBarcode() {
        return barcode_focus;
    }

    /**
     * In landscape the column weights change: category section 3.0 and products 1.1 with dual
     * pricing, or 2.0 and 0.75 without. The grid, cart and charge label then redraw. If the user's
     * ongoing receipt has no items, the whole cart is cleared.
     */
    private void showDualPricing(boolean show) {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)){
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, show ? 3.0f : 2.0f  // Weight
            );

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, show ? 1.1f : 0.75f  // Weight
            );


            categorySectionLinearLayoutLandscape.setLayoutParams(layoutParams1);
            productsSectionLinearLayoutLandscape.setLayoutParams(layoutParams2);
        }


        productsViewController.notifyDataSetChanged();
        draneTiaCart.enableDualPricing(show);
        setChargeButtonTotal();
        if(DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName()).getReceiptWrapper().getReceipt().getReceiptItemList().isEmpty()) {
            clearCart(true);
        }

    }

    /**
     * Both orientation layouts share these ids, and views missing from the current one stay null;
     * most later uses check for that. categoryTextViewPortrait and categoryInfoTextViewPortrait
     * both point to the same view. Charge and Done are routed through onClick.
     */
    private void initViews(View view) {
        main_wrapper = (LinearLayout) view.findViewById(R.id.main_wrapper);
        productsRecyclerView = (RecyclerView) view.findViewById(R.id.home_product_recycler);
        productSearchEditText = (EditText) view.findViewById(R.id.search_edittext);
        barcode_focus = view.findViewById(R.id.barcode_focus);
        draneTiaCart = (DraneTiaCart) view.findViewById(R.id.cart_view);
        wrapperCart = (RelativeLayout) view.findViewById(R.id.wrapperCart);
        optionsImageView = (ImageView) view.findViewById(R.id.extra_imageview);
        cartProductsQTYTextView = (TextView) view.findViewById(R.id.cart_item_number_text);
        categoryExpandableListView = (ExpandableListView) view.findViewById(R.id.expandable_listView);

        drawerImageButton = (ImageButton) view.findViewById(R.id.drawer_open_image_button);
        discountImageView = (ImageView) view.findViewById(R.id.add_discount_imageview);
        customerImageView = (ImageView) view.findViewById(R.id.add_customer_imageview);
        categoryTextViewPortrait = (TextView) view.findViewById(R.id.category);
        productsSearchViewPortrait = (SearchView) view.findViewById(R.id.search_image);
        openBillButton = (Button) view.findViewById(R.id.open_bill_button);

        saveButton = (Button) view.findViewById(R.id.save_button);
        chargeButton = (Button) view.findViewById(R.id.charge_button);
        chargeButton.setOnClickListener(this);

        createReservationButtonLayout = (LinearLayout) view.findViewById(R.id.reservation_button);
        createReservationTextViewButton = (TextView) view.findViewById(R.id.create_reservation_text);

        createCustomerOrderButtonLayout = (LinearLayout) view.findViewById(R.id.customer_order_button);
        createCustomerOrderTextViewButton = (TextView) view.findViewById(R.id.create_customer_order_text);
        createCustomerOrderButtonLayoutCloseImageView = (ImageView) view.findViewById(R.id.close_customer_order);
        createReservationButtonLayoutCloseImageView = (ImageView) view.findViewById(R.id.close_reservation);

        backImageView = (ImageView) view.findViewById(R.id.back_imageview);

        searchLandscapeLinearLayout = (RelativeLayout) view.findViewById(R.id.search_landscape_layout);
        searchHomeBackgroundSeparatorViewLandscape = view.findViewById(R.id.search_home_bg_separator);

        addProductOpenShiftLinearLayout = (LinearLayout) view.findViewById(R.id.add_product_open_shift_layout);

        clockImageView = (ImageView) view.findViewById(R.id.img_clock);
        shopFirstProductTextView = (TextView) view.findViewById(R.id.shop_first_product_text);
        shopEmptyTextView = (TextView) view.findViewById(R.id.shop_empty_text);
        openShiftTextView = (TextView) view.findViewById(R.id.open_shift_text);
        addProductButton = (Button) view.findViewById(R.id.add_product_button);
        startShiftButton = (Button) view.findViewById(R.id.start_shift_button);

        offlineImageViewLandscape = (ImageView) view.findViewById(R.id.icon_offline_landscape);
        offlineImageViewPortrait = (ImageView) view.findViewById(R.id.icon_offline);
        searchPortraitLayout = (RelativeLayout) view.findViewById(R.id.search_bar_portrait_layout);
        reserveTablesLandscapeImageView = (ImageView) view.findViewById(R.id.add_table_button);
        categoryInfoTextViewPortrait = (TextView) view.findViewById(R.id.category);
        searchCloseImageviewLandscape = (ImageView) view.findViewById(R.id.search_close_imageview);
        searchImageviewLandscape = (ImageView) view.findViewById(R.id.search_imageview);
        barcodeImageButton = (ImageButton) view.findViewById(R.id.bar_code_open_image_button);
        draneTiaBarcodeScanner = (DraneTiaBarcodeScanner) view.findViewById(R.id.barcode_scanner);
        categoryNameDisplayLayoutPortrait =
                (LinearLayout) view.findViewById(R.id.category_name_display_layout_portrait);
        noProductYTextView = (TextView) view.findViewById(R.id.no_product_text_view);

        categorySectionLinearLayoutLandscape = (LinearLayout) view.findViewById(R.id.home_category_section_landscape);
        productsSectionLinearLayoutLandscape = (LinearLayout) view.findViewById(R.id.home_products_section_landscape);

        doneSwapEditButton = (Button) view.findViewById(R.id.button_done_swap);

        favouriteProductEmptyLayout =
                (LinearLayout) view.findViewById(R.id.favourite_product_empty_layout);
        favouriteEmptyImageView = (ImageView) view.findViewById(R.id.favourite_empty_icon);

        pagesInfoLayout = (LinearLayout) view.findViewById(R.id.pages_info_layout);

        rightSidePanelLinearLayout = (LinearLayout) view.findViewById(R.id.right_side_panel);

        openShiftCreateProductRelativeLayout =
                (RelativeLayout) view.findViewById(R.id.open_shift_create_product_layout);

        categorySeparatorLandscape = view.findViewById(R.id.category_separator_landscape);

        pagesRecyclerView = (RecyclerView) view.findViewById(R.id.pages_recycler);
        pagesLinearLayout = (LinearLayout) view.findViewById(R.id.pages_layout);


        doneSwapEditButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Charge needs an open shift and is disabled on tap; the payment base screen closing
        // enables it again. If the flavour requires a customer, a toast and the customer dialog
        // appear instead (use 2 for value 2, else 0). Otherwise payment opens in processing type
        // 1.
        if (view == chargeButton) {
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
                    showPaymentInterface(1, null, null, 0.0, 0.0);
                }
            } else {
                getShiftManager().showShiftCloseDialog();
            }
            barcodeImageButton.setEnabled(true);

        } else if (view == doneSwapEditButton) {
            // With pages hidden, Done saves the favourites order from the grid's current list,
            // leaves edit mode and uploads products. With pages shown, the pages are saved first
            // and the rest happens only when that save succeeds.
            if (pagesLinearLayout == null || pagesLinearLayout.getVisibility() == View.GONE) {
                List<ProductNew> productNewList = productsViewController.getProducts();
                productViewModel.addFavouriteOrder(productNewList, dataBase, Constant.FAVOURITE);
                productsViewController.getFavouriteViewController().setEditFavouriteVisible();
                if (rightSidePanelLinearLayout != null) {
                    rightSidePanelLinearLayout.setVisibility(View.VISIBLE);
                }

                productsViewController.notifyDataSetChanged();

                disableSwapProducts();

                if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                    wrapperCart.setVisibility(View.VISIBLE);
                }

                new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase, activity.getApplication(), true, null);
            } else {
                pagesView.savePages(new PagesRepository.SaveListener() {
                    @Override
                    public void OnSuccess() {
                        disablePagesEditMode();
                        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
                            wrapperCart.setVisibility(View.VISIBLE);
                        }
                        pageViewModel.syncPages();
                        new UploadProduct(ProfileData.getInstance().getAppKey(), dataBase, activity.getApplication(), true, null);
                    }

                    @Override
                    public void OnFailure() {

                    }
                });
            }
        }
    }

    /**
     * Leaves pages editing in the controller and the view, then restores the normal layout.
     */
    private void disablePagesEditMode() {
        productsViewController.getPagesViewController().disablePagesEdit();
        pagesView.setPageEditableMode(false);
        disableSwapProducts();
    }

    /**
     * Undoes enableSwap: favourite editing off, Done hidden, buttons recomputed, charge shown only
     * in POS mode, receipt options enabled. Landscape restores the side panel and search (unless
     * the shift ended); portrait restores search and the icon bar.
     */
    private void disableSwapProducts() {
        productsViewController.getFavouriteViewController().disableEditFavoriteList();
        productsViewController.getFavouriteViewController().disableFavouriteEdit();

        doneSwapEditButton.setVisibility(View.GONE);
        toggleMainButtons();
        showChargeButton(ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP);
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
     * Enables or disables every receipt-changing control together, including the cart itself,
     * during reorder editing.
     */
    private void enableReceiptOptions(boolean isEnable) {
        discountImageView.setEnabled(isEnable);
        customerImageView.setEnabled(isEnable);
        if (reserveTablesLandscapeImageView != null) {
            reserveTablesLandscapeImageView.setEnabled(isEnable);
        }

        optionsImageView.setEnabled(isEnable);
        if (draneTiaCart != null) {
            draneTiaCart.enableCart(isEnable);
        }

        barcodeImageButton.setEnabled(isEnable);
    }

    /**
     * Only when getConvertToTabOrder() returns 1. The non-cancelable dialog's retry button uploads
     * pending records; the standard button click closes the dialog, and the upload callbacks show
     * it again if data is still not backed up.
     */
    private void blockTabAppDueToSyncFailed(Context context){
        if (ProfileData.getInstance().getConvertToTabOrder() == 1) {

            alertDialogTabOrderingUnSyncBlock = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.home_fragment_login_internet_alert_title))
                    .setMessage(context.getString(R.string.home_fragment_unable_to_sync))
                    .setPositiveButton(context.getString(R.string.home_fragment_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonMethod.showToast(context, context.getString(R.string.home_fragment_uploading), Toast.LENGTH_LONG);
                            uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                        }
                    })
                    .setCancelable(false)
                    .create();

            showAlertDialogTabOrderingUnSyncBlock();
        }
    }

    /**
     * The dialog appears while unbacked items exist and closes once none remain.
     */
    private void showAlertDialogTabOrderingUnSyncBlock(){
        if (alertDialogTabOrderingUnSyncBlock != null){
            if (!alertDialogTabOrderingUnSyncBlock.isShowing() && DataBase2.hasSelmoNotBackedUpItems()){
                alertDialogTabOrderingUnSyncBlock.show();
            } else if (alertDialogTabOrderingUnSyncBlock.isShowing() && !DataBase2.hasSelmoNotBackedUpItems()){
                alertDialogTabOrderingUnSyncBlock.dismiss();
            }
        }
    }

    /**
     * Stores a sync log row with a millisecond timestamp, the current user, the type, a key and a
     * text.
     */
    private void addSyncLog(String classType, String keyOne, String responseBody) {
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(keyOne);
        draneTiaLog.setType(classType);
        draneTiaLog.setLog(responseBody);
        dataBase.insertLog(draneTiaLog);
    }

    /**
     * A receipt print job tied to this fragment. Printing also opens the cash drawer. When
     * printing ends, uploads and kitchen tickets follow unless both fiscalization integrations are
     * enabled. A "notfinish" result opens the failed-receipt log. The job then unregisters itself
     * and leaves receiptPrints.
     */
    public class PrintReceipt extends ReceiptStringUtils {

        public PrintReceipt(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
            super(HomeFragment.this.context, receipt, Constant.RECEIPT_HARD_COPY);
            super.setOpenCashDrawer(true);
            registerListener(new Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String result) {
                    if (!SPFeatures.getInstance().isEnableZimraFiscalization(HomeFragment.this.dataBase) ||
                            !SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(HomeFragment.this.dataBase)) {
                        // Split payments skip uploading. Receipt type 1 uploads receipts and,
                        // while callOrderUpload is set, open bills; other types upload open bills.
                        if (!isSplit()) {
                            if (receipt.getReceiptType() == 1) {
                                uploadReceiptDataToCloud();
                                if (callOrderUpload) {
                                    uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD,
                                            DataSyncStatus.UPLOAD_FAILED_RECORD});
                                }
                            } else {
                                uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD,
                                        DataSyncStatus.UPLOAD_FAILED_RECORD});
                            }
                        }

                        if (kotPrinterList != null) {
                            sendKOT(kotPrinterList, openOrderStatus, "FINISH_RECEIPT_WITH_RECEIPT_PRINTER");
                        }
                    }
                    if (result.equals("notfinish")) {
                        showFailedReceipt(receipt);
                    }
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }

                @Override
                public void printerNotConnected() {
                    // A missing printer only cleans up: no upload, KOT or failure log.
                    unRegisterListener(this);
                    receiptPrints.remove(PrintReceipt.this);
                }
            });
        }
    }
}
