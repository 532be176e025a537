/*
 * Shows the stored reservation destinations in a grid dialog that can be filtered by group or by
 * search text, and leaves the actual open-bill actions to a subclass. A click on edit, print,
 * share or view stores a pending action and its receipt. When more than one terminal is available,
 * a hold-receipt download runs first and the hold-sync callback finishes the action; otherwise the
 * action runs at once. Work is registered with the hold-sync and e-commerce observers while the
 * dialog lives. Database reads run on worker threads and post their lists back through one
 * handler, which swaps them into the table adapter.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvenex.adapter.ReservationMoreOptionAdapter;
import com.norvenex.adapter.TablesAdapter;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.OpenBillsItemDialogHelper;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.job.UploadProfileData;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.observers.ECommerceObserver;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.valvovo.feature.home.presentation.home.HomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dranetia.NCPOS.R;

/**
 * Subclasses supply the receipt actions (edit, print, share, delete, pay) and the table-selection
 * outcome; this class decides when and with which freshly reloaded receipt they run.
 */
public abstract class DialogReservation extends BaseDialog implements OpenBillsItemDialogHelper, ECommerceObserver.ECommerceCallBack, HoldSyncObserver.HoldSyncCallBack {

    private static final String TAG = "DialogReservation";
    private ImageView imgViewExtra;
    private Spinner groupSpinner;
    private SearchView searchView;
    private RelativeLayout spinner_wrapper;
    private ImageView back;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView table_rv;
    private Spinner spinnerMore;
    private DraneTiaProgressDialog progressDialog;
    private List<String> reservationGroups = new ArrayList<>();
    private TablesAdapter tablesAdapter;
    /**
     * Holds the selected reservations keyed by code, so adding one with an existing code replaces
     * it rather than duplicating it. It is seeded from ReceiptDynamicData in init and written back
     * by saveSelectedTable.
     */
    private final HashMap<String, SelectedReservationModel> selectedTable = new HashMap<>();
    private final HomeFragment homeFragment;
    private final Context context;
    private final DataBase dataBase;
    /**
     * Current group filter. Spinner position 0 clears it, which gives the same unfiltered query as
     * the first load.
     */
    private String groupName = "";
    private final String searchTest = "";
    private List<OrderDestination> orderDestinationList;
    private OpenBillsItemDialog openBillsItemDialog;
    /**
     * Receipt waiting for the action in openBillAction. validateEditPrintShare reloads it by main
     * invoice number and then clears it.
     */
    private OpenBillReceipt editOpenBillReceipt;
    /**
     * Holds one of the CLICKED_ constants below. It is set by each click handler and reset to
     * CLICKED_NOTHING after validateEditPrintShare or a failed download, so each click runs at
     * most once.
     */
    private int openBillAction;
    public static final int CLICKED_NOTHING = 0;
    public static final int EDIT_CLICKED = 1;
    public static final int PRINT_CLICKED = 2;
    public static final int SHARE_CLICKED = 3;
    public static final int VIEW_CLICKED = 4;
    /**
     * Both API listeners are created lazily once per dialog and reused for every later download;
     * dismiss unregisters them.
     */
    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIListener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed the dialog. Worker-thread results come back through it before they touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Selects whether a finished hold-receipt download reloads the list and stops the swipe
     * spinner.
     */
    private boolean isSwipe = false;

    public DialogReservation(Context context, HomeFragment homeFragment) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.dataBase = new DataBase(context);
        this.homeFragment = homeFragment;
        //start The delete Completed Orders
        try {
            dataBase.deleteCompletedReservations();
        } catch (Exception ignored) {
        }
        SharedPref.setHoldSyncEnable(context, true);
        // A pending pushed hold-sync triggers a full download (no key, no invoice). isSwipe stays
        // false so the listener skips its list reload, because tablesAdapter is only created later
        // in onCreate.
        if (SharedPref.getFireBaseHoldSyncAPIStatus(context)) {
            isSwipe = false;
            downloadHoldReceiptsPushedNotification(null, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.reservation_dialog);
        setCancelable(true);
        // Order matters: views must exist before init configures spinnerMore, init loads
        // reservationGroups before setSpinnerData builds the group list, and setReservationList
        // creates tablesAdapter, which the group listener uses.
        findViews();
        init();
        setSpinnerData();
        setReservationList();
        buttonClick();
    }

    /**
     * Besides closing, this detaches every observer and download listener attached during init and
     * later downloads, so late callbacks no longer reach this dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        HoldSyncObserver.getHoldSyncObserver().unRegisterListener(this);
        ECommerceObserver.getECommerceObserver().unRegisterListener(this);
        getHoldReceiptsDownloadAPICaller(null, null).unregisterListener(holdReceiptsAPIListener);
        if (DownloadExternalChannelWiseOrders.getInstance() != null) {
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }
    }

    @Override
    public void onHoldSyncUpdate(final boolean isSuccess) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                reservationGroups = DataBase2.getReservationGroupName();
                final List<OrderDestination> loadedList = DataBase2.getReservationList(groupName, "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI work is skipped once the activity is finishing.
                        if (!activity.isFinishing()) {
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            if (isSuccess) {
                                // Passing no view means no button is re-enabled here; the download
                                // listener re-enables the stored view itself.
                                validateEditPrintShare(null);
                                orderDestinationList = loadedList;
                                tablesAdapter.setOrderDestinationList(loadedList);
                            } else {
                                CommonMethod.showToast(context, context.getString(R.string.dialog_reservation_connection_failed));
                            }
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Runs the pending action only when one is set and a receipt is stored. It drops invalid
     * selected reservations, then reloads the receipt from the customer-order table when the bill
     * type is "CO" and from the KOT table otherwise. The action runs on that fresh copy, so
     * changes made by another terminal are included.
     */
    private void validateEditPrintShare(View p_view) {
        if (openBillAction != CLICKED_NOTHING) {
            if (editOpenBillReceipt != null) {
                DataBase2.deleteInvalidSelectedReservations();
                OpenBillReceipt openBillReceipt;
                Log.d(TAG, "validateEditPrintShare_ " + editOpenBillReceipt.getMainInvoiceNumber());
                if (editOpenBillReceipt.getBillType().equals("CO")) {
                    openBillReceipt = DataBase2.getCOByMainInvoiceNumber(editOpenBillReceipt.getMainInvoiceNumber());
                } else {
                    openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(editOpenBillReceipt.getMainInvoiceNumber());
                }
                // A reloaded receipt with an empty main invoice number runs no action, but the
                // pending state below is still cleared.
                if (!openBillReceipt.getMainInvoiceNumber().isEmpty()) {
                    if (openBillAction == EDIT_CLICKED) {
                        // Edit closes the item dialog and this dialog before handing the receipt
                        // to the subclass. Print, share and view keep them open and re-enable the
                        // triggering view.
                        dismissOpenBillDialog();
                        dismiss();
                        edit(openBillReceipt);
                    } else if (openBillAction == PRINT_CLICKED) {
                        print(openBillReceipt);
                        if (p_view != null) {
                            p_view.setEnabled(true);
                        }
                    } else if (openBillAction == SHARE_CLICKED) {
                        share(openBillReceipt, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE);
                        if (p_view != null) {
                            p_view.setEnabled(true);
                        }
                    } else if (openBillAction == VIEW_CLICKED) {
                        openItemDialogImpl(openBillReceipt);
                        if (p_view != null) {
                            p_view.setEnabled(true);
                        }
                    }
                }
                // Cleared whether or not an action ran, so a later hold sync cannot repeat it.
                editOpenBillReceipt = null;
            }

            openBillAction = CLICKED_NOTHING;
        }
    }

    private void dismissOpenBillDialog() {
        if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            // Dismiss errors are swallowed so closing for an edit can continue.
            try {
                openBillsItemDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onECommerceUpdate() {
        refresh();
    }

    /**
     * Purges finished reservations, loads groups, enables e-commerce syncing and registers for
     * both observer callbacks. It starts an e-commerce download if one is flagged as pending, and
     * copies the shared selected-reservation list into selectedTable.
     */
    private void init() {
        dataBase.deleteFinishReservation();
        reservationGroups = DataBase2.getReservationGroupName();
        progressDialog = new DraneTiaProgressDialog(context, "");
        editOpenBillReceipt = null;
        SharedPref.setECommerceEnable(context, true);
        HoldSyncObserver.getHoldSyncObserver().registerListener(this);
        ECommerceObserver.getECommerceObserver().registerListener(this);
        if (SharedPref.getECommerceAPIStatus(context)) {
            downloadECommerceReceipts();
        }
        for (SelectedReservationModel reservationModel : ReceiptDynamicData.getInstance().getSelectedReservation()) {
            selectedTable.put(reservationModel.getCode(), reservationModel);
        }
        initReservationMoreOptionInfoAdapter();
    }

    private void initReservationMoreOptionInfoAdapter() {
        String[] spinnerDataArray = context.getResources().getStringArray(R.array.dialog_reservation_more);
        // The adapter starts with the profile's current table-layout flag. Toggling it saves the
        // flag to the database and the in-memory profile, then uploads the profile.
        ReservationMoreOptionAdapter reservationMoreOptionAdapter = new ReservationMoreOptionAdapter(context, spinnerDataArray, ProfileData.getInstance().isTableLayoutHomeEnable()) {
            @Override
            public void onChecked(boolean isChecked) {
                dataBase.updateTableLayoutEnable(isChecked);
                ProfileData.getInstance().setTableLayoutHomeEnable(isChecked);
                uploadProfileData();
            }
        };
        spinnerMore.setAdapter(reservationMoreOptionAdapter);
        // Offsets the drop-down 45 dp down and 120 dp left, converted to pixels for the device.
        spinnerMore.setDropDownVerticalOffset(Utility.dpToPx(context, 45));
        spinnerMore.setDropDownHorizontalOffset(Utility.dpToPx(context, -120));
    }

    private void uploadProfileData() {
        String userName = ProfileData.getInstance().getUser().getUserName();
        new UploadProfileData(context, dataBase, ProfileData.getInstance().getAppKey(), userName, ProfileData.getInstance().getCommonData(), ProfileData.getInstance().getProfileDetails()).start();
    }

    /**
     * Position 0 is the "all" entry and the rest are the loaded group names. For the list ["All",
     * "Hall A", "Terrace"], picking position 2 sets groupName to "Terrace" and reloads only that
     * group. A spinner reports its first selection after layout, so tablesAdapter already exists
     * by then.
     */
    private void setSpinnerData() {
        final List<String> typeList = new ArrayList<>();
        typeList.add(context.getString(R.string.dialog_reservation_all));
        typeList.addAll(reservationGroups);
        ArrayAdapter<String> groupsAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, typeList);
        groupsAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        groupSpinner.setAdapter(groupsAdapter);
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    groupName = "";
                } else {
                    groupName = typeList.get(position);
                }
                orderDestinationList = DataBase2.getReservationList(groupName, "");
                tablesAdapter.setOrderDestinationList(orderDestinationList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setReservationList() {
        orderDestinationList = DataBase2.getReservationList("", "");
        // The adapter forwards taps to this dialog. Edit and print become pending actions, and a
        // plain item tap closes the dialog, saves the selection and calls selectTable.
        tablesAdapter = new TablesAdapter(this, context, dataBase, orderDestinationList) {
            @Override
            public void openDialogProcessingReceipt(OrderDestination orderDestination, int position) {
                DialogReservation.this.openDialogProcessingReceipt(orderDestination, DialogReservation.this, position);
            }

            @Override
            public void edit(OpenBillReceipt editOpenBillReceipt, View rootView) {
                DialogReservation.this.editOpenBillReceipt = editOpenBillReceipt;
                openBillAction = EDIT_CLICKED;
                // Edit clicks are written to the local log with the invoice number and their
                // source, which tells them apart from the item-dialog edit.
                addSyncLog("OPEN_BILL_EDIT", editOpenBillReceipt.getMainInvoiceNumber(), "DialogReservation-TablesAdapter-edit");
                validateMultiTerminalEdit(editOpenBillReceipt, rootView);
            }

            @Override
            public void print(OpenBillReceipt editOpenBillReceipt, View rootView) {
                DialogReservation.this.editOpenBillReceipt = editOpenBillReceipt;
                openBillAction = PRINT_CLICKED;
                validateMultiTerminalEdit(editOpenBillReceipt, rootView);
            }

            @Override
            public void refreshDataList() {
            }

            @Override
            public void onItemClick() {
                // Dismissing first detaches the observers. saveSelectedTable then publishes the
                // selection before the subclass reads it in selectTable.
                dismiss();
                saveSelectedTable();
                DialogReservation.this.selectTable();
            }
        };
        // The column count is computed from the screen width for tiles of about 285 dp.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Utility.calculateSpanCount(context, 285));
        table_rv.setLayoutManager(gridLayoutManager);
        table_rv.setAdapter(tablesAdapter);
    }

    /**
     * With multiple terminals it shows progress and downloads this receipt's hold data using its
     * original license key and invoice number; the hold-sync callback then runs the pending
     * action. With a single terminal the action runs immediately on local data.
     */
    private void validateMultiTerminalEdit(OpenBillReceipt editOpenBillReceipt, View rootView) {
        if (dataBase.checkMultipleTerminalAvailable()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            downloadHoldReceiptsPushedNotification(editOpenBillReceipt.getOriginalLicenseKey(), editOpenBillReceipt.getMainInvoiceNumber(), rootView);
        } else {
            validateEditPrintShare(rootView);
        }
    }

    @Override
    public void openItemDialog(OpenBillReceipt openBillReceipt, View rootView) {
        this.editOpenBillReceipt = openBillReceipt;
        openBillAction = VIEW_CLICKED;
        validateMultiTerminalEdit(openBillReceipt, rootView);
    }

    /**
     * Prints directly, with no reload and no multi-terminal check.
     */
    @Override
    public void printHoldOnClickListener(OpenBillReceipt openBillReceipt) {
        print(openBillReceipt);
    }

    private void openItemDialogImpl(OpenBillReceipt editOpenBillReceipt) {
        String title = context.getResources().getString(R.string.dialog_reservation_hold_receipts);
        // Only one item dialog is shown at a time; a second request while it is visible is
        // ignored, and the pending state was already consumed by the caller.
        if (openBillsItemDialog != null && openBillsItemDialog.isShowing()) {
            return;
        }
        // The item dialog gets its own DataBase instance. Its print, share and edit buttons go
        // through the same pending-action path as the grid.
        openBillsItemDialog = new OpenBillsItemDialog(homeFragment, context, new DataBase(context), editOpenBillReceipt, title) {
            @Override
            public void deleteDialogOnConform(OpenBillReceipt openBillEditData) {
                DialogReservation.this.delete(openBillEditData);
            }

            @Override
            public void printPreBill(OpenBillReceipt editOpenBillReceipt, View rootView) {
                DialogReservation.this.editOpenBillReceipt = editOpenBillReceipt;
                openBillAction = PRINT_CLICKED;
                validateMultiTerminalEdit(editOpenBillReceipt, rootView);
            }

            @Override
            public void sharePreBill(OpenBillReceipt editOpenBillReceipt, View rootView) {
                // Customer-order bills are shared straight away with the customer-order report
                // type. Other bills become a pending share that uses the hold-invoice report type
                // after reloading.
                if (editOpenBillReceipt.getBillType().equals("CO")) {
                    DialogReservation.this.share(editOpenBillReceipt, SendInvoiceEmailNew.CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE);
                } else {
                    openBillAction = SHARE_CLICKED;
                    DialogReservation.this.editOpenBillReceipt = editOpenBillReceipt;
                    validateMultiTerminalEdit(editOpenBillReceipt, rootView);
                }
            }

            @Override
            public void editPreBill(OpenBillReceipt editOpenBillReceipt, View rootView) {
                DialogReservation.this.editOpenBillReceipt = editOpenBillReceipt;
                openBillAction = EDIT_CLICKED;
                addSyncLog("OPEN_BILL_EDIT", editOpenBillReceipt.getMainInvoiceNumber(), "DialogReservation-OpenBillsItemDialog-editDialog");
                validateMultiTerminalEdit(editOpenBillReceipt, rootView);
            }

            @Override
            public void payment(OpenBillReceipt editOpenBillReceipt, OpenBillsItemDialog openBillsItemDialog) {
                // Payment passes printReceipt as true along with this dialog and the item dialog,
                // so the subclass can close or update both.
                DialogReservation.this.pay(editOpenBillReceipt, true, DialogReservation.this, openBillsItemDialog);
            }

            @Override
            public void acceptedOrder() {

            }

            @Override
            public void rejectedOrder() {

            }

            @Override
            public void completeOrder() {

            }

            @Override
            public void canceledOrder() {

            }
        };
        openBillsItemDialog.show();
        // Closing the item dialog reloads the list in the background so totals and states are
        // current.
        openBillsItemDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                refresh();
            }
        });
    }

    private void buttonClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A swipe sets isSwipe so the completed download reloads the list and stops the spinner.
        // The sync is logged without a key.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipe = true;
                addSyncLog("OPEN_BILL_SWIPE", "", "DialogReservation-swipeRefresh");
                downloadHoldReceiptsPushedNotification(null, null, null);
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // While the search field has focus it takes the full width and the group spinner
                // is hidden. Losing focus collapses it and shows the spinner again.
                if (b) {
                    searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    spinner_wrapper.setVisibility(View.GONE);
                } else {
                    searchView.setIconified(true);
                    searchView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    spinner_wrapper.setVisibility(View.VISIBLE);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The search ignores the selected group: it queries with an empty group name and
                // the typed text. Each keystroke runs a query on the UI thread.
                orderDestinationList = DataBase2.getReservationList("", s);
                tablesAdapter.setOrderDestinationList(orderDestinationList);
                return false;
            }
        });

        imgViewExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon only opens the hidden "more" spinner's drop-down.
                spinnerMore.performClick();
            }
        });
    }

    /**
     * While the listener reports a positive remaining call count, it starts the download again
     * with the same listener. At zero it clears the pending flag, reloads the list and stops the
     * swipe spinner.
     */
    private void downloadECommerceReceipts() {
        if (ecomAPIListener == null) {
            ecomAPIListener = (success, numberOfAPICallingCount) -> {
                Log.d("threadcheck", "reservation ecom");
                if (numberOfAPICallingCount > 0) {
                    downloadECommerceReceipts();
                } else {
                    SharedPref.setECommerceAPIStatus(context, false);
                    refresh();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the handler because the listener may not run on the UI
                            // thread.
                            swipe_refresh.setRefreshing(false);
                        }
                    });
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, dataBase).start(ecomAPIListener);
    }

    /**
     * Null key and invoice request a full hold-receipt download, as for the constructor and swipe.
     * A receipt's key and invoice narrow it to that bill.
     */
    private void downloadHoldReceiptsPushedNotification(String originalPOSKey, String mainInvoiceNumber, View p_view) {
        Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ Click: originalPOSKey=" + originalPOSKey + " - mainInvoiceNumber=" + mainInvoiceNumber);
        if (holdReceiptsAPIListener == null) {
            // A one-element array lets the anonymous listener hold a view that setView replaces on
            // each call, which a plain captured local cannot do.
            View[] enabledView = new View[]{null};
            holdReceiptsAPIListener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                @Override
                public void getNumberOfAPICallingCount(int p_numberOfAPICallingCount) {
                    enableOpenBillItemDialogButton(enabledView[0]);
                    // The listener is built only once, so this log shows the key and invoice of
                    // the first call, not the current one.
                    Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ Dismissed: originalPOSKey=" + originalPOSKey + " - mainInvoiceNumber=" + mainInvoiceNumber);
                    if (isSwipe) {
                        // The reload runs on the callback's thread and only the adapter update is
                        // posted, so views are touched only on the handler thread.
                        dataBase.deleteFinishReservation();
                        final List<OrderDestination> loadedList = DataBase2.getReservationList(groupName, "");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                orderDestinationList = loadedList;
                                tablesAdapter.setOrderDestinationList(loadedList);
                                swipe_refresh.setRefreshing(false);
                            }
                        });

                    }
                    // The pushed-sync flag is cleared on every completed download, so the
                    // constructor will not repeat it for the next dialog.
                    SharedPref.setFireBaseHoldSyncAPIStatus(context, false);

                }

                @Override
                public void downloadFail() {
                    enableOpenBillItemDialogButton(enabledView[0]);
                    // A failed download drops the pending action, so a later hold sync does not
                    // run it.
                    openBillAction = CLICKED_NOTHING;
                    editOpenBillReceipt = null;
                    // Closes the progress shown by validateMultiTerminalEdit, which would
                    // otherwise stay up because no hold-sync success follows.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    CommonMethod.showToast(context, context.getString(R.string.dialog_reservation_connection_failed));
                    if (isSwipe) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                swipe_refresh.setRefreshing(false);
                            }
                        });
                    }
                }

                @Override
                public void setView(View rootView) {
                    enabledView[0] = rootView;
                }

                @Override
                public void onHoldReceiptDownloadSuccess(HashMap<String, String> p_response) {
                }
            };
        }
        // The view must be set before start, so the callbacks re-enable the button of this
        // request.
        holdReceiptsAPIListener.setView(p_view);
        getHoldReceiptsDownloadAPICaller(originalPOSKey, mainInvoiceNumber).start(holdReceiptsAPIListener);
    }

    /**
     * Requires the context to be an Activity whenever a view is given. The view is enabled on the
     * UI thread because the callbacks may arrive elsewhere.
     */
    private void enableOpenBillItemDialogButton(View view) {
        if (view != null) {
            ((Activity) context).runOnUiThread(() -> view.setEnabled(true));
        }
    }

    /**
     * Purges finished reservations and reloads the current group on a worker thread, then swaps
     * the list on the handler thread. Any search text is not reapplied.
     */
    public void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                dataBase.deleteFinishReservation();
                final List<OrderDestination> loadedList = DataBase2.getReservationList(groupName, "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        orderDestinationList = loadedList;
                        tablesAdapter.setOrderDestinationList(loadedList);
                    }
                });
            }
        }).start();
    }

    /**
     * Publishes the selected reservations to the shared receipt data. Their order follows HashMap
     * iteration, not selection order.
     */
    public void saveSelectedTable() {
        List<SelectedReservationModel> selectedReservationArray = new ArrayList<>();
        for (Map.Entry<String, SelectedReservationModel> entry : selectedTable.entrySet()) {
            selectedReservationArray.add(entry.getValue());
            Log.d(TAG, "_saveSelectedTable_aa_ " + entry.getValue().getCode());
        }
        ReceiptDynamicData.getInstance().setSelectedReservation(selectedReservationArray);
    }

    /**
     * Writes a local log row with a millisecond timestamp, the current user, the given key and
     * type, and the calling method's name in the log field.
     */
    private void addSyncLog(String type, String key, String methodName) {
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(key);
        draneTiaLog.setType(type);
        draneTiaLog.setLog(methodName);
        dataBase.insertLog(draneTiaLog);
    }

    public void findViews() {
        // The group spinner sits inside a CustomSpinner wrapper with a transparent color and no
        // hint.
        CustomSpinner typeSpinner = new CustomSpinner(findViewById(R.id.type_spinner), context, R.color.transparent);
        typeSpinner.setHintVisibility(View.GONE);
        groupSpinner = typeSpinner.getSpinner();
        searchView = findViewById(R.id.searchView);
        spinner_wrapper = findViewById(R.id.spinner_wrapper);
        // The search plate is a framework view, so it is looked up by its resource name and given
        // a white background.
        View searchPlate = searchView.findViewById(context.getResources().getIdentifier("android:id/search_plate", null, null));
        searchPlate.setBackgroundColor(context.getColor(R.color.white));
        back = findViewById(R.id.back_btn_iv);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        table_rv = findViewById(R.id.table_rv);
        imgViewExtra = findViewById(R.id.img_view_extra);
        spinnerMore = findViewById(R.id.spinner_more);
    }

    /**
     * Subclass hooks. edit is only called after both dialogs are dismissed, and print, share and
     * edit receive a receipt freshly reloaded in validateEditPrintShare.
     */
    public abstract void openDialogProcessingReceipt(OrderDestination orderDestination, DialogReservation dialogReservation, int position);

    public abstract void delete(OpenBillReceipt openBillEditData);

    public abstract void share(OpenBillReceipt openBillEditData, int reportType);

    public abstract void edit(OpenBillReceipt openBillEditData);

    public abstract void print(OpenBillReceipt openBillEditData);

    protected abstract void pay(OpenBillReceipt openBillEditData, boolean printReceipt, Dialog dialog, OpenBillsItemDialog openBillsItemDialog);

    public abstract void selectTable();

    public void enableChargeButtonInOpenBillDialog() {
        // Does nothing until an item dialog has been created.
        if (openBillsItemDialog != null)
            openBillsItemDialog.enablePaymentButton();
    }

    public HashMap<String, SelectedReservationModel> getSelectedTable() {
        return selectedTable;
    }

    /**
     * Keyed by code, so reselecting a table replaces its entry. The selection only reaches shared
     * data through saveSelectedTable.
     */
    public void setSelectedTable(SelectedReservationModel reservationModel) {
        selectedTable.put(reservationModel.getCode(), reservationModel);
    }
}
