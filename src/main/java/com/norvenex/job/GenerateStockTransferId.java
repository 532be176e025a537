/*
 * Asks the server, through StockIDGenerateController, for a transaction id for a key, location and
 * transaction type. The request is sent as soon as the object is constructed. Unless isAuto is
 * set, a progress dialog is shown for the duration of the call. A reply with result.Status 1
 * delivers the id to getTransactionId. Other replies deliver an empty string and then call
 * error("Error"). Transport failures call only error, whose default does nothing.
 */
package com.norvenex.job;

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

    private final String key_id, location_id, transaction_type;
    private final Context context;
    private DraneTiaProgressDialog pDialog;
    private final String TAG = "GenerateStockTransferId";
    boolean isAuto;

    public GenerateStockTransferId(Context context, String key_id, String location_id, String transaction_type, boolean isAuto) {
        this.key_id = key_id;
        this.location_id = location_id;
        this.transaction_type = transaction_type;
        this.isAuto = isAuto;
        this.context = context;

        // The same isAuto test guards every show and dismiss, so pDialog is non-null wherever it
        // is used.
        if (!isAuto) {
            pDialog = new DraneTiaProgressDialog(context, "");
        }
        // The request starts inside the constructor, so creating an instance is enough to send it.
        start();
    }

    private void start() {
        if (!isAuto) {
            pDialog.show();
        }
        StockIDGenerateRequest generateRequest = new StockIDGenerateRequest();
        generateRequest.setAction("TRANSACTION_ID");
        generateRequest.setKeyID(key_id);
        generateRequest.setLocationID(location_id);
        generateRequest.setTransactionType(transaction_type);

        Application application;
        // context must be the MainApplication itself or an Activity. Any other Context fails the
        // cast at the Activity line, and an application that is not MainApplication fails the next
        // cast.
        if (context instanceof MainApplication) {
            application = (MainApplication) context;
        } else {
            Activity activity = (Activity) context;
            application = activity.getApplication();
        }
        MainApplication mainApplication = (MainApplication) application;

        new StockIDGenerateController(this, mainApplication.appCompositionRoot.getRetrofit()).start(generateRequest);

    }

    @Override
    public void onSuccess(String response) {

        if (!isAuto) {
            pDialog.dismiss();
        }
        if (response != null) {
            try {
                JSONObject jsonObjectResult = new JSONObject(response);
                JSONObject result = jsonObjectResult.getJSONObject("result");
                // An empty id passed to getTransactionId marks every unsuccessful outcome below,
                // each followed by error("Error").
                if (result.getInt("Status") == 1) {
                    getTransactionId(result.getString("transaction_id"));
                } else {
                    Log.e(TAG, "Exception1: " + result);
                    getTransactionId("");
                    error("Error");
                }

            } catch (Exception e) {

                getTransactionId("");

                Log.e(TAG, "Exception2: " + e);
                error("Error");

            }
        } else {
            Log.e(TAG, "Exception: result: is null");
            getTransactionId("");
            error("Error");
        }

    }

    @Override
    public void OnFailure(String message, int status_code) {
        Log.e(TAG, "GenerateStockTransferId_ OnFailure: " + message + " code: " + status_code);
        if (!isAuto) {
            pDialog.dismiss();
        }
        // A status code of 0 replaces the message with a generic "Error". Unlike onSuccess, this
        // path never calls getTransactionId.
        if (status_code == 0) {
            message = "Error";
        }

        error(message);
    }

    public abstract void getTransactionId(String tranId);

    /**
     * The default does nothing; subclasses override it to react to failures.
     */
    public void error(String message) {
    }
}
