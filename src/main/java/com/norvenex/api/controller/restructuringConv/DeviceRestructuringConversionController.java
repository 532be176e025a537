/*
 * Sends a device restructuring conversion request, carrying the app key, location, app version,
 * app type and device date and time, and relays the server's raw reply to an APIResponseCallBack.
 * start enqueues the DeviceRestructuringConversionAPI call with this object as the Retrofit
 * callback, and the answer returns through onResponse or onFailure. An HTTP error is reported with
 * the response's own message and status rather than the stored fields, so nothing in this class
 * assigns code and it stays 0.
 */
package com.norvenex.api.controller.restructuringConv;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DeviceRestructuringConversionAPI;
import com.norvenex.api.model.request.DeviceRestructuringConversionRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeviceRestructuringConversionController extends BaseController<DeviceRestructuringConversionRequest> implements Callback<ResponseBody> {

    private DeviceRestructuringConversionAPI service;
    private APIResponseCallBack deviceRestructuringConversionCallBack;
    private int code = 0;
    private String networkErrorMessage = "";

    public DeviceRestructuringConversionController(APIResponseCallBack deviceRestructuringConversionCallBack, Retrofit retrofit) {
        this.deviceRestructuringConversionCallBack = deviceRestructuringConversionCallBack;
        service = retrofit.create(DeviceRestructuringConversionAPI.class);
    }

    @Override
    public void start(DeviceRestructuringConversionRequest request) {
        service.deviceRestructuringConversion(
                request.getAction(),
                request.getAppKey(),
                request.getLocationId(),
                request.getAppVersion(),
                request.getAppType(),
                request.getDeviceDateTime()
        ).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String jsonStr = response.body().string();
                deviceRestructuringConversionCallBack.onSuccess(jsonStr);
            } catch (IOException e) {
                Log.d("creditReceipt", "failed");
                deviceRestructuringConversionCallBack.OnFailure(networkErrorMessage,code);
                e.printStackTrace();
            }
        } else {
            // For a 503 reply the callback receives response.message(), the reason text of the
            // status line, and 503; neither field is updated here.
            deviceRestructuringConversionCallBack.OnFailure(response.message(), response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("creditReceipt", "failed");
        // Only transport failures update networkErrorMessage; the code passed alongside is always
        // 0 in this class.
        networkErrorMessage = t.getMessage();
        deviceRestructuringConversionCallBack.OnFailure(networkErrorMessage,code);
    }
}
