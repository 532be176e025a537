/*
 * Uploads time-card clocking logs, together with the caller's key, location, user and app details,
 * and reports the server's reply to an APIResponseCallBack. start enqueues the Retrofit call with
 * this object as its callback. A 2xx reply is passed on as the full body text. A non-2xx status, a
 * failure while reading the body, or a transport error goes to OnFailure with the shared code and
 * networkErrorMessage fields.
 */
package com.norvenex.api.controller.timeCardsClockingLogs;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.TimeCardClockingLogsAPI;
import com.norvenex.api.model.request.TimeCardClockingLogsRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadTimeCardsClockingLogsController extends BaseController<TimeCardClockingLogsRequest> implements Callback<ResponseBody> {

    private TimeCardClockingLogsAPI service;
    private APIResponseCallBack timeCardClockingLogsCallBack;
    /**
     * HTTP status of the latest non-2xx reply; it stays 0 until one arrives.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public UploadTimeCardsClockingLogsController(APIResponseCallBack timeCardClockingLogsCallBack, Retrofit retrofit) {
        this.timeCardClockingLogsCallBack = timeCardClockingLogsCallBack;
        service = retrofit.create(TimeCardClockingLogsAPI.class);
    }

    @Override
    public void start(TimeCardClockingLogsRequest request) {
        service.uploadTimeCardsClockingLogs(request.getAction(),request.getKey(), request.getLocationId(), request.getAppVersion(),
                request.getMasterUsername(), request.getUsername(), request.getApiCallingFrom(), request.getTimeCardsLogs()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String jsonString = response.body().string();
                timeCardClockingLogsCallBack.onSuccess(jsonString);
            } catch (IOException e) {
                // Carries whatever message and code earlier callbacks on this instance left
                // behind, or the initial values if there were none.
                timeCardClockingLogsCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            code = response.code();
            timeCardClockingLogsCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        networkErrorMessage = t.getMessage();
        timeCardClockingLogsCallBack.OnFailure(networkErrorMessage, code);
    }
}
