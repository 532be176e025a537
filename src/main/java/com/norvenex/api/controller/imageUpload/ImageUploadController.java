/*
 * Uploads one image with its name, two unique IDs, key, action and data type through
 * ImageUploadAPI in an asynchronous Retrofit call. It then reports either the raw response body or
 * a failure message and code to an ImageUploadCallBack.
 */
package com.norvenex.api.controller.imageUpload;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.ImageUploadCallBack;
import com.norvenex.api.client.ImageUploadAPI;
import com.norvenex.api.model.request.ImageUploadRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ImageUploadController extends BaseController<ImageUploadRequest> implements Callback<ResponseBody> {
    private ImageUploadCallBack imageUploadCallBack;
    private ImageUploadAPI service;
    private int code = 0;
    private String networkErrorMessage = "";

    public ImageUploadController(ImageUploadCallBack imageUploadCallBack, Retrofit retrofit) {
        this.imageUploadCallBack = imageUploadCallBack;
        service = retrofit.create(ImageUploadAPI.class);
    }

    @Override
    public void start(ImageUploadRequest imageUploadRequest) {
        // Arguments are positional and must follow uploadImage's parameter order; enqueue returns
        // immediately and the outcome arrives later in onResponse or onFailure.
        service.uploadImage(imageUploadRequest.getImageFile(),
                imageUploadRequest.getFilName(),
                imageUploadRequest.getUniqueID(),
                imageUploadRequest.getUniqueID2(),
                imageUploadRequest.getKey(),
                imageUploadRequest.getAction(),
                imageUploadRequest.getDataType()).
                enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The body is handed over unread, so the callback must read and close it.
            imageUploadCallBack.onSuccess(response.body());
        } else {
            Log.d("ImageUpload", "failed");
            code = response.code();
            // The message is "" unless an earlier onFailure on this instance stored one; for
            // example, a 413 reply on a fresh instance gives OnFailure("", 413).
            imageUploadCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ImageUpload", "failed");
        networkErrorMessage = t.getMessage();
        // Reset so a transport error always reports 0, never a status left by an earlier reply.
        code = 0;
        imageUploadCallBack.OnFailure(networkErrorMessage, code);
    }
}
