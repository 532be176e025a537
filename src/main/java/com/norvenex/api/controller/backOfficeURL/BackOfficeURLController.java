/*
 * Requests a back office URL for a key, a login username and an access page, and passes the raw
 * response text to an APIResponseCallBack. start enqueues the Retrofit call with this object as
 * its callback, so the answer arrives later in onResponse or onFailure. A 2xx body goes to
 * onSuccess. Every failure path reports the stored networkErrorMessage and code, which persist
 * between calls on the same instance.
 */
package com.norvenex.api.controller.backOfficeURL;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.BackOfficeURLAPI;
import com.norvenex.api.model.request.BackOfficeURLRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BackOfficeURLController extends BaseController<BackOfficeURLRequest> implements Callback<ResponseBody> {
    /**
     * Final, since the service and listener are set once in the constructor and never replaced.
     */
    private final BackOfficeURLAPI service;
    private final APIResponseCallBack apiResponseCallBack;

    private int code = 0;
    private String networkErrorMessage = "";

    public BackOfficeURLController(APIResponseCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(BackOfficeURLAPI.class);
    }

    @Override
    public void start(BackOfficeURLRequest backOfficeURLRequest) {
        service.getBackOfficeURL(backOfficeURLRequest.getAction(),backOfficeURLRequest.getKeyID(),
                backOfficeURLRequest.getLoginUsername(),backOfficeURLRequest.getAccessPage())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {

                String jsonResponse = response.body().string();
                apiResponseCallBack.onSuccess(jsonResponse);

            } catch (IOException e) {

              Log.d("BackOfficeURL", "failed");
                // Reports the stored fields, which are still "" and 0 unless an earlier call on
                // this instance set them, not the read error.
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }


        } else {
            Log.d("BackOfficeURL", "failed");

            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("BackOfficeURL", "failed");

        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
