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
import com.norvenex.dialog.DiscountDialog;
import com.norvenex.dialog.EmployeeReservationDialog;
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
import dranetia.shreyans.MainActivity;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.FragmentNavigator;

/**
 * Home screen hosting the cart, product grid, search, categories and, in landscape only, the pages
 * panel. Each observer it registers for while its view exists is unregistered in onDestroyView, so
 * callbacks stop reaching views that are gone.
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

    public static int ADD_NEW_ITEM = 1;
    public static int UPDATE_EXISTING_ITEM = 2;
    private static final int RESTAURANT_MODE = 1;
    private static final int RETAIL_MODE = 2;
    private static final int RETAIL_WITHOUT_CATEGORY_MODE = 3;
    private CategoryObserver.CallBack categoryUpdateCallBack;
    private InternalBarcodeSwitchChangeObserver.CallBack internalBarcodeSwitchChangeListener;
    private ProductRecyclerViewAdapter productRecyclerViewAdapter;
    private ProductsViewController productsViewController;
    private String searchText = "";
    private DraneTiaCart draneTiaCart;
    private PaymentProcessor.Listener paymentProcessListener;

    HomeOptions homeOptions;
    private String device_type = "NA";
    private Category selectedCategory;
    private boolean categoryVisibilityPortrait = false;
    private boolean chargeEnable = true;
    private int fragmentMode = 1;
    private Button saveButton, doneSwapEditButton;

    private RecyclerView productsRecyclerView, pagesRecyclerView;
    private Button chargeButton,openBillButton;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private TextView cartProductsQTYTextView;
    private SearchView productsSearchViewPortrait;
    private ImageView searchImageviewLandscape;
    private TextView categoryTextViewPortrait;
    private LinearLayout productsSectionLinearLayoutLandscape, categorySectionLinearLayoutLandscape, pagesLinearLayout;
    private RelativeLayout searchLandscapeLinearLayout;
    private TextView categoryInfoTextViewPortrait;
    private LinearLayout main_wrapper, pagesInfoLayout;
    private LinearLayout rightSidePanelLinearLayout;
    private ImageButton drawerImageButton, barcodeImageButton;
    private RelativeLayout wrapperCart;
    private RelativeLayout searchPortraitLayout;
    private View searchHomeBackgroundSeparatorViewLandscape, categorySeparatorLandscape,
            expandableCategoryListPreviousSelectedGroupView , expandableCategoryListPreviousSelectedChildView;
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
    private TableReserveWebViewDialog tableReserveWebViewDialog;
    private DialogReservation dialogReservation;
    private DialogSelectCustomer customerDialog;
    private BaseActivity activity;
    private TextView openShiftTextView;
    private Button startShiftButton;
    private Button addProductButton;
    private LinearLayout addProductOpenShiftLinearLayout;
    private RelativeLayout openShiftCreateProductRelativeLayout;
    private EmployeeReservationDialog employeeReservationDialog;
    boolean callOrderUpload = false;
    private CustomerOrderDialog customerOrderDialog;
    private boolean startShiftVisible = false;
    private boolean addProductVisible = false;


    private Context context;
    private final List<PrintReceipt> receiptPrints = new ArrayList<>();
    private ComboDialog1 comboDialog;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private ReceiptNameChangeDialog receiptNameChangeDialog;
    private ShareDialog1 shareReceiptDialog;
    private ReceiptPrinterLogsDialog receiptPrinterLogsDialog;
    private AlertDialog alertDialogTabOrderingUnSyncBlock;

    private WeightScaleViewModel weightScaleViewModel;
    private WeightScaleUsbPermissionReceiver weightScaleUsbPermissionReceiver;
    private ShiftManager.Listener shiftManagerListener;
    private FragmentNavigator.Listener navigationListener;

    private ProductInformationDialog productInformationDialog;
    private DialogProcessingReceipts dialogProcessingReceipts;

    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIlistener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    private PrinterLogDialog printerLogDialog = null;
    private final AppExecutors executors = AppExecutors.getInstance();
    private final Executor main = AppExecutors.getInstance().mainThreadExecutor();
    /**
     * Set to true in onDestroyView before super runs. It is volatile so that a write on the main
     * thread is visible to reads on any other thread.
     */
    private volatile boolean viewDestroyed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws ClassCastException. The field is
        // typed BaseActivity, so openDrawer casts it back.
        this.activity = (MainActivity) context;
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, not its view, so the scale state outlives view recreation. The
        // receiver built next forwards into this view model.
        weightScaleViewModel = new ViewModelProvider(this).get(WeightScaleViewModel.class);
        initWeightScaleUsbPermissionReceiver();
    }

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
                // A newly attached scale is handled the same way as a resume.
                weightScaleViewModel.onResume();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: 1");
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run first. isPageViewCanDisplay reads main_wrapper's tag, and the later init steps
        // use the views it binds.
        initViews(v);
        initiateCart();
        // Must come before initPages, which passes pageViewModel into PagesView.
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
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed. The view model, kept at fragment scope, keeps emitting.
        observeWeightScaleViewmodel();
    }

    private void intiPageViewModel() {
        // pageViewModel is created only for the landscape layout. In portrait it stays null.
        if (isPageViewCanDisplay())
            pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
    }

    private void initPages(View v) {
        // pagesView also stays null in portrait, which is why onDestroyView checks it before use.
        if (isPageViewCanDisplay())
            this.pagesView = new PagesView(context, this, dataBase, getValidator(),
                    productsViewController.getPagesViewController(), pageViewModel, v, new PagesView.PageListener() {
                @Override
                public void showHomeView() {
                    // Restores the category, search and product sections, then the products list
                    // itself.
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
            if (result instanceof BarcodeStreamResult.BarcodeReceived) {
                // Only handle scale barcodes while this fragment is the visible one
                if (activity.getSupportFragmentManager().findFragmentById(R.id.container_body_main) instanceof HomeFragment) {
                    barcodeValidator.setBarcode(((BarcodeStreamResult.BarcodeReceived) result).getBarcode(), 2);
                }
            }
        });
    }

    private boolean isPageViewCanDisplay() {
        // True only when the inflated layout's wrapper is tagged Constant.LANDSCAPE. The tag must
        // be set, because equals is called on it and a null tag throws NullPointerException.
        return main_wrapper.getTag().equals(Constant.LANDSCAPE);
    }

    private void selectPagesView() {
        categorySectionLinearLayoutLandscape.setVisibility(View.GONE);
        searchLandscapeLinearLayout.setVisibility(View.GONE);
        categorySeparatorLandscape.setVisibility(View.GONE);
        pagesLinearLayout.setVisibility(View.VISIBLE);
        // This hides the category and search sections before the pages panel is shown.
        productsViewController.getPagesViewController().pagesSelected();

        // An ended shift takes priority. The start-shift view is shown even when products exist.
        // Only with an open shift does an empty product table send the user back to the home view.
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            showStartShiftView();
        } else if(!ProductsDB.hasProducts()) {
            showHomeView();
        }
    }

    private void showHomeView() {
        categorySectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        // With the shift ended, the search bar keeps whatever visibility it already had.
        if (getValidator().getShiftState(dataBase) instanceof ShiftEnded) {
            //DO NOTHING
        } else {
            searchLandscapeLinearLayout.setVisibility(View.VISIBLE);
        }
        categorySeparatorLandscape.setVisibility(View.VISIBLE);
        pagesLinearLayout.setVisibility(View.GONE);
        productsSectionLinearLayoutLandscape.setVisibility(View.VISIBLE);
        // With no selected category, or any category other than favourites, the normal product
        // list is shown.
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
        draneTiaCart.onDestroyView();
        // Clearing the NFC listener stops tag reads from calling into this destroyed view.
        getNFCManager().setListener(null);
        activity.getDualDisplayManager().removeListeners();
        DualPricingObserver.getInstance().unRegisterListener(this);
        ECommerceAPIObserver.getInstance().unRegisterListener(this);
        FeatureObserver.getInstance().unRegisterListener(this);
        FirebasePushObserver.getFirebasePushObserver().unRegisterListener(this);
        HoldSyncAPICaller.getHoldSyncAPICaller().unRegisterListener(this);
        // The observer instance can be null here, so it is checked before unregistering.
        if (InternalBarcodeSwitchChangeObserver.getInstance() != null) {
            InternalBarcodeSwitchChangeObserver.getInstance().unRegisterListener(this);
        }
        // Each pending print drops its own registrations before the list is cleared further down.
        for (PrintReceipt receipt : receiptPrints) {
            receipt.unRegisterAll();
        }
        OrderTypeObserver.getOrderTypeObserver().unRegisterListener(this);
        draneTiaCart = null;
        productsViewController.onDestroyView();
        if (pagesView != null) pagesView.onDestroyView();
        // The payment listener is removed by reference. It must be the same object that was added.
        PaymentProcessor.Companion.getInstance().getListener().remove(paymentProcessListener);
        receiptPrints.clear();
        // Flagged before super.onDestroyView so that anything checking viewDestroyed sees it no
        // later than the view teardown.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hold-receipt and e-commerce download listeners live for the whole fragment, not its
        // view. They are removed here and not in onDestroyView.
        getHoldReceiptsDownloadAPICaller(null, null).unregisterListener(holdReceiptsAPIlistener);
        // The e-commerce download instance may not exist. Unregistering is skipped when it is
        // null.
        if (DownloadExternalChannelWiseOrders.getInstance() != null) {
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }
    }

    DiscountDialog discountDialog;

    /**
     * Callbacks from the dual display for filling in or editing the customer.
     */
    DisplayDataTransferInterface customerDataTransfer = new DisplayDataTransferInterface() {
        @Override
        public void setCustomerFromPhoneNumber(String phoneNumber, double discountPercentage) {
            setSelectedCustomer(phoneNumber, discountPercentage);
            // The dialog is dismissed only if it is showing. The field is nulled either way, so
            // the next request builds a fresh dialog.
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
            // The next line dereferences customerDialog, so showCustomerDialog has to leave it
            // non-null.
            showCustomerDialog(3);
            customerDialog.setCustomerPhoneNumber(phoneNumber);
        }
    };
}
