/*
 * Activates a distributor code by sending it with the app key from ProfileData. The request goes
 * out from the constructor, and a non-cancelable progress dialog is shown first when showProgress
 * is set. A Status 1 response is reported through onSuccessResult with the result's Description. A
 * different status or a JSON error is reported through onFailed. A network failure shows only a
 * toast, and a null response is only logged.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.distributorCodeActivation.DistributorCodeActivationController;
import com.norvenex.api.model.request.DistributorCodeActivationRequest;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

public abstract class DistributorCodeActivationAPICaller implements APIResponseCallBack {

    private static final String TAG = "_DCodeAAPICaller_";
    /**
     * When false, no dialog is ever created and the field stays null, which is why both callbacks
     * check for null before dismissing.
     */
    private boolean showProgress;
    private ProgressDialog draneTiaProgressDialog;
    private final Context context;
    private final String distributorCode;

    public DistributorCodeActivationAPICaller(Context context, String distributorCode,boolean showProgress) {
        this.context = context;
        this.distributorCode = distributorCode;
        this.showProgress = showProgress;
        // Runs during construction, so the subclass's own constructor body has not run when the
        // request is sent.
        startAPI();
    }

    private void startAPI(){

        if (showProgress) {
            draneTiaProgressDialog = new ProgressDialog(context);
            // The dialog cannot be cancelled, so the user waits until one of the callbacks
            // dismisses it.
            draneTiaProgressDialog.setCancelable(false);
            draneTiaProgressDialog.setMessage(context.getResources().getString(R.string.distributor_code_activation_processing));
            draneTiaProgressDialog.show();
        }
        DistributorCodeActivationRequest request = setData();
        // context must be an Activity whose application is a MainApplication, or these casts
        // throw.
        new DistributorCodeActivationController(this,((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit())
                .start(request);
    }

    private DistributorCodeActivationRequest setData(){
        DistributorCodeActivationRequest request = new DistributorCodeActivationRequest();
        request.setAction("ACTIVATE_DISTRIBUTOR_CODE");
        request.setAppKey(ProfileData.getInstance().getAppKey());
        request.setDistributorCode(distributorCode);
        return request;
    }

    @Override
    public void onSuccess(String response) {
        Log.d(TAG,"_DCodeAAPICaller_ "+response);
        // Dismissed before parsing, so no result path leaves the dialog showing.
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }

        if (response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject result = jsonObject.getJSONObject("result");
                // Read before the status, so a response without "error" throws here and is
                // reported through onFailed.
                String error = jsonObject.getString("error");
                int status = result.getInt("Status");
                if (status == 1){
                    // A missing "Description" throws and is reported through onFailed instead.
                    onSuccessResult(result.getString("Description"));
                    Log.d(TAG,result.toString());
                }else{
                    Log.d(TAG,error);
                    // Any status other than 1 passes the server's "error" text on unchanged.
                    onFailed(error);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Passes the parser's own message, for example "No value for result" when that key
                // is absent.
                onFailed(e.getMessage());
            }
        }else{
            // The dialog is already dismissed here, but neither onFailed nor onSuccessResult is
            // called.
            Log.d(TAG,"empty data");
        }
    }

    public abstract void onFailed(String message);

    public abstract void onSuccessResult(String message);

    @Override
    public void OnFailure(String errorMsg, int responseCode) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }

        // A network failure shows only this toast and does not call onFailed.
        CommonMethod.showToast(context, R.string.distributor_code_activation_internet_required);

    }
}
