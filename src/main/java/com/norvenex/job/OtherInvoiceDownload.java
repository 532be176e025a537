/*
 * Downloads invoice data recorded by other terminals, writes it into local tables, then tells the
 * server which records were stored. Creating an instance sends a DOWNLOAD_INVOICE_DATA request at
 * once. onSuccess parses the result section by section: invoices, payments, credit notes,
 * settlements, split and advance payments, add-ons, combos, vouchers, dual-pricing rows,
 * signatures, reservations and tax QR records. Most sections become one multi-row REPLACE
 * statement or go through a CommonJson helper, and each section's server IDs are collected into
 * comma-separated fields. If any list is non-empty, confirmInvoiceData sends a
 * DOWNLOAD_CONFIRMATION request carrying them, and the direction field tells the second reply
 * apart. Errors, an empty result and the confirmation reply each end in the abstract
 * downloadFinish.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.invoices.DownloadInvoiceController;
import com.norvenex.api.model.request.DownloadInvoiceRequest;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.Login;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.util.CommonJson;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ReceiptDynamicData;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

/**
 * Abstract base that serves as its own API callback for both requests. A subclass supplies
 * downloadFinish and receives the overall success flag and the server's pending-call count. The
 * constructor starts the download, so a subclass instance begins network work as soon as it is
 * created.
 */
public abstract class OtherInvoiceDownload implements APIResponseCallBack {

    /**
     * Stored in direction while the data-fetching request is outstanding, so onSuccess knows to
     * parse the response body.
     */
    private final static int DOWNLOAD = 1;
    /**
     * Stored in direction for the confirmation request; in this phase onSuccess only finishes the
     * run and never reads the body.
     */
    private final static int CONFIRM = 2;
    public static final String TAG = "OtherInvoiceDownload";
    /**
     * Must be an Activity whose Application is MainApplication, because startAPI casts it that way
     * to reach the Retrofit instance. It is also handed to SharedPref to clear the invoice API
     * status.
     */
    private Context context;
    /**
     * Local database that receives every REPLACE statement and per-row insert below; it is also
     * passed to each CommonJson save helper.
     */
    private DataBase database;
    private String locationId;
    /**
     * Filter values that are copied into the request only when isFilter is 1; otherwise they are
     * stored but never sent.
     */
    private String terminalKeys, invoiceNo, cusId, startDate, endDate, filterReceiptType;
    private String appKey;
    private int isFilter;
    /**
     * Sent on every download request, whether filtering is on or not, and even when it is empty.
     */
    private String multipleInvoiceNumbers = "";
    /**
     * Comma-separated server table IDs, one field per kind of record, built while rows are saved
     * and sent back in confirmInvoiceData. A list is cleared to empty when its batch write fails,
     * so the server is not told that unsaved rows arrived. An empty list means nothing of that
     * kind is confirmed.
     */
    private String invoiceIdList = "", paymentIdList = "", creditNoteIdList = "", splitIdList = "", advanceIdList = "", comboIdList = "",
            addonIdList = "", kotIdList = "", compositeIdList = "", crCnPaymentMethodIdsList = "", crediteSettlementIdList = "",
            tax_invoice_ids = "", dualPricingInvoiceIDList = "", dualPricingInvoiceDiscountIDList = "", dualPricingAddonIDList = "",
            dualPricingTaxIDList = "", dualPricingDiscountPaymentMethodIDList = "", invoiceAlternativeSalesTableIds = "",
            invoice_selected_reservation_ids = "",voucherSalesHeaderIdList = "",voucherSalesItemIdList = "",voucherPaymentIdList = "";
    /**
     * fiter_type starts at 1 and is sent as the filter type. Value 1 also triggers
     * deleteLocalInvoice before the invoice insert, while value 2 switches split and advance rows
     * to batched REPLACE statements.
     */
    private int kotTarget=0, fiter_type = 1;
    /**
     * Overall outcome given to downloadFinish. It starts true and is set false by a non-SUCCESS
     * status, an exception while parsing or a failed request. The confirmation phase reports
     * whatever value it holds at that point.
     */
    private boolean success = true;
    private String stock_maintain;
    /**
     * Records which request is in flight, DOWNLOAD or CONFIRM. startAPI sets it before starting
     * the controller, so the reply that arrives in onSuccess can be matched to its phase.
     */
    private int direction;
    private boolean is_auto = false;
    /**
     * Copied from the download response's no_of_time_api_call_pending and passed unchanged to
     * downloadFinish. The failure paths pass 0 explicitly instead of this field.
     */
    private int noOfTimeApiCallPending = 0;
    /**
     * Unlike the other ID lists, this one is assigned only after its batch write succeeds, using a
     * local accumulator.
     */
    private String invoice_tax_qr_signature_table_ids = "";


    /**
     * Stores the filters and starts the download immediately. The app key is read from the Login
     * singleton here, so it must already be set when an instance is created.
     */
    public OtherInvoiceDownload(Context context, DataBase database, String locationId,
                                String stock_maintain, String terminalKeys, String invoiceNo,
                                String cusId, String startDate,
                                String endDate, int isFilter, String filterReceiptType,
                                String multipleInvoiceNumbers) {

        this.context = context;
        this.database = database;
        this.locationId = locationId;
        this.terminalKeys = terminalKeys;
        this.invoiceNo = invoiceNo;
        this.cusId = cusId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.stock_maintain = stock_maintain;
        this.appKey = Login.getInstance().getAppKey();
        this.isFilter = isFilter;
        this.filterReceiptType = filterReceiptType;
        this.multipleInvoiceNumbers = multipleInvoiceNumbers;
        // Called last so every field the request reads has already been assigned.
        syncOtherInvoice();


    }

    /**
     * Builds the DOWNLOAD_INVOICE_DATA request from the stored filters and sends it; the reply
     * arrives through onSuccess or OnFailure. Because it is public, calling it again repeats the
     * download with the same filters, and the ID list fields are not reset between runs.
     */
    public void syncOtherInvoice() {
        DownloadInvoiceRequest downloadInvoiceRequest = new DownloadInvoiceRequest();
        downloadInvoiceRequest.setAction("DOWNLOAD_INVOICE_DATA");
        downloadInvoiceRequest.setKey(appKey);
        downloadInvoiceRequest.setLocationId(locationId);
        // isFilter and fiter_type are sent as strings, e.g. isFilter 1 is sent as "1".
        downloadInvoiceRequest.setIsFilter(String.valueOf(isFilter));
        downloadInvoiceRequest.setFilterType(String.valueOf(fiter_type));
        downloadInvoiceRequest.setIsCentralise("0");
        // Only a filtered request carries terminal keys, invoice number, customer and the start
        // and end dates; for any other isFilter value these request fields stay unset.
        if (isFilter==1) {
            downloadInvoiceRequest.setOtherTerminalKeys(terminalKeys);
            downloadInvoiceRequest.setInvoiceMainNumber(invoiceNo);
            downloadInvoiceRequest.setCustomerId(cusId);
            downloadInvoiceRequest.setStartDate(startDate);
            downloadInvoiceRequest.setEndDate(endDate);
        }
        // equals is called on filterReceiptType, so a null value throws NullPointerException here;
        // an empty value leaves the request field unset.
        if(!filterReceiptType.equals(""))
            downloadInvoiceRequest.setFilterReceiptType(filterReceiptType);
        // The all-data-sync flag is always 1 for this download.
        downloadInvoiceRequest.setIsAllDataSyncEnable(1);
        // The dual-pricing flag is read from the ReceiptDynamicData singleton when the request is
        // built, so it reflects the setting at that moment.
        downloadInvoiceRequest.setIsDualPricingEnable(ReceiptDynamicData.getInstance().getDualPricingEnable());
        downloadInvoiceRequest.setMultipleInvoiceNumbers(multipleInvoiceNumbers);
        Log.d(TAG,"_downloadInvoiceRequest_ "+downloadInvoiceRequest.getCustomerId());
        Log.d(TAG, "_data_download_confirm_ 1");
        // Marks this as the DOWNLOAD phase, so the reply body is parsed and stored.
        startAPI(downloadInvoiceRequest,DOWNLOAD);
    }
    /**
     * Shared by both phases. It records the phase in direction, then builds a
     * DownloadInvoiceController that calls back into this object, using the Retrofit instance from
     * the application's composition root.
     */
    private void startAPI(DownloadInvoiceRequest downloadInvoiceRequest, int TYPE) {
        this.direction = TYPE;
        // Throws ClassCastException if context is not an Activity or its Application is not
        // MainApplication.
        DownloadInvoiceController controller = new DownloadInvoiceController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());
        controller.start(downloadInvoiceRequest);
    }
    /**
     * Handles both replies. In the DOWNLOAD phase it parses the result object section by section,
     * stores each section, then either confirms the stored IDs or finishes. In the CONFIRM phase
     * it only reports the current success flag. Any exception while parsing, such as a missing
     * JSON key or a non-numeric card number, is caught at the end and turns the whole run into a
     * failure with a pending count of 0.
     */
    @Override
    public void onSuccess(String response) {
        if(direction==DOWNLOAD){
            System.out.println("__OtherInvoiceDownload__ result "+response);
            Log.d(TAG, "onSuccess: "+response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any status other than SUCCESS skips all writes and reports failure. getString
                // throws if status is absent, and that case also ends in the catch block.
                if (jsonObject.getString("status").equals("SUCCESS")) {
                    JSONObject result = jsonObject.getJSONObject("result");
                    // invoice_record_count drives the loop below, so invoice_list must hold at
                    // least that many entries or getJSONObject throws and the run fails.
                    int rowCountInvoice = result.getInt("invoice_record_count");
                    // Read before any writes, so the pending count is already set for both finish
                    // paths that use it.
                    noOfTimeApiCallPending = result.getInt("no_of_time_api_call_pending");
                    // A count of zero skips the invoice writes, including the deleteLocalInvoice
                    // call, and leaves invoiceIdList unchanged.
                    if (rowCountInvoice > 0) {
                        JSONArray jsonInvoiceArray = result.getJSONArray("invoice_list");
                        if (fiter_type == 1) {
                            // With filter type 1, the URL-decoded invoice_number_list is passed to
                            // deleteLocalInvoice before the new rows are written. Decoding can
                            // throw, which also fails the download.
                            this.database.deleteLocalInvoice(URLDecoder.decode(result.getString("invoice_number_list"), "UTF-8"));
                        }
                        // Column list for one multi-row REPLACE. Each VALUES tuple built below
                        // must list its values in exactly this order. Any added column needs a
                        // matching value in both the first-row branch and the later-row branch.
                        String query = "REPLACE INTO Invoice (InvoiceNumber,MainInvoiceNumber,itemcode,qty,ItemPrice,ItemCost,InvoiceTotal,Discount,InvoiceDate,InvoiceTime,CustomerID,SupplierID,PayMethod,TotalDiscount,ChequeNo,cardNo, creditDays,taxValue,stockID,customizeTime,TypeNumber,ValueType, ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,Reference,customerCash,customerBalance,cashierName,isBackup,stControlMode,credit_note,credit_note_qty,tax_mode,credit_note_value, crnId,crnItem,table_code,order_type,emp_id,kot_number,credit_amount,credit_compelete, is_composite,is_production,kot_target,item_addons,order_number,product_tax, flag_delete,item_remark,is_combo,invoice_centralise_id,bill_note,channel,pickup_details,start_date_time,invoice_complete_disable,invoice_last_action,start_time,end_time,license_key,unique_id,invoice_number_reference, originalLineNo,is_new_sync_enable,temp_invoice_number,is_restructuring,version_code,subtotal,is_channelwise_order,order_channel,system_unique_id,order_reference_number,order_reference_id,is_foc)  VALUES ";
                        // Every row is appended to the same statement, so the whole batch is
                        // written by a single backupTable call after the loop.
                        for (int i = 0; i < rowCountInvoice; i++) {
                            JSONObject jsonObjData = jsonInvoiceArray.getJSONObject(i);
                            // invoice_table_id is the server ID collected for confirmation; it is
                            // also stored in the invoice_centralise_id column.
                            String tbl_id = jsonObjData.getString("invoice_table_id");
                            String licence_key = jsonObjData.getString("terminal_key");
                            String unique_id = jsonObjData.getString("invoice_id");
                            String InvoiceNumber = jsonObjData.getString("invoice_main_number");
                            // invoice_number goes into the first column, InvoiceNumber, while
                            // invoice_main_number fills MainInvoiceNumber, and
                            // invoice_itemtype_number fills the TypeNumber column.
                            int TypeNumber = jsonObjData.getInt("invoice_number");
                            String originalLineNo = jsonObjData.getString("invoice_line_no");
                            String itemCode = jsonObjData.getString("invoice_itemcode");
                            double qty = jsonObjData.getDouble("invoice_qty");
                            // Quantities are stored multiplied by 1000. For example, 1.5 becomes
                            // 1500.0, and because qty is a double it is written as the text
                            // '1500.0'.
                            qty = qty * 1000;
                            String itemPrice = jsonObjData.getString("invoice_price");
                            String cost = jsonObjData.getString("invoice_item_cost");
                            String total = jsonObjData.getString("invoice_total");
                            String discount = jsonObjData.getString("invoice_discount");
                            String invoiceDate = jsonObjData.getString("invoice_date");
                            String invoiceTime = jsonObjData.getString("invoice_time");
                            String customerId = jsonObjData.getString("invoice_customer_id");
                            String payMethod = jsonObjData.getString("invoice_payment_method");
                            String totalDiscount = jsonObjData.getString("invoice_total_discount");
                            String taxValues = jsonObjData.getString("item_taxes");
                            int deleteFlag = jsonObjData.getInt("invoice_delete_flag");
                            String chequeNumber = jsonObjData.getString("invoice_payment_cheque_no");
                            String cardNo = jsonObjData.getString("invoice_payment_card_no");
                            // An empty card number is stored as 0. Any other text must parse as an
                            // int, or NumberFormatException aborts the whole download through the
                            // catch block.
                            int cardNoInvoice = 0;
                            if (!cardNo.equals("")) {
                                cardNoInvoice = Integer.parseInt(cardNo);
                            }
                            // Same rule as the card number: empty text becomes 0, and non-numeric
                            // text fails the download.
                            int creditDays = 0;
                            String creditDay = jsonObjData.getString("invoice_payment_credit_days");

                            if (!creditDay.equals("")) {
                                creditDays = Integer.parseInt(creditDay);
                            }
                            String supplierID = jsonObjData.getString("invoice_supplier_id");
                            double tax_value = jsonObjData.getDouble("invoice_tax_value");
                            String stockID = jsonObjData.getString("invoice_stock_id");
                            int ItemTypeNum = jsonObjData.getInt("invoice_itemtype_number");
                            int is_composite = jsonObjData.getInt("is_composite");
                            int is_production = jsonObjData.getInt("is_production");
                            int isCombo = jsonObjData.getInt("is_combo");
                            String valueType = jsonObjData.getString("invoice_value_type");
                            String chargeTotalTax = jsonObjData.getString("invoice_charge_total_tax");
                            String chargeTotalCharge = jsonObjData.getString("invoice_charge_total_charge");
                            String FinalTotalDiscount = jsonObjData.getString("invoice_full_discount");
                            String Reference = jsonObjData.getString("invoice_ref_value");
                            String customerCash = jsonObjData.getString("invoice_customer_cash");
                            String customerBalance = jsonObjData.getString("invoice_customer_balance");
                            String cashierName = jsonObjData.getString("cashier");
                            String orderNumber = jsonObjData.getString("invoice_order_no");
                            String stControlMode = jsonObjData.getString("invoice_item_weight");
                            int stock_control_mode = jsonObjData.getInt("stock_control_mode");
                            String tax_mode = jsonObjData.getString("tax_mode");
                            String emp_id = jsonObjData.getString("emp_id");

                            int credit_note = jsonObjData.getInt("credit_note");
                            double credit_note_qty = jsonObjData.getDouble("credit_note_qty");
                            // Credit-note quantity uses the same ×1000 scaling as qty, so 2
                            // becomes 2000.0.
                            credit_note_qty = credit_note_qty * 1000;
                            String credit_note_value = jsonObjData.getString("credit_note_value");
                            String credit_note_id = jsonObjData.getString("crnId");
                            int crnItem = jsonObjData.getInt("crnItem");
                            // credit_balance is written into the credit_amount column.
                            double credit_balance = jsonObjData.getDouble("credit_balance");
                            String order_type = jsonObjData.getString("order_type");
                            String table_code = jsonObjData.getString("table");

                            String date_time = jsonObjData.getString("invoice_date_time");
                            // When the server sends no combined date-time, one is rebuilt from the
                            // separate date and 12-hour time fields. For example, a time of 02:30
                            // PM becomes 14:30:00, with the date part unchanged. The result is
                            // written into the customizeTime column.
                            if (date_time.equals("")) {
                                String Date = invoiceDate;
                                String Time = invoiceTime;
                                String datestr = Date + " " + Time;
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
                                Date date = null;
                                try {
                                    date = sdf1.parse(datestr);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    date_time = sdf2.format(date);
                                } catch (ParseException e) {
                                    // On a parse failure the error is only printed and date_time
                                    // stays empty, so the row is still saved.
                                    e.printStackTrace();
                                }
                            }

                            // kotTarget is parsed from the same text that is stored, so a
                            // non-numeric kot_target also fails the download. The column itself
                            // receives the original string kot_target1.
                            String kot_number = jsonObjData.getString("kot_number");
                            String kot_target1 = jsonObjData.getString("kot_target");
                            if (kot_target1.equals("")) {
                                kotTarget = 0;
                            } else {
                                kotTarget = Integer.parseInt(kot_target1);
                            }
                            String item_addons = jsonObjData.getString("item_addons");
                            String item_remark = jsonObjData.getString("item_remark");
                            String credit_compelete = jsonObjData.getString("credit_complete");
                            String pickupDetails = jsonObjData.getString("pickup_details");
                            String channel = jsonObjData.getString("channel");
                            String invoiceNote = jsonObjData.getString("invoice_note");
                            String startDateTime = jsonObjData.getString("start_date_time");
                            String invoiceLastAction = jsonObjData.getString("invoice_last_action");
                            int invoiceCompleteDisable = jsonObjData.getInt("invoice_complete_disable");
                            String startTime = jsonObjData.getString("start_time");
                            String endTime = jsonObjData.getString("end_time");
                            String invoiceNumberReference = jsonObjData.getString("invoice_number_reference");
                            int isNewSyncEnable = jsonObjData.getInt("is_new_sync_enable");
                            String tempInvoiceNumber = jsonObjData.getString("temp_invoice_number");
                            int isRestructuring = jsonObjData.getInt("is_restructuring");
                            int versionCode = jsonObjData.getInt("version_code");
                            String subtotal = jsonObjData.getString("invoice_subtotal");
                            int isChannelwiseOrder = jsonObjData.getInt("is_channelwise_order");
                            String orderChannel = jsonObjData.getString("order_channel");
                            String systemUniqueId = jsonObjData.getString("system_unique_id");
                            String channelOrderReferenceNumber = jsonObjData.getString("channel_order_reference_number");
                            String channelOrderReferenceId = jsonObjData.getString("channel_order_reference_id");
                            int isFoc = jsonObjData.getInt("is_foc");

                            // The first tuple has no leading comma and later ones start with one,
                            // giving VALUES (row0),(row1) and so on. Text values go through
                            // DatabaseUtils.sqlEscapeString, which quotes them. Numeric fields are
                            // wrapped in single quotes here, except is_channelwise_order and
                            // is_foc, which are appended bare. The literal 1 fills isBackup.
                            if (i == 0) {
                                query += ("('" + TypeNumber + "', " + DatabaseUtils.sqlEscapeString(InvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(itemCode) + ", '" + qty + "', " +
                                        DatabaseUtils.sqlEscapeString(itemPrice) + ", " + DatabaseUtils.sqlEscapeString(cost) + ", " + DatabaseUtils.sqlEscapeString(total) + ", " + DatabaseUtils.sqlEscapeString(discount) + ", " +
                                        DatabaseUtils.sqlEscapeString(invoiceDate) + ", " + DatabaseUtils.sqlEscapeString(invoiceTime) + ", " + DatabaseUtils.sqlEscapeString(customerId) + ", " + DatabaseUtils.sqlEscapeString(supplierID) + ", " +
                                        DatabaseUtils.sqlEscapeString(payMethod) + ", " + DatabaseUtils.sqlEscapeString(totalDiscount) + ", " + DatabaseUtils.sqlEscapeString(chequeNumber) + ", '" + cardNoInvoice + "', " +
                                        "'" + creditDays + "', '" + tax_value + "', " + DatabaseUtils.sqlEscapeString(stockID) + ", " + DatabaseUtils.sqlEscapeString(date_time)/*customizeTime*/+ ", " +
                                        "'" + ItemTypeNum + "', " + DatabaseUtils.sqlEscapeString(valueType) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalTax) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalCharge) + ", " +
                                        DatabaseUtils.sqlEscapeString(FinalTotalDiscount) + ", " + DatabaseUtils.sqlEscapeString(Reference) + ", " + DatabaseUtils.sqlEscapeString(customerCash) + ", " + DatabaseUtils.sqlEscapeString(customerBalance) + ", " +
                                        DatabaseUtils.sqlEscapeString(cashierName) + ", '" + 1 + "', '" + stock_control_mode + "', '" + credit_note + "', " +
                                        "'" + credit_note_qty + "', " + DatabaseUtils.sqlEscapeString(tax_mode) + ", " + DatabaseUtils.sqlEscapeString(credit_note_value) + ", " +
                                        DatabaseUtils.sqlEscapeString(credit_note_id) + ", '" + crnItem  + "', " + DatabaseUtils.sqlEscapeString(table_code) + ", " + DatabaseUtils.sqlEscapeString(order_type) + ", " + DatabaseUtils.sqlEscapeString(emp_id) + ", " + DatabaseUtils.sqlEscapeString(kot_number) + ", " +
                                        "'" + credit_balance + "', " + DatabaseUtils.sqlEscapeString(credit_compelete) + ", '" + is_composite + "'," +
                                        "'" + is_production + "', " + DatabaseUtils.sqlEscapeString(kot_target1) + ", " + DatabaseUtils.sqlEscapeString(item_addons) + ", " + DatabaseUtils.sqlEscapeString(orderNumber) + ", " +
                                        DatabaseUtils.sqlEscapeString(taxValues) + ", '" + deleteFlag + "', "  + DatabaseUtils.sqlEscapeString(item_remark) + ", '" + isCombo + "', " +
                                        DatabaseUtils.sqlEscapeString(tbl_id) + ", " + DatabaseUtils.sqlEscapeString(invoiceNote) + ", " + DatabaseUtils.sqlEscapeString(channel) + ", " + DatabaseUtils.sqlEscapeString(pickupDetails) + ", " +
                                        DatabaseUtils.sqlEscapeString(startDateTime) + ", '" + invoiceCompleteDisable + "', " + DatabaseUtils.sqlEscapeString(invoiceLastAction) + ", " +
                                        DatabaseUtils.sqlEscapeString(startTime) + ", " + DatabaseUtils.sqlEscapeString(endTime) + ", " + DatabaseUtils.sqlEscapeString(licence_key) + ", " + DatabaseUtils.sqlEscapeString(unique_id) + "," +
                                        DatabaseUtils.sqlEscapeString(invoiceNumberReference)+","+DatabaseUtils.sqlEscapeString(originalLineNo)+",'"+isNewSyncEnable+"',"+DatabaseUtils.sqlEscapeString(tempInvoiceNumber)+"," +
                                        "'"+isRestructuring+"','"+versionCode+"',"+DatabaseUtils.sqlEscapeString(subtotal)+","+isChannelwiseOrder+","+DatabaseUtils.sqlEscapeString(orderChannel)+","+DatabaseUtils.sqlEscapeString(systemUniqueId)+","+
                                        DatabaseUtils.sqlEscapeString(channelOrderReferenceNumber)+","+DatabaseUtils.sqlEscapeString(channelOrderReferenceId)+","+isFoc+")");
                            } else {
                                // Same tuple as the first-row branch apart from the leading comma.
                                // An edit to one branch must be copied to the other, or the values
                                // stop lining up with the columns.
                                query += (",('" + TypeNumber + "', " + DatabaseUtils.sqlEscapeString(InvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(itemCode) + ", '" + qty + "', " +
                                        DatabaseUtils.sqlEscapeString(itemPrice) + ", " + DatabaseUtils.sqlEscapeString(cost) + ", " + DatabaseUtils.sqlEscapeString(total) + ", " + DatabaseUtils.sqlEscapeString(discount) + ", " +
                                        DatabaseUtils.sqlEscapeString(invoiceDate) + ", " + DatabaseUtils.sqlEscapeString(invoiceTime) + ", " + DatabaseUtils.sqlEscapeString(customerId) + ", " + DatabaseUtils.sqlEscapeString(supplierID) + ", " +
                                        DatabaseUtils.sqlEscapeString(payMethod) + ", " + DatabaseUtils.sqlEscapeString(totalDiscount) + ", " + DatabaseUtils.sqlEscapeString(chequeNumber) + ", '" + cardNoInvoice + "', " +
                                        "'" + creditDays + "', '" + tax_value + "', " + DatabaseUtils.sqlEscapeString(stockID) + ", " + DatabaseUtils.sqlEscapeString(date_time) /*customizeTime*/+ ", " +
                                        "'" + ItemTypeNum + "', " + DatabaseUtils.sqlEscapeString(valueType) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalTax) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalCharge) + ", " +
                                        DatabaseUtils.sqlEscapeString(FinalTotalDiscount) + ", " + DatabaseUtils.sqlEscapeString(Reference) + ", " + DatabaseUtils.sqlEscapeString(customerCash) + ", " + DatabaseUtils.sqlEscapeString(customerBalance) + ", " +
                                        DatabaseUtils.sqlEscapeString(cashierName) + ", '" + 1 + "', '" + stock_control_mode + "', '" + credit_note + "', " +
                                        "'" + credit_note_qty + "', " + DatabaseUtils.sqlEscapeString(tax_mode) + ", " + DatabaseUtils.sqlEscapeString(credit_note_value) + ", " + DatabaseUtils.sqlEscapeString(credit_note_id) + ", " +
                                        "'" + crnItem + "', " + DatabaseUtils.sqlEscapeString(table_code) + ", " + DatabaseUtils.sqlEscapeString(order_type) + ", " + DatabaseUtils.sqlEscapeString(emp_id) + ", " +
                                        DatabaseUtils.sqlEscapeString(kot_number) + ", '" + credit_balance + "', " + DatabaseUtils.sqlEscapeString(credit_compelete) + ", '" + is_composite + "'," +
                                        "'" + is_production + "', " + DatabaseUtils.sqlEscapeString(kot_target1) + ", " + DatabaseUtils.sqlEscapeString(item_addons) + ", " + DatabaseUtils.sqlEscapeString(orderNumber) + ", " +
                                        DatabaseUtils.sqlEscapeString(taxValues) + ", '" + deleteFlag + "', "  + DatabaseUtils.sqlEscapeString(item_remark) + ", '" + isCombo + "', " +
                                        DatabaseUtils.sqlEscapeString(tbl_id) + ", " +  DatabaseUtils.sqlEscapeString(invoiceNote) + ", " + DatabaseUtils.sqlEscapeString(channel) + ", " + DatabaseUtils.sqlEscapeString(pickupDetails) + ", " +
                                        DatabaseUtils.sqlEscapeString(startDateTime) + ", '" + invoiceCompleteDisable + "', " + DatabaseUtils.sqlEscapeString(invoiceLastAction) + ", " + DatabaseUtils.sqlEscapeString(startTime) + ", " +
                                        DatabaseUtils.sqlEscapeString(endTime) + ", " + DatabaseUtils.sqlEscapeString(licence_key) + ", " + DatabaseUtils.sqlEscapeString(unique_id) + "," +
                                        DatabaseUtils.sqlEscapeString(invoiceNumberReference)+","+DatabaseUtils.sqlEscapeString(originalLineNo)+",'"+isNewSyncEnable+"',"+DatabaseUtils.sqlEscapeString(tempInvoiceNumber)+"," +
                                        "'"+isRestructuring+"','"+versionCode+"',"+DatabaseUtils.sqlEscapeString(subtotal)+","+isChannelwiseOrder+","+DatabaseUtils.sqlEscapeString(orderChannel)+","+DatabaseUtils.sqlEscapeString(systemUniqueId)+","+
                                        DatabaseUtils.sqlEscapeString(channelOrderReferenceNumber)+","+DatabaseUtils.sqlEscapeString(channelOrderReferenceId)+","+isFoc+")");
                            }
                            // IDs are prepended, so rows with table IDs 5 and then 7 give "7,5".
                            if (invoiceIdList.length() > 0) {
                                invoiceIdList = tbl_id + "," + invoiceIdList;
                            } else {
                                invoiceIdList = tbl_id;
                            }
                        }
                        // If the batch write reports failure, all invoice IDs are dropped so none
                        // of them are confirmed.
                        boolean isInvoiceSuccess = this.database.backupTable(query, "Invoice");
                        if (!isInvoiceSuccess) {
                            invoiceIdList = "";
                        }
                    }
                    // The helper saves the payment rows and returns their confirmation IDs
                    // directly as a string, with no separate success check here.
                    paymentIdList = CommonJson.saveMultiPayment(this.database, result, "OtherInvoiceDownload", fiter_type);

                    // Credit notes are saved only when this count is positive. A count of 0 leaves
                    // creditNoteIdList unchanged and never reads credit_note_list.
                    int credit_note_record = result.getInt("credit_note_record_count");
                    Log.d(TAG, "_credit_note_list_ " + credit_note_record);
                    if (credit_note_record > 0) {
                        JSONArray jsonArray = result.getJSONArray("credit_note_list");
                        // Column order must match the tuple order built below. flag_upload and
                        // isBackup are both written as '1'.
                        String query1 = "REPLACE INTO CreditNote (cnId, InvoiceNumber, itemcode, itemprice, cnPrice, user, date, comment," +
                                "qty,isfinish,payment_invoice,crnTotal,flag_upload,flag_delete,type,isBackup,license_key,unique_id,is_credit_invoice,credit_note_credits_reverse,credit_note_customer_id, originalLineNo, credit_note_reason) VALUES ";
                        // The loop trusts credit_note_record_count, so an array shorter than the
                        // count throws and fails the run.
                        for (int j = 0; j < credit_note_record; j++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            int credit_table_id = jsonObject1.getInt("credit_note_table_id");
                            String licence_key = jsonObject1.getString("terminal_key");
                            int credit_unique_id = jsonObject1.getInt("credit_note_unique_id");
                            String credit_note_number = jsonObject1.getString("credit_note_number");
                            String mainInvoiceNumber = jsonObject1.getString("credit_note_invoice_number");
                            String mainCreditInvoiceNumber = jsonObject1.getString("invoice_id");
                            String itemCode = jsonObject1.getString("itemcode");
                            double qty = jsonObject1.getDouble("qty");
                            String itemPrice = jsonObject1.getString("itemprice");
                            String credit_note_itemprice = jsonObject1.getString("cnPrice");
                            String user = jsonObject1.getString("user");
                            // Credit-note quantities use the ×1000 scaling too, e.g. 0.5 becomes
                            // 500.0.
                            qty = qty * 1000;
                            String date = jsonObject1.getString("date");
                            String comment = jsonObject1.getString("comment");
                            String type = jsonObject1.getString("type");
                            int isfinish = jsonObject1.getInt("isfinish");
                            String credit_crn_total = jsonObject1.getString("crnTotal");
                            int credit_flag_delete = jsonObject1.getInt("credit_note_flag_delete");
                            int is_credit_invoice = jsonObject1.getInt("is_credit_invoice");
                            int credit_credits_reverse = jsonObject1.getInt("credit_note_credits_reverse");
                            String credit_note_customer_id = jsonObject1.getString("credit_note_customer_id");
                            String originalLineNo = jsonObject1.getString("invoice_line_no");
                            String credit_note_reason = jsonObject1.getString("credit_note_reason");

                            // The confirmation ID is credit_note_table_id. The table stores
                            // credit_note_number in cnId and credit_note_unique_id in unique_id.
                            if (creditNoteIdList.length() > 0) {
                                creditNoteIdList = credit_table_id + "," + creditNoteIdList;
                            } else {
                                creditNoteIdList = credit_table_id + "";
                            }
                            // The first tuple has no leading comma, matching the invoice pattern.
                            if (j == 0) {
                                query1 += ("(" + DatabaseUtils.sqlEscapeString(credit_note_number) + ", " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(itemCode) + ", " + DatabaseUtils.sqlEscapeString(itemPrice) + ", " +
                                        DatabaseUtils.sqlEscapeString(credit_note_itemprice) + ", " + DatabaseUtils.sqlEscapeString(user) + ", " + DatabaseUtils.sqlEscapeString(date) + ", " + DatabaseUtils.sqlEscapeString(comment) + ", " +
                                        "'" + qty + "', '" + isfinish + "', " + DatabaseUtils.sqlEscapeString(mainCreditInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(credit_crn_total) + "," +
                                        " '" + 1 + "', '" + credit_flag_delete + "', " + DatabaseUtils.sqlEscapeString(type) + ", '" + 1 + "', " + DatabaseUtils.sqlEscapeString(licence_key) + ", " +
                                        "'" + credit_unique_id + "', '" + is_credit_invoice + "', '" + credit_credits_reverse + "', " + DatabaseUtils.sqlEscapeString(credit_note_customer_id) + "," +
                                        "  " + DatabaseUtils.sqlEscapeString(originalLineNo) + ",  " + DatabaseUtils.sqlEscapeString(credit_note_reason) + ")");

                            } else {

                                // Must stay column-for-column identical to the first-row tuple.
                                query1 += (",(" + DatabaseUtils.sqlEscapeString(credit_note_number) + ", " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(itemCode) + ", " + DatabaseUtils.sqlEscapeString(itemPrice) + ", " +
                                        DatabaseUtils.sqlEscapeString(credit_note_itemprice) + ", " + DatabaseUtils.sqlEscapeString(user) + ", " + DatabaseUtils.sqlEscapeString(date) + ", " + DatabaseUtils.sqlEscapeString(comment) + ", " +
                                        "'" + qty + "', '" + isfinish + "', " + DatabaseUtils.sqlEscapeString(mainCreditInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(credit_crn_total) + "," +
                                        " '" + 1 + "', '" + credit_flag_delete + "', " + DatabaseUtils.sqlEscapeString(type) + ", '" + 1 + "', " + DatabaseUtils.sqlEscapeString(licence_key) + ", " +
                                        "'" + credit_unique_id + "', '" + is_credit_invoice + "', '" + credit_credits_reverse + "', " + DatabaseUtils.sqlEscapeString(credit_note_customer_id) + "," +
                                        "  " + DatabaseUtils.sqlEscapeString(originalLineNo) + ",  " + DatabaseUtils.sqlEscapeString(credit_note_reason) + ")");
                            }
                        }
                        // A failed write clears creditNoteIdList, so those notes stay unconfirmed.
                        boolean isCredNoteSuccess = this.database.backupTable(query1, "CreditNote");
                        if (!isCredNoteSuccess) {
                            creditNoteIdList = "";
                        }
                    }
                    // Credit-note payment methods follow the same shape: one REPLACE, one write,
                    // and the ID list is cleared on failure.
                    int credit_note_payment_record = result.getInt("credit_note_payment_method_record_count");
                    if (credit_note_payment_record > 0) {
                        JSONArray jsonArray = result.getJSONArray("credit_note_payment_method_list");
                        String query1 = "REPLACE INTO CreditNotePaymentMethod (terminal_key, original_key, credit_note_number, credit_note_invoice_number, type, payment_method, payment_method_amount, user, date, credit_note_flag_delete,payment_method_name) VALUES ";
                        for (int j = 0; j < credit_note_payment_record; j++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            int crn_payment_id = jsonObject1.getInt("credit_note_payment_table_id");
                            String terminal_key = jsonObject1.getString("terminal_key");
                            String original_key = jsonObject1.getString("original_key");
                            String credit_note_number = jsonObject1.getString("credit_note_number");
                            String credit_note_invoice_number = jsonObject1.getString("credit_note_invoice_number");
                            String type = jsonObject1.getString("type");
                            String payment_method = jsonObject1.getString("payment_method");
                            double payment_method_amount = jsonObject1.getDouble("payment_method_amount");
                            String user = jsonObject1.getString("user");
                            String date = jsonObject1.getString("date");
                            int crn_flag_delete = jsonObject1.getInt("credit_note_flag_delete");
                            String payment_method_name = jsonObject1.getString("payment_type_name");

                            // credit_note_payment_table_id is not written to the table; it is only
                            // prepended to the confirmation list.
                            if (!crCnPaymentMethodIdsList.isEmpty())
                                crCnPaymentMethodIdsList = crn_payment_id + "," + crCnPaymentMethodIdsList;
                            else
                                crCnPaymentMethodIdsList = String.valueOf(crn_payment_id);

                            if (j == 0) {
                                query1 += ("(" + DatabaseUtils.sqlEscapeString(terminal_key) + ", " + DatabaseUtils.sqlEscapeString(original_key) + ", " + DatabaseUtils.sqlEscapeString(credit_note_number) + "," +
                                        " " + DatabaseUtils.sqlEscapeString(credit_note_invoice_number) + ", " + DatabaseUtils.sqlEscapeString(type) + ", " + DatabaseUtils.sqlEscapeString(payment_method) + ", " +
                                        "'" + payment_method_amount + "', " + DatabaseUtils.sqlEscapeString(user) + ", " + DatabaseUtils.sqlEscapeString(date) + ", '" + crn_flag_delete + "', " + DatabaseUtils.sqlEscapeString(payment_method_name) + ")");
                            } else {
                                query1 += (",(" + DatabaseUtils.sqlEscapeString(terminal_key) + ", " + DatabaseUtils.sqlEscapeString(original_key) + ", " + DatabaseUtils.sqlEscapeString(credit_note_number) + "," +
                                        " " + DatabaseUtils.sqlEscapeString(credit_note_invoice_number) + ", " + DatabaseUtils.sqlEscapeString(type) + ", " + DatabaseUtils.sqlEscapeString(payment_method) + ", " +
                                        "'" + payment_method_amount + "', " + DatabaseUtils.sqlEscapeString(user) + ", " + DatabaseUtils.sqlEscapeString(date) + ", '" + crn_flag_delete + "', " + DatabaseUtils.sqlEscapeString(payment_method_name) + ")");
                            }
                        }
                        // On failure, crCnPaymentMethodIdsList is emptied.
                        boolean isCredNoteSuccess = this.database.backupTable(query1, "CreditNotePaymentMethod");
                        if (!isCredNoteSuccess) {
                            crCnPaymentMethodIdsList = "";
                        }
                    }
                    // For settlements, settlement_unique_id is stored as unique_id and the
                    // terminal key as license_key. settlement_table_id is used only for
                    // confirmation.
                    int credit_settlement_record = result.getInt("credit_settlement_record_count");
                    if (credit_settlement_record > 0) {
                        // Column names must match the local schema exactly as spelled, including
                        // trsnsaction_type and trsnsaction_date. Values are added in this order.
                        String query = "REPLACE INTO  CreditSettlement (customer_id,previous_outstanding,settlement_amount,settlement_method,settlement_reference," +
                                "cheque_date,trsnsaction_type,trsnsaction_date,MainInvoiceNumber,isCancel,isBackup,date_time,license_key,unique_id,original_key,is_other_settlement_option,other_option_type,other_option_reference,payment_method_name) VALUES ";
                        JSONArray resultArraySettle = result.getJSONArray("credit_settlement_list");
                        Log.d(TAG, "_credit_settlement_list_ " + resultArraySettle.toString());
                        for (int j = 0; j < credit_settlement_record; j++) {
                            JSONObject jsonObjData1 = resultArraySettle.getJSONObject(j);
                            Integer tbl_id = jsonObjData1.getInt("settlement_table_id");
                            String application_key = jsonObjData1.getString("terminal_key");
                            int unique_id = jsonObjData1.getInt("settlement_unique_id");
                            String customer_id = jsonObjData1.getString("customer_id");
                            String previous_outstanding = jsonObjData1.getString("previous_outstanding");
                            String main_invoice_number = jsonObjData1.getString("invoice_number");
                            String settlement_amount = jsonObjData1.getString("settle_amount");
                            String transaction_date = jsonObjData1.getString("settle_date");
                            String settlement_method = jsonObjData1.getString("payment_type");
                            String settlement_refference = jsonObjData1.getString("payment_reference");
                            int isCancel = jsonObjData1.getInt("is_cancel");
                            String cheque_date = jsonObjData1.getString("cheque_date");
                            String transaction_type = jsonObjData1.getString("transaction_type");
                            String date_time = jsonObjData1.getString("date_time");
                            String original_key = jsonObjData1.getString("original_key");
                            int is_other_settlement_option = jsonObjData1.getInt("is_other_settlement_option");
                            String other_option_type = jsonObjData1.getString("other_option_type");
                            String other_option_reference = jsonObjData1.getString("other_option_reference");
                            String payment_method_name = jsonObjData1.getString("payment_type_name");

                            if (!crediteSettlementIdList.isEmpty())
                                crediteSettlementIdList = tbl_id + "," + crediteSettlementIdList;
                            else
                                crediteSettlementIdList = String.valueOf(tbl_id);

                            // The server field settle_date fills the trsnsaction_date column, and
                            // payment_type fills settlement_method. isBackup is written as '1'.
                            if (j == 0) {
                                query += ("(" + DatabaseUtils.sqlEscapeString(customer_id) + ", " + DatabaseUtils.sqlEscapeString(previous_outstanding) + ", " + DatabaseUtils.sqlEscapeString(settlement_amount) + ", " + DatabaseUtils.sqlEscapeString(settlement_method) + ", " + DatabaseUtils.sqlEscapeString(settlement_refference) + "," +
                                        " " + DatabaseUtils.sqlEscapeString(cheque_date) + ", " + DatabaseUtils.sqlEscapeString(transaction_type) + ", " + DatabaseUtils.sqlEscapeString(transaction_date) + ", " + DatabaseUtils.sqlEscapeString(main_invoice_number) + "," +
                                        " '" + isCancel + "', '" + 1 + "', " + DatabaseUtils.sqlEscapeString(date_time) + ", " + DatabaseUtils.sqlEscapeString(application_key) + ", '" + unique_id + "', " + DatabaseUtils.sqlEscapeString(original_key) + ",'" + is_other_settlement_option + "'," + DatabaseUtils.sqlEscapeString(other_option_type) + "," + DatabaseUtils.sqlEscapeString(other_option_reference)+ "," + DatabaseUtils.sqlEscapeString(payment_method_name)+ ")");
                            } else {
                                query += (",(" + DatabaseUtils.sqlEscapeString(customer_id) + ", " + DatabaseUtils.sqlEscapeString(previous_outstanding) + ", " + DatabaseUtils.sqlEscapeString(settlement_amount) + ", " + DatabaseUtils.sqlEscapeString(settlement_method) + ", " + DatabaseUtils.sqlEscapeString(settlement_refference) + "," +
                                        " " + DatabaseUtils.sqlEscapeString(cheque_date) + ", " + DatabaseUtils.sqlEscapeString(transaction_type) + ", " + DatabaseUtils.sqlEscapeString(transaction_date) + ", " + DatabaseUtils.sqlEscapeString(main_invoice_number) + "," +
                                        " '" + isCancel + "', '" + 1 + "', " + DatabaseUtils.sqlEscapeString(date_time) + ", " + DatabaseUtils.sqlEscapeString(application_key) + ", '" + unique_id + "', " + DatabaseUtils.sqlEscapeString(original_key) + ",'" + is_other_settlement_option + "'," + DatabaseUtils.sqlEscapeString(other_option_type) + "," + DatabaseUtils.sqlEscapeString(other_option_reference)+ "," + DatabaseUtils.sqlEscapeString(payment_method_name)+ ")");
                            }
                        }
                        // Settlement IDs are confirmed only if this write reports success.
                        boolean isValueCreditSettleSuccess = this.database.backupTable(query, "CreditSettlement");
                        if (!isValueCreditSettleSuccess) {
                            crediteSettlementIdList = "";
                        }
                    }
                    // Invoice Tax Data
                    CommonJson.Result invoiceTaxDataResult  = CommonJson.invoiceTaxData(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    // Each CommonJson Result carries the IDs of the rows it saved. A failed save
                    // sets the list to empty, so those rows are not confirmed.
                    if (invoiceTaxDataResult.isSuccess())
                        tax_invoice_ids = invoiceTaxDataResult.getConfirmId();
                    else
                        tax_invoice_ids = "";
                    // Dual-pricing tax rows are handled the same way, with their own confirmation
                    // list.
                    CommonJson.Result dualPricingTaxDataResult  = CommonJson.invoiceTaxDataDualPrice(this.database,result,"OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (dualPricingTaxDataResult.isSuccess())
                        dualPricingTaxIDList = dualPricingTaxDataResult.getConfirmId();
                    else
                        dualPricingTaxIDList = "";

                    // Split-payment IDs are collected for confirmation whatever the filter type.
                    // With fiter_type 2 the rows are written as one batch; otherwise each row is
                    // inserted through insertSplitPaymentOther as it is read.
                    int splitRowCount = result.getInt("split_payment_record_count");
                    if (splitRowCount > 0) {
                        JSONArray jsonSplitArray = result.getJSONArray("split_payment_list");
                        Log.d(TAG, "+++++++++++++++++++jsonSplitArray++++++++++++++++++++++" + jsonSplitArray.toString());
                        String query = "REPLACE INTO  SplitPayment (splitInvoiceNumber,splitPaymentType,splitAmount,customerEmail,dateTime,user,status,isBackup,license_key,unique_id,is_restructuring,version_code,payment_method_name) VALUES ";
                        for (int s = 0; s < splitRowCount; s++) {
                            JSONObject jsonSplitObjData = jsonSplitArray.getJSONObject(s);
                            Integer tbl_id = jsonSplitObjData.getInt("split_table_id");
                            String licence_key = jsonSplitObjData.getString("terminal_key");
                            String unique_id = jsonSplitObjData.getString("split_unique_id");
                            String paymentType = jsonSplitObjData.getString("payment_type");
                            String paymentReference = jsonSplitObjData.getString("payment_reference");
                            String amount = jsonSplitObjData.getString("payment_amount");
                            String mainInvoiceNumber = jsonSplitObjData.getString("invoice_main_number");
                            String invoiceDateTime = jsonSplitObjData.getString("invoice_datetime");
                            String invoiceDeleteFlag = jsonSplitObjData.getString("invoice_delete_flag");
                            String user = jsonSplitObjData.getString("invoice_cashier_name");
                            String customer_email = jsonSplitObjData.getString("customer_email");
                            int status = jsonSplitObjData.getInt("status");
                            int isRestructuring = jsonSplitObjData.getInt("is_restructuring");
                            int version_code = jsonSplitObjData.getInt("version_code");
                            String payment_type_name = jsonSplitObjData.getString("payment_type_name");

                            if (splitIdList.length() > 0) {
                                splitIdList = tbl_id + "," + splitIdList;
                            } else {
                                splitIdList = String.valueOf(tbl_id);
                            }
                            // In the batched branch the first tuple omits the leading comma, as
                            // with invoices.
                            if (fiter_type == 2) {
                                if (s == 0) {
                                    query += "(" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(paymentType) + ", " + DatabaseUtils.sqlEscapeString(amount) + ", " + DatabaseUtils.sqlEscapeString(customer_email) + ", " + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", " +
                                            DatabaseUtils.sqlEscapeString(user) + ", '" + status + "', '1', " +
                                            DatabaseUtils.sqlEscapeString(licence_key) + ", " + DatabaseUtils.sqlEscapeString(unique_id) + ", '" + isRestructuring + "', '" + version_code + "', " + DatabaseUtils.sqlEscapeString(payment_type_name) + ")";
                                } else {
                                    query += ",(" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + ", " + DatabaseUtils.sqlEscapeString(paymentType) + ", " + DatabaseUtils.sqlEscapeString(amount) + ", " + DatabaseUtils.sqlEscapeString(customer_email) + ", " + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", " +
                                            DatabaseUtils.sqlEscapeString(user) + ", '" + status + "', '" + 1 + "', " +
                                            DatabaseUtils.sqlEscapeString(licence_key) + ", " + DatabaseUtils.sqlEscapeString(unique_id) + ", '" + isRestructuring + "', '" + version_code + "', " + DatabaseUtils.sqlEscapeString(payment_type_name) + ")";
                                }
                            } else {
                                // Per-row insert used when fiter_type is not 2. It receives the
                                // unique ID and terminal key rather than the server table ID.
                                this.database.insertSplitPaymentOther(unique_id, licence_key, mainInvoiceNumber, paymentType,
                                        amount, customer_email, invoiceDateTime, user, status,payment_type_name);
                            }
                        }
                        // The batch is written only in the fiter_type 2 branch. With fiter_type 1
                        // the query string above holds only its header and is not executed.
                        if(fiter_type == 2)
                        {
                            boolean isSplitPaymentSuccess = this.database.backupTable(query, "SplitPayment");
                        }

                    }

                    // Add-on rows use the Result pattern: their IDs are kept on success and
                    // emptied on failure.
                    CommonJson.Result addOnResult = CommonJson.insertInvoiceAddonData(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (addOnResult.isSuccess())
                        addonIdList = addOnResult.getConfirmId();
                    else
                        addonIdList = "";

                    // Dual-priced add-ons get their own list under the same rule.
                    CommonJson.Result dualPricingAddonResult = CommonJson.insertInvoiceAddonDataDualPrice(this.database,result,"OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (dualPricingAddonResult.isSuccess())
                        dualPricingAddonIDList = dualPricingAddonResult.getConfirmId();
                    else
                        dualPricingAddonIDList = "";

                    // Advance invoices mirror split payments. IDs are always collected; rows are
                    // batched with fiter_type 2 or inserted one by one otherwise.
                    int advanceRowCount = result.getInt("invoice_advance_record_count");
                    if (advanceRowCount > 0) {
                        JSONArray jsonAdvanceArray = result.getJSONArray("invoice_advance_list");
                        Log.d(TAG, "+++++++++++++++++++jsonAdvanceArray++++++++++++++++++++++" + jsonAdvanceArray.toString());
                        String query = "REPLACE INTO  AdvanceInvoice (InvoiceNumber,itemcode,qty,ItemPrice,payment_ref,InvoiceTotal,Discount,InvoiceDate,InvoiceTime,CustomerID,PayMethod,TotalDiscount,taxValue,TempInvoiceNumber,TypeNumber,ValueType,ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,Reference,cashierName,stControlMode,tax_mode,table_code,order_type,status,emp_id,item_status,amount,bind_invoice_no,item_addons,originalLineNo,isBackup,payment_method_name) VALUES ";
                        for (int j = 0; j < advanceRowCount; j++) {
                            JSONObject jsonObjData = jsonAdvanceArray.getJSONObject(j);
                            Integer tbl_id = jsonObjData.getInt("advance_table_id");
                            String licence_key = jsonObjData.getString("terminal_key");
                            int unique_id = jsonObjData.getInt("advance_unique_id");
                            int invoiceNumber = jsonObjData.getInt("invoice_number");
                            int tempInvoiceNumber = jsonObjData.getInt("temp_invoice_number");
                            String invoiceItemCode = jsonObjData.getString("invoice_itemcode");
                            String advance_addons = jsonObjData.getString("invoice_addons");
                            int invoiceQty = jsonObjData.getInt("invoice_qty");
                            // invoice_qty is read with getInt, so a fractional value is truncated
                            // before the ×1000 scaling. For example, 3 becomes 3000, written
                            // without a decimal part.
                            invoiceQty = invoiceQty * 1000;
                            String invoicePrice = jsonObjData.getString("invoice_price");
                            String itemCost = jsonObjData.getString("invoice_total");
                            String totalDiscount = jsonObjData.getString("invoice_total_discount");
                            String discount = jsonObjData.getString("invoice_discount");
                            String invoiceDate = jsonObjData.getString("invoice_date");
                            String invoiceTime = jsonObjData.getString("invoice_time");
                            String customarId = jsonObjData.getString("invoice_customer_id");
                            String payMethod = jsonObjData.getString("invoice_payment_method");
                            double tax_value = jsonObjData.getDouble("invoice_tax_value");
                            String FinalTotalDiscount = jsonObjData.getString("invoice_full_discount");
                            int ItemTypeNum = jsonObjData.getInt("invoice_itemtype_number");
                            String valueType = jsonObjData.getString("invoice_value_type");
                            String chargeTotalTax = jsonObjData.getString("invoice_charge_total_tax");
                            String chargeTotalCharge = jsonObjData.getString("invoice_charge_total_charge");
                            String Reference = jsonObjData.getString("invoice_reference_value");
                            String cashier = jsonObjData.getString("invoice_cashier_name");
                            String stControlMode = jsonObjData.getString("invoice_order_no");
                            int stock_control_mode = jsonObjData.getInt("invoice_stock_control");
                            String tax_mode = jsonObjData.getString("invoice_tax_mode");
                            String emp_id = jsonObjData.getString("emp_id");
                            String order_type = jsonObjData.getString("order_type");
                            String table_code = jsonObjData.getString("table_name");
                            String advance_status = jsonObjData.getString("advance_amount");
                            String payment_ref = jsonObjData.getString("bind_invoice_number");
                            String delete_flag = jsonObjData.getString("delete_flag");
                            int item_status = jsonObjData.getInt("item_status");
                            String advance_payment_ref = jsonObjData.getString("payment_ref");
                            String originalLineNo = jsonObjData.getString("originalLineNo");
                            int status = jsonObjData.getInt("status");
                            String payment_type_name = jsonObjData.getString("payment_type_name");

                            // Advance IDs are prepended, like the invoice IDs.
                            if (advanceIdList.length() > 0) {
                                advanceIdList = tbl_id + "," + advanceIdList;
                            } else {
                                advanceIdList = String.valueOf(tbl_id);
                            }
                            // Batched tuple order follows the AdvanceInvoice column list.
                            // payment_ref receives the server's payment_ref, amount receives
                            // advance_amount, and bind_invoice_no receives bind_invoice_number.
                            if (fiter_type == 2) {
                                if (j == 0) {
                                    query += ("('" + invoiceNumber + "', " + DatabaseUtils.sqlEscapeString(invoiceItemCode) + ", '" + invoiceQty + "', " + DatabaseUtils.sqlEscapeString(invoicePrice) + ", " +
                                            DatabaseUtils.sqlEscapeString(advance_payment_ref) + ", " + DatabaseUtils.sqlEscapeString(itemCost) + ", " + DatabaseUtils.sqlEscapeString(discount) + ", " + DatabaseUtils.sqlEscapeString(invoiceDate) + ", " +
                                            DatabaseUtils.sqlEscapeString(invoiceTime) + ", " + DatabaseUtils.sqlEscapeString(customarId) + ", " + DatabaseUtils.sqlEscapeString(payMethod) + ", " + DatabaseUtils.sqlEscapeString(totalDiscount) + ", " +
                                            "'" + tax_value + "', '" + tempInvoiceNumber + "', " +
                                            "'" + ItemTypeNum + "', " + DatabaseUtils.sqlEscapeString(valueType) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalTax) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalCharge) + ", " +
                                            DatabaseUtils.sqlEscapeString(FinalTotalDiscount) + ", " + DatabaseUtils.sqlEscapeString(Reference) + ", " + DatabaseUtils.sqlEscapeString(cashier) + ", " + "'" + stock_control_mode + "', " + DatabaseUtils.sqlEscapeString(tax_mode) + ", " +
                                            DatabaseUtils.sqlEscapeString(table_code) + ", " + DatabaseUtils.sqlEscapeString(order_type) + ", '" + status + "', " + DatabaseUtils.sqlEscapeString(emp_id) + ", '" + item_status + "', " +
                                            DatabaseUtils.sqlEscapeString(advance_status) + ", " + DatabaseUtils.sqlEscapeString(payment_ref) + ", " + DatabaseUtils.sqlEscapeString(advance_addons) + ", " +
                                            DatabaseUtils.sqlEscapeString(originalLineNo) + ", '" + 1 + "', "  + DatabaseUtils.sqlEscapeString(payment_type_name) + ")");
                                } else {
                                    query += (",('" + invoiceNumber + "', " + DatabaseUtils.sqlEscapeString(invoiceItemCode) + ", '" + invoiceQty + "', " + DatabaseUtils.sqlEscapeString(invoicePrice) + ", " +
                                            DatabaseUtils.sqlEscapeString(advance_payment_ref) + ", " + DatabaseUtils.sqlEscapeString(itemCost) + ", " + DatabaseUtils.sqlEscapeString(discount) + ", " + DatabaseUtils.sqlEscapeString(invoiceDate) + ", " +
                                            DatabaseUtils.sqlEscapeString(invoiceTime) + ", " + DatabaseUtils.sqlEscapeString(customarId) + ", " + DatabaseUtils.sqlEscapeString(payMethod) + ", " + DatabaseUtils.sqlEscapeString(totalDiscount) + ", " +
                                            "'" + tax_value + "', '" + tempInvoiceNumber + "', " +
                                            "'" + ItemTypeNum + "', " + DatabaseUtils.sqlEscapeString(valueType) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalTax) + ", " + DatabaseUtils.sqlEscapeString(chargeTotalCharge) + ", " +
                                            DatabaseUtils.sqlEscapeString(FinalTotalDiscount) + ", " + DatabaseUtils.sqlEscapeString(Reference) + ", " + DatabaseUtils.sqlEscapeString(cashier) + ", " + "'" + stock_control_mode + "', " + DatabaseUtils.sqlEscapeString(tax_mode) + ", " +
                                            DatabaseUtils.sqlEscapeString(table_code) + ", " + DatabaseUtils.sqlEscapeString(order_type) + ", '" + status + "', " + DatabaseUtils.sqlEscapeString(emp_id) + ", '" + item_status + "', " +
                                            DatabaseUtils.sqlEscapeString(advance_status) + ", " + DatabaseUtils.sqlEscapeString(payment_ref) + ", " + DatabaseUtils.sqlEscapeString(advance_addons) + ", " +
                                            DatabaseUtils.sqlEscapeString(originalLineNo) + ", '" + 1 + "', "  + DatabaseUtils.sqlEscapeString(payment_type_name) + ")");
                                }
                            } else {
                                // Per-row insert that takes the same values as the batched tuple,
                                // including the scaled quantity.
                                this.database.insertAdvanceInvoiceOther(unique_id, licence_key, invoiceNumber, invoiceItemCode, invoiceQty, invoicePrice, advance_payment_ref,
                                        itemCost, discount, invoiceDate, invoiceTime, customarId, payMethod, totalDiscount, tax_value,
                                        tempInvoiceNumber, ItemTypeNum, valueType, chargeTotalTax, chargeTotalCharge, FinalTotalDiscount,
                                        Reference, cashier, stock_control_mode, tax_mode, table_code, order_type, status, emp_id,
                                        item_status, advance_status, payment_ref, advance_addons, originalLineNo,payment_type_name);
                            }

                        }
                        // As with split payments, the advance batch is executed only for
                        // fiter_type 2.
                        if(fiter_type == 2)
                        {
                            boolean isAdvanceInvoiceSuccess = this.database.backupTable(query, "AdvanceInvoice");
                        }

                    }

                    // Combo items use the Result pattern, with IDs emptied on failure.
                    CommonJson.Result saveComboResult = CommonJson.saveComboInvoiceItem(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (saveComboResult.isSuccess())
                        comboIdList = saveComboResult.getConfirmId();
                    else
                        comboIdList = "";

                    // Composite sales and the three voucher tables come back from their helpers as
                    // plain ID strings, with no separate success check here.
                    compositeIdList = CommonJson.insertCompositeSale(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    voucherSalesHeaderIdList = CommonJson.saveVoucherReceipts(this.database, result, "OtherInvoiceDownload");
                    voucherSalesItemIdList = CommonJson.saveVoucherReceiptItems(this.database, result, "OtherInvoiceDownload");
                    voucherPaymentIdList = CommonJson.saveVoucherPayment(this.database, result, "OtherInvoiceDownload");

                    // The signature download URL is read even when there are no signatures, so the
                    // key must be present or the download fails.
                    String signature_img_down_url = result.getString("invoice_customer_signature_img_download_url");
                    // Signatures are saved one at a time through DataBase2.updateSignature. No IDs
                    // are collected for them, so they are not part of the confirmation.
                    int rowCountSignatureList = result.getInt("invoice_customer_signature_record_count");
                    if (rowCountSignatureList > 0) {
                        JSONArray jsonSignatureArray = result.getJSONArray("invoice_customer_signature_list");
                        for (int j = 0; j < rowCountSignatureList; j++) {
                            JSONObject jsonObjData = jsonSignatureArray.getJSONObject(j);
                            InvoiceSignatureModel model = new InvoiceSignatureModel();
                            model.setID(jsonObjData.getInt("invoice_customer_signature_table_id"));
                            model.setAppKey(jsonObjData.getString("terminal_key"));
                            model.setInvoiceNumber(jsonObjData.getString("invoice_main_number"));
                            model.setCustomerID(jsonObjData.getString("customer_id"));
                            model.setCustomerName(jsonObjData.getString("customer_name"));
                            model.setBackendImageName(jsonObjData.getString("img_name"));
                            model.setDateTime(jsonObjData.getString("invoice_datetime"));
                            model.setInvoiceDeleteFlag(jsonObjData.getInt("invoice_delete_flag"));
                            model.setInvoiceCashierName(jsonObjData.getString("invoice_cashier_name"));
                            model.setIsBackUp(1);
                            // The image URL is the base URL with img_name appended directly, with
                            // no separator inserted between them.
                            model.setImageURL(signature_img_down_url + jsonObjData.getString("img_name"));
                            model.setIsRestructuring(jsonObjData.getInt("is_restructuring"));
                            model.setVersionCode(jsonObjData.getInt("version_code"));
                            // Uses the static DataBase2 method rather than the database field
                            // passed to the constructor.
                            DataBase2.updateSignature(model);
                        }
                    }

                    // Invoice dual pricing
                    CommonJson.Result saveInvoiceDualPriceResult = CommonJson.saveInvoiceDualPrice(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    // Each of the three dual-pricing invoice tables gets its own confirmation
                    // list, emptied when its helper reports failure.
                    if (saveInvoiceDualPriceResult.isSuccess())
                        dualPricingInvoiceIDList = saveInvoiceDualPriceResult.getConfirmId();
                    else
                        dualPricingInvoiceIDList = "";

                    // Invoice dual pricing Discount
                    CommonJson.Result saveInvoiceDualDiscountResult = CommonJson.saveInvoiceDiscountDualPrice(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (saveInvoiceDualDiscountResult.isSuccess())
                        dualPricingInvoiceDiscountIDList = saveInvoiceDualDiscountResult.getConfirmId();
                    else
                        dualPricingInvoiceDiscountIDList = "";

                    // Invoice dual pricing Discount Payment Method
                    CommonJson.Result saveDualDiscountResult = CommonJson.saveInvoiceDiscountDualPricePaymentMethod(this.database, result, "OtherInvoiceDownload", Constant.originalTransactionTable);
                    if (saveDualDiscountResult.isSuccess())
                        dualPricingDiscountPaymentMethodIDList = saveDualDiscountResult.getConfirmId();
                    else
                        dualPricingDiscountPaymentMethodIDList = "";

                    // Alternative-currency sales are built into one REPLACE and confirmed by
                    // server_table_id. The stored id column receives
                    // invoice_alternative_sales_table_id instead.
                    int invoiceAlternativeSalesCount = result.getInt("invoice_alternative_sales_record_count");
                    if (invoiceAlternativeSalesCount > 0) {
                        JSONArray invoiceAlternativeSalesArray = result.getJSONArray("invoice_alternative_sales_list");
                        String invoiceAlternativeSalesQuery = "REPLACE INTO AlternativeCurrencyWiseSales (id,app_key,invoice_no,date_time,amount,payment_type,currency_code,currency_rate,isBackup,payment_method_name) VALUES ";
                        for (int i = 0; i < invoiceAlternativeSalesCount; i++) {
                            JSONObject invoiceAlternativeSalesObj = invoiceAlternativeSalesArray.getJSONObject(i);
                            // Read with getInt, so a non-integer server_table_id fails the whole
                            // download.
                            Integer table_id = invoiceAlternativeSalesObj.getInt("server_table_id");
                            String invoiceAlternativeSalesTableId = invoiceAlternativeSalesObj.getString("invoice_alternative_sales_table_id");
                            String terminalKey = invoiceAlternativeSalesObj.getString("terminal_key");
                            String invoice_main_number = invoiceAlternativeSalesObj.getString("invoice_main_number");
                            String invoiceDateTime = invoiceAlternativeSalesObj.getString("invoice_date_time");
                            String paymentAmount = invoiceAlternativeSalesObj.getString("payment_amount");
                            String paymentMethod = invoiceAlternativeSalesObj.getString("payment_method");
                            String currencyCode = invoiceAlternativeSalesObj.getString("currency_code");
                            String currencyValue = invoiceAlternativeSalesObj.getString("currency_value");
                            String payment_type_name = invoiceAlternativeSalesObj.getString("payment_type_name");

                            // Prepended, like the invoice IDs.
                            if (invoiceAlternativeSalesTableIds.length() > 0) {
                                invoiceAlternativeSalesTableIds = table_id + "," + invoiceAlternativeSalesTableIds;
                            } else {
                                invoiceAlternativeSalesTableIds = String.valueOf(table_id);
                            }
                            // The isBackup column is written as '1' in both tuple branches.
                            if (i == 0) {
                                invoiceAlternativeSalesQuery += "(" + DatabaseUtils.sqlEscapeString(invoiceAlternativeSalesTableId) + ", " + DatabaseUtils.sqlEscapeString(terminalKey) + ", " + DatabaseUtils.sqlEscapeString(invoice_main_number) + ", " + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", " +
                                        DatabaseUtils.sqlEscapeString(paymentAmount) + ", " + DatabaseUtils.sqlEscapeString(paymentMethod) + ", " + DatabaseUtils.sqlEscapeString(currencyCode) + ", " +
                                        DatabaseUtils.sqlEscapeString(currencyValue) + ", '1',"  + DatabaseUtils.sqlEscapeString(payment_type_name) + ")";
                            } else {
                                invoiceAlternativeSalesQuery += ",(" + DatabaseUtils.sqlEscapeString(invoiceAlternativeSalesTableId) + ", " + DatabaseUtils.sqlEscapeString(terminalKey) + ", " + DatabaseUtils.sqlEscapeString(invoice_main_number) + ", " + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", " +
                                        DatabaseUtils.sqlEscapeString(paymentAmount) + ", " + DatabaseUtils.sqlEscapeString(paymentMethod) + ", " + DatabaseUtils.sqlEscapeString(currencyCode) + ", " +
                                        DatabaseUtils.sqlEscapeString(currencyValue) + ", '1',"  + DatabaseUtils.sqlEscapeString(payment_type_name) + ")";
                            }
                        }
                        // A failed write empties invoiceAlternativeSalesTableIds.
                        boolean isInvoiceAlternativeSalesSuccess = this.database.backupTable(invoiceAlternativeSalesQuery, "AlternativeCurrencyWiseSales");
                        if (!isInvoiceAlternativeSalesSuccess) {
                            invoiceAlternativeSalesTableIds = "";
                        }
                    }

                    // save invoice reservations
                    int invoice_selected_reservation_record_count = result.getInt("invoice_selected_reservation_record_count");
                    // Reservations are turned into SelectedReservationModel objects and saved
                    // together in one addInvoiceReservation call, not through a REPLACE string.
                    Log.d(TAG, "_invoice_selected_reservation_record_ count " + invoice_selected_reservation_record_count);
                    if (invoice_selected_reservation_record_count > 0) {
                        JSONArray resultArray = result.getJSONArray("invoice_selected_reservation_list");
                        Log.d(TAG, "_invoice_selected_reservation_record_ " + resultArray);

                        JSONObject jsonObjData;
                        SelectedReservationModel selectedReservationModel;
                        List<SelectedReservationModel> selectedReservationModels = new ArrayList();
                        for (int j = 0; j < invoice_selected_reservation_record_count; j++) {
                            jsonObjData = resultArray.getJSONObject(j);
                            selectedReservationModel = new SelectedReservationModel();

                            // server_table_id is read as text and used only for confirmation; it
                            // is not stored in the model.
                            String server_table_id = jsonObjData.getString("server_table_id");
                            selectedReservationModel.setLicenseKey(jsonObjData.getString("terminal_key"));
                            selectedReservationModel.setInvNo(jsonObjData.getString("invoice_main_number"));
                            selectedReservationModel.setCode(jsonObjData.getString("table_code"));
                            selectedReservationModel.setTableName(jsonObjData.getString("table_name"));
                            selectedReservationModel.setStart_time(jsonObjData.getString("start_time"));
                            selectedReservationModel.setEnd_time(jsonObjData.getString("end_time"));
                            selectedReservationModel.setFloorID(jsonObjData.getString("floor_id"));
                            selectedReservationModel.setTotalPax(jsonObjData.getInt("no_of_pax"));
                            selectedReservationModel.setPax(jsonObjData.getInt("no_of_selected_pax"));
                            selectedReservationModel.setDateTime(jsonObjData.getString("invoice_date_time"));
                            selectedReservationModel.setFlagDelete(jsonObjData.getInt("invoice_delete_flag"));
                            selectedReservationModel.setVersionCode(jsonObjData.getInt("version_code"));

                            selectedReservationModels.add(selectedReservationModel);

                            // Reservation IDs are appended, unlike most other lists, so IDs 5 and
                            // then 7 give "5,7".
                            if (!invoice_selected_reservation_ids.isEmpty()) {
                                invoice_selected_reservation_ids = invoice_selected_reservation_ids + "," + server_table_id;
                            } else {
                                invoice_selected_reservation_ids = server_table_id;
                            }
                        }

                        // If saving the list fails, all reservation IDs are dropped.
                        boolean res = database.addInvoiceReservation(selectedReservationModels);
                        if (!res) {
                            invoice_selected_reservation_ids = "";
                        }
                    }

                    // Tax QR signatures use one REPLACE. The server's receipt_number fills the
                    // invoice_main_number column.
                    int invoice_tax_qr_signature_record_count = result.getInt("invoice_tax_qr_signature_record_count");
                    if (invoice_tax_qr_signature_record_count > 0) {
                        Log.d(TAG, "_invoice_tax_qr_signature_list_ " + result.getJSONArray("invoice_tax_qr_signature_list"));
                        String query = "REPLACE INTO invoice_tax_qr_signatures (system_code,data_type,invoice_main_number,original_invoice_number,receipt_qr_url,api_status,api_error,receipt_qr_code_formated,system_invoice_no,system_day_no,system_device_serial_no,system_device_id,system_reference_url) VALUES ";

                        // ids are only confirmed when the rows were saved
                        String taxQrSignatureIds = "";
                        JSONArray resultArray = result.getJSONArray("invoice_tax_qr_signature_list");
                        for (int i = 0; i < invoice_tax_qr_signature_record_count; i++) {

                            JSONObject obj = resultArray.getJSONObject(i);
                            // Read with getInt, so a non-integer server_table_id fails the whole
                            // download.
                            Integer server_table_id = obj.getInt("server_table_id");
                            if (!taxQrSignatureIds.isEmpty()) {
                                taxQrSignatureIds = taxQrSignatureIds + "," + server_table_id;
                            } else {
                                taxQrSignatureIds = String.valueOf(server_table_id);
                            }

                            // The conditional adds a comma before every tuple except the first, so
                            // three rows give "(a),(b),(c)".
                            query += ((i == 0 ? "" : ",") +
                                    "(" +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_code")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("data_type")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("receipt_number")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("original_invoice_number")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("receipt_qr_url")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("api_status")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("api_error")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("receipt_qr_code_formated")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_invoice_no")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_day_no")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_device_serial_no")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_device_id")) + "," +
                                    DatabaseUtils.sqlEscapeString(obj.getString("system_reference_url")) +
                                    ")");
                        }

                        // Only a successful write copies the accumulated IDs into the field.
                        boolean isSignatureTaxQRSuccess = this.database.backupTable(query, "invoice_tax_qr_signatures");
                        if (isSignatureTaxQRSuccess) {
                            invoice_tax_qr_signature_table_ids = taxQrSignatureIds;
                        }
                    }

                    Log.d(TAG, "_data_download_confirm_ " + 2);
                    // If no section produced any ID, there is nothing to confirm and the run
                    // finishes here with the current success flag and pending count. A download
                    // whose writes all failed also ends here with success still true, because a
                    // failed write only clears its list. Otherwise the confirmation request is
                    // sent, and downloadFinish waits for its reply.
                    if (invoiceIdList.isEmpty() && paymentIdList.isEmpty() && creditNoteIdList.isEmpty() && crediteSettlementIdList.isEmpty() && splitIdList.isEmpty() && addonIdList.isEmpty() && advanceIdList.isEmpty() &&
                            comboIdList.isEmpty() && compositeIdList.isEmpty() && kotIdList.isEmpty() && tax_invoice_ids.isEmpty() && crCnPaymentMethodIdsList.isEmpty() && dualPricingInvoiceIDList.isEmpty() &&
                            dualPricingInvoiceDiscountIDList.isEmpty() && dualPricingAddonIDList.isEmpty() && dualPricingTaxIDList.isEmpty() && dualPricingDiscountPaymentMethodIDList.isEmpty() &&
                            invoiceAlternativeSalesTableIds.isEmpty() && voucherPaymentIdList.isEmpty() && voucherSalesHeaderIdList.isEmpty() && voucherSalesItemIdList.isEmpty() &&
                            invoice_selected_reservation_ids.isEmpty()&&invoice_tax_qr_signature_table_ids.isEmpty()) {
                        downloadFinish(this.success, noOfTimeApiCallPending);
                    } else {
                        // Sends the collected IDs. The run ends when that request's reply reaches
                        // onSuccess or OnFailure.
                        confirmInvoiceData();
                    }

                    // The database is closed right after the confirmation request starts, without
                    // waiting for its reply. The call is skipped when the status is not SUCCESS or
                    // an exception is thrown.
                    DatabaseManager.getInstance().closeDatabase();
                } else {
                    // Non-SUCCESS status: report failure with a pending count of 0.
                    this.success = false;
                    downloadFinish(false, 0);
                }
            } catch (Exception e) {
                this.success = false;
                downloadFinish(false, 0);
                Log.e(TAG, "1 --------------error -----------------", e);
            }
        }else{
            // Confirmation reply: the body is not examined, so the run finishes with the success
            // flag and pending count from the download phase.
            Log.d(TAG, "_data_download_confirm_ " + 4);
            downloadFinish(this.success, noOfTimeApiCallPending);
        }
        // Reached after either phase. It clears the invoice API status flag, which OnFailure also
        // clears.
        SharedPref.setInvoiceApiStatus(context,false);
    }

    /**
     * Called for a failed request in either phase. It marks the run failed, reports a pending
     * count of 0 and clears the invoice API status flag.
     */
    @Override
    public void OnFailure(String message, int statusCode) {
        success = false;
        downloadFinish(false, 0);
        SharedPref.setInvoiceApiStatus(context,false);
    }
    /**
     * Sends DOWNLOAD_CONFIRMATION with one ID list per table. Each list is a comma-separated
     * string that may be empty, and empty lists are still set on the request.
     */
    public void confirmInvoiceData() {

        // Request Param
        DownloadInvoiceRequest downloadInvoiceRequest = new DownloadInvoiceRequest();
        downloadInvoiceRequest.setAction("DOWNLOAD_CONFIRMATION");
        downloadInvoiceRequest.setKey(appKey);
        // Each setter pairs a local list with its request field. When a record type is added, add
        // its setter here and its list to the emptiness check in onSuccess.
        downloadInvoiceRequest.setInvoiceIds(invoiceIdList);
        downloadInvoiceRequest.setPaymentIds(paymentIdList);
        downloadInvoiceRequest.setCreditNoteIds(creditNoteIdList);
        downloadInvoiceRequest.setCreditSettlementIds(crediteSettlementIdList);
        downloadInvoiceRequest.setSplitPaymentIds(splitIdList);
        downloadInvoiceRequest.setInvoiceAddonIds(addonIdList);
        downloadInvoiceRequest.setInvoiceAdvanceIds(advanceIdList);
        downloadInvoiceRequest.setInvoiceComboIds(comboIdList);
        downloadInvoiceRequest.setInvoiceCompositeIds(compositeIdList);
        downloadInvoiceRequest.setInvoiceKotIds(kotIdList);
        downloadInvoiceRequest.setInvoiceTaxIds(tax_invoice_ids);
        downloadInvoiceRequest.setCreditNotePaymentIds(crCnPaymentMethodIdsList);
        downloadInvoiceRequest.setInvoiceAlternativeSalesTableIds(invoiceAlternativeSalesTableIds);
        downloadInvoiceRequest.setInvoiceDualPricingIDs(dualPricingInvoiceIDList);
        downloadInvoiceRequest.setInvoiceDiscountDualPricingIDs(dualPricingInvoiceDiscountIDList);
        downloadInvoiceRequest.setInvoiceAddonDualPricingIDs(dualPricingAddonIDList);
        downloadInvoiceRequest.setInvoiceTaxDualPricingIDs(dualPricingTaxIDList);
        downloadInvoiceRequest.setInvoiceDualPricingDiscountIDs(dualPricingDiscountPaymentMethodIDList);
        downloadInvoiceRequest.setInvoiceReservationsIds(invoice_selected_reservation_ids);
        downloadInvoiceRequest.setVoucherSalesHeaderTableIds(voucherSalesHeaderIdList);
        downloadInvoiceRequest.setVoucherSalesItemsTableIds(voucherSalesItemIdList);
        downloadInvoiceRequest.setVoucherSalesPaymentTableIds(voucherPaymentIdList);
        downloadInvoiceRequest.setInvoiceTaxQRSignatureTableIds(invoice_tax_qr_signature_table_ids);

        Log.d(TAG, "+++++++++++APPP key-------" + appKey);
        Log.d(TAG, "--------IDs---------" + invoiceIdList + "--\n----" + paymentIdList + "-------\n-----" + creditNoteIdList + "-----\n------" + crediteSettlementIdList + "-----\n------" + invoice_selected_reservation_ids);
        Log.d(TAG, "_data_download_confirm_ " + 3);
        // Switches direction to CONFIRM, so the next onSuccess skips parsing and only finishes the
        // run.
        startAPI(downloadInvoiceRequest,CONFIRM);
    }

    /**
     * Receives false and 0 after errors; otherwise it receives the success flag and the server's
     * no_of_time_api_call_pending count.
     */
    public abstract void downloadFinish(boolean success, int noOfTimeApiCallPending);

}
