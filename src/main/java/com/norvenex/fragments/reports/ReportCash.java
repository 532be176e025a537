/*
 * Builds a cash report screen. It merges cash-in/out transactions, daily cash-sales totals and
 * advance payments into one time-ordered list with a running balance, and can print that list.
 * onCreateView reads profile settings, decides whether the report covers one cashier or all of
 * them, and calls getList to fill tList, which cashAdapter renders. In date-range mode (from == 0)
 * the search dialog sets the dates and cashier, then an online invoice download runs batch by
 * batch and rebuilds the list after each batch. In the other modes the report covers the open
 * shift up to now and search is hidden. The print button turns tList into receipt text via
 * getPrintString and hands it to PrintString.
 */
package com.norvenex.fragments.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.Login;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SalesPay;
import com.norvenex.util.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import dranetia.NCPOS.R;

/**
 * State shared by the screen: getDate, endDate and cashier are the filters getList reads, and
 * tList is the merged result that getList, cashAdapter and getPrintString all work from.
 */
public class ReportCash extends BaseFragment {
    private static final String TAG = "PrinterTest";
    /**
     * Default only; onCreateView replaces it with the profile's decimal places before any amount
     * is formatted.
     */
    private int decimalP = 2;
    private String device_type = "";
    Context context;
    View layout,rootView;
    Typeface face;
    Activity activity;
    /**
     * getDate and endDate are the start and end of the range as yyyy-MM-dd strings, both today at
     * first. cashier is either the logged-in user name or "All".
     */
    private String endDate,getDate,cashier,uname;
    String Currency;
    /**
     * getList reassigns this field to a "yyyy-MM-dd hh:mm:ss" pattern, so after the first getList
     * it no longer holds the date-only pattern set in onCreateView.
     */
    private SimpleDateFormat dateFormatDate;
    private ImageView Search;
    private ProgressDialog progressDialog;
    private HashMap<String, String> MSGdata;
    private ExternalPrinterAdapter ext_printer;
    /**
     * getList replaces this with a new list on every run; the adapter and the print builder read
     * the field each time, so they always see the latest list.
     */
    ArrayList<CashTransactionAdapter> tList = new ArrayList<>();
    /**
     * Values of from: 0 is date-range mode with the search button. Either of these two gives shift
     * mode, and 2 also changes the bundle sent by back().
     */
    int FROM_CASH_TRANSACTION = 1;
    int FROM_CASH_TRANSACTION_INVOICE = 2;
    int from = 0;
    ImageView btn_back;
    /**
     * Stays null until getPrintString finds a PaxGL receipt printer available, so the print click
     * passes null as the bitmap in that case.
     */
    private PaxGLHelper paxGLHelper;
    /**
     * Cashier choices offered by the date dialog; filled once in onCreateView.
     */
    ArrayList<String> userList = new ArrayList<>();
    /**
     * Set from the "FragementType" argument; back() compares it with SalesPay.REPORT to pick how
     * to leave.
     */
    private String fragmentCatergory = "";

    /**
     * The activity is kept both as activity and as context, because onCreateView needs context for
     * assets and resources before any view exists.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.report_cash_report, container, false);
        System.out.println("_currentFrag_  ReportCash");
        MSGdata = dataBase.getMSGDetails();
        uname = ProfileData.getInstance().getUser().getUserName();
        Bundle bundle = getArguments();
        // Without arguments the fragment runs in date-range mode, and fragmentCatergory stays "",
        // so back() takes the bundle-sending path.
        if (bundle != null) {
            from = bundle.getInt("from",0);
            fragmentCatergory = bundle.getString("FragementType","");
        } else {
            from = 0;
        }
        System.out.println("___from__ "+from);
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        Currency = ProfileData.getInstance().getCurrency();
        device_type = ProfileData.getInstance().getDeviceType();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");

        dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // Both bounds start as today, so the first report covers the current day only.
        Date dtt = new Date();
        getDate = dateFormatDate.format(dtt);
        endDate = dateFormatDate.format(dtt);

        layout = activity.getLayoutInflater()
                .inflate(R.layout.toast_layout, (ViewGroup) rootView.findViewById(R.id.toastText));

        Search = rootView.findViewById(R.id.buttonSearchs);
        ListView listView = rootView.findViewById(R.id.commonListView);
        btn_back = rootView.findViewById(R.id.btn_back);

        TextView textTitle = rootView.findViewById(com.hbb20.R.id.title);
        textTitle.setText(getResources().getString(R.string.cash_report_report_cash));

        // Screens opened from cash transactions always show the back arrow; otherwise
        // Utility.showBackArrow decides.
        if (from == FROM_CASH_TRANSACTION||from==FROM_CASH_TRANSACTION_INVOICE){
            btn_back.setVisibility(View.VISIBLE);
        }else {
            if (Utility.showBackArrow(activity, context)) {
                btn_back.setVisibility(View.VISIBLE);
            } else {
                btn_back.setVisibility(View.GONE);
            }
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        ImageView printerButton = rootView.findViewById(R.id.printer);

        printerButton.setVisibility(View.VISIBLE);
        printerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Printing is refused only when the device type is "NA" and no external printer is
                // configured.
                if (device_type.equals("NA") && (ext_printer == null)) {
                    CommonMethod.showToast(context, R.string.cash_report_toast_printer_connection);
                } else {
                    // Java evaluates arguments left to right, so getPrintString runs first and may
                    // create a new paxGLHelper; the bitmap passed is then the one that call just
                    // drew.
                    sendDataToPrint(getPrintString(), paxGLHelper == null ? null : paxGLHelper.getBitmap());
                }
            }
        });

        // A user passes this check, and sees only their own entries, when checkLoginType is false
        // and permission "1034" is not 2. Otherwise the list offers "All" plus every cashier, and
        // "All" is the default.
        if (!dataBase.checkLoginType() && (getValidator().getUserEnable("1034") != 2)) {
            userList.add(uname);
            cashier = uname;
        } else {
            userList.add("All");
            for (String user : dataBase.getCashiers()) {
                userList.add(user);
            }
            cashier = "All";
        }

        // getList calls Search.setVisibility, so it must run after Search is looked up above. It
        // also fills tList before the adapter is attached.
        getList();

        listView.setAdapter(cashAdapter);
        // Returning true consumes every touch event, so the ListView never receives them and
        // cannot be scrolled or tapped by touch.
        listView.setOnTouchListener(((v, event) -> {
            return true;
        }));
        cashAdapter.notifyDataSetChanged();

        Calendar newCalendar = Calendar.getInstance();

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogSelectDate dateDialog = new DialogSelectDate(
                        activity,
                        userList,
                        1,
                        Constant.REPORTS) {

                    @Override
                    public String selectedDate(String s1, String s2,String cashierValue, String terminalValue,String orderTypeValue) {

                        // The dialog's cashier choice replaces the current filter even when the
                        // start date comes back empty.
                        cashier = cashierValue;
                        System.out.println("__selectedDate__ "+s1+" - "+s2+" - "+cashierValue);
                        getDate = s1.trim();
                        endDate = s2.trim();

                        // The list is refreshed only when the dialog returns a non-empty start
                        // date.
                        if (!getDate.isEmpty() && getDate != null){
                            tList.clear();
                            // The connectivity check runs asynchronously; invoices are downloaded
                            // only when it reports a connection, otherwise a toast is shown.
                            CheckInternet ci = new CheckInternet(context) {
                                @Override
                                public void result(Boolean internet) {
                                    if (internet){
                                        downloadInvoice(s1,s2);
                                    }else {
                                        CommonMethod.showToast(context,R.string.cash_report_no_internet);
                                    }
                                }
                            };
                            ci.execute();

                            // Runs right away on local data without waiting for the download;
                            // downloadFinish rebuilds the list again as batches arrive.
                            getList();
                            cashAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                };
                dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dateDialog.show();
            }
        });

        // The root view must hold focus for the key listener below to receive the hardware back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers back(), so one press leaves once instead of also
                // firing on key up.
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
     * Wraps the receipt text in a PrintString for the profile's external printer with an empty
     * endPrinting callback, attaches the optional bitmap (null when no PaxGL helper exists) and
     * starts printing via configPrinter.
     */
    private void sendDataToPrint(ArrayList<String> printString, Bitmap receiptBitMap) {
        PrintString mPrintString = new PrintString(context, printString, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
            }
        };
        mPrintString.setReceiptBitMap(receiptBitMap);
        mPrintString.configPrinter();
    }

    /**
     * Shows a progress dialog, then starts an OtherInvoiceDownload for the logged-in location and
     * app key over d1..d2. Its downloadFinish callback closes the dialog, recurses while count is
     * above zero, and rebuilds the list after every batch.
     */
    private void downloadInvoice(String d1,String d2) {

        try {
            // A failure to show the dialog is only logged; the download still starts, and
            // progressDialog keeps whatever value it had.
            progressDialog = Utility.showProgress(context);
        } catch (Exception e) {
            Log.e(TAG, "downloadInvoice: "+e.toString() );
        }

        String app_key = Login.getInstance().getAppKey();
        String location_id = Login.getInstance().getLocationId();

        new OtherInvoiceDownload(context,
                dataBase,
                location_id,
                "NORMAL",app_key,"","",
                d1,
                d2,
                1, "","") {
            @Override
            public void downloadFinish(boolean isFinish,int count) {
                try {
                    // The dialog is dismissed before any recursive call, because that call
                    // overwrites progressDialog with a new dialog.
                    if (progressDialog!=null){
                        progressDialog.dismiss();
                    }
                }catch (Exception e){
                    Log.e("OtherInvoiceDownload", "downloadInvoice: "+e.toString() );
                }

                // more invoices remain, download the next batch
                if (count>0){
                    downloadInvoice(d1,d2);
                }

                // Rebuilding after each batch makes newly stored invoices appear without another
                // search.
                getList();
                cashAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Appends spaces while i runs from the current length up to leng inclusive. "ab" with leng 4
     * gets three spaces (length 5), a string of exactly leng characters gets one, and a longer one
     * is returned unchanged.
     */
    public static String padString(String str, int leng) {
        for (int i = str.length(); i <= leng; i++)
            str += " ";
        return str;
    }

    /**
     * Encodes to GBK bytes, then maps each byte to one ISO-8859-1 char (0-255), so
     * getBytes("ISO-8859-1") returns the same GBK bytes. If GBK is unsupported the input comes
     * back unchanged.
     */
    public static String UnicodeToGBK(String unicode) {
        String gbk = unicode;
        try {
            gbk = new String(unicode.getBytes("GBK"), "ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
        }
        return gbk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads cash transactions, per-day cash-sales totals and per-day advance totals from the
     * database, then merges the three into tList by time, assigning each row a running balance.
     * The data source depends on from.
     */
    public void getList(){
        ArrayList<Double> list = new ArrayList<>();
        HashMap<String, Double> resultset = new HashMap<String, Double>();
        HashMap<String, Double> sortedMap = new HashMap<String, Double>();
        ArrayList<CashTransactionAdapter> salesOrderedList = new ArrayList<>();
        ArrayList<CashTransactionAdapter> advanceOrderedList = new ArrayList<>();
        Double balance = 0.0;
        // A fresh list is assigned rather than cleared; the adapter reads the field, so
        // notifyDataSetChanged after this call shows the new rows.
        tList = new ArrayList<>();
        ArrayList<CashTransactionAdapter> cashTransactions;
        HashMap<String, Double> advanceMap;

        // Date-range mode filters by the chosen dates and cashier and keeps the search button
        // visible.
        if (from == 0) {

            Search.setVisibility((View.VISIBLE));
            cashTransactions = dataBase.getCashTransaction(getDate, endDate, cashier);

            resultset = dataBase.getAllCashsales(getDate, endDate, cashier);

            advanceMap = dataBase.getAllAdvanceCash(getDate, endDate, cashier);

            Log.d(TAG, "_getList_ 1");

        }else{

            Search.setVisibility(View.GONE);
            // Shift mode covers everything from the open shift's start time to now for all
            // cashiers. With no day-end record, "" is passed as the start time.
            DayEndAdapter dayEndAdapter = dataBase.getDayEndData();

            Date dt = new Date();
            // 24-hour HH here, unlike the 12-hour hh pattern used for merging below.
            SimpleDateFormat dateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            String startTime = "";
            if (dayEndAdapter != null)
                startTime = dayEndAdapter.shiftOpenTime;
            else
                startTime = "";

            cashTransactions = dataBase.getCashTransactionReortInShift(startTime, dateFormatDateTime.format(dt), "All");

            resultset = dataBase.getAllCashsalesInShift(startTime, dateFormatDateTime.format(dt), "All");

            advanceMap = dataBase.getAllAdvanceInShiftCash(startTime, dateFormatDateTime.format(dt), "All");
            Log.d(TAG, "_getList_ 2");

        }

        // Sales from bill transactions
        for (String key : resultset.keySet()) {
            Double value = resultset.get(key);
            // One row per map key, titled as daily sales; HashMap key order is unspecified, so the
            // rows are sorted next.
            CashTransactionAdapter salesAdapter = new CashTransactionAdapter("1",
                    context.getResources().getString(R.string.cash_report_daily_sales), "", value, key,cashier);
            salesAdapter.setTitle(context.getResources().getString(R.string.cash_report_daily_sales));
            salesOrderedList.add(salesAdapter);
        }

        // The merge below always takes the head of each list, so each list must already be in
        // ascending date order.
        salesOrderedList = orderList(salesOrderedList);

        // Advance list
        for (String key : advanceMap.keySet()) {
            Double value = advanceMap.get(key);
            System.out.println("__advanceMap__ "+key);
            // Advance totals get the same treatment as sales: one row per key, then sorted by
            // date.
            CashTransactionAdapter salesAdapter = new CashTransactionAdapter("1", context.getResources().getString(R.string.cash_report_advance)
                    , "", value, key,cashier);
            salesAdapter.setTitle(context.getResources().getString(R.string.cash_report_advance));
            advanceOrderedList.add(salesAdapter);
        }

        advanceOrderedList = orderList(advanceOrderedList);

        dateFormatDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

        // Merge cash transactions, daily sales and advances in time order with a running balance
        while (cashTransactions.size() > 0 || salesOrderedList.size() > 0 || advanceOrderedList.size() > 0) {
            // When only one list still has entries, its head is taken directly. When two or more
            // have entries, the final branch compares their heads.
            if (cashTransactions.size() == 0 && advanceOrderedList.size() == 0) {

                tList.add(salesOrderedList.get(0));
                salesOrderedList.remove(0);

            } else if (cashTransactions.size() == 0 && salesOrderedList.size() == 0) {

                tList.add(advanceOrderedList.get(0));
                advanceOrderedList.remove(0);

            } else if (salesOrderedList.size() == 0 && advanceOrderedList.size() == 0) {

                // Title rule: a CASH_RETURN reason is a sales return, type "0" is cash out,
                // anything else is cash in.
                if (cashTransactions.get(0).getReason().equals(Constant.CASH_RETURN)) {
                    cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_sales_return));
                } else if (cashTransactions.get(0).getType().equals("0")) {
                    cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_cash_out));
                } else {
                    cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_cash_in));
                }
                String time = cashTransactions.get(0).getDateTime();
                cashTransactions.get(0).setDateTime(time);
                tList.add(cashTransactions.get(0));
                cashTransactions.remove(0);
            } else {

                try {
                    // The far-future sentinel keeps an empty sales or advance list from ever
                    // winning the comparison.
                    Date out = dateFormatDate.parse("2100-01-01 00:00:00");
                    Date out3 = dateFormatDate.parse("2100-01-01 00:00:00");
                    Date out1 = null;

                    if (salesOrderedList.size()> 0)
                        out = dateFormatDate.parse(salesOrderedList.get(0).getDateTime() + " 00:00:01");
                    if (cashTransactions.size()> 0)
                        out1 = dateFormatDate.parse(cashTransactions.get(0).getDateTime());
                    if (advanceOrderedList.size()> 0)
                        out3 = dateFormatDate.parse(advanceOrderedList.get(0).getDateTime() + " 00:00:02");

                    // A cash transaction wins only when it is strictly earlier than both other
                    // heads; ties go to sales or advance.
                    if ( out1 != null && out.after(out1) && out3.after(out1)) {

                        if (cashTransactions.get(0).getReason().equals(Constant.CASH_RETURN)) {
                            cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_sales_return));
                        } else if (cashTransactions.get(0).getType().equals("0")) {
                            cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_cash_out));
                        } else {
                            cashTransactions.get(0).setTitle(context.getResources().getString(R.string.cash_report_cash_in));
                        }
                        String time = cashTransactions.get(0).getDateTime();
                        cashTransactions.get(0).setDateTime(time);
                        tList.add(cashTransactions.get(0));
                        cashTransactions.remove(0);
                    } else if (out3.after(out)) {
                        tList.add(salesOrderedList.get(0));
                        salesOrderedList.remove(0);
                    }else{
                        tList.add(advanceOrderedList.get(0));
                        advanceOrderedList.remove(0);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }

            if (tList.size() > 0) {
                // Type "1" adds to the balance and any other type subtracts. For example, cash in
                // 100 gives 100, cash out 30 gives 70, and then a sales total of 50 gives 120.
                if (tList.get(tList.size() - 1).getType().equals("1")) {
                    balance = balance + tList.get(tList.size() - 1).getAmount();
                    tList.get(tList.size() - 1).setBlance(balance);
                } else {
                    balance = balance - tList.get(tList.size() - 1).getAmount();
                    tList.get(tList.size() - 1).setBlance(balance);
                }
            } else {
                CommonMethod.showToast(context, R.string.cash_report_toast_no_records_found);
            }

        }

    }
    /**
     * Renders tList directly. getItem returns the position rather than the row, and every getView
     * call inflates a fresh row layout.
     */
    private BaseAdapter cashAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return tList.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cash_report, null);
            TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            TextView txt_reason = (TextView) convertView.findViewById(R.id.txt_reason);
            TextView txt_transaction = (TextView) convertView.findViewById(R.id.txt_transaction);
            TextView txt_balance = (TextView) convertView.findViewById(R.id.txt_balance);

            Double amount = tList.get(position).getAmount();
            // Amounts are stored unsigned; the sign comes only from the type, "+" for "1" and "- "
            // otherwise.
            String type = "+";
            if (tList.get(position).getType().equals("1")) {
                type = "+";
            } else {
                type = "- ";
            }

            Double balance = tList.get(position).getBlance();
            txt_transaction.setText(type + Utility.getDecimalPlaceString(decimalP, amount));
            // Takes the time part of the row's date-time and reformats it from "hh:mm a" into the
            // profile's time format.
            txt_time.setText(Utility.formatDate("hh:mm a", ProfileData.getInstance().getTimeFormat(), Utility.convertDateTimeToTime(tList.get(position).getDateTime())));
            // A negative balance is shown as "- " plus its absolute value; -20 with two decimal
            // places becomes "- 20.00".
            txt_balance.setText(balance >= 0 ? Utility.getDecimalPlaceString(decimalP, balance) : "- " + Utility.getDecimalPlaceString(decimalP, Math.abs(balance)));
            txt_reason.setText(tList.get(position).getReason());
            Log.d(TAG, "_getView_ " + tList.get(position).getReason() + " - " + tList.get(position).getType());

            return convertView;
        }
    };

    /**
     * Builds the whole receipt into one string: a header with cashier and start date, one numbered
     * entry per row, and the last running balance as today's cash. Returns it as a single-element
     * list.
     */
    public ArrayList<String> getPrintString() {
        StringBuffer print_ii = new StringBuffer();

        ArrayList<String> printString = new ArrayList<>();
        // A new helper is created and cleared on each print when a PaxGL printer is available, so
        // its bitmap holds only this receipt; otherwise any earlier helper is reused.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);

        print_ii.append(receiptBuildUtils.print(getResources().getString(R.string.cash_report_print_cash_report), ReceiptBuildUtils.Align.CENTER));
        print_ii.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
        print_ii.append(receiptBuildUtils.print(getResources().getString(R.string.cash_report_print_cashier_name) + " : " + cashier));
        // Only the start date is printed, converted from yyyy-MM-dd to the profile's date format.
        print_ii.append(receiptBuildUtils.print(getResources().getString(R.string.cash_report_print_daily_sales_date) + " : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), getDate)));
        print_ii.append(receiptBuildUtils.divider());
        int i = 0;
        for (CashTransactionAdapter cashTransactionAdapter : tList) {
            i++;
            print_ii.append(receiptBuildUtils.print(i + "." + cashTransactionAdapter.getTitle(), cashTransactionAdapter.getDateTime()));
            // Type "0" amounts are wrapped in parentheses; a cash out of 30 with two decimals
            // prints as "reason (currency) : (30.00)".
            if ( cashTransactionAdapter.getType().equals("0")) {
                print_ii.append(receiptBuildUtils.print(cashTransactionAdapter.getReason() + " (" + Currency + ")" + " : (" + Utility.getDecimalPlaceString(decimalP, cashTransactionAdapter.getAmount()) + ")"));
                print_ii.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
            } else {
                print_ii.append(receiptBuildUtils.print(cashTransactionAdapter.getReason() + " (" + Currency + ")" + " : " + Utility.getDecimalPlaceString(decimalP, cashTransactionAdapter.getAmount())));
                print_ii.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
            }
        }
        print_ii.append(receiptBuildUtils.divider());
        // After the loop i equals tList.size(), so i - 1 is the last row, whose balance is the
        // final running total. Nothing is printed for an empty list.
        if (i > 0) {
            String today_cash = tList.get(i - 1).getBlance() >= 0 ? Utility.getDecimalPlaceString(decimalP, tList.get(i - 1).getBlance()) : "- " + Utility.getDecimalPlaceString(decimalP, Math.abs(tList.get(i - 1).getBlance()));
            print_ii.append(receiptBuildUtils.print(getResources().getString(R.string.cash_report_print_today_cash)
                    + " (" + Currency + ")" + " : " + today_cash));
        }
        print_ii.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        Log.d(TAG, "_print_Report_Cash_ " + print_ii.toString());

        printString.add(print_ii.toString());

        return printString;
    }

    /**
     * Selection sort by date. Each pass scans for the earliest remaining entry, moves it to the
     * result and removes it from inputList, so the caller's list ends up empty. Because the
     * comparison is strict, equal dates keep their input order.
     */
    public ArrayList<CashTransactionAdapter> orderList(ArrayList<CashTransactionAdapter> inputList){
        ArrayList<CashTransactionAdapter> orderList = new ArrayList<>();

        int selectedIndex = 0;
        // Only the yyyy-MM-dd prefix is parsed, so entries are ordered by day; entries on the same
        // day stay in input order.
        SimpleDateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // repeatedly take the earliest remaining entry
        while (inputList.size()>0){

            for (int i=0;i<inputList.size();i++){
                Date out;
                try {
                    out = dateFormatDate.parse( inputList.get(i).getDateTime());
                    Date selectedOut = dateFormatDate.parse( inputList.get(selectedIndex).getDateTime());

                    // When either date fails to parse, this comparison is skipped, so the
                    // unparsable entry is still moved to the result on some later pass.
                    if (selectedOut.after(out)){
                        selectedIndex = i;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            orderList.add(inputList.get(selectedIndex));
            inputList.remove(selectedIndex);
            // Reset so the next pass starts its scan from the new first element.
            selectedIndex = 0;

        }

        return  orderList;
    }

    /**
     * From the report menu, the fragment is removed when the back arrow is shown, and the
     * activity's back handling runs otherwise. In any other case a bundle is sent to the lifecycle
     * observer under this fragment's tag before the fragment is removed.
     */
    public void back(){
        if (fragmentCatergory.equals(SalesPay.REPORT)){
            if (Utility.showBackArrow(activity, context)) {
                getNavigator().removeThisFragment();
            }else{
                activity.onBackPressed();
            }

        }else{
            Bundle bundle = new Bundle();
            // Only the invoice variant (from 2) reports from = 1 back to the receiver; every other
            // mode reports 0.
            if (from == FROM_CASH_TRANSACTION_INVOICE) {
                bundle.putInt("from", 1);
            }else{
                bundle.putInt("from", 0);
            }
            getFragmentLifeCycleObserver().sendData(this.getTag(), bundle);
            getNavigator().removeThisFragment();
        }

    }

}
