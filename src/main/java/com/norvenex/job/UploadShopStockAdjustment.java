/*
 * Sends one stock adjustment to the server: a header record plus its item lines, each serialized
 * to JSON and then URL-encoded as UTF-8. startAPI shows a progress dialog and builds the header
 * payload before the item payload. It sends the request, stamped with the current time, only when
 * both encoded strings exist. The server reply either goes to the abstract success hook, which the
 * caller implements, or produces a toast. The dialog is dismissed on every path. The constructor
 * stores the header as the only element of a list, and the header builder reads it from there.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockAdjustmentRequestModel;
import com.norvenex.api.model.response.StockAdjustmentResponseModel;
import com.norvenex.models.StockAdjustment;
import com.norvenex.models.StockAdjustmentItem;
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

public abstract class UploadShopStockAdjustment {
    // Instance Variable
    private ProgressDialog progressDialog;
    /**
     * Sent as the location field of the request. It is stored once here and never changed
     * afterwards.
     */
    private String location_id = "";
    private final Context context;
    /**
     * The caller's list is kept by reference, so makeStockItemJsonObject reads its contents as
     * they are when startAPI runs, not as they were at construction.
     */
    private final List<StockAdjustmentItem> stockAdjustmentItemList;
    private String transaction_id = "";

    // Instance Variable for encode data
    private final String key_id;
    private final String userName;
    /**
     * Holds exactly the one StockAdjustment given to the constructor. makeStockHeaderJsonObject
     * only ever reads index 0.
     */
    private final List<StockAdjustment> stockAdjustmentList = new ArrayList<>();

    public UploadShopStockAdjustment(Context context,
                                     String location_id,
                                     List<StockAdjustmentItem> stockAdjustmentItemList,
                                     StockAdjustment stockAdjustment,
                                     String key_id,
                                     String userName,
                                     String transaction_id) {

        this.context = context;
        this.location_id = location_id;
        this.stockAdjustmentItemList = stockAdjustmentItemList;
        this.key_id = key_id;
        this.userName = userName;
        this.transaction_id = transaction_id;
        stockAdjustmentList.clear();
        stockAdjustmentList.add(stockAdjustment);
    }

    /**
     * Must run on a thread that can show a dialog and toasts, since it opens the progress dialog
     * and the callback reports through toasts. The payloads are built synchronously on the calling
     * thread before the request is handed to the API manager.
     */
    public void startAPI(){
        progressDialog = Utility.showProgress(context);
        // Both start null. If the header builder or encoding throws, the item assignment is
        // skipped too and stays null. The null check below then blocks the request.
        String productStockHeaderData = null, productStockItemData = null;
        try {
            productStockHeaderData = URLEncoder.encode(makeStockHeaderJsonObject().toString(), "UTF-8");
            productStockItemData = URLEncoder.encode(makeStockItemJsonObject().toString(), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String [] data = new String[]{productStockHeaderData, productStockItemData};

        if(data[0] != null && data[1] != null){
            // The action is fixed to "STOCK_ADJUSTMENT". The timestamp uses Locale.ENGLISH so its
            // digits and format stay the same whatever the device locale is. The two encoded
            // payloads go last, header first and items second.
            StockAdjustmentRequestModel requestModel = new StockAdjustmentRequestModel(
                    "STOCK_ADJUSTMENT",
                    key_id,
                    location_id,
                    userName,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()),
                    transaction_id,
                    "117.4",
                    data[0],
                    data[1]
            );
            InventoryApiManager.INSTANCE.getShopStockAdjustment(requestModel, new ResponseCallBack<StockAdjustmentResponseModel>() {
                @Override
                public void onSuccess(Response<StockAdjustmentResponseModel> response) {
                    StockAdjustmentResponseModel responseModel = response.body();
                    // Three gates in turn: HTTP success with a body, then the body's own success
                    // flag, then which of the two result kinds the server reported. Failing either
                    // of the first two gates shows the generic retry toast.
                    if (response.isSuccessful() && responseModel != null) {
                        if (responseModel.isSuccess()){
                            // First result kind: the success message is the localized created text
                            // with the adjustment number appended in parentheses. The server's
                            // adjustment id is passed to the hook.
                            if (responseModel.getResult() != null && responseModel.getResult().isResultSuccess1()) {
                                String message = responseModel.getResult().getDescription();
                                String adjNumber = responseModel.getResult().getAdjNumber();
                                String stockAdjId = responseModel.getResult().getAdjId();
                                message = context.getString(R.string.upload_shop_stock_adjust_sa_created_success) + "(" + adjNumber + ")";
                                success(message, stockAdjId);
                            } else if (responseModel.getResult() != null && responseModel.getResult().isResultSuccess2()) {
                                // Second result kind still counts as success. The server's error
                                // text becomes the message, and the id is passed as an empty
                                // string, so the hook must accept an empty id.
                                success(responseModel.getError(), "");
                            } else {
                                // Any other result, including a null result, shows the server's
                                // error text as a toast. The success hook is not called.
                                CommonMethod.showToast(context, responseModel.getError());
                            }
                        } else {
                            CommonMethod.showToast(context, R.string.upload_shop_stock_adjust_toast_try_agin);
                        }
                    } else {
                        CommonMethod.showToast(context, R.string.upload_shop_stock_adjust_toast_try_agin);
                    }
                    // Placed after the whole if/else chain, so the dialog closes for every outcome
                    // of a completed call.
                    progressDialog.dismiss();

                }

                @Override
                public void onFailure(String errorMessage, int code) {
                    CommonMethod.showToast(context, R.string.upload_shop_stock_adjust_toast_try_agin);
                    progressDialog.dismiss();
                    Log.e("UploadShopStockAdjustment", "Error: " + errorMessage + " Code: " + code);
                }
            },false);
        } else {
            // Reached when either payload is null. No request is sent, and the dialog opened at
            // the top of startAPI is closed here instead of in a callback.
            CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
            progressDialog.dismiss();
        }
    }

    /**
     * Returns {"stock_header":{...}}, or an empty object when the list is empty. A JSONException
     * on any field is only logged, so a header missing the later fields can still be sent. Only
     * the outer put can throw on to startAPI. The supplier fields require stockAdjustment.supplier
     * to be non-null.
     */
    private JSONObject makeStockHeaderJsonObject() throws JSONException {
        JSONObject stockAdjustHeaderJsonObject = new JSONObject();

        if (!stockAdjustmentList.isEmpty()) {
            JSONObject stockHeaderJsonObject = new JSONObject();
            try {
                StockAdjustment stockAdjustment = stockAdjustmentList.get(0);
                stockHeaderJsonObject.put("stock_adjustment_date", stockAdjustment.date);
                stockHeaderJsonObject.put("stock_adjustment_type_id", stockAdjustment.typeId);
                stockHeaderJsonObject.put("stock_adjustment_type_name", stockAdjustment.typeName);
                stockHeaderJsonObject.put("stock_adjustment_reason_id", stockAdjustment.reasonId);
                stockHeaderJsonObject.put("stock_adjustment_reason_name", stockAdjustment.reasonName);
                stockHeaderJsonObject.put("stock_adjustment_comment", stockAdjustment.comment);
                stockHeaderJsonObject.put("stock_adjustment_total_adjust_qty", stockAdjustment.totalQty);
                stockHeaderJsonObject.put("supplier_id", stockAdjustment.supplier.supplierID);
                stockHeaderJsonObject.put("supplier_name", stockAdjustment.supplier.supplierName);
                stockHeaderJsonObject.put("supplier_address", stockAdjustment.supplier.supplierAddress);
                stockHeaderJsonObject.put("supplier_email", stockAdjustment.supplier.supplierEmail);
                stockHeaderJsonObject.put("supplier_phone", stockAdjustment.supplier.supplierPhone);
                // Always sent as an empty string, whatever the adjustment holds.
                stockHeaderJsonObject.put("supplier_invoice_no", "");

                System.out.println("____makeStockHeaderJsonArray___ " + stockHeaderJsonObject.toString());

            } catch (JSONException exception) {
                System.out.println("____makeStockHeaderJsonArray___ " + exception.toString());
            }
            stockAdjustHeaderJsonObject.put("stock_header", stockHeaderJsonObject);
        }
        return stockAdjustHeaderJsonObject;
    }

    /**
     * Returns {"stock_items":[...]} with one object per item, in list order. An empty list gives
     * {}. If a put throws, the object is never added because the array put sits inside the same
     * try. That item is dropped and the rest are still sent.
     */
    private JSONObject makeStockItemJsonObject() throws JSONException {
        JSONObject stockAdjustItemJsonObject = new JSONObject();

        if (!stockAdjustmentItemList.isEmpty()) {

            JSONArray stockAdjustItemJsonArray = new JSONArray();
            int productListSize = stockAdjustmentItemList.size();
            for (int i = 0; i < productListSize; i++) {
                JSONObject stockItemJsonObject = new JSONObject();

                try {
                    StockAdjustmentItem stockTransfer = stockAdjustmentItemList.get(i);
                    // table_id is always sent empty for new adjustment lines.
                    stockItemJsonObject.put("table_id", "");
                    stockItemJsonObject.put("product_code", stockTransfer.productCode);
                    stockItemJsonObject.put("product_name", stockTransfer.productName);
                    stockItemJsonObject.put("current_inhand_qty", stockTransfer.currentInHandQty);
                    stockItemJsonObject.put("average_unit_cost", stockTransfer.averageUnitCost);
                    stockItemJsonObject.put("adjust_qty", stockTransfer.adjustQty);
                    stockItemJsonObject.put("new_unit_cost", stockTransfer.newUnitCost);
                    stockItemJsonObject.put("new_inhand_qty", stockTransfer.newInHandQty);

                    stockAdjustItemJsonArray.put(stockItemJsonObject);
                    // Prints the whole array built so far on every pass. With n items, the log
                    // grows with each one.
                    System.out.println("____makeStockItemJsonArray___ " + stockAdjustItemJsonArray.toString());

                } catch (JSONException exception) {
                    System.out.println("____makeStockItemJsonArray___ " + exception.toString());
                }
            }
            stockAdjustItemJsonObject.put("stock_items", stockAdjustItemJsonArray);
        }
        return stockAdjustItemJsonObject;
    }

    // Calling side handler response
    public abstract void success(String successMessage, String sasID);

}
