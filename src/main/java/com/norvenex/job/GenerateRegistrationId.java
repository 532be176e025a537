/*
 * Asks the server for a new transaction id of the given type and hands it to the subclass through
 * getTransactionId. getTrialCustomerRegistrationId builds the request and starts a controller that
 * reports back to this object. onSuccess parses the JSON reply, while OnFailure only closes the
 * progress dialog. When isAuto is true, no dialog is shown or dismissed.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.norvenex.api.callback.TrialCustomerRegistrationIdCallBack;
import com.norvenex.api.controller.CustomerRegistration.TrialCustomerRegistrationIdController;
import com.norvenex.api.model.request.TrialCustomerRegistrationIdRequest;
import com.norvenex.dialog.DraneTiaProgressDialog;

import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class GenerateRegistrationId implements TrialCustomerRegistrationIdCallBack {
    private static final String TAG = "GenerateRegistrationId";
    private String key_id ;
    private String transaction_type;
    private String action = "TRANSACTION_ID";
    private DraneTiaProgressDialog pDialog;
    private String location_id;
    private Context context;
    boolean isAuto;

    public GenerateRegistrationId(Context context, String transaction_type, boolean isAuto) {
        this.transaction_type = transaction_type;
        this.context = context;
        this.isAuto = isAuto;
    }

    public void getTrialCustomerRegistrationId() {
        Log.d(TAG, "_callingAPI_  trial_customer_registration_id");

        // A BadTokenException from creating or showing the dialog is swallowed, so the request is
        // still made.
        if (!isAuto) {
            try {
                pDialog = new DraneTiaProgressDialog(context,"");
                pDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
        }
        TrialCustomerRegistrationIdRequest model = new TrialCustomerRegistrationIdRequest();
        model.setAction(action);
        // The app type is always "1" and the action "TRANSACTION_ID"; only the transaction type
        // varies per caller.
        model.setAppType("1");
        model.setTransactionType(transaction_type);

        // context must be an Activity whose application is MainApplication, or these casts throw
        // ClassCastException. The shared Retrofit instance comes from appCompositionRoot.
        TrialCustomerRegistrationIdController controller = new TrialCustomerRegistrationIdController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());
        controller.start(model);

    }

    @Override
    public void onSuccess(String body) {
        if (!isAuto) {
            pDialog.dismiss();
        }
        // getTransactionId runs only when the body parses, result.Status is 1 and transaction_id
        // is present. In every other case, a null body included, the subclass gets no callback at
        // all.
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body); // Parse body only once
                JSONObject result = jsonObject.getJSONObject("result"); // Get the "result" object

                int status = result.getInt("Status"); // Extract "Status" from "result"
                if (status == 1){
                    String message = result.getString("transaction_id");

                    getTransactionId(message);

                }

            } catch (Exception e) {
                System.out.println("___GenerateStockTransferId___ Exception " + e);
            }
        }
    }

    @Override
    public void OnFailure(String error, int code) {
        // The subclass is not told about the failure; only the dialog is closed.
        if (!isAuto) {
            pDialog.dismiss();
        }
    }

    public abstract void getTransactionId(String transaction_id);
}
