/*
 * Shows per-category sales for a chosen date range and cashier, read from the local Invoice and
 * Product tables, and prints them as a text receipt. onCreateView sets up the cashier spinner,
 * search dialog, print button and back handling, then loads today's figures. getAllInvoices
 * rebuilds SoldStockArrayList and the totals fields, and both the list adapter and getPrintString
 * read them at call time. A search queries local data at once. When the internet check passes, it
 * also downloads invoices for the range and re-queries after each download pass. When the
 * REPORT_HIDE setting is 1, each per-category figure is scaled by a stored percentage before it is
 * displayed or printed.
 */
package com.norvenex.fragments.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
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

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetSoldStockData;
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
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SessionManager;
import com.norvenex.util.StringAlignUtils;
import com.norvenex.util.Utility;
import com.zj.usbsdk.UsbController;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import dranetia.NCPOS.R;

//Category Sales report view
public class ReportCategorySale extends BaseFragment {
    private static final String TAG = "PrinterTest";
    /**
     * Decimal places for money text; onCreateView replaces it from ProfileData, so 2 applies only
     * before that.
     */
    private int decimalP = 2;
    /**
     * Quantity format with up to three fraction digits and no trailing zeros, so 2.0 prints as "2"
     * and 1.25 as "1.25".
     */
    DecimalFormat REAL_FORMATTER = new DecimalFormat("0.###");
    Date enterDate = null;
    String Currency;
    Activity activity;
    View rootView;
    DataBase database;
    Context context;
    /**
     * Name printed on the receipt and the only spinner entry for users without the all-cashiers
     * list; stays "admin" when the session gives none.
     */
    private String uname = "admin";
    Typeface face;
    private Spinner selectCashier;
    EditText GetSearchDate;
    protected String searchDate;
    protected String getDate;
    SimpleDateFormat dateFormatDate;
    LinearLayout SearchLayout;
    ImageView Search, PrintConnect;
    ListView StocSoldkList;
    /**
     * Cashier filter passed to getAllInvoices; the literal "All" selects the query without a
     * cashier condition.
     */
    private String cashier = "All";
    /**
     * Rows of the current report. getAllInvoices swaps in a new list on each run, and the adapter
     * and print code read this field when called, so they see the latest list.
     */
    ArrayList<GetSoldStockData> SoldStockArrayList;
    private ProgressDialog progressDialog;
    private int year, month, day;
    String MSG_FOOTER1, MSG_FOOTER2, MSG_FOOTER_MOBILE;
    /**
     * False until the spinner's first selection callback, which Android fires after the adapter is
     * set; lets that first callback pass without clearing the rows just loaded.
     */
    private boolean needRefresh;
    SessionManager session;
    private String device_type = "";
    /**
     * Running totals filled by getAllInvoices and reset at its start; totalSales is the grand
     * total printed on the receipt.
     */
    double totalSales = 0.00;
    double totalCost = 0.00;
    double totalProfit = 0.00;
    private PaxGLHelper paxGLHelper;
    private ExternalPrinterAdapter ext_printer;
    HashMap<String, String> MSGdata;
    UsbController usbCtrl = null;
    UsbDevice dev = null;
    /**
     * Percentage applied to the report figures when report_hide is 1; it is only read from
     * settings in that case, so otherwise it stays 0.
     */
    private double hide_percentage;
    /**
     * Settings flag parsed once in onCreateView; the value 1 turns on percentage scaling in
     * getAllInvoices.
     */
    private int report_hide;


    /**
     * Keeps the activity as both activity and context; the database, session, dialogs and toasts
     * below rely on these, and Android calls onAttach before onCreateView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Reads profile and session settings, fills the cashier spinner, wires print, search and back
     * handling, then loads today's report before attaching the list adapter.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_list_view5, container, false);
        System.out.println("_currentFrag_  ReportCatergorySale");

        database = new DataBase(context);
        needRefresh = false;

        decimalP = ProfileData.getInstance().getDecimalPlaces();


        session = new SessionManager(context);


        HashMap<String, String> userDetails = session.getLoginDetails();
        if (userDetails != null) {
            uname = userDetails.get("username");
        }
        // A null or empty session name falls back to "admin", so the receipt header and the
        // single-entry spinner still have a name.
        if (uname == null || uname.isEmpty()) {
            uname = "admin";
        }

        device_type = ProfileData.getInstance().getDeviceType();
        ext_printer = ProfileData.getInstance().getExternalPrinter();


        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        SearchLayout = (LinearLayout) rootView.findViewById(R.id.layoutSearchDate);
        GetSearchDate = (EditText) rootView.findViewById(R.id.searchDate);
        selectCashier = (Spinner) rootView.findViewById(R.id.selectCashier);
        selectCashier.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.wapper_spiner);

        Search = (ImageView) rootView.findViewById(R.id.buttonSearchs);
        StocSoldkList = (ListView) rootView.findViewById(R.id.commonListView);
        LinearLayout emptyListViewLayout = (LinearLayout) rootView.findViewById(R.id.emptyBar);
        emptyListViewLayout.setVisibility(View.VISIBLE);
        TextView label = (TextView) rootView.findViewById(com.hbb20.R.id.title);
        ImageView tvBackBtn = (ImageView) rootView.findViewById(R.id.tvBackBtn);
        Currency = ProfileData.getInstance().getCurrency();

        SoldStockArrayList = new ArrayList<>();
        rootView.findViewById(R.id.wrapper15).setVisibility(View.GONE);
        label.setText(getResources().getString(R.string.report_category_sale_category_report));
        // back() repeats this same test, so the arrow and the back key take the same route.
        if (Utility.showBackArrow(activity, context)) {
            tvBackBtn.setVisibility(View.VISIBLE);
        } else {
            tvBackBtn.setVisibility(View.GONE);
        }
        tvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        final ArrayList<String> userList = new ArrayList<String>();


        // Users who pass either check get "All" followed by each cashier from the database; others
        // get only their own name. The first entry, used below as the initial filter, is therefore
        // "All" or the user's own name.
        if (database.checkLoginType() || getValidator().getUserEnable("1045") == 2) {
            userList.add("All");
            for (String uname : database.getCashiers()) {
                userList.add(uname);
            }
        } else {
            userList.add(uname);

        }

        SpinnerAdapter arr = new SpinnerAdapter(context, R.layout.custom_spinner_dropdown_item, userList);
        selectCashier.setAdapter(arr);
        // The initial filter matches the first spinner entry, so the first query agrees with what
        // the spinner shows.
        cashier = userList.get(0);
        selectCashier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cashier = selectCashier.getItemAtPosition(position).toString();
                // A later change of cashier clears the shown rows instead of re-querying, so the
                // user must run a search for the new cashier; the first callback only sets
                // needRefresh.
                if (needRefresh) {
                    SoldStockArrayList.clear();
                    stockAdapter.notifyDataSetChanged();
                } else {
                    needRefresh = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        PrintConnect = (ImageView) rootView.findViewById(R.id.printer);
        PrintConnect.setVisibility(View.VISIBLE);
        PrintConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no built-in device and no external printer, a toast is shown instead of
                // printing. Otherwise the layout follows the device type, or the external
                // printer's brand when one is set. getPrintString runs before the bitmap argument
                // is evaluated, so a PaxGL helper it creates is the one whose bitmap is sent.
                if (device_type.equals("NA") && ext_printer == null) {
                    Toast.makeText(context, context.getResources().getString(R.string.report_category_sale_toast_printer_connection), Toast.LENGTH_LONG).show();
                } else if (ext_printer == null) {
                    sendDataToPrint(getPrintString(device_type), paxGLHelper != null ? paxGLHelper.getBitmap() : null);
                } else {
                    sendDataToPrint(getPrintString(ext_printer.getBrandName()), paxGLHelper != null ? paxGLHelper.getBitmap() : null);
                }

            }
        });

        // Today's date in yyyy-MM-dd is both ends of the first report range and is the date
        // printed on the receipt until a search replaces it.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdtf = new SimpleDateFormat("KK:mm a", Locale.ENGLISH);
        getDate = sdf.format(new Date());
        GetSearchDate.setText(getDate);
        // Turning off state saving keeps a restored view state from overwriting the date and
        // spinner position set here.
        GetSearchDate.setSaveEnabled(false);

        selectCashier.setSaveEnabled(false);

        MSGdata = database.getMSGDetails();
        // REPORT_HIDE must be parsed before the first getAllInvoices call, because that method
        // reads report_hide. A missing key or non-numeric text throws here and stops the view from
        // being built.
        report_hide = Integer.parseInt(MSGdata.get("REPORT_HIDE").toString().trim());
        if(report_hide==1)
        {
            hide_percentage = Double.parseDouble(MSGdata.get("REPORT_HIDE_PERCENTAGE").toString().trim());
        }

        // The first load covers today only, for the initial cashier; the adapter is attached after
        // the list is filled.
        getAllInvoices(getDate, getDate, cashier);
        StocSoldkList.setAdapter(stockAdapter);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog gets the same cashier list as the spinner. Its callback shows only
                // the first date in the field, while both dates drive the queries.
                DialogSelectDate dialogSelectDate = new DialogSelectDate(activity, userList, 1, Constant.REPORTS) {
                    @Override
                    public String selectedDate(String firstDate, String lastDate, String cashierName, String shiftnumber, String item_id) {
                        GetSearchDate.setText(firstDate);
                        cashier = cashierName;
                        getDate = GetSearchDate.getText().toString().trim();
                        searchDate = getDate;

                        if (!getDate.isEmpty() && getDate != null) {
                            dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            try {
                                // A parse failure is only logged, and enterDate keeps its previous
                                // value.
                                enterDate = dateFormatDate.parse(getDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The internet check reports back through result; when online,
                            // downloadInvoice fetches the range and its callback re-queries and
                            // replaces the local result loaded just below.
                            new CheckInternet(context) {
                                @Override
                                public void result(Boolean status) {
                                    if (status) {
                                        downloadInvoice(firstDate, lastDate);
                                    } else {
                                        CommonMethod.showToast(context,R.string.report_category_sale_no_internet);
                                    }
                                }
                            }.execute();

                            // Local data is shown at once without waiting for the download.
                            getAllInvoices(firstDate, lastDate, cashier);
                            StocSoldkList.setAdapter(stockAdapter);
                        }
                        return null;
                    }
                };
                dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSelectDate.show();
            }
        });


        // The root view must hold focus for the key listener to receive the hardware back key,
        // which is handled the same way as the on-screen arrow.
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
     * Passes the receipt text and the optional PaxGL bitmap to PrintString, together with the
     * current external printer. The bitmap is set before configPrinter is called. On the SPLH10B
     * device type, the printer is closed once PrintString reports "finish".
     */
    private void sendDataToPrint(final ArrayList<String> printStringArray, Bitmap prnBitmap) {
        PrintString printerTest = new PrintString(context, printStringArray, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
                if (getPrintFinish().equals("finish")) {
                    if (device_type.equals("SPLH10B")) {
                        getPrint().getPrinter().PRN_Close();
                    }
                }
            }
        };

        printerTest.setReceiptBitMap(prnBitmap);
        printerTest.configPrinter();
    }

    /**
     * Reads SoldStockArrayList on every call, so re-setting the adapter after the field is
     * replaced shows the new rows. getView inflates a fresh row each time instead of reusing
     * convertView, and getItem returns the position rather than the row.
     */
    private BaseAdapter stockAdapter = new BaseAdapter() {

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
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_catergory_report, null);

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_solld_product_name);

            TextView tvTotal = (TextView) convertView.findViewById(R.id.tv_solld_TPrice);
            TextView tvTQTY = (TextView) convertView.findViewById(R.id.tv_solld_QTY);

            tvName.setText(SoldStockArrayList.get(position).getST_ProductName());
            // The total is stored as text, so it is parsed back to a double and then formatted
            // with the profile's decimal places.
            tvTotal.setText(Utility.getDecimalPlaceString(decimalP, Double.parseDouble(SoldStockArrayList.get(position).getST_TotalSell())));
            tvTQTY.setText(REAL_FORMATTER.format(SoldStockArrayList.get(position).getST_SOLD_QTY()));

            return convertView;
        }
    };

    /**
     * Downloads invoices for the range and then reloads the local report. When a pass reports more
     * than zero invoices, another pass starts for the same range, so downloading repeats until a
     * pass returns none. Each pass opens a progress dialog in the same field, and each pass's
     * callback reloads the list.
     */
    private void downloadInvoice(String firstDate, String lastDate) {

        try {
            // A failure to show the progress dialog is only logged, so the download is still
            // created.
            progressDialog = Utility.showProgress(context);
        } catch (Exception e) {
            Log.e(TAG, "downloadInvoice: " + e.toString());
        }

        String appkey = Login.getInstance().getAppKey();
        // APP_STOCK_MAINTAIN must be in the settings map, or toString throws before the download
        // is created.
        String sm = MSGdata.get("APP_STOCK_MAINTAIN").toString().trim();
        String shopId = Login.getInstance().getLocationId();

        new OtherInvoiceDownload(context, database, shopId, sm, appkey, "", "", firstDate, lastDate, 1, "", "") {
            @Override
            public void downloadFinish(boolean status, int invoiceCount) {

                try {
                    if (progressDialog != null) progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e("OtherInvoiceDownload", "downloadInvoice: " + e.toString());
                }

                if (invoiceCount > 0) {
                    downloadInvoice(firstDate, lastDate);
                }
                getAllInvoices(firstDate, lastDate, cashier);
                StocSoldkList.setAdapter(stockAdapter);
            }
        };
    }

    /**
     * With the back arrow enabled, the fragment removes itself through the navigator; without it,
     * the activity's own back handling runs.
     */
    private void back() {
        if (Utility.showBackArrow(activity,context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Reloads the settings map and the three footer texts; each key must be present, because
     * calling toString on a missing value throws.
     */
    private void LoadMSGData() {
        MSGdata = database.getMSGDetails();
        MSG_FOOTER1 = MSGdata.get("MSG_FOOTER1").toString().trim();
        MSG_FOOTER2 = MSGdata.get("MSG_FOOTER2").toString().trim();
        MSG_FOOTER_MOBILE = MSGdata.get("MSG_FOOTER_MOBILE").toString().trim();

    }


    /**
     * Appends spaces from the source length up to and including length, so a shorter source ends
     * one character longer than length: "ab" with 5 gets four spaces and becomes six characters. A
     * source already longer than length is returned unchanged.
     */
    public static String padString(String source, int length) {
        for (int i = source.length(); i <= length; i++) {
            source += " ";
        }
        return source;
    }

    /**
     * Groups sold invoice lines by product category for the date range and cashier, fills
     * SoldStockArrayList and the three totals, and returns the same list the field now holds.
     */
    public ArrayList<GetSoldStockData> getAllInvoices(String fromSearchdate, String toSearchDate, String cashier) {

        Cursor c = null;
        totalSales = 0.00;
        totalProfit = 0.00;
        totalCost = 0.00;
        SQLiteDatabase db = null;

        // A new list replaces the old one rather than being cleared, so callers re-set the adapter
        // to show it.
        SoldStockArrayList = new ArrayList<>();

        try {
            // Quantities are treated as thousandths, so each sum is divided by 1000 after the net
            // quantity, qty minus credit_note_qty, is applied. For example, ItemPrice 250 with qty
            // 3000 and credit_note_qty 1000 gives a net of 2000 and a TPRICE of 250 × 2000 / 1000
            // = 500. taxValue acts as a percent, so with 8 the TTAX is 500 / 100 × 8 = 40. Only
            // undeleted lines with quantity left after credit notes count, and getID joins each
            // category's invoice line ids with commas.
            String selectQuery = "SELECT P.category AS NAME, SUM((I.ItemPrice * (I.qty-I.credit_note_qty))/1000) AS TPRICE," +
                    " SUM(I.Discount) AS TDISCOUNT," +
                    " GROUP_CONCAT(I.id,',') AS getID," +
                    " SUM(I.qty-I.credit_note_qty) AS SOLDQTY," +
                    "SUM((I.ItemPrice * (I.qty-I.credit_note_qty)/1000)/" + 100 + "* I.taxValue) AS TTAX," +
                    "SUM((I.ItemCost * (I.qty-I.credit_note_qty))/1000) AS TCOST" +
                    " FROM Invoice I" +
                    " INNER JOIN Product P ON (I.itemcode = P.product_code AND strftime(I.InvoiceDate) BETWEEN ? AND ?  AND I.flag_delete = 0 AND I.qty>I.credit_note_qty AND I.cashierName=?)" +
                    " GROUP BY p.category";
            String[] selectionArgs = new String[]{fromSearchdate, toSearchDate, cashier};

            // For "All", the cashier condition and its third bound value are dropped; otherwise
            // the values bind in the order from, to, cashier.
            if (cashier.equals("All")) {
                selectQuery = "SELECT P.category AS NAME, SUM((I.ItemPrice * (I.qty-I.credit_note_qty))/1000) AS TPRICE," +
                        " SUM(I.Discount) AS TDISCOUNT," +
                        " GROUP_CONCAT(I.id,',') AS getID," +
                        " SUM(I.qty-I.credit_note_qty) AS SOLDQTY," +
                        "SUM((I.ItemPrice * (I.qty-I.credit_note_qty)/1000)/" + 100 + "* I.taxValue) AS TTAX," +
                        "SUM((I.ItemCost * (I.qty-I.credit_note_qty))/1000) AS TCOST" +
                        " FROM Invoice I" +
                        " INNER JOIN Product P ON (I.itemcode = P.product_code AND strftime(I.InvoiceDate) BETWEEN ? AND ? AND I.flag_delete = 0 AND I.qty>I.credit_note_qty)" +
                        " GROUP BY  p.category";
                selectionArgs = new String[]{fromSearchdate, toSearchDate};
            }

            db = DatabaseManager.getInstance().openDatabase();
            c = db.rawQuery(selectQuery, selectionArgs);

            // moveToFirst before the count check lets the do-while read the first row. An empty
            // result only shows a toast and leaves the list empty and the totals at zero.
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {
                    String stId = c.getString(c.getColumnIndex("getID"));
                    // SOLDQTY is divided by 1000 again to turn the summed thousandths into units,
                    // so 2000 becomes 2.
                    double rawSoldQty = c.getDouble(c.getColumnIndex("SOLDQTY")) / 1000;
                    Double soldQty = rawSoldQty;
                    String cost = c.getString(c.getColumnIndex("TCOST"));
                    String totalSell = c.getString(c.getColumnIndex("TPRICE"));
                    String productName = c.getString(c.getColumnIndex("NAME"));
                    Double tax = c.getDouble(c.getColumnIndex("TTAX"));
                    Double tDiscount = c.getDouble(c.getColumnIndex("TDISCOUNT"));
                    // With hide_percentage 60, a category with a sell total of 500 and a cost of
                    // 300 shows as 300 and 180, and a quantity of 2 becomes 1.2 before
                    // Utility.round is called with 0 places. Scaling happens before the net sale
                    // and the totals are computed, so the totals use the scaled figures.
                    if(report_hide==1)
                    {
                        cost = String.valueOf((Double.parseDouble(cost)*hide_percentage)/100);
                        totalSell = String.valueOf((Double.parseDouble(totalSell)*hide_percentage)/100);
                        soldQty = Utility.round((rawSoldQty*hide_percentage)/100,0);
                        tDiscount = (tDiscount*hide_percentage)/100;
                        tax = (tax*hide_percentage)/100;
                    }
                    // The net sale is the sell total minus the discount and feeds totalSales.
                    // Profit accumulates the net sale minus the cost minus the discount.
                    String netSale = String.valueOf(Double.parseDouble(totalSell) - tDiscount);
                    GetSoldStockData obj = new GetSoldStockData(stId, "0", soldQty, cost, netSale, productName, tax, String.valueOf(tDiscount), "");
                    SoldStockArrayList.add(obj);
                    totalSales += Double.valueOf(netSale);
                    totalCost += Double.valueOf(cost);
                    totalProfit += Double.valueOf(netSale) - Double.valueOf(cost) - tDiscount;


                } while (c.moveToNext());
                // The print icon is enabled once at least one row has loaded.
                PrintConnect.setEnabled(true);
                PrintConnect.setClickable(true);
            } else {
                Toast.makeText(context, getResources().getString(R.string.report_category_sale_toast_no_records_found), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure is logged, and the rows and totals gathered before it are kept.
            Log.e("DataBase", "Error while getting FCM token", e);
        } finally {
            // The cursor is closed and the shared handle is released through DatabaseManager,
            // balancing openDatabase above; the release is skipped when db was never opened.
            if (c != null) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                DatabaseManager.getInstance().closeDatabase();
            }
        }

        return SoldStockArrayList;
    }

    /**
     * Encodes the text as GBK bytes and reads those bytes back as ISO-8859-1, so each byte becomes
     * one char. The input is returned unchanged if the platform lacks GBK.
     */
    public static String UnicodeToGBK(String s) {
        try {
            return new String(s.getBytes("GBK"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives UsbController messages; message 0 shows a connection toast and any other message is
     * ignored.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(context, "Printer successfully conected", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Creates a USB controller on the host activity and probes the listed vendor and product pairs
     * in order, stopping at the first device found, then asks permission for dev. dev holds the
     * last probe result, so without a match it is whatever getDev returned for the final pair.
     */
    private void printConnect() {
        usbCtrl = new UsbController((Activity) context, mHandler);

        // vendor id / product id pairs tried in order
        int[] pid_vid = {
                0x1CBE, 0x0003,
                0x1CB0, 0x0003,
                0x0483, 0x5740,
                0x0493, 0x8760,
                0x0416, 0x5011,
                0x0416, 0xAABB,
        };

        // Six pairs of two entries each; the even index is read as the vendor id and the odd index
        // as the product id.
        for (int i = 0; i < 6; i++) {
            int vid = pid_vid[2 * i];
            int pid = pid_vid[2 * i + 1];
            dev = usbCtrl.getDev(vid, pid);
            if (dev != null)
                break;
        }
        usbCtrl.getPermission(dev);
    }


    /**
     * Builds the report as one string in a list, using the paper size Utility.getPrintPaperSize
     * returns for the printer name: size 1 uses 30-character lines and any other size uses 47. It
     * prints SoldStockArrayList, totalSales, uname and getDate as the last query and search left
     * them. When PaxGL printing is available, a new helper is created and cleared for this
     * receipt.
     */
    public ArrayList<String> getPrintString(String PrintName) {
        ArrayList<String> data = new ArrayList<>();
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        ReceiptBuildUtils buildUtils = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);
        int size = Utility.getPrintPaperSize(PrintName, ext_printer);
        // In the narrow layout, each category name has its own line, followed by quantity and
        // total right-aligned in two 15-wide columns.
        if (size == 1) {
            StringAlignUtils centerAlign = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils leftAlign1 = new StringAlignUtils(15, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils rightAlign1 = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils leftAlign2 = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils rightAlign2 = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils rightAlign3 = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);

            StringBuffer stringBuffer2 = new StringBuffer();
            stringBuffer2.append(buildUtils.print(getString(R.string.report_category_sale_print_category_sales), ReceiptBuildUtils.Align.CENTER));
            stringBuffer2.append(buildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
            stringBuffer2.append(buildUtils.print(getString(R.string.report_category_sale_pro_uname), uname));
            stringBuffer2.append(buildUtils.print(getString(R.string.report_category_sale_print_daily_sales_date), getDate));
            stringBuffer2.append(buildUtils.divider());
            stringBuffer2.append(rightAlign2.format(getString(R.string.report_category_sale_print_monthly_sales_qty)));
            stringBuffer2.append(rightAlign3.format(getString(R.string.report_category_sale_rep_total_sales)));
            stringBuffer2.append("\n");

            // Up to two rows are printed in one plain loop, numbered from 1.
            if (SoldStockArrayList.size() <= 2) {
                int loopCounterInvte = 0;
                while (loopCounterInvte < SoldStockArrayList.size()) {
                    stringBuffer2.append(leftAlign2.format(++loopCounterInvte + ". " + SoldStockArrayList.get(loopCounterInvte - 1).getST_ProductName()));
                    stringBuffer2.append("\n");
                    stringBuffer2.append(rightAlign2.format(REAL_FORMATTER.format(SoldStockArrayList.get(loopCounterInvte - 1).getST_SOLD_QTY())));
                    stringBuffer2.append(rightAlign3.format(Utility.getDecimalPlaceString(decimalP, Double.parseDouble(SoldStockArrayList.get(loopCounterInvte - 1).getST_TotalSell()))));
                    stringBuffer2.append("\n");
                }
            } else {
                // Larger lists print in pairs. count is half the size rounded up, and the last
                // pass prints the single leftover row when the size is odd. With 5 rows, count is
                // 3: passes print rows 1–2, then 3–4, then row 5 through tmp, which the pair
                // passes have advanced to 4. Every row prints once, in list order.
                int count = 0;
                if (SoldStockArrayList.size() % 2 != 0) {
                    count = (SoldStockArrayList.size() / 2) + 1;
                } else {
                    count = SoldStockArrayList.size() / 2;
                }
                int tmp = 0;
                for (int i = 0; i < count; i++) {
                    if (i == count - 1 && SoldStockArrayList.size() % 2 != 0) {
                        int b = SoldStockArrayList.size() % 2;
                        for (int j = 0; j < b; j++) {
                            stringBuffer2.append(leftAlign2.format(++tmp + ". " + SoldStockArrayList.get(tmp - 1).getST_ProductName()));
                            stringBuffer2.append("\n");
                            stringBuffer2.append(rightAlign2.format(REAL_FORMATTER.format(SoldStockArrayList.get(tmp - 1).getST_SOLD_QTY())));
                            stringBuffer2.append(rightAlign3.format(Utility.getDecimalPlaceString(decimalP, Double.parseDouble(SoldStockArrayList.get(tmp - 1).getST_TotalSell()))));
                            stringBuffer2.append("\n");

                        }
                    } else {
                        for (int z = 0; z < 2; z++) {
                            int n = (i * 2) + z;
                            stringBuffer2.append(leftAlign2.format(n + 1 + ". " + SoldStockArrayList.get(n).getST_ProductName()));
                            stringBuffer2.append("\n");
                            stringBuffer2.append(rightAlign2.format(REAL_FORMATTER.format(SoldStockArrayList.get(n).getST_SOLD_QTY())));
                            stringBuffer2.append(rightAlign3.format(Utility.getDecimalPlaceString(decimalP, Double.parseDouble(SoldStockArrayList.get(n).getST_TotalSell()))));
                            stringBuffer2.append("\n");
                            tmp += 1;
                        }
                    }

                }
            }
            stringBuffer2.append("------------------------------\n");
            stringBuffer2.append(leftAlign1.format(getString(R.string.report_category_sale_print_inv_dup_total_grand)));
            stringBuffer2.append(rightAlign1.format(Utility.getDecimalPlaceString(decimalP, totalSales)));
            stringBuffer2.append("\n \n");
            data.add(stringBuffer2.toString());
        } else {
            StringBuffer stringBuffer2 = new StringBuffer();
            StringAlignUtils centerAlign = new StringAlignUtils(47, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils leftAlign1 = new StringAlignUtils(23, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils rightAlign1 = new StringAlignUtils(24, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils leftAlign2 = new StringAlignUtils(47, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils rightAlign2 = new StringAlignUtils(23, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils rightAlign3 = new StringAlignUtils(24, StringAlignUtils.Alignment.RIGHT);
            stringBuffer2.append(centerAlign.format(getString(R.string.report_category_sale_print_category_sales)));
            stringBuffer2.append("\n");
            stringBuffer2.append(leftAlign1.format(getString(R.string.report_category_sale_pro_uname)));
            stringBuffer2.append(rightAlign1.format(uname));
            stringBuffer2.append("\n");
            stringBuffer2.append(leftAlign1.format(getString(R.string.report_category_sale_print_daily_sales_date)));
            stringBuffer2.append(rightAlign1.format(getDate));
            stringBuffer2.append("\n");
            stringBuffer2.append("-----------------------------------------------\n");
            stringBuffer2.append(rightAlign2.format(getString(R.string.report_category_sale_print_monthly_sales_qty)));
            stringBuffer2.append(rightAlign3.format(getString(R.string.report_category_sale_rep_total_sales)));
            stringBuffer2.append("\n");
            int n = 0;
            while (n < SoldStockArrayList.size()) {
                stringBuffer2.append(leftAlign2.format(++n + ". " + SoldStockArrayList.get(n - 1).getST_ProductName()));
                stringBuffer2.append("\n");
                stringBuffer2.append(rightAlign2.format(REAL_FORMATTER.format(SoldStockArrayList.get(n - 1).getST_SOLD_QTY())));
                stringBuffer2.append(rightAlign3.format(Utility.getDecimalPlaceString(decimalP, Double.parseDouble(SoldStockArrayList.get(n - 1).getST_TotalSell()))));
                stringBuffer2.append("\n");

            }
            stringBuffer2.append("-----------------------------------------------\n");
            stringBuffer2.append(leftAlign1.format(getString(R.string.report_category_sale_print_inv_dup_total_grand)));
            stringBuffer2.append(rightAlign1.format(Utility.getDecimalPlaceString(decimalP, totalSales)));
            stringBuffer2.append(" \n \n \n");
            data.add(stringBuffer2.toString());
        }
        return data;
    }

    /**
     * Shows each cashier name in the custom dropdown layout, both for the closed spinner and for
     * its dropdown, and reuses a recycled view when one is given. items refers to the list passed
     * in.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        ArrayList<String> items = new ArrayList<String>();
        Context context;

        public SpinnerAdapter(final Context context, final int textViewResourceId, final ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(final int position, final View cnvtView, final ViewGroup prnt) {
            if (cnvtView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.custom_spinner_dropdown_item, prnt, false);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setText(items.get(position));
                return v;
            } else {
                TextView tv = cnvtView.findViewById(android.R.id.text1);
                tv.setText(items.get(position));
                return cnvtView;
            }
        }

        @Override
        public View getView(final int position, final View cnvtView, final ViewGroup prnt) {
            if (cnvtView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.custom_spinner_dropdown_item, prnt, false);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setText(items.get(position));
                return v;
            } else {
                TextView tv = cnvtView.findViewById(android.R.id.text1);
                tv.setText(items.get(position));
                return cnvtView;
            }
        }
    }

    /**
     * Stores the picked date and writes it as yyyy-MM-dd with zero-padded month and day; the month
     * arrives zero-based, so 0 becomes "01". It then clears the shown rows without querying, so a
     * search is needed to load figures for the new date.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datepicker, int i, int j, int k) {
            DecimalFormat mFormat = new DecimalFormat("00");
            year = i;
            month = j;
            day = k;
            String sMonth = mFormat.format(month + 1);
            String sDay = mFormat.format(day);
            GetSearchDate.setText(year + "-" + sMonth + "-" + sDay);

            SoldStockArrayList.clear();
            stockAdapter.notifyDataSetChanged();
        }
    };

}
