/*
 * Downloads price changes for an action and key and passes the raw response text to a
 * DownloadPriceChangesCallBack. start enqueues the Retrofit call with this object as its callback,
 * so the result arrives later in onResponse or onFailure. A 2xx body goes to onSuccess as a
 * string. A body read error reports its own message with the response status. A non-2xx status or
 * a transport failure reports the networkErrorMessage and code fields, which keep their values
 * between calls on the same instance.
 */
package com.norvenex.api.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.DownloadPriceChangesCallBack;
import com.norvenex.api.client.DownloadPriceChangesAPI;
import com.norvenex.api.model.request.DownloadPriceChangesRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadPriceChangesController extends BaseController<DownloadPriceChangesRequest> implements Callback<ResponseBody> {
    private DownloadPriceChangesAPI service;
    private DownloadPriceChangesCallBack apiResponseCallBack;

    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadPriceChangesController(DownloadPriceChangesCallBack apiResponseCallBack, Retrofit retrofit) {

        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(DownloadPriceChangesAPI.class);
    }
    

    @Override
    public void start(DownloadPriceChangesRequest startRequest) {
        // The call runs asynchronously, so start returns before any callback method runs.
        service.downloadPriceChanges(startRequest.getAction(),startRequest.getKey())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            String downloadPriceChangesJson = "";
            Gson gson = new Gson();

            try {

                String jsonresponse = response.body().string();

                downloadPriceChangesJson = jsonresponse;

                apiResponseCallBack.onSuccess(downloadPriceChangesJson);


            } catch (IOException e) {

                Log.d("DownloadPriceChanges", "failed");
                // Unlike the other failure paths, this one uses the exception's message and this
                // response's status, for example 200, rather than the stored fields.
                apiResponseCallBack.OnFailure(e.getMessage(), response.code());
                
                e.printStackTrace();
            }


        } else {

            Log.d("DownloadPriceChanges", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DownloadPriceChanges", "failed");

        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
