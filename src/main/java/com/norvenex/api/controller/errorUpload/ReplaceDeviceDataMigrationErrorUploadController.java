/*
 * Reports an error from the device data migration flow to a server through Retrofit, sending the
 * failing API name, description, device time and app version. It tells a
 * ReplaceDeviceDataMigrationErrorUploadCallBack how the upload went. start enqueues the call with
 * this controller as its callback, so onResponse or onFailure later forwards the response text or
 * an error message and status code. The code and message fields are shared across calls on the
 * instance.
 */
package com.norvenex.api.controller.errorUpload;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.ReplaceDeviceDataMigrationErrorUploadCallBack;
import com.norvenex.api.client.ReplaceDeviceDataMigrationErrorUploadAPI;
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReplaceDeviceDataMigrationErrorUploadController extends BaseController<ReplaceDeviceDataMigrationErrorUploadRequest>
        implements Callback<ResponseBody> {
    private ReplaceDeviceDataMigrationErrorUploadCallBack apiResponseCallBack;
    private ReplaceDeviceDataMigrationErrorUploadAPI service;
    /**
     * 0 until a non-2xx response stores its status.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public ReplaceDeviceDataMigrationErrorUploadController(ReplaceDeviceDataMigrationErrorUploadCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(ReplaceDeviceDataMigrationErrorUploadAPI.class);
    }

    @Override
    public void start(ReplaceDeviceDataMigrationErrorUploadRequest input) {
        Call<ResponseBody> call = service.errorUpload(input.getAction(), input.getKeyId(), input.getErrorApi(),
                input.getErrorDesc(), input.getDeviceDateTime(), input.getAppVersion());
        // Returns immediately; no result is available until a callback method runs.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            try {
                // Reads the entire body; an IOException here yields OnFailure with the current
                // message and code rather than onSuccess.
                String data = response.body().string();
                apiResponseCallBack.onSuccess(data);

            } catch (IOException e) {
                Log.d("DataMigrateErrorUpload", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("DataMigrateErrorUpload", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DataMigrateErrorUpload", "failed");
        // Keeps the previous code, so a transport failure reports 0 on a fresh instance.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);

    }
}
