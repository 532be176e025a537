/*
 * Shows a sales revenue report for a date range and a cashier, built from the local Invoice,
 * Return, Product and add-on tables through DatabaseManager. Two views share the date text fields
 * DP1 and DP2. A summary comes from getFullReport, getItemCost and chargesWiseTotal. An item-level
 * view comes from the cashier, category, sub-category and item-code spinners: they pick one of the
 * getAllInvoices* and getReturnList* queries, which fill invoiceArrayList and loss for calculate
 * to total. A date dialog resets the range, downloads invoices when online and refreshes the
 * summary, and the print button turns the last computed summary into a receipt string.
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
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetCategoryData;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.InvoiceCharges;
import com.norvenex.models.Login;
import com.norvenex.models.PaymentMethod;
import com.norvenex.printers.print_string_utils.GraphicPrinterBuild;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.StringAlignUtils;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dranetia.NCPOS.R;

/**
 * Most report state lives in fields. The query methods write invoiceArrayList, returnList, loss,
 * productArrayListFromCAT and the summary totals, and calculate, getFullReport and getPrintString
 * read them afterwards. The raw queries here run synchronously on the thread that calls them,
 * which for the listeners is the UI thread. A value set by one listener, such as cashier or
 * pCategory, therefore changes what every later query returns.
 */
public class ReportRevenueFragment extends BaseFragment {
    private static final String TAG = ReportRevenueFragment.class.getSimpleName();
    protected Double Price;
    View rootView;
    /**
     * Name of the product whose figures are shown. It is "All" or an empty string when a whole
     * category or the whole range is selected, and a blank from the placeholder product when a
     * category has no products.
     */
    String pName;
    /**
     * DP1 and DP2 hold the start and end dates as yyyy-MM-dd text. Every query method parses them
     * after trimming, so their text decides the range, not the year, month and day fields.
     */
    TextView DP1, DP2, TotalDiscount;
    TextView TotalCost, ItemName, TotalPrice, TotalSoldQTY, Revenue, Loss;
    DataBase database;
    Spinner ItemCode, Category, spinnerSubCategory, Cashier;
    /**
     * Starts empty. Both the ItemCode spinner and every getCodeList call overwrite it: getCodeList
     * sets it to the first product's code, or to the empty code of the placeholder product when no
     * product matches.
     */
    String pCode = "";
    /**
     * Formats sold quantities with at most three decimals, which matches quantities stored in
     * thousandths: 2.5 prints as "2.5" and 3.0 as "3".
     */
    DecimalFormat REAL_FORMATTER = new DecimalFormat("0.###");
    Context context;
    /**
     * pCategory and PSubCatergory start as "All", meaning no category or sub-category filter.
     * price is the selected product's price text as read from the Product table.
     */
    String price, pCategory = "All", PSubCatergory = "All";
    String MSG_FOOTER1, MSG_FOOTER2, MSG_FOOTER_MOBILE;
    Activity activity;
    View layout;
    TextView text;
    ArrayList<GetCategoryData> categoryList;
    ArrayList<GetProductAdapter> productArrayListFromCAT;
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList;
    ArrayList<GetReturnStock> returnList;
    ArrayList<String> subCatergoryList;
    /**
     * Rebuilt whenever a list changes. ItemCode's array always starts with "All", so spinner
     * position i maps to productArrayListFromCAT index i - 1.
     */
    ArrayAdapter<String> adapterCode, adapterCat, subCatergoryAdapter, adapterUser;
    /**
     * Total from the last getReturnList* call. calculate adds it to the item-level profit, so a
     * return query has to run before each calculate for the figures to match the selection.
     */
    Double loss = 0.0;
    TextView totalServiceCharges,tvSoldQty,tvTotalCost,tvToatlReve,tvTotalDiscount,tvTotalReturn,tvTotalProfit,tvTotalServiceCharges,tvItemCode,tvItemName,tvCategory,tvCashier,tvFullSaleValue,tvFullDiscountValue,tvFullCostValue,tvItemTax,tvFullTaxValue,tvItemSales;
    /**
     * Built-in printer type from the profile. The value "NA" together with no external printer
     * makes the print button show a toast instead of printing.
     */
    private String device_type = "";
    private ProgressDialog progressDialog;
    String[] catListArray, costListArray, subListArray;
    private int year;
    private int month;
    private int day;
    /**
     * Reassigned by each query method from DatabaseManager.openDatabase(). The methods release it
     * through closeDatabase() on the manager, not by closing this handle themselves.
     */
    private SQLiteDatabase searchDB;
    /**
     * Container that chargesWiseTotal empties and refills with one charges_element row per service
     * charge.
     */
    private LinearLayout charges_type_wrapper;
    /**
     * External printer from the profile, or null when none is set. When present, its brand name,
     * not device_type, picks the print layout, and its textOrGraphic flag decides whether a bitmap
     * is sent.
     */
    private ExternalPrinterAdapter ext_printer;
    /**
     * End-date parts, set to today in onCreateView. Only Initiation reads them, to seed DP2.
     */
    private int year2;
    private int month2;
    private int day2;
    /**
     * Decimal places for every money value shown or printed. It is 2 until onCreateView replaces
     * it with the profile setting.
     */
    private int decimalP = 2;
    private String uname;
    ImageView PrintConnect;
    /**
     * Summary figures written by getFullReport and read by getPrintString, so a printout reflects
     * the last getFullReport that got past date parsing.
     */
    private double grossSale = 0, totalCreditNote = 0, netSale = 0, gross_profit = 0, totalRefunds = 0;
    private TextView tvCreditNoteValue, tvItemCostValue, tvSaleAmountValue;
    TextView tvrRevenueFull, tvFullTotalPrice;
    /**
     * Line cost plus add-on cost for the range, from getItemCost. It stays null until the first
     * getFullReport that gets past date parsing.
     */
    private Double product_cost;
    String Currency;
    View wrapper_item_report, wrapper_full_report, wrapperProfit, wrapper_category, wrapper_charges, wrapperProfitFull;
    TextView tvItemTotalSold;
    Spinner spinnerReport;
    Typeface face;
    /**
     * Per-charge totals from the last chargesWiseTotal call. getPrintString prints a charges
     * section only when this list is non-empty.
     */
    private ArrayList<InvoiceCharges> charges_list = new ArrayList<>();
    /**
     * Handles a date chosen in a DatePickerDialog. It writes the date to DP1 only, clears the
     * item-level figures, then rebuilds both views from the new start date.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // The month from DatePicker is zero-based, as with Calendar, so it is stored as given
            // and shifted by one only when it is formatted.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // The "00" pattern pads to two digits: a selectedMonth of 2 becomes "03" and a day of
            // 5 becomes "05", giving the yyyy-MM-dd text the queries parse.
            DecimalFormat mFormat = new DecimalFormat("00");
            // The local strings shadow the int fields, so the fields are reached through
            // ReportRevenueFragment.this.
            String month = mFormat.format(Double.valueOf(ReportRevenueFragment.this.month + 1));
            String day = mFormat.format(Double.valueOf(ReportRevenueFragment.this.day));
            DP1.setText(year + "-" + month + "-" + day);
            // Blanks the item-level and summary text views before updateByDate and getFullReport
            // recompute them.
            ItemName.setText("");
            tvItemTotalSold.setText("");
            TotalPrice.setText("");
            TotalCost.setText("");
            TotalDiscount.setText("");
            Revenue.setText("");
            Loss.setText("");
            tvrRevenueFull.setText("");

            // updateByDate rebuilds the item-level figures and getFullReport the summary. Both
            // parse DP1, so DP1 has to be written first, as it is above.
            updateByDate();
            getFullReport();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // Keeps the attached activity as both activity and context. The lifecycle calls onAttach
        // before onCreateView, so these fields are set before any view, adapter or database object
        // below is created.
        super.onAttach(activity);
        this.activity = activity;
        this.context = this.activity;
    }

    /**
     * Inflates the layout, reads profile settings and wires every control, then runs the first
     * queries. The order matters because the queries read DP1, DP2 and the spinners that are bound
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.report_revenue_layout, container, false);
        System.out.println("_currentFrag_  " + TAG);
        // This DataBase helper serves the cashier list, sub-categories, split payments, refunds,
        // CR-item checks and service charges. The raw SQL in this class goes through
        // DatabaseManager instead.
        database = new DataBase(context);
        // Name of the logged-in user. It is the only cashier choice for restricted users and is
        // printed as the report's creator.
        uname = ProfileData.getInstance().getUser().getUserName();
        // Start and end dates both default to today, so the first report covers a single day.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        year2 = c.get(Calendar.YEAR);
        month2 = c.get(Calendar.MONTH);
        day2 = c.get(Calendar.DAY_OF_MONTH);

        // Display settings are read from the ProfileData singleton once per view creation. A later
        // change to them shows only after the view is created again.
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        Currency = ProfileData.getInstance().getCurrency();
        device_type = ProfileData.getInstance().getDeviceType();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        LayoutInflater inflater1 = activity.getLayoutInflater();
        layout = inflater1.inflate(R.layout.toast_layout, (ViewGroup) rootView.findViewById(R.id.toastText));
        text = (TextView) layout.findViewById(R.id.toastText);
        final ImageView search = (ImageView) rootView.findViewById(R.id.buttonSearchs);
        tvSaleAmountValue = (TextView) rootView.findViewById(R.id.tvSaleAmountValue);
        TextView tvSaleAmount = (TextView) rootView.findViewById(R.id.tvSaleAmount);
        TextView tvItemCost = (TextView) rootView.findViewById(R.id.tvItemCost);
        tvItemCostValue = (TextView) rootView.findViewById(R.id.tvItemCostValue);
        ImageView tvBackBtn = (ImageView) rootView.findViewById(R.id.tvBackBtn);
        tvCategory = (TextView) rootView.findViewById(R.id.tvCategory);
        tvItemCode = (TextView) rootView.findViewById(R.id.tvBillingAddressView);
        tvItemName = (TextView) rootView.findViewById(R.id.tvBillingCityView);
        tvSoldQty = (TextView) rootView.findViewById(R.id.tvSoldQty);
        tvToatlReve = (TextView) rootView.findViewById(R.id.tvToatlReve);
        tvTotalCost = (TextView) rootView.findViewById(R.id.tvTotalCost);
        tvTotalDiscount = (TextView) rootView.findViewById(R.id.tvTotalValue);
        tvTotalReturn = (TextView) rootView.findViewById(R.id.tvTotalReturn);
        tvTotalProfit = (TextView) rootView.findViewById(R.id.tvTotalProfit);
        tvCashier = (TextView) rootView.findViewById(R.id.tvCashier);
        tvTotalServiceCharges = (TextView) rootView.findViewById(R.id.tvTotalServiceCharges);
        wrapper_item_report = rootView.findViewById(R.id.wrapper_item_report);
        wrapper_full_report = rootView.findViewById(R.id.wrapper_full_report);
        wrapperProfit = rootView.findViewById(R.id.wrapperProfit);
        wrapperProfitFull = rootView.findViewById(R.id.wrapperProfitFull);
        spinnerReport = rootView.findViewById(R.id.spinnerReport);
        tvFullSaleValue = rootView.findViewById(R.id.tvFullSaleValue);
        tvItemSales = rootView.findViewById(R.id.tvItemSales);
        tvFullTaxValue = rootView.findViewById(R.id.tvFullTaxValue);
        tvFullDiscountValue = rootView.findViewById(R.id.tvFullDiscountValue);
        tvFullCostValue = rootView.findViewById(R.id.tvFullCostValue);
        tvCreditNoteValue = rootView.findViewById(R.id.tvcreditNoteValue);
        TextView tvFullSale = rootView.findViewById(R.id.tvFullSale);
        TextView tvFullCharge = rootView.findViewById(R.id.tvFullCharge);
        TextView tvCreditNote = rootView.findViewById(R.id.tvcreditNote);
        TextView tvTotalProfitFull = rootView.findViewById(R.id.tvTotalProfitFull);
        wrapper_category = rootView.findViewById(R.id.wrapper_category);
        tvrRevenueFull = rootView.findViewById(R.id.tvrRevenueFull);
        tvFullTotalPrice = rootView.findViewById(R.id.tvFullTotalPrice);
        tvItemTax = rootView.findViewById(R.id.tvItemTax);
        TextView title = rootView.findViewById(com.hbb20.R.id.title);

        LinearLayout wrapper10 = rootView.findViewById(R.id.wrapper10);
        charges_type_wrapper = rootView.findViewById(R.id.charges_type_wrapper);

        // wrapper10 is hidden regardless of the report type chosen.
        wrapper10.setVisibility(View.GONE);

        // The back arrow is shown only when Utility.showBackArrow returns true. back() uses the
        // same test to choose how to leave the screen.
        if(Utility.showBackArrow(activity, context)){
            tvBackBtn.setVisibility(View.VISIBLE);
        }
        else {
            tvBackBtn.setVisibility(View.GONE);

        }

        // Both profit wrappers start hidden. The report-type listener further down can show
        // wrapperProfit again.
        wrapperProfit.setVisibility(View.GONE);
        wrapperProfitFull.setVisibility(View.GONE);
        PrintConnect = (ImageView) rootView.findViewById(R.id.printer);
        PrintConnect.setVisibility(View.VISIBLE);

        // Label texts come from string resources, and several labels carry a figure other than
        // what the view id suggests. For example, tvTotalCost gets the gross-profit label,
        // tvTotalReturn the product-cost label and tvTotalDiscount the refunds label.
        tvSaleAmount.setText(getResources().getString(R.string.report_revenue_frag_gross_sales));
        tvFullCharge.setText(getResources().getString(R.string.report_revenue_frag_charges));
        tvCreditNote.setText(getResources().getString(R.string.report_revenue_frag_credit_note));
        tvFullSale.setText(getResources().getString(R.string.report_revenue_frag_discounts));
        tvItemCost.setText(getResources().getString(R.string.report_revenue_frag_net_sales));
        tvCategory.setText(getResources().getString(R.string.report_revenue_frag_rep_category));
        tvItemCode.setText(getResources().getString(R.string.report_revenue_frag_rep_item_code));
        tvItemName.setText(getResources().getString(R.string.report_revenue_frag_rep_item_name));
        tvSoldQty.setText(getResources().getString(R.string.report_revenue_frag_rep_total_sold_qty));
        tvToatlReve.setText(getResources().getString(R.string.report_revenue_frag_rep_total_revenue));
        tvTotalCost.setText(getResources().getString(R.string.report_revenue_frag_gross_profit));
        tvTotalDiscount.setText(getResources().getString(R.string.report_revenue_frag_refunds));
        tvTotalReturn.setText(getResources().getString(R.string.report_revenue_frag_product_cost));
        tvTotalProfit.setText(getResources().getString(R.string.report_revenue_frag_rep_profits));
        tvTotalProfitFull.setText(getResources().getString(R.string.report_revenue_frag_rep_profits));
        tvTotalServiceCharges.setText(getResources().getString(R.string.report_revenue_frag_rep_service_charge));
        title.setText(getResources().getString(R.string.report_revenue_frag_daily_sales));

        // Initiation binds the spinners and date views and writes today's dates into DP1 and DP2.
        // getCategoryList, getFullReport and every listener below depend on those bindings, so it
        // must run first.
        Initiation();

        // Fills categoryList, from which the Category spinner's array is built further down.
        getCategoryList();

        // First summary pass, run while cashier still has its default "All". The summary is
        // computed again after updateByDate below.
        getFullReport();

        tvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                back();
            }
        });
        PrintConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing needs either a built-in device type other than "NA" or an external
                // printer; with neither, only a toast is shown.
                if (device_type.equals("NA") && ext_printer == null) {
                    Toast.makeText(context, getResources().getString(R.string.report_revenue_frag_toast_printer_connection), Toast.LENGTH_LONG).show();
                } else {
                    if (ext_printer == null) {
                        // With no external printer, the built-in device type decides the paper
                        // width. Otherwise the external printer's brand name does.
                        sendDataToPrint(getPrintString(device_type));
                    } else {
                        sendDataToPrint(getPrintString(ext_printer.getBrandName()));
                    }
                }
            }
        });

        // "All" plus every cashier is offered when checkLoginType() is true or
        // getUserEnable("1032") returns 2. Otherwise only the logged-in user's own name is
        // offered, and selecting it puts that name into the cashier filter.
        final ArrayList<String> userList = new ArrayList<>();
        if ((database.checkLoginType() || getValidator().getUserEnable("1032") == 2)) {

            userList.add("All");
            for (String cashier : database.getCashiers()) {
                userList.add(cashier);
            }

        } else {
            userList.add(uname);
        }

        adapterUser = new ArrayAdapter<>(context, R.layout.custom_spinner_dropdown_item, userList);

        Cashier.setAdapter(adapterUser);
        Cashier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the choice in the shared cashier field. Every later invoice, return and
                // summary query filters on that field.
                cashier = Cashier.getItemAtPosition(i).toString();
                // For the "All" category, the all-product queries run and calculate refreshes the
                // figures at once, and the item list shrinks to a single "All" entry.
                if (pCategory.equals("All")) {
                    ItemName.setText("All");
                    pName = "All";
                    getAllInvoices("All", cashier);
                    getReturnList("All", cashier);
                    calculate();
                    costListArray = new String[1];
                    costListArray[0] = "All";
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);
                } else {

                    // For a named category, getCodeList reloads its products and queries the first
                    // one, but this branch does not call calculate. The item spinner gets "All"
                    // followed by each product code.
                    getCodeList(pCategory);
                    costListArray = new String[productArrayListFromCAT.size() + 1];
                    costListArray[0] = "All";
                    for (int i1 = 0; i1 < productArrayListFromCAT.size(); i1++) {
                        costListArray[i1 + 1] = productArrayListFromCAT.get(i1).getpCode();
                    }
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // catListArray is categoryList shifted by one with "All" at index 0, so the category at
        // list index k appears at spinner position k + 1.
        this.catListArray = new String[(this.categoryList.size() + 1)];
        this.catListArray[0] = "All";

        for (int i = 0; i < this.categoryList.size(); i++) {
            this.catListArray[i + 1] = this.categoryList.get(i).getcategoryName();
        }

        spinnerSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PSubCatergory = spinnerSubCategory.getItemAtPosition(i).toString();
                // A sub-category of "All" lists every product of the category; a named one lists
                // only products with that sub_category_name. In both cases the ItemCode adapter is
                // replaced, keeping the offset of one for "All".
                if (PSubCatergory.equals("All")) {
                    getCodeList(pCategory);
                    costListArray = new String[productArrayListFromCAT.size() + 1];
                    costListArray[0] = "All";
                    for (int i1 = 0; i1 < productArrayListFromCAT.size(); i1++) {
                        costListArray[i1 + 1] = productArrayListFromCAT.get(i1).getpCode();
                    }
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);
                } else {
                    getCodeList(pCategory, PSubCatergory);
                    costListArray = new String[productArrayListFromCAT.size() + 1];
                    costListArray[0] = "All";
                    for (int i1 = 0; i1 < productArrayListFromCAT.size(); i1++) {
                        costListArray[i1 + 1] = productArrayListFromCAT.get(i1).getpCode();
                    }
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The report types come from a string array resource, and position 1 is the one the
        // listener below treats as the item report.
        ArrayAdapter<String> adapterRevenue = new ArrayAdapter<>(context, R.layout.custom_spinner_dropdown_item, getResources().getStringArray(R.array.report_revenue_frag_revenue_report_type));
        spinnerReport.setAdapter(adapterRevenue);

        // The item-level blocks start hidden, so the full report is what is shown first. The
        // report spinner's listener below shows them again for the item report.
        wrapper_item_report.setVisibility(View.GONE);
        wrapperProfit.setVisibility(View.GONE);
        wrapper_category.setVisibility(View.GONE);
        tvItemSales.setVisibility(View.GONE);
        tvItemTotalSold.setVisibility(View.GONE);
        TotalCost.setVisibility(View.GONE);
        TotalDiscount.setVisibility(View.GONE);
        tvItemTax.setVisibility(View.GONE);
        TotalPrice.setVisibility(View.GONE);
        // Position 1 is "Item report": it shows the item-level blocks, any other choice hides them.
        spinnerReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int visibility = i == 1 ? View.VISIBLE : View.GONE;
                wrapper_item_report.setVisibility(visibility);
                wrapperProfit.setVisibility(visibility);
                wrapper_category.setVisibility(visibility);
                tvItemSales.setVisibility(visibility);
                tvItemTotalSold.setVisibility(visibility);
                TotalCost.setVisibility(visibility);
                TotalDiscount.setVisibility(visibility);
                tvItemTax.setVisibility(visibility);
                TotalPrice.setVisibility(visibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        adapterCat = new ArrayAdapter<>(context,
                R.layout.custom_spinner_dropdown_item, catListArray);
        Category.setAdapter(adapterCat);
        Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // pCategory is read later by the ItemCode and Cashier listeners, so it must hold
                // the current selection before they run.
                pCategory = Category.getItemAtPosition(i).toString();
                // Choosing "All" also collapses the item and sub-category spinners to a single
                // "All" entry each, so no stale codes from a previous category stay selectable.
                if (pCategory.equals("All")) {
                    ItemName.setText("All");
                    pName = "All";
                    getAllInvoices("All", cashier);
                    getReturnList("All", cashier);
                    calculate();
                    costListArray = new String[1];
                    costListArray[0] = "All";
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);
                    subListArray = new String[1];
                    subListArray[0] = "All";
                    subCatergoryAdapter = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, subListArray);
                    spinnerSubCategory.setAdapter(subCatergoryAdapter);
                } else {
                    // A named category reloads its products into productArrayListFromCAT and its
                    // sub-categories from the database. Each list is prefixed with "All" before it
                    // goes to its spinner.
                    getCodeList(pCategory);
                    costListArray = new String[productArrayListFromCAT.size() + 1];
                    costListArray[0] = "All";
                    for (int i1 = 0; i1 < productArrayListFromCAT.size(); i1++) {
                        costListArray[i1 + 1] = productArrayListFromCAT.get(i1).getpCode();
                    }
                    adapterCode = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, costListArray);
                    ItemCode.setAdapter(adapterCode);

                    subCatergoryList = database.getAllSubCategoryByCategory(pCategory);

                    subListArray = new String[subCatergoryList.size() + 1];
                    subListArray[0] = "All";
                    for (int i1 = 0; i1 < subCatergoryList.size(); i1++) {
                        subListArray[i1 + 1] = subCatergoryList.get(i1);
                    }
                    subCatergoryAdapter = new ArrayAdapter<>(context,
                            R.layout.custom_spinner_dropdown_item, subListArray);
                    spinnerSubCategory.setAdapter(subCatergoryAdapter);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ItemCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // pCode is set from the spinner entry before the branches below. calculate reads
                // it for the CR-item check.
                pCode = ItemCode.getItemAtPosition(i).toString();

               // There are three cases: every item of the category with no sub-category filter,
               // every item of one sub-category, or one product. The first case passes pCategory,
               // which may itself be "All", to getAllInvoicesByCategory.
               if (pCode.equals("All")
                       && PSubCatergory.equals("All")) {
                    pName = "";
                    getAllInvoicesByCategory(pCategory, cashier);
                    getReturnListByCategory(pCategory, cashier);
                    calculate();
                    // With no product chosen, ItemName shows the category name, or "All", rather
                    // than a product name.
                    ItemName.setText(pCategory);
                }
               else if (pCode.equals("All")) {
                    pName = "";
                    getAllInvoicesBySubCategory(pCategory, PSubCatergory, cashier);
                    getReturnListBySubCategory(pCategory, PSubCatergory, cashier);
                    calculate();
                    // ItemName shows the category and sub-category joined by a space.
                    ItemName.setText(pCategory + " " + PSubCatergory);
                } else {
                    // Position 0 is "All", so position i maps to productArrayListFromCAT entry i -
                    // 1. This holds only while ItemCode's adapter was built from the current
                    // productArrayListFromCAT.
                    ItemName.setText(productArrayListFromCAT.get(i - 1).getpName());
                    price = productArrayListFromCAT.get(i - 1).getpPrice();
                    pName = productArrayListFromCAT.get(i - 1).getpName();
                    getAllInvoices(pCode, cashier);
                    getReturnList(pCode, cashier);
                    calculate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // DialogSelectDate gets the same user list as the cashier spinner and reports the
                // chosen dates and cashier back through selectedDate.
                DialogSelectDate dialogSelectDate = new DialogSelectDate(activity, userList, 1, Constant.REPORTS) {
                    @Override
                    public String selectedDate(String date1, String date2, String cashier, String s3, String s4) {

                        // The dialog's dates go straight into DP1 and DP2, so every later query
                        // uses them. Only the cashier field changes; the Cashier spinner itself is
                        // not moved.
                        DP1.setText(date1);
                        DP2.setText(date2);

                        ReportRevenueFragment.this.cashier = cashier;

                        // CheckInternet reports through result(). Invoices for the new range are
                        // downloaded only when a connection is found; otherwise a toast is shown.
                        new CheckInternet(context) {
                            @Override
                            public void result(Boolean isInternet) {
                                if (isInternet) {
                                    downloadInvoice(date1, date2);
                                } else {
                                    CommonMethod.showToast(context,R.string.report_revenue_frag_no_internet);
                                }
                            }
                        }.execute();

                        // Refreshes the summary right away from local data, and downloadInvoice
                        // refreshes it again as each download finishes. The item-level figures are
                        // not recomputed in this callback.
                        getFullReport();
                        return null;

                    }
                };
                // A transparent window background lets the dialog's own layout define its visible
                // shape.
                dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSelectDate.show();

            }
        });


        // Recomputes the item-level figures from the spinners' current entries. Both adapters hold
        // at least one entry by now, so getSelectedItem returns a value.
        updateByDate();

        getFullReport();

        // The root view must be focusable and hold focus to receive key events. That is how the
        // hardware back key reaches the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press calls back() once and not again on
                // release. Returning true keeps other handlers from acting on the same press.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    back();

                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Hands the report lines to PrintString, whose endPrinting callback does nothing here.
     */
    private void sendDataToPrint(final ArrayList<String> data) {
        PrintString printString = new PrintString(context, data, ProfileData.getInstance().getExternalPrinter(),1) {
            @Override
            public void endPrinting() {
            }
        };

        // When the external printer is set to graphic output (textOrGraphic == 1),
        // GraphicPrinterBuild first renders the lines to a bitmap, which is attached.
        // configPrinter then runs in either case.
        if (ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().textOrGraphic == 1) {
            GraphicPrinterBuild build = new GraphicPrinterBuild(ProfileData.getInstance().getExternalPrinter(), context, data);
            Bitmap bitmap = build.getFullBillBitMap();
            printString.setReceiptBitMap(bitmap);
        }
        printString.configPrinter();
    }

    /**
     * Shows a progress dialog and downloads invoices for the given range with the stored app key.
     * If the dialog cannot be shown, the error is only logged and the download still starts.
     */
    private void downloadInvoice(String start_date, String end_date) {
        try {
            progressDialog = Utility.showProgress(context);
        } catch (Exception e) {
            Log.e(TAG, "downloadInvoice: " + e.toString());
        }
        String token = Login.getInstance().getAppKey();

        // downloadFinish dismisses the dialog and rebuilds the summary after every page, so the
        // figures update as pages arrive.
        new OtherInvoiceDownload(context, database, "", "NORMAL",
                token, "", "", start_date, end_date, 1, "", "") {

            @Override
            public void downloadFinish(boolean noProblem, int downloadCount) {
                try {
                    // Dismissal errors are logged and ignored, so the next page and the refresh
                    // still happen.
                    if (ReportRevenueFragment.this.progressDialog != null) {
                        ReportRevenueFragment.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("OtherInvoiceDownload", "downloadInvoice: " + e.toString());
                }

                // download the next page while more invoices were returned
                if (downloadCount > 0) {
                    // Each further page repeats the same range and shows a new progress dialog
                    // through this same method.
                    downloadInvoice(start_date, end_date);
                }
                getFullReport();
            }
        };
    }

    /**
     * Leaves the screen the same way the back-arrow visibility was chosen: through the navigator
     * when the arrow is shown, otherwise through the activity's own back handling.
     */
    private void back(){
        if(Utility.showBackArrow(activity, context)){
            getNavigator().removeThisFragment();
        }
        else {
            activity.onBackPressed();

        }
    }
    /**
     * Binds the item-level views, spinners and date fields, then seeds DP1 and DP2 from the date
     * parts set in onCreateView. The trailing space written after each date is removed by the trim
     * every reader applies before parsing.
     */
    private void Initiation() {
        ItemName = (TextView) rootView.findViewById(R.id.tvrItemName);
        TotalSoldQTY = (TextView) rootView.findViewById(R.id.tvrTotalSold);
        tvItemTotalSold = (TextView) rootView.findViewById(R.id.tvItemTotalSold);
        TotalPrice = (TextView) rootView.findViewById(R.id.tvrTotalPrice);
        TotalCost = (TextView) rootView.findViewById(R.id.tvrTotalCost);
        TotalDiscount = (TextView) rootView.findViewById(R.id.tvrTotalDiscount);
        Revenue = (TextView) rootView.findViewById(R.id.tvrRevenue);
        Loss = (TextView) rootView.findViewById(R.id.tvrTotalLoss);
        Category = (Spinner) rootView.findViewById(R.id.spinnerPCategory);
        spinnerSubCategory = (Spinner) rootView.findViewById(R.id.spinnerSubCategory);
        ItemCode = (Spinner) rootView.findViewById(R.id.spinnerItemCode);
        DP1 = (TextView) rootView.findViewById(R.id.etDate1);
        DP2 = (TextView) rootView.findViewById(R.id.etDate2);
        Cashier = rootView.findViewById(R.id.spinnerCashier);
        totalServiceCharges = (TextView) rootView.findViewById(R.id.totalServiceCharges);
        wrapper_charges = rootView.findViewById(R.id.wrapper_charges);
        DecimalFormat mFormat = new DecimalFormat("00");
        // The month fields are zero-based, hence the + 1, and the "00" pattern pads single digits.
        String month = mFormat.format(Double.valueOf(this.month + 1));
        String day = mFormat.format(Double.valueOf(this.day));
        String month2 = mFormat.format(Double.valueOf(this.month2 + 1));
        String day2 = mFormat.format(Double.valueOf(this.day2));
        DP1.setText(year + "-" + month + "-" + day + " ");
        DP2.setText(year2 + "-" + month2 + "-" + day2 + " ");
    }


    /**
     * Rebuilds the item-level view from the current Category and Cashier entries, copying them
     * into pCategory and cashier. It takes the same two branches as the Cashier listener:
     * all-product totals with a one-entry item list for "All", otherwise the category's product
     * list with no calculate call.
     */
    public void updateByDate() {

        pCategory = Category.getSelectedItem().toString();
        cashier = Cashier.getSelectedItem().toString();
        if (pCategory.equals("All")) {
            ItemName.setText("All");
            pName = "All";
            getAllInvoices("All", cashier);
            getReturnList("All", cashier);
            calculate();
            costListArray = new String[1];
            costListArray[0] = "All";
            adapterCode = new ArrayAdapter<>(context,
                    R.layout.custom_spinner_dropdown_item, costListArray);
            ItemCode.setAdapter(adapterCode);
        } else {
            getCodeList(pCategory);
            costListArray = new String[productArrayListFromCAT.size() + 1];
            costListArray[0] = "All";
            for (int i = 0; i < productArrayListFromCAT.size(); i++) {
                costListArray[i + 1] = productArrayListFromCAT.get(i).getpCode();
            }
            adapterCode = new ArrayAdapter<>(context,
                    R.layout.custom_spinner_dropdown_item, costListArray);
            ItemCode.setAdapter(adapterCode);
        }

    }


    /**
     * Loads categories with status 0 into a new categoryList and returns it. On an exception, the
     * error is logged and the list keeps whatever was added so far. The finally block releases the
     * cursor and the database on every path.
     */
    public ArrayList<GetCategoryData> getCategoryList() {

        categoryList = new ArrayList<>();
        Cursor cursor = null;
        try {
            searchDB = DatabaseManager.getInstance().openDatabase();
            final String selectQuery = "SELECT * FROM Category WHERE status = 0";
            cursor = searchDB.rawQuery(selectQuery, null);
            // Rows are read only when the first column of the first row holds a positive integer.
            // Otherwise a no-records toast is shown and the list stays empty.
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                cursor.moveToFirst();
                do {
                    final String catID = cursor.getString(cursor.getColumnIndex("category_id"));
                    final String catName = cursor.getString(cursor.getColumnIndex("category_name"));
                    Log.d("Categories ", catName.toString());

                    final GetCategoryData cat = new GetCategoryData(catID, catName, "");
                    categoryList.add(cat);

                } while (cursor.moveToNext());
                // pCategory takes the first category's name here. updateByDate and the Category
                // listener later replace it with the spinner's entry, which starts at "All".
                pCategory = categoryList.get(0).getcategoryName();
            } else {
                Toast.makeText(context, getResources().getString(R.string.report_revenue_frag_toast_no_records_found), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(DataBase.class.getSimpleName(), "Error while getting FCM token", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (searchDB != null && searchDB.isOpen()) {
                DatabaseManager.getInstance().closeDatabase();
            }
        }
        return categoryList;
    }

    /**
     * Loads the category's products into a new productArrayListFromCAT and makes the first one
     * current. pCode, price, pName and the ItemName view take its values, and its invoices and
     * returns are queried into invoiceArrayList and loss. calculate is not called, so the shown
     * figures change only when a caller calls it.
     */
    public ArrayList<GetProductAdapter> getCodeList(String _pCategory) {

        productArrayListFromCAT = new ArrayList<>();
        final String selectQuery = "SELECT * FROM Product WHERE category = ?";
        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, new String[]{_pCategory});
        // As in getCategoryList, rows are read only when the first row's first column is a
        // positive integer.
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            cursor.moveToFirst();
            do {
                final String pCode = cursor.getString(cursor.getColumnIndex("product_code"));
                final String pName = cursor.getString(cursor.getColumnIndex("product_name"));
                final String pCategory = cursor.getString(cursor.getColumnIndex("category"));
                final String pPrice = cursor.getString(cursor.getColumnIndex("price"));
                final String status = cursor.getString(cursor.getColumnIndex("status"));
                final String notes = cursor.getString(cursor.getColumnIndex("notes"));
                final String taxCode = cursor.getString(cursor.getColumnIndex("taxcode"));
                final String taxValue = cursor.getString(cursor.getColumnIndex("taxvalue"));
                final String invoiceOrder = cursor.getString(cursor.getColumnIndex("invoiceOrder"));

                Log.d("Categories ", pCode);

                final GetProductAdapter producat = new GetProductAdapter(pCode, pName, pCategory, pPrice, status, notes, taxCode, taxValue, "", "", invoiceOrder);
                productArrayListFromCAT.add(producat);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());

            getAllInvoices(pCode, cashier);
            getReturnList(pCode, cashier);

        } else {
            // With no matching products, a placeholder with an empty code and blank fields is
            // added. The list is therefore never empty, and the ItemCode spinner gets a second
            // entry that maps to the placeholder; no invoice query runs in this case.
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
            GetProductAdapter producat = new GetProductAdapter("", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ");
            productArrayListFromCAT.add(producat);
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());
        }
        return productArrayListFromCAT;
    }

    /**
     * Same as the one-argument version, but a product's sub_category_name must also match.
     */
    public ArrayList<GetProductAdapter> getCodeList(String category, String listSubCategory) {

        productArrayListFromCAT = new ArrayList<>();
        final String selectQuery = "SELECT * FROM Product WHERE category = ? AND sub_category_name = ?";
        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, new String[]{category, listSubCategory});
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            cursor.moveToFirst();
            do {
                final String pCode = cursor.getString(cursor.getColumnIndex("product_code"));
                final String pName = cursor.getString(cursor.getColumnIndex("product_name"));
                final String pCategory = cursor.getString(cursor.getColumnIndex("category"));
                final String pPrice = cursor.getString(cursor.getColumnIndex("price"));
                final String status = cursor.getString(cursor.getColumnIndex("status"));
                final String notes = cursor.getString(cursor.getColumnIndex("notes"));
                final String taxCode = cursor.getString(cursor.getColumnIndex("taxcode"));
                final String taxValue = cursor.getString(cursor.getColumnIndex("taxvalue"));
                final String invoiceOrder = cursor.getString(cursor.getColumnIndex("invoiceOrder"));

                Log.d("Categories ", pCode);

                final GetProductAdapter producat = new GetProductAdapter(pCode, pName, pCategory, pPrice, status, notes, taxCode, taxValue, "", "", invoiceOrder);
                productArrayListFromCAT.add(producat);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());

            getAllInvoices(pCode, cashier);
            getReturnList(pCode, cashier);

        } else {
            // Same placeholder as in the category version, so the index lookups in the ItemCode
            // listener still find an entry.
            GetProductAdapter producat = new GetProductAdapter("", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ");
            productArrayListFromCAT.add(producat);
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());
        }
        return productArrayListFromCAT;
    }

    /**
     * Loads every product with no filter, with the same first-product queries and placeholder
     * handling as the filtered versions.
     */
    public ArrayList<GetProductAdapter> getCodeList() {

        productArrayListFromCAT = new ArrayList<>();
        final String selectQuery = "SELECT * FROM Product";
        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            cursor.moveToFirst();
            do {
                final String pCode = cursor.getString(cursor.getColumnIndex("product_code"));
                final String pName = cursor.getString(cursor.getColumnIndex("product_name"));
                final String pCategory = cursor.getString(cursor.getColumnIndex("category"));
                final String pPrice = cursor.getString(cursor.getColumnIndex("price"));
                final String status = cursor.getString(cursor.getColumnIndex("status"));
                final String notes = cursor.getString(cursor.getColumnIndex("notes"));
                final String taxCode = cursor.getString(cursor.getColumnIndex("taxcode"));
                final String taxValue = cursor.getString(cursor.getColumnIndex("taxvalue"));
                final String invoiceOrder = cursor.getString(cursor.getColumnIndex("invoiceOrder"));

                Log.d("Categories ", pCode);

                final GetProductAdapter producat = new GetProductAdapter(pCode, pName, pCategory, pPrice, status, notes, taxCode, taxValue, "", "", invoiceOrder);
                productArrayListFromCAT.add(producat);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());

            getAllInvoices(pCode, cashier);
            getReturnList(pCode, cashier);

        } else {
            GetProductAdapter producat = new GetProductAdapter("", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ");
            productArrayListFromCAT.add(producat);
            pCode = productArrayListFromCAT.get(0).getpCode();
            price = productArrayListFromCAT.get(0).getpPrice();
            pName = productArrayListFromCAT.get(0).getpName();
            ItemName.setText(productArrayListFromCAT.get(0).getpName());
        }
        return productArrayListFromCAT;
    }


    /**
     * Reads live sale lines (flag_delete = 0, TypeNumber = 1) dated within DP1..DP2 into a new
     * invoiceArrayList, filtered by item code and cashier name; "All" drops a filter. If a date
     * fails to parse, the previous list is returned untouched. When rows exist the list is
     * returned; otherwise the list holds one zero-valued line and the method returns null. Callers
     * in this class read the field, not the return value.
     */
    public ArrayList<GetInvoiceDataAdapter> getAllInvoices(String productCode, String cashier) {


        Date date1 = null;
        Date date2 = null;
        // Parsing and reformatting put DP1 and DP2 into the fixed yyyy-MM-dd form used in the
        // BETWEEN clause. The dates are written into the SQL text, while the item code and cashier
        // go through selectionArgs.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e1) {
            e1.printStackTrace();
            return invoiceArrayList;
        }

        invoiceArrayList = new ArrayList<>();

        String selectQuery;
        String[] selectionArgs;
        // The two "All" checks give four query shapes. In each, selectionArgs holds exactly the
        // values for that shape's "?" placeholders, in order, or null when it has none.
        if (cashier.equals("All")) {
            if (productCode.equals("All")) {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty" +
                        ",ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice" +
                        " WHERE "
                        + "flag_delete = 0 AND TypeNumber = 1 " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "';";
                selectionArgs = null;
            } else {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice" +
                        " WHERE flag_delete = 0 AND "
                        + "TypeNumber = 1 " +
                        " AND itemcode = ? " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "';";
                selectionArgs = new String[]{productCode};
            }
        } else {
            if (productCode.equals("All")) {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +

                        " FROM Invoice" +
                        " WHERE "
                        + "flag_delete = 0 AND TypeNumber = 1 " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND cashierName = ?" +
                        ";";
                selectionArgs = new String[]{cashier};
            } else {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice" +
                        " WHERE flag_delete = 0 AND "
                        + "TypeNumber = 1 " +
                        " AND itemcode = ? " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND cashierName = ?" +
                        ";";
                selectionArgs = new String[]{productCode, cashier};
            }
        }


        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);
        cursor.moveToFirst();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final String pNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                // qty and credit_note_qty are stored in thousandths, so a stored 2500 becomes 2.5
                // units.
                Double qty = cursor.getDouble(cursor.getColumnIndex("QTY")) / 1000;
                final String pPrice = cursor.getString(cursor.getColumnIndex("PRICE"));
                final String pCost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                final String pDiscount = cursor.getString(cursor.getColumnIndex("TotalDisccount"));
                final String SupName = cursor.getString(cursor.getColumnIndex("SupName"));
                final String MNumber = cursor.getString(cursor.getColumnIndex("MINumber"));
                Double TaxValue = cursor.getDouble(cursor.getColumnIndex("TaxValue"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ORIGINAL_LINE_NUMBER = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String INVOICE_REFERENCE  = cursor.getString(cursor.getColumnIndex("Reference"));
                final String payMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));

                double credit_note_qty = cursor.getDouble(cursor.getColumnIndex("credit_note_qty")) / 1000;
                String credit_note_value = cursor.getString(cursor.getColumnIndex("credit_note_value"));


                // Positional constructor: quantity, price, cost, pay method, discount, supplier,
                // main invoice number, tax, type and the charge columns go into their slots, and
                // the remaining arguments are empty strings. Credit-note figures and the original
                // line number are set through setters.
                GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", pNumber, "", qty, pPrice, pCost, "", "", "", "", "", payMethod, pDiscount, "", "",  "", "", SupName, MNumber, "", TaxValue, "", "", TypeNumber, ValueType, ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,INVOICE_REFERENCE,"","","","","","","","","","");
                adapter.setINVOICE_CREDIT_NOTE_QTY(credit_note_qty);
                adapter.setINVOICE_CREDIT_NOTE_VALUE(credit_note_value);
                adapter.setORIGINAL_LINE_NUMBER(ORIGINAL_LINE_NUMBER);
                System.out.println("cccccc"+credit_note_value);
                invoiceArrayList.add(adapter);

            } while (cursor.moveToNext());

            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return invoiceArrayList;
        } else {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            // With no rows, one zero line makes calculate's loop produce zero totals rather than
            // the previous selection's figures.
            GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", "", "", 0.0, "0.00", "0.00", "", "", "", "", "", "", "0.00", "", "", "", "", "", "", "", 0.0, "", "",0, "", "", "", "", "", "", "", "", "", "", "", "", "", "" , "");
            adapter.setINVOICE_CREDIT_NOTE_QTY(0.0);
            adapter.setINVOICE_CREDIT_NOTE_VALUE("0.0");
            adapter.setORIGINAL_LINE_NUMBER("");
            invoiceArrayList.add(adapter);
        }
        return null;
    }

    /**
     * Sums the margin on returned stock for the range into loss and returns returnList. Each row
     * adds qty × (UnitValue − ItemCost): 2 units with unit value 50 and cost 30 add 40. The
     * item-code and cashier filters work as in getAllInvoices, with the cashier matched against
     * Return_User.
     */
    public ArrayList<GetReturnStock> getReturnList(String productCode, String cashier) {

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {

            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        returnList = new ArrayList<>();
        // loss is reset before querying, so after this call it reflects only this selection.
        loss = 0.0;
        String selectQuery;
        String[] selectionArgs;
        if (cashier.equals("All")) {
            if (productCode.equals("All")) {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE "
                        + " ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        "";
                selectionArgs = null;
            } else {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE ItemCode = ?" +
                        " AND ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        "";
                selectionArgs = new String[]{productCode};
            }
        } else {
            if (productCode.equals("All")) {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE "
                        + " ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND Return_User = ?" +
                        "";
                selectionArgs = new String[]{cashier};
            } else {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE ItemCode = ?" +
                        " AND ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND Return_User = ?" +
                        "";
                selectionArgs = new String[]{productCode, cashier};
            }
        }
        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);
        // Rows are read only when RQTY, the first column of the first row, is positive.
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            do {

                Double qty = cursor.getDouble(cursor.getColumnIndex("RQTY")) / 1000;
                final String upriseValue = cursor.getString(cursor.getColumnIndex("UNITVALUE"));
                // UnitValue and ItemCost are read as text and parsed with Double.parseDouble, so
                // both must hold numeric text for the row to be summed.
                final double purchCost = Double.parseDouble(cursor.getString(cursor.getColumnIndex("ITEMCOST")));

                final Double loss2 = -1 * (qty * purchCost - qty * Double.parseDouble(upriseValue));
                loss += loss2;


                // Each entry stores the running loss so far, so the last entry carries the same
                // total as the loss field.
                GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", loss, "");
                returnList.add(returnStock);

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        } else {

            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
            // With no rows, loss stays 0 and the list holds one zero entry.
            GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", 0.0, "");
            loss = 0.0;
            returnList.add(returnStock);
        }
        return returnList;
    }

    /**
     * Appends spaces until the text is one character longer than lenth: "ab" with lenth 4 gets
     * three spaces and ends at length 5. Text already longer than lenth comes back unchanged.
     */
    public static String padString(String text, int lenth) {
        int size = text.length();
        for (int i = size; i <= lenth; i++) {
            text = text + " ";
        }
        return text;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Same output contract as getAllInvoices, but filters by product category instead of item
     * code. A category of "All" uses the plain Invoice query, with no join.
     */
    public ArrayList<GetInvoiceDataAdapter> getAllInvoicesByCategory(String category, String cashier) {

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e1) {
            e1.printStackTrace();
            return invoiceArrayList;
        }

        invoiceArrayList = new ArrayList<>();

        String selectQuery;
        String[] selectionArgs;
        if (cashier.equals("All")) {
            if (category.equals("All")) {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice" +
                        " WHERE "
                        + "flag_delete = 0 AND TypeNumber = 1 " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        ";";
                selectionArgs = null;
            } else {
                // For a named category, Invoice joins Product on item code with every filter
                // inside the ON clause, which for an INNER JOIN keeps the same rows a WHERE clause
                // would. taxValue and SupplierID are prefixed with I. to take them from Invoice:
                // Product also has a taxvalue column, and SQLite matches column names without
                // regard to case.
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " I.taxValue AS TaxValue," +
                        " I.SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice I" +
                        " INNER JOIN Product P" +
                        " ON (itemcode = P.product_code" +
                        " and P.category = ?" +
                        " and flag_delete = 0 AND TypeNumber = 1" +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        ");";
                selectionArgs = new String[]{category};
            }
        } else {
            if (category.equals("All")) {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " taxValue AS TaxValue," +
                        " SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice" +
                        " WHERE "
                        + "flag_delete = 0 AND TypeNumber = 1 " +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND cashierName = ?" +
                        ";";
                selectionArgs = new String[]{cashier};
            } else {
                selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                        " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                        " ItemCost AS ItemCost," +
                        " I.taxValue AS TaxValue," +
                        " I.SupplierID AS SupName," +
                        " TypeNumber AS TypeNumber," +
                        " ValueType AS ValueType," +
                        " PayMethod AS PayMethod," +
                        " ChargeTotalTax AS ChargeTotalTax," +
                        " ChargeTotalCharge AS ChargeTotalCharge," +
                        " FinalTotalDiscount AS FinalTotalDiscount," +
                        " originalLineNo AS originalLineNo,"+
                        "Reference AS Reference" +
                        " FROM Invoice I" +
                        " INNER JOIN Product P" +
                        " ON (itemcode = P.product_code" +
                        " and P.category = ?" +
                        " and flag_delete = 0 AND TypeNumber = 1" +
                        " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND cashierName = ?" +
                        ");";
                selectionArgs = new String[]{category, cashier};
            }
        }


        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);


        cursor.moveToFirst();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final String pNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("QTY")) / 1000;
                final String pPrice = cursor.getString(cursor.getColumnIndex("PRICE"));
                final String pCost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                final String pDiscount = cursor.getString(cursor.getColumnIndex("TotalDisccount"));
                final String SupName = cursor.getString(cursor.getColumnIndex("SupName"));
                final String MNumber = cursor.getString(cursor.getColumnIndex("MINumber"));
                Double TaxValue = cursor.getDouble(cursor.getColumnIndex("TaxValue"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ORIGINAL_LINE_NUMBER = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String INVOICE_REFERENCE  = cursor.getString(cursor.getColumnIndex("Reference"));
                final String payMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));


                double credit_note_qty = cursor.getDouble(cursor.getColumnIndex("credit_note_qty")) / 1000;
                String credit_note_value = cursor.getString(cursor.getColumnIndex("credit_note_value"));


                GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", pNumber, "", qty, pPrice, pCost, "", "", "", "", "", payMethod, pDiscount, "", "",  "", "", SupName, MNumber, "", TaxValue, "", "", TypeNumber, ValueType, ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,INVOICE_REFERENCE,"","","","","","","","","","");
                adapter.setINVOICE_CREDIT_NOTE_QTY(credit_note_qty);
                adapter.setINVOICE_CREDIT_NOTE_VALUE(credit_note_value);
                adapter.setORIGINAL_LINE_NUMBER(ORIGINAL_LINE_NUMBER);

                invoiceArrayList.add(adapter);

            } while (cursor.moveToNext());

            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return invoiceArrayList;
        } else {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", "", "", 0.0, "0.00", "0.00", "", "", "", "", "", "", "0.00", "", "", "", "", "", "", "", 0.0, "", "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "" , "");
            adapter.setINVOICE_CREDIT_NOTE_QTY(0.0);
            adapter.setINVOICE_CREDIT_NOTE_VALUE("0.0");
            adapter.setORIGINAL_LINE_NUMBER("");
            invoiceArrayList.add(adapter);
        }
        return null;
    }

    /**
     * Category counterpart of getReturnList. A named category joins Return to Product on item
     * code, while "All" uses the plain Return query. loss and returnList are rebuilt the same way.
     */
    public ArrayList<GetReturnStock> getReturnListByCategory(String category, String cashier) {

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {

            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        returnList = new ArrayList<>();
        loss = 0.0;
        String selectQuery;
        String[] selectionArgs;
        if (cashier.equals("All")) {
            if (category.equals("All")) {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE " +
                        " ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        "";
                selectionArgs = null;
            } else {
                // The date filter, and the user filter in the cashier shape below, sit inside the
                // ON clause together with the category match.
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return R" +
                        " INNER JOIN Product P" +
                        " ON (R.itemcode = P.product_code" +
                        " and P.category = ?" +
                        " AND ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        ")";
                selectionArgs = new String[]{category};
            }
        } else {
            if (category.equals("All")) {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return" +
                        " WHERE " +
                        " ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND Return_User = ?" +
                        "";
                selectionArgs = new String[]{cashier};
            } else {
                selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                        " FROM Return R" +
                        " INNER JOIN Product P" +
                        " ON (R.itemcode = P.product_code" +
                        " and P.category = ?" +
                        " AND ReturnDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                        " AND Return_User = ?" +
                        ")";
                selectionArgs = new String[]{category, cashier};
            }
        }
        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);
        // Same gate as getReturnList: rows are read only when the first row's RQTY is positive.
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            do {

                Double qty = cursor.getDouble(cursor.getColumnIndex("RQTY")) / 1000;
                final String upriseValue = cursor.getString(cursor.getColumnIndex("UNITVALUE"));
                final double purchCost = Double.parseDouble(cursor.getString(cursor.getColumnIndex("ITEMCOST")));

                final Double loss2 = -1 * (qty * purchCost - qty * Double.parseDouble(upriseValue));
                loss += loss2;


                GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", loss, "");
                returnList.add(returnStock);

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        } else {

            GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", 0.0, "");
            loss = 0.0;
            returnList.add(returnStock);
        }
        return returnList;
    }

    /**
     * Always joins Product and requires both category and sub_category_name to match the bound
     * values; there is no "All" shortcut for either here. The ItemCode listener calls it only when
     * the sub-category is not "All".
     */
    public ArrayList<GetInvoiceDataAdapter> getAllInvoicesBySubCategory(String category, String subCategory, String cashier) {

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e1) {
            e1.printStackTrace();
            return invoiceArrayList;
        }

        invoiceArrayList = new ArrayList<>();

        String selectQuery;
        String[] selectionArgs;
        if (cashier.equals("All")) {
            // Both shapes share the join and filters; only the cashier condition and its argument
            // differ.
            selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                    " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                    " ItemCost AS ItemCost," +
                    " I.taxValue AS TaxValue," +
                    " I.SupplierID AS SupName," +
                    " TypeNumber AS TypeNumber," +
                    " ValueType AS ValueType," +
                    " PayMethod AS PayMethod," +
                    " ChargeTotalTax AS ChargeTotalTax," +
                    " ChargeTotalCharge AS ChargeTotalCharge," +
                    " FinalTotalDiscount AS FinalTotalDiscount," +
                    " originalLineNo AS originalLineNo,"+
                    "Reference AS Reference" +
                    " FROM Invoice I" +
                    " INNER JOIN Product P" +
                    " ON (itemcode = P.product_code" +
                    " and P.category = ?" +
                    " AND P.sub_category_name = ?" +
                    " and flag_delete = 0 AND TypeNumber = 1" +
                    " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    ");";
            selectionArgs = new String[]{category, subCategory};
        }
        else {
            selectQuery = "SELECT qty AS QTY, ItemPrice AS PRICE, MainInvoiceNumber AS MINumber,InvoiceNumber AS InvoiceNumber," +
                    " Discount AS TotalDisccount,credit_note_value,credit_note_qty," +
                    " ItemCost AS ItemCost," +
                    " I.taxValue AS TaxValue," +
                    " I.SupplierID AS SupName," +
                    " TypeNumber AS TypeNumber," +
                    " ValueType AS ValueType," +
                    " PayMethod AS PayMethod," +
                    " ChargeTotalTax AS ChargeTotalTax," +
                    " ChargeTotalCharge AS ChargeTotalCharge," +
                    " FinalTotalDiscount AS FinalTotalDiscount," +
                    " originalLineNo AS originalLineNo,"+
                    "Reference AS Reference" +
                    " FROM Invoice I" +
                    " INNER JOIN Product P" +
                    " ON (itemcode = P.product_code" +
                    " and P.category = ?" +
                    " AND P.sub_category_name = ?" +
                    " and flag_delete = 0 AND TypeNumber = 1" +
                    " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    " AND cashierName = ?" +
                    ");";
            selectionArgs = new String[]{category, subCategory, cashier};
        }



        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);


        cursor.moveToFirst();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final String pNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("QTY")) / 1000;
                final String pPrice = cursor.getString(cursor.getColumnIndex("PRICE"));
                final String pCost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                final String pDiscount = cursor.getString(cursor.getColumnIndex("TotalDisccount"));
                final String SupName = cursor.getString(cursor.getColumnIndex("SupName"));
                final String MNumber = cursor.getString(cursor.getColumnIndex("MINumber"));
                Double TaxValue = cursor.getDouble(cursor.getColumnIndex("TaxValue"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ORIGINAL_LINE_NUMBER = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String INVOICE_REFERENCE  = cursor.getString(cursor.getColumnIndex("Reference"));
                final String payMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));

                double credit_note_qty = cursor.getDouble(cursor.getColumnIndex("credit_note_qty")) / 1000;
                String credit_note_value = cursor.getString(cursor.getColumnIndex("credit_note_value"));


                GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", pNumber, "", qty, pPrice, pCost, "", "", "", "", "", payMethod, pDiscount, "", "",  "", "", SupName, MNumber, "", TaxValue, "", "", TypeNumber, ValueType, ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,INVOICE_REFERENCE,"","","","","","","","","","");
                adapter.setINVOICE_CREDIT_NOTE_QTY(credit_note_qty);
                adapter.setINVOICE_CREDIT_NOTE_VALUE(credit_note_value);
                adapter.setORIGINAL_LINE_NUMBER(ORIGINAL_LINE_NUMBER);

                invoiceArrayList.add(adapter);

            } while (cursor.moveToNext());

            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return invoiceArrayList;
        } else {
            // With no rows, the same zero-valued line as in getAllInvoices is added for calculate.
            GetInvoiceDataAdapter adapter = new GetInvoiceDataAdapter("", "", "", 0.0, "0.00", "0.00", "", "", "", "", "", "", "0.00", "", "", "", "", "", "",  "", 0.0, "", "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "","");
            adapter.setINVOICE_CREDIT_NOTE_QTY(0.0);
            adapter.setINVOICE_CREDIT_NOTE_VALUE("0.0");
            adapter.setORIGINAL_LINE_NUMBER("");
            invoiceArrayList.add(adapter);
        }
        return null;
    }

    /**
     * Sub-category counterpart of getReturnList, always joining Product on category and
     * sub_category_name, with the cashier matched against Return_User.
     */
    public ArrayList<GetReturnStock> getReturnListBySubCategory(String category, String subCategory, String cashier) {

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {

            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        returnList = new ArrayList<>();
        loss = 0.0;
        String selectQuery;
        String[] selectionArgs;
        if (cashier.equals("All")) {
            selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                    " FROM Return R" +
                    " INNER JOIN Product P" +
                    " ON (R.itemcode = P.product_code" +
                    " and P.category = ?" +
                    " AND P.sub_category_name = ?" +
                    " AND ReturnDate BETWEEN  '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    ")";
            selectionArgs = new String[]{category, subCategory};
        }
        else {
            selectQuery = "SELECT QTY AS RQTY, UnitValue AS UNITVALUE, ItemCost AS ITEMCOST" +
                    " FROM Return R" +
                    " INNER JOIN Product P" +
                    " ON (R.itemcode = P.product_code" +
                    " and P.category = ?" +
                    " AND P.sub_category_name = ?" +
                    " AND ReturnDate BETWEEN  '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    " AND Return_User = ?"+
                    ")";
            selectionArgs = new String[]{category, subCategory, cashier};
        }

        searchDB = DatabaseManager.getInstance().openDatabase();
        final Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            do {

                Double qty = cursor.getDouble(cursor.getColumnIndex("RQTY")) / 1000;
                final String upriseValue = cursor.getString(cursor.getColumnIndex("UNITVALUE"));
                final double purchCost = Double.parseDouble(cursor.getString(cursor.getColumnIndex("ITEMCOST")));

                final Double loss2 = -1 * (qty * purchCost - qty * Double.parseDouble(upriseValue));
                loss += loss2;


                GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", loss, "");
                returnList.add(returnStock);

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        } else {

            GetReturnStock returnStock = new GetReturnStock("", "", 0.0, "", "", "", 0.0, "");
            loss = 0.0;
            returnList.add(returnStock);
        }
        return returnList;
    }

    /**
     * Totals invoiceArrayList and loss into the item-level views. Example: one line of 2 units at
     * 100, with discount 10, tax 15, cost 60, no credit notes and no returns, gives sales 190,
     * sales without tax 175, cost 120 and profit 175 + 0 − 120 = 55.
     */
    public void calculate() {
        Double totalPrice = 0.0;
        Double totalCost = 0.0;
        Double totalDiscount = 0.0;
        Double netProfit = 0.0;
        Double totalTax = 0.0;
        // Keyed by main invoice number, so a split-payment invoice with several lines is looked up
        // in the payments table only once.
        HashMap<String,String> multiPayList = new HashMap<>();
        Double soldQuantity = 0.0, creditNote_value = 0.0;
        String relatedInvoiceNo = "";
        String lastRefInvoiceNo = "";


        for (int i = 0; i < invoiceArrayList.size(); i++) {

            double credit_note_qty = invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_QTY();
            // Credit-note value is stored as text and parsed per line; the zero placeholder line
            // supplies "0.0".
            double credit_note_value = Double.valueOf(invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_VALUE());


            final Double sQty = invoiceArrayList.get(i).getINVOICE_QTY();
            // Sold quantity is counted net of each line's credit-noted quantity.
            soldQuantity = (soldQuantity + sQty);
            soldQuantity = soldQuantity - credit_note_qty;

            // The line's extended price is unit price × quantity in units, so price 100 with a
            // stored qty of 2000 gives 200.
            Double pPrice = Double.parseDouble(invoiceArrayList.get(i).getINVOICE_PRICE()) * sQty;
            double tDiscount = Double.valueOf(invoiceArrayList.get(i).getINVOICE_TOTAL_DISCOUNT());

            Double tax = Double.valueOf(invoiceArrayList.get(i).getINVOICE_TAX_VALUE());

            totalPrice = (totalPrice + pPrice);
            // Every line's credit-note value and discount come off totalPrice, while totalDiscount
            // below counts a discount once per original line.
            totalPrice = totalPrice-credit_note_value;

            totalPrice = totalPrice - tDiscount;

            totalTax += tax;

            // Lines whose pay method is "Credit Note" add their full price × quantity to the
            // credit-note amount shown beside the sales figure.
            if (invoiceArrayList.get(i).getINVOICE_PAYMENT_METHOD().equals("Credit Note")) {
                creditNote_value = (creditNote_value + sQty * Double.parseDouble(invoiceArrayList.get(i).getINVOICE_PRICE()));
            }

            if (invoiceArrayList.get(i).getINVOICE_PAYMENT_METHOD().equals("Multi")) {
                multiPayList.put(invoiceArrayList.get(i).getINVOICE_MAIN_NUMBER(),invoiceArrayList.get(i).getINVOICE_PAYMENT_METHOD());

            }

            // relatedInvoiceNo changes only on lines that carry an original line number, so a line
            // with an empty one counts as a repeat of the previous one. With original numbers A,
            // A, B and then empty, discounts are counted on the first and third lines only.
            if(!invoiceArrayList.get(i).getORIGINAL_LINE_NUMBER().equalsIgnoreCase("")){
                relatedInvoiceNo = invoiceArrayList.get(i).getORIGINAL_LINE_NUMBER();
            }

            // count the discount only once per original line
            if(!relatedInvoiceNo.equals(lastRefInvoiceNo)) {
                tDiscount = Double.parseDouble(invoiceArrayList.get(i).getINVOICE_TOTAL_DISCOUNT());
                lastRefInvoiceNo = relatedInvoiceNo;
            } else {
                tDiscount = 0;
            }
            totalDiscount += tDiscount;

            // purchCost is parsed by Utility.getNumuricString and applied to the quantity net of
            // credit notes.
            final Double purchCost = Utility.getNumuricString(invoiceArrayList.get(i).getINVOICE_ITEM_COST());
            totalCost = totalCost + ((sQty - credit_note_qty) * purchCost);
        }

        // For each split-payment invoice, payment rows whose method is "Credit Note" add their
        // amounts to the credit-note total.
        for (Map.Entry<String, String> entry : multiPayList.entrySet()) {

            String mainIn = entry.getKey();
            String payMethod = entry.getValue();

            for (PaymentMethod executeMethod : database.getAllPaymentDataByMainInvoiceNumber(mainIn)) {
                if (executeMethod.paymentMethodId.equals("Credit Note")) {
                    creditNote_value = (creditNote_value + executeMethod.getPayAmount());

                }
            }

        }

        final double salesWithoutTax = totalPrice - totalTax;


        // loss from the last return query is added here, so it must come from the same selection
        // as the invoice query that filled invoiceArrayList.
        netProfit = salesWithoutTax + loss - totalCost;

        // Quantity uses REAL_FORMATTER with up to three decimals, not decimalP.
        tvItemTotalSold.setText("" + REAL_FORMATTER.format(soldQuantity));

        // With credit notes, the formatted sales figure gets the currency prefix and is followed
        // by the credit-note amount in a second colour, unrounded. Without credit notes, only the
        // formatted amount appears, with no currency.
        if (creditNote_value > 0) {
            String priceText = "<font color=#777777>" + Currency+ " " +Utility.getDecimalPlaceString(decimalP, salesWithoutTax) + "</font>" + " " +
                    "<font color=#ec152a>" + "(" + creditNote_value + ")" + "</font>";
            TotalPrice.setText(Html.fromHtml(priceText));
        } else {
            TotalPrice.setText(Utility.getDecimalPlaceString(decimalP,salesWithoutTax));
        }


        // tvItemSales shows totalPrice, which still includes tax; tvItemTax shows the tax that was
        // taken out of it.
        TotalCost.setText(Utility.getDecimalPlaceString(decimalP,totalCost));
        tvItemSales.setText(Utility.getDecimalPlaceString(decimalP,totalPrice));
        tvItemTax.setText(Utility.getDecimalPlaceString(decimalP,totalTax));

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // myDateStart and myDateEnd are re-parsed here for the CR-item checks below. On a
            // parse error they keep their previous values.
            myDateStart = dateFormat.parse(DP1.getText().toString().trim());
            myDateEnd = dateFormat.parse(DP2.getText().toString().trim());

        } catch (ParseException e1) {
            e1.printStackTrace();
        }



        if (totalDiscount == 0) {
            TotalDiscount.setText(Utility.getDecimalPlaceString(decimalP,totalDiscount));
        } else {
            // An empty or "All" pCode selects the date-only check. Otherwise the check is limited
            // to that product. "(Excluding CR)" is appended only when the discount is non-zero and
            // matching CR items exist.
            if (pCode.equals("") || pCode.equals("All")) {
                if (database.checkCrItem(myDateStart, myDateEnd)) {
                    TotalDiscount.setText(Utility.getDecimalPlaceString(decimalP,totalDiscount) + "(Excluding CR)");
                } else {
                    TotalDiscount.setText(Utility.getDecimalPlaceString(decimalP,totalDiscount));
                }
            } else {
                if (database.checkCrItem(myDateStart, myDateEnd, pCode)) {
                    TotalDiscount.setText(Utility.getDecimalPlaceString(decimalP,totalDiscount) + "(Excluding CR)");
                } else {
                    TotalDiscount.setText(Utility.getDecimalPlaceString(decimalP,totalDiscount));
                }
            }
         }
        // Revenue shows the profit figure computed above, not the sales total.
        Revenue.setText(Utility.getDecimalPlaceString(decimalP,netProfit));
    }

    /**
     * Parsed copies of DP1 and DP2, set and read in calculate for the CR-item checks.
     */
    protected Date myDateStart = null;
    protected Date myDateEnd = null;
    /**
     * Current cashier filter, "All" for none. It is written by the Cashier spinner, updateByDate
     * and the date dialog, and read by every invoice, return and summary query.
     */
    protected String cashier = "All";
    /**
     * Summary accumulators, reset by each getFullReport that gets past date parsing.
     * ChargeTotalTax and FinalTotalDiscount include line-level tax and discounts as well as the
     * invoice-level amounts.
     */
    double total_sales=0.0;
    double ChargeTotalCharge = 0.0,ChargeTotalTax=0.0,FinalTotalDiscount = 0.0,TotalFulllCost=0.0,TotalFulllQty=0.0,totalFullRuenue=0.0,total_advance=0.0;
    /**
     * Rebuilds the summary for DP1..DP2 and the current cashier from three sources: per-invoice
     * totals from the query below, product cost from getItemCost, and CR refunds and CN credit
     * notes from the database. If a date fails to parse, it returns before changing any figure.
     */
    public void getFullReport() {


        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());
        } catch (ParseException e1) {
            e1.printStackTrace();
            return;
        }



        // Builds the summary in two levels. The inner query keeps one row per originalLineNo within
        // each invoice, so lines that share an original line are counted once. The outer query then groups by
        // MainInvoiceNumber. Invoice-level columns (InvoiceTotal, ChargeTotalCharge,
        // ChargeTotalTax, FinalTotalDiscount) are taken once per invoice, while line-level columns
        // are summed. Quantities are stored in thousandths, hence the /1000.
        String selectQuery = "SELECT InvoiceTotal AS total_sales, ChargeTotalCharge AS ChargeTotalCharge,SUM(credit_note_value) as credit_note," +
                "SUM(Discount) AS LineDiscount," +
                "SUM(taxValue) AS TaxValue," +
                "ChargeTotalTax AS ChargeTotalTax," +
                "FinalTotalDiscount AS FinalTotalDiscount," +
                "SUM((qty-credit_note_qty)/1000) AS TotalQty," +
                "SUM((qty-credit_note_qty)*ItemCost/1000) AS TotalCost FROM " +
                " (SELECT * FROM Invoice WHERE TypeNumber =1 AND " +
                " flag_delete = 0 AND " +
                "InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' " +
                "AND '" + dateFormat.format(date2) + "' " + (cashier.equals("All") ? "" : "AND cashierName = ? ") +
                "GROUP BY MainInvoiceNumber, originalLineNo" +
                ") GROUP BY MainInvoiceNumber";
        // These status strings select refunds (CR) and credit notes (CN) in the
        // getCashRefundAmount calls below.
        String status = "CR";
        String status2 = "CN";
        final String myDate1 = dateFormat.format(date1);
        final String myDate2 = dateFormat.format(date2);
        searchDB = DatabaseManager.getInstance().openDatabase();
        // The cashier is bound only when the query text contains its placeholder, which is when
        // the filter is not "All".
        Cursor cursor = searchDB.rawQuery(selectQuery, cashier.equals("All") ? null : new String[]{cashier});

        cursor.moveToFirst();
        // The totals are fields, so they are zeroed before summing; otherwise each call would add
        // to the previous one.
        total_sales = 0.0;
        ChargeTotalCharge = 0.0;
        ChargeTotalTax=0.0;
        FinalTotalDiscount = 0.0;
        TotalFulllCost=0.0;
        TotalFulllQty=0.0;
        totalFullRuenue=0.0;
        total_advance = 0.0;

        if (cursor != null && cursor.moveToFirst()) {

            do {
                double total_credit_note = cursor.getDouble(cursor.getColumnIndex("credit_note"));
                double lineDiscount = cursor.getDouble(cursor.getColumnIndex("LineDiscount"));
                double tax = cursor.getDouble(cursor.getColumnIndex("TaxValue"));

                total_sales += cursor.getDouble(cursor.getColumnIndex("total_sales"));
                ChargeTotalCharge += cursor.getDouble(cursor.getColumnIndex("ChargeTotalCharge"));
                // Tax per invoice is its charge tax plus the sum of its line taxes. The discount
                // likewise adds the line discounts to the invoice's final discount.
                ChargeTotalTax += cursor.getDouble(cursor.getColumnIndex("ChargeTotalTax"))+tax;
                FinalTotalDiscount += cursor.getDouble(cursor.getColumnIndex("FinalTotalDiscount"))+lineDiscount;
                TotalFulllCost += cursor.getDouble(cursor.getColumnIndex("TotalCost"));
                TotalFulllQty += cursor.getDouble(cursor.getColumnIndex("TotalQty"));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            // totalFullRuenue is updated only when rows exist; with no rows it stays at the 0 set
            // above.
            totalFullRuenue=total_sales-ChargeTotalTax;

        } else {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        // The summary query above and the product cost are both narrowed by the current cashier
        // value.
        product_cost = getItemCost(cashier);

        // Gross sales take charges and all tax out of the invoice totals and add discounts back.
        // Example: totals 1000, charges 50, tax 100 and discounts 30 give 850, then 880.
        double totSales =(total_sales-ChargeTotalCharge-(ChargeTotalTax));
        grossSale = totSales+FinalTotalDiscount;

        // Refund and credit-note amounts are fetched by date only, without the cashier filter.
        double total_credit_note = database.getCashRefundAmount(dateFormat.format(date1), dateFormat.format(date2),status);
        totalRefunds = total_credit_note;
        totalCreditNote = database.getCashRefundAmount(dateFormat.format(date1), dateFormat.format(date2),status2);
        // Continuing the example, refunds 20 and credit notes 10 give net sales 880 − 20 − 30 − 10
        // = 820, and a product cost of 500 leaves a gross profit of 320.
        netSale = grossSale - total_credit_note - FinalTotalDiscount - totalCreditNote;
        gross_profit = netSale - product_cost;


        tvSaleAmountValue.setText(Utility.getDecimalPlaceString(decimalP,grossSale));
        // View names do not match their figures here: tvFullDiscountValue gets the CR refunds,
        // tvFullSaleValue the discounts, tvItemCostValue net sales and tvFullCostValue gross
        // profit.
        tvFullDiscountValue.setText(Utility.getDecimalPlaceString(decimalP,total_credit_note));
        tvCreditNoteValue.setText(Utility.getDecimalPlaceString(decimalP,totalCreditNote));
        tvFullSaleValue.setText(Utility.getDecimalPlaceString(decimalP,FinalTotalDiscount));

        tvItemCostValue.setText(Utility.getDecimalPlaceString(decimalP,netSale));
        tvFullCostValue.setText(Utility.getDecimalPlaceString(decimalP,gross_profit));
        tvFullTaxValue.setText(Utility.getDecimalPlaceString(decimalP,ChargeTotalTax));

        // chargesWiseTotal refreshes the per-charge list that getPrintString also prints.
        chargesWiseTotal();

        Log.d(TAG, "__report__" +
                " \ngrossSale=" + grossSale +
                "\ntotalCreditNote=" + totalCreditNote +
                "\ndiscount=" + FinalTotalDiscount +
                "\nnetSale=" + netSale +
                "\ngross_profit=" + gross_profit +
                "\nChargeTotalTax=" + ChargeTotalTax +
                "\nproduct_cost=" + product_cost +
                "\ntotalRefunds=" + total_credit_note
        );
    }

    /**
     * Returns the cost of goods for DP1..DP2 and also writes it into the Loss view. The cost is
     * Σ(qty − credit_note_qty)/1000 × ItemCost over live sale lines, filtered by cashier unless
     * "All", plus Σ qty × cost over InvoiceItemAddons in the range with no cashier filter.
     * Example: a stored qty of 3000 with 1000 credit-noted at cost 40 gives 80.
     */
    public Double getItemCost(String mCashier) {

        Date date1 = null, date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        String selectQuery;
        String[] selectionArgs;

        if (mCashier.equals("All")) {
            // SUM without GROUP BY yields a single row, so the loop below reads one value.
            selectQuery = "SELECT qty AS QTY " +
                    " ," +
                    " sum((I.qty/1000*I.ItemCost)-(I.credit_note_qty/1000 * I.ItemCost)) AS ItemCost" +
                    " FROM Invoice I" +
                    " where  " +
                    " flag_delete = 0 AND TypeNumber = 1 " +
                    " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    "";
            selectionArgs = null;
        }
        else {

            selectQuery = "SELECT qty AS QTY " +
                    " ," +
                    " sum((I.qty/1000*I.ItemCost)-(I.credit_note_qty/1000 * I.ItemCost)) AS ItemCost" +
                    " FROM Invoice I" +
                    " where " +
                    " flag_delete = 0 AND TypeNumber = 1 " +
                    " AND InvoiceDate BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'" +
                    " AND I.cashierName = ?" +
                    "";
            selectionArgs = new String[]{mCashier};
        }
        Log.d(TAG, "getItemCost_selectQuery " + selectQuery);

        // Add-on rows are matched with DATE(date_time), which compares only the date part of a
        // stored date-time with the range.
        String af_selectQuery = "SELECT " +
                "SUM(qty*cost) as addon_cost,date_time" +
                " FROM InvoiceItemAddons" +
                " WHERE DATE(date_time) BETWEEN '" + dateFormat.format(date1) + "' AND '" + dateFormat.format(date2) + "'";

        searchDB = DatabaseManager.getInstance().openDatabase();


        Cursor cursor = searchDB.rawQuery(selectQuery, selectionArgs);
        cursor.moveToFirst();
        double ItemCostValue = 0.0;
        if (cursor != null && cursor.moveToFirst()) {
            do {

                ItemCostValue = cursor.getDouble(cursor.getColumnIndex("ItemCost"));

            } while (cursor.moveToNext());
            cursor.close();

        }


        double addon_cost = 0.0;
        Cursor come2 = searchDB.rawQuery(af_selectQuery, null);
        // An aggregate without GROUP BY returns one row even when nothing matches, so this branch
        // runs for any range.
        if (come2.getCount() > 0) {
            come2.moveToFirst();
            addon_cost = come2.getDouble(come2.getColumnIndex("addon_cost"));
        }
        come2.close();

        DatabaseManager.getInstance().closeDatabase();

        // The Loss view receives this cost total.
        Loss.setText(Utility.getDecimalPlaceString(decimalP,ItemCostValue + addon_cost));
        return ItemCostValue + addon_cost;
    }

    /**
     * Builds the printed summary as one string in a one-element list, from the summary fields and
     * the charges_list left by the last getFullReport.
     */
    public ArrayList<String> getPrintString(String DeviceType) {
        ArrayList<String> data = new ArrayList<>();
        StringBuffer fullReportData = new StringBuffer();

        // Utility.getPrintPaperSize picks the size from the device type or brand name together
        // with the external printer.
        int PrintPaperSize = Utility.getPrintPaperSize(DeviceType, ext_printer);

        String border;

        int Center, Left, Right,LeftTotalSales,RightTotalSales;

        // Each label-and-value pair fills one line. Size 1 uses 18 + 12 = 30 columns, matching the
        // 30-dash border, and any other size uses 30 + 17 = 47, matching the 47-dash border.
        if (PrintPaperSize == 1) {

            Center = 30;
            Left = 18;
            Right = 12;
            LeftTotalSales = 30;
            RightTotalSales = 30;
            border = "\n------------------------------\n";

        } else {

            Center = 47;
            Left = 30;
            Right = 17;
            LeftTotalSales = 27;
            RightTotalSales = 20;
            border = "\n-----------------------------------------------\n";

        }
        StringAlignUtils alignCenter = new StringAlignUtils(Center, StringAlignUtils.Alignment.CENTER);
        StringAlignUtils alignLeft = new StringAlignUtils(Left, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils allignRight = new StringAlignUtils(Right, StringAlignUtils.Alignment.RIGHT);

        StringAlignUtils alignLeftTotalSales = new StringAlignUtils(LeftTotalSales, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils alignRightTotalSales = new StringAlignUtils(RightTotalSales, StringAlignUtils.Alignment.RIGHT);
        fullReportData.append(alignCenter.format(context.getString(R.string.report_revenue_frag_print_revenue_report)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_print_start_date)));
        fullReportData.append(allignRight.format(DP1.getText().toString().trim()));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_print_end_date)));
        fullReportData.append(allignRight.format(DP2.getText().toString().trim()));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_created_by)));
        fullReportData.append(allignRight.format(uname));
        fullReportData.append(border);
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_gross_sales)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,grossSale)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_refunds)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,totalRefunds)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_credit_note)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,totalCreditNote)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_discounts)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,FinalTotalDiscount)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_net_sales)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,netSale)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_product_cost)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,product_cost)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_gross_profit)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,gross_profit)));
        fullReportData.append("\n");
        fullReportData.append(alignLeft.format(context.getString(R.string.report_revenue_frag_revenue_total_tax)));
        fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,ChargeTotalTax)));
        fullReportData.append("\n");

        // The charges block is printed only when the last chargesWiseTotal found any charges, with
        // one line per charge name.
        if(charges_list.size() > 0){
            fullReportData.append(alignCenter.format(context.getString(R.string.report_revenue_frag_charges)));
            fullReportData.append("\n");

            for(InvoiceCharges charges : charges_list){
                fullReportData.append(alignLeft.format(charges.charge_name));
                fullReportData.append(allignRight.format(Utility.getDecimalPlaceString(decimalP,charges.total_amount.doubleValue())));
                fullReportData.append("\n");
            }

        }


        data.add(fullReportData.append(" \n \n \n").toString());

        return data;
    }
    /**
     * Reloads the range's service charges into charges_list and shows one inflated row per charge
     * in charges_type_wrapper. wrapper_charges is hidden when there are none. The charges are
     * fetched by date only, without the cashier filter.
     */
    private void chargesWiseTotal(){
        Date date1 = null, date2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date1 = dateFormat.parse(DP1.getText().toString().trim());
            date2 = dateFormat.parse(DP2.getText().toString().trim());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater vi = LayoutInflater.from(context);
        // The container is emptied first so repeated refreshes do not stack rows.
        charges_type_wrapper.removeAllViews();
        charges_list = database.getInvServiceCharges(dateFormat.format(date1),dateFormat.format(date2));
        for(InvoiceCharges invoiceCharges : charges_list){
            View v = vi.inflate(R.layout.charges_element, null);
            TextView charge_type = (TextView) v.findViewById(R.id.charge_type);
            TextView charge_value = (TextView) v.findViewById(R.id.charge_value);
            // The leading space sets the charge name apart from the row's edge, and the amount is
            // rounded to decimalP like the other figures.
            charge_type.setText(" "+invoiceCharges.charge_name);
            charge_value.setText(Utility.getDecimalPlaceString(decimalP, invoiceCharges.total_amount.doubleValue()));
            charges_type_wrapper.addView(v);
        }
        if(charges_list.size() == 0){
            wrapper_charges.setVisibility(View.GONE);
        } else {
            wrapper_charges.setVisibility(View.VISIBLE);
        }
    }

}
