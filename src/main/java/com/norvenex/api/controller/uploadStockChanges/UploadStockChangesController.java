/*
 * Uploads stock changes and reports the outcome to an UploadStockChangesCallBack as a parsed
 * response object. start sends the changes with action, version, location and key in one
 * asynchronous call, and this controller receives the result. Success requires both a 2xx status
 * and a body whose status is "SUCCESS". Every other result, including an HTTP 200 with a different
 * status, goes to OnFailure with the stored code and networkErrorMessage, which persist between
 * calls.
 */
package com.norvenex.api.controller.uploadStockChanges;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.UploadStockChangesCallBack;
import com.norvenex.api.client.UploadStockChangesAPI;
import com.norvenex.api.model.request.UploadStockChangesRequest.UploadStockChangesRequest;
import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadStockChangesController extends BaseController<UploadStockChangesRequest>
        implements Callback<UploadStockChangesResponse> {
    private UploadStockChangesAPI service;
    private UploadStockChangesCallBack uploadStockChangesCallBack;
    private int code = 0;
    private String networkErrorMessage = "";

    public UploadStockChangesController(UploadStockChangesCallBack callBack, Retrofit retrofit) {
        uploadStockChangesCallBack = callBack;
        service = retrofit.create(UploadStockChangesAPI.class);
    }

    @Override
    public void start(UploadStockChangesRequest request) {
        // Five positional arguments whose order must match uploadStockChanges.
        Call call = service.uploadStockChanges(
                request.getStockChanges(), request.getAction(),
                request.getAppVersion(), request.getLocationID(), request.getKeyID());
        // Asynchronous, with this controller receiving the result.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<UploadStockChangesResponse> call, Response<UploadStockChangesResponse> response) {
        if (response.isSuccessful()) {

            // Checks run left to right, so getStatus is never called on a null body; equals is
            // case-sensitive, so "success" counts as failure.
            if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equals("SUCCESS")) {

                Log.d("UploadStockChanges", "success");
                uploadStockChangesCallBack.onSuccess(response.body());
            } else {

                Log.d("UploadStockChanges", "failed");
                // For an HTTP 200 whose status is "FAILED" on a fresh instance, code becomes 200
                // and the callback receives ("", 200).
                code = response.code();
                uploadStockChangesCallBack.OnFailure(networkErrorMessage, code);
            }

        } else {
            Log.d("UploadStockChanges", "failed");
            code = response.code();
            uploadStockChangesCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<UploadStockChangesResponse> call, Throwable t) {
        Log.d("UploadStockChanges", "failed");
        // Set for transport failures only; later failure reports on this instance reuse this
        // message.
        networkErrorMessage = t.getMessage();
        uploadStockChangesCallBack.OnFailure(networkErrorMessage, code);
    }
}
