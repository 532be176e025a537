/*
 * Submits a distributor code activation for an app key through Retrofit and hands the result to an
 * APIResponseCallBack. start enqueues the call with this controller as the Retrofit callback.
 * onResponse forwards the body text on a 2xx status, while non-2xx statuses, body-read errors and
 * transport failures all go to OnFailure with the stored message and code.
 */
package com.norvenex.api.controller.distributorCodeActivation;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DistributorCodeActivationAPI;
import com.norvenex.api.model.request.DistributorCodeActivationRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DistributorCodeActivationController extends BaseController<DistributorCodeActivationRequest>
        implements Callback<ResponseBody> {

    private APIResponseCallBack callback;
    private DistributorCodeActivationAPI service;
    /**
     * Holds the last non-2xx status; it stays 0 if none has been seen, so a first transport
     * failure reports 0.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public DistributorCodeActivationController(APIResponseCallBack callback, Retrofit retrofit) {
        this.callback = callback;
        service = retrofit.create(DistributorCodeActivationAPI.class);
    }

    @Override
    public void start(DistributorCodeActivationRequest input) {
        Call<ResponseBody> call = service.activateDistributorCode(
                input.getAction(),
                input.getAppKey(),
                input.getDistributorCode()
        );
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // Consumes the whole body as a string; if reading throws, OnFailure is called with
                // the prior message and code instead.
                String data = response.body().string();
                callback.onSuccess(data);
            } catch (IOException e) {
                Log.d("DCodeAController", "failed");
                callback.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("DCodeAController", "failed");
            code = response.code();
            callback.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DCodeAController", "failed");
        // Replaces the message but leaves code untouched.
        networkErrorMessage = t.getMessage();
        callback.OnFailure(networkErrorMessage, code);
    }
}
