/*
 * Sends one version-check request through a Retrofit-generated VersionAPI and passes the result to
 * an APIResponseCallBack. start copies eight request values into checkVersion and enqueues the
 * call with this object as the Callback, so onResponse or onFailure runs later. A successful
 * response hands the raw body text to onSuccess. A non-success status, an error while reading the
 * body, or a transport failure goes to OnFailure with the stored message and code.
 */
package com.norvenex.api.controller.version;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.VersionAPI;
import com.norvenex.api.model.request.VersionRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VersionController extends BaseController<VersionRequest> implements Callback<ResponseBody> {

    private final APIResponseCallBack apiResponseCallBack;
    private final VersionAPI service;

    /**
     * Kept across calls and set only on a non-success response, so a later transport failure
     * reports the previous status, or 0 if there was none.
     */
    private int code = 0;
    /**
     * Set only by onFailure, so a non-success response reports an empty string unless an earlier
     * failure stored a message.
     */
    private String networkErrorMessage = "";

    public VersionController(APIResponseCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        this.service = retrofit.create(VersionAPI.class);
    }

    @Override
    public void start(VersionRequest request) {
        service.checkVersion(
                request.getAction()
                , request.getKey()
                , request.getVersion()
                , request.getAppType()
                , request.getNewVersionMethod()
                , request.getWhiteLabelEnable()
                , request.getWhiteLabelPartnerID()
                , request.getAppCategoryCode())
                .enqueue(this);

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body at once; an IOException while reading falls into
                // the catch, which reports the stored message and code.
                String responseData = response.body().string();
                apiResponseCallBack.onSuccess(responseData);
            } catch (IOException e) {
                Log.d("Version", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("Version", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("Version", "failed");
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
