/*
 * Uploads product catalogue data, including categories, taxes, pages and favourites, in one
 * asynchronous request and reports the outcome to an APIResponseCallBack. start builds the call
 * from the request getters and queues it with this controller as the Retrofit callback. A 2xx
 * response hands the raw body text to onSuccess. Every failure path reports through OnFailure
 * using the code and networkErrorMessage fields, which keep their values between calls.
 */
package com.norvenex.api.controller.products;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.UploadProductAPI;
import com.norvenex.api.model.request.UploadProductRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadProductController extends BaseController<UploadProductRequest> implements Callback<ResponseBody> {

    private UploadProductAPI service;
    private APIResponseCallBack uploadProductCallBack;
    /**
     * 0 until a non-2xx response stores its status; never cleared, so a body read error after an
     * earlier 404 reports 404.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public UploadProductController(APIResponseCallBack callback, Retrofit retrofit) {
        uploadProductCallBack = callback;
        service = retrofit.create(UploadProductAPI.class);
    }

    @Override
    public void start(UploadProductRequest request) {
        // The order of these getters must match the parameters of uploadProducts, since Retrofit
        // binds them by position.
        Call call = service.uploadProducts(request.getAction(), request.getKey(),
                request.getBackupId(), request.getCategory(), request.getSubCategory(),
                request.getProduct(), request.getProductImageIds(), request.getTax(),
                request.getProductTax(), request.getArchiveData(), request.getAppVersion(),
                request.getAppType(), request.getProductPages(), request.getProductPagesOrder(),
                request.getFavoriteProducts(), request.getFavoriteProductsOrder());
        // Returns at once; the outcome arrives through onResponse or onFailure.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {

            Gson gson = new Gson();
            try {
                // Reads the full body as text and passes it on unparsed.
                String string = response.body().string();
                uploadProductCallBack.onSuccess(string);
            } catch (IOException e) {
                Log.d("ProductUpload", "failed");
                // Reports the stored fields, which are ("", 0) on a fresh instance.
                uploadProductCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }

        } else {
            Log.d("ProductUpload", "failed");
            code = response.code();
            uploadProductCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProductUpload", "failed");
        // Keeps the throwable's message so this and later failure reports include it.
        networkErrorMessage = t.getMessage();
        uploadProductCallBack.OnFailure(networkErrorMessage, code);
    }
}
