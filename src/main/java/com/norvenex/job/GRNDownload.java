/*
 * Downloads goods-received-note data for one location and date window from the inventory API. It
 * copies the header, item and extra-cost records into local tables, then confirms the stored
 * record ids back to the server. doInBackground builds the request and handles its callback. Each
 * of the three get… methods turns one list from the response into a comma-joined run of escaped
 * value tuples, passes it to DataBase.backupTable, and on success saves that list's ids in a
 * field. setData reads those three fields, so the confirm call has to come after all inserts;
 * subclasses supply finishDownload as the completion hook.
 */
package com.norvenex.job;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockGrnDownloadRequestModel;
import com.norvenex.api.model.request.downloadConfirm.DownloadGRNConfirmRequest;
import com.norvenex.api.model.response.GrnExtraCostRecord;
import com.norvenex.api.model.response.GrnItemRecord;
import com.norvenex.api.model.response.GrnRecord;
import com.norvenex.api.model.response.StockGrnDownloadResponseModel;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/**
 * The String inputs are ignored and the String result is always null, so onPostExecute learns
 * nothing about the outcome; results are reported only through the callbacks and finishDownload.
 */
public abstract class GRNDownload extends AsyncTask <String, Void, String> {
    private DataBase dataBase;

    private Context context;
    /**
     * The three auto_… fields start as empty strings. Only the matching get… method overwrites
     * them, and only after its insert reports success, so a skipped or failed insert leaves an
     * empty id list in the confirm request.
     */
    private String appKey,auto_grn_records_id = "",auto_grn_items_records_id = "",auto_grn_extra_costs_records_id = "";
    private String locationId;
    /**
     * Sent as its decimal string, so a filter of 3 travels as "3", next to the raw startDate and
     * endDate strings.
     */
    private int dateFilter;
    private String startDate;
    private String endDate;

    public GRNDownload(Context context, String appKey, String locationId, int dateFilter, String startDate, String endDate) {
        this.context = context;
        this.appKey = appKey;
        this.locationId = locationId;
        this.dateFilter = dateFilter;
        this.startDate = startDate;
        this.endDate = endDate;

        // One helper is built here and reused by all three inserts of the task.
        dataBase = new DataBase(context);
    }

    @Override
    protected String doInBackground(String... params) {
        // Locale.ENGLISH keeps the yyyy-MM-dd stamp independent of the device locale; the request
        // carries today's date in this form alongside the filter window.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();

        // The action "DOWNLOAD_GRN" is fixed; the arguments go in as action, app key, location,
        // today's date, filter, start date and end date.
        StockGrnDownloadRequestModel stockGrnDownloadRequestModel = new StockGrnDownloadRequestModel("DOWNLOAD_GRN",appKey,locationId,formatter.format(date),String.valueOf(dateFilter), startDate,endDate);
        InventoryApiManager.INSTANCE.downloadGrnStock(stockGrnDownloadRequestModel, new ResponseCallBack<StockGrnDownloadResponseModel>() {
            @Override
            public void onSuccess(Response<StockGrnDownloadResponseModel> response) {
                StockGrnDownloadResponseModel stockGrnDownloadResponseModel = response.body();

                // All three checks must pass: HTTP success, a parsed body and the body's own
                // success flag. Otherwise only an error is logged, and nothing is stored or
                // finished.
                if (response.isSuccessful() && stockGrnDownloadResponseModel != null && stockGrnDownloadResponseModel.isSuccess()) {
                    Log.d("DOWNLOAD_GRN", "Download success: " + stockGrnDownloadResponseModel);

                    // A missing result, or one whose success flag is false, is dropped with no log
                    // and no finishDownload.
                    if (stockGrnDownloadResponseModel.getResult() != null && stockGrnDownloadResponseModel.getResult().isResultSuccess()) {
                        System.out.println("___GRNDownload___ result"+stockGrnDownloadResponseModel.toString());
                        try {
                            int status = stockGrnDownloadResponseModel.getResult().getStatus();
                            // Only status 1 leads to storing; any other status skips the inserts,
                            // the confirm call and finishDownload.
                            if (status == 1){
                                int grnRecordsCount = stockGrnDownloadResponseModel.getResult().getGrnRecordsCount();
                                int grnItemsRecordsCount = stockGrnDownloadResponseModel.getResult().getGrnItemsRecordsCount();
                                int grnExtraCostsRecordsCount = stockGrnDownloadResponseModel.getResult().getGrnExtraCostsRecordsCount();

                                // Each list is handled only when its reported count is positive,
                                // and that count, not the list size, bounds the loop inside. A
                                // count larger than the list makes get(i) throw, which lands in
                                // the catch below and skips the remaining steps.
                                if (grnRecordsCount > 0 ){
                                    getGRNRecords(grnRecordsCount,stockGrnDownloadResponseModel);
                                }
                                if (grnItemsRecordsCount > 0 ){
                                    getGRNItemRecords(grnItemsRecordsCount,stockGrnDownloadResponseModel);
                                }
                                if (grnExtraCostsRecordsCount > 0 ){
                                    getGRNExtraCostsRecords(grnExtraCostsRecordsCount,stockGrnDownloadResponseModel);
                                }

                                // The server is contacted again only if at least one count was
                                // positive. This call must follow the inserts because setData
                                // reads the id fields they set.
                                if (grnExtraCostsRecordsCount > 0 || grnItemsRecordsCount > 0 || grnRecordsCount > 0){
                                    confirmDownloadGRN();
                                }

                                // Reached on the status-1 path even when every count is zero or an
                                // insert failed, but not when an earlier step threw.
                                finishDownload();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("GRNDownload", "Exception during download: " + e.getMessage());
                        }
                    }
                }  else {
                    Log.e("GRNDownload", "Error: No data found Code: 0" );
                }
            }

            @Override
            public void onFailure(String message, int code) {
                Log.e("GRNDownload", "Download failed: " + message);
            }
        }, false);
        // Always null, whatever happened in the callback.
        return null;
    }

    /**
     * Builds one multi-row values string for the header records and inserts it. The id list is
     * kept locally and copied to auto_grn_records_id only when backupTable returns true.
     */
    private void getGRNRecords(int grnRecordsCount,StockGrnDownloadResponseModel stockGrnDownloadResponseModel){
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        String auto_grn_records_real_id = "";

        for (int i = 0 ; i < grnRecordsCount; i++) {
            GrnRecord record = stockGrnDownloadResponseModel.getResult().getGrnRecords().get(i);

            // Collects ids for the confirm call: ids 7, 9 and 12 give "7,9,12".
            if ( auto_grn_records_real_id.length() > 0){
                auto_grn_records_real_id +=  ("," + record.getId());

            }else {
                auto_grn_records_real_id =  record.getId();
            }


            // The separator is empty before the first tuple and "," afterwards, so two records
            // give "(…),(…)" with no leading or trailing comma.
            sb.append(seperator);
            sb.append("(");
            // Every value, numeric ones included, passes through safeString and ends up
            // single-quoted; an amount of 150.5 becomes '150.5'. The order of values is fixed, and
            // the trailing comments label each slot.
            sb.append(safeString(record.getGrnId())); // grn_id
            sb.append(",");
            sb.append(safeString(record.getLocationId())); // location_id
            sb.append(",");
            sb.append(safeString(record.getGrnNumber())); // grn_number
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getGrnAmount()))); // grn_amount
            sb.append(",");
            sb.append(safeString(record.getGrnDate())); // grn_date
            sb.append(",");
            sb.append(safeString(record.getPaymentMethod())); // payment_method
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getGrnStatus()))); // status
            sb.append(",");
            sb.append(safeString(record.getSupplierInvoiceNo())); // supplier_invoice_no
            sb.append(",");
            sb.append(safeString(record.getGrnComment())); // comment
            sb.append(",");
            sb.append(safeString(record.getMasterUsername())); // master_username
            sb.append(",");
            sb.append(safeString(record.getSupplierId())); // supplier_id
            sb.append(",");
            sb.append(safeString(record.getSupplierName())); // supplier_name
            sb.append(",");
            sb.append(safeString(record.getSupplierEmail())); // supplier_email
            sb.append(",");
            sb.append(safeString(record.getSupplierPhone())); // supplier_phone
            sb.append(",");
            sb.append(safeString(record.getSupplierAddress())); // supplier_address
            sb.append(",");
            sb.append(safeString(record.getLocationName())); // location_name
            sb.append(",");
            sb.append(safeString(record.getLocationAddress())); // location_address
            sb.append(",");
            sb.append(safeString(record.getGrnType())); // grn_type
            sb.append(",");
            sb.append(safeString(record.getPoId())); // po_id
            sb.append(",");
            sb.append(safeString(record.getPoNumber())); // po_number
            sb.append(",");
            sb.append(safeString(record.getCreateDate())); // create_date
            sb.append(",");
            sb.append(safeString(record.getCreateUser())); // create_user
            sb.append(",");
            sb.append(safeString(record.getLastUpdate())); // last_update
            sb.append(",");
            sb.append(safeString(record.getGrnFrom())); // grn_from
            sb.append(",");
            sb.append(safeString(record.getPaymentTypeName())); // payment_type_name
            sb.append(")");
            seperator = ",";
        }

        // The tuples are appended straight after what getColumnNames returns for Grn_header, so
        // the value order above has to match that prefix. The whole string goes to backupTable
        // with an empty second argument.
        String insertItem = dataBase.getColumnNames("Grn_header") + sb.toString();
        System.out.println("___sb__ "+insertItem);
        boolean insert = dataBase.backupTable(insertItem,"");

        // On a failed insert the field keeps its previous value, so these header ids are not
        // confirmed.
        if (insert ){
            auto_grn_records_id = auto_grn_records_real_id;
        }
        System.out.println("__insert__ "+insert);

    }

    /**
     * Follows the same pattern as getGRNRecords for Grn_items. Each record's id goes into the
     * confirmation list but is not part of its inserted tuple.
     */
    private void getGRNItemRecords(int grnItemsRecordsCount, StockGrnDownloadResponseModel stockGrnDownloadResponseModel) {
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        String auto_grn_items_records_real_id = "";

        for (int i = 0 ; i < grnItemsRecordsCount; i++) {
            GrnItemRecord record = stockGrnDownloadResponseModel.getResult().getGrnItemsRecords().get(i);

            if (auto_grn_items_records_real_id.length() > 0){
                auto_grn_items_records_real_id +=  ("," + record.getId());
            }else {
                auto_grn_items_records_real_id =  record.getId();
            }

            sb.append(seperator);
            sb.append("(");
            sb.append(safeString(record.getLocationId())); // location_id
            sb.append(",");
            sb.append(safeString(record.getGrnId())); // grn_id
            sb.append(",");
            sb.append(safeString(record.getProductCode())); // code
            sb.append(",");
            sb.append(safeString(record.getProductName())); // name
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getUnitCost()))); // unit_cost
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getGrnQty()))); // grn_qty
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getTotalUnitCost()))); // total_unit_cost
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getAverageCost()))); // average_cost
            sb.append(",");
            sb.append(safeString(record.getExpireMode())); // expire_mode
            sb.append(",");
            sb.append(safeString(record.getExpireDate())); // expire_date
            sb.append(",");
            sb.append(safeString(record.getCreateDate())); // create_date
            sb.append(",");
            sb.append(safeString(record.getLastUpdate())); // last_update
            sb.append(")");
            seperator = ",";
        }

        // The column prefix comes from Grn_items; the values below must line up with it.
        String insertItem = dataBase.getColumnNames("Grn_items");
        System.out.println("___sb_grn_item_ " +insertItem);
        String item = insertItem + sb.toString();
        boolean insertGRNItem = dataBase.backupTable(item,"");
        // Only a successful insert makes these item ids part of the confirmation.
        if (insertGRNItem ){
            auto_grn_items_records_id = auto_grn_items_records_real_id;
        }
        System.out.println("___insert_grn_items___ "+insertGRNItem);
    }

    /**
     * Follows the same pattern for GRNExtraCost. Unlike the item rows, each tuple here starts with
     * the record's own id.
     */
    private void getGRNExtraCostsRecords(int grnExtraCostsRecordsCount, StockGrnDownloadResponseModel stockGrnDownloadResponseModel) {
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        String auto_grn_extra_costs_records_real_id = "";

        for (int i = 0 ; i < grnExtraCostsRecordsCount; i++) {
            GrnExtraCostRecord record = stockGrnDownloadResponseModel.getResult().getGrnExtraCostsRecords().get(i);

            if (auto_grn_extra_costs_records_real_id.length() > 0){
                auto_grn_extra_costs_records_real_id +=  ("," + record.getId());
            }else {
                auto_grn_extra_costs_records_real_id =  record.getId();
            }

            sb.append(seperator);
            sb.append("(");
            sb.append(safeString(record.getId())); // id
            sb.append(",");
            sb.append(safeString(record.getGrnId())); // grn_id
            sb.append(",");
            sb.append(safeString(record.getCostName())); // cost_name
            sb.append(",");
            sb.append(safeString(String.valueOf(record.getCostAmount()))); // cost_amount
            sb.append(",");
            sb.append(safeString(record.getCreateDate())); // create_date
            sb.append(",");
            sb.append(safeString(record.getLastUpdate())); // last_update
            sb.append(")");
            seperator = ",";
        }

        String insertItem = dataBase.getColumnNames("GRNExtraCost");
        System.out.println("___sb_grn_item_ " +insertItem);
        String item = insertItem + sb.toString();
        // Nothing is printed here; success alone decides whether the extra-cost ids are confirmed.
        boolean insertGRNItem = dataBase.backupTable(item,"");
        if (insertGRNItem ){
            auto_grn_extra_costs_records_id = auto_grn_extra_costs_records_real_id;
        }
    }

    /**
     * Sends a CONFIRM request built from the three id fields. The outcome is only logged, so a
     * rejected confirmation leaves the inserted local rows as they are.
     */
    private void confirmDownloadGRN(){
        DownloadGRNConfirmRequest requestModel = setData();
        DownloadConfirmApiManager.INSTANCE.getDownloadGRNConfirm(requestModel, new ResponseCallBack<DownloadConfirmResponse>() {
            @Override
            public void onSuccess(Response<DownloadConfirmResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Log.d("TAG", "___DownloadGRN___ confirm "+ response.toString());
                } else {
                    Log.d("TAG", "___DownloadGRN___ error "+ response.toString());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                Log.d("TAG", "___DownloadGRN___ error "+ message.toString());
            }
        }, false);
    }

    /**
     * Turns a possibly null value into a quoted SQL literal. null becomes '' and it's becomes
     * 'it''s', because DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles
     * any inside it.
     */
    private  String safeString(String value) {
        if (value == null) {
            value = "";
        }
        return DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Reads the fields at call time, so it must run after the get… methods. An empty field means
     * that list had no rows or its insert failed; "AUTO" and "CONFIRM" are fixed.
     */
    private DownloadGRNConfirmRequest setData(){
        DownloadGRNConfirmRequest downloadGRNConfirm = new DownloadGRNConfirmRequest(
                "CONFIRM",appKey, "AUTO",auto_grn_records_id,auto_grn_items_records_id,auto_grn_extra_costs_records_id);

        return downloadGRNConfirm;
    }

    /**
     * Called from the download callback on the status-1 path, not from onPostExecute.
     */
    public abstract void finishDownload();
}
