/*
 * Downloads API calling-time data and hands the raw response text to a
 * DownloadApiCallingTimesCallBack. start copies five getters from the request into the form call
 * and enqueues it with this controller as the Retrofit callback. onResponse reads the body as a
 * string on success. Every other path calls OnFailure with the code and networkErrorMessage
 * fields, which keep their values between calls.
 */
package com.norvenex.api.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.DownloadApiCallingTimesCallBack;
import com.norvenex.api.client.DownloadApiCallingTimesAPI;
import com.norvenex.api.model.request.DownloadApiCallingTimesRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadApiCallingTimesController extends BaseController<DownloadApiCallingTimesRequest> implements Callback<ResponseBody> {

    private DownloadApiCallingTimesAPI service;
    private DownloadApiCallingTimesCallBack apiResponseCallBack;
    /**
     * Holds the status of the last non-2xx response. It stays 0 until one arrives and is not reset
     * afterwards.
     */
    private int code = 0;
    /**
     * Holds the message from the last transport failure. It is empty until onFailure sets it, and
     * it is reused for every later failure report.
     */
    private String networkErrorMessage = "";

    public DownloadApiCallingTimesController(DownloadApiCallingTimesCallBack apiResponseCallBack, Retrofit retrofitClient) {
        this.apiResponseCallBack = apiResponseCallBack;
        this.service = retrofitClient.create(DownloadApiCallingTimesAPI.class);
    }

    @Override
    public void start(DownloadApiCallingTimesRequest data) {
        // The getters are passed in the order the interface declares: action, key id, api id,
        // filter type, location id.
        Call<ResponseBody> requestKeyCall = service.downloadApiCallingTimesAPI(
                data.getAction(),
                data.getKeyId(),
                data.getApiId(),
                data.getFilterType(),
                data.getLocationId()
        );
        requestKeyCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            String resultStr = null;
            try {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once. A read error mid-stream throws IOException.
                resultStr = response.body().string();
                apiResponseCallBack.onSuccess(resultStr);
            } catch (IOException e) {
                Log.d("DownloadApiCallingTimes", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            // For example, an HTTP 404 is reported as code 404 with the message left by any
            // earlier transport failure, or an empty string.
            code = response.code();
            Log.d("DownloadApiCallingTimes", "failed");
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DownloadApiCallingTimes", "failed");
        // The message is kept in the field so that later HTTP-level failures on this controller
        // also report it.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
