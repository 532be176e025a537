/*
 * Asks the server for a transaction id as soon as it is constructed, using the given key, location
 * and transaction type, and hands the outcome to a subclass through getTransactionId and the
 * overridable error hook. The constructor optionally creates a progress dialog and then calls
 * start. start builds the request and passes this object as the callback to a controller that uses
 * the application's Retrofit instance. The reply then arrives in onSuccess, which parses the JSON,
 * or in OnFailure, which reports only through error.
 */
package com.valvovo.core.apicontroller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.StockIDGenerateCallBack;
import com.norvenex.api.controller.stockID.StockIDGenerateController;
import com.norvenex.api.model.request.StockIDGenerateRequest;
import com.norvenex.dialog.DraneTiaProgressDialog;

import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class GenerateStockTransferId implements StockIDGenerateCallBack {
    private final String key_id;
    private final String location_id;
    private final String transaction_type;
    private final Context context;
    /**
     * When true, no dialog is created and pDialog stays null, so every dialog call below is
     * guarded by this same flag.
     */
    boolean isAuto;
    private final String TAG = "GenerateStockTransferId";

    public GenerateStockTransferId(Context context, String key_id, String location_id, String transaction_type, boolean isAuto) {
        this.key_id = key_id;
        this.location_id = location_id;
        this.transaction_type = transaction_type;
        this.isAuto = isAuto;
        this.context = context;
        if (!isAuto) {
            pDialog = new DraneTiaProgressDialog(context, "");
        }
        // start runs inside this constructor, so the request is sent before any subclass field
        // initializer or constructor body has run.
        start();
    }


    private DraneTiaProgressDialog pDialog;

    private void start() {
        if (!isAuto)
            pDialog.show();
        StockIDGenerateRequest stockTransferRequest = new StockIDGenerateRequest();
        stockTransferRequest.setAction("TRANSACTION_ID");
        stockTransferRequest.setKeyID(key_id);
        stockTransferRequest.setLocationID(location_id);
        stockTransferRequest.setTransactionType(transaction_type);

        Application application;
        if (context instanceof MainApplication) {
            application = (MainApplication) context;
        } else {
            application = ((Activity) context).getApplication();
        }

        new StockIDGenerateController(this, ((MainApplication) application).appCompositionRoot.getRetrofit()).
                start(stockTransferRequest);
    }

    @Override
    public void onSuccess(String result) {
        if (!isAuto)
            pDialog.dismiss();
        if (result != null) {
            try {
                // The reply is expected to look like {"result": {"Status": ..., "transaction_id":
                // ...}}; a missing key or malformed text throws a JSONException, which the catch
                // below handles.
                JSONObject stockTransferResponse = new JSONObject(result).getJSONObject("result");
                // Only Status 1 yields an id. Any other value, a parse error or a null result
                // calls getTransactionId("") and then error("Error"), in that order.
                if (stockTransferResponse.getInt("Status") == 1) {
                    getTransactionId(stockTransferResponse.getString("transaction_id"));
                } else {
                    Log.e(TAG, "Exception1: " + stockTransferResponse);
                    getTransactionId("");
                    error("Error");
                }
            } catch (Exception e) {
                getTransactionId("");
                Log.e(TAG, "Exception2: " + e);

                error("Error");
            }
        } else {
            Log.e(TAG, "Exception: " + "result: " + "is null");
            getTransactionId("");
            error("Error");
        }
    }

    @Override
    public void OnFailure(String message, int code) {
        Log.e(TAG, "GenerateStockTransferId_ " + "OnFailure" + ": " + message + " code: " + code);
        if (!isAuto)
            pDialog.dismiss();
        String details;
        // A code of 0 is replaced by the generic "Error"; any other code passes the server message
        // through. Unlike onSuccess, this path never calls getTransactionId.
        if (code == 0) {
            details = "Error";
        } else {
            details = message;
        }
        error(details);
    }

    /**
     * Does nothing by default; subclasses override it to react to failures.
     */
    public void error(String error) {

    }

    public abstract void getTransactionId(String transactionId);
}
