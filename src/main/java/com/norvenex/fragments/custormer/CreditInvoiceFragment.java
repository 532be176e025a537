/*
 * Shows credit invoices from the local database in a list with two tabs, one for unpaid (CREDIT,
 * 0) and one for completed (COMPLETE, 1) invoices, next to a searchable list of customers with an
 * outstanding balance. onCreateView must run findViews, initObjects and initListeners in that
 * order, because each later step uses views or adapters made by the one before. The fields
 * invoiceType, startDate, endDate, cashier and customer feed every dataBase.getAllCreditInvoice
 * query, and invoiceArrayList is the list the row adapter reads. Settling a row checks the server,
 * gets a transaction id, uploads pending receipts and queued InvoiceCredit rows, then opens the
 * settlement screen.
 */
package com.norvenex.fragments.custormer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.adapter.OutStandingCustomersRecyclerAdapter;
import com.norvenex.dialog.ConformDiolog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.UploadCustomerCreditInvoice;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.observers.CustomerDownloadObserver;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

/**
 * this class for "Debtor Management" page
 */
public class CreditInvoiceFragment extends BaseFragment {

    /**
     * Log tag used by the credit-amount debug lines in getView.
     */
    private static final String TAG = "CreditInvoiceFragment";
    View rootView;
    ListView InvoiceList;
    RadioButton radio_complete, radio_credit;
    /**
     * Rows the ListView adapter shows; it is replaced as a whole by each query, by a tab change
     * and by getFilter, never changed in place.
     */
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList;


    /**
     * Starts empty; getFilter copies this list back into invoiceArrayList when the search text is
     * blank.
     */
    ArrayList<GetInvoiceDataAdapter> filterableArrayList;
    private Button searchClose;
    private LinearLayout syncWrapper;
    private EditText customerSearch;
    private String appKey;
    private String stock_maintain;
    /**
     * Handle opened from DatabaseManager for getAllCustomers and released in its finally block
     * through DatabaseManager.closeDatabase.
     */
    private SQLiteDatabase searchDB;
    /**
     * TextView inside the shared toast layout; each toast sets its text here before showing the
     * view.
     */
    private TextView text;
    private String device_location_id;
    private TabLayout tabLayout;

    /**
     * Overwritten by every getAllCustomers call; getView reads its size right after the call to
     * decide whether to show a credit amount.
     */
    ArrayList<GetCustomers> customerArrayList;

    private ProgressDialog progressDialog;
    /**
     * Settings map from dataBase.getMSGDetails; initObjects reads APP_STOCK_MAINTAIN from it.
     */
    HashMap<String, String> MSGdata;


    private ImageView sync_icon;
    private ImageView btn_back;
    /**
     * Defaults to 2 and is replaced by the profile's decimal places in initObjects; used to format
     * every amount on this screen.
     */
    private int decimalP = 2;
    /**
     * When false, the receipt-number line of each row is made invisible but keeps its space.
     */
    private boolean showReceiptNumber = true;


    private ProfileData profileDataInstance;

    /**
     * Registered with the shared CustomerDownloadObserver in initListeners and removed in
     * onDestroy; it rebuilds the outstanding customer list.
     */
    private CustomerDownloadObserver.CustomerDownloadCallBack customerDownloadCallBack;


    private RecyclerView rvOutStandingCustomer;
    private OutStandingCustomersRecyclerAdapter outStandingCustomersRecyclerAdapter;
    private List<GetCustomers> allOutstandingCustomer;
    /**
     * Registered in onResume and removed in onPause, so only a resumed fragment takes customer and
     * origin updates.
     */
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    Activity activity;
    Context context;
    FragmentActivity fragmentActivity;
    /**
     * Toast layout inflated once in onCreateView and reused as the view of every toast this
     * fragment shows.
     */
    View layout;
    boolean needRefresh;

    /**
     * Read from the "FragementType" and "Fragment" arguments; a category of "Invoice" forces the
     * back arrow to show.
     */
    String fragmentCatergory = "", fragment = "";
    /**
     * Customer id filter passed to every invoice query; empty unless set by the "CusId" argument
     * or a data-transfer callback.
     */
    private String customer = "";
    private String cashier = "All";

    /**
     * Both set to today's date in onCreateView, so the invoice queries cover a single day.
     */
    private String startDate = "", endDate = "";

    /**
     * Values stored in invoiceType and passed to completeCreditInvoice; tab 0 maps to CREDIT and
     * tab 1 to COMPLETE.
     */
    static int COMPLETE = 1, CREDIT = 0;
    /**
     * invoiceType starts at 0, matching the first tab, which is selected when the screen opens;
     * from is copied into every bundle this screen sends on.
     */
    int invoiceType = 0, FROM_INVOICE = 1, from = 0;

    /**
     * Keeps the host as activity, context and fragmentActivity; the cast throws ClassCastException
     * if the host is not a FragmentActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
        this.fragmentActivity = (FragmentActivity) activity;

    }

    /**
     * Dismisses a progress dialog still showing and removes the download callback from the shared
     * observer, so the observer no longer calls into this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        if (customerDownloadCallBack != null) {
            CustomerDownloadObserver
                    .getCustomerDownloadObserver()
                    .unRegisterListener(customerDownloadCallBack);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.credit_invoice_list, container, false);

        System.out.println("_currentFrag_  CreditInvoiceFragment");
        findViews();
        initObjects();
        initListeners();


        // The toast layout is inflated here once so every toast below can reuse the same view and
        // TextView.
        LayoutInflater inflater1 = activity.getLayoutInflater();
        layout = inflater1.inflate(R.layout.toast_layout, (ViewGroup) rootView.findViewById(R.id.toastText));
        text = layout.findViewById(R.id.toastText);
        needRefresh = false;
        btn_back = rootView.findViewById(R.id.btn_back);
        TextView title = rootView.findViewById(com.hbb20.R.id.title);
        radio_complete = rootView.findViewById(R.id.radio_complete);
        radio_credit = rootView.findViewById(R.id.radio_credit);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        InvoiceList = rootView.findViewById(R.id.commonListView);
        showReceiptNumber = CommonMethod.showReceiptNumber(0);

        title.setText(R.string.credit_invoice_frag_debtor_management);

        // fragmentCatergory is only filled by initObjects from the arguments, so this check must
        // come after initObjects has run.
        if (fragmentCatergory.equals("Invoice") || Utility.showBackArrow(activity, context)) {
            btn_back.setVisibility(View.VISIBLE);
        } else {
            btn_back.setVisibility(View.GONE);
        }

        // Locale.ENGLISH keeps the yyyy-MM-dd string in ASCII digits whatever the device language.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        startDate = format1.format(new Date());
        endDate = startDate;
        // The tabs are added before their listener is attached, so the listener does not run for
        // the first selected tab; setCustomerOutstandingSummery below does the first load instead.
        tabSelections();
        setCustomerOutstandingSummery();
        btn_back.setOnClickListener(view -> back());
        // The root view must be focusable and focused for the key listener to receive the hardware
        // back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // back() runs only on ACTION_DOWN, so one press navigates once; returning true
                    // consumes the down event.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        back();

                        return true;
                    }
                }

                return false;
            }
        });

        return rootView;

    }

    /**
     * Loads settings, reads the arguments and builds the outstanding customer list;
     * rvOutStandingCustomer and syncWrapper must already be found by findViews.
     */
    private void initObjects() {
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        // The adapter's click handler reads appKey and from only when a row is tapped, and by then
        // the lines below have set both.
        getCustomerOutstandingList();

        invoiceArrayList = new ArrayList<>();
        filterableArrayList = new ArrayList<>();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fragmentCatergory = bundle.getString("FragementType", "");
            fragment = bundle.getString("Fragment", "");
            customer = bundle.getString("CusId", "");
            // Missing keys fall back to "" and 0; with no arguments at all, customer keeps its
            // previous value.
            from = bundle.getInt("from", 0);
        } else {
            fragmentCatergory = "";
            fragment = "";
            from = 0;
        }


        profileDataInstance = ProfileData.getInstance();
        decimalP = profileDataInstance.getDecimalPlaces();

        MSGdata = dataBase.getMSGDetails();
        invoiceType = 0;

        appKey = ProfileData.getInstance().getAppKey();
        device_location_id = ProfileData.getInstance().getLocationID();
        // Requires an APP_STOCK_MAINTAIN entry in MSGdata; if get returns null, the toString call
        // throws.
        stock_maintain = MSGdata.get("APP_STOCK_MAINTAIN").toString().trim();
        // The sync button shows only while queued InvoiceCredit rows wait to be uploaded.
        if (dataBase.getInvoiceCredit().size() > 0) {
            syncWrapper.setVisibility(View.VISIBLE);
        } else {
            syncWrapper.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces customer and from with the values in any transferred bundle and ignores the key;
     * the list is not reloaded here, so the next query picks the new values up.
     */
    private void registerFragmentDataTransferListener() {
        fragmentDataTransferListener = (key, bundle) -> {

            customer = bundle.getString("CusId", "");
            from = bundle.getInt("from", 0);
        };
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentDataTransferListener() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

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
     * Uses outStandingCustomersRecyclerAdapter, so it must run after initObjects has built that
     * adapter.
     */
    private void initListeners() {
        customerSearch.setOnClickListener(v -> {
            searchClose.setVisibility(View.VISIBLE);
            customerSearch.setFocusableInTouchMode(true);
        });
        customerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the outstanding customer adapter with the whole current
                // text.
                outStandingCustomersRecyclerAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });
        searchClose.setOnClickListener(v -> {
            Utility.hideKeyboad(activity);
            // Clearing the text fires onTextChanged with an empty string, which resets the
            // customer filter.
            customerSearch.getText().clear();
            customerSearch.setFocusable(false);
            searchClose.setVisibility(View.GONE);
        });

        // Uploads every queued InvoiceCredit row while the sync icon spins; the result callback
        // deletes the row with the returned id, hides the button and stops the animation.
        syncWrapper.setOnClickListener(view -> {
            try {
                sync_icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));
                new UploadCustomerCreditInvoice(appKey, device_location_id, dataBase.getInvoiceCredit()) {
                    @Override
                    public void result(String id) {
                        dataBase.deleteData("InvoiceCredit", id);
                        syncWrapper.setVisibility(View.GONE);
                        sync_icon.clearAnimation();
                    }
                };

            } catch (Exception exception) {
                exception.printStackTrace();
            }

        });

        // get Customer list after update or download
        if (customerDownloadCallBack != null) {
            CustomerDownloadObserver.getCustomerDownloadObserver().unRegisterListener(customerDownloadCallBack);
        }
        customerDownloadCallBack = () -> getCustomerOutstandingList();
        CustomerDownloadObserver.getCustomerDownloadObserver().registerListener(customerDownloadCallBack);
    }

    /**
     * When Utility.showBackArrow is true the navigator removes this fragment; otherwise the
     * activity handles back as usual.
     */
    private void back() {
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Returns every Customer row whose customer_id equals ID, zero or more, and stores the same
     * list in customerArrayList. On an exception it logs and returns the rows read so far; the
     * cursor and database are always released in finally.
     */
    public ArrayList<GetCustomers> getAllCustomers(String ID) {
        customerArrayList = new ArrayList<>();
        GetCustomers customers;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM Customer WHERE customer_id = ?";
            searchDB = DatabaseManager.getInstance().openDatabase();
            // The id is bound as a query argument, not joined into the SQL string.
            cursor = searchDB.rawQuery(sql, new String[]{String.valueOf(ID)});

            // Without this check an empty cursor would reach the do block and read a row that does
            // not exist.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String customer_id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    String salutation = cursor.getString(cursor.getColumnIndex("customer_name"));
                    String customername = cursor.getString(cursor.getColumnIndex("customer_name"));
                    String jobtitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
                    String phoneno = cursor.getString(cursor.getColumnIndex("phone"));
                    String email = cursor.getString(cursor.getColumnIndex("email"));
                    String companyname = cursor.getString(cursor.getColumnIndex("company_name"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    String region = cursor.getString(cursor.getColumnIndex("region"));
                    String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
                    String country = cursor.getString(cursor.getColumnIndex("country"));
                    String notes = cursor.getString(cursor.getColumnIndex("notes"));
                    String customertype = cursor.getString(cursor.getColumnIndex("customer_type"));
                    String loyalty = cursor.getString(cursor.getColumnIndex("loyalty_point"));
                    String total_loyalty = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
                    Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
                    int loyality_status = cursor.getInt(cursor.getColumnIndex("loyality_status"));
                    String loyalty_program = cursor.getString(cursor.getColumnIndex("loyalty_program"));
                    customers = new GetCustomers(customer_id, salutation, customername, jobtitle, phoneno, email, companyname, address, city, region, postalcode, country, notes, customertype, loyalty, total_loyalty, customer_outstanding, loyality_status, loyalty_program);

                    customerArrayList.add(customers);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e("DataBase", "Error while getting customers for credit invoice", e);
        } finally {
            if (cursor != null) cursor.close();
            if (searchDB != null && searchDB.isOpen()) {
                DatabaseManager.getInstance().closeDatabase();
            }
        }

        return customerArrayList;

    }

    /**
     * Keeps only invoices whose main number contains the upper-cased, trimmed query, e.g. "inv-1 "
     * becomes "INV-1" and keeps "INV-12". Each non-blank query filters the current list, so typed
     * queries narrow the previous result; a blank query copies filterableArrayList back.
     */
    public void getFilter(CharSequence charSequence) {

        String charString = charSequence.toString().toUpperCase().trim();
        if (charString == null || charString.length() == 0) {
            invoiceArrayList = filterableArrayList;
        } else {
            ArrayList<GetInvoiceDataAdapter> filteredList = new ArrayList<>();

            for (int i = 0; i < invoiceArrayList.size(); i++) {

                if (invoiceArrayList.get(i).getINVOICE_MAIN_NUMBER().contains(charString)) {
                    filteredList.add(invoiceArrayList.get(i));
                }
            }

            invoiceArrayList = filteredList;
        }
        InvoiceHistoryAdapter.notifyDataSetChanged();
    }

    /*
     * This method use for bind data through BaseAdapter to ListView
     * */
    private BaseAdapter InvoiceHistoryAdapter = new BaseAdapter() {
        // Reads the field at call time, so a list swapped in by a tab change or filter takes
        // effect on the next notifyDataSetChanged.
        @Override
        public int getCount() {

            return invoiceArrayList.size();


        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The list this row is bound to is kept, so callbacks that run later read this row's invoice.
            final ArrayList<GetInvoiceDataAdapter> invoiceArrayList = CreditInvoiceFragment.this.invoiceArrayList;
            // Stays null only when the list is empty, which getCount already reports as zero rows.
            View view = null;
            int lengItems = invoiceArrayList.size();
            if (lengItems != 0) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // A new row view is inflated on each call, so every listener below is attached to
                // that fresh view.
                view = inflater.inflate(R.layout.row_credit_invoice, null);
                TextView tvi_no = (TextView) view.findViewById(R.id.tvi_no);
                TextView tvi_date = (TextView) view.findViewById(R.id.tvi_date);
                TextView tvi_time = (TextView) view.findViewById(R.id.tvi_time);
                TextView txt_credit_amount = view.findViewById(R.id.txt_credit_amount);
                Button btn_setle = (Button) view.findViewById(R.id.btnView);
                Button btnSetle = (Button) view.findViewById(R.id.btnSetle);
                Button btnCompleteUncomplte = (Button) view.findViewById(R.id.btnComplte);
                LinearLayout settle_inv = (LinearLayout) view.findViewById(R.id.settle_inv);


                // In the completed tab the toggle button reads "paid" and the settle button is
                // hidden; in the unpaid tab both show.
                if (invoiceType == COMPLETE) {
                    btnCompleteUncomplte.setText(getString(R.string.credit_invoice_frag_btn_paid));
                    btnSetle.setVisibility(View.GONE);

                } else {
                    btnCompleteUncomplte.setText(getString(R.string.credit_invoice_frag_btn_complete));
                    btnSetle.setVisibility(View.VISIBLE);

                }

                // A row whose complete-disable flag is 1 hides both buttons, and tapping the whole
                // row starts settlement; any other value keeps the buttons and disables the row
                // tap.
                if (invoiceArrayList.get(position).getInvoice_complete_disable() == 1) {
                    btnCompleteUncomplte.setVisibility(View.GONE);
                    btnSetle.setVisibility(View.GONE);
                    settle_inv.setEnabled(true);
                    settle_inv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Settlement runs as a chain: server check, then a CREDIT_SETTLEMENT
                            // transaction id, then a receipt and signature upload, then, once that
                            // finishes, the settlement screen opens.
                            isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                                @Override
                                public void OnServerAvailable(boolean available) {
                                    if (available) {
                                        new GenerateStockTransferId(context, appKey, device_location_id, "CREDIT_SETTLEMENT", false) {
                                            @Override
                                            public void getTransactionId(String transactionId) {
                                                CloudUpload1 mDB = new CloudUpload1(dataBase, context);
                                                mDB.setApiCompletionListener(new ApiCompletionListener() {
                                                    @Override
                                                    public void onApiCallFinished(int requestCode, boolean success) {
                                                        // With no queued InvoiceCredit rows the settlement
                                                        // screen opens at once; otherwise those rows are
                                                        // uploaded first and the screen opens from the
                                                        // upload result callback.
                                                        if (dataBase.getInvoiceCredit().isEmpty()) {
                                                            Bundle bundle = new Bundle();
                                                            // position is looked up in the list this row was
                                                            // bound to, so a tab change or filter in the
                                                            // meantime does not change the row used.
                                                            Log.v("___CUSID___ ", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                            bundle.putString("CusId", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                            bundle.putInt("from", from);
                                                            bundle.putString("setlementInvoiceNo", invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                                                            // creditAmount and invoiceTotal are stored as
                                                            // strings; a non-numeric value makes
                                                            // Double.parseDouble throw NumberFormatException.
                                                            bundle.putDouble("creditAmount", Double.parseDouble(invoiceArrayList.get(position).getCreditAmount()));
                                                            bundle.putDouble("invoiceTotal", Double.parseDouble(invoiceArrayList.get(position).getINVOICE_TOTAL()));
                                                            bundle.putString("invoiceDate", invoiceArrayList.get(position).getINVOICE_DATE());
                                                            bundle.putString("transactionId", transactionId);
                                                            getNavigator().toCreditSettlementFragment(1, bundle);
                                                        } else {
                                                            try {
                                                                JSONObject jsonObject = makeInvoiceCreditJsonObject();
                                                                String payload = jsonObject.toString();
                                                                URLEncoder.encode(payload);
                                                                new UploadCustomerCreditInvoice(appKey, device_location_id, dataBase.getInvoiceCredit()) {
                                                                    @Override
                                                                    public void result(String id) {
                                                                        dataBase.deleteData("InvoiceCredit", id);
                                                                        Bundle bundle = new Bundle();
                                                                        Log.v("___CUSID___ ", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                                        bundle.putString("CusId", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                                        bundle.putInt("from", from);
                                                                        bundle.putString("setlementInvoiceNo", invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                                                                        bundle.putDouble("creditAmount", Double.parseDouble(invoiceArrayList.get(position).getCreditAmount()));
                                                                        bundle.putDouble("invoiceTotal", Double.parseDouble(invoiceArrayList.get(position).getINVOICE_TOTAL()));
                                                                        bundle.putString("invoiceDate", invoiceArrayList.get(position).getINVOICE_DATE());
                                                                        bundle.putString("transactionId", transactionId);
                                                                        getNavigator().toCreditSettlementFragment(1, bundle);
                                                                    }
                                                                };
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                                // Only receipts whose status is a new record or a
                                                // failed upload are sent before settling.
                                                mDB.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                            }
                                        };
                                    } else {
                                        // With the server unreachable, the shared toast shows the
                                        // connection message and nothing else happens.
                                        text.setText(context.getResources().getString(R.string.credit_invoice_frag_login_internet_alert_title));
                                        Toast toast = new Toast(context);
                                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });


                        }
                    });
                } else {
                    btnCompleteUncomplte.setVisibility(View.VISIBLE);
                    btnSetle.setVisibility(View.VISIBLE);
                    settle_inv.setEnabled(false);
                    btnCompleteUncomplte.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The tab at click time decides the action: in the completed tab
                            // confirming marks the invoice unpaid, in the unpaid tab it marks it
                            // complete.
                            if (invoiceType == COMPLETE) {

                                ConformDiolog conformDiolog = new ConformDiolog(activity) {
                                    @Override
                                    public void conform(String conform) {

                                        // The invoice goes back to CREDIT, then the list reloads
                                        // with the still-selected tab's type, so the row drops out
                                        // of the completed list.
                                        dataBase.completeCreditInvoice(invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER(), CREDIT);
                                        setCustomerOutstandingSummery();
                                        text.setText(getResources().getString(R.string.credit_invoice_frag_toast_unpaid_credit_inv));
                                        Toast toast = new Toast(context);
                                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                        // Checks the credit radio button; the selected tab and
                                        // invoiceType stay as they are.
                                        radio_credit.setChecked(true);


                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                };

                                conformDiolog.setMsgBody(getResources().getString(R.string.credit_invoice_frag_credit_invoice_unpaid));
                                conformDiolog.setTitle(getResources().getString(R.string.credit_invoice_frag_credit_invoice_complte_title));
                                conformDiolog.setBtnConformText(getResources().getString(R.string.credit_invoice_frag_btn_confirm));
                                conformDiolog.show();

                            } else {

                                ConformDiolog conformDiolog = new ConformDiolog(activity) {
                                    @Override
                                    public void conform(String conform) {

                                        // Marks the invoice complete and reloads the unpaid list,
                                        // which no longer contains it.
                                        dataBase.completeCreditInvoice(invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER(), COMPLETE);
                                        setCustomerOutstandingSummery();
                                        text.setText(getResources().getString(R.string.credit_invoice_frag_toast_complete_credit_inv));
                                        Toast toast = new Toast(context);
                                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                        radio_complete.setChecked(true);


                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                };

                                conformDiolog.setMsgBody(getResources().getString(R.string.credit_invoice_frag_credit_invoice_complte));
                                conformDiolog.setTitle(getResources().getString(R.string.credit_invoice_frag_credit_invoice_complte_title));
                                conformDiolog.setBtnConformText(getResources().getString(R.string.credit_invoice_frag_btn_confirm));
                                conformDiolog.show();
                            }
                        }
                    });

                    // Same settlement chain as the whole-row tap above, reached through the settle
                    // button on rows that can still be completed.
                    btnSetle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                                @Override
                                public void OnServerAvailable(boolean available) {
                                    if (available) {
                                        new GenerateStockTransferId(context, appKey, device_location_id, "CREDIT_SETTLEMENT", false) {
                                            @Override
                                            public void getTransactionId(String transactionId) {
                                                CloudUpload1 mDB = new CloudUpload1(dataBase, context);
                                                mDB.setApiCompletionListener(new ApiCompletionListener() {
                                                    @Override
                                                    public void onApiCallFinished(int requestCode, boolean success) {
                                                        // As above, queued InvoiceCredit rows are pushed
                                                        // first so the settlement screen opens only after
                                                        // they are uploaded.
                                                        if (dataBase.getInvoiceCredit().isEmpty()) {
                                                            Bundle bundle = new Bundle();
                                                            Log.v("___CUSID___ ", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                            bundle.putString("CusId", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                            bundle.putInt("from", from);
                                                            bundle.putString("setlementInvoiceNo", invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                                                            bundle.putDouble("creditAmount", Double.parseDouble(invoiceArrayList.get(position).getCreditAmount()));
                                                            bundle.putDouble("invoiceTotal", Double.parseDouble(invoiceArrayList.get(position).getINVOICE_TOTAL()));
                                                            bundle.putString("invoiceDate", invoiceArrayList.get(position).getINVOICE_DATE());
                                                            bundle.putString("transactionId", transactionId);
                                                            getNavigator().toCreditSettlementFragment(1, bundle);
                                                        } else {
                                                            try {
                                                                JSONObject jsonObject = makeInvoiceCreditJsonObject();
                                                                String payload = jsonObject.toString();
                                                                URLEncoder.encode(payload);
                                                                new UploadCustomerCreditInvoice(appKey, device_location_id, dataBase.getInvoiceCredit()) {
                                                                    @Override
                                                                    public void result(String id) {
                                                                        dataBase.deleteData("InvoiceCredit", id);
                                                                        Bundle bundle = new Bundle();
                                                                        Log.v("___CUSID___ ", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                                        bundle.putString("CusId", invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());
                                                                        bundle.putInt("from", from);
                                                                        bundle.putString("setlementInvoiceNo", invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                                                                        bundle.putDouble("creditAmount", Double.parseDouble(invoiceArrayList.get(position).getCreditAmount()));
                                                                        bundle.putDouble("invoiceTotal", Double.parseDouble(invoiceArrayList.get(position).getINVOICE_TOTAL()));
                                                                        bundle.putString("invoiceDate", invoiceArrayList.get(position).getINVOICE_DATE());
                                                                        bundle.putString("transactionId", transactionId);
                                                                        getNavigator().toCreditSettlementFragment(1, bundle);
                                                                    }
                                                                };
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                                mDB.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                                            }
                                        };
                                    } else {
                                        text.setText(context.getResources().getString(R.string.credit_invoice_frag_login_internet_alert_title));
                                        Toast toast = new Toast(context);
                                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });


                        }
                    });
                }
                // The receipt line is "label : #number"; when hidden it uses INVISIBLE, so the row
                // layout keeps its space.
                tvi_no.setText(getString(R.string.credit_invoice_frag_receipt) + " : #" + invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                if (showReceiptNumber) {
                    tvi_no.setVisibility(View.VISIBLE);
                } else {
                    tvi_no.setVisibility(View.INVISIBLE);
                }
                // The stored yyyy-MM-dd date and hh:mm a time are reformatted to the profile's
                // date and time formats.
                tvi_date.setText(getString(R.string.credit_invoice_frag_date) + " : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), invoiceArrayList.get(position).getINVOICE_DATE()));
                tvi_time.setText(Utility.formatDate("hh:mm a", ProfileData.getInstance().getTimeFormat(), invoiceArrayList.get(position).getINVOICE_TIME()));


                // Runs one customer query per bound row; the credit amount below is filled only
                // when the invoice's customer exists in the local Customer table.
                getAllCustomers(invoiceArrayList.get(position).getINVOICE_CUSTOMER_ID());

                if (customerArrayList.size() > 0) {

                    // The unpaid tab shows the row's own credit amount; the completed tab shows
                    // the amount dataBase.getInvoiceInvoiceInitialCreditAmount returns for the
                    // invoice number. Both are rounded to decimalP places.
                    if (invoiceType == CREDIT) {
                        Log.d(TAG, "_txt_credit_amount_ 1: "+invoiceArrayList.get(position).getCreditAmount());
                        txt_credit_amount.setText(Utility.getDecimalPlaceString(
                                decimalP, Double.parseDouble(invoiceArrayList.get(position).getCreditAmount())));
                    } else {
                        double creditAmount = dataBase.getInvoiceInvoiceInitialCreditAmount(
                                invoiceArrayList.get(position).getINVOICE_MAIN_NUMBER());
                        Log.d(TAG, "_txt_credit_amount_ 2: "+invoiceArrayList.get(position).getCreditAmount());
                        txt_credit_amount.setText(Utility.getDecimalPlaceString(
                                decimalP, creditAmount));
                    }
                }
            }
            return view;
        }
    };

    /**
     * Handles only message code 0 by showing a toast; other codes are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(context, "Printer successfully conected", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Queries invoices of the current type, date range, cashier and customer, then sets the
     * adapter again so the ListView rebuilds from the new list.
     */
    private void setCustomerOutstandingSummery() {

        invoiceArrayList = dataBase.getAllCreditInvoice(invoiceType, startDate, endDate, cashier, customer, "");
        InvoiceList.setAdapter(InvoiceHistoryAdapter);

    }

    /**
     * Builds a new adapter from every outstanding customer each time it runs, at start and after
     * each customer download callback. Tapping a customer opens that customer's outstanding screen
     * with the customer id, app key, location id and from.
     */
    private void getCustomerOutstandingList() {
        allOutstandingCustomer = dataBase.getAllOutstandingCustomer(null);
        outStandingCustomersRecyclerAdapter = new OutStandingCustomersRecyclerAdapter(allOutstandingCustomer, dataBase, decimalP) {
            @Override
            public void onClickItem(String customerId) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", customerId);
                bundle.putString("appKey", appKey);
                bundle.putString("deviceLocationID", device_location_id);
                bundle.putInt("from", from);
                getNavigator().toCustomerAllCreditOutStandingFragment(1, bundle);
            }
        };
        LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOutStandingCustomer.setLayoutManager(linearLayout);
        // The method runs more than once, so the divider is added only when none exists; otherwise
        // each reload would stack another divider.
        if (rvOutStandingCustomer.getItemDecorationCount() == 0)
            rvOutStandingCustomer.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvOutStandingCustomer.setItemAnimator(new DefaultItemAnimator());
        rvOutStandingCustomer.setHasFixedSize(true);
        rvOutStandingCustomer.setAdapter(outStandingCustomersRecyclerAdapter);
    }


    /**
     * Adds the unpaid tab at position 0 and the settled tab at position 1; on selection, position
     * 0 sets CREDIT and any other position sets COMPLETE, then the list is queried again.
     */
    private void tabSelections() {
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.credit_invoice_frag_past_credit_receipt)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.credit_invoice_frag_settled_credit_receipt)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    invoiceType = CREDIT;

                } else {
                    invoiceType = COMPLETE;
                }
                invoiceArrayList = dataBase.getAllCreditInvoice(
                        invoiceType, startDate, endDate, cashier, customer, "");
                System.out.println("____getAllCreditInvoice___ 5");
                // Only notifies the existing adapter, unlike setCustomerOutstandingSummery, which
                // sets the adapter again.
                InvoiceHistoryAdapter.notifyDataSetChanged();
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
     * Finds the views that initObjects and initListeners use, so it has to run before both.
     */
    private void findViews() {
        rvOutStandingCustomer = rootView.findViewById(R.id.rvOutStandingCustomer);
        customerSearch = rootView.findViewById(R.id.item_search);
        searchClose = rootView.findViewById(R.id.search_close);
        syncWrapper = rootView.findViewById(R.id.sync_wrapper);
        sync_icon = rootView.findViewById(R.id.sync_icon);
    }

    /**
     * Wraps every queued InvoiceCredit row in {"invoice_wise_credits": [...]}, one object per row
     * with its id, terminal key, invoice number, date, customer, total and credit amount; two
     * queued rows give a two-element array. A null list gives an empty array, and a failing put is
     * logged with the partly filled object still added.
     */
    public JSONObject makeInvoiceCreditJsonObject() throws JSONException {
        ArrayList<InvoiceCreditAdapter> key_list = new ArrayList<>();
        JSONArray list = new JSONArray();
        key_list = dataBase.getInvoiceCredit();
        JSONObject jsonObjectInvoice;
        if (key_list != null) {
            for (int i = 0; i < key_list.size(); i++) {
                jsonObjectInvoice = new JSONObject();

                try {
                    jsonObjectInvoice.put("data_confirm_id", key_list.get(i).getId());
                    jsonObjectInvoice.put("terminal_key", appKey);
                    jsonObjectInvoice.put("invoice_main_number", key_list.get(i).getMainInvoiceNumber());
                    jsonObjectInvoice.put("invoice_date", key_list.get(i).getDate_time());
                    jsonObjectInvoice.put("customer_id", key_list.get(i).getCustomerId());
                    jsonObjectInvoice.put("invoice_amount", key_list.get(i).getInvoice_total());
                    jsonObjectInvoice.put("credit_amount", key_list.get(i).getCredit_amount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                list.put(jsonObjectInvoice);
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("invoice_wise_credits", list);

        return jsonObject;
    }

    /**
     * Reuses an open progress dialog or shows a new one, then downloads credit invoices for the
     * customer and date range. Each finish with new invoices starts another download with the same
     * arguments; e.g. batches of 20, 5 and 0 make three calls, and the third dismisses the dialog
     * and reloads the list.
     */
    private void downloadInvoice(String fromDate, String toDate, String customerID) {
        System.out.println("_downloadInvoice_ 1");
        if (progressDialog == null) progressDialog = Utility.showProgress(context);
        new OtherInvoiceDownload(context, dataBase, device_location_id,
                stock_maintain, appKey, "", customerID, fromDate, toDate, 1, "CREDIT", "") {
            @Override
            public void downloadFinish(boolean status, int newInvoiceCount) {

                System.out.println("_downloadInvoice_ 3 " + status + " - " + newInvoiceCount);

                if (newInvoiceCount > 0) {
                    downloadInvoice(fromDate, toDate, customerID);
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    setCustomerOutstandingSummery();
                    progressDialog = null;
                }
            }
        };
        // The list reloads at once from local data, before the download has finished.
        setCustomerOutstandingSummery();
    }

}
