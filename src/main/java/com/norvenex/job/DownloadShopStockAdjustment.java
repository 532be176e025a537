/*
 * Downloads stock adjustment headers and their line items for one location from the inventory API,
 * writes them into the local stock_adjustment_header and stock_adjustment_items tables, and then
 * reports the downloaded ids back to the server. startApi sends the request. On a successful reply
 * its callback builds one multi-row REPLACE statement per table, runs it, and if the insert
 * succeeds stores the comma-joined server ids in two fields. stockAdjustmentConfirm then reads
 * those fields through setData to send the confirmation, and the subclass hook finishDownload runs
 * last. Every value written into the SQL text passes through safeString or safeDouble first.
 */
package com.norvenex.job;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockAdjustmentDownloadRequestModel;
import com.norvenex.api.model.request.downloadConfirm.DownloadStockAdjustmentConfirmRequest;
import com.norvenex.api.model.response.AdjustmentItemRecord;
import com.norvenex.api.model.response.AdjustmentRecord;
import com.norvenex.api.model.response.StockAdjustmentDownloadResponseModel;
import com.norvenex.api.model.response.StockAdjustmentDownloadResult;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.models.StockAdjustment;
import com.norvenex.models.StockAdjustmentItem;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

public abstract class DownloadShopStockAdjustment
{
    private Context context;
    private String appKey,locationId,startDate,endDate;
    private int dateFilter;
    /**
     * Comma-joined server ids of the header and item rows whose insert succeeded, such as "7,9".
     * They start empty and are read by setData when the confirmation is built. An insert that
     * returns false leaves the field at its earlier value.
     */
    private String auto_stock_adjustment_records_id, auto_stock_adjustment_items_records_id;
    private DataBase dataBase;

    /**
     * Only stores the filter values and opens the database helper; no network or database work
     * happens until startApi is called.
     */
    public DownloadShopStockAdjustment(Context context, String appKey, String locationId, int dateFilter,
                                       String startDate, String endDate) {
        auto_stock_adjustment_records_id =  "";
        auto_stock_adjustment_items_records_id =  "";

        this.context = context;
        this.appKey = appKey;
        this.locationId = locationId;
        this.dateFilter = dateFilter;
        this.startDate = startDate;
        this.endDate = endDate;

        dataBase = new DataBase(context);
    }

    /**
     * Sends one download request and handles the reply in the callback, so this method returns
     * before anything is stored.
     */
    public void startApi() {
        // Locale.ENGLISH keeps the "yyyy-MM-dd" date in ASCII digits whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String defaultDate = sdf.format(new Date());

        StockAdjustmentDownloadRequestModel model = new StockAdjustmentDownloadRequestModel(
                "DOWNLOAD_STOCK_ADJUSTMENT",
                appKey,
                locationId,
                defaultDate,
                String.valueOf(dateFilter),
                startDate,
                endDate
        );

        InventoryApiManager manager = InventoryApiManager.INSTANCE;

        manager.downloadStockAdjustment(model, new ResponseCallBack<StockAdjustmentDownloadResponseModel>() {

            @Override
            public void onSuccess(Response<StockAdjustmentDownloadResponseModel> response) {
                StockAdjustmentDownloadResponseModel downloadResponse = response.body();

                // All three checks must pass: a body, an HTTP success code and the API's own
                // success flag. Otherwise nothing is stored or confirmed, and finishDownload is
                // not called.
                if (downloadResponse != null && response.isSuccessful() && downloadResponse.isSuccess())
                {
                    System.out.println("___SADownload___ result: " + downloadResponse.toString());
                    try
                    {
                        StockAdjustmentDownloadResult resultModel = downloadResponse.getResult();

                        // A missing or unsuccessful result is ignored silently, and finishDownload
                        // is not called in that case either.
                        if (resultModel != null && resultModel.isResultSuccess())
                        {
                            int sARecordCount, sAItemRecordCount;
                            sAItemRecordCount = resultModel.getStockAdjustmentItemsRecordsCount();
                            sARecordCount = resultModel.getStockAdjustmentRecordsCount();
                            // The counts from the result bound the loops, so each list must hold
                            // at least that many entries. A shorter list throws inside get and
                            // lands in the catch below, which skips the confirmation and
                            // finishDownload even if the header rows were already written.
                            if (sARecordCount > 0) getStockAdjustmentRecords(sARecordCount, resultModel);
                            if (sAItemRecordCount > 0) getStockAdjustmentItemsRecords(sAItemRecordCount, resultModel);
                            // The confirmation is sent only when something was downloaded. It is
                            // asynchronous, so finishDownload runs straight away without waiting
                            // for the server's answer.
                            if(sARecordCount > 0 || sAItemRecordCount > 0) stockAdjustmentConfirm();
                            finishDownload();
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception from reading the result or from the inserts is only
                        // printed, and finishDownload is not called on this path.
                        e.printStackTrace();
                        System.out.println("___SADownload___ error: " + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // A network or HTTP-level failure is only logged; the subclass gets no callback.
                Log.e("DownloadShopStockAdjustment", "Error: " + message);
            }
        },false);
    }

    /**
     * Builds one REPLACE statement holding every header row and runs it in a single backupTable
     * call. The local id list shadows the field and is copied into it only if backupTable returns
     * true, so the confirmation lists no ids from a failed insert. Example: two records with ids
     * "7" and "9" give the id list "7,9" and a VALUES part of "(...),(...)".
     */
    private void getStockAdjustmentRecords(int sARecordCount, StockAdjustmentDownloadResult resultModel)
    {
        String auto_stock_adjustment_records_id = "";
        StringBuilder sAHeaderRValue = new StringBuilder();
        int count = 0;
        for (int i = 0; i < sARecordCount; i++) {
            AdjustmentRecord record = resultModel.getStockAdjustmentRecords().get(i);
            String strComma = "";
            // The confirmation id comes from getId, while the sa_id column below is filled from
            // getStockAdjustmentId.
            String auto_stock_adjustment_id = record.getId();

            if (!auto_stock_adjustment_records_id.isEmpty()) {
                auto_stock_adjustment_records_id = auto_stock_adjustment_records_id + "," + auto_stock_adjustment_id;
            } else {
                auto_stock_adjustment_records_id = auto_stock_adjustment_id;
            }

            // The comma goes before every tuple except the first, so tuples are separated without
            // a leading or trailing comma.
            if (count > 0) {
                strComma = ",";
            }
            sAHeaderRValue.append(strComma);
            sAHeaderRValue.append("(");

            // The StockAdjustment object only carries each value on its way into the SQL text; it
            // is not stored anywhere else.
            StockAdjustment stockAdjustment = new StockAdjustment();
            stockAdjustment.stockAdjustmentId = record.getStockAdjustmentId();
            sAHeaderRValue.append(safeString(stockAdjustment.stockAdjustmentId));
            sAHeaderRValue.append(",");
            stockAdjustment.saNumber = record.getSaNumber();
            sAHeaderRValue.append(safeString(stockAdjustment.saNumber));
            sAHeaderRValue.append(",");
            stockAdjustment.date = record.getSaDate();
            sAHeaderRValue.append(safeString(stockAdjustment.date));
            sAHeaderRValue.append(",");
            stockAdjustment.locationId = record.getLocationId();
            sAHeaderRValue.append(safeString(stockAdjustment.locationId));
            sAHeaderRValue.append(",");
            stockAdjustment.typeId = record.getTypeId();
            sAHeaderRValue.append(safeString(stockAdjustment.typeId));
            sAHeaderRValue.append(",");
            stockAdjustment.typeName = record.getTypeName();
            sAHeaderRValue.append(safeString(stockAdjustment.typeName));
            sAHeaderRValue.append(",");
            stockAdjustment.reasonId = record.getReasonId();
            sAHeaderRValue.append(safeString(stockAdjustment.reasonId));
            sAHeaderRValue.append(",");
            stockAdjustment.reasonName = record.getReasonName();
            sAHeaderRValue.append(safeString(stockAdjustment.reasonName));
            sAHeaderRValue.append(",");
            stockAdjustment.comment = record.getComment();
            sAHeaderRValue.append(safeString(stockAdjustment.comment));
            sAHeaderRValue.append(",");
            // totalQty is a double and is appended without quotes, so "12.5" becomes 12.5 and a
            // missing or unparseable value becomes 0.0.
            stockAdjustment.totalQty = safeDouble(record.getTotalQty());
            sAHeaderRValue.append(stockAdjustment.totalQty);
            sAHeaderRValue.append(",");
            stockAdjustment.transferStatus = record.getTransferStatus();
            sAHeaderRValue.append(safeString(stockAdjustment.transferStatus));
            sAHeaderRValue.append(",");

            stockAdjustment.masterUserName = record.getMasterUserName();
            sAHeaderRValue.append(safeString(stockAdjustment.masterUserName));
            sAHeaderRValue.append(",");
            stockAdjustment.locationName = record.getLocationName();
            sAHeaderRValue.append(safeString(stockAdjustment.locationName));
            sAHeaderRValue.append(",");
            stockAdjustment.locationAddress = record.getLocationAddress();
            sAHeaderRValue.append(safeString(stockAdjustment.locationAddress));
            sAHeaderRValue.append(",");

            stockAdjustment.createUser = record.getCreateUser();
            sAHeaderRValue.append(safeString(stockAdjustment.createUser));
            sAHeaderRValue.append(",");
            stockAdjustment.createDate = record.getCreateDate();
            sAHeaderRValue.append(safeString(stockAdjustment.createDate));
            sAHeaderRValue.append(",");
            stockAdjustment.lastUpdate = record.getLastUpdate();
            sAHeaderRValue.append(safeString(stockAdjustment.lastUpdate));
            sAHeaderRValue.append(")");
            count++;
        }

        // The column list must match the 17 values appended per tuple, in the same order; adding a
        // field means changing both. With REPLACE, a row that clashes with an existing row on a
        // unique key replaces it instead of failing the whole statement.
        String sb = "REPLACE INTO stock_adjustment_header(sa_id,sa_number,sa_date,location_id,type_id,type_name,reason_id,reason,sa_comment," +
                "adjustedQty,transfer_status,master_username,location,location_address,create_user,create_date,last_update" +
                ") VALUES " + sAHeaderRValue.toString();
        System.out.println("___sb__ " + sb);
        boolean resultInsert = dataBase.backupTable(sb, "");
        if(resultInsert) this.auto_stock_adjustment_records_id = auto_stock_adjustment_records_id;

        System.out.println("__insert__ " + resultInsert);
    }

    /**
     * Follows the same pattern as getStockAdjustmentRecords for item rows: one multi-row REPLACE,
     * with the local comma-joined id list copied into the field only when backupTable returns
     * true. Here the value from getId is both the confirmation id and the table_id column.
     */
    private void getStockAdjustmentItemsRecords(int sAItemRecordCount, StockAdjustmentDownloadResult resultModel)
    {
        String auto_stock_adjustment_items_records_id = "";
        StringBuilder sAItemsRValue = new StringBuilder();
        int size = 0;
        for (int j = 0; j < sAItemRecordCount; j++) {
            AdjustmentItemRecord record = resultModel.getStockAdjustmentItemsRecords().get(j);

            String strComma = "";
            String auto_stock_adjustment_items_id = record.getId();

            if (!auto_stock_adjustment_items_records_id.isEmpty()) {
                auto_stock_adjustment_items_records_id =
                        auto_stock_adjustment_items_records_id + "," + auto_stock_adjustment_items_id;
            } else {
                auto_stock_adjustment_items_records_id = auto_stock_adjustment_items_id;
            }

            if (size > 0) {
                strComma = ",";
            }
            sAItemsRValue.append(strComma);
            sAItemsRValue.append("(");

            StockAdjustmentItem stockAdjustmentItem = new StockAdjustmentItem();
            stockAdjustmentItem.id = record.getId();
            sAItemsRValue.append(safeString(stockAdjustmentItem.id));
            sAItemsRValue.append(",");
            stockAdjustmentItem.saId = record.getSaId();
            sAItemsRValue.append(safeString(stockAdjustmentItem.saId));
            sAItemsRValue.append(",");
            stockAdjustmentItem.locationId = record.getLocationId();
            sAItemsRValue.append(safeString(stockAdjustmentItem.locationId));
            sAItemsRValue.append(",");
            stockAdjustmentItem.productCode = record.getProductCode();
            sAItemsRValue.append(safeString(stockAdjustmentItem.productCode));
            sAItemsRValue.append(",");
            stockAdjustmentItem.productName = record.getProductName();
            sAItemsRValue.append(safeString(stockAdjustmentItem.productName));
            sAItemsRValue.append(",");
            // Unlike the header's totalQty, item quantities and costs are turned back into text
            // and quoted, so 3 becomes '3.0' and a missing value becomes '0.0'.
            stockAdjustmentItem.currentInHandQty = safeDouble(record.getCurrentInHandQty());
            sAItemsRValue.append(safeString(String.valueOf(stockAdjustmentItem.currentInHandQty)));
            sAItemsRValue.append(",");
            stockAdjustmentItem.averageUnitCost = safeDouble(record.getAverageUnitCost());
            sAItemsRValue.append(safeString(String.valueOf(stockAdjustmentItem.averageUnitCost)));
            sAItemsRValue.append(",");
            stockAdjustmentItem.newUnitCost = safeDouble(record.getNewUnitCost());
            sAItemsRValue.append(safeString(String.valueOf(stockAdjustmentItem.newUnitCost)));
            sAItemsRValue.append(",");
            stockAdjustmentItem.adjustQty = safeDouble(record.getAdjustQty());
            sAItemsRValue.append(safeString(String.valueOf(stockAdjustmentItem.adjustQty)));
            sAItemsRValue.append(",");
            stockAdjustmentItem.newInHandQty = safeDouble(record.getNewInHandQty());
            sAItemsRValue.append(safeString(String.valueOf(stockAdjustmentItem.newInHandQty)));
            sAItemsRValue.append(",");
            stockAdjustmentItem.createDate = record.getCreateDate();
            sAItemsRValue.append(safeString(stockAdjustmentItem.createDate));
            sAItemsRValue.append(",");
            stockAdjustmentItem.lastUpdate = record.getLastUpdate();
            sAItemsRValue.append(safeString(stockAdjustmentItem.lastUpdate));
            sAItemsRValue.append(")");
            size++;
        }

        // Prints only the statement prefix, not the values.
        System.out.println("___sb_sa_item_ REPLACE INTO stock_adjustment_items(table_id,sa_id,location_id,product_code,product_name," +
                "current_inhand_qty,average_cost,new_unit_cost,adjustedQty,new_inhand_qty," +
                "create_date,last_update" +
                ") VALUES ");
        // The 12 columns must line up with the 12 values appended per tuple above, in the same
        // order.
        String sA_item_sb = "REPLACE INTO stock_adjustment_items(table_id,sa_id,location_id,product_code,product_name," +
                "current_inhand_qty,average_cost,new_unit_cost,adjustedQty,new_inhand_qty," +
                "create_date,last_update" +
                ") VALUES " + sAItemsRValue.toString();
        boolean result_sA_item = dataBase.backupTable(sA_item_sb, "");
        if(result_sA_item) this.auto_stock_adjustment_items_records_id = auto_stock_adjustment_items_records_id;

        System.out.println("___insert_sa_items___ " + result_sA_item);
    }

    /**
     * Sends the ids collected by the two insert methods back to the server. The outcome is only
     * logged and does not affect the stored rows or the subclass.
     */
    private void stockAdjustmentConfirm() {
        DownloadStockAdjustmentConfirmRequest request = setData();

        DownloadConfirmApiManager manager = DownloadConfirmApiManager.INSTANCE;

        manager.getDownloadStockAdjustmentConfirm(request, new ResponseCallBack<DownloadConfirmResponse>() {
            @Override
            public void onSuccess(Response<DownloadConfirmResponse> response) {

                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()) {

                    Log.d("TAG", "___DownloadStockAdjustment___ confirm " + response.toString());

                } else {
                    Log.d("TAG", "___DownloadStockAdjustment___ error " + response.toString());
                }
            }

            @Override
            public void onFailure(String message, int code) {

                Log.d("TAG", "___DownloadStockAdjustment___ error " + message.toString());

            }
        }, false);
    }

    /**
     * Null is turned into an empty string first. sqlEscapeString then wraps the value in single
     * quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'. The result is placed
     * directly into the SQL text.
     */
    private String safeString(String value) {
        if (value == null) value = "";

        return DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Null, blank or unparseable text gives 0.0, so a bad number is stored as zero instead of
     * failing the insert. For example, "4.5" gives 4.5 and "abc" gives 0.0.
     */
    private double safeDouble(String value) {
        if (value == null || value.trim().isEmpty()) return 0.00;
        double updatedQty = 0;
        try {
            updatedQty = Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
        }

        return updatedQty;
    }

    /**
     * Reads the two id fields at call time, so it must run after the insert methods.
     */
    private DownloadStockAdjustmentConfirmRequest setData() {
        return new DownloadStockAdjustmentConfirmRequest(
                "CONFIRM",
                appKey,
                "AUTO",
                auto_stock_adjustment_records_id,
                auto_stock_adjustment_items_records_id
        );
    }

    /**
     * Subclass hook, reached only on the success path, after the inserts and after the
     * confirmation request has been sent.
     */
    public abstract void finishDownload();
}
