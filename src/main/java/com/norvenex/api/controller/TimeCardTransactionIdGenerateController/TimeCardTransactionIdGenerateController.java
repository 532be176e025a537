/*
 * Asks the server to generate a given number of time card transaction ids and passes the raw
 * response text to a TimeCardTransactionIdsCallBack. start copies eight values from the request
 * into the Retrofit call and enqueues it with this object as its callback. The result later
 * arrives in onResponse or onFailure. A 2xx body goes to onSuccess. A non-2xx status stores its
 * code, and a transport failure stores its message. Both fields persist on the instance, so each
 * later failure report pairs the newest message with the newest stored status.
 */
package com.norvenex.api.controller.TimeCardTransactionIdGenerateController;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.TimeCardTransactionIdsCallBack;
import com.norvenex.api.client.TimeCardTransactionIdsAPI;
import com.norvenex.api.model.request.TimeCardTransactionIdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TimeCardTransactionIdGenerateController extends BaseController<TimeCardTransactionIdRequest> implements Callback<ResponseBody> {
    /**
     * These fields have package-private access, unlike the private status fields, so classes in
     * the same package can read or replace them.
     */
    TimeCardTransactionIdsAPI service;
    TimeCardTransactionIdsCallBack timeCardTransactionIdsCallBack;
    private int code = 0;
    private String networkErrorMessage = "";
    
    public TimeCardTransactionIdGenerateController(TimeCardTransactionIdsCallBack timeCardTransactionIdsCallBack, Retrofit retrofit){
        this.timeCardTransactionIdsCallBack = timeCardTransactionIdsCallBack;
        service = retrofit.create(TimeCardTransactionIdsAPI.class);
    }


    @Override
    public void start(TimeCardTransactionIdRequest timeCardTransactionIdRequest) {
        // Arguments are positional, so their order must match the parameter order of
        // generatingTimeCardsTransactionIds; the last one sets how many ids the server should
        // return.
        service.generatingTimeCardsTransactionIds(timeCardTransactionIdRequest.getAction(),
                        timeCardTransactionIdRequest.getKey(),
                        timeCardTransactionIdRequest.getLocationId(),
                        timeCardTransactionIdRequest.getAppVersion(),
                        timeCardTransactionIdRequest.getMasterUsername(),
                        timeCardTransactionIdRequest.getUsername(),
                        timeCardTransactionIdRequest.getApiCallingFrom(),
                        timeCardTransactionIdRequest.getRequiredNoOfIds())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {

                String jsonResponse = response.body().string();
                timeCardTransactionIdsCallBack.onSuccess(jsonResponse);

            } catch (IOException e) {

                // Reading the body failed after a 2xx status. Report this request's status and the
                // read error, not values kept from earlier requests.
                timeCardTransactionIdsCallBack.OnFailure(e.getMessage(), response.code());
                e.printStackTrace();
            }


        } else {
            // For example, a 500 response stores 500 here and reports it with whatever message an
            // earlier transport failure left, or "" if none has occurred.
            code = response.code();
            timeCardTransactionIdsCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The message is kept in networkErrorMessage.
        networkErrorMessage = t.getMessage();
        timeCardTransactionIdsCallBack.OnFailure(networkErrorMessage, code);
    }
}
