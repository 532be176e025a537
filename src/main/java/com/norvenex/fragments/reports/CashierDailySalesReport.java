/*
 * Shows a sales summary for one cashier or for all cashiers over a date range, built from the
 * local SQLite tables, and can print it as a receipt. onCreateView reads the session and profile
 * settings, builds the cashier list and calls getAllInvoices. That method fills
 * SoldStockArrayList, which stockAdapter shows on screen and getPrintString turns into receipt
 * text. The search dialog picks the dates and cashier, reloads from local data, and when online
 * runs downloadInvoice, which reloads again after each download pass. The fields cashier, getDate,
 * list, SoldStockArrayList and paxGLHelper are shared between the loading, display and printing
 * paths.
 */
package com.norvenex.fragments.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvenex.adapter.CashierDailySaleAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.Login;
import com.norvenex.models.PaymentMethod;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SessionManager;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class CashierDailySalesReport extends BaseFragment {
    Activity activity;
    Context context;
    EditText GetSearchDate;
    ListView StocSoldkList;
    /**
     * Date parts seeded with today in onCreateView and overwritten by pickerListener.
     */
    private int day, month, year;
    ImageView Search, PrintConnect;
    SimpleDateFormat dateFormatDate;
    LinearLayout SearchLayout;
    private ProgressDialog progressDialog;
    SessionManager session;
    private Spinner selectCashier;
    /**
     * Lets the spinner's first selection callback, which fires when its adapter is attached, pass
     * without clearing the freshly loaded summary; later selections clear it.
     */
    private boolean needRefresh;
    /**
     * Backing list for both stockAdapter and getPrintString; getAllInvoices clears it and adds at
     * most one summary entry.
     */
    ArrayList<CashierDailySaleAdapter> SoldStockArrayList = new ArrayList<>();
    View rootView;
    Date enterDate = null;
    /**
     * getDate is the report date shown in GetSearchDate and printed on the receipt; cashier is the
     * current filter, where "All" drops the cashier condition from every query.
     */
    private String getDate, cashier = "All";
    /**
     * Replaced by the session username in onCreateView, or by "admin" when that is null or empty;
     * printed as the user name on the receipt.
     */
    private String uname = "Admin";
    private SQLiteDatabase searchDB;
    private HashMap<String, String> MSGdata;
    /**
     * Payment method names loaded from the database; getAllInvoices and getView reload it, and
     * getPrintString iterates whatever was last loaded.
     */
    private List<String> list;
    /**
     * Defaults to 2 and is replaced by the profile's decimal places before any amount is
     * formatted.
     */
    private int decimalP = 2;
    private static final String TAG = "PrinterTest";
    /**
     * "NA" with no external printer blocks printing; "SPLH10B" makes sendDataToPrint close the
     * printer when printing finishes.
     */
    private String device_type = "";
    private ExternalPrinterAdapter ext_printer;
    /**
     * Created in getPrintString only when a PAX receipt printer is available; otherwise it stays
     * null and no bitmap goes to the printer.
     */
    private PaxGLHelper paxGLHelper;

    /**
     * Shows a connection toast when a message with what == 0 reaches it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(context, "Printer successfully connected", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Keeps the host activity as both activity and context, which every later toast, dialog,
     * session and view call in this fragment relies on.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_cashier_daily_sales_report, container, false);
        System.out.println("_currentFrag_  " + "CashierDailySalesReport");
        // Reset on every view creation so the spinner's initial callback is skipped again.
        needRefresh = false;

        session = new SessionManager(context);
        HashMap<String, String> LoginUser = session.getLoginDetails();
        if (LoginUser != null) {
            uname = LoginUser.get("username");
        }
        // Covers both a missing username entry and a session with no login details.
        if (uname == null || uname.equals("")) {
            uname = "admin";
        }

        decimalP = ProfileData.getInstance().getDecimalPlaces();
        device_type = ProfileData.getInstance().getDeviceType();
        ext_printer = ProfileData.getInstance().getExternalPrinter();

        //Get current date
        dateFormatDate= new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date myDate = new Date();
        String date=dateFormatDate.format(myDate);
        getDate=date;
        SearchLayout=rootView.findViewById(R.id.layoutSearchDate);
        GetSearchDate=rootView.findViewById(R.id.searchDate);
        selectCashier=rootView.findViewById(R.id.selectCashier);
        Search=rootView.findViewById(R.id.buttonSearchs);
        StocSoldkList=rootView.findViewById(R.id.commonListView);

        ImageView backBtn = rootView.findViewById(R.id.tvBackBtn);
        // The same showBackArrow check in back() decides whether the fragment removes itself or
        // the activity handles back.
        if (Utility.showBackArrow(activity, context)) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        TextView heading= (TextView) rootView.findViewById(R.id.title);
        GetSearchDate.setText(date);
        // With state saving off, Android does not restore an old date or spinner position on
        // recreation, so the views keep today's date and the first cashier set here.
        GetSearchDate.setSaveEnabled(false);
        selectCashier.setSaveEnabled(false);
        heading.setText(getResources().getString(R.string.cashier_daily_report_cashier_daily_sales));

        PrintConnect = rootView.findViewById(R.id.printer);
        PrintConnect.setVisibility(View.VISIBLE);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back();
            }
        });

        PrintConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing is refused only when there is no built-in device type and no external
                // printer. Java evaluates arguments left to right, so getPrintString runs first
                // and may create paxGLHelper before its bitmap is read.
                if(device_type.equals("NA") && ext_printer == null){
                    Toast.makeText(context, context.getResources().getString(R.string.cashier_daily_report_toast_printer_connection), Toast.LENGTH_LONG).show();
                }else {
                    sendDataToPrint(getPrintString(), paxGLHelper == null ? null : paxGLHelper.getBitmap());
                }
            }
        });

        MSGdata = dataBase.getMSGDetails();

        //Cashier
        final ArrayList<String> userList=new ArrayList<>();
        // Users who pass checkLoginType, or for whom the validator returns 2 for code "1035", get
        // "All" plus every cashier. Everyone else sees only their own name.
        if (dataBase.checkLoginType() || ((BaseActivity) getActivity()).getValidator().getUserEnable("1035") == 2) {
            userList.add("All");

            for(String caName : dataBase.getCashiers()) {
                userList.add(caName);
            }
            // Loads today's totals for the first spinner entry, which is the same value assigned
            // to cashier a few lines below.
            getAllInvoices(date, date, "All");
        } else {
            userList.add(uname);
            getAllInvoices(date, date, uname);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(context, android.R.layout.simple_spinner_item, userList);

        selectCashier.setAdapter(adapter);

        // Keeps the filter in step with the spinner's initial position: "All" for privileged users
        // and the user's own name for others.
        cashier = userList.get(0);

        selectCashier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A new selection only changes the filter and empties the shown summary; nothing
                // is reloaded until a search is made through the date dialog.
                cashier = selectCashier.getItemAtPosition(position).toString();

                if (needRefresh) {
                    SoldStockArrayList.clear();
                    stockAdapter.notifyDataSetChanged();
                } else {
                    needRefresh = true;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns a from date, a to date and a cashier name. Only the from date
                // is written to GetSearchDate and getDate, so the receipt shows that one date even
                // for a range.
                DialogSelectDate dialog = new DialogSelectDate(activity, userList, 1, Constant.REPORTS) {
                    @Override
                    public String selectedDate(String firstDate, String secondDate, String cashierName, String firstTime, String secondTime) {
                        GetSearchDate.setText(firstDate);
                        cashier = cashierName;
                        Log.d(TAG, "selectedDate: " + firstDate + " - " + secondDate);
                        getDate = GetSearchDate.getText().toString().trim();
                        // enterDate is parsed from the same text; a parse failure is only logged
                        // and the search continues.
                        if (!getDate.isEmpty()) {
                            if (getDate != null) {
                                dateFormatDate =  new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
                                try {
                                    enterDate = dateFormatDate.parse(getDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // CheckInternet reports back asynchronously, so the local reload
                                // below runs first; when online, downloadInvoice later reloads
                                // again with the downloaded invoices included.
                                new CheckInternet(context) {
                                    @Override
                                    public void result(Boolean isConnect) {
                                        if (isConnect) {
                                            downloadInvoice(firstDate, secondDate);
                                        } else {
                                            CommonMethod.showToast(context, R.string.cashier_daily_report_no_internet);
                                        }
                                    }
                                }.execute();
                                // The dialog's cashier replaces the spinner's value here, so the
                                // query uses the dialog's choice.
                                getAllInvoices(firstDate, secondDate, cashier);
                                // Setting the adapter again makes the list redraw from the
                                // refilled SoldStockArrayList.
                                StocSoldkList.setAdapter(stockAdapter);
                            }
                        }

                        return null;
                    }
                };
                // Transparent window background so only the dialog's own layout shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        // Attaching stockAdapter here shows the summary loaded above; later reloads call
        // setAdapter again to refresh the list.
        getAllInvoices(date, date, cashier);
        StocSoldkList.setAdapter(stockAdapter);

        // The root view must hold focus for its key listener to receive the back key. Acting only
        // on ACTION_DOWN handles one back per press.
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

        return rootView;
    }

    /**
     * Wraps the receipt lines in a PrintString bound to the profile's external printer. The
     * bitmap, which may be null, is set before configPrinter starts the job.
     */
    private void sendDataToPrint(ArrayList<String> stringsList, Bitmap bitmap) {
        PrintString printStrings = new PrintString(context, stringsList, ProfileData.getInstance().getExternalPrinter(), 1){
            @Override
            public void endPrinting() {
                // Only after a "finish" status, and only on an SPLH10B device, is the built-in
                // printer closed.
                if(getPrintFinish().equals("finish")){
                    if(device_type.equals("SPLH10B")) {
                        getPrint().getPrinter().PRN_Close();
                    }
                }
            }
        };
        printStrings.setReceiptBitMap(bitmap);
        printStrings.configPrinter();
    }

    /**
     * Shows a progress dialog and constructs an OtherInvoiceDownload for the logged-in shop and
     * the given date range. Its downloadFinish callback dismisses the dialog and recurses while a
     * pass reports invoices. After every pass it rebuilds the summary. For example, passes
     * returning 40 and then 0 invoices mean two downloads and two reloads.
     */
    private void downloadInvoice(String frmDate, String toDate) {
        try {
            // A failure to show the dialog is only logged, leaving progressDialog as it was; the
            // null check in downloadFinish covers the case where none was ever shown.
            progressDialog = Utility.showProgress(context);
        } catch (Exception e) {
            Log.e(TAG, "downloadInvoice: " + e.toString());
        }

        String shopID = Login.getInstance().getLocationId();
        String shopKey = Login.getInstance().getAppKey();
        new OtherInvoiceDownload(context, dataBase, shopID, "NORMAL", shopKey, "", "", frmDate, toDate, 1, "", "") {
            @Override
            public void downloadFinish(boolean status, int invoiceCount) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("OtherInvoiceDownload", "downloadInvoice: " + e.toString());
                }

                // Each repeat uses the same dates and shows a new progress dialog; the chain stops
                // at the first pass that returns no invoices.
                if (invoiceCount > 0) {
                    downloadInvoice(frmDate, toDate);
                }

                // Reloads with the current cashier field, which the dialog or spinner may have
                // changed since the download started.
                getAllInvoices(frmDate, toDate, cashier);
                StocSoldkList.setAdapter(stockAdapter);
            }
        };
    }

    /**
     * Leaves the report either by removing this fragment from the navigator or through the
     * activity's own back handling.
     */
    private void back () {
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Clears the list, totals sales, sold quantity, credit notes, per-method amounts and advances
     * for the range, and adds one summary entry. The entry is added last, so an exception anywhere
     * is only logged and leaves the list empty. Dates are compared as yyyy-MM-dd strings,
     * inclusive at both ends.
     */
    public void getAllInvoices(String startData, String endDate,final String cashier) {
        SoldStockArrayList.clear();

        try {

            list = dataBase.getPaymentMethodsList();

            String col = "";
            final HashMap<String, Double> payMap = new HashMap<>();

            for (String payName : list) {
                // Adds one CASE column per payment method, with its value and alias quoted as SQL
                // string literals. For "Credit Card" the alias is credit_card_sale, the same key
                // the cursor loop builds. The trailing comma is closed by the SUM(line_sold_qty)
                // column that follows col.
                col = col + "(CASE WHEN payment_method_name =" + DatabaseUtils.sqlEscapeString(payName) + " THEN InvoiceTotal END) AS " + DatabaseUtils.sqlEscapeString(payName.replaceAll(" ", "_").toLowerCase() + "_sale") +",";
                // Every listed method starts at 0.00, so the later payMap.get calls for listed
                // names always find a value to add to.
                payMap.put(payName, 0.00);
            }

            // The inner query groups by originalLineNo within each invoice and nets each line's
            // quantity against its credit-note quantity. The outer query groups by
            // MainInvoiceNumber, so each cursor row is one invoice. total_sales is the invoice
            // total less its summed credit notes.
            // The CASE columns carry that invoice's total under its own payment method and NULL
            // under the others.
            String dataInvoiceOb1 = "SELECT (InvoiceTotal-SUM(credit_note_value)) AS total_sales," +
                    "SUM(credit_note_value) AS credit_note_total," +
                    col +
                    "SUM(line_sold_qty) AS Sold_qty " +
                    "FROM (SELECT *,SUM(qty-credit_note_qty) AS line_sold_qty " +
                    "FROM Invoice LEFT JOIN (SELECT paymentMethod,payment_method_name FROM paymentOption) AS PO ON PayMethod = PO.paymentMethod " +
                    "WHERE cashierName = ? AND InvoiceDate BETWEEN ? AND ? AND TypeNumber =1 AND flag_delete = 0 GROUP BY MainInvoiceNumber, originalLineNo) " +
                    "GROUP BY MainInvoiceNumber";

            // Sums recorded payment amounts per method name, by the date part of DateTime. Unlike
            // the advance query, it has no is_advance condition.
            String ppInvoice2 = "SELECT SUM(Amount) AS Amount,PaymentType AS PaymentType,payment_method_name FROM PaymentMethod WHERE Cashier=? AND DATE(DateTime) BETWEEN ? AND ? AND flag_delete = 0 GROUP BY payment_method_name";

            // Aggregate with no GROUP BY, so it returns a single row whose sum is NULL when
            // nothing matches.
            String advance = "Select sum(Amount) AS advance,payment_method_name from PaymentMethod Where Cashier=? AND DATE(DateTime) BETWEEN ? AND ? AND flag_delete = 0 AND is_advance = 1";

            // Argument order matches the placeholders: cashier first, then start and end dates.
            String[] queryArgs = new String[]{cashier, startData, endDate};

            // The "All" variants drop the cashier condition, and queryArgs drops its cashier
            // argument, so the argument count still matches the placeholders.
            if (cashier.equals("All")) {
                dataInvoiceOb1 = "SELECT (InvoiceTotal-SUM(credit_note_value)) AS total_sales," +
                        "SUM(credit_note_value) AS credit_note_total, " +
                        col +
                        "SUM(line_sold_qty) AS Sold_qty " +
                        "FROM (SELECT *,SUM(qty-credit_note_qty) AS line_sold_qty " +
                        "FROM Invoice LEFT JOIN (SELECT paymentMethod,payment_method_name FROM paymentOption) AS PO ON PayMethod = PO.paymentMethod " +
                        "WHERE InvoiceDate BETWEEN ? AND ? AND TypeNumber =1 AND flag_delete = 0 GROUP BY MainInvoiceNumber, originalLineNo) " +
                        "GROUP BY MainInvoiceNumber";

                ppInvoice2 = "SELECT SUM(Amount) AS Amount,PaymentType AS PaymentType,payment_method_name FROM PaymentMethod WHERE DATE(DateTime) BETWEEN ? AND ? AND flag_delete = 0 GROUP BY payment_method_name";

                advance = "Select sum(Amount) AS advance,payment_method_name from PaymentMethod Where DATE(DateTime) BETWEEN ? AND ? AND flag_delete = 0 AND is_advance = 1";

                queryArgs = new String[]{startData, endDate};
            }

            searchDB = DatabaseManager.getInstance().openDatabase();
            Cursor cursor = searchDB.rawQuery(dataInvoiceOb1, queryArgs);

            boolean isHaveSales = false;

            double totalSales = 0.0, totalSoldQty = 0.0, credit_note_total = 0.0;

            // Each row is one invoice. For example, invoice totals 100 (Cash) and 50 (Card), with
            // 10 in credit notes on the first, give totalSales 140, Cash 100 and Card 50. The CASE
            // columns carry the gross invoice total.
            if (cursor.getCount() > 0) {
                isHaveSales = true;
                cursor.moveToFirst();
                do {
                    totalSales = totalSales + cursor.getDouble(cursor.getColumnIndex("total_sales"));
                    totalSoldQty  = totalSoldQty + cursor.getDouble(cursor.getColumnIndex("Sold_qty"));

                    for (String payName : list) {
                        String payNameColumn = cursor.getString(cursor.getColumnIndex(payName.replaceAll(" ", "_").toLowerCase() + "_sale"));

                        // A NULL column means the invoice used another method, so nothing is added
                        // for this name.
                        if (payNameColumn == null) {
                            payMap.put(payName, payMap.get(payName) + 0.00);
                        } else {
                            payMap.put(payName, payMap.get(payName) + cursor.getDouble(cursor.getColumnIndex(payName.replaceAll(" ", "_").toLowerCase() + "_sale")));
                        }
                    }

                    // A NULL credit note sum adds nothing to the running total.
                    if (cursor.getString(cursor.getColumnIndex("credit_note_total")) == null) {
                        credit_note_total = credit_note_total + 0.00;
                    } else {
                        credit_note_total = credit_note_total + cursor.getDouble(cursor.getColumnIndex("credit_note_total"));
                    }

                } while (cursor.moveToNext());

                // The print button is enabled once at least one invoice row is found.
                PrintConnect.setEnabled(true);
                PrintConnect.setClickable(true);

                // Recorded payments are added to the per-method amounts only inside this branch,
                // so a range with no invoice rows contributes none of them.
                Cursor cursor3 = searchDB.rawQuery(ppInvoice2, queryArgs);
                if (cursor3.getCount() > 0) {
                    cursor3.moveToFirst();
                    do {
                        Double newAmount = cursor3.getDouble(cursor3.getColumnIndex("Amount"));
                        for (String payName : list) {
                            // Only names that exactly equal a listed method add to payMap; others
                            // are skipped.
                            if (cursor3.getString(cursor3.getColumnIndex("payment_method_name")).equals(payName)) {
                                payMap.put(payName, payMap.get(payName) + newAmount);
                            }
                        }
                    } while (cursor3.moveToNext());
                    cursor3.close();
                } else {
                    cursor3.close();
                }
            }
            cursor.close();

            double advanceAmount = 0.0;
            // Because the advance query is an aggregate without GROUP BY, this cursor always has
            // one row. isHaveSales therefore becomes true here even for a range with no invoices.
            Cursor cursorAdv = searchDB.rawQuery(advance, queryArgs);
            if (cursorAdv.getCount() > 0) {
                cursorAdv.moveToFirst();
                advanceAmount = cursorAdv.getDouble(cursorAdv.getColumnIndex("advance"));
                isHaveSales = true;
            }
            cursorAdv.close();

            // The summed quantity is divided by 1000 before display, so a sum of 2500 is stored as
            // 2.5.
            totalSoldQty = totalSoldQty / 1000;

            if (isHaveSales) {
                // Builds the single summary entry from the totals and per-method map; credit notes
                // and advances are set on it afterwards.
                CashierDailySaleAdapter dataSet = new CashierDailySaleAdapter(totalSales, totalSoldQty, payMap);

                // Credit note details add to the adapter
                dataSet.setCredit_note_value(credit_note_total);

                // Add advance payment to the adapter
                dataSet.setAdvance_payment(advanceAmount);

                SoldStockArrayList.add(dataSet);
            }

        }catch (Exception e ){
            Log.e(TAG, "getAllInvoices: ", e );
        }


    }

    /**
     * Renders each summary entry as one card. getItem returns the position, not the entry.
     */
    private final BaseAdapter stockAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return SoldStockArrayList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A fresh row is inflated on every call instead of reusing convertView, so the payment
            // TextViews added to layout_ch below never pile up on a recycled row.
            convertView = inflater.inflate(R.layout.row_chashier_daily_sales, null);
            //init the empty row items
            TextView tv_product_name = (TextView) convertView.findViewById(R.id.tv_solld_product_name);
            TextView tv_TPrice = (TextView) convertView.findViewById(R.id.tv_solld_TPrice);
            TextView TCost = (TextView) convertView.findViewById(R.id.tv_solld_TCost);
            // Cost, revenue, tax, method, reference and staff fields are always hidden; only
            // totals, quantity, credit notes, advances and per-method lines are shown.
            TCost.setVisibility(View.GONE);
            TextView tv_code = (TextView) convertView.findViewById(R.id.tv_solld_code);

            TextView tv_QTY = (TextView) convertView.findViewById(R.id.tv_solld_QTY);
            TextView tv_revenue = (TextView) convertView.findViewById(R.id.tv_solld_revenue);
            tv_revenue.setVisibility(View.GONE);
            TextView tv_Tax = (TextView) convertView.findViewById(R.id.tv_solld_Tax);
            tv_Tax.setVisibility(View.GONE);

            TextView tv_paymethod = (TextView) convertView.findViewById(R.id.tv_paymethod);
            tv_paymethod.setVisibility(View.GONE);

            TextView tv_reference = (TextView) convertView.findViewById(R.id.tv_reference);
            tv_reference.setVisibility(View.GONE);

            TextView tv_Staff = (TextView) convertView.findViewById(R.id.tv_staff);
            tv_Staff.setVisibility(View.GONE);

            TextView tv_cn_cr = (TextView) convertView.findViewById(R.id.tv_cn_cr);

            TextView tv_advance = (TextView) convertView.findViewById(R.id.tv_advance);

            TextView tv_paypal = (TextView) convertView.findViewById(R.id.tv_paypal);
            tv_paypal.setVisibility(View.GONE);

            TextView tv_point = (TextView) convertView.findViewById(R.id.tv_point);
            tv_point.setVisibility(View.GONE);


            double advance = SoldStockArrayList.get(position).getAdvance_payment();
            // The advance line appears only for a positive advance amount.
            if(advance > 0){
                tv_advance.setVisibility(View.VISIBLE);
            }else{
                tv_advance.setVisibility(View.GONE);
            }

            // Reloads the method names so the rows follow the current payment methods.
            list = dataBase.getPaymentMethodsList();

            HashMap<String, Double> payments = SoldStockArrayList.get(position).getpTypes();
            LinearLayout linearLayout = convertView.findViewById(R.id.layout_ch);
            for (String payName : list) {
                Double value = payments.get(payName);
                // Only methods with a positive total get a line; methods at zero produce no view.
                if(value > 0) {
                    TextView textView = new TextView(context);
                    linearLayout.addView(textView);
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,0 , 0, 0);
                    textView.setLayoutParams(layoutParams);

                    // The credit card method is shown under the card payment label rather than its
                    // own name.
                    if (payName.equals(PaymentMethod.creditCardPayment)) {
                        textView.setText(" " + PaymentMethod.cardPayment + " : " + Utility.getDecimalPlaceString(decimalP, payments.get(payName)));
                    } else {
                        textView.setText(" " + payName + " : " + Utility.getDecimalPlaceString(decimalP, payments.get(payName)));
                    }
                }
            }

			// INVISIBLE keeps the code field's space in the row layout while hiding its text.
			tv_code.setVisibility(View.INVISIBLE);

            if(SoldStockArrayList.get(position).getPaypal_sale() > 0){
                tv_paypal.setVisibility(View.VISIBLE);
            }else{
                tv_paypal.setVisibility(View.GONE);
            }

            if(SoldStockArrayList.get(position).getPoint_sales() > 0){
                tv_point.setVisibility(View.VISIBLE);
            }else{
                tv_point.setVisibility(View.GONE);
            }

            //set the texts
            tv_TPrice.setText(" " + getResources().getString(R.string.cashier_daily_report_rep_total_sales) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getTotal_sales()));

            tv_cn_cr.setText(" " + getResources().getString(R.string.cashier_daily_report_in_cn_cr) + " " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCredit_note_value()));

            tv_advance.setText(" "+ getResources().getString(R.string.cashier_daily_report_inv_advance_amount) + " " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getAdvance_payment()));

            TCost.setText(" " + getResources().getString(R.string.cashier_daily_report_in_cash) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCash_sales()));

            // Shows the current cashier filter, which can be "All".
            tv_product_name.setText(" " + getResources().getString(R.string.cashier_daily_report_cashier_name) + " : " + cashier);

            tv_revenue.setText(" " + getResources().getString(R.string.cashier_daily_report_rep_credit) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCredit_sale()));

            tv_Tax.setText(" " + getResources().getString(R.string.cashier_daily_report_rep_check) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCheque_sale()));

            // Quantity is formatted with the quantity helper, not with decimalP.
            tv_QTY.setText(" " + Utility.getDecimalPlaceQty(SoldStockArrayList.get(position).getQty()));

            tv_paymethod.setText(" " + getResources().getString(R.string.cashier_daily_report_rep_card) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCredit_card_sale()));

            tv_reference.setText(" " + getResources().getString(R.string.cashier_daily_report_past_inv_crn) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getCredit_note_sale()));

            tv_Staff.setText(" " + getResources().getString(R.string.cashier_daily_report_print_inv_staff) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getStaff()));

            tv_paypal.setText(" " + getResources().getString(R.string.cashier_daily_report_print_inv_paypal) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getPaypal_sale()));
            tv_point.setText(" " + getResources().getString(R.string.cashier_daily_report_print_inv_point) + " : " + Utility.getDecimalPlaceString(decimalP,SoldStockArrayList.get(position).getPoint_sales()));

            return convertView;
        }
    };

    /**
     * Writes the picked date as yyyy-MM-dd. Calendar months start at 0, so month + 1 is used:
     * month 2 and day 5 give "-03-05". It then empties the shown summary without reloading.
     */
    private final DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            String monStr,dayStr;
            DecimalFormat format = new DecimalFormat("00");
            monStr =format.format(month+1);
            dayStr=format.format(day);
            GetSearchDate.setText(new StringBuilder().append(year)
                    .append("-").append(monStr).append("-").append(dayStr));

            SoldStockArrayList.clear();
           stockAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Returns the name from the last matching row, or "" if no row matches.
     */
    public String productName(String proCode) {
        // Stays "" when no product has the given code.
        String name = "";

        String getdata = "SELECT product_name AS PRODUCT FROM Product WHERE product_code = ?";

        // Queries through the readable database from dataBase and stores it in the shared searchDB
        // field.
        searchDB = dataBase.getReadableDatabase();
        Cursor columnCursor = searchDB.rawQuery(getdata, new String[]{String.valueOf(proCode)});
        if (columnCursor.moveToFirst()) {
            do {
                name = columnCursor.getString(columnCursor.getColumnIndex("PRODUCT"));
            } while (columnCursor.moveToNext());
        }
        columnCursor.close();

        return name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Spinner adapter that uses custom_spinner_dropdown_item for both the closed view and the
     * dropdown rows, and reuses convertView when one is passed.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        ArrayList<String> items = new ArrayList<>();
        Context context;

        public SpinnerAdapter(final Context context,
                              final int textViewResourceId, final ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the same list instance passed in, so items and the adapter's own data refer to
            // the one userList.
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View row = convertView;

            if (row == null) {

                row = LayoutInflater.from(context).inflate(R.layout.custom_spinner_dropdown_item, parent, false);
            }

            TextView view = row.findViewById(android.R.id.text1);
            view.setText(items.get(position));

            return row;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;

            if (row == null) {

                row = LayoutInflater.from(context).inflate(R.layout.custom_spinner_dropdown_item, parent, false);
            }

            TextView view = row.findViewById(android.R.id.text1);
            view.setText(items.get(position));

            return row;
        }

    }

    /**
     * Builds the whole receipt as one string and returns it in a one-element list. When a PAX
     * receipt printer is available, each call creates and clears a new PaxGLHelper, which
     * ReceiptBuildUtils receives. The header prints the logged-in user and getDate, converted from
     * yyyy-MM-dd to the profile's date format. Then each entry lists totals, quantity, advances,
     * credit notes and every method above zero.
     */
    public ArrayList<String> getPrintString() {
        ArrayList<String> printStrings = new ArrayList<>();
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context,ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper,
                ext_printer, null, Constant.RECEIPT_HARD_COPY);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(receiptBuildUtils.print(
                context.getString(R.string.cashier_daily_report_cashier_daily_sales_report),
                ReceiptBuildUtils.Align.CENTER));
        stringBuffer.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_pro_uname), uname));
        stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_date),
                Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), getDate)));
        stringBuffer.append(receiptBuildUtils.divider());

        for (int i = 0; i < SoldStockArrayList.size(); i++) {
            stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_print_total_sales),
                    Utility.getDecimalPlaceString(decimalP, SoldStockArrayList.get(i).getTotal_sales())));
            stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_sold_qty),
                    Utility.getDecimalPlaceQty(SoldStockArrayList.get(i).getQty())));
            stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_advance_payments),
                    Utility.getDecimalPlaceString(decimalP, SoldStockArrayList.get(i).getAdvance_payment())));
            stringBuffer.append(receiptBuildUtils.print(getString(R.string.cashier_daily_report_in_cn_cr),
                    Utility.getDecimalPlaceString(decimalP, SoldStockArrayList.get(i).getCredit_note_value())));

            HashMap<String, Double> payments = SoldStockArrayList.get(i).getpTypes();

            // Uses the method list from the last load, so it matches the keys of the payMap built
            // at that time.
            for (String payName : list) {
               if(payments.get(payName) > 0) {
                   // The "Credit Card" method is printed as "Card Payment"; all other methods
                   // print their own names.
                   if(payName.equals("Credit Card")){
                       stringBuffer.append(receiptBuildUtils.print("Card Payment", Utility.getDecimalPlaceString(decimalP, payments.get(payName))));
                   }else{
                       stringBuffer.append(receiptBuildUtils.print(payName, Utility.getDecimalPlaceString(decimalP, payments.get(payName))));
                   }
               }
            }

        }

        Log.d(TAG, "_print_Cashier_daily_sales_report_ "+ stringBuffer.toString());

        // The single string holds every line, with layout produced by ReceiptBuildUtils.
        printStrings.add(stringBuffer.toString());
        return printStrings;
    }

}
