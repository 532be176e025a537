/*
 * Uploads the data of one invoice and turns the server's JSON reply into a My2InvoiceResponse for
 * the subclass's success or failed. startAPI can show a progress dialog. It then builds the
 * request from the constructor values plus the app key and location from ProfileData, and hands it
 * to a My2InvoiceController with this object as the callback. The controller later calls onSuccess
 * with the raw body, or OnFailure with a message and code. Both callbacks close the dialog first
 * and then report through success or failed.
 */
package com.norvenex.fiscalization.apis;

import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fiscalization.models.My2InvoiceRequest;
import com.norvenex.fiscalization.models.My2InvoiceResponse;
import com.norvenex.util.ProfileData;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

/**
 * Serves as the APIResponseCallBack for its own controller, so network results come back into
 * onSuccess and OnFailure of this same instance.
 */
public abstract class My2InvoiceAPICaller implements APIResponseCallBack {
    private static final String TAG = "My2InvoiceAPICaller";
    private final Context context;

    private final String action;
    private final String invoiceNumber;
    private final String dataType;
    /**
     * False by default, so no dialog appears unless setShowProgress(true) runs before startAPI.
     */
    private boolean showProgress;
    /**
     * Set only when startAPI shows a dialog and null otherwise, which is why both callbacks check
     * it before dismissing.
     */
    private DraneTiaProgressDialog draneTiaProgressDialog;

    public My2InvoiceAPICaller(Context context, String action,  String invoiceNumber, String dataType) {
        this.context = context;
        this.action = action;
        this.invoiceNumber = invoiceNumber;
        this.dataType = dataType;
    }

    public void startAPI() {
        if (showProgress) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, null);
            draneTiaProgressDialog.show();
        }

        // The payment screen hands in its fragment's context, a wrapper around the activity.
        MainApplication application = (MainApplication) context.getApplicationContext();

        // ProfileData is read here, so the key and location sent are the ones current when
        // startAPI runs, not when this caller was built.
        My2InvoiceRequest my2InvoiceRequest = setData();
        // A new controller is made for each call, on the application's shared Retrofit.
        // controller.start only enqueues, so startAPI returns before either callback runs.
        My2InvoiceController controller = new My2InvoiceController(this, application.appCompositionRoot.getRetrofit());
        controller.start(my2InvoiceRequest);
    }

    private My2InvoiceRequest setData() {
        My2InvoiceRequest request = new My2InvoiceRequest();
        request.setAction(action);
        request.setAppKey(ProfileData.getInstance().getAppKey());
        request.setLocationId(ProfileData.getInstance().getLocationID());
        request.setInvoiceNumber(invoiceNumber);
        request.setDataType(dataType);

        return request;
    }

    /**
     * The dialog is closed before parsing, so it goes away whatever the reply holds. A null body
     * reaches failed with a response that has no fields set.
     */
    @Override
    public void onSuccess(String responseBody) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        My2InvoiceResponse my2InvoiceResponse = new My2InvoiceResponse();

        if (responseBody != null) {
            try {
                JSONObject responseObj = new JSONObject(responseBody);
                // getJSONObject, getString and getInt throw JSONException when a key is missing. A
                // reply without result, error, status, Status, api_status or api_error therefore
                // ends in the catch and in failed.
                JSONObject result = responseObj.getJSONObject("result");

                Log.d(TAG, responseObj.toString());


                String error = responseObj.getString("error");
                String status = responseObj.getString("status");

                // Status inside result only decides whether the invoice fields are read. It does
                // not decide the outcome.
                int My2InvoiceStatus = result.getInt("Status");

                my2InvoiceResponse.setStatus(status);
                my2InvoiceResponse.setError(error);
                my2InvoiceResponse.setApiStatus(result.getString("api_status"));
                my2InvoiceResponse.setApiError(result.getString("api_error"));

                // With Status 1, invoice_datetime, original_invoice_number and qr_url are all
                // required. If any is missing, the whole reply goes to failed through the catch.
                if (My2InvoiceStatus == 1) {
                    my2InvoiceResponse.setInvoiceDateTime(result.getString("invoice_datetime"));
                    my2InvoiceResponse.setOriginalInvoiceNumber(result.getString("original_invoice_number"));
                    my2InvoiceResponse.setQRUrl(result.getString("qr_url"));
                }

                // The outcome rests only on result.api_status, compared case-sensitively with
                // SUCCESS. For example, Status 1 with api_status FAILED still calls failed, and
                // Status 0 with api_status SUCCESS calls success without invoice fields.
                if ("SUCCESS".equals( my2InvoiceResponse.getApiStatus())) {
                    success(my2InvoiceResponse);
                } else {
                    failed(my2InvoiceResponse);
                }

            } catch (JSONException e) {
                e.fillInStackTrace();

                // The parse message replaces any error text already copied; fields set before the
                // throw stay on the response.
                my2InvoiceResponse.setError(e.getMessage());
                failed(my2InvoiceResponse);
            }
        }else{
            failed(my2InvoiceResponse);
        }

    }

    /**
     * Gets non-2xx replies and transport errors from the controller. The numeric code is stored as
     * text in status, for example 500 becomes "500", and the message goes in error.
     */
    @Override
    public void OnFailure(String bodyString, int StatusCode) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        My2InvoiceResponse My2invoiceTaxValidationReceiptResponse = new My2InvoiceResponse();
        My2invoiceTaxValidationReceiptResponse.setStatus(String.valueOf(StatusCode));
        My2invoiceTaxValidationReceiptResponse.setError(bodyString);

        failed(My2invoiceTaxValidationReceiptResponse);
    }

    public abstract void success(My2InvoiceResponse my2InvoiceTaxResponse);

    public abstract void failed(My2InvoiceResponse my2InvoiceTaxResponse);

    /**
     * Has an effect only when called before startAPI.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
