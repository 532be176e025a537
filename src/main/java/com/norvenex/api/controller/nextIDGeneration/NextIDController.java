/*
 * Fetches a next ID from the server asynchronously and hands the raw response text to a
 * NextIDCallBack. start turns the request's action, key ID, location ID and data type into a
 * NextIDAPI call and enqueues it with this object as the Retrofit callback, so the result comes
 * back through onResponse or onFailure. The code and networkErrorMessage fields persist across
 * calls on the same instance and are passed together to every failure report.
 */
package com.norvenex.api.controller.nextIDGeneration;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.NextIDCallBack;
import com.norvenex.api.client.NextIDAPI;
import com.norvenex.api.model.request.NextIDRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NextIDController extends BaseController<NextIDRequest> implements Callback<ResponseBody> {
    private NextIDAPI service;
    private NextIDCallBack apiResponseCallBack;
    /**
     * Set only from an HTTP error status, so a transport failure with no earlier HTTP error
     * reports 0.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public NextIDController(NextIDCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(NextIDAPI.class);
    }
    @Override
    public void start(NextIDRequest request) {
        service.getNextID(request.getAction(),request.getKeyID(),request.getLocationID(),request.getDataType()).enqueue(this);
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            try {
                // string() reads the whole body into memory and can throw IOException mid-read,
                // which goes to the failure callback with the current fields.
                String jsonStr = response.body().string();
                apiResponseCallBack.onSuccess(jsonStr);
            } catch (IOException e) {
                Log.d("NextID", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage,code);
                e.printStackTrace();
            }
        } else {
            Log.d("NextID", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage,code);
        }
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("NextID", "failed");
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage,code);
    }
}
