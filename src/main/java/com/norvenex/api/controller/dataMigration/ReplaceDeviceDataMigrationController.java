/*
 * Sends a device-replacement data migration request through Retrofit and reports the outcome to a
 * ReplaceDeviceDataMigrationCallBack. The constructor builds the service, and start enqueues the
 * call with this object as its callback. Later, onResponse or onFailure forwards either the raw
 * body text or an error message with a status code. The code and networkErrorMessage fields
 * persist across calls on one instance.
 */
package com.norvenex.api.controller.dataMigration;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.ReplaceDeviceDataMigrationCallBack;
import com.norvenex.api.client.ReplaceDeviceDataMigrationAPI;
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReplaceDeviceDataMigrationController extends BaseController<ReplaceDeviceDataMigrationRequest>
        implements Callback<ResponseBody> {
    private ReplaceDeviceDataMigrationCallBack apiResponseCallBack;
    private ReplaceDeviceDataMigrationAPI service;
    /**
     * Last non-2xx status seen; it is 0 until one arrives, and later failures report it unchanged,
     * e.g. a 404 followed by a network failure reports 404.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public ReplaceDeviceDataMigrationController(ReplaceDeviceDataMigrationCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(ReplaceDeviceDataMigrationAPI.class);
    }

    @Override
    public void start(ReplaceDeviceDataMigrationRequest input) {
        // Request fields are passed in the order the service method declares them, followed by a
        // fixed 1.
        Call<ResponseBody> call = service.migrateDeviceData(input.getAction(), input.getLoginEmail(), input.getSelectReplaceAppKey(),
                input.getFcmToken(), input.getAppVersion(),input.getOsVersion(), input.getProductModel(),input.getProductBrand(), input.getProductName(),
                input.getScreenSize(), input.getDeviceName(),input.getDeviceImei(),input.getDeviceDateTime(), input.getWhiteLabelEnable(),
                input.getWhiteLabelPartnerId(),input.getTransactionId(),input.getActionBy(), input.getReplaceType(), 1);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only 2xx statuses reach onSuccess; a body-read IOException or any other status goes to
        // OnFailure.
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            try {
                String data = response.body().string();
                apiResponseCallBack.onSuccess(data);
                
            } catch (IOException e) {
                Log.d("DeviceDataMigration", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("DeviceDataMigration", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DeviceDataMigration", "failed");
        // No HTTP status exists here, so the code sent is 0 unless an earlier response on this
        // instance set it.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);

    }
}
