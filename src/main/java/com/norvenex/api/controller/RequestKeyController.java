/*
 * Sends a key request built from device details and passes the raw response text to a
 * RequestKeyCallBack. start copies twelve getters from the request and adds three fixed values for
 * the white-label and project fields before enqueuing with this controller as the callback. A 2xx
 * response whose body can be read is reported through onSuccess. Unreadable bodies, non-2xx
 * statuses and transport errors all go to OnFailure with the shared message and code fields.
 */
package com.norvenex.api.controller;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.RequestKeyCallBack;
import com.norvenex.api.client.RequestKeyAPI;
import com.norvenex.api.model.request.RequestKeyRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RequestKeyController extends BaseController<RequestKeyRequest> implements Callback<ResponseBody> {

    private final RequestKeyAPI service;
    private final RequestKeyCallBack apiResponseCallBack;
    /**
     * Holds the last transport failure message. It starts empty and keeps its value between calls.
     */
    private String networkErrorMessage = "";
    /**
     * Holds the last non-2xx status. It starts at 0 and is never reset.
     */
    private int code = 0;

    public RequestKeyController(RequestKeyCallBack apiResponseCallBack, Retrofit retrofitClient) {
        this.apiResponseCallBack = apiResponseCallBack;
        this.service = retrofitClient.create(RequestKeyAPI.class);
    }

    @Override
    public void start(RequestKeyRequest data) {
        // The last three arguments are constants, not request values, so every key request sends
        // the same white-label enable flag, partner id and project id whatever the request holds.
        Call<ResponseBody> requestKeyCall = service.requestKeyApi(
                data.getAction(),
                data.getImei(),
                data.getEmail(),
                data.getAppVersion(),
                data.getFcmToken(),
                data.getOsVersion(),
                data.getProductModel(),
                data.getProductBrand(),
                data.getProductName(),
                data.getGmtTime(),
                data.getScreenSize(),
                data.getDeviceName(),
                "1",
                "1940",
                1
        );
        // The call runs asynchronously, and the outcome comes back through onResponse or onFailure
        // on this object.
        requestKeyCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String resultStr = null;
            try {
                // string() consumes and closes the body, and it throws IOException if reading
                // fails partway.
                resultStr = response.body().string();
                apiResponseCallBack.onSuccess(resultStr);
            } catch (IOException e) {
                Log.d("$className$", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            // A non-2xx status such as 500 is reported as that code with whatever message an
            // earlier transport failure left.
            code = response.code();
            Log.d("$className$", "failed");
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("$className$", "failed");
        // The message is saved so that later HTTP-level failures reported by this controller carry
        // it as well.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
