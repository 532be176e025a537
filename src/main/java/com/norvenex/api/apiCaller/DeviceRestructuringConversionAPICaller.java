/*
 * Sends a request to enable restructuring, using the app key and location from ProfileData. The
 * request goes out from the constructor, so there is no separate start call. The no-argument
 * onSuccess that the subclass supplies runs only when the response has Status 1. Any other status
 * is only logged. A JSON error or a network failure shows an internet-required toast, and a null
 * response is only logged.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.restructuringConv.DeviceRestructuringConversionController;
import com.norvenex.api.model.request.DeviceRestructuringConversionRequest;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

public abstract class DeviceRestructuringConversionAPICaller implements APIResponseCallBack {

    private static final String TAG = "DevResConversion";
    private Context context;

    public DeviceRestructuringConversionAPICaller(Context context){
        this.context = context;
        // Runs during construction, so the request is sent before any subclass constructor body
        // has run.
        startAPI();
    }

    private void startAPI(){
        DeviceRestructuringConversionRequest request = setData();
        // context must be an Activity whose application is a MainApplication, or these casts
        // throw.
        new DeviceRestructuringConversionController(this,((MainApplication) ((Activity) this.context).getApplication()).appCompositionRoot.getRetrofit())
                .start(request);
    }

    private DeviceRestructuringConversionRequest setData(){
        DeviceRestructuringConversionRequest request = new DeviceRestructuringConversionRequest();
        request.setAction("ENABLE_RESTRUCTURING");
        request.setAppKey(ProfileData.getInstance().getAppKey());
        request.setLocationId(ProfileData.getInstance().getLocationID());
        request.setAppType("1");
        request.setAppVersion("117.4");
        request.setDeviceDateTime(Utility.getDateTime());
        return request;
    }

    @Override
    public void onSuccess(String response) {
        // Receives the raw response from the controller. This is separate from the no-argument
        // onSuccess hook below.
        Log.d(TAG,"_DeviceRestructuringConversion_ "+response);
        if (response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject result = jsonObject.getJSONObject("result");
                // "error" is read before the status, so a response without it throws and shows the
                // toast even when Status is 1.
                String error = jsonObject.getString("error");
                int status = result.getInt("Status");
                if (status == 1){
                    // Calls the subclass's no-argument hook, not this method again.
                    onSuccess();
                    Log.d(TAG,result.toString());
                }else{
                    Log.d(TAG,error);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                CommonMethod.showToast(context, R.string.device_restruct_conver_api_internet_required);
            }
        }else{
            // A null response reaches neither the hook nor a toast.
            Log.d(TAG,"empty data");
        }
    }

    @Override
    public void OnFailure(String errorMsg, int responseCode) {
        CommonMethod.showToast(context, R.string.device_restruct_conver_api_internet_required);

    }

    /**
     * Called only when the server reports Status 1.
     */
    public abstract void onSuccess();
}
