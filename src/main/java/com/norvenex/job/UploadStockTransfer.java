/*
 * An AsyncTask that sends a stock transfer from one location to another. onPreExecute shows a
 * progress dialog on the UI thread. doInBackground builds three JSON payloads, header, items and a
 * plain list of product codes, and URL-encodes them off the main thread. Back on the UI thread,
 * onPostExecute sends them together only when all three exist. The response callback calls the
 * abstract success hook for either success result kind, and routes everything else to its own
 * failure handler, which shows a toast. The dialog is closed on every path.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockTransferRequestModel;
import com.norvenex.api.model.response.StockTransferResponseModel;
import com.norvenex.models.StockTransfer;
import com.norvenex.models.TOGItem;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.NCPOS.R;

public abstract class UploadStockTransfer extends AsyncTask<String, String, String[]> {
    // Instance Variable

    private ProgressDialog progressDialog;
    /**
     * Sent unchanged as the request action.
     */
    private String action = "STOCK_TRANSFER";
    private String from_location_id = "";
    private String to_location_id = "";
    private String transaction_id = "";
    private Context context;
    /**
     * Read by both the item builder and the product-code builder, so both payloads are built from
     * the same list in the same order.
     */
    private List<TOGItem> TOGItemList;

    // Instance Variable for encode data

    private String key_id;
    private String userName;
    /**
     * Holds the single StockTransfer given to the constructor. Only index 0 is read.
     */
    private List<StockTransfer> stockTransferList = new ArrayList<>();

    public UploadStockTransfer(Context context,
                               String from_location_id,
                               String to_location_id,
                               List<TOGItem> TOGItemList,
                               StockTransfer stockTransfer,
                               String key_id,
                               String userName,
                               String transaction_id) {

        this.context = context;
        this.from_location_id = from_location_id;
        this.to_location_id = to_location_id;
        this.TOGItemList = TOGItemList;
        this.key_id = key_id;
        this.userName = userName;
        this.transaction_id = transaction_id;
        stockTransferList.clear();
        stockTransferList.add(stockTransfer);
    }

    @Override
    protected void onPreExecute() {

        // Show progress dialog when params encoding
        progressDialog = Utility.showProgress(context);
        super.onPreExecute();

    }

    @Override
    protected String[] doInBackground(String... strings) {

        // All three start null. A throw while building or encoding one payload skips the ones
        // after it, so they stay null and onPostExecute sends nothing.
        String productStockHeaderData = null, productStockItemData = null, productStockProductCodeData = null;
        try {
            productStockHeaderData = URLEncoder.encode(makeStockHeaderJsonObject().toString(), "UTF-8");
            productStockItemData = URLEncoder.encode(makeStockItemJsonObject().toString(), "UTF-8");
            productStockProductCodeData = URLEncoder.encode(makeStockProductCodeJsonObject().toString(), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The order matters: index 0 is the header, 1 the items and 2 the product codes, matching
        // the argument order of the request model below.
        return new String[]{productStockHeaderData, productStockItemData, productStockProductCodeData};
    }

    @Override
    protected void onPostExecute(String[] paramSList) {
        super.onPostExecute(paramSList);

        // Check the response data is null or not
        if (paramSList != null && paramSList[0] != null && paramSList[1] != null && paramSList[2] != null) {
            StockTransferRequestModel requestModel = new StockTransferRequestModel(
                    action,
                    key_id,
                    from_location_id,
                    to_location_id,
                    userName,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()),
                    transaction_id,
                    "117.4",
                    paramSList[0],
                    paramSList[1],
                    paramSList[2]);

            InventoryApiManager.INSTANCE.getShopStockTransfer(requestModel, new ResponseCallBack<StockTransferResponseModel>() {
                @Override
                public void onSuccess(Response<StockTransferResponseModel> response) {
                    StockTransferResponseModel responseModel = response.body();
                    // Combines the HTTP, body and success-flag checks into one test. Any of them
                    // failing goes to the generic retry path below.
                    if (response.isSuccessful() && responseModel != null && responseModel.isSuccess()) {
                        if (responseModel.getResult() != null && responseModel.getResult().isResultSuccess1()) {
                            String message = responseModel.getResult().getDescription();
                            String stockTransferNumber = responseModel.getResult().getStockTransferNumber();
                            String stockTransferId = responseModel.getResult().getStockTransferId();
                            // Same pattern as for adjustments: the created text with the transfer
                            // number appended after a space in parentheses. The server's transfer
                            // id goes to the hook.
                            message = context.getString(R.string.upload_stock_transfer_tog_created_success) + " (" + stockTransferNumber + ")";
                            success(message, stockTransferId);
                        } else if (responseModel.getResult() != null && responseModel.getResult().isResultSuccess2()) {
                            String message = responseModel.getError();
                            // The second result kind is reported as success, with the server error
                            // text as the message and an empty id.
                            success(message, "");
                        } else {
                            // This onFailure is the callback's own method. The server error text
                            // therefore only reaches the log, and the user sees the generic retry
                            // toast.
                            onFailure(responseModel.getError(), response.code());
                        }
                    } else {
                        onFailure(context.getString(R.string.upload_stock_transfer_toast_try_agin), response.code());
                    }
                    // Also runs after the onFailure calls above, which have already dismissed the
                    // dialog, so dismiss can be reached twice on those paths.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String errorMessage, int code) {
                    CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("UploadStockTransfer", "Error: " + errorMessage + " Code: " + code);
                }
            }, false);
        } else {
            CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
            // No request was made, so no callback will close the dialog. It is closed here.
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike the adjustment header builder, this one rethrows field errors after logging them. A
     * bad header makes doInBackground leave every payload unsent. Returns {"stock_header":{...}},
     * or {} when the list is empty.
     */
    private JSONObject makeStockHeaderJsonObject() throws JSONException {
        JSONObject stockStockHeaderJsonObject = new JSONObject();

        if (!stockTransferList.isEmpty()) {
            JSONObject stockHeaderJsonObject = new JSONObject();
            try {
                StockTransfer stockTransfer = stockTransferList.get(0);
                stockHeaderJsonObject.put("transfer_date", stockTransfer.transferDate);
                stockHeaderJsonObject.put("is_schedule", stockTransfer.isSchedule);
                stockHeaderJsonObject.put("schedule_date", stockTransfer.scheduleDate);
                stockHeaderJsonObject.put("transfer_type_id", stockTransfer.transferTypeId);
                stockHeaderJsonObject.put("transfer_type_name", stockTransfer.transferTypeName);
                stockHeaderJsonObject.put("transfer_note", stockTransfer.transferNote);
                stockHeaderJsonObject.put("transfer_total_qty", stockTransfer.transferTotalQty);
                stockHeaderJsonObject.put("transfer_status", stockTransfer.transferStatus);
                stockHeaderJsonObject.put("grn_id", stockTransfer.grnId);
                stockHeaderJsonObject.put("grn_number", stockTransfer.grnNumber);
            } catch (JSONException e) {
                Log.e("UploadStockTransfer", "makeStockHeaderJsonObject error: " + e);
                throw e;
            }
            stockStockHeaderJsonObject.put("stock_header", stockHeaderJsonObject);
        }
        return stockStockHeaderJsonObject;
    }

    /**
     * Returns {"stock_items":[...]}, one object per TOG item in order, or {} for an empty list. An
     * item whose put throws is logged and left out, and the remaining items are still sent.
     */
    private JSONObject makeStockItemJsonObject() throws JSONException {
        JSONObject stockItemJsonObject = new JSONObject();

        if (!TOGItemList.isEmpty()) {
            JSONArray stockItemListJsonArray = new JSONArray();
            int productListSize = TOGItemList.size();
            for (int i = 0; i < productListSize; i++) {
                try {
                    TOGItem stockTransfer = TOGItemList.get(i);
                    JSONObject stockItemListJsonObject = new JSONObject();
                    stockItemListJsonObject.put("table_id", "");
                    stockItemListJsonObject.put("product_code", stockTransfer.productCode);
                    stockItemListJsonObject.put("product_name", stockTransfer.productName);
                    // source_qty and to_location_current_inhand are always sent as empty strings.
                    // table_id is sent empty as well.
                    stockItemListJsonObject.put("source_qty", "");
                    stockItemListJsonObject.put("to_location_current_inhand", "");
                    stockItemListJsonObject.put("transfer_qty", stockTransfer.transferQty);
                    stockItemListJsonArray.put(stockItemListJsonObject);
                } catch (JSONException exception) {
                    Log.e("UploadStockTransfer", "makeStockItemJsonObject error: " + exception);
                }
            }
            stockItemJsonObject.put("stock_items", stockItemListJsonArray);
        }
        return stockItemJsonObject;
    }

    /**
     * Returns {"stock_product_codes":["A","B"]} for items with codes A and B. Codes are repeated
     * as often as they appear in the list, and an empty list gives {}. Every item's code is
     * included, even one that the item builder dropped after a JSONException.
     */
    private JSONObject makeStockProductCodeJsonObject() throws JSONException {
        // Create the root object
        JSONObject pcJsonObject = new JSONObject();

        // Only create array if we have data
        if (!TOGItemList.isEmpty()) {
            JSONArray productCodeArray = new JSONArray();
            int size = TOGItemList.size();
            for (int i = 0; i < size; i++) {
                // Directly put the String, not a JSONObject
                productCodeArray.put(TOGItemList.get(i).productCode);
            }
            // Put the array into the root object
            pcJsonObject.put("stock_product_codes", productCodeArray);
        }
        return pcJsonObject;
    }

    // Calling side handler response
    public abstract void success(String successMessage, String togID);
}
