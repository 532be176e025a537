/*
 * Asks the server to generate a stock ID from the request's action, key, location and transaction
 * type, and passes the result to a StockIDGenerateCallBack. start enqueues the Retrofit call with
 * this object as its callback, so the outcome arrives later in onResponse or onFailure. A 2xx
 * reply is forwarded as raw body text. Anything else goes to OnFailure with the code and
 * networkErrorMessage fields, which keep their last values across calls on one instance.
 */
package com.norvenex.api.controller.stockID;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.StockIDGenerateCallBack;
import com.norvenex.api.client.StockIDGenerateAPI;
import com.norvenex.api.model.request.StockIDGenerateRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StockIDGenerateController extends BaseController<StockIDGenerateRequest> implements Callback<ResponseBody> {

    private StockIDGenerateAPI service;
    private StockIDGenerateCallBack apiResponseCallBack;
    /**
     * Stays 0 until a non-2xx reply arrives, so a network failure on a fresh instance reports code
     * 0.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public StockIDGenerateController(StockIDGenerateCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(StockIDGenerateAPI.class);
    }


    @Override
    public void start(StockIDGenerateRequest request) {
        service.generateStockID(request.getAction(),request.getKeyID(),request.getLocationID(),
                request.getTransactionType()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            try {
                // string() reads the whole body and closes it. If reading fails, OnFailure gets
                // the stored message and code, which are still at their initial values on a fresh
                // instance.
                String jsonString = response.body().string();
                apiResponseCallBack.onSuccess(jsonString);
            } catch (IOException e) {
                Log.e("StockIDGenerate1","failed: " + e.getMessage());
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("StockIDGenerate2","failed: " + response.message());
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("StockIDGenerate3","failed: " + t.getMessage());
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
