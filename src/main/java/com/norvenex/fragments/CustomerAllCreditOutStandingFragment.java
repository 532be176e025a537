/*
 * Shows one customer's details and credit receipts in two tabs, lets the user tick past receipts
 * and settle them together, and opens a settlement screen for a single invoice when a card is
 * tapped. onCreateView reads the arguments, then initObjects loads the customer, builds the tabs
 * and adapter, and downloads past receipts. Each download clears and refills receiptList and
 * receiptListOriginal, the two lists the adapter shares. Past receipts share one
 * OutstandingCalculator whose callbacks drive the selected total, the select-all box and the
 * settlement panel. Settling reads the ticked rows, prints a slip and then reloads the list.
 */
package com.norvenex.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvenex.adapter.CustomerOutStandingAdapter;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.api.apiCaller.DownloadCreditReceiptAPICaller;
import com.norvenex.creditSettlement.OutstandingCalculator;
import com.norvenex.creditSettlement.SettleCredits;
import com.norvenex.helpers.CreditInvoiceOnClickListener;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadCustomerCreditInvoice;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.ReceiptItem;
import com.norvenex.models.WrapperCustomerCreditOutStandingDTO;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.printers.print_string_utils.CreditSettlementPrintUtils;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Also serves as the adapter's card-tap listener and as a resume listener on the shared lifecycle
 * observer, which hands onResume(String) a tag naming the fragment that resumed.
 */
public class CustomerAllCreditOutStandingFragment extends BaseFragment implements CreditInvoiceOnClickListener, FragmentLifeCycleObserver.OnResumeListener {

    /**
     * Logger tag name
     */
    private static final String TAG = "CustomerAllCreditOut";

    /**
     * Read from the arguments bundle, or empty when the key is absent; used together with
     * device_location_id by the transaction-id generator and the credit-invoice upload in
     * onSelectedInvoiceResult.
     */
    private String appKey;
    /**
     * Location ID from the "deviceLocationID" argument, or empty when the key is absent; passed
     * with appKey to the transaction-id request and the invoice-credit upload.
     */
    private String device_location_id;

    /**
     * RecyclerView: Receipt items list
     */
    private RecyclerView recyclerView;
    /**
     * Row holding the select-all box. A download shows it only when at least one receipt comes
     * back, and it is hidden while the search box is open and at the start of every tab change.
     */
    private ConstraintLayout wrapperAllSelectCheckBox;
    /**
     * Button: Settle all receipts
     */
    private Button settleAllButton;
    /**
     * Spinner: Payment options
     */
    private Spinner paymentTypeSpinner;
    /**
     * EditText: Search for PastCreditReceipts | SettledCreditReceipt
     */
    private EditText searchEditText;
    /**
     * Button: Search box close button
     */
    private Button searchCloseButton;
    /**
     * ImageView: Back
     */
    private ImageView backImageView;
    /**
     * TextView: Total outStandingTextView
     */
    private TextView totalOutStandingTextView;
    /**
     * The root view of the fragment.
     */
    private View rootView;
    /**
     * Context
     */
    private Context context;
    /**
     * CheckBox: Select all receipts.
     */
    private CheckBox selectAllCheckBox;
    /**
     * GetCustomers - customer
     */
    private GetCustomers customer;
    /**
     * String - customerID
     */
    private String customerID;
    /**
     * ProgressDialog
     */
    private ProgressDialog progressDialog;
    /**
     * TabLayout: PastCreditReceipts | SettledCreditReceipts
     */
    private TabLayout tabLayout;
    /**
     * LinearLayout - wrapperTotalOutstanding
     */
    private LinearLayout wrapperTotalOutstanding;
    /**
     * LinearLayout - wrapperSettlement
     */
    private LinearLayout wrapperReceiptSettlement;
    /**
     * TextView | tvNameOutCus
     */
    private TextView tvNameOutCus;
    /**
     * TextView | tvEmailOutCus
     */
    private TextView tvEmailOutCus;
    /**
     * TextView | tvPhoneCus
     */
    private TextView tvPhoneCus;
    /**
     * TextView | tvCreditOutstanding
     */
    private TextView tvCreditOutstanding;
    /**
     * TextView | tvCreditLimit
     */
    private TextView tvCreditLimit;
    /**
     * ImageView | imageOutCus
     */
    private ImageView imageOutCus;
    /**
     * LinearLayout - wrapperReceiptSearchBox
     */
    private LinearLayout wrapperReceiptSearchBox;
    /**
     * PaymentOptionModel - payment type
     */
    private PaymentOptionModel paymentType;
    /**
     * The database handler for interacting with the database.
     */
    private DataBase dataBase;
    /**
     * The number of decimal places for amounts.
     */
    private int decimalPlace;
    /**
     * ImageView - imgViewSearchIcon
     */
    private ImageView imgViewSearchIcon;
    /**
     * LinearLayout - wrapperCheckBox
     */
    private LinearLayout wrapperCheckBox;
    /**
     * LinearLayout - wrapperEmptyReceiptsNotify
     */
    private LinearLayout wrapperEmptyReceiptsNotify;
    /**
     * View - viewDivider
     */
    private View viewDivider;
    /**
     * TextView - tvEmptyMessage
     */
    private TextView tvEmptyMessage;
    /**
     * View - separatorLine
     */
    private View separatorLine;
    /**
     * LinearLayout - wrapperSettledReceiptSearchOpt
     */
    private LinearLayout wrapperSettledReceiptSearchOpt;
    /**
     * The total amount of past credit receipts.
     */
    private double totalOutstanding;
    /**
     * The size of the receipts list.
     */
    private int receiptsListSize;
    /**
     * Store all original list
     */
    private final ArrayList<WrapperCustomerCreditOutStandingDTO> receiptListOriginal = new ArrayList<>();
    /**
     * List: Past credit receipts.
     */
    private final ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList = new ArrayList<>();
    /**
     * Adapter: Past credit receipts.
     */
    private CustomerOutStandingAdapter customerOutStandingAdapter;

    /**
     * Origin value from the "from" argument, 0 when missing; it is not read here and is forwarded
     * unchanged in the bundle for the settlement screen.
     */
    int from;
    /**
     * Mode passed to toCreditSettlementFragment when a single receipt card is tapped.
     */
    int FROM_INVOICE = 1;

    /**
     * The selected tab type.
     */
    private int tabSelected = 0;
    /**
     * The selected receipts Total.
     */
    private double selectedTotal = 0;


    /**
     * Registration happens once per fragment instance, here rather than in onCreateView; onDestroy
     * removes the same registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register the fragment as a listener for resume events.
        getFragmentLifeCycleObserver().registerListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_customer_all_credit_out_standing, container, false);

        // Missing keys fall back to empty strings and from to 0; with no bundle at all the fields
        // keep their defaults, and customerID stays null when it reaches dataBase.getCustomer.
        Bundle arguments = getArguments();
        if (arguments != null) {
            customerID = arguments.getString("customerId", "");
            appKey = arguments.getString("appKey", "");
            device_location_id = arguments.getString("deviceLocationID", "");
            from = arguments.getInt("from", 0);
        }
        // Order matters: initObjects fills the views that initViews finds and creates the adapter,
        // and the listeners set up by initListeners call into that adapter.
        initViews(rootView);
        initObjects();
        initListeners();

        // Associating action to the root view with its onKey event handler
        rootView.setFocusableInTouchMode(true);
        // The root must be focusable in touch mode and hold focus, or its key listener never
        // receives the hardware Back key. Back on key-down pops this fragment, and returning true
        // stops the activity from also handling the same press.
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onResume(String tag) {
        // Runs for every resume the observer reports; only the return from the settlement screen,
        // which onSelectedInvoiceResult opens, makes the adapter run enableSelectedItem.
        if (tag.equals("CreditSettlementFragment")) {
            customerOutStandingAdapter.enableSelectedItem();
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     *
     * @param context The context to which the fragment is attached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept in a field because dialogs, toasts and the upload helper use it later, inside
        // callbacks that run after the view is built.
        this.context = context;

    }

    /**
     * Called when the fragment is being destroyed.
     */
    @Override
    public void onDestroy() {
        // Dismisses a still-showing settlement or reload dialog held in the field, so no dialog
        // window outlives the fragment. The dialog created for a card tap in
        // onSelectedInvoiceResult is a local variable and is not reached here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Undoes the registration made in onCreate, so the observer stops calling onResume on this
        // destroyed fragment.
        getFragmentLifeCycleObserver().unRegisterListener(this);
        super.onDestroy();
    }

    /**
     * Looks up every view in the inflated layout. Every ID must exist in the layout, or the later
     * setText, visibility and listener calls fail on a null view.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.outstanding_receipts_recyclerview);
        settleAllButton = view.findViewById(R.id.settle_all_button);
        paymentTypeSpinner = view.findViewById(R.id.payment_type_spinner);
        searchEditText = view.findViewById(R.id.search_receipts);
        searchCloseButton = view.findViewById(R.id.search_close);
        backImageView = view.findViewById(R.id.back_btn_iv);
        totalOutStandingTextView = view.findViewById(R.id.total_outstanding_textview);
        selectAllCheckBox = view.findViewById(R.id.select_all_checkbox);
        tabLayout = view.findViewById(R.id.tabLayout);
        wrapperTotalOutstanding = view.findViewById(R.id.wrapperTotalOutstanding);
        wrapperReceiptSettlement = view.findViewById(R.id.wrapperReceiptSettlement);
        // The settlement panel starts hidden and collapsed. The calculator expands it when the
        // first receipt is ticked and collapses it again when the count drops to zero.
        wrapperReceiptSettlement.setVisibility(View.GONE);
        Utility.collapse(wrapperReceiptSettlement);
        tvNameOutCus = view.findViewById(R.id.tvNameOutCus);
        tvEmailOutCus = view.findViewById(R.id.tvEmailOutCus);
        tvPhoneCus = view.findViewById(R.id.tvPhoneCus);
        tvCreditOutstanding = view.findViewById(R.id.tvCreditOutstanding);
        tvCreditLimit = view.findViewById(R.id.tvCreditLimit);
        imageOutCus = view.findViewById(R.id.imageOutCus);
        wrapperReceiptSearchBox = view.findViewById(R.id.wrapperReceiptSearchBox);
        imgViewSearchIcon = view.findViewById(R.id.fa_search_icon);
        wrapperAllSelectCheckBox = view.findViewById(R.id.wrapperAllSelectCheckBox);
        viewDivider = view.findViewById(R.id.viewDivider);
        wrapperCheckBox = view.findViewById(R.id.wrapperCheckBox);
        wrapperEmptyReceiptsNotify = view.findViewById(R.id.wrapperEmptyReceiptsNotify);
        tvEmptyMessage = view.findViewById(R.id.tv_empty_message);
        separatorLine = view.findViewById(R.id.separatorLine);
        wrapperSettledReceiptSearchOpt = view.findViewById(R.id.wrapperSettledReceiptSearchOpt);
    }

    /**
     * Runs after initViews, because it fills those views and needs customerID from the arguments.
     * initAdapters runs before apiCallPastCreditReceipt because the download callback uses the
     * adapter without a null check.
     */
    private void initObjects() {

        dataBase = new DataBase(getContext());
        // Decimal places come from the profile and format every amount label on this screen,
        // including the outstanding, limit and selected totals.
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        customer = dataBase.getCustomer(customerID);

        // load Customer image
        if (!customer.getImageURL().isEmpty()) {
            // A non-empty image URL is loaded with the default customer icon as both placeholder
            // and error image; an empty URL loads the icon itself.
            Picasso.get().load(customer.getImageURL())
                    .placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer).into(imageOutCus);
        } else {
            Picasso.get().load(R.drawable.ic_customer)
                    .placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer).into(imageOutCus);
        }


        // set Customer details
        tvNameOutCus.setText(customer.getCname() + " " + customer.getLastName());
        // The separator between email and phone is hidden unless both are present. For example, a
        // customer with a phone but no email sees only the phone, with no dangling separator.
        if (customer.getemail().isEmpty() || customer.getphone().isEmpty()) {
            separatorLine.setVisibility(View.GONE);
        }
        tvEmailOutCus.setText(customer.getemail());
        tvPhoneCus.setText(customer.getphone());
        tvCreditOutstanding.setText(Utility.getDecimalPlaceString(decimalPlace, customer.getOutstanding().doubleValue()));
        // An empty credit limit is shown as 0.0 at the profile's decimal places. Any other text is
        // parsed as a double, so a non-numeric limit throws NumberFormatException here.
        tvCreditLimit.setText(Utility.getDecimalPlaceString(decimalPlace, customer.creditLimit.isEmpty() ? Double.parseDouble("0.0") : Double.parseDouble(customer.creditLimit)));


        // Tab selections
        tabSelections();

        // tabSelections adds the selection listener only after both tabs exist, so adding the tabs
        // starts no download. tabSelected is still 0 here, so the past-receipts tab is the one
        // selected.
        TabLayout.Tab tab = tabLayout.getTabAt(tabSelected);
        tab.select();

        // The total label starts at zero and shows the selected amount from then on, as the
        // calculator reports changes.
        setTotalOutstanding("0.0");

        // The adapter must exist before the download below, because the download's success
        // callback uses it directly.
        initAdapters();

        // The first load of past receipts is started directly, with the loader shown. This path
        // also sets totalOutstanding and receiptsListSize, which print and the calculator read.
        if (tab.getPosition() == 0) {
            apiCallPastCreditReceipt(true);
        }
    }

    /**
     * Initializes the adapters for the fragment.
     */
    private void initAdapters() {
        // Initialize the adapter for past credit receipts.
        customerOutStandingAdapter = new CustomerOutStandingAdapter(receiptList, receiptListOriginal, true, this::onSelectedInvoiceResult);
        // Set the layout manager for the recycler view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Draws a date header above a row whenever that row's date differs from the previous row's
        // date, compared without regard to case.
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(getContext(), getContext().getResources()
                .getDimensionPixelSize(R.dimen.header_height), true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Example: rows dated A, A, B get headers at positions 0 and 2 only. Position 0
                // always starts a section, which also keeps position - 1 from going negative.
                return position == 0 || !receiptList.get(position).getReceipt().getDate()
                        .equalsIgnoreCase(receiptList.get(position - 1).getReceipt().getDate());
            }

            @Override
            public String getSectionHeaderName(int position) {
                // Positions beyond the list get an empty header name instead of an index error.
                return position < receiptList.size() ? receiptList.get(position).getReceipt().getDate() : "";
            }
        });

        // Remove existing decorations.
        int count = recyclerView.getItemDecorationCount();
        // Removes earlier decorations so that repeated setup does not stack several header
        // decorations on the same list.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        }

        // Add the custom decoration.
        recyclerView.addItemDecoration(recyclerItemDecoration);
        // Set the adapter for the recycler view.
        recyclerView.setAdapter(customerOutStandingAdapter);

        // Retrieve payment options.
        List<PaymentOptionModel> paymentList = dataBase.getPaymentOptionList("settlement_enable");
        // Extract payment method names for the spinner.
        List<String> payments = new ArrayList<>();
        // Spinner labels are built in the same order as paymentList, so a spinner position maps
        // straight back to its PaymentOptionModel in onItemSelected.
        for (PaymentOptionModel opt : paymentList) {
            payments.add(opt.getPaymentMethodName());
        }

        // If no payment option is enabled for settlement, get(0) throws, the stack trace is
        // printed and paymentType stays null. The settle dialog then reports this with a toast
        // instead of settling.
        try {
            // Set the default payment type.
            paymentType = paymentList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize and set up the payment type spinner.
        ArrayAdapter aa = new ArrayAdapter(getContext(), R.layout.custom_spinner_dropdown_item, payments);
        paymentTypeSpinner.setAdapter(aa);
        paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the default set above. The option chosen here is the one SettleCredits
                // receives and the one the printed slip names.
                paymentType = paymentList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initListeners() {

        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap. setSelectAllCheckBoxStatus changes the
                // box from code, and this guard stops those changes from ticking or clearing every
                // receipt.
                if (selectAllCheckBox.isPressed()) {
                    if (isChecked) {
                        selectAll();
                    } else {
                        unSelectAll();
                    }
                }
                // The list is redrawn in either case, so the row checkboxes reflect the flags set
                // by selectAll or unSelectAll.
                customerOutStandingAdapter.notifyDataSetChanged();
            }
        });

        settleAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot open another dialog. The shift branch
                // and the dialog's dismiss listener turn it back on.
                settleAllButton.setEnabled(false);

                DayEndAdapter dayEndData = dataBase.getDayEndData();
                // When day-end data exists with isShiftOpen equal to 0 and the featureDrawerReason
                // feature is on, the shift manager's dialog is shown and nothing is settled.
                if (dayEndData != null && dayEndData.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
                    getShiftManager().showShiftCloseDialog();
                    settleAllButton.setEnabled(true);
                } else {
                    AlertDialog alertDialog;
                    // Both buttons are built with null listeners; the positive button's real click
                    // handler is attached in onShow below.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCancelable(false)
                            .setTitle(R.string.customer_credit_outstanding_fragment_popup_credit_settlement_inv_si)
                            .setMessage(R.string.customer_credit_outstanding_fragment_confirm_cash_dialog_body)
                            .setPositiveButton(R.string.customer_credit_outstanding_fragment_continue, null)
                            .setNegativeButton(context.getString(R.string.customer_credit_outstanding_fragment_btn_cancel), null);
                    alertDialog = builder.create();
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Replacing the positive button's handler after the dialog is shown
                            // keeps the dialog open when a check fails. The dialog is dismissed
                            // explicitly only after the receipts have been handed to
                            // SettleCredits.
                            Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Disabled at once so a double tap cannot start two
                                    // settlements.
                                    button.setEnabled(false);
                                    // The checks run in order: no ticked receipt, then no payment
                                    // option. Each shows a toast and settles nothing.
                                    ArrayList<CustomerCreditOutStandingDTO> selected = getSelectedList();
                                    if (selected.isEmpty()) {
                                        CommonMethod.showToast(getContext(), "Please select receipts to settle");
                                    } else if (paymentType == null) {
                                        CommonMethod.showToast(getContext(), "No payment option is available for settlement");
                                    } else {
                                        // Kept in the field, not a local variable, so the
                                        // settlement callbacks, the reload and onDestroy can all
                                        // dismiss it.
                                        progressDialog = Utility.showProgress(context);

                                        // Settles the ticked receipts for this customer against
                                        // the chosen payment method ID and name. The outcome comes
                                        // back through one of the two overrides.
                                        new SettleCredits(getContext(), dataBase, paymentType.paymentMethodId, customerID, selected, paymentType.getPaymentMethodName()) {
                                            @Override
                                            public void settlementSuccess() {
                                                boolean isSelectAll = selectAllCheckBox.isChecked();
                                                // Printing must come first, because print reads
                                                // getSelectedList and selectedTotal while the ticked
                                                // receipts are still in receiptListOriginal, and
                                                // apiCallPastCreditReceipt clears both lists. The
                                                // reload runs without its own loader; it closes the
                                                // progress dialog when it succeeds or fails.
                                                print();
                                                apiCallPastCreditReceipt(false);
                                            }

                                            @Override
                                            public void settlementFailed() {
                                                // On failure only the progress dialog is closed; the
                                                // ticked receipts and the list stay as they were, so
                                                // the user can retry.
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                        }.settle();
                                        // Dismissing here fires the dismiss listener below, which
                                        // re-enables the settle button.
                                        alertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                    // Fires on every dismissal, Cancel included, so the settle button is enabled
                    // again whenever the dialog closes.
                    alertDialog.setOnDismissListener(dialog -> settleAllButton.setEnabled(true));
                    alertDialog.show();
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including the clear done by the close button, hands the full text to
                // the adapter's filter.
                Log.d("creditReceipt", "filter string : " + s);
                customerOutStandingAdapter.getFilter().filter(s);
            }
        });

        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing search hides the keyboard, empties the query so the filter runs with no
                // text, hides the box and brings back the select-all row.
                Utility.hideKeyboad(getActivity());

                searchEditText.getText().clear();
                searchEditText.setFocusable(false);
                searchCloseButton.setVisibility(View.GONE);
                // Keeps the soft keyboard hidden when the window regains focus.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                wrapperReceiptSearchBox.setVisibility(View.GONE);
                wrapperAllSelectCheckBox.setVisibility(View.VISIBLE);
                // Focus goes back to the root and its Back handler is installed again. Key events
                // go to the focused view, and the search field held focus until now.
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                            back();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Opens search on the past tab: the select-all row gives way to the search box, the field
        // takes focus and the keyboard is toggled.
        imgViewSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wrapperAllSelectCheckBox.setVisibility(View.GONE);
                wrapperReceiptSearchBox.setVisibility(View.VISIBLE);
                searchCloseButton.setVisibility(View.VISIBLE);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                Utility.keyboardToggleSoftInput(getActivity(), 0);
                // While the field has focus, it receives the Back key, so it gets its own handler
                // that leaves the fragment just as the root's handler does.
                searchEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                            back();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        // On the settled tab this row takes the place of the search icon. It opens the same search
        // box, with the same focus and Back handling.
        wrapperSettledReceiptSearchOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wrapperAllSelectCheckBox.setVisibility(View.GONE);
                wrapperReceiptSearchBox.setVisibility(View.VISIBLE);
                searchCloseButton.setVisibility(View.VISIBLE);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                Utility.keyboardToggleSoftInput(getActivity(), 0);
                searchEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                            back();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

    }

    /**
     * Prints the customer credit settlement details.
     */
    private void print() {

        // The slip is built from state at call time: the customer, the chosen payment type,
        // totalOutstanding from the last past-receipt download and selectedTotal from the
        // calculator.
        String userName = ProfileData.getInstance().getUser().getUserName();

        // The end-of-print callback is empty, so the image path it reports goes unused.
        CreditSettlementPrintUtils creditSettlementPrintUtils = new CreditSettlementPrintUtils(getContext()) {
            @Override
            public void receiptStringUtilsPrintingEnd(String imagePath) {

            }
        };

        // Set the necessary data in the CreditSettlementPrintUtils instance.
        creditSettlementPrintUtils.setCustomerName(customer.getCname());
        creditSettlementPrintUtils.setCustomerID(customerID);
        creditSettlementPrintUtils.setUserName(userName);
        creditSettlementPrintUtils.setPaymentMethodName(paymentType.getPaymentMethodName());
        // Worked example: an outstanding of 500.00 and a ticked total of 120.00 print 500.00 as
        // the credit total, 120.00 as paid and 380.00 as the remaining outstanding.
        creditSettlementPrintUtils.setTotalCreditReceipt(totalOutstanding);
        creditSettlementPrintUtils.setPayedAmount(selectedTotal);
        creditSettlementPrintUtils.setCustomerTotalOutstanding(totalOutstanding - selectedTotal);
        // Reads the ticked receipts again, so this must happen before any reload clears the lists.
        creditSettlementPrintUtils.setCustomerCreditOutStandingDTOS(getSelectedList());

        // Print the selected customer credit settlement details.
        creditSettlementPrintUtils.printSelectedCustomerCreditSettlement(true);
    }

    /**
     * Retrieves a list of selected customer credit outstanding details.
     *
     * @return An ArrayList containing the selected customer credit outstanding details.
     */
    private ArrayList<CustomerCreditOutStandingDTO> getSelectedList() {
        // Initialize an ArrayList to store selected CustomerCreditOutStandingDTO objects.
        ArrayList<CustomerCreditOutStandingDTO> selected = new ArrayList<>();

        // Loop through the receiptListOriginal list, checking each receipt.
        for (WrapperCustomerCreditOutStandingDTO receipt : receiptListOriginal) {
            // Check if the current receipt is selected.
            if (receipt.isSelected()) {
                // If selected, add the associated CustomerCreditOutStandingDTO to the selected list.
                selected.add(receipt.getReceipt());
            }
        }
        // Return the ArrayList containing the selected customer credit outstanding details.
        return selected;
    }

    /**
     * Selects all receipts in the original receipt list.
     */
    private void selectAll() {
        // Works on receiptListOriginal, the full download, not on the displayed receiptList. Only
        // the flags change here; the checkbox listener redraws the list afterwards.
        for (WrapperCustomerCreditOutStandingDTO receiptItem : receiptListOriginal) {
            receiptItem.setSelected(true);
        }
    }

    /**
     * Unselects all receipts in the original receipt list.
     */
    private void unSelectAll() {
        // Clears the flag on every receipt in receiptListOriginal. The caller redraws the list.
        for (WrapperCustomerCreditOutStandingDTO receiptItem : receiptListOriginal) {
            receiptItem.setSelected(false);
        }
    }

    /**
     * Sets up the outstanding credit calculator for selected past credit receipts.
     *
     * @param customerCreditOutStandingDTOS An ArrayList of past credit receipts whose calculator needs to be set.
     */
    private void setCalculator(ArrayList<WrapperCustomerCreditOutStandingDTO> customerCreditOutStandingDTOS) {
        // Create an instance of the OutstandingCalculator with overridden methods.
        OutstandingCalculator calculator = new OutstandingCalculator() {
            // All receipts from one download share this single calculator, so the total covers the
            // whole selection. It is stored for print and shown in the total label, which
            // therefore shows the selected amount rather than the customer's outstanding.
            @Override
            public void totalChanged(double total) {
                // Update the selected total and set the total outstanding value.
                selectedTotal = total;
                setTotalOutstanding(String.valueOf(total));
            }

            // Example with receiptsListSize 5: the count reaching 5 ticks select-all, and the
            // count reaching 1 expands the settlement panel.
            @Override
            public void selectedItemCountIncreased(int count) {
                // Check if select all checkbox needs to be updated.
                if (receiptsListSize == count) {
                    // A change made from code leaves isPressed false, so the box's listener skips
                    // selectAll and only redraws.
                    setSelectAllCheckBoxStatus(true);
                }

                // Expand the settlement wrapper if the count is 1.
                if (count == 1) {
                    Utility.expand(wrapperReceiptSettlement);
                }
            }

            // Example with receiptsListSize 5: the count falling to 4 clears select-all, and
            // falling to 0 collapses the panel again.
            @Override
            public void selectedItemCountDecreased(int count) {
                // Check if select all checkbox needs to be updated.
                if (receiptsListSize - 1 == count) {
                    setSelectAllCheckBoxStatus(false);
                }

                // Collapse the settlement wrapper if the count is 0.
                if (count == 0) {
                    Utility.collapse(wrapperReceiptSettlement);
                }
            }
        };

        // Loop through each WrapperCustomerCreditOutStandingDTO object in the provided list.
        for (WrapperCustomerCreditOutStandingDTO receipt : customerCreditOutStandingDTOS) {
            // Set the calculator for each receipt.
            receipt.setOutstandingCalculator(calculator);
        }
    }

    /**
     * Sets the total outstanding amount in the UI.
     *
     * @param text The total outstanding amount as a string.
     */
    private void setTotalOutstanding(String text) {
        // totalOutstanding is written only by the download result, so it keeps the customer's
        // outstanding while this label shows the selected total, and print() subtracts one from
        // the other.
        totalOutStandingTextView.setText(Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(text)));
    }

    /**
     * Sets the status of the select all checkbox.
     *
     * @param flag The new status for the select all checkbox.
     */
    private void setSelectAllCheckBoxStatus(boolean flag) {
        // Only update if the current status is different from the new status.
        if (selectAllCheckBox.isChecked() != flag) {
            // Skipping an unchanged state avoids firing the checkbox listener and an extra list
            // redraw.
            selectAllCheckBox.setChecked(flag);
        }
    }

    /**
     * This method get called when press on Card item
     *
     * @param receipt current click card object.
     */
    @Override
    public void onSelectedInvoiceResult(CustomerCreditOutStandingDTO receipt) {

        // Looked up by the tapped receipt's main invoice number; only its customerId is read, and
        // only in log lines.
        ReceiptItem receiptData = dataBase.getReceiptItemByMainInvoiceNumber(receipt.getMainInvoiceNumber());

        // A local dialog, separate from the progressDialog field, so onDestroy and the settlement
        // callbacks never see it. The paths below close it themselves.
        ProgressDialog progressDialog = Utility.showProgress(context);
        progressDialog.show();

        // Requests a transaction ID of type CREDIT_SETTLEMENT. The uploads and the navigation all
        // run inside its getTransactionId callback, with that ID.
        GenerateStockTransferId stockTransferID = new GenerateStockTransferId(getContext(), appKey, device_location_id, "CREDIT_SETTLEMENT", true) {
            @Override
            public void getTransactionId(String transactionId) {

                try {
                    // Before the settlement screen opens, receipts stored on this device are
                    // uploaded, then any pending invoice credits.
                    CloudUpload1 cloudUpload = new CloudUpload1(dataBase, context);
                    cloudUpload.setApiCompletionListener(new ApiCompletionListener() {
                        @Override
                        public void onApiCallFinished(int apiCallCount, boolean withSignature) {

                            // Pending rows in the invoice-credit table decide the path. With rows,
                            // they are uploaded first and navigation waits for the upload result;
                            // with none, navigation happens at once.
                            ArrayList invoiceCredits = dataBase.getInvoiceCredit();
                            if (!invoiceCredits.isEmpty()) {
                                try {
                                    new UploadCustomerCreditInvoice(appKey, device_location_id, invoiceCredits) {
                                        @Override
                                        public void result(String json) {

                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }

                                            // The upload's JSON result is passed to deleteData for
                                            // the InvoiceCredit table before navigating.
                                            dataBase.deleteData("InvoiceCredit", json);

                                            // The settlement screen gets the customer ID, the
                                            // origin, the invoice number, the original terminal
                                            // key, the invoice date, the generated transaction ID
                                            // and two amounts parsed from strings.
                                            Bundle bundle = new Bundle();
                                            Log.v("___CUSID___ ", receiptData.customerId);
                                            bundle.putString("CusId", customerID);
                                            bundle.putInt("from", from);
                                            bundle.putString("setlementInvoiceNo", receipt.getMainInvoiceNumber());
                                            bundle.putString("originalTerminalKey", receipt.getOriginalKey());
                                            Log.d(TAG, "_setResponseDataToModel_ 3 " + receipt.getOriginalKey());
                                            // creditAmount comes from the receipt's price and
                                            // invoiceTotal from its invoice total; for example
                                            // "40.5" becomes 40.5, while non-numeric text throws
                                            // NumberFormatException.
                                            bundle.putDouble("creditAmount", Double.parseDouble(receipt.getPrice()));
                                            bundle.putDouble("invoiceTotal", Double.parseDouble(receipt.getInvoiceTotal()));
                                            bundle.putString("invoiceDate", receipt.getDate());
                                            bundle.putString("transactionId", transactionId);
                                            getNavigator().toCreditSettlementFragment(FROM_INVOICE, bundle);
                                        }
                                    };
                                } catch (Exception e) {
                                    // If building the upload throws, the dialog is closed and the
                                    // stack trace printed; no navigation happens.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    e.printStackTrace();
                                }
                            } else {
                                // Builds the same bundle as the upload path, but without waiting
                                // for any upload.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Bundle bundle = new Bundle();
                                Log.v("___CUSID___ ", receiptData.customerId);
                                bundle.putString("CusId", customerID);
                                bundle.putInt("from", from);
                                bundle.putString("setlementInvoiceNo", receipt.getMainInvoiceNumber());
                                bundle.putString("originalTerminalKey", receipt.getOriginalKey());
                                Log.d(TAG, "_setResponseDataToModel_ 4 " + receipt.getOriginalKey());
                                bundle.putDouble("creditAmount", Double.parseDouble(receipt.getPrice()));
                                bundle.putDouble("invoiceTotal", Double.parseDouble(receipt.getInvoiceTotal()));
                                bundle.putString("invoiceDate", receipt.getDate());
                                bundle.putString("transactionId", transactionId);
                                getNavigator().toCreditSettlementFragment(FROM_INVOICE, bundle);
                            }
                        }
                    });
                    // Uploads receipts whose sync status is NEW_RECORD or UPLOAD_FAILED_RECORD.
                    // The completion listener above carries on from there.
                    cloudUpload.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});

                } catch (NumberFormatException ex) {
                    // On a number-format error the dialog is closed and the adapter's
                    // enableSelectedItem is called, as onResume does after returning from the
                    // settlement screen.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    customerOutStandingAdapter.enableSelectedItem();
                    ex.printStackTrace();
                }

                // Runs as soon as uploadReceiptsAndSignature returns, so the dialog is closed on
                // this path whether or not the completion listener has run yet.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
    }

    /**
     * Handle the back button press.
     */
    public void back() {
        // Pops this fragment through the navigator. The back icon and every Back key handler on
        // this screen end here.
        getNavigator().removeThisFragment();
    }

    /**
     * Two tabs: past receipts at position 0 and settled receipts at position 1. The listener is
     * added after both tabs, so the adds themselves start no download.
     */
    private void tabSelections() {
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.customer_credit_outstanding_fragment_past_credit_receipt)));
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.customer_credit_outstanding_fragment_settled_credit_receipt)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each selection first hides the select-all row and the divider; the download
                // result shows them again only when receipts come back.
                wrapperAllSelectCheckBox.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);

                // Past tab: checkboxes, the total panel and the search icon are shown, then both
                // lists are cleared and past receipts are downloaded again with a calculator
                // attached.
                if (tab.getPosition() == 0) {
                    tabSelected = 0;
                    searchEditText.setHint(getString(R.string.customer_credit_outstanding_fragment_search_credit_receipt));
                    wrapperCheckBox.setVisibility(View.VISIBLE);
                    customerOutStandingAdapter.visibilityCheckBox(true);
                    selectAllCheckBox.setVisibility(View.VISIBLE);
                    wrapperTotalOutstanding.setVisibility(View.VISIBLE);
                    wrapperSettledReceiptSearchOpt.setVisibility(View.GONE);
                    imgViewSearchIcon.setVisibility(View.VISIBLE);
                    // Both lists are cleared before the request so the new result does not append
                    // to the other tab's rows.
                    receiptList.clear();
                    receiptListOriginal.clear();

                    // Passes 1 as the list type and shows the API caller's loader; the customer ID
                    // is set on the caller before startDownload.
                    DownloadCreditReceiptAPICaller DCR = new DownloadCreditReceiptAPICaller(getContext(), "DOWNLOAD_CREDITS_RECEIPTS", 1, true) {
                        @Override
                        public void success(ArrayList<WrapperCustomerCreditOutStandingDTO> customerCreditOutStandingDTOS, String userCreditLimit, double customerOutStanding) {

                            receiptList.addAll(customerCreditOutStandingDTOS);
                            receiptListOriginal.addAll(customerCreditOutStandingDTOS);

                            // Attaches the shared calculator, so ticking rows updates the selected
                            // total, the select-all box and the settlement panel.
                            setCalculator(customerCreditOutStandingDTOS);

                            if (customerOutStandingAdapter != null) {
                                customerOutStandingAdapter.notifyDataSetChanged();
                            }

                            // An empty result hides the list and the select-all row and shows the
                            // no-credit-receipts message in their place.
                            if (customerCreditOutStandingDTOS.size() > 0) {
                                wrapperAllSelectCheckBox.setVisibility(View.VISIBLE);
                                viewDivider.setVisibility(View.VISIBLE);
                                wrapperEmptyReceiptsNotify.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                wrapperAllSelectCheckBox.setVisibility(View.GONE);
                                viewDivider.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                tvEmptyMessage.setText(getString(R.string.customer_credit_outstanding_fragment_txt_no_credit_receipts));
                                wrapperEmptyReceiptsNotify.setVisibility(View.VISIBLE);
                            }
                        }

                        // A failed download changes nothing further; the lists remain cleared from
                        // before the request.
                        @Override
                        public void failed() {

                        }
                    };

                    DCR.setCustomerID(customerID);
                    DCR.startDownload();
                } else {
                    // Settled tab: the panel is collapsed and select-all cleared from code, which
                    // only redraws because the box listener acts on taps. Checkboxes, the total
                    // panel and the search icon are then hidden and the settled search row shown.
                    Utility.collapse(wrapperReceiptSettlement);
                    selectAllCheckBox.setChecked(false);
                    tabSelected = 1;
                    searchEditText.setHint(getString(R.string.customer_credit_outstanding_fragment_txt_search_settled_receipt));
                    wrapperCheckBox.setVisibility(View.GONE);
                    customerOutStandingAdapter.visibilityCheckBox(false);
                    selectAllCheckBox.setVisibility(View.GONE);
                    wrapperTotalOutstanding.setVisibility(View.GONE);
                    wrapperSettledReceiptSearchOpt.setVisibility(View.VISIBLE);
                    imgViewSearchIcon.setVisibility(View.GONE);
                    receiptList.clear();
                    receiptListOriginal.clear();

                    // Passes 2 as the list type. Settled receipts get no calculator, matching the
                    // checkboxes hidden on this tab.
                    DownloadCreditReceiptAPICaller DCR = new DownloadCreditReceiptAPICaller(getContext(), "DOWNLOAD_CREDITS_RECEIPTS", 2, true) {
                        @Override
                        public void success(ArrayList<WrapperCustomerCreditOutStandingDTO> customerCreditOutStandingDTOS, String userCreditLimit, double customerOutStanding) {

                            receiptList.addAll(customerCreditOutStandingDTOS);
                            receiptListOriginal.addAll(customerCreditOutStandingDTOS);

                            if (customerOutStandingAdapter != null) {
                                customerOutStandingAdapter.notifyDataSetChanged();
                            }

                            // Same empty or non-empty switch as the past tab, using the
                            // no-settled-receipts message.
                            if (customerCreditOutStandingDTOS.size() > 0) {
                                wrapperAllSelectCheckBox.setVisibility(View.VISIBLE);
                                viewDivider.setVisibility(View.VISIBLE);
                                wrapperEmptyReceiptsNotify.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                wrapperAllSelectCheckBox.setVisibility(View.GONE);
                                viewDivider.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                tvEmptyMessage.setText(getString(R.string.customer_credit_outstanding_fragment_txt_no_settled_credit_receipts));
                                wrapperEmptyReceiptsNotify.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void failed() {

                        }
                    };

                    DCR.setCustomerID(customerID);
                    DCR.startDownload();
                }

                System.out.println("___getPosition_ " + tab.getPosition());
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
     * Reloads past receipts for this customer. The initial load passes true to show the loader;
     * the reload after settlement passes false, since a progress dialog is already showing.
     */
    private void apiCallPastCreditReceipt(boolean isLoderEnable) {

        // Both lists are cleared before the request so the result replaces them instead of
        // appending.
        receiptList.clear();
        receiptListOriginal.clear();

        DownloadCreditReceiptAPICaller DCR = new DownloadCreditReceiptAPICaller(getContext(), "DOWNLOAD_CREDITS_RECEIPTS", 1, isLoderEnable) {
            @Override
            public void success(ArrayList<WrapperCustomerCreditOutStandingDTO> customerCreditOutStandingDTOS, String userCreditLimit, double customerOutStanding) {
                // Shows the row checkboxes again in case the settled tab hid them last.
                customerOutStandingAdapter.visibilityCheckBox(true);

                receiptList.addAll(customerCreditOutStandingDTOS);
                receiptListOriginal.addAll(customerCreditOutStandingDTOS);
                // receiptsListSize is the count the calculator compares against when it ticks or
                // clears select-all.
                receiptsListSize = customerCreditOutStandingDTOS.size();

                setCalculator(customerCreditOutStandingDTOS);

                // The outstanding from the download becomes totalOutstanding for print and also
                // refreshes the header outstanding label; the total label keeps showing the
                // selected amount.
                totalOutstanding = customerOutStanding;

                tvCreditOutstanding.setText(Utility.getDecimalPlaceString(decimalPlace, customerOutStanding));

                if (customerOutStandingAdapter != null) {
                    customerOutStandingAdapter.notifyDataSetChanged();
                }

                if (customerCreditOutStandingDTOS.size() > 0) {
                    wrapperAllSelectCheckBox.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);
                    wrapperEmptyReceiptsNotify.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    wrapperAllSelectCheckBox.setVisibility(View.GONE);
                    viewDivider.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvEmptyMessage.setText(getString(R.string.customer_credit_outstanding_fragment_txt_no_credit_receipts));
                    wrapperEmptyReceiptsNotify.setVisibility(View.VISIBLE);
                }

                // Closes the settlement progress dialog held in the field, which was opened before
                // SettleCredits ran.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Collapses the panel after each successful reload, so it reopens only when the
                // calculator counts a first ticked receipt again.
                Utility.collapse(wrapperReceiptSettlement);
            }

            @Override
            public void failed() {
                // A failed reload only closes the dialog; the lists stay cleared from the start of
                // this method.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        DCR.setCustomerID(customerID);
        DCR.startDownload();
    }
}
