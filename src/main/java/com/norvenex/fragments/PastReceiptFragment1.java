/*
 * Lists past sales receipts, voucher receipts, cash refunds and credit notes for a date range and
 * shows one of them in a detail pane, from which the user can print, email, share, refund, delete
 * or add a tip. The spinner position is mapped to selectedReportType (0 to 3), and
 * reportTypeSelection reads the matching headers on the database executor and posts them to the
 * main thread, where a showAll method rebuilds the adapter. Tapping a row sets invoiceNumber or
 * cnCrId and calls openReceipt or openCreditNoteCashRefund, which fill receipt1 or cnCrReceipt and
 * the customer fields that the "more" menu reads. The parent layout's tag ("portrait" or
 * "landscape") decides whether the list and the receipt replace each other or sit side by side.
 * Each posted UI update first checks canUpdateUi.
 */
package com.norvenex.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;
import com.norvenex.adapter.CashRefundCreditNotesAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.pastreceipt.PastReceiptsAdapter;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.customViews.DraneTiaReceiptInfo;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.dialog.ShareDialog1;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.helpers.pastReceipts.CNCRListPrintUtils;
import com.norvenex.helpers.pastReceipts.DeletePastReceiptFunc;
import com.norvenex.helpers.pastReceipts.PastReceiptListPrintUtils;
import com.norvenex.job.BackupOtherManual;
import com.norvenex.job.DeleteCNCR;
import com.norvenex.job.DownloadOtherData;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.Customer1;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.Receipt1;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.payment.model.PaxPaymentGatewayLogs;
import com.norvenex.paymentGateway.PaymentGatewayCoroutineBridge;
import com.norvenex.paymentGateway.presentation.tip.DialogTipAdjustment;
import com.norvenex.printers.print_string_utils.CNCRPrintStringUtils;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.util.AppExecutors;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ConnectionDetector;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.util.VoucherDB;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.Unit;
import dranetia.NCPOS.R;

/**
 * Implementing DualPricingObserver.CallBack lets onDualPricingStateChange pass the dual pricing
 * state on to the receipt info view. The listener is registered in initListeners and removed in
 * onDestroyView, so it only lives as long as the view.
 */
public class PastReceiptFragment1 extends BaseFragment implements DualPricingObserver.CallBack {
    private final String TAG = "PastReceiptFragment1";
    /**
     * The five OPTION_ values are the action ids given to the quick action menu items. The item
     * click listener compares actionItem.getActionId() against them, so they must stay distinct.
     */
    private final int OPTION_DELETE = 1;
    private final int OPTION_PRINT = 2;
    private final int OPTION_SEND_EMAIL = 3;
    private final int OPTION_SHARE_PDF = 4;
    private final int OPTION_ADD_TIP = 5;
    private Activity activity;
    private Context context;
    private View rootView;
    /**
     * calender, print, copy, more, refund, key_primary, key_secondary and txtSubtitle are used
     * without null checks, so every layout variant must contain them. back, spinnerTitle,
     * syncWrapper, syncIcon and the wrappers are null-checked before use.
     */
    private ImageView back, calender, copy, more, syncIcon, print;
    private Spinner spinnerTitle;
    private CardView receiptListWrapper, receiptWrapper;
    private RecyclerView rv_past_receipts;
    private SearchView search_report;
    private Space search_space;
    /**
     * The progress dialog is shown by downloadInvoice and by the date dialog callback. It is
     * dismissed when each download batch finishes and when loading a report type fails.
     */
    private DraneTiaProgressDialog progressDialog;
    private Locale langFormat = Locale.ENGLISH;
    private ProfileData profileDataInstance;
    /**
     * layoutTag comes from the tag of parent_layout and is compared with the portrait and
     * landscape constants in almost every display method. layoutTag.equals is called without a
     * null check, so it must be set in initObjects before showReceiptList runs.
     */
    private String layoutTag, appKey, currency, cnCrId, invoiceTerminalId, device_location_id, device_type,
            cusName, selectedCustomerId, creditNoteCustomerId, crType;
    /**
     * selectedReportType picks the data source for every loader, search, print, email and share
     * action. FROM holds the "from" argument and is compared with the
     * Constant.OPEN_PAST_RECEIPT_FROM_* values. isCreditInvoice and creditNoteCreditsReverse are
     * copied from a tapped credit note row and passed to DeleteCNCR.
     */
    private int decimalPlace, selectedReportType, isCreditInvoice, creditNoteCreditsReverse, FROM;
    /**
     * isVoucherReceipt decides whether openReceipt, the refund button and selectCurrency read from
     * VoucherDB or DataBase2. It also removes the delete item from the menu and hides the refund
     * button.
     */
    private boolean showReceiptNumber, isCreditNote, isVoucherReceipt;
    private Customer1 customer;
    /**
     * receipt1 is the receipt opened last. openReceipt assigns it on the database thread, and the
     * menu actions read it on the main thread. It stays null until a receipt has been opened.
     */
    private Receipt1 receipt1;
    private final String portrait = "portrait";
    private final String landscape = "landscape";
    private TextView key_primary, key_secondary, txtSubtitle, refund, no_item_record;
    private NestedScrollView receipt_inner_wrapper;
    private LinearLayout syncWrapper, parentLayout, no_item_wrapper;
    private PastReceiptsAdapter pastReceiptsAdapter;
    /**
     * receiptList1 is the one list instance handed to each PastReceiptsAdapter. The loaders clear
     * it and add the new rows on the main thread instead of swapping the reference, so the adapter
     * and the section header callbacks in createDecoration keep reading the same list by position.
     */
    private List<Receipt1> receiptList1;
    /**
     * cashRefundCreditNoteList is created lazily the first time a cash refund or credit note load
     * posts its results. The search path calls clear() on it directly, so that path relies on an
     * earlier load of type 2 or 3.
     */
    private List<CashRefundCreditNote> cashRefundCreditNoteList;
    private List<CreditNoteAdapter> creditNoteCashRefundItemList;
    /**
     * Filled in openReceipt from the opened receipt's temporary invoice number, not its main
     * invoice number.
     */
    private List<PaxPaymentGatewayLogs> paxPaymentLogsRelevantToInvNum;

    private DraneTiaReceiptInfo draneTiaReceiptInfo;
    private ExternalPrinterAdapter extPrinter;
    private CashRefundCreditNotesAdapter cashRefundCreditNotesAdapter;
    /**
     * cnCrReceipt is the cash refund or credit note header loaded by openCreditNoteCashRefund. The
     * share, email and delete actions read it, and execDeleteCrNote also reads its license key,
     * total and date.
     */
    private CashRefundCreditNote cnCrReceipt;
    private String userName = "admin";
    /**
     * This stock mode string is passed unchanged to OtherInvoiceDownload and DeleteCNCR.
     */
    private final String stock_maintain = "NORMAL";
    /**
     * customerId comes from the "customerId" argument. While it is non-empty, a spinner selection
     * in setReceiptTypeSpinner only updates selectedReportType and does not reload the list, so
     * the customer-filtered rows stay.
     */
    private String customerId = "";
    /**
     * filterCustomerId starts equal to the argument and is replaced by the customer chosen in the
     * date dialog. When it is non-empty, refreshReceiptsList filters by customer, and the upload
     * completion skips its date-range reload.
     */
    private String filterCustomerId = "";

    /**
     * ALL_PROCESSING_RECEIPTS means no cashier filter. Any other value is treated as a user name
     * and passed to the ByCashier or ByUser query variants.
     */
    private String selectedCashier = Constant.ALL_PROCESSING_RECEIPTS;
    /**
     * Both bounds are replaced with Utility.getDate() in initObjects and later by the date dialog.
     * They are passed straight through to the database queries and the invoice download.
     */
    private String filterStartDate = "2023-08-11";
    private String filterEndDate = "2023-08-11";
    private String invoiceNumber;
    private String cusEmail, cusLastName;
    /**
     * isPrinting stops a second currency selection from starting while one is still printing. It
     * is set after selectCurrency is called and cleared in onPrintFinished, or when no printer is
     * available.
     */
    private boolean isPrinting = false;
    /**
     * Stored from the arguments and forwarded in the bundle when navigating to the credit note or
     * cash refund creation screen.
     */
    private int fragmentContainer;
    private final AppExecutors executors = AppExecutors.getInstance();
    /**
     * Background work runs on executors.dbExecutor(). View updates are posted back through this
     * executor or through mainThreadExecutor() directly.
     */
    private final Executor main = executors.mainThreadExecutor();

    // Fragment data transfer listener
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    /**
     * The host context is cast to Activity, so the fragment must be attached to an Activity. Both
     * references are kept for dialogs, keyboard helpers and uploads.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.past_receipts, container, false);
        // The "customerId" argument is copied into cnCrId, customerId and filterCustomerId alike.
        // It therefore serves as the credit note id for manageUIState and as the customer filter
        // for the list. Without arguments, every field keeps its default and customerId stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            FROM = bundle.getInt("from", 0);
            invoiceNumber = bundle.getString("invoiceNumber", "");
            cnCrId = bundle.getString("customerId", "");
            customerId = cnCrId;
            filterCustomerId = cnCrId;
            this.fragmentContainer = bundle.getInt("fragmentContainer", Constant.CONTAINER_BODY_MAIN);
        }

        // The order matters. initViews finds parentLayout, initObjects reads its tag into
        // layoutTag, and showReceiptList then uses layoutTag. setReceiptTypeSpinner replaces the
        // spinner built in initObjects and calls manageUIState. initialCustomerFilter, the last
        // step, is where receiptList1 is first created.
        initViews();
        initObjects();
        initListeners();
        showReceiptList();
        listInitialization();
        setReceiptTypeSpinner();
        initialCustomerFilter(customerId);
        // The root view must be focusable and focused, otherwise its key listener never receives
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Only ACTION_DOWN of the back key is handled and consumed, so back() runs once per press.
        // ACTION_UP and all other keys return false and are handled elsewhere.
        rootView.setOnKeyListener((v1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }
            }
            return false;
        });
        return rootView;
    }

    /**
     * Reacts only to the "CreateCreditNoteCashRefund" tag. It rereads the same argument keys plus
     * isCreditNote, then calls manageUIState to select and open the matching entry. Unlike
     * onCreateView, it leaves customerId and filterCustomerId unchanged.
     */
    private void registerFragmentDataTransferListener() {
        fragmentDataTransferListener = (tag, bundle) -> {
            if ("CreateCreditNoteCashRefund".equals(tag)) {
                FROM = bundle.getInt("from", 0);
                invoiceNumber = bundle.getString("invoiceNumber", "");
                cnCrId = bundle.getString("customerId", "");
                isCreditNote = bundle.getBoolean("isCreditNote", false);
                this.fragmentContainer = bundle.getInt("fragmentContainer", Constant.CONTAINER_BODY_MAIN);
                manageUIState();
            }
        };
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentDataTransferListener() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    /**
     * Registering in onResume and unregistering in onPause means data sent while the fragment is
     * paused is not delivered to this listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerFragmentDataTransferListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterFragmentDataTransferListener();
    }

    /**
     * Removes the dual pricing listener added in initListeners so the observer no longer calls
     * into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DualPricingObserver.getInstance().unRegisterListener(this);
    }

    /**
     * Replaces receiptList1 with a new empty list and binds a fresh receipts adapter to it. It
     * then starts the customer query in the background and runs the landscape check against the
     * still-empty list. For type 0, the query's main-thread callback calls showAllPastReceipts
     * again, which repeats the landscape check with the loaded rows.
     */
    private void initialCustomerFilter(String customerId) {
        receiptList1 = new ArrayList<>();
        showAllPastReceipts();
        filterReceiptsByCustomer(customerId);
        loadReceiptOnLandscapeView();
    }

    /**
     * Only looks up views and does no null checks. Views missing from a layout variant are left
     * null and are null-checked where they are used.
     */
    private void initViews() {

        Log.d(TAG, "_slow_check_ 1");

        back = rootView.findViewById(R.id.back_btn_iv);
        spinnerTitle = rootView.findViewById(R.id.spinner_title);
        receiptListWrapper = rootView.findViewById(R.id.receipt_list_wrapper);
        txtSubtitle = rootView.findViewById(R.id.txt_subtitle);
        search_space = rootView.findViewById(R.id.search_space);
        search_report = rootView.findViewById(R.id.search_receipts);
        calender = rootView.findViewById(R.id.calender);
        print = rootView.findViewById(R.id.print);
        rv_past_receipts = rootView.findViewById(R.id.rv_past_receipts);
        receiptWrapper = rootView.findViewById(R.id.receipt_wrapper);
        key_primary = rootView.findViewById(R.id.key_primary);
        copy = rootView.findViewById(R.id.copy);
        refund = rootView.findViewById(R.id.refund);
        key_secondary = rootView.findViewById(R.id.key_secondary);
        parentLayout = rootView.findViewById(R.id.parent_layout);
        more = rootView.findViewById(R.id.more);
        no_item_wrapper = rootView.findViewById(R.id.no_item_wrapper);
        receipt_inner_wrapper = rootView.findViewById(R.id.receipt_inner_wrapper);
        no_item_record = rootView.findViewById(R.id.no_item_record);
        syncWrapper = rootView.findViewById(R.id.sync_wrapper);
        syncIcon = rootView.findViewById(R.id.sync_icon);
        draneTiaReceiptInfo = rootView.findViewById(R.id.draneTiaReceiptInfo);

        Log.d(TAG, "_slow_check_ 2");

    }

    private void initObjects() {
        profileDataInstance = ProfileData.getInstance();
        if (parentLayout != null) {
            // The layout must provide parent_layout with a tag. Its string is what the code
            // compares with "portrait" and "landscape".
            layoutTag = parentLayout.getTag().toString();
        }
        progressDialog = new DraneTiaProgressDialog(context, "");
        decimalPlace = profileDataInstance.getDecimalPlaces();
        showReceiptNumber = CommonMethod.showReceiptNumber(0);
        currency = profileDataInstance.getCurrency();
        device_type = profileDataInstance.getDeviceType();
        device_location_id = profileDataInstance.getLocationID();
        appKey = profileDataInstance.getAppKey();
        extPrinter = profileDataInstance.getExternalPrinter();
        //start and end dates to get the receipts
        filterStartDate = filterEndDate = Utility.getDate();
        // Builds the first spinner adapter and listener. setReceiptTypeSpinner replaces both later
        // in onCreateView.
        initReceiptTypeSpinner();// receipt type spinner

        // If any invoice or voucher receipt is still unsynced, the sync bar is shown and an upload
        // starts at once. uploadInvoice hides the bar again once nothing is left.
        if (dataBase.getUnSyncInvoiceCount() > 0 || dataBase.getUnSyncVoucherReceiptCount() > 0) {
            setSyncVisible(true);
            uploadInvoice();
        } else {
            setSyncVisible(false);
        }

        userName = profileDataInstance.getUser().getUserName();
        // Users for whom access code "3013" returns 2, and who are not "admin", only see their own
        // receipts. datePick applies the same test to limit the cashier choices.
        if (getValidator().getUserEnable("3013") == 2 && !userName.equals("admin")) {
            selectedCashier = userName;
        } else {
            selectedCashier = Constant.ALL_PROCESSING_RECEIPTS;
        }
    }

    private void initListeners() {
        // This listener stays registered until onDestroyView.
        DualPricingObserver.getInstance().registerListener(this);
        if (back != null) {
            back.setOnClickListener(v -> back());
        }
        calender.setOnClickListener(v -> {
            calender.setEnabled(false); // reset on date dialog dismiss in onDismissListener implementation
            datePick();
        });
        searchReceipts();
        if (syncWrapper != null) {
            syncWrapper.setOnClickListener(v -> uploadInvoice());
        }
        Context context = this.context;
        print.setOnClickListener(v -> {
                    // Prints the whole list for the current report type. With device type "NA" and
                    // no external printer, only a toast is shown. print stays disabled until
                    // receiptStringUtilsPrintingEnd enables it again.
                    if (device_type.equals("NA") && extPrinter == null) {
                        CommonMethod.showToast(context, getString(R.string.past_receipt_frag_toast_printer_connection));
                    } else if (selectedReportType == 0 || selectedReportType == 1) {
                        print.setEnabled(false);
                        // For types 0 and 1, full receipts for the date range are read on the
                        // database thread, with no cashier filter. They are then printed from the
                        // main thread.
                        executors.dbExecutor().execute(() -> {
                            List<Receipt1> receipts;
                            if (selectedReportType == 1) {
                                receipts = VoucherDB.getAllVoucherReceipt(filterStartDate, filterEndDate);
                            } else {
                                receipts = DataBase2.getAllReceipt(filterStartDate, filterEndDate);
                            }
                            main.execute(() -> {
                                if (!canUpdateUi()) return;
                                PastReceiptListPrintUtils printUtils = new PastReceiptListPrintUtils(context,
                                        receipts) {
                                    @Override
                                    public void receiptStringUtilsPrintingEnd(String status) {
                                        print.setEnabled(true);
                                    }
                                };
                                printUtils.printReceipt();
                            });
                        });
                    } else {
                        print.setEnabled(false);
                        // Types 2 and 3 print the already loaded cashRefundCreditNoteList. The
                        // type is passed so the printer can tell cash refunds from credit notes.
                        new CNCRListPrintUtils(context, cashRefundCreditNoteList, selectedReportType) {
                            @Override
                            public void receiptStringUtilsPrintingEnd(String status) {
                                print.setEnabled(true);
                            }
                        }.printReceipt();
                    }
                }
        );

        // The copy button is only made visible in openCreditNoteCashRefund, so cnCrId is the id of
        // the opened cash refund or credit note.
        copy.setOnClickListener(v -> Utility.copyToClipboard(context, cnCrId));

        // Opens the action menu for the opened receipt. The button is disabled while the menu is
        // up and enabled again on dismiss or at the end of an action. When the shift is closed
        // (isShiftOpen == 0) and the drawer-reason feature is on, the shift close dialog is shown
        // instead.
        more.setOnClickListener(v -> {
            more.setEnabled(false);
            Utility.hideKeyboad(activity);
            DayEndAdapter dayEndData = dataBase.getDayEndData();
            if (dayEndData != null && dayEndData.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
                getShiftManager().showShiftCloseDialog();
                more.setEnabled(true);
                return;
            }
            ActionItem delete = new ActionItem(OPTION_DELETE, getString(R.string.past_receipt_frag_delete));
            ActionItem print = new ActionItem(OPTION_PRINT, getString(R.string.past_receipt_frag_print));
            ActionItem sendEmail = new ActionItem(OPTION_SEND_EMAIL, getString(R.string.past_receipt_frag_send_receipt));
            ActionItem sharePDF = new ActionItem(OPTION_SHARE_PDF, getString(R.string.past_receipt_frag_share));
            ActionItem addTip = new ActionItem(OPTION_ADD_TIP, getString(R.string.past_receipt_frag_add_tip));
            QuickAction quickAction = new QuickAction(context, 1);

            /**Voucher receipt does not proceed to delete**/
            if (!isVoucherReceipt) {
                quickAction.addActionItem(delete, false);
            }

            quickAction.addActionItem(print, false);
            quickAction.addActionItem(sendEmail, false);
            quickAction.addActionItem(sharePDF, false);

            // tip option only for receipts with a pending batch-close transaction
            if (selectedReportType == 0) {
                // receipt1 must be loaded here. The bridge reports whether the invoice has a
                // transaction pending for batch close, and the callback checks the report type and
                // the tips feature again before adding the tip item. The callback returns
                // Unit.INSTANCE because the bridge expects a Kotlin function.
                PaymentGatewayCoroutineBridge.hasPendingTransForBatchClose(
                        receipt1.getMainInvoiceNumber(), hasPendingTrans -> {

                            // if pending
                            if (selectedReportType == 0
                                    && dataBase.getFeature(Feature.featureTips)
                                    && hasPendingTrans) {
                                quickAction.addActionItem(addTip, false);
                            }

                            return Unit.INSTANCE;
                        });
            }

            quickAction.show(v);
            quickAction.setAnimStyle(4);

            // Every action first disables more again. Each branch or its dialogs enable it again
            // when they finish.
            quickAction.setOnActionItemClickListener((itemView, source, position, actionItem) -> {
                more.setEnabled(false);
                if (actionItem.getActionId() == OPTION_DELETE) {
                    // Sales receipts are deleted by DeletePastReceiptFunc, whose refresh override
                    // goes back to the list view and reloads it. Every other type goes to the
                    // credit note deletion flow.
                    if (selectedReportType == 0) {
                        DeletePastReceiptFunc deletePastReceiptFunc =
                                new DeletePastReceiptFunc(context, activity, dataBase, invoiceNumber, appKey,
                                        device_location_id, invoiceTerminalId, userName, selectedCustomerId, customer,
                                        receipt1, profileDataInstance, this) {
                                    @Override
                                    public void refresh() {
                                        showReceiptList();
                                        refreshReceiptsList();
                                    }
                                };
                        deletePastReceiptFunc.deletePastReceipt();
                    } else {
                        // A credit note that checkCNFinished reports as already claimed cannot be
                        // deleted, and the user only gets a toast.
                        if (dataBase.checkCNFinished(cnCrId)) {
                            CommonMethod.showToast(context, R.string.past_receipt_frag_credit_note_has_already_claimed);
                        } else {
                            deleteCreditNote();
                        }
                    }
                } else if (actionItem.getActionId() == OPTION_PRINT) {

                    // trigger pin validation
                    String title = getString(R.string.pin_validation_dialog_frag_print_receipt);
                    String msg = getString(R.string.pin_validation_dialog_frag_are_you_sure_you_want_to_print_this_receipt);
                    String pos = getString(R.string.pin_validation_dialog_frag_print);
                    String neg = null;// no negative button
                    // Printing one receipt needs PIN validation for behaviour id "3016". The
                    // negative button is null, so the dialog only has a confirm button.
                    String behaviourId = "3016";
                    PinValidationDialog pinValidationDialogFragment =
                            PinValidationDialog.Companion.newInstance(title, msg, pos, neg,
                                    true, behaviourId);
                    pinValidationDialogFragment.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                        @Override
                        public void onPinValidationSuccess(String manager, boolean isValid) {
                            // Nothing prints unless the validation result is valid. When it is
                            // valid, more is enabled again after either print path.
                            if (isValid) {

                                // validation success, proceed to print
                                if (selectedReportType == 0 || selectedReportType == 1) {
                                    // Types 0 and 1 go through selectCurrency so the user can pick
                                    // an alternative currency. isPrinting blocks a second start
                                    // while a print is still in progress.
                                    if (device_type.equals("NA") && extPrinter == null) {
                                        CommonMethod.showToast(context, getResources().
                                                getString(R.string.past_receipt_frag_toast_printer_connection));
                                        isPrinting = false;
                                    } else {
                                        if (!isPrinting) {
                                            selectCurrency();
                                            isPrinting = true;
                                        }
                                    }
                                } else {
                                    if (device_type.equals("NA") && extPrinter == null) {
                                        CommonMethod.showToast(context, context.getString(R.string.past_receipt_frag_toast_printer_connection));
                                    } else {
                                        // Credit notes and cash refunds are read fresh by cnCrId
                                        // before printing. The empty receiptStringUtilsPrintingEnd
                                        // override means nothing happens when printing ends.
                                        CNCRPrintStringUtils printUtils = new CNCRPrintStringUtils(context,
                                                DataBase2.getCNCRReceiptByCrnId(cnCrId)) {
                                            @Override
                                            public void receiptStringUtilsPrintingEnd(String status) {
                                            }
                                        };
                                        // set fiscalization qr link
                                        if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)
                                                || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)
                                                || SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)) {
                                            // The fiscalization QR link is added when any one of
                                            // the three tax integrations is enabled. It is looked
                                            // up by receipt1's main invoice number.
                                            printUtils.setFiscalizationQRLink(
                                                    DataBase2.getInvoiceTaxQRURL(
                                                            receipt1.getMainInvoiceNumber()));
                                        }
                                        printUtils.printReceipt();
                                    }
                                }

                                more.setEnabled(true);

                            }
                        }

                        @Override
                        public void onPinValidationClosed() {
                            more.setEnabled(true);
                        }
                    });

                    // The PIN dialog is shown only when hasModuleAccess returns false. The
                    // printing itself runs only in the listener's success callback.
                    if (!pinValidationDialogFragment.hasModuleAccess(requireContext())) {
                        pinValidationDialogFragment.show(getChildFragmentManager(),
                                "PinValidationDialogFragment");
                    }
                } else if (actionItem.getActionId() == OPTION_SEND_EMAIL) {
                    // Reuses a generic input layout for the email dialog. The password wrapper and
                    // first field are hidden, and the text field is switched to email input. The
                    // dialog cannot be cancelled by tapping outside.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    View alertLayout = getLayoutInflater().inflate(R.layout.user_input_dialog_edittext, null);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setView(alertLayout);
                    alertDialogBuilder.setTitle(R.string.past_receipt_frag_send_receipt);
                    TextInputLayout user_input_dialog_wrapper = alertLayout.findViewById(R.id.password_wrapper_dialog);
                    user_input_dialog_wrapper.setVisibility(View.GONE);
                    EditText et_user_input_dialog = alertLayout.findViewById(R.id.user_input_dialog);
                    et_user_input_dialog.setVisibility(View.GONE);
                    TextInputLayout wrapperTextInputLayout = alertLayout.findViewById(R.id.user_text_input_wrapper);
                    wrapperTextInputLayout.setErrorEnabled(true);
                    EditText editTextDialogUserText = alertLayout.findViewById(R.id.user_text_input_dialog);
                    editTextDialogUserText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                    editTextDialogUserText.setVisibility(View.VISIBLE);
                    editTextDialogUserText.setHint(getResources().getString(R.string.past_receipt_frag_pro_Email));
                    editTextDialogUserText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard open so the email field can be typed into right
                    // away.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                    // prefill the customer's email
                    if (customer != null && !customer.getCustomerId().equals("COM1")) {
                        // Prefills the address only when a customer other than "COM1" is set and
                        // cusEmail is non-empty. cusEmail comes from whichever receipt or credit
                        // note was opened last.
                        if (cusEmail != null && !cusEmail.isEmpty()) {
                            editTextDialogUserText.setText(cusEmail);
                            editTextDialogUserText.setSelection(cusEmail.length());
                        }
                    }

                    editTextDialogUserText.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                        }

                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {

                            // validate email
                            String userInput = s.toString().trim();
                            // An error is shown only for a non-empty invalid address. Empty or
                            // valid input clears it by setting an empty error.
                            if (!userInput.isEmpty()) {
                                if (!Utility.validateEmail(userInput)) {
                                    wrapperTextInputLayout.setError(getString(R.string.past_receipt_frag_invaild_email));
                                } else {
                                    wrapperTextInputLayout.setError("");
                                }
                            } else {
                                wrapperTextInputLayout.setError("");
                            }

                        }
                    });

                    alertDialogBuilder.setPositiveButton(R.string.past_receipt_frag_send_receipt, (dialog, which) -> {
                        String email = editTextDialogUserText.getText().toString().trim();
                        // An empty or invalid address only shows a toast, and a valid one is sent.
                        // The standard AlertDialog button closes the dialog after this handler in
                        // both cases.
                        if (!Utility.validateEmail(email)) {
                            if (email.isEmpty()) {
                                CommonMethod.showToast(context, getString(R.string.past_receipt_frag_please_enter_email));
                            } else {
                                CommonMethod.showToast(context, getString(R.string.past_receipt_frag_invaild_email));
                            }
                        } else {
                            // Any exception while hiding the keyboard is printed and ignored, so
                            // the email is still sent.
                            try {
                                Utility.hideKeyboad((Dialog) dialog, activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sendEmail(email);
                        }
                    });
                    alertDialogBuilder.setNegativeButton(R.string.past_receipt_frag_cancel, (dialog, which) -> {
                    });
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // Dismissing the email dialog, by either button, enables more again and hides
                    // the keyboard with a delay.
                    alertDialog.setOnDismissListener(dialog -> {
                        more.setEnabled(true);
                        Utility.hideKeyBoard(activity, 500);
                        Log.d(TAG, "_getCurrentFocus_ " + activity.getCurrentFocus());
                    });
                } else if (actionItem.getActionId() == OPTION_SHARE_PDF) {

                    // if its invoice or voucher receipt
                    if (selectedReportType == 0 || selectedReportType == 1) {

                        // genarate the receipt
                        new ReceiptStringUtils(context, (OpenBillReceipt) receipt1, Constant.RECEIPT_SOFT_COPY)
                                .setAlternativeCurrency(ProfileData.getInstance().getCurrency());
                        // The receipt is marked with printing type 1 before the share dialog is
                        // built. receipt1 is cast to OpenBillReceipt here and in the share dialog,
                        // so the loaded receipt must be of that type. Vouchers use the voucher
                        // share report type.
                        receipt1.setReceiptPrintingType(1);

                        // share invoice/voucher receipt
                        ShareDialog1 shareDialog = new ShareDialog1(context, (OpenBillReceipt) receipt1,
                                selectedReportType == 0 ?
                                        SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE :
                                        SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER,
                                null);
                        shareDialog.setCancelable(false);
                        shareDialog.show();

                    } else {
                        // Cash refunds and credit notes are shared from cnCrReceipt, with the
                        // report type passed as selectedReportType and the dialog set to credit
                        // note mode.
                        ShareDialog1 shareDialog = new ShareDialog1(context, cnCrReceipt,
                                selectedReportType, ShareDialog1.CNCR_RECEIPT);
                        shareDialog.setCancelable(false);
                        shareDialog.show();
                    }
                    // more is enabled as soon as the share dialog opens, since the share flow does
                    // not report back here.
                    more.setEnabled(true);
                    Log.d(TAG, "_invoice_terminal_id_ " + invoiceTerminalId);
                } else if (actionItem.getActionId() == OPTION_ADD_TIP) {
                    // After a tip is adjusted, the receipt is reopened so the detail pane shows
                    // the new amount. BackupOtherManual then uploads the change, using the
                    // hold-receipt upload setting, and its result is not used.
                    new DialogTipAdjustment(context, receipt1, tipAmount -> {
                        openReceipt();// refresh the receipt after tip adjustment
                        // upload tip receipt change to cloud
                        BackupOtherManual backupOtherManual = new BackupOtherManual(
                                dataBase, SharedPref.getUploadHoldReceiptAPIStatus(context)) {
                            @Override
                            public void onFinish(boolean success, int failed) {
                            }
                        };
                        backupOtherManual.startAPI();
                        return null;
                    }).show();
                }
            });
            quickAction.setOnDismissListener((QuickAction.OnDismissListener) () -> more.setEnabled(true));
        });

        // All refund checks run on the database thread, and each UI outcome is posted with a
        // canUpdateUi guard. The checks run in order: access code "3010" must return 2, the shift
        // must not be closed while the drawer-reason feature is on, and credit notes must be
        // enabled for the invoice.
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executors.dbExecutor().execute(() -> {
                    // access control
                    if (getValidator().getUserEnable("3010") != 2) {
                        main.execute(() -> {
                            if (!canUpdateUi()) return;
                            CommonMethod.showToast(context, getString(R.string.past_receipt_frag_access_denied));
                        });
                        return;
                    }
                    DayEndAdapter dayEndData = dataBase.getDayEndData();
                    if (dayEndData != null && dayEndData.isShiftOpen == 0 &&
                            dataBase.getFeature(Feature.featureDrawerReason)) {
                        main.execute(() -> {
                            if (!canUpdateUi()) return;
                            getShiftManager().showShiftCloseDialog();
                        });
                    } else if (dataBase.isEnableCreditNote(invoiceNumber)) {
                        // The receipt is read fresh from the voucher or main database by
                        // invoiceNumber, so the refund screen gets the stored state, not the list
                        // row.
                        OpenBillReceipt receipt;
                        if (isVoucherReceipt) {
                            receipt = VoucherDB.getVoucherReceiptByMainInvoiceNumber(invoiceNumber);
                        } else {
                            receipt = DataBase2.getReceiptByMainInvoiceNumber(invoiceNumber);
                        }
                        if (receipt != null) {
                            // Free-of-charge receipts (getIsFoc() == 1) cannot be refunded. The
                            // message depends on whether the receipt's credit note status is 1.
                            if (receipt.getIsFoc() == 1) {
                                // check is CN
                                int creditNoteStatus = receipt.getCreditNoteStatus();
                                main.execute(() -> {
                                    if (!canUpdateUi()) return;
                                    if (creditNoteStatus == 1) {
                                        CommonMethod.showToast(context,
                                                getString(R.string.past_receipt_frag_cn_foc_refund));
                                    } else {
                                        CommonMethod.showToast(context,
                                                getString(R.string.past_receipt_frag_foc_refund));
                                    }
                                });
                            } else {
                                // proceed with refund
                                OpenBillReceipt finalReceipt = receipt;
                                main.execute(() -> {
                                    if (!canUpdateUi()) return;
                                    // The refund screen gets the receipt as a parcelable plus the
                                    // container id, and opens with mode 1.
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("receipt", finalReceipt);
                                    bundle.putInt("fragmentContainer", fragmentContainer);
                                    getNavigator().toCreateCreditNoteCashRefund(1, bundle);
                                });
                            }
                        } else {
                            main.execute(() -> {
                                if (!canUpdateUi()) return;
                                CommonMethod.showToast(context, "Receipt not found");
                            });
                        }
                    } else {
                        main.execute(() -> {
                            if (!canUpdateUi()) return;
                            CommonMethod.showToast(context,
                                    getString(R.string.past_receipt_frag_inv_history_crn_access));
                        });
                    }
                });
            }
        });
    }

    /**
     * Each text change reruns the query through filterReportBySearch, and submitting adds nothing
     * more. Focus hides the subtitle and spacer, and also the calendar and print icons in
     * landscape. Closing the search shows all four again.
     */
    private void searchReceipts() {
        search_report.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "onQueryTextChange: " + newText);
                filterReportBySearch(newText);
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        search_report.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (layoutTag.equals(landscape)) {
                    calender.setVisibility(View.GONE);
                    print.setVisibility(View.GONE);
                }
                if (search_space != null) {
                    search_space.setVisibility(View.GONE);
                }
                txtSubtitle.setVisibility(View.GONE);
            }
        });
        search_report.setOnCloseListener(() -> {
            calender.setVisibility(View.VISIBLE);
            print.setVisibility(View.VISIBLE);
            txtSubtitle.setVisibility(View.VISIBLE);
            if (search_space != null) {
                search_space.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // Without an unlimited max width, the expanded search view would stay at its default
        // width.
        search_report.setMaxWidth(Integer.MAX_VALUE);
    }

    // initial spinner setup; setReceiptTypeSpinner replaces the adapter and listener later on
    private void initReceiptTypeSpinner() {
        // The entries are receipts, vouchers if enabled, cash refunds, then credit notes if
        // enabled. When vouchers are off, the positions after the first shift down by one, and
        // getSelectedReportType undoes that shift.
        List<String> report_data = new ArrayList<>();
        report_data.add(getString(R.string.past_receipt_frag_past_resipts));
        if (dataBase.getFeature(Feature.featureVouchers)) {
            report_data.add(getString(R.string.past_receipt_frag_voucher));
        }
        report_data.add(getString(R.string.past_receipt_frag_cash_refund));
        if (dataBase.getFeature(Feature.featureCreditNote)) {
            report_data.add(getString(R.string.past_receipt_frag_credit_note));
        }
        ArrayAdapter<String> report_adapter = new ArrayAdapter<String>(context,
                R.layout.custom_spinner_item_transparent, report_data);
        report_adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        if (spinnerTitle != null) {
            spinnerTitle.setAdapter(report_adapter);

            // Setup a listener for receipt type spinner
            spinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This first listener reloads on every selection. It stays active only until
                    // setReceiptTypeSpinner installs its own.
                    System.out.println("_reportTypeSelection_ 1");
                    handleReportTypeSelection(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Portrait shows only the list pane with the spinner, calendar and print, and hides the
     * receipt controls. Landscape shows both panes. The back arrow is shown if
     * Utility.showBackArrow allows it or if the screen was opened from purchase history.
     */
    private void showReceiptList() {
        Log.d(TAG, "_slow_check_ 5");
        if (layoutTag.equals(portrait)) {
            setReceiptListVisible(true);
            setReceiptVisible(false);
            if (spinnerTitle != null) {
                spinnerTitle.setEnabled(true);
                spinnerTitle.setVisibility(View.VISIBLE);
            }
            calender.setVisibility(View.VISIBLE);
            print.setVisibility(View.VISIBLE);
            key_primary.setVisibility(View.GONE);
            refund.setVisibility(View.GONE);
            Log.d(TAG, "_refund_show_hide_ 1 GONE");
            more.setVisibility(View.GONE);
        } else {
            setReceiptListVisible(true);
            setReceiptVisible(true);
        }
        // The purchase-history check comes after the portrait/landscape branch, so it applies in
        // both layouts.
        setBackVisible(Utility.showBackArrow(activity, context) || FROM == Constant.OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY);
        // The copy button is always hidden in the list view. Only an opened credit note or cash
        // refund shows it.
        copy.setVisibility(View.GONE);
        Log.d(TAG, "_slow_check_ 6");
    }

    /**
     * Sets up a vertical layout manager for the list. When the invoice API status is set, it
     * downloads for the current filters, and the download refreshes the list. Otherwise it only
     * applies the customer filter when a customer id was passed.
     */
    private void listInitialization() {
        Log.d(TAG, "_slow_check_ 7");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false);
        if (rv_past_receipts != null) {
            rv_past_receipts.setLayoutManager(linearLayoutManager);
            rv_past_receipts.setHasFixedSize(false);
        }
        Log.d(TAG, "_slow_check_ 8");
        if (SharedPref.getInvoiceApiStatus(context)) {
            downloadInvoice();
        } else {
            if (!customerId.isEmpty()) {
                initialCustomerFilter(customerId);
            }
        }
    }

    /**
     * Builds the same entries as initReceiptTypeSpinner, but its listener always updates
     * selectedReportType and only reloads the list when no customerId argument is set. It ends by
     * calling manageUIState.
     */
    private void setReceiptTypeSpinner() {
        Log.d(TAG, "_slow_check_ 9");
        List<String> report_data = new ArrayList<>();
        report_data.add(getString(R.string.past_receipt_frag_past_resipts));
        if (dataBase.getFeature(Feature.featureVouchers)) {
            report_data.add(getString(R.string.past_receipt_frag_voucher));
        }
        report_data.add(getString(R.string.past_receipt_frag_cash_refund));
        if (dataBase.getFeature(Feature.featureCreditNote)) {
            report_data.add(getString(R.string.past_receipt_frag_credit_note));
        }
        ArrayAdapter<String> report_adapter = new ArrayAdapter<String>(context,
                R.layout.custom_spinner_item_transparent, report_data);
        report_adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        if (spinnerTitle != null) {
            spinnerTitle.setAdapter(report_adapter);

            // Setup a listener for receipt type spinner
            spinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    getSelectedReportType(position);
                    System.out.println("_reportTypeSelection_ 1");
                    // With a customer argument, the rows from filterReceiptsByCustomer are kept
                    // instead of being replaced by the date-range list.
                    if (customerId.isEmpty()) {
                        handleReportTypeSelection(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        System.out.println("___isCreditNote___ " + isCreditNote);
        manageUIState();
        Log.d(TAG, "_slow_check_ 10");
    }

    /**
     * Coming from credit note or cash refund creation, the spinner position depends on whether the
     * voucher entry exists. For example, a credit note is position 3 with vouchers on and position
     * 2 with vouchers off, and a cash refund is 2 or 1. The entry given by cnCrId is then opened.
     * Coming back from that screen, the receipt given by invoiceNumber is reopened.
     */
    private void manageUIState() {
        // coming from credit note / cash refund creation: select the matching spinner position
        if (spinnerTitle != null && FROM == Constant.OPEN_PAST_RECEIPT_FROM_CREATE_CN_CR) {
            if (isCreditNote) {
                if (!dataBase.getFeature(Feature.featureVouchers)) {
                    spinnerTitle.setSelection(2);
                } else {
                    spinnerTitle.setSelection(3);
                }
                // selectedReportType is set directly as well, because the spinner's listener only
                // fires later, after setSelection has been applied.
                selectedReportType = 3;
            } else {
                if (!dataBase.getFeature(Feature.featureVouchers)) {
                    spinnerTitle.setSelection(1);
                } else {
                    spinnerTitle.setSelection(2);
                }
                selectedReportType = 2;
            }
            openCreditNoteCashRefund();
        } else if (FROM == Constant.OPEN_PAST_RECEIPT_FROM_BACK_CN_CR) {
            openReceipt();
        }
    }

    private void handleReportTypeSelection(int position) {
        getSelectedReportType(position);
        reportTypeSelection();
    }

    // maps spinner position to report type: 0 receipts, 1 vouchers, 2 cash refunds, 3 credit notes
    private void getSelectedReportType(int position) {
        // Example: with vouchers off, the list is receipts, cash refund, credit note, so position
        // 1 becomes 2 and position 2 becomes 3. Any unmatched position falls back to 0.
        if (dataBase.getFeature(Feature.featureVouchers)) {
            switch (position) {
                case 1:
                    selectedReportType = 1;
                    break;
                case 2:
                    selectedReportType = 2;
                    break;
                case 3:
                    selectedReportType = 3;
                    break;
                default:
                    selectedReportType = 0;
                    break;
            }
        } else {
            switch (position) {
                case 1:
                    selectedReportType = 2;
                    break;
                case 2:
                    selectedReportType = 3;
                    break;
                default:
                    selectedReportType = 0;
                    break;
            }
        }
    }

    /**
     * Reads the headers for the selected type on the database thread, using the cashier-filtered
     * query unless all cashiers are selected. On the main thread it refills the shared list in
     * place and rebuilds the adapter. Any exception dismisses the progress dialog and shows a
     * retry toast.
     */
    private void reportTypeSelection() {

        executors.dbExecutor().execute(() -> {
            try {
                // new data initialization
                if (selectedReportType == 0) {
                    // Opening sales receipts or vouchers clears cnCrId, so the copy and delete
                    // paths do not reuse an earlier credit note id.
                    cnCrId = "";

                    List<Receipt1> headers;
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers = DataBase2.getReceiptListHeaders(filterStartDate, filterEndDate);
                    } else {
                        headers = DataBase2.getReceiptListHeaders(filterStartDate, filterEndDate,
                                selectedCashier);
                    }

                    // The list is only changed on the main thread, so the adapter never sees a
                    // half-filled list.
                    main.execute(() -> {
                        if (!canUpdateUi()) return;
                        receiptList1.clear();
                        receiptList1.addAll(headers);
                        showAllPastReceipts();
                        txtSubtitle.setText(getString(R.string.past_receipt_frag_search_past_resipts));
                    });
                } else if (selectedReportType == 2) {
                    List<CashRefundCreditNote> headers;
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        // "CR" and "CN" are the type codes that split cash refunds from credit
                        // notes in the shared header query.
                        headers = DataBase2.getCNCRReceiptListHeaders("CR", filterStartDate, filterEndDate);
                    } else {
                        headers = DataBase2.getCNCRReceiptListHeadersByUser("CR",
                                filterStartDate, filterEndDate, selectedCashier);
                    }

                    executors.mainThreadExecutor().execute(() -> {
                        if (!canUpdateUi()) return;
                        if (cashRefundCreditNoteList == null) {
                            cashRefundCreditNoteList = new ArrayList<>();
                        }
                        cashRefundCreditNoteList.clear();
                        cashRefundCreditNoteList.addAll(headers);
                        showAllCreditCashRefundNotes();
                        txtSubtitle.setText(getString(R.string.past_receipt_frag_search_cash_refund));
                    });
                } else if (selectedReportType == 3) {
                    List<CashRefundCreditNote> headers;
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers = DataBase2.getCNCRReceiptListHeaders("CN", filterStartDate, filterEndDate);
                    } else {
                        headers = DataBase2.getCNCRReceiptListHeadersByUser("CN",
                                filterStartDate, filterEndDate, selectedCashier);
                    }

                    executors.mainThreadExecutor().execute(() -> {
                        if (!canUpdateUi()) return;
                        if (cashRefundCreditNoteList == null) {
                            cashRefundCreditNoteList = new ArrayList<>();
                        }
                        cashRefundCreditNoteList.clear();
                        cashRefundCreditNoteList.addAll(headers);
                        showAllCreditCashRefundNotes();
                        txtSubtitle.setText(getString(R.string.past_receipt_frag_search_credit_note));
                    });
                } else if (selectedReportType == 1) {
                    cnCrId = "";

                    List<Receipt1> headers;
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers = VoucherDB.getVoucherReceiptListHeaders(filterStartDate, filterEndDate);
                    } else {
                        headers = VoucherDB.getVoucherReceiptListHeaders(filterStartDate, filterEndDate,
                                selectedCashier);
                    }

                    executors.mainThreadExecutor().execute(() -> {
                        if (!canUpdateUi()) return;
                        if (receiptList1 == null) {
                            receiptList1 = new ArrayList<>();
                        }
                        receiptList1.clear();
                        receiptList1.addAll(headers);
                        showAllVoucherReceipts();
                        txtSubtitle.setText(getString(R.string.past_receipt_frag_search_vouchers));
                    });
                }
            } catch (Exception exception) {
                executors.mainThreadExecutor().execute(() -> {
                    if (!canUpdateUi()) return;
                    exception.printStackTrace();
                    progressDialog.dismiss();
                    CommonMethod.showToast(context, R.string.past_receipt_frag_toast_try_agin);
                });
            }
        });
    }

    /**
     * Creates a new adapter over the shared receiptList1. Its openInvoice override records the
     * tapped invoice number and marks it as a sales receipt before opening it. createDecoration
     * also sets the adapter and, in landscape, opens the first row.
     */
    private void showAllPastReceipts() {
        pastReceiptsAdapter = new PastReceiptsAdapter(context, receiptList1, decimalPlace,
                langFormat, showReceiptNumber) {
            @Override
            public void openInvoice(String invNumber) {
                // assign invoice number of the clicked item
                invoiceNumber = invNumber;
                isVoucherReceipt = false;
                openReceipt();
            }
        };
        createDecoration();
        if (rv_past_receipts != null) {
            rv_past_receipts.setAdapter(pastReceiptsAdapter);
        }
        loadReceiptOnLandscapeView();
    }

    /**
     * Same as showAllPastReceipts, but for vouchers: a tapped row is opened with isVoucherReceipt
     * set. In landscape, the first voucher is opened, or the no-receipt message is shown for an
     * empty list.
     */
    private void showAllVoucherReceipts() {
        pastReceiptsAdapter = new PastReceiptsAdapter(context, receiptList1, decimalPlace,
                langFormat, showReceiptNumber) {
            @Override
            public void openInvoice(String voucherId) {
                invoiceNumber = voucherId;
                isVoucherReceipt = true;
                openReceipt();
            }
        };
        createDecoration();
        if (rv_past_receipts != null) {
            rv_past_receipts.setAdapter(pastReceiptsAdapter);
        }
        if (layoutTag.equals(landscape)) {
            if (selectedReportType == 0 || selectedReportType == 1) {
                if (!receiptList1.isEmpty()) {
                    invoiceNumber = receiptList1.get(0).getMainInvoiceNumber();
                    openReceipt();
                } else {
                    setNoItemText(getString(R.string.past_receipt_frag_no_receipt_found));
                    setReceiptInnerVisible(false);
                    setNoItemVisible(true);
                }
            }
        }
    }

    /**
     * Only types 0 and 1 are handled. The first row is opened with whatever isVoucherReceipt
     * currently holds, and an empty list hides the receipt pane and shows the no-receipt message.
     */
    private void loadReceiptOnLandscapeView() {
        if (layoutTag.equals(landscape)) {
            if (selectedReportType == 0 || selectedReportType == 1) {
                if (!receiptList1.isEmpty()) {
                    invoiceNumber = receiptList1.get(0).getMainInvoiceNumber();
                    openReceipt();
                } else {
                    setNoItemText(getString(R.string.past_receipt_frag_no_receipt_found));
                    setReceiptInnerVisible(false);
                    setNoItemVisible(true);
                }
            }
        }
    }

    /**
     * Empty search text lists the current date range. Any other text is searched without the date
     * bounds, with the cashier filter still applied. Only the existing adapter is notified; the
     * decoration is not rebuilt and no receipt is opened.
     */
    private void filterReportBySearch(String search_text) {

        executors.dbExecutor().execute(() -> {
            if (selectedReportType == 0) {
                List<Receipt1> headers = new ArrayList<>();
                if (search_text.isEmpty()) {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(DataBase2.getReceiptListHeaders(filterStartDate, filterEndDate));
                    } else {
                        headers.addAll(DataBase2.getReceiptListHeaders(
                                filterStartDate, filterEndDate, selectedCashier));
                    }
                } else {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(DataBase2.getReceiptListHeaders(search_text));
                    } else {
                        headers.addAll(DataBase2.getReceiptListHeadersByCashier(
                                search_text, selectedCashier));
                    }
                    // This logs the list size from before the new results are applied.
                    Log.d(TAG, "_filterReportBySearch_ " + receiptList1.size());
                }

                executors.mainThreadExecutor().execute(() -> {
                    if (!canUpdateUi()) return;
                    receiptList1.clear();
                    receiptList1.addAll(headers);
                    if (pastReceiptsAdapter != null) {
                        pastReceiptsAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_past_resipts));
                });
            } else if (selectedReportType == 2) {
                List<CashRefundCreditNote> headers = new ArrayList<>();
                if (search_text.isEmpty()) {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(DataBase2.getCNCRReceiptListHeaders("CR",
                                filterStartDate, filterEndDate));
                    } else {
                        // The cashier-filtered path for empty text passes the empty search text
                        // along with the cashier and date bounds.
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CR",
                                search_text, selectedCashier, filterStartDate, filterEndDate));
                    }
                } else {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        // For non-empty text, empty strings are passed in place of the cashier and
                        // date arguments.
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CR",
                                search_text, "", "", ""));
                    } else {
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CR",
                                search_text, selectedCashier, "", ""));
                    }
                }

                executors.mainThreadExecutor().execute(() -> {
                    if (!canUpdateUi()) return;
                    // cashRefundCreditNoteList is used here without the lazy creation done
                    // elsewhere.
                    cashRefundCreditNoteList.clear();
                    cashRefundCreditNoteList.addAll(headers);
                    if (cashRefundCreditNotesAdapter != null) {
                        cashRefundCreditNotesAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_cash_refund));
                });
            } else if (selectedReportType == 3) {
                List<CashRefundCreditNote> headers = new ArrayList<>();
                if (search_text.isEmpty()) {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(DataBase2.getCNCRReceiptListHeaders("CN",
                                filterStartDate, filterEndDate));
                    } else {
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CN",
                                search_text, selectedCashier, filterStartDate, filterEndDate));
                    }
                } else {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CN",
                                search_text, "", "", ""));
                    } else {
                        headers.addAll(DataBase2.getCNCRReceiptListHeadersByUser("CN",
                                search_text, selectedCashier, "", ""));
                    }
                }

                executors.mainThreadExecutor().execute(() -> {
                    if (!canUpdateUi()) return;
                    cashRefundCreditNoteList.clear();
                    cashRefundCreditNoteList.addAll(headers);
                    if (cashRefundCreditNotesAdapter != null) {
                        cashRefundCreditNotesAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_credit_note));
                });
            } else if (selectedReportType == 1) {
                List<Receipt1> headers = new ArrayList<>();
                if (search_text.isEmpty()) {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeaders(filterStartDate, filterEndDate));
                    } else {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeaders(
                                filterStartDate, filterEndDate, selectedCashier));
                    }
                } else {
                    if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeaders(search_text));
                    } else {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeadersByCashier(
                                search_text, selectedCashier));
                    }
                    Log.d(TAG, "_filterReportBySearch_ " + headers.size());
                }

                executors.mainThreadExecutor().execute(() -> {
                    if (!canUpdateUi()) return;
                    receiptList1.clear();
                    receiptList1.addAll(headers);
                    if (pastReceiptsAdapter != null) {
                        pastReceiptsAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_voucher));
                });
            }

        });
    }

    /**
     * Queries by customer id only, ignoring the date range and cashier filter. For type 0,
     * showAllPastReceipts is also called, which rebuilds the adapter and decoration and opens the
     * first row in landscape. The other types only notify their existing adapter.
     */
    private void filterReceiptsByCustomer(String search_text) {

        executors.dbExecutor().execute(() -> {
            if (selectedReportType == 0) {
                List<Receipt1> headers = DataBase2.getReceiptListByCustomerID(search_text);

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    receiptList1.clear();
                    receiptList1.addAll(headers);
                    if (pastReceiptsAdapter != null) {
                        pastReceiptsAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_past_resipts));
                    showAllPastReceipts();
                });
            } else if (selectedReportType == 2) {
                List<CashRefundCreditNote> headers = DataBase2.getCNCRReceiptListByCustomer("CR", search_text);

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    if (cashRefundCreditNoteList == null) {
                        cashRefundCreditNoteList = new ArrayList<>();
                    }
                    cashRefundCreditNoteList.clear();
                    cashRefundCreditNoteList.addAll(headers);
                    if (cashRefundCreditNotesAdapter != null) {
                        cashRefundCreditNotesAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_cash_refund));
                });
            } else if (selectedReportType == 3) {
                List<CashRefundCreditNote> headers =
                        DataBase2.getCNCRReceiptListByCustomer("CN", search_text);

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    if (cashRefundCreditNoteList == null) {
                        cashRefundCreditNoteList = new ArrayList<>();
                    }
                    cashRefundCreditNoteList.clear();
                    cashRefundCreditNoteList.addAll(headers);
                    if (cashRefundCreditNotesAdapter != null) {
                        cashRefundCreditNotesAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_credit_note));
                });
            } else if (selectedReportType == 1) {
                List<Receipt1> headers = VoucherDB.getVoucherReceiptListByCustomerID(search_text);

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    receiptList1.clear();
                    receiptList1.addAll(headers);
                    if (pastReceiptsAdapter != null) {
                        pastReceiptsAdapter.notifyDataSetChanged();
                    }
                    txtSubtitle.setText(getString(R.string.past_receipt_frag_voucher));
                });
            }
        });
    }

    /**
     * Looks up the receipt for invoiceNumber in the voucher or main database on the database
     * thread. If none is found, nothing on screen changes. Otherwise two main-thread updates are
     * posted in order: first the detail pane and info view are shown, then the customer fields and
     * buttons are set after the payment logs have been read.
     */
    private void openReceipt() {
        executors.dbExecutor().execute(() -> {
            if (isVoucherReceipt) {
                receipt1 = VoucherDB.getVoucherReceiptByMainInvoiceNumber(invoiceNumber);
            } else {
                receipt1 = DataBase2.getReceiptByMainInvoiceNumber(invoiceNumber);
            }

            if (receipt1 != null) {

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    showReceipt();
                    if (draneTiaReceiptInfo != null) {
                        draneTiaReceiptInfo.setReceipt((OpenBillReceipt) receipt1, 3);
                    }
                });

                // The payment log read stays on the database thread, between the two posts, so the
                // main thread never runs the query.
                paxPaymentLogsRelevantToInvNum = dataBase.getPaxPaymentLogsRelevantToInvNum(receipt1.getTempInvoiceNumber());

                main.execute(() -> {
                    if (!canUpdateUi()) return;
                    customer = receipt1.getCustomer();
                    if (layoutTag.equals(portrait)) {
                        setBackVisible(true);
                    }
                    // The header shows the raw invoiceNumber. showReceipt decides whether it is
                    // visible.
                    key_primary.setText(invoiceNumber);

                    copy.setVisibility(View.GONE);

                    // The terminal that created the receipt is passed on to DeletePastReceiptFunc.
                    invoiceTerminalId = receipt1.getOriginalLicenseKey();

                    // When the receipt has no customer, the id "COM1" and name "N/A" are used. The
                    // email prefill checks for "COM1" to skip such receipts.
                    if (customer == null) {
                        selectedCustomerId = "COM1";
                        cusName = "N/A";
                    } else {
                        // When the first name is "N/A", cusLastName keeps whatever value it held
                        // before, and cusEmail is cleared.
                        if (customer.getCustomerFirstName().equals("N/A")) {
                            cusName = "N/A";
                            cusEmail = null;
                        } else {
                            cusName = customer.getCustomerFirstName();
                            cusLastName = customer.getCustomerLastName();
                            cusEmail = customer.getEmail();
                        }
                        selectedCustomerId = customer.getCustomerId();
                    }
                    // Vouchers cannot be refunded, so the refund button is shown only for sales
                    // receipts.
                    if (isVoucherReceipt) {
                        Log.d(TAG, "_refund_show_hide_ 2 GONE");
                        refund.setVisibility(View.GONE);
                    } else {
                        Log.d(TAG, "_refund_show_hide_ 3 VISIBLE");
                        refund.setVisibility(View.VISIBLE);
                    }

                    // Hides the linked invoice line, which only credit notes and cash refunds use,
                    // and replaces the no-item panel with the receipt.
                    key_secondary.setVisibility(View.GONE);
                    setReceiptInnerVisible(true);
                    setNoItemVisible(false);
                });
            }
        });
    }

    /**
     * In portrait, the list pane is swapped for the receipt pane, and the spinner is disabled and
     * hidden so the type cannot change while a receipt is open. In landscape, both panes stay
     * visible. The receipt number follows showReceiptNumber in both layouts.
     */
    private void showReceipt() {
        if (layoutTag.equals(portrait)) {
            setReceiptListVisible(false);
            setReceiptVisible(true);
            calender.setVisibility(View.GONE);
            print.setVisibility(View.GONE);
            if (spinnerTitle != null) {
                spinnerTitle.setEnabled(false);
                spinnerTitle.setVisibility(View.GONE);
            }
            more.setVisibility(View.VISIBLE);
        } else {
            setReceiptListVisible(true);
            setReceiptVisible(true);
        }
        if (showReceiptNumber) {
            key_primary.setVisibility(View.VISIBLE);
        } else {
            key_primary.setVisibility(View.GONE);
        }
    }

    /**
     * Row position 0 always starts a section, and a later row starts one when its date, converted
     * to the standard format, differs from the previous row's date, ignoring case. Example: rows
     * dated A, A, B get headers above rows 0 and 2. Old decorations are removed before the new one
     * is added, so headers are not drawn twice.
     */
    private void createDecoration() {
        Context context = this.context;
        int height = context.getResources().getDimensionPixelSize(R.dimen.header_height);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(
                context, height, true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 ||
                        !Utility.convertDateToStandedType(receiptList1.get(position).getDateTime())
                                .equalsIgnoreCase(Utility.convertDateToStandedType(receiptList1.get(position - 1).getDateTime()));
            }

            @Override
            public String getSectionHeaderName(int position) {
                return Utility.convertDateToStandedType(
                        receiptList1.get(position).getDateTime());
            }
        });
        if (rv_past_receipts != null) {
            int count = rv_past_receipts.getItemDecorationCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    rv_past_receipts.removeItemDecorationAt(i);
                }
            }
            rv_past_receipts.addItemDecoration(itemDecoration);
            rv_past_receipts.setAdapter(pastReceiptsAdapter);
        }
        // In landscape, the first row is opened right away, with isVoucherReceipt set to match the
        // report type. An empty list shows the no-receipt message instead.
        if (layoutTag.equals(landscape) && selectedReportType == 0) {
            if (!receiptList1.isEmpty()) {
                invoiceNumber = receiptList1.get(0).getMainInvoiceNumber();
                isVoucherReceipt = false;
                openReceipt();
            } else {
                setNoItemText(getString(R.string.past_receipt_frag_no_receipt_found));
                setReceiptInnerVisible(false);
                setNoItemVisible(true);
            }
        } else if (layoutTag.equals(landscape) && selectedReportType == 1) {
            if (!receiptList1.isEmpty()) {
                invoiceNumber = receiptList1.get(0).getMainInvoiceNumber();
                isVoucherReceipt = true;
                openReceipt();
            } else {
                setNoItemText(getString(R.string.past_receipt_frag_no_receipt_found));
                setReceiptInnerVisible(false);
                setNoItemVisible(true);
            }
        }
    }

    /**
     * The device's current orientation is used here, not layoutTag. In portrait with the receipt
     * pane visible, back returns to the list. In every other case, it leaves for the home screen.
     */
    private void back() {
        Log.d(TAG, "__back__");
        int orientation = getResources().getConfiguration().orientation;
        if (receiptWrapper != null && receiptWrapper.getVisibility() == View.VISIBLE &&
                orientation == Configuration.ORIENTATION_PORTRAIT) {
            showReceiptList();
        } else {
            getNavigator().toHomeFragment(2, null);
        }
    }

    /**
     * Creates the cash refund and credit note adapter. Tapping a row stores the id, the credit
     * flags, the customer id and the invoice number, which the delete flow needs later. Sections
     * split by each row's dateTime, in the same way as createDecoration.
     */
    private void showAllCreditCashRefundNotes() {
        cashRefundCreditNotesAdapter = new CashRefundCreditNotesAdapter(showReceiptNumber, langFormat,
                decimalPlace, context, cashRefundCreditNoteList) {
            @Override
            public void openCashRefundCreditNote(String crnId, String invNumber, int creditInvoice,
                                                 int creditsReverse, String customerId) {
                cnCrId = crnId;
                isCreditInvoice = creditInvoice;
                creditNoteCreditsReverse = creditsReverse;
                creditNoteCustomerId = customerId;
                invoiceNumber = invNumber;
                isVoucherReceipt = false;
                openCreditNoteCashRefund();
            }
        };
        int height = getResources().getDimensionPixelSize(R.dimen.header_height);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(
                context, height, true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 ||
                        !Utility.convertDateToStandedType(
                                cashRefundCreditNoteList.get(position).dateTime)
                                .equalsIgnoreCase(Utility.convertDateToStandedType(
                                        cashRefundCreditNoteList.get(position - 1).dateTime));
            }

            @Override
            public String getSectionHeaderName(int position) {
                return Utility.convertDateToStandedType(cashRefundCreditNoteList.get(position).dateTime);
            }
        });
        if (rv_past_receipts != null) {
            int count = rv_past_receipts.getItemDecorationCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    rv_past_receipts.removeItemDecorationAt(i);
                }
            }
            rv_past_receipts.addItemDecoration(itemDecoration);
            rv_past_receipts.setAdapter(cashRefundCreditNotesAdapter);
        }

        // In landscape, the first entry is opened by its CN_CRId. An empty list shows the cash
        // refund or credit note "not found" text, depending on the type.
        if (layoutTag.equals(landscape) && (selectedReportType == 3 || selectedReportType == 2)) {
            if (!cashRefundCreditNoteList.isEmpty()) {
                cnCrId = cashRefundCreditNoteList.get(0).CN_CRId;
                openCreditNoteCashRefund();
            } else {
                if (selectedReportType == 2) {
                    setNoItemText(getString(R.string.past_receipt_frag_no_cash_found));
                } else {
                    setNoItemText(getString(R.string.past_receipt_frag_no_credit_note_found));
                }
                setReceiptInnerVisible(false);
                setNoItemVisible(true);
            }
        }
    }

    /**
     * showReceipt runs first on the main thread, then the items and header for cnCrId are read on
     * the database thread. The info view receives the header even when it is null. Every other
     * field, including crType, customer and the copy button, is updated only when the header
     * exists.
     */
    private void openCreditNoteCashRefund() {
        showReceipt();
        executors.dbExecutor().execute(() -> {
            creditNoteCashRefundItemList = dataBase.getAllCreditItem(cnCrId);
            cnCrReceipt = DataBase2.getCNCRReceiptByCrnId(cnCrId);

            // updating the UI needed stuff in main thread
            main.execute(() -> {
                if (!canUpdateUi()) return;
                if (draneTiaReceiptInfo != null) {
                    draneTiaReceiptInfo.setCreditNoteCashRefund(cnCrReceipt);
                }
                if (cnCrReceipt != null) {
                    copy.setVisibility(View.VISIBLE);
                    customer = cnCrReceipt.getCustomer();
                    // crType is read later by deleteCreditNote, which picks its texts by "CN"
                    // versus any other value, and by execDeleteCrNote.
                    crType = cnCrReceipt.getType();
                    // The primary line reads "<refund id label>: <cnCrId>". The secondary line
                    // shows the linked invoice number when receipt numbers are enabled.
                    key_primary.setText(getString(R.string.past_receipt_frag_refund_id) + ": " + cnCrId);
                    key_secondary.setText(cnCrReceipt.getInvoiceNumber());

                    if (showReceiptNumber) {
                        key_secondary.setVisibility(View.VISIBLE);
                    } else {
                        key_secondary.setVisibility(View.GONE);
                    }

                    if (back != null) {
                        if (layoutTag.equals(portrait)) {
                            back.setVisibility(View.VISIBLE);
                        }
                    }

                    setReceiptInnerVisible(true);
                    refund.setVisibility(View.GONE);
                    Log.d(TAG, "_refund_show_hide_ 7 GONE");
                    setNoItemVisible(false);

                    creditNoteCustomerId = cnCrReceipt.getCreditNoteCustomerId();
                    if (customer == null) {
                        selectedCustomerId = "COM1";
                        cusName = "N/A";
                    } else {
                        if (customer.getCustomerFirstName().equals("N/A")) {
                            cusName = "N/A";
                            cusEmail = null;
                        } else {
                            cusName = customer.getCustomerFirstName();
                            cusLastName = customer.getCustomerLastName();
                            cusEmail = customer.getEmail();
                        }
                        selectedCustomerId = customer.getCustomerId();
                    }
                }
            });
        });
    }

    /**
     * The cashier list always starts with SELECT_EMPLOYEE. Restricted non-admin users only get
     * MY_RECEIPTS_ONLY. Everyone else gets all receipts, their own, and every other cashier name,
     * with their own name skipped so it is not listed twice.
     */
    public void datePick() {
        List<String> cashier_list = new ArrayList<>();
        cashier_list.add(Constant.SELECT_EMPLOYEE);

        if (getValidator().getUserEnable("3013") == 2 && !userName.equals("admin")) {
            cashier_list.add(Constant.MY_RECEIPTS_ONLY);
        } else {
            cashier_list.add(Constant.ALL_PROCESSING_RECEIPTS);
            cashier_list.add(Constant.MY_RECEIPTS_ONLY);
            List<String> user_list = dataBase.getCashiers();
            for (String value : user_list) {
                if (!value.equals(userName)) {
                    cashier_list.add(value);
                }
            }
        }

        DialogSelectDate dialogSelectDate = new DialogSelectDate(activity, cashier_list, 1, Constant.NOT_REPORTS) {
            @Override
            public String selectedDate(String startDate, String endDate, String cashier,
                                       String terminal, String customerId) {

                // show loading screen
                progressDialog.show();
                // MY_RECEIPTS_ONLY is turned into the current user name, because the queries
                // filter by user name.
                selectedCashier = cashier;
                if (selectedCashier.equals(Constant.MY_RECEIPTS_ONLY)) {
                    selectedCashier = userName;
                }

                // start & end dates
                filterStartDate = startDate;
                filterEndDate = endDate;
                // The chosen customer becomes the active filter, and refreshReceiptsList switches
                // to the customer query while it is non-empty.
                filterCustomerId = customerId;

                Log.d(TAG, "selectedDate: " + filterStartDate + " " + filterEndDate + " " + filterCustomerId);
                // The download refreshes the list when it finishes, so no reload is started here.
                downloadInvoice();// download invoice data (API call)
                System.out.println("_reportTypeSelection_ 2");
                return null;
            }
        };

        // transparent dialog background
        dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSelectDate.setShowSelectTerminal(false);
        dialogSelectDate.setCustomerVisible(true);
        // Preselects the customer filter already in use so the dialog opens in the current state.
        dialogSelectDate.setCustomerId(filterCustomerId);

        if (FROM == Constant.OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY) {
            dialogSelectDate.setCursorDays(10);
        }

        // Enables the calendar icon again, after the click handler disabled it to stop a second
        // dialog opening.
        dialogSelectDate.setOnDismissListener(dialog -> calender.setEnabled(true));
        dialogSelectDate.show();
    }

    /**
     * Downloads invoices for the current location, customer and date range. Each finished batch
     * refreshes the list and dismisses the progress dialog. A batch that reports recordCount > 0
     * starts another download, so only a batch with 0 records ends the chain. For example, a batch
     * reporting 3 is followed by another download.
     */
    private void downloadInvoice() {
        // show loading screen
        progressDialog.show();

        new OtherInvoiceDownload(context, dataBase, device_location_id, stock_maintain, appKey,
                "", filterCustomerId, filterStartDate, filterEndDate,
                1, "", "") {
            @Override
            public void downloadFinish(boolean recordAvailable, int recordCount) {
                if (recordCount > 0) {
                    //  more data is available for invoice download in cloud. So we will download again
                    downloadInvoice();
                }

                // refresh the receipt list
                refreshReceiptsList();

                // dismiss the dialog
                progressDialog.dismiss();

            }
        };

        // Downloads other data alongside the invoices. Its finish callback leaves the UI
        // unchanged.
        new DownloadOtherData(appKey, dataBase) {
            @Override
            public void downloadFinish(boolean recordAvailable) {
                // do not refresh UI
            }
        }.execute();
    }

    /**
     * Disables the sync control and spins its icon while uploading new and previously failed
     * records. The completion listener below undoes both and decides whether the sync bar stays
     * visible.
     */
    private void uploadInvoice() {
        if (syncWrapper != null) {
            syncWrapper.setEnabled(false);
        }
        if (syncIcon != null) {
            syncIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));
        }
        // Only records in the NEW_RECORD and UPLOAD_FAILED_RECORD states are included, so records
        // already uploaded are not sent again.
        int[] status = new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};
        new CloudUpload(activity.getApplication(), "", true, false, null,
                null, 0.0, status) {
            @Override
            public void finalResult(boolean success, String response) {

            }
        };

        CloudUpload1 cloudUpload = new CloudUpload1(dataBase, context);
        // After the upload completes, the list is reloaded only if it already has an adapter and
        // no customer filter is active.
        // Vouchers are read when type 1 is selected and receipts otherwise. Then the sync control
        // is re-enabled and either kept visible, if unsynced records remain, or collapsed.
        cloudUpload.setApiCompletionListener((status1, apiStatus) -> executors.dbExecutor().execute(() -> {
            if (receiptList1 != null && pastReceiptsAdapter != null && filterCustomerId.isEmpty()) {
                List<Receipt1> headers = new ArrayList<>();
                if (selectedCashier.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                    if (selectedReportType == 1) {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeaders(filterStartDate, filterEndDate));
                    } else {
                        headers.addAll(DataBase2.getReceiptListHeaders(filterStartDate, filterEndDate));
                    }
                } else {
                    if (selectedReportType == 1) {
                        headers.addAll(VoucherDB.getVoucherReceiptListHeaders(
                                filterStartDate, filterEndDate, selectedCashier));
                    } else {
                        headers.addAll(DataBase2.getReceiptListHeaders(
                                filterStartDate, filterEndDate, selectedCashier));
                    }
                }

                executors.mainThreadExecutor().execute(() -> {
                    receiptList1.clear();
                    receiptList1.addAll(headers);
                    if (pastReceiptsAdapter != null) {
                        pastReceiptsAdapter.notifyDataSetChanged();
                    }
                });
            }
            // The sync control is enabled again and its animation stopped whether or not the list
            // was reloaded.
            executors.mainThreadExecutor().execute(() -> {
                if (syncWrapper != null) {
                    syncWrapper.setEnabled(true);
                }
                if (syncIcon != null) {
                    syncIcon.clearAnimation();
                }
            });
            // The unsynced counts are checked again on the database thread after the upload.
            // Records left over keep the bar visible for a manual retry.
            if (dataBase.getUnSyncInvoiceCount() > 0 || dataBase.getUnSyncVoucherReceiptCount() > 0) {
                executors.mainThreadExecutor().execute(() -> setSyncVisible(true));
            } else {
                executors.mainThreadExecutor().execute(() -> {
                    if (syncWrapper != null) {
                        Utility.collapse(syncWrapper);
                    }
                });
            }
        }));

        // The completion listener is attached before the upload starts.
        cloudUpload.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD,
                DataSyncStatus.UPLOAD_FAILED_RECORD});
        uploadStock();

    }

    /**
     * Builds the stock change upload for new and failed stock records, for this location and app
     * key. Its finishUpload callback does nothing.
     */
    private void uploadStock() {
        // upload stock after uploading invoice
        int[] status = new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};

        UploadShopStockChanges uploadStockUpdate = new UploadShopStockChanges(dataBase,
                activity.getApplication(), device_location_id, appKey, status) {
            @Override
            public void finishUpload(int status, int unuploadedList) {
            }
        };
    }

    /**
     * Picks the dialog title and message by crType, with "CN" for credit notes and any other value
     * for cash refunds. It then always shows a cancelable PIN dialog for behaviour id "3011". On a
     * valid result, the entered manager value is compared with the logged-in user's PIN, and the
     * result is passed on.
     */
    private void deleteCreditNote() {

        String pos = context.getResources().getString(R.string.past_receipt_frag_delete);
        String neg = context.getResources().getString(R.string.past_receipt_frag_cancel);
        String title = "";
        String msg = "";
        if (crType.equals("CN")) {
            title = getString(R.string.past_receipt_frag_cn_history_deleted_title_new);
            msg = getString(R.string.past_receipt_frag_cn_history_deleted_body_msg_new);
        } else {
            title = getString(R.string.past_receipt_frag_cr_history_deleted_title_new);
            msg = getString(R.string.past_receipt_frag_cr_history_deleted_body_msg_new);
        }
        String behaviourId = "3011";
        boolean canCancel = true;
        PinValidationDialog pinValidationDialogFragment =
                PinValidationDialog.Companion.newInstance(title, msg, pos, neg, canCancel,
                        behaviourId);
        pinValidationDialogFragment.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String manager, boolean isValid) {
                if (isValid) {
                    boolean pinMatches = manager.equals(ProfileData.getInstance().getUser().getPin());
                    execDeleteCrNote(pinMatches);
                }
            }

            @Override
            public void onPinValidationClosed() {
            }
        });
        pinValidationDialogFragment.show(getChildFragmentManager(), "PinValidationDialogFragment");

    }

    /**
     * Only the terminal whose app key matches the note's license key may delete it, and an
     * internet connection is required. DeleteCNCR gets the total formatted to decimalPlace digits,
     * together with the stored flags and the customer id. On success, the screen returns to the
     * list and reloads it.
     */
    private void execDeleteCrNote(boolean pinMatches) {
        if (cnCrReceipt.getLicenseKey().equals(appKey)) {
            if (new ConnectionDetector(context).isConnectingToInternet()) {
                new DeleteCNCR(dataBase, context, userName, activity, invoiceNumber, cnCrId, crType,
                        Utility.getDecimalPlaceString(decimalPlace, cnCrReceipt.getTotal()),
                        cnCrReceipt.getDateTime(), cnCrReceipt.getLicenseKey(),
                        creditNoteCustomerId, isCreditInvoice, creditNoteCreditsReverse, stock_maintain,
                        pinMatches) {
                    @Override
                    public void deleteSuccess() {
                        showReceiptList();
                        refreshReceiptsList();
                    }
                }.delete();
            } else {
                CommonMethod.showToast(context, getString(R.string.past_receipt_frag_internet_required));
            }
        } else {
            // On a different terminal, the message is filled in with the current location's name.
            CommonMethod.showToast(context, String.format(context.getResources().getString(R.string.past_receipt_frag_use_original_terminal),
                    ProfileData.getInstance().getLocation().locationName));
        }
    }

    /**
     * All three checks must pass before any posted callback touches views, since the user may
     * leave the screen while database work or a download is running.
     */
    private boolean canUpdateUi() {
        return isAdded() && getView() != null && !isDetached();
    }

    /**
     * With a customer filter set, the customer query is used. Otherwise the date-range query for
     * the selected report type is used.
     */
    private void refreshReceiptsList() {
        if (filterCustomerId.isEmpty()) {
            reportTypeSelection();
        } else {
            filterReceiptsByCustomer(filterCustomerId);
        }
    }

    /**
     * This setter and the visibility setters below null-check their view, because some layout
     * variants do not contain it.
     */
    private void setNoItemText(String msg) {
        if (no_item_record != null) {
            no_item_record.setText(msg);
        }
    }

    private void setNoItemVisible(Boolean isVisible) {
        if (no_item_wrapper != null) {
            if (isVisible) {
                no_item_wrapper.setVisibility(View.VISIBLE);
            } else {
                no_item_wrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setReceiptInnerVisible(Boolean isVisible) {
        if (receipt_inner_wrapper != null) {
            if (isVisible) {
                receipt_inner_wrapper.setVisibility(View.VISIBLE);
            } else {
                receipt_inner_wrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setReceiptVisible(Boolean isVisible) {
        if (receiptWrapper != null) {
            if (isVisible) {
                receiptWrapper.setVisibility(View.VISIBLE);
            } else {
                receiptWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setSyncVisible(Boolean isVisible) {
        if (syncWrapper != null) {
            if (isVisible) {
                syncWrapper.setVisibility(View.VISIBLE);
            } else {
                syncWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setReceiptListVisible(Boolean isVisible) {
        if (receiptListWrapper != null) {
            if (isVisible) {
                receiptListWrapper.setVisibility(View.VISIBLE);
            } else {
                receiptListWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setBackVisible(Boolean isVisible) {
        if (back != null) {
            if (isVisible) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the opened receipt by its main invoice number from the voucher or main database, so
     * printing uses the stored data. It then opens the alternative currency dialog with the base
     * currency and print type "1". The print starts once a currency is chosen.
     */
    private void selectCurrency() {
        executors.dbExecutor().execute(() -> {
            OpenBillReceipt selectedReceipt;
            if (isVoucherReceipt) {
                selectedReceipt = VoucherDB.getVoucherReceiptByMainInvoiceNumber(receipt1.getMainInvoiceNumber());
            } else {
                selectedReceipt = DataBase2.getReceiptByMainInvoiceNumber(receipt1.getMainInvoiceNumber());
            }

            main.execute(() -> {
                if (!canUpdateUi()) return;
                String printType = String.valueOf(1);
                AlternativeCurrencySelect currencySelect = new AlternativeCurrencySelect(context,
                        currency, context.getString(R.string.past_receipt_frag_alternative_currency_title),
                        selectedReceipt, printType);
                currencySelect.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                    @Override
                    public void onCurrencySelected(String s, double currencyRate) {
                        currencySelect.printBillItems();
                    }

                    @Override
                    public void onPrintFinished() {
                        // Clearing the flag here allows the next print request through.
                        isPrinting = false;
                    }
                });
            });
        });
    }

    /**
     * Sales receipts and vouchers are emailed from receipt1, with the report type chosen by
     * selectedReportType. Every other type is emailed from cnCrReceipt with the credit note report
     * type. In both cases, the user is told only whether the status was API_STATUS_SUCCESS.
     */
    private void sendEmail(String email) {
        if (selectedReportType == 0 || selectedReportType == 1) {
            new SendInvoiceEmailNew(context, (OpenBillReceipt) receipt1, email, false, false,
                    selectedReportType == 0 ? SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE :
                            SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER, true) {
                @Override
                protected void onAPIResponse(int statusCode, String response, String receiptInvNum) {
                    if (statusCode == Constant.API_STATUS_SUCCESS) {
                        CommonMethod.showToast(context, getString(R.string.past_receipt_frag_share_receipt_success));
                    } else {
                        CommonMethod.showToast(context, getString(R.string.past_receipt_frag_cannot_send_receipt));
                    }
                }
            };
        } else {
            new SendInvoiceEmailNew(context, cnCrReceipt, email, false, false,
                    SendInvoiceEmailNew.POS_CREDIT_NOTE_REPORT_TYPE_TO_SHARE) {
                @Override
                protected void onAPIResponse(int statusCode, String response, String receiptInvNum) {
                    if (statusCode == Constant.API_STATUS_SUCCESS) {
                        CommonMethod.showToast(context, getString(R.string.past_receipt_frag_share_receipt_success));
                    } else {
                        CommonMethod.showToast(context, getString(R.string.past_receipt_frag_cannot_send_receipt));
                    }
                }
            };
        }
    }

    /**
     * Passes the dual pricing state to the receipt info view, if the layout has one, so the open
     * receipt is redrawn accordingly.
     */
    @Override
    public void onDualPricingStateChange(boolean isEnabled) {
        if (draneTiaReceiptInfo != null) {
            draneTiaReceiptInfo.dualPriceStateChange(isEnabled);
        }
    }
}
