/*
 * Downloads the stock transfers for one location, stores them in local SQLite tables, and confirms
 * the stored row ids back to the server. startApi sends the request with today's date and the
 * filter values from the constructor. On a successful reply it writes transfer headers and
 * transfer items as two multi-row REPLACE statements, remembering the ids of each batch that
 * saved. It then sends a CONFIRM request with those ids and calls the subclass's finishDownload.
 * The id fields are shared state: the insert methods fill them, and setData reads them when the
 * confirm is built.
 */
package com.norvenex.job;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockTransferDownloadRequestModel;
import com.norvenex.api.model.request.downloadConfirm.DownloadStockTransferConfirmRequest;
import com.norvenex.api.model.response.StockTransferDownloadResponseModel;
import com.norvenex.api.model.response.StockTransferItemRecords;
import com.norvenex.api.model.response.StockTransferRecords;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/**
 * Subclasses supply finishDownload, which runs after a successful reply has been stored.
 */
public abstract class DownloadStockTransfer {

    private Context context;
    private String appKey;
    private String locationId;
    private int dateFilter;
    private String startDate;
    private String endDate;
    private DataBase dataBase;

    /**
     * Comma-joined server ids of the rows last saved, for example "7,9". Each is set only when its
     * insert returns true and is read by setData for the confirm.
     */
    private String auto_stock_transfer_records_id = "";
    private String auto_stock_transfer_items_records_id = "";

    /**
     * Only stores the parameters and opens a DataBase; nothing is sent until startApi is called.
     */
    public DownloadStockTransfer(Context context, String appKey, String locationId, int dateFilter, String startDate, String endDate){
        this.context = context;
        this.appKey = appKey;
        this.locationId = locationId;
        this.dateFilter = dateFilter;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dataBase = new DataBase(context);
    }

    public void startApi(){
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, for example
        // "2024-03-05" style output.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String date = dateFormat.format(new Date());
        StockTransferDownloadRequestModel requestModel = new StockTransferDownloadRequestModel(
                "DOWNLOAD_STOCK_TRANSFER",
                appKey,
                locationId,
                date,
                String.valueOf(dateFilter),
                startDate,
                endDate);
        InventoryApiManager.INSTANCE.requestShopStockTransferDownload(requestModel, new ResponseCallBack<StockTransferDownloadResponseModel>() {
            @Override
            public void onSuccess(Response<StockTransferDownloadResponseModel> response) {
                StockTransferDownloadResponseModel downloadResponseModel = response.body();
                // Every check must pass: HTTP success, a non-null body, isSuccess, a non-null
                // result and isResultSuccess1. Otherwise nothing is stored and finishDownload is
                // not called.
                if (response.isSuccessful() && downloadResponseModel != null && downloadResponseModel.isSuccess()) {
                    if (downloadResponseModel.getResult() != null && downloadResponseModel.getResult().isResultSuccess1()) {
                        int itemsCount = downloadResponseModel.getResult().getTransferItemsRecordsCount();
                        int recordCount = downloadResponseModel.getResult().getTransferRecordsCount();
                        // Headers are written before items, and each part is skipped when its
                        // count is zero.
                        if (recordCount > 0) {
                            getStockTransferRecords(recordCount, response);
                        }
                        if (itemsCount > 0) {
                            getStockTransferItemsRecords(itemsCount, response);
                        }
                        // The confirm is sent only if at least one part had rows, even if both
                        // inserts failed; the id fields are then empty.
                        if (recordCount > 0 || itemsCount > 0) {
                            stockTransferConfirm();
                        }
                        // Called whenever the result succeeded, including when both counts are
                        // zero. It runs right after the confirm request is started and does not
                        // wait for it.
                        finishDownload();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // A transport failure is only logged; finishDownload is not called.
                Log.e("DownloadStockTransfer", "Error: " + errorMessage + " Code: " + errorCode);
            }
        }, false);
    }

    public abstract void finishDownload();

    /**
     * Builds one "(...),(...)" tuple per header row and saves them all with one REPLACE statement.
     */
    private void getStockTransferRecords(int recordCount, Response<StockTransferDownloadResponseModel> response) {
        StringBuilder sb = new StringBuilder();
        String next = "";
        String transferRecordsId = "";
        for (int i = 0; i < recordCount; i++) {
            // Takes the count from the server and assumes the list holds at least that many
            // entries.
            StockTransferRecords records = response.body().getResult().getTransferRecords().get(i);
            // Builds the id list without a leading comma: ids "7" then "9" give "7,9".
            if (transferRecordsId.length() > 0) {
                transferRecordsId += "," + records.getId();
            } else {
                transferRecordsId = records.getId();
            }

            // next is empty for the first tuple and "," after it, so tuples are joined with commas
            // and nothing trails the last one.
            sb.append(next);
            sb.append("(");
            // safeString turns null into "", and sqlEscapeString wraps each value in single quotes
            // and doubles any quote inside it, so every column, numbers included, is inserted as a
            // quoted literal.
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferNumber())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferDate())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getScheduleDate())));
            sb.append(",");
            // A boolean goes in as the quoted text 'true' or 'false'.
            sb.append(DatabaseUtils.sqlEscapeString(safeString(String.valueOf(records.isSchedule()))));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getFromLocationId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getToLocationId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferTypeId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferTypeName())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferNote())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(String.valueOf(records.getTransferTotalQty()))));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(String.valueOf(records.getTransferStatus()))));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getMasterUserName())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getFromLocationName())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getFromLocationAddress())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getToLocationName())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getToLocationAddress())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getGrnId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getGrnNumber())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getCreateUser())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getCreateDate())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getLastUpdate())));
            sb.append(")");
            next = ",";
        }

        String stockTransferRecordsTable = "stock_transfer_header";
        // The 22 column names must stay in the same order as the 22 values appended per tuple
        // above.
        String transferRecordsColumns = "(TransferId," +
                "transfer_number," +
                "transfer_date," +
                "schedule_date," +
                "is_schedule," +
                "from_location_id," +
                "to_location_id," +
                "transfer_type_id," +
                "transfer_type," +
                "transfer_note," +
                "transfer_qty," +
                "transfer_status," +
                "master_username," +
                "from_location_name," +
                "from_location_address," +
                "to_location_name," +
                "to_location_address," +
                "grn_id," +
                "grn_number," +
                "create_user," +
                "create_date," +
                "last_update) VALUES ";

        // REPLACE INTO makes SQLite drop any existing row that clashes on a unique key before
        // inserting, so downloading the same transfer again overwrites it instead of failing.
        String query = "REPLACE INTO " + stockTransferRecordsTable + transferRecordsColumns + sb.toString();
        System.out.println("___tog__ " + query);
        boolean insert = dataBase.backupTable(query, "");
        if (insert) {
            auto_stock_transfer_records_id = transferRecordsId;
        }
        System.out.println("__insert__ " + insert);
    }

    /**
     * Same tuple-building scheme as the header rows, with ten values per item row.
     */
    private void getStockTransferItemsRecords(int itemCount, Response<StockTransferDownloadResponseModel> response) {
        StringBuilder sb = new StringBuilder();
        String next = "";
        String transferItemRecordsId = "";
        for (int i = 0; i < itemCount; i++) {
            StockTransferItemRecords records = response.body().getResult().getTransferItemsRecords().get(i);
            if (transferItemRecordsId.length() > 0) {
                transferItemRecordsId += "," + records.getId();
            } else {
                transferItemRecordsId = records.getId();
            }

            sb.append(next);
            sb.append("(");
            // Unlike the header rows, the item's own id is stored as the first column.
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getTransferId())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getProductCode())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getProductName())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(String.valueOf(records.getSourceQty()))));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(String.valueOf(records.getToLocationCurrentInHand()))));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(records.getTransferQty())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getCreateUser())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getCreateDate())));
            sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(safeString(records.getLastUpdate())));
            sb.append(")");
            next = ",";
        }
        // The tuples are appended straight after the string returned here, so it has to end where
        // a VALUES list can follow, with its columns in the same order as the ten values in each
        // tuple.
        String query = dataBase.getColumnNames("shop_stock_transfer_items");
        System.out.println("___sb_tog_item_ " + query);
        query = query + sb.toString();
        boolean insert = dataBase.backupTable(query, "");
        if (insert) {
            auto_stock_transfer_items_records_id = transferItemRecordsId;
        }
        System.out.println("___insert_tog_items___ " + insert);
    }

    /**
     * The outcome is only logged; it does not change the stored rows or the id fields.
     */
    private void stockTransferConfirm() {
        DownloadStockTransferConfirmRequest request = setData();
        DownloadConfirmApiManager.INSTANCE.getDownloadStockTransferConfirm(request, new ResponseCallBack<DownloadConfirmResponse>() {
            @Override
            public void onSuccess(Response<DownloadConfirmResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Log.d("TAG","___DownloadStockTransfer___ confirm" + response.body().getResult().toString());
                }else{
                    // an unsuccessful response usually has no body
                    Log.d("TAG","___DownloadStockTransfer___ error" + (response.body() != null ? String.valueOf(response.body().getResult()) : response.toString()));
                }
            }

            @Override
            public void onFailure(String message, int code) {
                Log.d("TAG","___DownloadStockTransfer___ error" + message.toString());
            }
        }, false);
    }

    /**
     * Returns "" for null so that no column value is built from null.
     */
    private String safeString(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Each id list is empty when its part had no rows or its insert did not return true.
     */
    private DownloadStockTransferConfirmRequest setData() {
        DownloadStockTransferConfirmRequest request = new DownloadStockTransferConfirmRequest(
                "CONFIRM",
                appKey,
                "AUTO",
                auto_stock_transfer_records_id,
                auto_stock_transfer_items_records_id
        );

        return request;
    }

}
