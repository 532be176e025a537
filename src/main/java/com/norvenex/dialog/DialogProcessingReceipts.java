/*
 * Shows a full-width dialog that lists open bills in tabs: manual hold orders, new digital orders,
 * customer orders, reservations, the queue, PickMe and each e-commerce channel that has receipts.
 * Every refresh goes through refreshList, which rebuilds the tabs from database checks and then
 * loads the selected tab's rows into openBillReceipts, keeping a copy in openBillReceiptsSearch
 * for search and filters. Row taps and bulk buttons record an action code in openBillAction and
 * the target bill in editOpenBillReceipt. Bulk buttons always download hold receipts first; row
 * taps do so only when the database reports several terminals. btnEditOnClick then runs directly
 * or from onHoldSyncUpdate and opens the edit, print, share, view, split, move, merge or assign
 * flow.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.openBills.OpenBillReceiptsAdapter;
import com.norvenex.adapter.openBills.QueueListAdapter;
import com.norvenex.adapter.openBills.RecyclerviewItemDecoratorOpenBills;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.invoice.MergeReceipts;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderChannel;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.observers.ECommerceObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.OrderCustomSpinner;
import com.norvenex.util.ProfileData;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.pickme.presentation.PickMeOrderStatusUiState;
import com.valvovo.feature.pickme.presentation.PickMeOrderUiState;
import com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import dranetia.NCPOS.R;

/**
 * Implements many listener interfaces itself, so click, search, swipe, checkbox, dismissal,
 * quick-action and sync callbacks all land in methods of this dialog; onClick and onItemClick tell
 * their sources apart by view id or action id. Subclasses supply the abstract hooks this class
 * calls, such as edit, delete, share, pay, mergeSuccess, cancel and commonDismiss.
 */
public abstract class DialogProcessingReceipts extends BaseDialog implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener, View.OnFocusChangeListener
    , DialogInterface.OnDismissListener, CompoundButton.OnCheckedChangeListener, ECommerceObserver.ECommerceCallBack, HoldSyncObserver.HoldSyncCallBack
    , QuickAction.OnActionItemClickListener, QuickAction.OnDismissListener{

    /**
     * Action codes kept in openBillAction between a tap and the moment btnEditOnClick runs;
     * CLICKED_NOTHING means no pending action, and onHoldSyncUpdate replays an action only when
     * the stored code differs from it.
     */
    public static final int CLICKED_NOTHING = 0;
    public static final int EDIT_CLICKED = 1;
    public static final int PRINT_CLICKED = 2;
    public static final int SHARE_CLICKED = 3;
    public static final int SPLIT_CLICKED = 4;
    public static final int ASSIGN_EMPLOYEE_CLICKED = 5;
    public static final int MOVE_CLICKED = 6;
    public static final int MERGE_CLICKED = 7;
    public static final int VIEW_CLICKED = 8;
    /**
     * Tab names double as naviStatus values and as OrderChannel names. Each *_BILL_TYPE constant
     * carries the same text as its tab name and goes into billTypeStatus, while setNaviStatus maps
     * every other tab to OTHER_BILL_TYPE.
     */
    public static final String NEW_ORDERS = "New Orders";
    public static final String NEW_ORDER_BILL_TYPE = "New Orders";
    public static final String CUSTOMER_ORDERS = "Customer Order";
    public static final String CUSTOMER_ORDER_BILL_TYPE = "Customer Order";
    public static final String HOLD = "Hold";
    public static final String HOLD_BILL_TYPE = "Hold";
    public static final String OTHER_BILL_TYPE = "other";
    public static final String TABLET_ORDERING = "Tablet Ordering";
    public static final String WEB_CO_ORDERS = "Web Customer Order";
    public static final String ADVANCE = "Advance";
    public static final String RESERVATION = "Reservation";
    public static final String QUEUE = "Queue";
    public static final String PICKME_ORDERS = "PickMe";
    public static final String WEB_STORE = "Web Store";
    /**
     * Action ids of the filter popups: ALL_BILLS, MY_OPEN_BILLS and CASHIER_BILLS belong to the
     * user icon, and ALL_SERVICE_AREA_BILLS and Other_SERVICE_AREA_BILLS to the table icon;
     * onItemClick compares the chosen item against them.
     */
    private final static int MY_OPEN_BILLS = 2;
    private final static int CASHIER_BILLS = 3;

    private RecyclerView recyclerView;
    private LinearLayoutManager recyclerViewLayoutManager;
    private ImageView closeView;
    private SearchView searchBill;
    private ImageView filterUserImageView;
    private ImageView filterTableImageView;
    /**
     * Rows the receipts adapter shows; each loader clears and refills this same list instance,
     * because the adapter was built around it.
     */
    private final ArrayList<OpenBillReceipt> openBillReceipts = new ArrayList<>();
    /**
     * Unfiltered copy of openBillReceipts taken before any search, passed to the adapter so that
     * search and user filters can start again from the full list.
     */
    private final ArrayList<OpenBillReceipt> openBillReceiptsSearch = new ArrayList<>();
    /**
     * Receipts ticked for bulk actions. unSelect removes entries by main invoice number, and the
     * select-all checkbox is checked exactly when this list has as many entries as
     * openBillReceipts.
     */
    private final ArrayList<OpenBillReceipt> openBillReceiptsSelected = new ArrayList<>();
    private final ArrayList<ManageQueue> queueList = new ArrayList<>();
    private OpenBillReceiptsAdapter pendingOpenBillReceiptsAdapter;
    private LinearLayout syncLinearLayout;
    private CheckBox selectItemMenuSelectAllCheckbox;
    private LinearLayout selectItemMenuLinearLayout;
    private TextView noReceiptsFound;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout swipeRefreshLayoutNoReceipts;
    private RelativeLayout topBarRelativeLayout;
    private final Context context;
    private String CurrentDate;
    private String currency;
    private final HomeFragment homeFragment;
    private ImageView syncIcon;
    private String title;
    /**
     * Current list filter: Constant.ALL_PROCESSING_RECEIPTS, a user or cashier name, or, when
     * isCLickedServiceAreaIcon is true, a service area name. The same field feeds the loaders, the
     * tab checks in refreshTabs and the adapter.
     */
    private String filterReceiptsTypes = Constant.ALL_PROCESSING_RECEIPTS;
    /**
     * Pending action code, set before a hold download so that onHoldSyncUpdate and btnEditOnClick
     * know which flow to continue.
     */
    private int openBillAction;
    /**
     * Hooks for the subclass. edit receives a freshly loaded bill after the edit flow passes
     * validation, delete receives a bill confirmed for deletion in the item dialog, share receives
     * a bill with a report type, and commonDismiss runs when this dialog closes and after edits or
     * payment.
     */
    public abstract void edit(OpenBillReceipt openBillReceipt);
    public abstract void complete(String paymentMethod, String invAddItems, String invCancelledItems, String paymentTerms, String issuedDate, String dueDate, String paidTotalAmount, String total, String billType);
    public abstract void delete(OpenBillReceipt openBillReceipt);
    public abstract void mergeSuccess();
    public abstract void cancel();
    public abstract void share(OpenBillReceipt openBillReceipt, int reportType);
    public abstract void commonDismiss();
    private final DialogReservation dialogReservation;
    private final String tableName;
    private TextView mergeTableReceiptsTextView;
    private final List<OrderChannel> tabListSelected = new ArrayList<>();
    /**
     * Called from the item dialog's payment callback when SharedPref allows editing open bills;
     * both this dialog and the item dialog are passed along.
     */
    public abstract void pay(OpenBillReceipt openBillReceipt, DialogProcessingReceipts dialogProcessingReceipts, OpenBillsItemDialog openBillsItemDialog);
    private OrderChannel orderChannel;
    private TabLayout tabLayout;
    private final DataBase database;
    private final String uname;
    /**
     * Receipt the pending action applies to; onHoldSyncUpdate passes it to btnEditOnClick, so it
     * must be set together with openBillAction.
     */
    private OpenBillReceipt editOpenBillReceipt;
    /**
     * Tab mode given by the caller: refreshTabs computes the hold, customer order, reservation,
     * queue and channel tabs only when it is 2. Otherwise only the PickMe tab and, for mode 1 with
     * a table name, the new digital orders tab can appear.
     */
    private final int orderTab;
    /**
     * progressDialog covers downloads started from rows and bulk buttons; draneTiaProgressDialog
     * is shown only during the table merge started from merge_table_receipts.
     */
    private DraneTiaProgressDialog progressDialog;
    private final DraneTiaProgressDialog draneTiaProgressDialog;
    private static final String TAG = "DialogProcessingReceipt";
    /**
     * Name of the active tab. setNaviStatus keeps it paired with billTypeStatus, which decides the
     * bulk buttons that validateMerge, validateSplit and validateAssignEmployee may show.
     */
    private String naviStatus = "";
    private String billTypeStatus = "";
    private String searchText = "";
    /**
     * Tied to the looper of the thread that built the dialog; sync and download callbacks post
     * their view work through it.
     */
    private final Handler handler = new Handler();
    /**
     * True while the search field has focus; refreshList then skips reloading the tab content, so
     * the search results stay in place.
     */
    private boolean whileSearch = false;
    /**
     * Tells onItemClick and the loaders whether filterReceiptsTypes holds a service area name
     * (true) or a user name (false).
     */
    private boolean isCLickedServiceAreaIcon = false;
    private LinearLayout orderFilterLayout;
    private ImageView refreshOrderImageView;
    /**
     * Makes the automatic select-all for a named table in tab mode 2 happen only on the first
     * load. The hold, channel and PickMe loaders all share this one flag.
     */
    private boolean hasAllEcommerceOrdersSelectedOneTime = false;
    private PickMeOrdersViewModel pickMeOrdersViewModel;
    private Spinner orderFilterSpinner;
    /**
     * Last spinner position of the PickMe filter; filterOrders restores it each time the PickMe
     * tab reloads.
     */
    private int orderFilterPosition = 0;
    private static final int ALL_BILLS = 1;
    private static final int Other_SERVICE_AREA_BILLS = 5;
    private static final int ALL_SERVICE_AREA_BILLS = 4;
    private OpenBillsItemDialog openBillsItemDialog;
    private ImageView selectItemMergeImageview;
    private ImageView selectItemMoveImageview;
    private ImageView selectItemSplitImageview;
    private ImageView selectItemAssignEmployeeImageview;
    /**
     * Created once by initMergeReceiptsDialogListener and shared by the move, merge and assign
     * dialogs.
     */
    private MergeReceiptsDialog.Listener mergeReceiptsListener;
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIListener;
    /**
     * Key and invoice of the most recent downloadHoldReceipts call; the listener reuses them when
     * it starts a further round.
     */
    private String holdDownloadKey;
    private String holdDownloadInvoice;
    /**
     * Kept so that onDismiss can remove these same observers from the view model's live data.
     */
    private Observer<Object> orderStateObserver;
    private Observer<Object> statusStateObserver;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;

    /**
     * Creates the DataBase helper and reads the logged-in user name before any view exists. When
     * the hold-sync API flag or the e-commerce API flag in SharedPref is set, the matching
     * download starts here, so its listener can report before or after onCreate.
     */
    public DialogProcessingReceipts(Context context, HomeFragment homeFragment, String tableName, DialogReservation dialogReservation, int orderTab) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.homeFragment = homeFragment;
        this.tableName = tableName;
        this.orderTab = orderTab;
        this.dialogReservation = dialogReservation;
        this.database = new DataBase(context);
        this.uname= ProfileData.getInstance().getUser().getUserName();
        this.draneTiaProgressDialog= new DraneTiaProgressDialog(context, "");

        if(SharedPref.getFireBaseHoldSyncAPIStatus(context)){
            Log.d(TAG, "_downloadHoldReceipts_method_call_ 1");
            downloadHoldReceipts(null, null, null);
        }
        if(SharedPref.getECommerceAPIStatus(context)){
            downloadECommerceReceipts();
        }
    }

    /**
     * Clears the hold-sync and e-commerce enable flags that onCreate set, detaches this dialog's
     * download listeners and closes an open item dialog. super.dismiss also leads to the
     * registered OnDismissListener, onDismiss below, which unregisters the observers.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        SharedPref.setHoldSyncEnable(context, false);
        SharedPref.setECommerceEnable(context, false);

        // The caller is fetched with null arguments only to detach holdReceiptsAPIListener from
        // it.
        getHoldReceiptsDownloadAPICaller(null, null).unregisterListener(holdReceiptsAPIListener);
        // The null check skips detaching when getInstance returns no downloader.
        if(DownloadExternalChannelWiseOrders.getInstance()!=null){
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }
        if(openBillsItemDialog!=null&&openBillsItemDialog.isShowing()){
            openBillsItemDialog.dismiss();
        }
        Log.i("HoldSync", "Status changed DialogProcessingReceipts dismiss(): false");
    }

    /**
     * Order matters here: the layout is set before initViews looks up views, the view model
     * observers are attached before the first refresh, and both adapters exist before
     * refreshFullData fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.processing_recipts_dialog);
        Log.i("_currentFrag_", "DialogProcessingReceipts");
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        }
        // Back key and outside touches do not close the dialog; it closes through closeView or a
        // flow that calls dismiss.
        setCancelable(false);
        // The keyboard stays hidden on open, and the window spans the full width, pinned to the
        // top of the screen.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.TOP);

        // The context must implement both ViewModelStoreOwner and LifecycleOwner, or these casts
        // throw ClassCastException. The view model is shared with that owner, and its states are
        // reset before observing, since LiveData hands a new observer its last value.
        pickMeOrdersViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(PickMeOrdersViewModel.class);
        pickMeOrdersViewModel.resetOrderState();
        pickMeOrdersViewModel.resetStatusState();

        observePickMeOrderViewModel();

        initViews();

        title = context.getResources().getString(R.string.processing_receipts_pending_receipts);
        editOpenBillReceipt = null;
        progressDialog = new DraneTiaProgressDialog(context, "");

        // set current date and time
        CurrentDate = TimeUtility.getCurrentDateTime();

        // With a user-enable value of 2 for "3013" and a user other than admin, the list starts
        // limited to the user's own bills; resetFilter and the user popup apply the same rule.
        if(getValidator().getUserEnable("3013") == 2 && !uname.equals("admin")) {
            filterReceiptsTypes = uname;
        }
        else{
            filterReceiptsTypes = Constant.ALL_PROCESSING_RECEIPTS;
        }

        // Set the RecyclerView layout manager
        recyclerViewLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Turned on here and off in dismiss; the split, move, merge and assign flows turn hold
        // sync off while their dialogs are open.
        SharedPref.setHoldSyncEnable(context, true);
        SharedPref.setECommerceEnable(context, true);

        // The queue adapter reloads this dialog's list after an entry is deleted or finished.
        queueListAdapter = new QueueListAdapter(queueList, context, database) {
            @Override
            public void deleted() {
                refreshList();
            }
            @Override
            public void finished() {
                refreshList();
            }
        };

        // Each row action follows one pattern: show progress, record the action code and receipt,
        // then validateMultiTerminalEdit either continues at once or downloads hold receipts
        // first.
        pendingOpenBillReceiptsAdapter = new OpenBillReceiptsAdapter(openBillReceipts, context, database, naviStatus, openBillReceiptsSearch) {
            @Override
            public void onItemClicked(OpenBillReceipt openBillReceipt, int position, View v) {
                showProgress();
                openBillAction = VIEW_CLICKED;
                editOpenBillReceipt = openBillReceipt;
                validateMultiTerminalEdit(openBillReceipt, v);
            }

            @Override
            public void print(OpenBillReceipt openBillReceipt, String printOption, View view) {
                showProgress();
                openBillAction = PRINT_CLICKED;
                editOpenBillReceipt = openBillReceipt;
                validateMultiTerminalEdit(openBillReceipt, view);
            }

            @Override
            public void edit(OpenBillReceipt openBillReceipt, View v) {
                showProgress();
                openBillAction = EDIT_CLICKED;
                editOpenBillReceipt = openBillReceipt;
                addSyncLog("OPEN_BILL_EDIT", openBillReceipt.getMainInvoiceNumber(), "DialogProcessingReceipts-OpenBillReceiptsAdapter-edit");
                validateMultiTerminalEdit(openBillReceipt, v);
            }

            @Override
            public void select(OpenBillReceipt openBillReceipt) {
                openBillReceiptsSelected.add(openBillReceipt);

                // Example: with 4 rows shown and this the fourth tick, 4 == 4 checks the box;
                // onCheckedChanged ignores this change because the box is not being pressed.
                selectItemMenuSelectAllCheckbox.setChecked(openBillReceiptsSelected.size() == openBillReceipts.size());

                validateMergeSplitAssign();
            }

            @Override
            public void unSelect(OpenBillReceipt openBillReceipt) {
                // Matches by main invoice number and removes only the first entry found.
                for (int i = 0; i < openBillReceiptsSelected.size(); i++) {
                    if (openBillReceiptsSelected.get(i).getMainInvoiceNumber().equals(openBillReceipt.getMainInvoiceNumber())) {
                        openBillReceiptsSelected.remove(i);
                        selectItemMenuSelectAllCheckbox.setChecked(openBillReceiptsSelected.size() == openBillReceipts.size());
                        break;
                    }
                }

                validateMergeSplitAssign();
            }

            @Override
            public void address(OpenBillReceipt openBillReceipt, int position, View v) {
                showProgress();
                openBillAction = VIEW_CLICKED;
                editOpenBillReceipt = openBillReceipt;
                validateMultiTerminalEdit(openBillReceipt, v);
            }
        };

        // A row starts a date section when it is the first row or its date differs, ignoring case,
        // from the row above. Example: two rows on one day and a third on the next give headers at
        // positions 0 and 2. On the Queue tab the queue list is read instead of the receipts.
        RecyclerviewItemDecoratorOpenBills decoration = new RecyclerviewItemDecoratorOpenBills(context, context.getResources().getDimensionPixelSize(R.dimen.header_height), true
            , new RecyclerviewItemDecoratorOpenBills.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                if (!naviStatus.equals(QUEUE)) {
                    return position == 0 || !openBillReceipts.get(position).getDate()
                        .equalsIgnoreCase(openBillReceipts.get(position - 1).getDate());
                } else {
                    return position == 0 || !queueList.get(position).getDate()
                        .equalsIgnoreCase(queueList.get(position - 1).getDate());
                }
            }

            @Override
            public String getSectionHeaderName(int position) {
                if (!naviStatus.equals(QUEUE)) {
                    return openBillReceipts.get(position).getDate();
                }
                else {
                    return queueList.get(position).getDate();
                }
            }
        });
        int count = recyclerView.getItemDecorationCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(decoration);
        // The receipts adapter is set first; onTabSelected swaps in queueListAdapter for the Queue
        // tab and puts this one back when leaving it.
        recyclerView.setAdapter(pendingOpenBillReceiptsAdapter);

        selectItemMenuSelectAllCheckbox.setOnCheckedChangeListener(this);
        filterUserImageView.setOnClickListener(this);
        filterTableImageView.setOnClickListener(this);
        syncLinearLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
        setOnDismissListener(this);
        searchBill.setOnQueryTextFocusChangeListener(this);
        searchBill.setOnQueryTextListener(this);
        searchBill.setOnCloseListener(this);
        selectItemMergeImageview.setOnClickListener(this);
        selectItemMoveImageview.setOnClickListener(this);
        selectItemAssignEmployeeImageview.setOnClickListener(this);
        selectItemSplitImageview.setOnClickListener(this);
        mergeTableReceiptsTextView.setOnClickListener(this);
        // Registered here and unregistered in onDismiss; these observers call onHoldSyncUpdate and
        // onECommerceUpdate.
        HoldSyncObserver.getHoldSyncObserver().registerListener(this);
        ECommerceObserver.getECommerceObserver().registerListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayoutNoReceipts.setOnRefreshListener(this);
        // Reloads PickMe orders from the header icon, the same call onRefresh makes when PickMe is
        // enabled.
        refreshOrderImageView.setOnClickListener(v -> refreshOrders());

        // retrieve all receipts
        refreshFullData();

        // Runs after the first refresh, so for a named table its hiding of the filter icons and
        // its search alignment take effect over the layout that refreshTabs chose.
        searchTables();
        currency = ProfileData.getInstance().getCurrency();
    }

    /**
     * Order-state errors show a toast from a string resource or from the message text, and a
     * successful load with an empty order list shows a no-new-orders toast; status errors show a
     * toast from a resource. Objects.requireNonNull throws if a success state carries no orders.
     */
    private void observePickMeOrderViewModel() {
        orderStateObserver = state ->{
            if(state instanceof PickMeOrderUiState.Error){
                PickMeOrderUiState.Error pickMeOrderUiState = (PickMeOrderUiState.Error) state;
                String errorMsg = context.getString(pickMeOrderUiState.getResId());
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
            else if(state instanceof PickMeOrderUiState.ErrorMessage){
                PickMeOrderUiState.ErrorMessage pickMeOrderUiState = (PickMeOrderUiState.ErrorMessage) state;
                String errorMsg = pickMeOrderUiState.getError();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
            else if (state instanceof PickMeOrderUiState.Success){
                PickMeOrderUiState.Success pickMeOrderUiState = (PickMeOrderUiState.Success) state;
                if(Objects.requireNonNull(pickMeOrderUiState.getOrders()).getOrderList().isEmpty())
                {
                    Toast.makeText(context, context.getString(R.string.processing_receipts_no_new_orders_from_pickme), Toast.LENGTH_SHORT).show();
                }
            }
        };
        pickMeOrdersViewModel.getUiStateOrder().observe((LifecycleOwner) context, orderStateObserver);
        statusStateObserver = state -> {
            if (state instanceof PickMeOrderStatusUiState.Error){
                PickMeOrderStatusUiState.Error pickMeOrderStatusUiState = (PickMeOrderStatusUiState.Error) state;
                String errorMsg = context.getString(pickMeOrderStatusUiState.getResId());
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        pickMeOrdersViewModel.getUiStateStatus().observe((LifecycleOwner) context, statusStateObserver);

    }

    /**
     * With several terminals the latest copy of this bill is downloaded by license key and invoice
     * number before acting, and the stored openBillAction and editOpenBillReceipt let
     * onHoldSyncUpdate continue the flow; with one terminal the action runs at once.
     */
    private void validateMultiTerminalEdit(OpenBillReceipt openBillReceipt, View v){
        if(database.checkMultipleTerminalAvailable()){
            downloadHoldReceipts(openBillReceipt.getOriginalLicenseKey(), openBillReceipt.getMainInvoiceNumber(), v);
        }
        else{
            btnEditOnClick(openBillReceipt, v);
        }
    }
    /**
     * Runs its work on the handler's thread. Only an update that changed data refreshes the list
     * and replays the pending action with a null view, then resets openBillAction to
     * CLICKED_NOTHING; with updated false only the progress closes and the action stays recorded.
     */
    @Override
    public void onHoldSyncUpdate(boolean updated) {

        handler.post(()->{
            dismissProgress();
            if(updated){
                refreshList();

                if(openBillAction!=CLICKED_NOTHING){
                    btnEditOnClick(editOpenBillReceipt, null);
                }

                openBillAction = CLICKED_NOTHING;
            }
        });
    }
    /**
     * Both progress helpers check the current state first, so the many call sites can show or hide
     * progress repeatedly without error.
     */
    private void dismissProgress(){
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    private void showProgress(){
        if(progressDialog!=null&&!progressDialog.isShowing()){
            progressDialog.show();
        }
    }
    /**
     * Only reloads the list; the e-commerce downloader's own listener stops the refresh spinners.
     */
    @Override
    public void onECommerceUpdate() {
        Log.d("updateECommerce", "_dialogpreceipt"+SharedPref.getECommerceEnable(context));
        handler.post(this::refreshList);
    }
    /**
     * isPressed is true only while the user presses the box, so the many setChecked calls made in
     * code change the mark without ticking or clearing every row.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(selectItemMenuSelectAllCheckbox.isPressed()) {
            if (isChecked) {
                selectAll();
            } else {
                unSelectAll();
            }
        }
    }

    /**
     * On the Queue tab only the queue entries are flagged. On Hold and channel tabs the selection
     * list is replaced with every row and the bulk buttons are rechecked; on other tabs only the
     * rows' wrapper flags are set and openBillReceiptsSelected stays as it was.
     */
    private void selectAll(){
        if (naviStatus.equals(QUEUE)) {
            selectAllQueueAdapterItems();
            queueListAdapter.notifyDataSetChanged();
        }
        else {
            if (naviStatus.equals(HOLD) || isEcommerceTabSelected()) {
                openBillReceiptsSelected.clear();
                openBillReceiptsSelected.addAll(openBillReceipts);

                validateMergeSplitAssign();
            }

            changeAllPendingAdapterItemsSelectedStatusToTrue();
            updatePendingOpenBillAdapter();
        }
    }

    /**
     * Mirror of selectAll: the selection list is emptied only on Hold and channel tabs, while
     * wrapper flags are cleared on every tab but Queue.
     */
    private void unSelectAll(){
        if (naviStatus.equals(QUEUE)) {
            unselectAllQueueAdapterItems();
            queueListAdapter.notifyDataSetChanged();
        }
        else {
            if (naviStatus.equals(HOLD) || isEcommerceTabSelected()) {
                openBillReceiptsSelected.clear();

                validateMergeSplitAssign();
            }

            unselectPendingAdapterItems(openBillReceipts);
            updatePendingOpenBillAdapter();
        }
    }

    /**
     * Hides progress, calls the subclass's commonDismiss and detaches the sync observers and view
     * model observers, so a closed dialog no longer refreshes.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        dismissProgress();

        commonDismiss();
        HoldSyncObserver.getHoldSyncObserver().unRegisterListener(this);
        ECommerceObserver.getECommerceObserver().unRegisterListener(this);
        if (pickMeOrdersViewModel != null) {
            pickMeOrdersViewModel.getUiStateOrder().removeObserver(orderStateObserver);
            pickMeOrdersViewModel.getUiStateStatus().removeObserver(statusStateObserver);
        }
    }

    /**
     * Gaining focus widens the search field, clears its text, hides the tabs and the select bar
     * and sets whileSearch. Losing focus resets the search text, shows the tabs, brings back the
     * select bar only for Hold or channel tabs other than PickMe, and then searchTables reapplies
     * the table-mode layout.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            searchBill.setMaxWidth(Integer.MAX_VALUE);
            searchBill.setQuery("", false);
            //hide tab menu bar
            tabLayout.setVisibility(View.GONE);
            setSelectLayoutVisibility(false);
            whileSearch = true;
        } else {
            searchText = "";
            //show filter bar
            selectItemMenuSelectAllCheckbox.setChecked(openBillReceiptsSelected.size() == openBillReceipts.size());
            tabLayout.setVisibility(View.VISIBLE);
            if (!tabListSelected.isEmpty()) {
                if ((naviStatus.equals(HOLD) || isEcommerceTabSelected()) && !naviStatus.equals(PICKME_ORDERS))
                    setSelectLayoutVisibility(true);
            }
            whileSearch = false;
            searchTables();
        }
    }

    /**
     * Delegates to onQueryTextChange and returns false, so SearchView also performs its default
     * submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        onQueryTextChange(query);
        return false;
    }

    /**
     * Every change filters with the current user filter; returning true marks the change as
     * handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchText = newText;
        searchList(newText, filterReceiptsTypes);

        return true;
    }
    /**
     * Receipt tabs search through the adapter with the filter and the service-area flag, while the
     * queue adapter applies its own Filter to the query alone.
     */
    private void searchList(String query, String whichUser){
        if (!naviStatus.equals(QUEUE)) {
            pendingOpenBillReceiptsAdapter.search(query, whichUser, isCLickedServiceAreaIcon);
        }
        else {
            queueListAdapter.getFilter().filter(query);
        }
    }

    /**
     * Returning false lets SearchView go on with its default close behaviour.
     */
    @Override
    public boolean onClose() {
        clearSearchBar();
        return false;
    }

    /**
     * Shared by both swipe layouts. Starts the hold and e-commerce downloads, whose listeners stop
     * the spinners when their rounds end, and reloads PickMe orders when that feature is enabled.
     */
    @Override
    public void onRefresh() {

        Log.d(TAG, "_downloadHoldReceipts_method_call_ 4");
        addSyncLog("OPEN_BILL_SWIPE", "", "DialogProcessingReceipts-swipeRefresh");
        downloadHoldReceipts(null, null, null);
        downloadECommerceReceipts();
        if(SPFeatures.getInstance().isEnablePickMe(this.dataBase))
            refreshOrders();
    }

    /**
     * The four bulk buttons only record their action and start a hold download with the tapped
     * view; the matching split, assign, move or merge method runs once btnEditOnClick is reached.
     * The view is passed so that the listener can enable it again afterwards.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_item_split_imageview) {
            openBillAction = SPLIT_CLICKED;
            showProgress();
            downloadHoldReceipts(null, null, v);
        } else if (v.getId() == R.id.select_item_assign_employee_imageview) {
            openBillAction = ASSIGN_EMPLOYEE_CLICKED;
            showProgress();
            downloadHoldReceipts(null, null, v);
        } else if (v.getId() == R.id.select_item_move_imageview) {
            openBillAction = MOVE_CLICKED;
            showProgress();
            downloadHoldReceipts(null, null, v);
        } else if (v.getId() == R.id.select_item_merge_imageview) {
            openBillAction = MERGE_CLICKED;
            showProgress();
            downloadHoldReceipts(null, null, v);
        } else if (v.getId() == R.id.closeView) {
            dismiss();
            cancel();
        } else if (v.getId() == R.id.sync_layout) {
            // Disabled until the download listener enables the view passed with it again, so
            // repeated taps cannot start further downloads meanwhile.
            syncLinearLayout.setEnabled(false);
            Log.d(TAG, "_downloadHoldReceipts_method_call_ 2");
            addSyncLog("OPEN_BILL_BANNER", "", "DialogProcessingReceipts-sync_layout");
            downloadHoldReceipts(null, null, v);
        } else if (v.getId() == R.id.user_filter) {
            isCLickedServiceAreaIcon = false;
            filterUserImageView.setEnabled(false);
            filterTableImageView.setEnabled(false);

            ActionItem actionItem = new ActionItem(ALL_BILLS, context.getString(R.string.processing_receipts_all));
            ActionItem actionItem2 = new ActionItem(MY_OPEN_BILLS, context.getString(R.string.processing_receipts_my_open_bills));
            actionItem.setSelected(true);
            actionItem2.setSelected(true);

            QuickAction mQuickAction  = new QuickAction(context, 1);
            if(getValidator().getUserEnable("3013") == 2 && !uname.equals("admin")){
                mQuickAction.addActionItem(actionItem2, false);
            }
            else {
                mQuickAction.addActionItem(actionItem, false);
                mQuickAction.addActionItem(actionItem2, false);
                if (!tabListSelected.isEmpty()) {
                    //get cashier list for filter
                    List<String> cashiers = getEmployeeListForFilter();
                    for (String cashier: cashiers) {
                        if(uname.equals(cashier))
                            continue;
                        ActionItem actionItem3 = new ActionItem(CASHIER_BILLS, cashier);
                        mQuickAction.addActionItem(actionItem3, false);
                    }
                }
            }
            mQuickAction.show(v);
            mQuickAction.setAnimStyle(4);
            mQuickAction.setOnActionItemClickListener(this);
            mQuickAction.setOnDismissListener(this);
        } else if (v.getId() == R.id.table_filter) {
            isCLickedServiceAreaIcon = true;
            filterUserImageView.setEnabled(false);
            filterTableImageView.setEnabled(false);

            ActionItem actionItem = new ActionItem(ALL_SERVICE_AREA_BILLS, context.getString(R.string.processing_receipts_all));
            actionItem.setSelected(true);

            QuickAction mQuickAction  = new QuickAction(context, 1);
            mQuickAction.addActionItem(actionItem, false);
            if (!tabListSelected.isEmpty()) {
                //get service area list for filter service areas
                List<String> serviceAreas = getServiceAreaListForFilter();
                for (String serviceArea: serviceAreas) {
                    ActionItem actionItem3 = new ActionItem(Other_SERVICE_AREA_BILLS, serviceArea);
                    mQuickAction.addActionItem(actionItem3, false);
                }
            }
            mQuickAction.show(v);
            mQuickAction.setAnimStyle(4);
            mQuickAction.setOnActionItemClickListener(this);
            mQuickAction.setOnDismissListener(this);
        }
        else if(v.getId() == R.id.merge_table_receipts){
            draneTiaProgressDialog.show();
            MergeReceipts merge = new MergeReceipts(context, openBillReceiptsSelected, openBillReceiptsSelected.get(0), database, new MergeReceipts.Listener() {
                @Override
                public void onMerged(boolean merged, OpenBillReceipt mergedOpenBill) {
                    addSyncLog("OPEN_BILL_UPLOAD_START", mergedOpenBill.getMainInvoiceNumber(), "DialogProcessingReceipts-MergeReceipts-onMerged");
                    refreshAfterMergeSuccess();
                    if(merged) {
                        mergeSuccess();

                        Log.d(TAG, "_openItemDialog_ 1");
                        openItemDialog(mergedOpenBill);
                    }
                    draneTiaProgressDialog.dismiss();
                }
            });
            merge.merge();
        }
    }

    /**
     * A bill can be split when it has more than one KOT line, or a single line whose quantity is
     * above 1 and passes Utility.isWholeNumber. Example: one line of quantity 3 qualifies, while
     * one line of quantity 1 shows the cannot-split toast. The first ticked bill is used, and
     * validateSplit shows the button only when exactly one is ticked.
     */
    private void splitReceipt() {
        ArrayList<KotDataAdapter> kotDataAdapters = database.getKot(openBillReceiptsSelected.get(0).getMainInvoiceNumber(), false);
        if(kotDataAdapters.size() > 1 || (kotDataAdapters.size() == 1 && kotDataAdapters.get(0).getINVOICE_QTY() > 1 && Utility.isWholeNumber(kotDataAdapters.get(0).getINVOICE_QTY()))) {
            // Hold sync stays off while SplitReceiptsDialog is open; the upload-finished,
            // upload-failed and dismiss callbacks turn it back on.
            SharedPref.setHoldSyncEnable(context, false);
            Log.i("HoldSync", "Status changed DialogProcessingReceipts SplitReceiptsDialog(): false");
            OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(openBillReceiptsSelected.get(0).getMainInvoiceNumber());
            SplitReceiptsDialog splitReceiptsDialog = new SplitReceiptsDialog(context, openBillReceipt) {
                // Resets selection and search and reloads after a split; hold sync stays off until
                // one of the upload callbacks runs.
                @Override
                public void splitFinished() {
                    openBillReceiptsSelected.clear();
                    unselectPendingAdapterItems(openBillReceipts);
                    searchBill.setQuery("", false);
                    searchBill.clearFocus();
                    refreshList();
                    validateMergeSplitAssign();
                }
                @Override
                public void splitUploadFinished() {
                    SharedPref.setHoldSyncEnable(context, true);
                    Log.i("HoldSync", "Status changed DialogProcessingReceipts SplitReceiptsDialog_splitFinished(): true");
                    HoldSyncAPICaller.getHoldSyncAPICaller().callInvoiceDownload();
                }
                @Override
                public void splitUploadFailed() {
                    SharedPref.setHoldSyncEnable(context, true);
                }

                @Override
                public void splitDismissMain() {
                    openBillReceiptsSelected.clear();
                    unselectPendingAdapterItems(openBillReceipts);
                    pendingOpenBillReceiptsAdapter.search("", filterReceiptsTypes, isCLickedServiceAreaIcon);
                    searchBill.setQuery("", false);
                    searchBill.clearFocus();
                    refreshList();
                    validateMergeSplitAssign();
                    SharedPref.setHoldSyncEnable(context, true);
                    Log.i("HoldSync", "Status changed DialogProcessingReceipts splitDismissMain(): true");
                    HoldSyncAPICaller.getHoldSyncAPICaller().callInvoiceDownload();
                }
            };
            splitReceiptsDialog.show();
        }
        else{
            CommonMethod.showToast(context, context.getString(R.string.processing_receipts_cannot_split_toast));
        }
    }

    /**
     * Works on a copy of the selection, so later clears of openBillReceiptsSelected do not empty
     * the list given to the dialog. Staff and employee lists come from the database, and hold sync
     * stays off until the upload started from the shared merge listener turns it back on.
     */
    private void assignEmployee() {
        ArrayList<Employe> otherStaffList = database.getOtherStaffList();
        ArrayList<Employe> employees = database.getEmployeeList();

        ArrayList<OpenBillReceipt> openBillReceiptsTemp = new ArrayList<>(openBillReceiptsSelected);
        unselectPendingAdapterItems(openBillReceiptsTemp);
        SharedPref.setHoldSyncEnable(context, false);
        Log.i("HoldSync", "Status changed DialogProcessingReceipts MergeReceiptsDialog(): false");
        initMergeReceiptsDialogListener();
        MergeReceiptsDialog mergeReceiptsDialog = new MergeReceiptsDialog(context, openBillReceiptsTemp, database, 3);

        mergeReceiptsDialog.setOtherStaff(otherStaffList);
        mergeReceiptsDialog.setEmployees(employees);
        mergeReceiptsDialog.setListener(this.mergeReceiptsListener);
        mergeReceiptsDialog.show();
    }

    /**
     * Offers as destinations the receipts of the current tab: a restricted user gets the list
     * already on screen; others get the full KOT list for this table name, of Hold (empty channel
     * code) or of the current channel. getSelectedTab also stores orderChannel, which the channel
     * branch reads. The candidates' flags are cleared, and the dialog receives them with a copy of
     * the chosen bills.
     */
    private void moveReceipt() {
        ArrayList<OpenBillReceipt> openBillReceiptsSelectedMove = new ArrayList<>();//all table wise ktos except selected one
        List<OpenBillReceipt> openBillReceiptsTemp;
        ArrayList<OpenBillReceipt> openBillReceiptsSelectedTemp = new ArrayList<>(openBillReceiptsSelected);

        String tab = getSelectedTab();

        if(getValidator().getUserEnable("3013") == 2 && !uname.equals("admin")){
            openBillReceiptsSelectedMove = openBillReceipts;
        }
        else {
            if (tab.equals(HOLD)) {
                openBillReceiptsTemp = DataBase2.getAllKOTListFiltered("", openBillReceipts, "", "", tableName);
                openBillReceiptsSelectedMove.addAll(openBillReceiptsTemp);
            } else {
                openBillReceiptsTemp = DataBase2.getAllKOTListFiltered(orderChannel.geteComChannelChannelCode(), openBillReceipts, "", "", tableName);
                openBillReceiptsSelectedMove.addAll(openBillReceiptsTemp);
            }
        }

        SharedPref.setHoldSyncEnable(context, false);
        Log.i("HoldSync", "Status changed DialogProcessingReceipts MergeReceiptsDialog(): false");
        unselectPendingAdapterItems(openBillReceiptsSelectedMove);
        initMergeReceiptsDialogListener();
        MergeReceiptsDialog mergeReceiptsDialog = new MergeReceiptsDialog(context, openBillReceiptsSelectedMove,
                openBillReceiptsSelectedTemp, database, 1);
        mergeReceiptsDialog.setListener(this.mergeReceiptsListener);
        mergeReceiptsDialog.show();
    }

    /**
     * Same setup as assignEmployee without the staff lists; the shared dialog class is opened with
     * mode 1 for move, 2 here and 3 for assign.
     */
    private void mergeReceipt() {
        ArrayList<OpenBillReceipt> openBillReceiptsTemp = new ArrayList<>(openBillReceiptsSelected);
        unselectPendingAdapterItems(openBillReceiptsTemp);
        SharedPref.setHoldSyncEnable(context, false);
        Log.i("HoldSync", "Status changed DialogProcessingReceipts MergeReceiptsDialog(): false");
        initMergeReceiptsDialogListener();
        MergeReceiptsDialog mergeReceiptsDialog = new MergeReceiptsDialog(context, openBillReceiptsTemp, database, 2);
        mergeReceiptsDialog.setListener(this.mergeReceiptsListener);
        mergeReceiptsDialog.show();
    }

    /**
     * Popup dismissal enables both filter icons that onClick disabled, whether or not an item was
     * chosen.
     */
    @Override
    public void onDismiss() {
        filterUserImageView.setEnabled(true);
        filterTableImageView.setEnabled(true);
    }

    /**
     * Each choice stores the new filter, clears the selection, resets openBillReceiptsSearch to
     * the full list, then reruns the search if one is active or reloads the tab. Example: picking
     * a cashier from the user popup sets filterReceiptsTypes to that name and tints the user icon
     * blue, while the table icon returns to its default colour, since only one filter applies at a
     * time.
     */
    @Override
    public void onItemClick(View source, QuickAction mQuickAction, int pos, ActionItem actionItem) {
        if(!isCLickedServiceAreaIcon) {
            filterUserImageView.setEnabled(true);
            if (actionItem.getActionId() == ALL_BILLS) {
                filterUserImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
                filterReceiptsTypes = Constant.ALL_PROCESSING_RECEIPTS;
                openBillReceiptsSelected.clear();
                unselectPendingAdapterItems(openBillReceipts);
                openBillReceiptsSearch.clear();
                openBillReceiptsSearch.addAll(openBillReceipts);
                if(!searchText.isEmpty()||whileSearch) {
                    searchList(searchText, filterReceiptsTypes);
                }
                else{
                    refreshList();
                }
                validateMergeSplitAssign();
            } else if (actionItem.getActionId() == MY_OPEN_BILLS){
                filterUserImageView.setColorFilter(context.getResources().getColor(R.color.blue));
                filterReceiptsTypes = uname;
                openBillReceiptsSelected.clear();
                unselectPendingAdapterItems(openBillReceipts);
                openBillReceiptsSearch.clear();
                openBillReceiptsSearch.addAll(openBillReceipts);
                if(!searchText.isEmpty()||whileSearch) {
                    searchList(searchText, filterReceiptsTypes);
                }
                else{
                    refreshList();
                }
                validateMergeSplitAssign();
            }else{
                filterUserImageView.setColorFilter(context.getResources().getColor(R.color.blue));
                filterReceiptsTypes = actionItem.getTitle();
                openBillReceiptsSelected.clear();
                unselectPendingAdapterItems(openBillReceipts);
                openBillReceiptsSearch.clear();
                openBillReceiptsSearch.addAll(openBillReceipts);
                if(!searchText.isEmpty()||whileSearch) {
                    searchList(searchText, filterReceiptsTypes);
                }
                else{
                    refreshList();
                }
                validateMergeSplitAssign();
            }
            filterTableImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
        }
        else{
            filterTableImageView.setEnabled(true);
            if (actionItem.getActionId() == ALL_SERVICE_AREA_BILLS){
                filterTableImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
                filterReceiptsTypes = Constant.ALL_PROCESSING_RECEIPTS;
            }else{
                filterTableImageView.setColorFilter(context.getResources().getColor(R.color.blue));
                filterReceiptsTypes = actionItem.getTitle();
            }
            Log.d(TAG, "filterReceiptsTypes: "+filterReceiptsTypes);
            openBillReceiptsSelected.clear();
            unselectPendingAdapterItems(openBillReceipts);
            openBillReceiptsSearch.clear();
            openBillReceiptsSearch.addAll(openBillReceipts);
            if(!searchText.isEmpty()||whileSearch) {
                searchList(searchText, filterReceiptsTypes);
            }
            else{
                refreshList();
            }
            validateMergeSplitAssign();

            filterUserImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
        }
    }

    /**
     * Seeds tabListSelected with the six fixed channels and adds a tab listener before refreshList
     * rebuilds both from the database.
     */
    private void refreshFullData() {
        List<OrderChannel> tabList = getTabList();
        tabListSelected.clear();
        tabListSelected.addAll(tabList);
        addTabSelectListener();
        refreshList();
    }

    /**
     * Rebuilds the tabs first, since the tab set depends on current data and filter. Unless a
     * search is active, the selected tab picks the loader, and each case also decides whether the
     * select bar and PickMe filter show; channel tabs fall to default and load by channel code.
     * The select-all box and the sync banner are then updated, the banner from the database's
     * not-backed-up check.
     */
    public void refreshList() {
        // refreshing the tab menu
        refreshTabs();
        if (!whileSearch) {
            int selected = tabLayout.getSelectedTabPosition();

            // getSelectedTabPosition returns -1 when no tab is selected; clamping makes that
            // position 0.
            selected = Math.max(selected, 0);
            if (!tabListSelected.isEmpty()) {
                orderChannel = tabListSelected.get(selected);
                String tab = orderChannel.getEComOrderChannelName();
                setNaviStatus(tab);
                switch (tab) {
                    case PICKME_ORDERS:
                        setSelectLayoutVisibility(false);
                        setOrderFilterVisibility(true);
                        filterOrders();
                        getAllPickMeOrders();
                        break;
                    case NEW_ORDERS:
                        setSelectLayoutVisibility(false);
                        setOrderFilterVisibility(false);
                        getECommerceOrdersList();
                        break;
                    case CUSTOMER_ORDERS:
                        setSelectLayoutVisibility(false);
                        setOrderFilterVisibility(false);
                        getCustomerOrderList();
                        break;
                    case QUEUE :
                        setSelectLayoutVisibility(false);
                        setOrderFilterVisibility(false);
                        getQueueList();
                        break;
                    case HOLD :
                        setSelectLayoutVisibility(true);
                        setOrderFilterVisibility(false);
                        getHoldReceiptAndKOTList(filterReceiptsTypes);
                        break;
                    default:
                        setSelectLayoutVisibility(true);
                        setOrderFilterVisibility(false);
                        getEcommerceAcceptedOrders(orderChannel.geteComChannelChannelCode(), filterReceiptsTypes);
                        break;
                }
            }
        }
        selectItemMenuSelectAllCheckbox.setChecked(openBillReceiptsSelected.size() == openBillReceipts.size());
        setSyncLayoutVisibility(DataBase2.HasNotBackedUpItems());
    }

    /**
     * Cashier names for the user popup, taken from Hold (empty channel code) or the current
     * channel and limited to this dialog's table name.
     */
    private List<String> getEmployeeListForFilter(){
        List<String> employeeList;
        if (getSelectedTab().equals(HOLD))
            employeeList = database.getAllKOTCashierList("", tableName);
        else
            employeeList = database.getAllKOTCashierList(orderChannel.geteComChannelChannelCode(), tableName);
        return employeeList;
    }

    private List<String> getServiceAreaListForFilter(){
        List<String> serviceAreaList;
        if (getSelectedTab().equals(HOLD))
            serviceAreaList = database.getAllServiceAreaList("");
        else
            serviceAreaList = database.getAllServiceAreaList(orderChannel.geteComChannelChannelCode());
        return serviceAreaList;
    }

    /**
     * Also updates orderChannel as a side effect. Needs at least one entry in tabListSelected, or
     * get(0) throws.
     */
    private String getSelectedTab(){
        String tab;
        int selected = tabLayout.getSelectedTabPosition();
        selected = Math.max(selected, 0);
        orderChannel = tabListSelected.get(selected);
        tab = orderChannel.getEComOrderChannelName();
        return tab;
    }

    /**
     * Decides from database checks which tabs have data, then rebuilds the TabLayout in a fixed
     * order: digital orders, hold, customer orders, reservation, queue, PickMe, then each
     * e-commerce channel except PICKME. With a service area filter active, hold and channel tabs
     * count only receipts of that area. Example: mode 2, no table name, hold KOTs present and
     * PickMe off gives a Hold tab, a digital orders tab only if e-commerce receipts exist, and a
     * tab per channel with KOTs.
     */
    private void   refreshTabs(){
        boolean isHold = false, isCustomerOrder = false, isReservation = false, hasQueue = false, hasEComOrders = false;

        if (orderTab == 2) {
            isHold = isCLickedServiceAreaIcon && !filterReceiptsTypes.equals(Constant.ALL_PROCESSING_RECEIPTS)
                ? !DataBase2.getAllKOTListByServiceArea("", openBillReceipts, "", filterReceiptsTypes).isEmpty()
                : database.getAllKotListHasData("", false, filterReceiptsTypes, tableName);
        }

        if (orderTab == 2)
            isCustomerOrder = database.getAllCustomerOrderListHasData("pos", filterReceiptsTypes, tableName);

        if (orderTab == 2) {
            isReservation = database.getAllKotListHasData("", true, filterReceiptsTypes, tableName);
        }

        if (orderTab == 2)
            hasQueue = database.getQueueListHasData(2, 1, CurrentDate);

        if (orderTab == 2 && tableName.isEmpty())
            hasEComOrders = DataBase2.hasEComReceipts(tableName);
        else if(orderTab == 1 && !tableName.isEmpty())
            hasEComOrders = DataBase2.hasEComReceipts(tableName);

        boolean isPickMe = SPFeatures.getInstance().isEnablePickMe(dataBase);
        tabListSelected.clear();
        // Listeners are removed before tabs are cleared and added again, because adding and
        // selecting tabs would otherwise call onTabSelected, which calls refreshList and so this
        // method again.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        if(hasEComOrders) {
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(NEW_ORDERS);
            tabListSelected.add(orderChannel);
        }

        if (isHold) {
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(HOLD);
            tabListSelected.add(orderChannel);
        }

        if (isCustomerOrder) {
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(CUSTOMER_ORDERS);
            tabListSelected.add(orderChannel);
        }

        if (isReservation) {
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(RESERVATION);
            tabListSelected.add(orderChannel);
        }

        if (hasQueue) {
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(QUEUE);
            tabListSelected.add(orderChannel);
        }

        if (isPickMe){
            OrderChannel orderChannel = new OrderChannel();
            orderChannel.setEComOrderChannelName(PICKME_ORDERS);
            orderChannel.seteComChannelChannelCode("PICKME");
            tabListSelected.add(orderChannel);
        }
        if (orderTab == 2) {
            List<OrderChannel> orderChannelList = database.getECommerceChannelNames();
            for (OrderChannel orderChannel : orderChannelList) {
                if (orderChannel.geteComChannelChannelCode().equals("PICKME"))
                    continue;
                if(isCLickedServiceAreaIcon && !filterReceiptsTypes.equals(Constant.ALL_PROCESSING_RECEIPTS)
                    ?(!DataBase2.getAllKOTListByServiceArea(orderChannel.geteComChannelChannelCode(), openBillReceipts, "", filterReceiptsTypes).isEmpty())
                    :DataBase2.hasKOTReceipts(orderChannel.geteComChannelChannelCode(), filterReceiptsTypes, tableName)) {
                    tabListSelected.add(orderChannel);
                }
            }
        }

        // On first use naviStatus is empty, so the first tab becomes the active one.
        if (naviStatus.isEmpty() && !tabListSelected.isEmpty())
            setNaviStatus(tabListSelected.get(0).getEComOrderChannelName());

        for (int i = 0; i < tabListSelected.size(); i++) {
            OrderChannel data = tabListSelected.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(data.getEComOrderChannelName());
            switch (data.getEComOrderChannelName()) {
                case NEW_ORDERS:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_new_digital_orders));
                    break;
                case HOLD:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_manual_orders));
                    break;
                case CUSTOMER_ORDERS:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_customer_order));
                    break;
                case RESERVATION:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_reservation));
                    break;
                case QUEUE:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_queue_title));
                    break;
                case PICKME_ORDERS:
                    tab.setText(context.getResources().getString(R.string.processing_receipts_pickme));
                    break;
                default:
                    tab.setText(data.getEComOrderChannelName());
                    break;
            }
            tabLayout.addTab(tab);
            // Reselects the tab that was active before the rebuild, matched by name; if that name
            // is gone, TabLayout keeps its own selection.
            if (naviStatus.equals(data.getEComOrderChannelName())) {
                tabLayout.selectTab(tab);
            }

            // Search placement follows the active tab: no filter icons on digital, customer and
            // PickMe tabs, only the user icon on Web Store, and otherwise the user icon plus the
            // service area icon when that feature is enabled. The layout params are rebuilt on
            // each pass of the loop with the same result, since naviStatus does not change inside
            // it.
            if (naviStatus.equals(NEW_ORDERS) || naviStatus.equals(CUSTOMER_ORDERS) || naviStatus.equals(PICKME_ORDERS)) {
                filterUserImageView.setVisibility(View.GONE);
                filterTableImageView.setVisibility(View.GONE);

                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                param.addRule(RelativeLayout.ALIGN_PARENT_END);
                searchBill.setLayoutParams(param);
            }else {
                if (naviStatus.equals(WEB_STORE)){
                    filterUserImageView.setVisibility(View.VISIBLE);
                    filterTableImageView.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    param.addRule(RelativeLayout.START_OF, R.id.user_filter);
                    searchBill.setLayoutParams(param);
                }
                else {
                    filterUserImageView.setVisibility(View.VISIBLE);
                    if(dataBase.getFeature(Feature.featureServiceArea)){
                        filterTableImageView.setVisibility(View.VISIBLE);
                    }
                    else {
                        filterTableImageView.setVisibility(View.GONE);
                    }

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    param.addRule(RelativeLayout.START_OF, R.id.table_filter);
                    searchBill.setLayoutParams(param);
                }
            }
        }
        addTabSelectListener();
        // With no tabs the empty-state layout replaces the list; a named table shows the select
        // bar whenever tabs exist and no search is active.
        if (tabListSelected.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            setSelectLayoutVisibility(false);
            swipeRefreshLayoutNoReceipts.setVisibility(View.VISIBLE);
        } else {
            if (whileSearch) {
                tabLayout.setVisibility(View.GONE);
            } else {
                if (!tableName.isEmpty()) {
                    setSelectLayoutVisibility(true);
                }
                tabLayout.setVisibility(View.VISIBLE);

                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayoutNoReceipts.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for tab names outside the fixed set, that is, channel tabs added from
     * getECommerceChannelNames; Web Store is not in the set, so it counts as a channel here.
     */
    boolean isEcommerceTabSelected(){
        switch (naviStatus){
            case NEW_ORDERS:
            case HOLD:
            case CUSTOMER_ORDERS:
            case TABLET_ORDERING:
            case WEB_CO_ORDERS:
            case ADVANCE:
            case RESERVATION:
            case QUEUE:
            case PICKME_ORDERS:
                return false;
            default:
                return true;
        }
    }

    /**
     * On a tab change every selection is cleared and the filters reset before the new tab loads.
     * The old naviStatus decides whether the receipts adapter goes back in when leaving Queue, and
     * entering Queue loads the queue before queueListAdapter is set. Every branch sets naviStatus
     * from the tag, clears the search and refreshes; the branches differ only in the name they
     * pass.
     */
    private void addTabSelectListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectItemMenuSelectAllCheckbox.setChecked(false);
                queueListAdapter.cancelSelectItems();
                openBillReceiptsSelected.clear();
                unselectPendingAdapterItems(openBillReceipts);

                resetFilter();
                if(naviStatus.equals(QUEUE))
                    recyclerView.setAdapter(pendingOpenBillReceiptsAdapter);

                if (tab.getTag().toString().equals(QUEUE)) {
                    setNaviStatus(QUEUE);
                    clearSearchBar();
                    refreshList();
                    recyclerView.setAdapter(queueListAdapter);
                } else if (tab.getTag().toString().equals(NEW_ORDERS)) {
                    setNaviStatus(NEW_ORDERS);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(HOLD)) {
                    setNaviStatus(HOLD);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(CUSTOMER_ORDERS)) {
                    setNaviStatus(CUSTOMER_ORDERS);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(TABLET_ORDERING)) {
                    setNaviStatus(TABLET_ORDERING);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(WEB_CO_ORDERS)) {
                    setNaviStatus(WEB_CO_ORDERS);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(ADVANCE)) {
                    setNaviStatus(ADVANCE);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(RESERVATION)) {
                    setNaviStatus(RESERVATION);
                    clearSearchBar();
                    refreshList();
                } else if (tab.getTag().toString().equals(PICKME_ORDERS)) {
                    setNaviStatus(PICKME_ORDERS);
                    clearSearchBar();
                    refreshList();
                } else { // Other Tabs
                    setNaviStatus(tab.getTag().toString());
                    clearSearchBar();
                    refreshList();
                }
                validateMergeSplitAssign();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Resets both icon tints and restores the filter onCreate starts with: the user's own name for
     * restricted users, otherwise all receipts.
     */
    private void resetFilter(){
        filterUserImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
        filterTableImageView.setColorFilter(context.getResources().getColor(R.color.default_icon_color));
        if(getValidator().getUserEnable("3013") == 2 && !uname.equals("admin")) {
            filterReceiptsTypes = uname;
        }
        else{
            filterReceiptsTypes = Constant.ALL_PROCESSING_RECEIPTS;
        }
        isCLickedServiceAreaIcon = false;
    }

    /**
     * Fixed seed list; only PickMe carries a channel code, while the others are identified by name
     * alone.
     */
    private List<OrderChannel> getTabList() {
        List<OrderChannel> orderChannels = new ArrayList<>();
        OrderChannel NewOrders = new OrderChannel();
        NewOrders.setEComOrderChannelName(NEW_ORDERS);
        OrderChannel hold = new OrderChannel();
        hold.setEComOrderChannelName(HOLD);
        OrderChannel queue = new OrderChannel();
        queue.setEComOrderChannelName(QUEUE);
        OrderChannel customerOrders = new OrderChannel();
        customerOrders.setEComOrderChannelName(CUSTOMER_ORDERS);
        OrderChannel reservation = new OrderChannel();
        reservation.setEComOrderChannelName(RESERVATION);
        OrderChannel pickMe = new OrderChannel();
        pickMe.setEComOrderChannelName(PICKME_ORDERS);
        pickMe.seteComChannelChannelCode("PICKME");

        orderChannels.add(NewOrders);
        orderChannels.add(hold);
        orderChannels.add(queue);
        orderChannels.add(customerOrders);
        orderChannels.add(reservation);
        orderChannels.add(pickMe);
        return orderChannels;
    }

    /**
     * Customer orders are loaded with an empty search; the result is taken before openBillReceipts
     * is cleared, since that list is also passed to the query.
     */
    private void getCustomerOrderList() {
        List<OpenBillReceipt> openBillReceipts1 = DataBase2.getAllCOListBySearch(openBillReceipts, "");
        openBillReceipts.clear();
        openBillReceipts.addAll(openBillReceipts1);
        updatePendingOpenBillAdapter();
    }

    /**
     * Reloads the queue for CurrentDate, which is fixed when onCreate runs, and keeps the tick on
     * each entry whose queue id was ticked before. Example: if id 7 was ticked and is still
     * queued, its new object is ticked too.
     */
    private void getQueueList() {
        ArrayList<ManageQueue> queue = new ArrayList<>(database.getQueueList(2, 1, CurrentDate));

        for(ManageQueue temp : queue){
            for(ManageQueue temp2 : queueList){
                if(temp.getQueue_id() == temp2.getQueue_id()){
                    if(temp2.getIsSelected()){
                        temp.setIsSelected(true);
                    }
                }
            }
        }

        queueList.clear();
        queueList.addAll(queue);
        queueListAdapter.notifyDataSetChanged();
    }



    /**
     * Three cases: a service area filter gives KOTs of that area, the all-receipts filter gives
     * every KOT for the table name, and any other filter gives the KOTs of that user or cashier.
     * For a named table in tab mode 2 the first load ticks every row before the adapter is
     * refreshed.
     */
    private void getHoldReceiptAndKOTList(String filter) {
        List<OpenBillReceipt> openBillReceipts1 = isCLickedServiceAreaIcon && !filter.equals(Constant.ALL_PROCESSING_RECEIPTS)
            ? DataBase2.getAllKOTListByServiceArea("", openBillReceipts, "", filter) :
            filter.equals(Constant.ALL_PROCESSING_RECEIPTS)
                ? DataBase2.getAllKOTListFiltered("", openBillReceipts, "", "", tableName)
                : DataBase2.getAllKOTListFiltered("", openBillReceipts, filter, "", tableName);
            openBillReceipts.clear();
            openBillReceipts.addAll(openBillReceipts1);
        if(orderTab == 2 && !tableName.isEmpty() && !hasAllEcommerceOrdersSelectedOneTime) {
            hasAllEcommerceOrdersSelectedOneTime = true;
            selectAll();
        }

        updatePendingOpenBillAdapter();
    }

    /**
     * New digital orders for this table, with no filter or search applied.
     */
    private void getECommerceOrdersList() {
        openBillReceipts.clear();
        openBillReceipts.addAll(DataBase2.getAllEComReceipts("", tableName));
        updatePendingOpenBillAdapter();
    }

    /**
     * Same three-way choice as getHoldReceiptAndKOTList, limited to the given channel code.
     */
    private void getEcommerceAcceptedOrders(String pocOrderBillSourceAppId, String filter) {
        List<OpenBillReceipt> openBillReceipts1 = isCLickedServiceAreaIcon && !filter.equals(Constant.ALL_PROCESSING_RECEIPTS)
            ? DataBase2.getAllKOTListByServiceArea(pocOrderBillSourceAppId, openBillReceipts, "", filter) :
            filter.equals(Constant.ALL_PROCESSING_RECEIPTS)
                ? DataBase2.getAllKOTListFiltered(pocOrderBillSourceAppId, openBillReceipts, "", "", tableName)
                : DataBase2.getAllKOTListFiltered(pocOrderBillSourceAppId, openBillReceipts, filter, "", tableName);
        openBillReceipts.clear();
        openBillReceipts.addAll(openBillReceipts1);
        if(orderTab == 2 && !tableName.isEmpty() && !hasAllEcommerceOrdersSelectedOneTime) {
            hasAllEcommerceOrdersSelectedOneTime = true;
            selectAll();
        }
        updatePendingOpenBillAdapter();
    }

    /**
     * The initial load passes order type -1, while the spinner passes 0, 1, 3 or its own position.
     */
    private void getAllPickMeOrders(){
        List<OpenBillReceipt> pickMeOrders = DataBase2.getAllPickMeOrders("", -1);
        openBillReceipts.clear();
        openBillReceipts.addAll(pickMeOrders);

        if(orderTab == 2 && !tableName.isEmpty() && !hasAllEcommerceOrdersSelectedOneTime) {
            hasAllEcommerceOrdersSelectedOneTime = true;
            selectAll();
        }
        updatePendingOpenBillAdapter();
    }

    /**
     * Copies the new rows into openBillReceiptsSearch before notifying, so a later search starts
     * from the full reload; the adapter also receives the active tab, filter and channel.
     */
    private void updatePendingOpenBillAdapter(){
        //get copy of all ekot list before search filter taken
        openBillReceiptsSearch.clear();
        openBillReceiptsSearch.addAll(openBillReceipts);
        pendingOpenBillReceiptsAdapter.setNaviStatus(naviStatus);
        pendingOpenBillReceiptsAdapter.setUser(filterReceiptsTypes);
        pendingOpenBillReceiptsAdapter.setOrderChannel(orderChannel);
        pendingOpenBillReceiptsAdapter.notifyDataSetChanged();
    }

    /**
     * Selection state lives on each receipt's wrapper; these helpers only change the flags, and
     * callers refresh the adapter afterwards.
     */
    private void changeAllPendingAdapterItemsSelectedStatusToTrue() {
        for (OpenBillReceipt openBillReceipt : openBillReceipts) {
            openBillReceipt.getOpenBillReceiptWrapper().setSelected(true);
        }
    }

    private void selectAllQueueAdapterItems(){
        for (ManageQueue queue : queueList) {
            queue.setIsSelected(true);
        }
    }

    /**
     * Takes the list to clear, so callers can clear a copy or a list of move candidates as well as
     * the shown rows.
     */
    private void unselectPendingAdapterItems(ArrayList<OpenBillReceipt> openBillReceipts) {
        for (OpenBillReceipt openBillReceipt : openBillReceipts) {
            openBillReceipt.getOpenBillReceiptWrapper().setSelected(false);
        }
    }

    private void unselectAllQueueAdapterItems(){
        for (ManageQueue queue : queueList) {
            queue.setIsSelected(false);
        }
    }

    /**
     * In table mode the adapter gets the table name, both filter icons are hidden, and the
     * existing search layout params gain ALIGN_PARENT_END; without a table name nothing changes.
     */
    private void searchTables(){

        if(!tableName.isEmpty()){
            pendingOpenBillReceiptsAdapter.setTableName(tableName);
            filterUserImageView.setVisibility(View.GONE);
            filterTableImageView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) searchBill.getLayoutParams();
            param.addRule(RelativeLayout.ALIGN_PARENT_END);
            searchBill.setLayoutParams(param);
        }
    }

    /**
     * Built once, and later calls return early, so the move, merge and assign dialogs share one
     * listener. It logs, resets the screen and uploads hold receipts whatever the success flag.
     */
    private void initMergeReceiptsDialogListener(){
        if(this.mergeReceiptsListener!=null) {
            return;
        }
        this.mergeReceiptsListener = new MergeReceiptsDialog.Listener() {
            @Override
            public void onMerged(boolean success) {
                addSyncLog("OPEN_BILL_UPLOAD_START", "", "DialogProcessingReceipts-initMergeReceiptsDialogListener");
                refreshAfterMergeSuccess();
            }
        };
    }

    /**
     * Clears selection and search, reloads the list and the checkbox, then starts uploading hold
     * receipts, whose callbacks turn hold sync back on.
     */
    private void refreshAfterMergeSuccess(){
        openBillReceiptsSelected.clear();
        pendingOpenBillReceiptsAdapter.search("", filterReceiptsTypes, isCLickedServiceAreaIcon);
        searchBill.setQuery("", false);
        unselectPendingAdapterItems(openBillReceipts);
        searchBill.clearFocus();
        refreshList();
        validateMergeSplitAssign();
        selectItemMenuSelectAllCheckbox.setChecked(false);

        uploadHoldReceipt();
    }

    /**
     * Spins the refresh icon while the view model loads orders. The completion callback resets the
     * filter spinner to the first option, loads order type 0 and refreshes; without a view model
     * the animation just stops.
     */
    private void refreshOrders(){
        refreshOrderImageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
        if(pickMeOrdersViewModel != null) {
            pickMeOrdersViewModel.loadOrders(()->{
                refreshOrderImageView.clearAnimation();
                orderFilterSpinner.setSelection(0);
                getPickMeOrdersList(0);
                setOrderFilterVisibility(true);
                refreshList();
            });
        }
        else
            refreshOrderImageView.clearAnimation();
    }

    /**
     * Spinner positions map to order types as 0 to 0, 1 to 1, 2 to 3, and any later position to
     * itself; example: the third option loads type 3. Each call installs a new adapter and
     * listener, and setSelection restores orderFilterPosition.
     */
    private void filterOrders(){
        String[] filterOptions = context.getResources().getStringArray(R.array.processing_receipts_filter_options);
        OrderCustomSpinner spinnerAdapter = new OrderCustomSpinner(context, filterOptions);
        orderFilterSpinner.setAdapter(spinnerAdapter);
        orderFilterSpinner.setSelection(orderFilterPosition);
        orderFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedOption = filterOptions[position];
                orderFilterPosition = position;
                switch (position){
                    case 0:
                        getPickMeOrdersList(0);
                        break;
                    case 1:
                        getPickMeOrdersList(1);
                        break;
                    case 2:
                        getPickMeOrdersList(3);
                        break;
                    default:
                        getPickMeOrdersList(position);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                orderFilterPosition = 0;
                getPickMeOrdersList(0);
            }
        });
    }

    /**
     * Fills the list with PickMe orders of the given type and shows the no-PickMe-orders text when
     * the query returns none.
     */
    private void getPickMeOrdersList(int orderType){
        openBillReceipts.clear();
        openBillReceipts.addAll(DataBase2.getAllPickMeOrders("", orderType));
        updatePendingOpenBillAdapter();

        if(DataBase2.getAllPickMeOrders("", orderType).isEmpty()){
            noReceiptsFound.setText(context.getString(R.string.processing_receipts_no_pickMe_orders_found));
            noReceiptsFound.setVisibility(View.VISIBLE);
        }
        else{
            noReceiptsFound.setVisibility(View.GONE);
        }

    }

    /**
     * Without a table name each bulk button decides its own visibility. In table mode merge, split
     * and assign are hidden, and the merge-table text shows only when more than one receipt is
     * ticked: 2 ticked shows it, 1 hides it.
     */
    private void validateMergeSplitAssign(){
        if(tableName.isEmpty()) {
            validateMerge();
            validateSplit();
            validateAssignEmployee();
            mergeTableReceiptsTextView.setVisibility(View.GONE);
        }else{
            selectItemMergeImageview.setVisibility(View.GONE);
            selectItemSplitImageview.setVisibility(View.GONE);
            selectItemAssignEmployeeImageview.setVisibility(View.GONE);
            mergeTableReceiptsTextView.setVisibility(openBillReceiptsSelected.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Applies only to Hold and other bill types. When tables exist and web tables are off, move
     * replaces merge, so one or more ticked shows move; otherwise two or more ticked shows merge
     * and one shows neither, and zero hides both in every case. Example: 3 ticked with no tables
     * shows merge and hides move.
     */
    private void validateMerge(){
        if(billTypeStatus.equals(HOLD) || billTypeStatus.equals(OTHER_BILL_TYPE)) {
            boolean isMultiTab = database.hasTables() && !database.getFeature(Feature.featureWebTable);
            if(openBillReceiptsSelected.size() == 1 && isMultiTab){
                selectItemMoveImageview.setVisibility(View.VISIBLE);
                selectItemMergeImageview.setVisibility(View.GONE);
            }else if(openBillReceiptsSelected.size() == 1){
                selectItemMoveImageview.setVisibility(View.GONE);
                selectItemMergeImageview.setVisibility(View.GONE);
            }else if(openBillReceiptsSelected.size() > 1 && isMultiTab) {
                selectItemMergeImageview.setVisibility(View.GONE);
                selectItemMoveImageview.setVisibility(View.VISIBLE);
            }else if(openBillReceiptsSelected.size() > 1){
                selectItemMergeImageview.setVisibility(View.VISIBLE);
                selectItemMoveImageview.setVisibility(View.GONE);
            } else {
                selectItemMergeImageview.setVisibility(View.GONE);
                selectItemMoveImageview.setVisibility(View.GONE);
            }
        }
        else {
            selectItemMergeImageview.setVisibility(View.GONE);
            selectItemMoveImageview.setVisibility(View.GONE);
        }
    }

    /**
     * Split is offered only on the Hold bill type and only for exactly one ticked bill.
     */
    private void validateSplit(){
        if(billTypeStatus.equals(HOLD)) {
            if (openBillReceiptsSelected.size() == 1) {
                selectItemSplitImageview.setVisibility(View.VISIBLE);
            } else {
                selectItemSplitImageview.setVisibility(View.GONE);
            }
        }
        else {
            selectItemSplitImageview.setVisibility(View.GONE);
        }
    }

    /**
     * Java precedence groups the last two checks together, so the icon hides when nothing is
     * ticked, when the user has no employees, or when the user is a restricted non-admin.
     */
    private void validateAssignEmployee(){
        if(billTypeStatus.equals(HOLD) || billTypeStatus.equals(OTHER_BILL_TYPE)) {
            if (openBillReceiptsSelected.isEmpty() || !database.hasEmployees(uname) || getValidator().getUserEnable("3013") == 2 && !uname.equals("admin")) {
                selectItemAssignEmployeeImageview.setVisibility(View.GONE);
            } else {
                selectItemAssignEmployeeImageview.setVisibility(View.VISIBLE);
            }
        }
        else {
            selectItemAssignEmployeeImageview.setVisibility(View.GONE);
        }
    }

    private void setSyncLayoutVisibility(boolean status){
        if(status){
            syncLinearLayout.setVisibility(View.VISIBLE);
        }else{
            syncLinearLayout.setVisibility(View.GONE);
        }
    }
    private void setSelectLayoutVisibility(boolean status){
        if (status) {
            selectItemMenuLinearLayout.setVisibility(View.VISIBLE);
        }else{
            selectItemMenuLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the PickMe controls hides the select-all box; hiding them also hides the
     * empty-orders text.
     */
    private void setOrderFilterVisibility(boolean status){
        if (status) {
            refreshOrderImageView.setVisibility(View.VISIBLE);
            orderFilterLayout.setVisibility(View.VISIBLE);
            selectItemMenuSelectAllCheckbox.setVisibility(View.GONE);
        }else{
            refreshOrderImageView.setVisibility(View.GONE);
            orderFilterLayout.setVisibility(View.GONE);
            noReceiptsFound.setVisibility(View.GONE);
        }
    }


    /**
     * If the field had focus, clearing it runs onFocusChange with hasFocus false, which restores
     * the tabs; the PickMe tab also needs a full refresh.
     */
    public void clearSearchBar() {
        searchBill.clearFocus();

        if (naviStatus.equals(PICKME_ORDERS)) {
            refreshList();
        }
    }

    /**
     * Starts a hold-receipt download, optionally for one license key and invoice. The listener is
     * built only once and reused by every later call. Each call stores its key and invoice, and
     * sets vt through setView.
     */
    private void downloadHoldReceipts(String key, String invoice, View mView){
        Log.d(TAG, "_HoldSyncDataFilter_ 1: "+key+" - "+invoice+" - "+mView);
        // The same listener instance is kept across calls, which lets dismiss detach it.
        if(this.holdReceiptsAPIListener==null) {
            this.holdReceiptsAPIListener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                View vt = null;

                @Override
                public void getNumberOfAPICallingCount(int count) {
                    // The stored view is enabled again on every report, before deciding whether
                    // another round starts.
                    enableOpenBillItemDialogButton(vt);
                    Log.d("threadcheck", "_openbill");
                    if (count > 0) {
                        Log.d(TAG, "_downloadHoldReceipts_method_call_ 5");
                        addSyncLog("OPEN_BILL_API_CALLING_TIME", "", "DialogProcessingReceipts-getNumberOfAPICallingCount-" + count);
                        // While the caller still reports pending API calls, another download round
                        // is started, with the arguments of the latest call.
                        // The list is reloaded only once the count reaches zero.
                        downloadHoldReceipts(holdDownloadKey, holdDownloadInvoice, vt);
                    }else{
                        // When the rounds end, the SharedPref hold-sync API flag is cleared, the
                        // list reloads, and both refresh spinners and the progress dialog stop,
                        // all on the handler's thread.
                        handler.post(()->{
                            SharedPref.setFireBaseHoldSyncAPIStatus(context, false);
                            refreshList();
                            swipeRefreshLayout.setRefreshing(false);
                            swipeRefreshLayoutNoReceipts.setRefreshing(false);
                            dismissProgress();
                        });
                    }
                }

                @Override
                public void downloadFail() {
                    // A failure also drops the pending action, so onHoldSyncUpdate will not replay
                    // it afterwards.
                    enableOpenBillItemDialogButton(vt);
                    handler.post(()->{
                        CommonMethod.showToast(context, context.getResources().getString(R.string.processing_receipts_no_internet));
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayoutNoReceipts.setRefreshing(false);
                        dismissProgress();
                        openBillAction = CLICKED_NOTHING;

                    });
                }

                @Override
                public void onHoldReceiptDownloadSuccess(HashMap<String, String> stringStringHashMap) {

                }

                @Override
                public void setView(View view) {
                    vt = view;
                }
            };
        }
        // Arguments are stored before start, so a later round in getNumberOfAPICallingCount
        // repeats them.
        holdReceiptsAPIListener.setView(mView);
        holdDownloadKey = key;
        holdDownloadInvoice = invoice;
        getHoldReceiptsDownloadAPICaller(key, invoice).start(this.holdReceiptsAPIListener);

    }
    /**
     * Uses runOnUiThread, so the context must be an Activity; a null view is skipped.
     */
    private void enableOpenBillItemDialogButton(View mView){
        if(mView != null){
            ((Activity) context).runOnUiThread(()->mView.setEnabled(true));
        }
    }

    /**
     * The listener is built once. While downloadFinish reports offOnlineStatus above 0 another
     * download starts; at 0 or below the SharedPref e-commerce API flag is cleared and the
     * spinners stop.
     */
    private void downloadECommerceReceipts(){
        if(this.ecomAPIListener==null) {
            this.ecomAPIListener = new DownloadExternalChannelWiseOrders.Listener() {
                @Override
                public void downloadFinish(boolean isOrderDownloadSuccess, int offOnlineStatus) {
                    Log.d("threadcheck", "_openbill ecom");
                    if(offOnlineStatus>0){
                        downloadECommerceReceipts();
                    } else {
                        SharedPref.setECommerceAPIStatus(context, false);
                        handler.post(()->{
                            swipeRefreshLayout.setRefreshing(false);
                            swipeRefreshLayoutNoReceipts.setRefreshing(false);
                        });
                    }
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, database).start(this.ecomAPIListener);
    }

    /**
     * Spins the sync icon and creates an upload caller for records with NEW_RECORD or
     * UPLOAD_FAILED_RECORD status. Success, failure and no-data all turn hold sync back on and
     * stop the icon; success also requests an invoice download, reloads and disables the banner,
     * while failure shows an offline toast and enables the banner again.
     */
    private void uploadHoldReceipt(){
        syncIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));

        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), database, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, 0) {
            @Override
            public void success() {
                SharedPref.setHoldSyncEnable(context, true);
                HoldSyncAPICaller.getHoldSyncAPICaller().callInvoiceDownload();

                refreshList();
                syncLinearLayout.setEnabled(false);
                syncIcon.clearAnimation();
            }

            @Override
            public void fail(int errorCode) {
                SharedPref.setHoldSyncEnable(context, true);

                CommonMethod.showToast(context, R.string.processing_receipts_qpp_offline);
                syncLinearLayout.setEnabled(true);
                syncIcon.clearAnimation();
            }

            @Override
            public void uploadingInProgress() {

            }

            @Override
            public void noDataToUpload() {
                SharedPref.setHoldSyncEnable(context, true);

                syncIcon.clearAnimation();
            }
        };
    }

    /**
     * Returns early while an item dialog is showing. Otherwise it reloads the bill by type: bill
     * type CO from customer orders, data table 0 from e-commerce by order reference, data table 5
     * from PickMe with its bill type set to PICKME, and anything else as a KOT; the item dialog
     * then opens with that copy.
     */
    private void openItemDialog(OpenBillReceipt openBillReceipt){
        if(openBillsItemDialog!=null&&openBillsItemDialog.isShowing()) {
            return;
        }
        Log.d(TAG, "_openItemDialog_ "+openBillReceipt.getMainInvoiceNumber());
        OpenBillReceipt updatedOpenBillReceipt;

        if (openBillReceipt.getBillType().equals("CO"))
            updatedOpenBillReceipt = DataBase2.getCOByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
        else if (openBillReceipt.getDataTable() == 0)
            updatedOpenBillReceipt = DataBase2.getEComReceiptByOrderReferenceNumber(context, openBillReceipt.getMainInvoiceNumber());
        else if(openBillReceipt.getDataTable() == 5){
            updatedOpenBillReceipt = DataBase2.getPickMeReceipt(openBillReceipt.getMainInvoiceNumber());
            updatedOpenBillReceipt.setBillType("PICKME");
        }
        else
            updatedOpenBillReceipt = DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());

        if(openBillsItemDialog!=null) {
            openBillsItemDialog.dismiss();
        }

        openBillsItemDialog = new OpenBillsItemDialog(homeFragment, context, database, updatedOpenBillReceipt, title) {

            // Clears the selection and reloads before closing the reservation dialog and passing
            // the bill to the subclass's delete.
            @Override
            public void deleteDialogOnConform(OpenBillReceipt openBillReceipt3) {

                unselectPendingAdapterItems(openBillReceipts);
                openBillReceiptsSelected.clear();
                refreshList();
                validateMergeSplitAssign();

                dismissDialogReservation();
                delete(openBillReceipt3);
            }

            @Override
            public void printPreBill(OpenBillReceipt printOpenBillReceipt, View view) {
                showProgress();
                openBillAction = PRINT_CLICKED;
                editOpenBillReceipt = printOpenBillReceipt;
                validateMultiTerminalEdit(openBillReceipt, view);
            }

            // Customer orders are shared at once with the customer-order report type; other bills
            // go through the multi-terminal check with SHARE_CLICKED.
            @Override
            public void sharePreBill(OpenBillReceipt openBillReceipt2, View view) {

                if (openBillReceipt2.getBillType().equals("CO")){
                    share(openBillReceipt2, SendInvoiceEmailNew.CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE);
                    view.setEnabled(true);
                }
                else {
                    showProgress();
                    openBillAction = SHARE_CLICKED;
                    editOpenBillReceipt = openBillReceipt2;
                    validateMultiTerminalEdit(openBillReceipt2, view);
                }
            }

            @Override
            public void editPreBill(OpenBillReceipt openBillReceipt1, View v) { // edit clicked
                showProgress();
                editOpenBillReceipt = openBillReceipt1;
                openBillAction = EDIT_CLICKED;
                addSyncLog("OPEN_BILL_DOWNLOAD_START", openBillReceipt.getMainInvoiceNumber(), "DialogProcessingReceipts-OpenBillsItemDialog-editDialog");
                validateMultiTerminalEdit(openBillReceipt1, v);
            }

            // When SharedPref.editOpenBill allows it, payment goes to the subclass's pay with this
            // dialog and the item dialog, and both closing hooks run; otherwise only progress is
            // shown and the bill stored.
            @Override
            public void payment(final OpenBillReceipt openBillReceipt1, OpenBillsItemDialog openBillsItemDialog) {

                if (SharedPref.editOpenBill(context)) {
                    pay(openBillReceipt1, DialogProcessingReceipts.this, openBillsItemDialog);
                    dismissDialogReservation();
                    commonDismiss();
                } else {
                    showProgress();
                    editOpenBillReceipt = openBillReceipt1;
                }
            }

            // Each order-status callback clears the pending action: a rejection downloads
            // e-commerce orders again, completion rebuilds the PickMe filter, and accept or cancel
            // reload the list.
            @Override
            public void rejectedOrder() {
                openBillAction = CLICKED_NOTHING;

                downloadECommerceReceipts();
            }

            @Override
            public void acceptedOrder() {
                openBillAction = CLICKED_NOTHING;
                refreshList();
            }

            @Override
            public void completeOrder() {
                openBillAction = CLICKED_NOTHING;
                filterOrders();
            }

            @Override
            public void canceledOrder() {
                openBillAction = CLICKED_NOTHING;
                refreshList();
            }
        };
        openBillsItemDialog.show();
    }

    /**
     * Dismiss errors are logged rather than thrown, so a failing dismiss does not stop the calling
     * flow.
     */
    private void dismissDialogReservation(){
        if (dialogReservation != null && dialogReservation.isShowing()) {
            try {
                dialogReservation.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismissDialogReservation: ", e);
            }
        }
    }

    private void dismissOpenBillDialog(){
        if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            try {
                openBillsItemDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismissOpenBillDialog: ", e);
            }
        }
    }
    /**
     * Keeps naviStatus and billTypeStatus in step: Hold, New Orders and Customer Order get their
     * own bill types, and every other name, channel tabs included, maps to OTHER_BILL_TYPE.
     * Example: a channel tab named Web Store sets naviStatus to that name and billTypeStatus to
     * other.
     */
    private void setNaviStatus(String naviStatus){
        switch (naviStatus){
            case NEW_ORDERS :
                this.naviStatus = NEW_ORDERS;
                this.billTypeStatus = NEW_ORDER_BILL_TYPE;
                break;
            case HOLD:
                this.naviStatus = HOLD;
                this.billTypeStatus = HOLD_BILL_TYPE;
                break;
            case CUSTOMER_ORDERS:
                this.naviStatus = CUSTOMER_ORDERS;
                this.billTypeStatus = CUSTOMER_ORDER_BILL_TYPE;
                break;
            case TABLET_ORDERING :
                this.naviStatus = TABLET_ORDERING;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            case QUEUE:
                this.naviStatus = QUEUE;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            case WEB_CO_ORDERS:
                this.naviStatus = WEB_CO_ORDERS;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            case ADVANCE:
                this.naviStatus = ADVANCE;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            case RESERVATION:
                this.naviStatus = RESERVATION;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            case PICKME_ORDERS:
                this.naviStatus = PICKME_ORDERS;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
            default:
                this.naviStatus = naviStatus;
                this.billTypeStatus = OTHER_BILL_TYPE;
                break;
        }
    }

   private QueueListAdapter queueListAdapter;

    /**
     * Pre-bill printing always starts with currency selection.
     */
    private void printPreBill(final OpenBillReceipt openBillReceipt) {
        selectCurrency(openBillReceipt);
    }

    /**
     * After FlavourValidator.editReceipt continues, the latest bill is reloaded and
     * AlternativeCurrencySelect asks for a currency, printing once one is chosen. Data table 0 is
     * checked before bill type CO here, so such a bill loads as e-commerce; screen type 5 goes
     * with customer orders and 3 otherwise. Progress closes once the currency dialog is set up.
     */
    private void selectCurrency(final OpenBillReceipt openBillReceipt) {
        FlavourValidator.editReceipt(context, null, openBillReceipt.getMainInvoiceNumber(), new FlavourValidator.FlavourValidatorListener() {
            @Override
            public void onContinue() {
                OpenBillReceipt updatedOpenBillReceipt;
                String screenType;
                if(openBillReceipt.getDataTable() == 0) {
                    updatedOpenBillReceipt = DataBase2.getEComReceiptByOrderReferenceNumber(context, openBillReceipt.getMainInvoiceNumber());
                    screenType = String.valueOf(3);
                } else if(openBillReceipt.getBillType().equals("CO")){
                    updatedOpenBillReceipt = DataBase2.getCOByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
                    screenType = String.valueOf(5);
                } else {
                    updatedOpenBillReceipt = DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
                    screenType = String.valueOf(3);
                }
                //print Pre-Bill
                AlternativeCurrencySelect alternativeCurrencySelect = new AlternativeCurrencySelect(context, currency, context.getResources()
                        .getString(R.string.processing_receipts_pre_bill_title), updatedOpenBillReceipt, screenType);
                alternativeCurrencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                    @Override
                    public void onCurrencySelected(String selectedCurrency, double exchangeRate) {
                        alternativeCurrencySelect.printBillItems();
                    }

                    @Override
                    public void onPrintFinished() {
                    }
                });
                dismissProgress();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    /**
     * Two groups: edit, print, share and view need a receipt and pass FlavourValidator.editReceipt
     * first, while split, assign, move and merge run directly on the ticked bills. A null receipt
     * with a per-bill action runs nothing. Edit hands the freshly loaded bill to the subclass,
     * then closes the reservation dialog, this dialog and the item dialog.
     */
    private void btnEditOnClick(final OpenBillReceipt openBillReceipt, View view) {
        if(openBillReceipt != null&&(openBillAction == EDIT_CLICKED||openBillAction == PRINT_CLICKED||openBillAction == SHARE_CLICKED||openBillAction == VIEW_CLICKED)) {
            FlavourValidator.editReceipt(context, null, openBillReceipt.getMainInvoiceNumber(), new FlavourValidator.FlavourValidatorListener() {
                @Override
                public void onContinue() {
                    // openBillAction is read again when the validator continues, so the action
                    // current at that moment is the one that runs.
                    if (openBillAction == EDIT_CLICKED) {
                        edit(getOpenBillReceipt(openBillReceipt));
                        dismissDialogReservation();
                        dismiss();
                        commonDismiss();
                        dismissOpenBillDialog();
                    } else if(openBillAction == PRINT_CLICKED) {
                        printPreBill(getOpenBillReceipt(openBillReceipt));
                        if(view!=null) {
                            view.setEnabled(true);
                        }
                    } else if(openBillAction == SHARE_CLICKED) {
                        dismissProgress();
                        share(getOpenBillReceipt(openBillReceipt), SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                        if(view!=null) {
                            view.setEnabled(true);
                        }
                    } else if(openBillAction == VIEW_CLICKED) {
                        dismissProgress();
                        Log.d(TAG, "_openItemDialog_ 2");
                        openItemDialog(openBillReceipt);
                        if(view!=null) {
                            view.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onRetry() {

                }
            });
            return;
        }

        if(openBillAction == SPLIT_CLICKED) {
            splitReceipt();
        }else if(openBillAction == ASSIGN_EMPLOYEE_CLICKED) {
            assignEmployee();
        }else if(openBillAction == MOVE_CLICKED) {
            moveReceipt();
        }else if(openBillAction == MERGE_CLICKED) {
            mergeReceipt();
        }
    }

    /**
     * Customer orders reload from the customer-order table and everything else as a KOT, both by
     * main invoice number.
     */
    private OpenBillReceipt getOpenBillReceipt(OpenBillReceipt openBillReceipt){
        if (openBillReceipt.getBillType().equals("CO"))
            return DataBase2.getCOByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
        else return DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
    }

    /**
     * Writes one log row with a millisecond timestamp and the current user; type names the event,
     * logKey1 holds an invoice number or an empty string at the shown call sites, and log names
     * the calling place.
     */
    private void addSyncLog(String type, String logKey1, String log){
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(logKey1);
        draneTiaLog.setType(type);
        draneTiaLog.setLog(log);
        dataBase.insertLog(draneTiaLog);
    }

    /**
     * Must run after setContentView. The bulk action buttons start hidden until
     * validateMergeSplitAssign shows them.
     */
    private void initViews(){

        closeView = (ImageView) findViewById(R.id.closeView);
        searchBill = (SearchView) findViewById(R.id.search_bill);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        selectItemMenuSelectAllCheckbox = (CheckBox) findViewById(R.id.select_all_checkbox);
        recyclerView = (RecyclerView) findViewById(R.id.common_recyclerview);
        selectItemMenuLinearLayout = (LinearLayout) findViewById(R.id.item_select_linear_layout);
        filterUserImageView = (ImageView) findViewById(R.id.user_filter);
        filterTableImageView = (ImageView) findViewById(R.id.table_filter);
        syncLinearLayout =(LinearLayout) findViewById(R.id.sync_layout);
        orderFilterLayout = (LinearLayout) findViewById(R.id.order_filter_wrapper);
        syncIcon =(ImageView) findViewById(R.id.sync_icon);

        selectItemMergeImageview =(ImageView) findViewById(R.id.select_item_merge_imageview);
        selectItemMoveImageview =(ImageView) findViewById(R.id.select_item_move_imageview);
        selectItemAssignEmployeeImageview =(ImageView) findViewById(R.id.select_item_assign_employee_imageview);
        selectItemSplitImageview =(ImageView) findViewById(R.id.select_item_split_imageview);
        mergeTableReceiptsTextView = (TextView) findViewById(R.id.merge_table_receipts);
        noReceiptsFound = (TextView) findViewById(R.id.no_receipts_found);

        selectItemMergeImageview.setVisibility(View.GONE);
        selectItemSplitImageview.setVisibility(View.GONE);
        selectItemMoveImageview.setVisibility(View.GONE);
        mergeTableReceiptsTextView.setVisibility(View.GONE);
        selectItemAssignEmployeeImageview.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayoutNoReceipts = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_no_receipts);
        topBarRelativeLayout = (RelativeLayout) findViewById(R.id.top_bar_relative_layout);
        refreshOrderImageView = (ImageView) findViewById(R.id.order_refresh_icon);
        orderFilterSpinner = (Spinner) findViewById(R.id.spinner_filer_orders);

    }
}
