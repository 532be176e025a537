/*
 * Requests the software setup for an app key and app type from the server and forwards the raw
 * response text to an APIResponseCallBack. start enqueues a DownloadSoftwareSetupAPI call with
 * this controller as the Retrofit callback; onResponse handles any HTTP reply and onFailure a call
 * that produced none. Error reports share the instance's code and networkErrorMessage fields, each
 * of which changes only on its own kind of failure.
 */
package com.norvenex.api.controller.softwareSetup;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DownloadSoftwareSetupAPI;
import com.norvenex.api.model.request.DownloadSoftwareSetupRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadSoftwareSetupController extends BaseController<DownloadSoftwareSetupRequest> implements Callback<ResponseBody> {

    private DownloadSoftwareSetupAPI service;
    private APIResponseCallBack downloadSoftwareSetupCallBack;
    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadSoftwareSetupController(APIResponseCallBack downloadSoftwareSetupCallBack, Retrofit retrofit) {
        this.downloadSoftwareSetupCallBack = downloadSoftwareSetupCallBack;
        service = retrofit.create(DownloadSoftwareSetupAPI.class);
    }

    @Override
    public void start(DownloadSoftwareSetupRequest request) {
        service.downloadSoftwareSetup(
                request.getAction(),
                request.getKey(),
                request.getAppType(),
                1
        ).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            try {
                String jsonStr = response.body().string();
                downloadSoftwareSetupCallBack.onSuccess(jsonStr);
            } catch (IOException e) {
                Log.d("ProductUpload", "failed");
                downloadSoftwareSetupCallBack.OnFailure(networkErrorMessage,code);
                e.printStackTrace();
            }
        } else {
            Log.d("ProductUpload", "failed");
            // Saved so this and any later failure report on the instance carry the status, for
            // example 401.
            code = response.code();
            downloadSoftwareSetupCallBack.OnFailure(networkErrorMessage,code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProductUpload", "failed");
        networkErrorMessage = t.getMessage();
        downloadSoftwareSetupCallBack.OnFailure(networkErrorMessage,code);
    }
}
