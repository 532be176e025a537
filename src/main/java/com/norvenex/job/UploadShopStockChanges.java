/*
 * Uploads a batch of locally stored stock transactions and then reconciles the local rows with the
 * server's reply. All work starts in the constructor: it loads up to the given limit of rows and
 * sends them, unless an upload in this process is marked in flight and the stored flag agrees.
 * When it skips, or finds no rows, it reports not-record-found through the abstract finishUpload
 * hook. Building the JSON also collects the quoted table ids that were sent. On success, the ids
 * the server confirmed are deleted and the others are flagged as failed. On failure, every sent id
 * is flagged. Both callbacks clear the static flag and the stored flag.
 */
package com.norvenex.job;

import android.app.Application;
import android.util.Log;

import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.UploadStockChangesRequest.StockTransactionItem;
import com.norvenex.api.model.request.UploadStockChangesRequest.UploadStockChangesRequest;
import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.StockTransaction;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class UploadShopStockChanges {
    private static final String TAG = "UploadShopStockChanges";
    // Set only while this process has an upload in flight, so a stored flag left by an ended
    // process does not block later uploads.
    private static volatile boolean uploadInFlight = false;
    private String key_id = "";
    private String location_id = "";
    /**
     * Holds the URL-encoded JSON payload. It stays "" if encoding throws, and the request is then
     * sent with an empty changes field.
     */
    private String stock_changes = "";
    private List<StockTransaction> stockTransactionList = new ArrayList<>();
    private final DataBase dataBase;
    private final Application context;
    /**
     * Comma-separated, single-quoted table ids of the rows in this batch. Rows with tableId 5 and
     * 9 give "'5','9'". It is filled only by makeStockChangesJsonArray, so it is empty until
     * setDataForRequest has run.
     */
    private final StringBuilder stockTransactionIds;

    public UploadShopStockChanges(DataBase dataBase, Application context,
                                  String location_id, String key_id, int[] limit) {
        this.context = context;
        this.location_id = location_id;
        this.key_id = key_id;
        this.dataBase = dataBase;
        stockTransactionIds = new StringBuilder();

        // if it is getting the data already not calling the data again
        if (uploadInFlight && SharedPref.callingStockChangesUploadApiStatus(context)) {
            finishUpload(Constant.API_STATUS_NOT_RECORD_FOUND, 0);
        } else {
            // Rows are loaded once here. Rows added later are not part of this batch.
            stockTransactionList = DataUploadDB.getAllStockTransactions(limit);
            Log.d(TAG, "_UploadShopStockChanges_ 1");
            // Check list availability initially
            if (!stockTransactionList.isEmpty()) {
                startAPI();
            } else {
                // no record
                finishUpload(Constant.API_STATUS_NOT_RECORD_FOUND, 0);
            }
        }
    }

    private void startAPI() {
        // Both flags are raised before the request goes out, so any instance constructed in the
        // meantime sees an upload in progress and skips.
        uploadInFlight = true;
        SharedPref.callingStockChangesUploadApiStatus(context, true);// Store calling status
        // This must happen before the call. Building the request also fills stockTransactionIds,
        // which both result handlers use to mark rows.
        UploadStockChangesRequest stockChangesRequest = setDataForRequest();
        UploadAPIManager.INSTANCE.uploadShopStockChanges(stockChangesRequest, new ResponseCallBack<UploadStockChangesResponse>() {
            @Override
            public void onSuccess(Response<UploadStockChangesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UploadShopStockChanges.this.onSuccess(response.body());
                } else {
                    // A non-2xx reply or an empty body is handled as a failure, with an empty
                    // message and code 0. All sent rows are therefore flagged as failed.
                    OnFailure("", 0);
                }
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                OnFailure(errorMessage, code);
            }
        }, false);
    }

    private UploadStockChangesRequest setDataForRequest() {

        try {
            stock_changes = URLEncoder.encode(makeStockChangesJsonArray().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        UploadStockChangesRequest stockChangesRequest = new UploadStockChangesRequest();
        stockChangesRequest.setAction("CHANGES_UPLOAD");
        stockChangesRequest.setKeyID(key_id);
        stockChangesRequest.setLocationID(location_id);
        stockChangesRequest.setAppVersion("117.4");
        stockChangesRequest.setStockChanges(stock_changes);
        return stockChangesRequest;
    }

    /**
     * Maps each loaded transaction, in order, to a StockTransactionItem through
     * addDataToStockTransactionItem. An empty batch gives an empty list.
     */
    private List<StockTransactionItem> addDataToListOfStockTransactionItem() {
        List<StockTransactionItem> stockTransactionItemListArray;
        stockTransactionItemListArray = new ArrayList<>();
        if (stockTransactionList.size() > 0) {
            int stockTransactionListSize = stockTransactionList.size();
            for (int i = 0; i < stockTransactionListSize; i++) {
                StockTransaction stockTransaction = stockTransactionList.get(i);
                StockTransactionItem stockTransactionItem = addDataToStockTransactionItem(stockTransaction);
                stockTransactionItemListArray.add(stockTransactionItem);
            }
        }
        return stockTransactionItemListArray;
    }

    private StockTransactionItem addDataToStockTransactionItem(StockTransaction stockTransaction) {
        StockTransactionItem stockTransactionItem;
        stockTransactionItem = new StockTransactionItem();
        stockTransactionItem.setTableId(stockTransaction.tableId);
        stockTransactionItem.setLocationId(stockTransaction.locationId);
        stockTransactionItem.setItemCode(stockTransaction.itemCode);
        stockTransactionItem.setQuantity(stockTransaction.quantity);
        stockTransactionItem.setType(stockTransaction.type);
        stockTransactionItem.setReference(stockTransaction.reference);
        stockTransactionItem.setDate(stockTransaction.date);
        stockTransactionItem.setUser(stockTransaction.user);
        stockTransactionItem.setAverageCost(stockTransaction.averageCost);
        return stockTransactionItem;
    }

    /**
     * Reads the confirmed ids from the result. It flags as failed whatever Utility.getNotBelongsTo
     * derives from the sent ids and the confirmed ids, then deletes the confirmed rows and reports
     * success. The finally block resets both flags even if the result is null or a database call
     * throws. Any such exception still propagates after the reset.
     */
    public void onSuccess(UploadStockChangesResponse uploadStockChangesResponse) {
        try {
            String success_id = uploadStockChangesResponse.getResult().getSuccessStockChangesIds();
            Log.d(TAG, "_UploadShopStockChanges_aa stockTransactionList: " + success_id);
            dataBase.updateBackupFlag(
                    "StockTransaction",
                    Utility.getNotBelongsTo(stockTransactionIds.toString(), success_id),
                    DataSyncStatus.UPLOAD_FAILED_RECORD
            );
            dataBase.deleteData("StockTransaction", success_id);
            finishUpload(Constant.API_STATUS_SUCCESS, 0);
        } finally {
            uploadInFlight = false;
            SharedPref.callingStockChangesUploadApiStatus(context, false);// Store calling status
        }
    }

    /**
     * Flags every id in this batch as failed and passes the code to finishUpload. The flags are
     * cleared only after finishUpload returns, so a hook that throws leaves both flags set.
     */
    public void OnFailure(String errorMassage, int code) {
        Log.d(TAG, "_UploadShopStockChanges_aa stockTransactionList: " + errorMassage);
        dataBase.updateBackupFlag("StockTransaction", stockTransactionIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
        finishUpload(Constant.API_STATUS_FAILED, code);
        uploadInFlight = false;
        SharedPref.callingStockChangesUploadApiStatus(context, false);// Store calling status
    }

    /**
     * Returns {"stock_changes":[...]}, or {} when no rows were loaded. averageCost must be
     * non-null, and an empty value omits the average_cost key entirely. A row's id is appended
     * before its fields are put. So a row dropped by a JSONException is still listed in
     * stockTransactionIds and gets flagged or reconciled with the rest.
     */
    private JSONObject makeStockChangesJsonArray() {
        JSONObject stockChangesJsonObject = new JSONObject();
        JSONArray stockChangesJsonArray = new JSONArray();
        if (stockTransactionList.size() > 0) {
            int stockTransactionListSize = stockTransactionList.size();
            for (int i = 0; i < stockTransactionListSize; i++) {
                JSONObject stockChangesItemJsonObject = new JSONObject();
                try {
                    StockTransaction stockTransaction = stockTransactionList.get(i);
                    // A separator goes before every id except the first, giving the form 'a','b'
                    // with no trailing comma.
                    if (i > 0) stockTransactionIds.append(",");
                    stockTransactionIds.append("'").append(stockTransaction.tableId).append("'");

                    stockChangesItemJsonObject.put("table_id", stockTransaction.tableId);
                    stockChangesItemJsonObject.put("location_id", stockTransaction.locationId);
                    stockChangesItemJsonObject.put("product_code", stockTransaction.itemCode);
                    stockChangesItemJsonObject.put("transaction_qty", stockTransaction.quantity);
                    stockChangesItemJsonObject.put("transaction_type", stockTransaction.type);
                    stockChangesItemJsonObject.put("transaction_reference", stockTransaction.reference);
                    stockChangesItemJsonObject.put("transaction_date", stockTransaction.date);
                    stockChangesItemJsonObject.put("transaction_user", stockTransaction.user);

                    if (!stockTransaction.averageCost.equals("")) {
                        stockChangesItemJsonObject.put("average_cost", stockTransaction.averageCost);
                    }

                    stockChangesJsonArray.put(stockChangesItemJsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                stockChangesJsonObject.put("stock_changes", stockChangesJsonArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Logs the unencoded JSON. The request itself carries the URL-encoded form.
        Log.d(TAG, "_makeStockChangesJsonArray_ " + stockChangesJsonObject);
        return stockChangesJsonObject;
    }

    public abstract void finishUpload(int status, int code);
}
