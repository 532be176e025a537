/*
 * Shows a per-product sales report for a date range and cashier, built from the local Invoice and
 * Product tables, and can print it as a text receipt. When the view is created, the fragment loads
 * its settings, fills the cashier spinner and runs getAllInvoices for today. getAllInvoices
 * rebuilds SoldStockArrayList and the running totals; stockAdapter, the revenue label and
 * getPrintString read them afterwards. Choosing a new range in the search dialog reloads local
 * rows at once and, when online, starts a paged invoice download whose finish callback reloads
 * them again. Printing turns the current list into aligned lines, sized by paper width, and passes
 * them to PrintString.
 */
package com.norvenex.fragments.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.appcompat.content.res.AppCompatResources;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.Login;
import com.norvenex.printers.print_string_utils.GraphicPrinterBuild;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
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

/**
 * The loader, the list adapter and the print builder share the fields below, so the list, totals
 * and receipt always reflect the most recent getAllInvoices call.
 */
public class ReportDailySale extends BaseFragment {

    private static final String TAG = "PrinterTest";
    private ImageView PrintConnect;
    /**
     * Replaced with a new list on every getAllInvoices call, and cleared in place when the cashier
     * or a picked date changes. stockAdapter reads this field on each call, so it always sees the
     * current list object.
     */
    ArrayList<GetSoldStockData> SoldStockArrayList;
    ListView StocSoldkList;
    ImageView Search;
    View layout;
    View rootView;
    TextView tvTopic;
    EditText GetSearchDate, GetSearchDateTo;
    /**
     * Footer texts and the currency symbol, filled from the settings map and the profile.
     */
    String MSG_FOOTER1, MSG_FOOTER2, Currency, MSG_FOOTER_MOBILE;
    /**
     * Key-value settings loaded from the database. REPORT_HIDE, REPORT_HIDE_PERCENTAGE and
     * APP_STOCK_MAINTAIN are read from it, and each value must be present because toString() is
     * called on it directly.
     */
    HashMap<String, String> MSGdata;
    Context context;
    Activity activity;
    Typeface face;
    TextView text, tvrRevenue;
    LinearLayout SearchLayout;
    SimpleDateFormat dateFormatDate;
    /**
     * From and to dates in yyyy-MM-dd form, used both as query bounds and as the date printed on
     * the receipt.
     */
    protected String searchDate, getDateTo;
    protected String getDate;
    private int year, month, day;
    DataBase database;
    private Spinner selectCashier;
    /**
     * Number of decimal places for money text, replaced by the profile value in onCreateView.
     */
    private int decimalP = 2;
    /**
     * Shows quantities with up to three decimals and no trailing zeros, so 1.5 prints as "1.5" and
     * 2.0 prints as "2".
     */
    DecimalFormat REAL_FORMATTER = new DecimalFormat("0.###");
    Date enterDate = null;
    private String uname = "admin"; // default value
    /**
     * The literal "All" selects the query without a cashier filter; any other value is matched
     * against Invoice.cashierName.
     */
    private String cashier = "All";
    private String device_type = "";
    UsbController usbCtrl = null;
    UsbDevice dev = null;
    /**
     * Totals summed row by row in getAllInvoices and reset to zero at the start of each call.
     * totalSales is shown in the revenue label and on the receipt.
     */
    double totalSales = 0d, totalCost = 0d, totalProfit = 0d;
    private ExternalPrinterAdapter ext_printer;
    private ProgressDialog progressDialog;
    /**
     * When 1, every loaded amount, quantity, discount and tax is scaled by hide_percentage / 100
     * before it is shown or summed.
     */
    private int report_hide;
    private double hide_percentage;
    /**
     * Lets the spinner's first selection callback pass without wiping the freshly loaded list;
     * only later selections clear it.
     */
    private boolean needRefresh = false;

    @Override
    public void onAttach(Activity activityy) {
        super.onAttach(activityy);
        this.activity = activityy;
        context = activityy;
    }

    public ReportDailySale() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The order of steps here matters: profile and settings values must be loaded before the
        // first getAllInvoices call, because the loader reads decimalP, report_hide and
        // hide_percentage.
        rootView = inflater.inflate(R.layout.layout_sales, container, false);
        System.out.println("_currentFrag_  ReportDailySale");
        database = new DataBase(context);
        // Reset on each view creation, so the spinner's setup callback on the new view is ignored
        // again.
        needRefresh = false;
        uname = ProfileData.getInstance().getUser().getUserName();
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        device_type = ProfileData.getInstance().getDeviceType();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        LayoutInflater inflater1 = activity.getLayoutInflater();
        // The toast view is inflated once here and kept in layout and text.
        layout = inflater1.inflate(R.layout.toast_layout, rootView.findViewById(R.id.toastText));
        text = layout.findViewById(R.id.toastText);

        SearchLayout = rootView.findViewById(R.id.layoutSearchDate);
        GetSearchDate = rootView.findViewById(R.id.searchDate);
        GetSearchDateTo = rootView.findViewById(R.id.searchDate1);
        selectCashier = rootView.findViewById(R.id.selectCashier);
        rootView.findViewById(R.id.wapper_spiner);

        tvTopic = rootView.findViewById(R.id.tv_topic);
        Search = rootView.findViewById(R.id.buttonSearch);
        StocSoldkList = rootView.findViewById(R.id.commonListView);
        TextView totalProfitTxt = rootView.findViewById(R.id.tvTotalProfit);
        tvrRevenue = rootView.findViewById(R.id.tvrRevenue);
        TextView title = rootView.findViewById(com.hbb20.R.id.title);
        Currency = ProfileData.getInstance().getCurrency();
        SoldStockArrayList = new ArrayList<>();
        rootView.findViewById(R.id.wrapper15);
        ImageView backbtn = rootView.findViewById(R.id.tvBackBtn);
        PrintConnect = rootView.findViewById(R.id.printer);

        // The label next to the revenue figure reuses the grand total string followed by a colon.
        totalProfitTxt.setText((getResources().getString(R.string.report_daily_sale_print_inv_dup_total_grand)).concat(" :"));
        title.setText(getResources().getString(R.string.report_daily_sale_item_sales));
        tvTopic.setVisibility(View.INVISIBLE);

        // The same showBackArrow check decides in back() whether to remove this fragment or defer
        // to the activity.
        if(Utility.showBackArrow(activity, context)){
            backbtn.setVisibility(View.VISIBLE);
        }else{
            backbtn.setVisibility(View.GONE);
        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        ArrayList<String> userList = new ArrayList<>();
        // Users who pass the login type check, or for whom getUserEnable with the code "1031"
        // returns 2, can pick "All" or any cashier. Everyone else sees only their own user name,
        // so their report is always filtered to themselves.
        if (database.checkLoginType() || (getValidator().getUserEnable("1031") == 2)) {
            userList.add("All");
            for (String name : database.getCashiers()) {
                userList.add(name);
            }
        } else {
            userList.add(uname);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.custom_spinner_dropdown_item, userList);
        selectCashier.setAdapter(adapter);
        // Starts on the first entry, either "All" or the user's own name, so the first load
        // matches the spinner.
        cashier = userList.get(0);
        selectCashier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cashier = selectCashier.getItemAtPosition(i).toString();
                if(needRefresh){
                    SoldStockArrayList.clear();
                    stockAdapter.notifyDataSetChanged();
                    tvrRevenue.setText("0.00");
                }else{
                    needRefresh = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        PrintConnect.setVisibility(View.VISIBLE);

        PrintConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A device type of "NA" with no external printer means there is nothing to print
                // to. Otherwise an external printer's brand takes priority over the built-in
                // device type when choosing the paper format.
                if (device_type.equals("NA") && ext_printer == null) {
                    CommonMethod.showToast(context, getResources().getString(R.string.report_daily_sale_toast_printer_connection));
                } else {
                    if (ext_printer == null) {
                        sendDataToPrint(getPrintString(device_type));
                    } else {
                        sendDataToPrint(getPrintString(ext_printer.getBrandName()));
                    }
                }
            }
        });

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The formatter built here is never stored.
        new SimpleDateFormat("KK:mm a", Locale.ENGLISH);
        Date todayD = new Date();
        getDate = dateFormat.format(todayD);
        GetSearchDate.setText(getDate);
        GetSearchDateTo.setText(getDate);
        // Saving view state is turned off, so a recreated view shows today's date and the first
        // cashier rather than restored values.
        GetSearchDateTo.setSaveEnabled(false);
        GetSearchDate.setSaveEnabled(false);
        selectCashier.setSaveEnabled(false);


        MSGdata = database.getMSGDetails();
        // Throws if REPORT_HIDE is missing or not an integer. hide_percentage is read only when
        // hiding is on, so otherwise it stays 0.
        String report_hide_value = MSGdata.get("REPORT_HIDE").toString().trim();
        report_hide = Integer.parseInt(report_hide_value);
        if (report_hide == 1) {
            String hide_value = MSGdata.get("REPORT_HIDE_PERCENTAGE").toString().trim();
            hide_percentage = Double.parseDouble(hide_value);
        }

        // First load uses today's date for both ends of the range. The adapter is bound after the
        // call because getAllInvoices replaces the list field.
        getAllInvoices(getDate, getDate, cashier);
        StocSoldkList.setAdapter(stockAdapter);
        tvrRevenue.setText(Utility.getDecimalPlaceString(decimalP, totalSales));

        // The calendar fields seed year, month and day, which the date picker listeners later
        // overwrite.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogSelectDate dialogSelectDate = new DialogSelectDate(activity, userList, 1, Constant.REPORTS) {
                    @Override
                    public String selectedDate(String reason, String note, String report, String fullPay, String pw) {
                        GetSearchDate.setText(reason);
                        GetSearchDateTo.setText(note);
                        ReportDailySale.this.cashier = report;
                        ReportDailySale.this.getDate = GetSearchDate.getText().toString().trim();
                        ReportDailySale.this.getDateTo = GetSearchDateTo.getText().toString().trim();
                        searchDate = ReportDailySale.this.getDate;
                        // When the from date is empty the whole search is skipped and the old
                        // results remain on screen.
                        if (!ReportDailySale.this.getDate.isEmpty() && ReportDailySale.this.getDate != null) {
                            dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                            try {
                                // A parse failure only prints the stack trace; enterDate keeps its
                                // previous value and the search continues with the raw text.
                                enterDate = dateFormatDate.parse(ReportDailySale.this.getDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The network check runs asynchronously, so the local reload below
                            // happens first with whatever rows are already stored. When the
                            // download finishes, downloadInvoice's callback reloads again to
                            // include the new rows.
                            new CheckInternet(ReportDailySale.this.context) {
                                @Override
                                public void result(Boolean status) {
                                    if (status) {
                                        ReportDailySale.this.downloadInvoice(reason, note);
                                    } else {
                                        CommonMethod.showToast(ReportDailySale.this.context, R.string.report_daily_sale_no_internet);
                                    }
                                }
                            }.execute();

                            getAllInvoices(ReportDailySale.this.getDate, ReportDailySale.this.getDateTo, ReportDailySale.this.cashier);
                            StocSoldkList.setAdapter(stockAdapter);
                            tvrRevenue.setText(Utility.getDecimalPlaceString(decimalP, totalSales));
                        }
                        return null;
                    }
                };

                // A fully transparent background lets the dialog's own layout define its visible
                // shape.
                dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialogSelectDate.show();
            }

        });

        // The root view must be focusable and focused to receive the hardware back key through the
        // key listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so a single press calls back() once and not again
                // on key up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // handle back button
                    back();
                    return true;

                }
                return false;
            }
        });
        return rootView;
    }

    private void sendDataToPrint(ArrayList<String> data){
        // Printing goes to the profile's current external printer, which may be null when the
        // built-in device is used; endPrinting is left empty, so nothing follows completion here.
        PrintString printString = new PrintString(context, data, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {

            }
        };
        // For an external printer in graphic mode (textOrGraphic == 1), the text lines are also
        // rendered to one receipt bitmap and attached before the printer is configured.
        if(ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().textOrGraphic == 1){
            GraphicPrinterBuild graphicPrinterBuild = new GraphicPrinterBuild(ProfileData.getInstance().getExternalPrinter(), context, data);
            printString.setReceiptBitMap(graphicPrinterBuild.getFullBillBitMap());
        }
        printString.configPrinter();
    }

    /**
     * Downloads invoices for the given range from the server into the local database, showing a
     * progress dialog while it runs. If the dialog cannot be shown, the error is logged and the
     * download still starts.
     */
    private void downloadInvoice(String formDate, String toDate) {
        try {
            progressDialog = Utility.showProgress(context);
        } catch (Exception e) {
            Log.e(TAG, "downloadInvoice: " + e.toString());
        }
        String appKey = Login.getInstance().getAppKey();
        // The APP_STOCK_MAINTAIN setting is passed to the downloader as its bill-count argument.
        String noOfBillStr = MSGdata.get("APP_STOCK_MAINTAIN").toString().trim();
        String locationId = Login.getInstance().getLocationId();
        OtherInvoiceDownload downloadInvoice = new OtherInvoiceDownload(context,
                database,
                locationId,
                noOfBillStr,
                appKey,
                "",
                "",
                formDate,
                toDate, 1,"","") {
            @Override
            public void downloadFinish(boolean loadMore, int pages) {

                try {
                    if (ReportDailySale.this.progressDialog != null) {
                        ReportDailySale.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("OtherInvoiceDownload", "downloadInvoice: " + e.toString());
                }
                if (pages > 0) {
                    ReportDailySale.this.downloadInvoice(formDate, toDate);
                }
                ReportDailySale.this.getAllInvoices(ReportDailySale.this.getDate, ReportDailySale.this.getDateTo, ReportDailySale.this.cashier);
                StocSoldkList.setAdapter(stockAdapter);
                tvrRevenue.setText(Utility.getDecimalPlaceString(decimalP, totalSales));

            }
        };
    }

    private void back() {
        // Uses the same test that decided whether the back arrow is visible.
        if(Utility.showBackArrow(activity, context)){
            getNavigator().removeThisFragment();
        }else{
            activity.onBackPressed();
        }
    }

    /**
     * Refreshes the settings map and the three footer texts; each key must exist or toString()
     * throws.
     */
    private void LoadMSGData() {
        MSGdata = database.getMSGDetails();
        MSG_FOOTER1 = MSGdata.get("MSG_FOOTER1").toString().trim();
        MSG_FOOTER2 = MSGdata.get("MSG_FOOTER2").toString().trim();
        MSG_FOOTER_MOBILE = MSGdata.get("MSG_FOOTER_MOBILE").toString().trim();
    }

    // create spaces according to the length
    public static String padString(String str, int length) {
        // Appends spaces until the string is one longer than length: "ab" with length 5 gets four
        // spaces, giving six characters. Strings already longer than length come back unchanged.
        for (int i = str.length(); i <= length; i++) str += " ";
        return str;
    }

    /**
     * Groups non-deleted invoice lines in the range by item code and builds one report row per
     * product, joined to Product for its name and image. It resets and refills the totals and the
     * shared list, and returns that list. On any exception the error is logged and the rows and
     * totals built so far remain.
     */
    public ArrayList<GetSoldStockData> getAllInvoices(String first_date, String last_date, String cashier_name) {
        totalSales = 0d;
        totalProfit = 0d;
        totalCost = 0d;
        SoldStockArrayList = new ArrayList<GetSoldStockData>();

        SQLiteDatabase db = null;
        Cursor dataCursor = null;
        try {
            // Quantities are stored scaled by 1000, so price times net quantity is divided by
            // 1000. For example, ItemPrice 250 with qty 2000 and credit_note_qty 0 gives TPRICE
            // 500 and a shown quantity of 2. Tax is that line value divided by 100 times taxValue:
            // 500 / 100 × 10 = 50. Lines fully returned by credit notes are excluded by qty >
            // credit_note_qty.
            String sql_main = "SELECT P.imagePath AS ImagePath,P.product_name AS NAME, SUM((I.ItemPrice * (I.qty-I.credit_note_qty))/1000) AS TPRICE, I.itemcode AS CODE, SUM(I.Discount) AS TDISCOUNT,GROUP_CONCAT(I.id,',') AS getID, SUM(I.qty-I.credit_note_qty) AS SOLDQTY, SUM((I.ItemPrice * (I.qty-I.credit_note_qty)/1000)/100* I.taxValue) AS TTAX, SUM((I.ItemCost * (I.qty-I.credit_note_qty))/1000) AS TCOST, I.InvoiceDate AS InvoiceDate " +
                    "FROM Invoice I INNER JOIN Product P ON (I.itemcode = P.product_code AND strftime(I.InvoiceDate) BETWEEN ? AND ?  AND I.flag_delete = 0 AND I.qty>I.credit_note_qty AND I.cashierName=?) GROUP BY I.itemcode ORDER BY P.category,P.product_code ASC";
            String[] sql_args = new String[]{first_date, last_date, cashier_name};

            // Selecting "All" switches to the same query without the cashier condition, so only
            // two arguments are bound.
            if (cashier_name.equals("All")) {
                sql_main = "SELECT P.imagePath AS ImagePath,P.product_name AS NAME, SUM((I.ItemPrice * (I.qty-I.credit_note_qty))/1000) AS TPRICE, I.itemcode AS CODE, SUM(I.Discount) AS TDISCOUNT,GROUP_CONCAT(I.id,',') AS getID, SUM(I.qty-I.credit_note_qty) AS SOLDQTY, SUM((I.ItemPrice * (I.qty-I.credit_note_qty)/1000)/100* I.taxValue) AS TTAX, SUM((I.ItemCost * (I.qty-I.credit_note_qty))/1000) AS TCOST, I.InvoiceDate AS InvoiceDate " +
                        "FROM Invoice I INNER JOIN Product P ON (I.itemcode = P.product_code AND strftime(I.InvoiceDate) BETWEEN ? AND ?  AND I.flag_delete = 0 AND I.qty>I.credit_note_qty) GROUP BY I.itemcode ORDER BY P.category,P.product_code ASC";
                sql_args = new String[]{first_date, last_date};
            }

            // The database comes from the shared manager and is released in finally through the
            // same manager, not closed directly.
            db = DatabaseManager.getInstance().openDatabase();
            dataCursor = db.rawQuery(sql_main, sql_args);
            // moveToFirst is called before the count check; on an empty result the do-while is
            // skipped and a "no records" toast is shown.
            dataCursor.moveToFirst();
            if (dataCursor.getCount() > 0) {
                do {

                    String imagePath = dataCursor.getString( dataCursor.getColumnIndex("ImagePath"));
                    String getId = dataCursor.getString(dataCursor.getColumnIndex("getID"));
                    String getCode = dataCursor.getString(dataCursor.getColumnIndex("CODE"));

                    // SOLDQTY is divided by 1000 here to undo the stored scale, so 2000 becomes 2.
                    double getQty = dataCursor.getDouble(dataCursor.getColumnIndex("SOLDQTY")) / 1000d;
                    Double getQty_toShow = getQty;
                    String getCost = dataCursor.getString(dataCursor.getColumnIndex("TCOST"));
                    String getPrice = dataCursor.getString(dataCursor.getColumnIndex("TPRICE"));
                    String getProName = dataCursor.getString(dataCursor.getColumnIndex("NAME"));
                    String getDate = dataCursor.getString(dataCursor.getColumnIndex("InvoiceDate"));
                    Double getDiscount = 0.0;
                    double getTax = dataCursor.getDouble(dataCursor.getColumnIndex("TTAX"));
                    Double getTax_act = getTax;

                    // Discounts are gathered separately, grouped by originalLineNo. SQLite returns
                    // one row per group for the bare Discount column, so lines sharing an original
                    // line number add a single discount. The (?='All' OR ...) form lets one
                    // statement serve both cashier modes.
                    Cursor itemCusor = db.rawQuery("SELECT I.Discount AS DISCOUNT FROM Invoice I WHERE I.itemcode=? AND I.flag_delete = 0 AND strftime(I.InvoiceDate) BETWEEN ? AND ? AND (?='All' OR I.cashierName=?) GROUP BY I.originalLineNo", new String[]{getCode, first_date, last_date, cashier_name, cashier_name});
                    if (itemCusor.getCount() > 0) {
                        itemCusor.moveToFirst();
                        do {
                            double disc = itemCusor.getDouble(itemCusor.getColumnIndex("DISCOUNT"));
                            getDiscount += disc;
                        } while (itemCusor.moveToNext());
                    }

                    itemCusor.close();

                    // Worked example with hide_percentage 60: price 500 becomes 300, cost 200
                    // becomes 120, and quantity 2 becomes 1.2, which is then rounded with
                    // Utility.round to zero places. Discount and tax are scaled the same way.
                    if (report_hide == 1) {
                        double getCost_parse = Double.parseDouble(getCost);
                        double getPrice_parse = Double.parseDouble(getPrice);
                        getCost_parse = (getCost_parse * hide_percentage) / 100;
                        getPrice_parse = (getPrice_parse * hide_percentage) / 100;
                        getCost = String.valueOf(getCost_parse);
                        getPrice = String.valueOf(getPrice_parse);
                        getQty_toShow = (getQty * hide_percentage) / 100;
                        getQty_toShow = Utility.round(getQty_toShow, 0);
                        getDiscount = (getDiscount * hide_percentage) / 100;
                        getTax_act = (getTax_act * hide_percentage) / 100;
                    }
                    // Net sales are the price total minus the summed discount; this string becomes
                    // the row's total sell, which the list and the receipt display.
                    String getNetSales = String.valueOf(Double.parseDouble(getPrice) - getDiscount);
                    GetSoldStockData sales = new GetSoldStockData(getId, getCode, getQty_toShow, getCost, getNetSales, getProName, getTax_act, String.valueOf(getDiscount), "", getDate);
                    sales.setImagePath(imagePath);
                    SoldStockArrayList.add(sales);

                    totalSales += Double.valueOf(getNetSales);
                    totalCost += Double.valueOf(getCost);
                    // Profit subtracts both cost and discount from net sales, and net sales
                    // already has the discount removed.
                    totalProfit = totalProfit + Double.valueOf(getNetSales) - Double.valueOf(getCost) - getDiscount;

                } while (dataCursor.moveToNext());

                // The print button is enabled only after at least one row has loaded.
                PrintConnect.setEnabled(true);
                PrintConnect.setClickable(true);
            } else {
                CommonMethod.showToast(context, getResources().getString(R.string.report_daily_sale_toast_no_records_found));
            }

        } catch (Exception e) {
            Log.e("DataBase", "Error while getting FCM token", e);
        } finally {
            // Cleanup runs on both success and exception; the database is released only if it was
            // opened and is still open.
            if (dataCursor != null) {
                dataCursor.close();
            }
            if (db != null && db.isOpen()) {
                DatabaseManager.getInstance().closeDatabase();
            }
        }
        return SoldStockArrayList;
    }


    /**
     * Binds the current SoldStockArrayList to the list. A new row view is inflated on each getView
     * call, and getItem returns the position rather than the row object.
     */
    private BaseAdapter stockAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return SoldStockArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            LayoutInflater inflater1 = LayoutInflater.from(viewGroup.getContext());
            view = inflater1.inflate(R.layout.stock_sold_itemlist, null);
            TextView TvPROName = view.findViewById(R.id.tv_solld_product_name);
            TextView TvPROPrice = view.findViewById(R.id.tv_solld_TPrice);
            TextView TvPROQty = view.findViewById(R.id.tv_solld_QTY);
            ImageView productImg = view.findViewById(R.id.img);

            TvPROName.setText(SoldStockArrayList.get(position).getST_ProductName());
            // The total sell string is parsed back to a double, then formatted to decimalP places.
            TvPROPrice.setText( Utility.getDecimalPlaceString(decimalP,Double.parseDouble(SoldStockArrayList.get(position).getST_TotalSell())));
            TvPROQty.setText(REAL_FORMATTER.format(SoldStockArrayList.get(position).getST_SOLD_QTY()));
            String productPath = SoldStockArrayList.get(position).getImagePath();
            String iconPath = "";
            try{
                // The product's image path is mapped to an icon record in the database. If the
                // lookup throws, iconPath stays empty, decodeFile returns null, and the empty
                // placeholder drawable is used instead.
                iconPath = database.getIcon(productPath).path;
                Log.i("ReportPath",iconPath);
            }catch (Exception e){
                e.printStackTrace();
            }
            Bitmap myBitmap = BitmapFactory.decodeFile(iconPath);
            if (myBitmap != null) {
                productImg.setImageBitmap(myBitmap);
            } else {
                productImg.setImageDrawable(AppCompatResources.getDrawable(productImg.getContext(), R.drawable.empty));
            }
            return view;
        }
    };

    /**
     * Encodes the text as GBK bytes and rebuilds a string with ISO-8859-1, so each character holds
     * exactly one of those bytes. If GBK is unsupported, the input is returned unchanged.
     */
    public static String UnicodeToGBK(String input) {

        String Revalue = input;
        try {
            Revalue = new String(input.getBytes("GBK"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
        return Revalue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives messages from the UsbController created in printConnect; only what == 0 is handled,
     * and it shows a connection toast.
     */
    private final Handler mHandler = new Handler(){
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
     * Writes the picked day into the from-date field as yyyy-MM-dd and empties the list, so no
     * stale rows are shown against the new date.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            DecimalFormat formatter = new DecimalFormat("00");
            // DatePicker months start at zero, so one is added; the "00" pattern pads both values,
            // turning month 2, day 5 into "03" and "05".
            String newMonth = formatter.format(month + 1);
            String newDay = formatter.format(day);

            //yyyy-mm-dd
            GetSearchDate.setText(year + "-" + newMonth + "-" + newDay);
            SoldStockArrayList.clear();
            stockAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Same as pickerListener, but fills the to-date field; both listeners overwrite the shared
     * year, month and day fields.
     */
    private DatePickerDialog.OnDateSetListener pickerListener1 = new DatePickerDialog.OnDateSetListener() {


        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // set selected date into Text View

            DecimalFormat formatter = new DecimalFormat("00");
            String newMonth = formatter.format(month + 1);
            String newDay = formatter.format(day);

            //yyyy-mm-dd
            GetSearchDateTo.setText(year + "-" + newMonth + "-" + newDay);
            SoldStockArrayList.clear();
            stockAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Looks for a USB printer by trying each id pair in order, stopping at the first device found,
     * then requests permission for it. If no pair matches, dev is null when the permission request
     * is made.
     */
    private void printConnect() {
        usbCtrl = new UsbController(activity, mHandler);
        int[][] vpArray = {
                {0x1CBE, 0x03},
                {0x1CB0, 0x03},
                {0x0483, 0x5740},
                {0x0493, 0x8760},
                {0x0416, 0x5011},
                {0x0416, 0xAABB},
        };
        for (int[] vp : vpArray) {
            dev = usbCtrl.getDev(vp[0], vp[1]);
            if (null != dev) {
                break;
            }
        }
        usbCtrl.getPermission(dev);
    }

    /**
     * Builds the report receipt as one string in a single-element list. Paper size 1 uses
     * 30-character lines (15 + 15 columns); any other size uses 47 characters (23 + 24). Each
     * product prints as a numbered name line followed by a quantity and total line, and the report
     * ends with the grand total from totalSales.
     */
    public ArrayList<String> getPrintString(String selectedPrinterBrand) {
        ArrayList<String> data = new ArrayList<>();

        if (Utility.getPrintPaperSize(selectedPrinterBrand, ext_printer) == 1) {

            StringAlignUtils alignRightTitle = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils alignLeft = new StringAlignUtils(15, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils alignRight = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils alignRpro = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils alignRQty = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils alignRprice = new StringAlignUtils(15, StringAlignUtils.Alignment.RIGHT);

            StringBuffer billBuffer = new StringBuffer();
            billBuffer.append(alignRightTitle.format(getString(R.string.report_daily_sale_print_daily_sales))).append("\n");
            billBuffer.append(alignLeft.format(getString(R.string.report_daily_sale_pro_uname))).append(alignRight.format(uname)).append("\n");
            billBuffer.append(alignLeft.format(getString(R.string.report_daily_sale_print_daily_sales_date))).append(alignRight.format(getDate)).append("\n");
            billBuffer.append("------------------------------");
            billBuffer.append("\n");
            billBuffer.append(( alignRQty.format(getString(R.string.report_daily_sale_print_monthly_sales_qty)))).append(( alignRprice.format(getString(R.string.report_daily_sale_rep_total_sales)))).append("\n");


            // Two or fewer items print directly. Larger lists are walked in rows of two, with a
            // final partial row; for 5 items rowCount is 3, rows 0 and 1 print items 1 to 4, and
            // the last row prints item 5, so the output order matches the list.
            if (SoldStockArrayList.size() <= 2) {
                for (int i = 0, j = 1; i < SoldStockArrayList.size(); i++, j++) {
                    billBuffer.append((alignRpro.format(j + ". " + SoldStockArrayList.get(i).getST_ProductName()))).append("\n");
                    billBuffer.append((alignRQty.format(REAL_FORMATTER.format(SoldStockArrayList.get(i).getST_SOLD_QTY())))).append(( alignRprice.format(  Utility.getDecimalPlaceString(decimalP,Double.parseDouble(SoldStockArrayList.get(i).getST_TotalSell()))))).append("\n");
                }
            } else {
                int rowCount;
                int colCount = 2;
                if (SoldStockArrayList.size() % 2 != 0) {
                    rowCount = (SoldStockArrayList.size() / 2) + 1;
                } else {
                    rowCount = SoldStockArrayList.size() / 2;
                }
                int k = 0;
                for (int i = 0; i < rowCount; i++) {
                    // The last row takes the branch only when the item count is odd; it then
                    // prints the remaining item using k, which by then equals rowCount − 1 times
                    // 2.
                    if (i == rowCount - 1 && (SoldStockArrayList.size() % colCount != 0)) {
                        for (int j = 0; j < (SoldStockArrayList.size() % colCount); j++, k++) {
                            billBuffer.append((alignRpro.format(k + 1 + ". " + SoldStockArrayList.get(k).getST_ProductName()))).append("\n");
                            billBuffer.append((alignRQty.format(REAL_FORMATTER.format(SoldStockArrayList.get(k).getST_SOLD_QTY())))).append(( alignRprice.format(  Utility.getDecimalPlaceString(decimalP,Double.parseDouble(SoldStockArrayList.get(k).getST_TotalSell()))))).append("\n");
                        }
                    } else {
                        for (int j = 0; j < colCount; j++, k++) {
                            // count and k move together here, so the partial last row can continue
                            // from k.
                            int count = (i * colCount) + j;
                            billBuffer.append((alignRpro.format(count + 1 + ". " + SoldStockArrayList.get(count).getST_ProductName()))).append("\n");
                            billBuffer.append((alignRQty.format(REAL_FORMATTER.format(SoldStockArrayList.get(count).getST_SOLD_QTY())))).append(( alignRprice.format( Utility.getDecimalPlaceString(decimalP,  Double.parseDouble(SoldStockArrayList.get(count).getST_TotalSell()))))).append("\n");
                        }

                    }
                }
            }
            billBuffer.append("------------------------------");
            billBuffer.append("\n");
            billBuffer.append(( alignLeft.format(getString(R.string.report_daily_sale_print_inv_dup_total_grand)))).append(( alignRight.format( Utility.getDecimalPlaceString(decimalP,totalSales)))).append(" \n \n");

            data.add(billBuffer.toString());
        } else {

            StringAlignUtils alignRightTitle = new StringAlignUtils(47, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils alignLeft = new StringAlignUtils(23, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils alignRight = new StringAlignUtils(24, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils alignRpro = new StringAlignUtils(47, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils alignRQty = new StringAlignUtils(23, StringAlignUtils.Alignment.RIGHT);
            StringAlignUtils alignRprice = new StringAlignUtils(24, StringAlignUtils.Alignment.RIGHT);

            StringBuffer billBuffer = new StringBuffer();
            billBuffer.append(alignRightTitle.format(getString(R.string.report_daily_sale_print_daily_sales))).append("\n");
            billBuffer.append(alignLeft.format(getString(R.string.report_daily_sale_pro_uname))).append(alignRight.format(uname)).append("\n");
            billBuffer.append(alignLeft.format(getString(R.string.report_daily_sale_print_daily_sales_date))).append(alignRight.format(getDate)).append("\n");
            // This separator stays 30 dashes even on the wider paper, while the closing separator
            // below spans the full 47.
            billBuffer.append("------------------------------");
            billBuffer.append("\n");
            billBuffer.append(( alignRQty.format(getString(R.string.report_daily_sale_print_monthly_sales_qty)))).append(( alignRprice.format(getString(R.string.report_daily_sale_rep_total_sales)))).append("\n");

            for (int i = 0; i < SoldStockArrayList.size(); i++) {
                int count = i + 1;
                billBuffer.append((alignRpro.format(count + ". " + SoldStockArrayList.get(i).getST_ProductName()))).append("\n");
                billBuffer.append((alignRQty.format(REAL_FORMATTER.format(SoldStockArrayList.get(i).getST_SOLD_QTY())))).append(( alignRprice.format(  Utility.getDecimalPlaceString(decimalP,Double.parseDouble(SoldStockArrayList.get(i).getST_TotalSell()))))).append("\n");
            }

            billBuffer.append("-----------------------------------------------");
            billBuffer.append("\n");
            billBuffer.append(( alignLeft.format(getString(R.string.report_daily_sale_print_inv_dup_total_grand)))).append(( alignRight.format( Utility.getDecimalPlaceString(decimalP,totalSales)))).append(" \n \n");

            data.add(billBuffer.toString());
        }
        return data;
    }

    /**
     * Shows cashier names with the custom dropdown layout for both the closed spinner and its
     * list, reusing convertView when one is supplied.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        ArrayList<String> items = new ArrayList<>();
        Context context;

        public SpinnerAdapter(Context context, int resource, ArrayList<String> items) {
            super(context, resource, items);
            // Keeps the same list that was passed to the superclass, so position lookups here
            // match the spinner's items.
            this.items = items;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
            }
            ((TextView) v.findViewById(android.R.id.text1)).setText(items.get(position));

            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
            }
            ((TextView) v.findViewById(android.R.id.text1)).setText(items.get(position));

            return v;
        }
    }
}
