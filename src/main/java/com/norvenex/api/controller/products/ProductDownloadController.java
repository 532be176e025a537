/*
 * Downloads product data for one location from the server and passes the raw JSON text to an
 * APIResponseCallBack. start copies five request fields into a ProductDownloadAPI call and
 * enqueues it; Retrofit later invokes onResponse for any HTTP reply or onFailure when no reply
 * arrives. Failures reach OnFailure with the instance's networkErrorMessage and code, which keep
 * their last values between calls.
 */
package com.norvenex.api.controller.products;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.ProductDownloadAPI;
import com.norvenex.api.model.request.ProductDownloadRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductDownloadController extends BaseController<ProductDownloadRequest> implements Callback<ResponseBody> {

    private ProductDownloadAPI service;
    private APIResponseCallBack productDownloadCallBack;
    private int code = 0;
    private String networkErrorMessage = "";

    public ProductDownloadController(APIResponseCallBack productDownloadCallBack, Retrofit retrofit) {
        this.productDownloadCallBack = productDownloadCallBack;
        service = retrofit.create(ProductDownloadAPI.class);
    }

    @Override
    public void start(ProductDownloadRequest request) {
        service.downloadProducts(
                request.getAction(),
                request.getAppType(),
                request.getLocationId(),
                request.getKey(),
                request.getIsAllCurrencyTypeDownload()
        ).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // isSuccessful is true only for status 200 to 299; anything else, such as a 404, goes to
        // the else branch.
        if (response.isSuccessful()) {
            try {
                String jsonStr = response.body().string();
                productDownloadCallBack.onSuccess(jsonStr);
            } catch (IOException e) {
                Log.d("ProductDownload", "failed");
                productDownloadCallBack.OnFailure(networkErrorMessage,code);
                e.printStackTrace();
            }
        } else {
            Log.d("ProductDownload", "failed");
            // Stored before the callback, so this status, for example 500, is also what a later
            // transport failure on this instance reports; networkErrorMessage is left as is, empty
            // unless onFailure ran earlier.
            code = response.code();
            productDownloadCallBack.OnFailure(networkErrorMessage,code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProductDownload", "failed");
        networkErrorMessage = t.getMessage();
        productDownloadCallBack.OnFailure(networkErrorMessage,code);
    }
}
