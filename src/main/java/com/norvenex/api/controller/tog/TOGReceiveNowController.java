/*
 * Sends a receive-now request for a transfer ID and reports the parsed reply to a
 * TOGReceiveNowCallBack. Unlike the controllers that read raw bodies, this Retrofit call yields a
 * TOGResponse, so onResponse passes the converted body straight to onSuccess. Non-2xx statuses and
 * transport errors go to OnFailure with the code and networkErrorMessage fields, which persist
 * between calls on one instance.
 */
package com.norvenex.api.controller.tog;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.TOGReceiveNowCallBack;
import com.norvenex.api.client.TOGReceiveNowAPI;
import com.norvenex.api.model.request.TOGReceiveNowRequest;
import com.norvenex.api.model.response.TOG.TOGResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TOGReceiveNowController extends BaseController<TOGReceiveNowRequest> implements Callback<TOGResponse> {

    private TOGReceiveNowAPI service;
    private int code = 0;
    private String networkErrorMessage = "";
    private TOGReceiveNowCallBack togReceiveNowCallBack;

    public TOGReceiveNowController(TOGReceiveNowCallBack togReceiveNowCallBack, Retrofit retrofit) {
        this.togReceiveNowCallBack = togReceiveNowCallBack;
        service = retrofit.create(TOGReceiveNowAPI.class);
    }

    @Override
    public void start(TOGReceiveNowRequest request) {
        service.togReceiveNow(request.getAction(), request.getKey(), request.getTransferId(),
                request.getApiCallingFrom()).enqueue(this);
    }

    @Override
    public void onResponse(Call<TOGResponse> call, Response<TOGResponse> response) {
        if (response.isSuccessful()) {
            Log.d("onResponse","onResponseaaa: "+ response.body());
            // The body has already been converted by the Retrofit instance's converter. It can be
            // null for a 2xx reply with no content, and it is passed on as is.
            togReceiveNowCallBack.onSuccess(response.body());
        } else {
            code = response.code();
            togReceiveNowCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<TOGResponse> call, Throwable t) {
        networkErrorMessage = t.getMessage();
        togReceiveNowCallBack.OnFailure(networkErrorMessage, code);
        Log.d("onFailure","_networkErrorMessage_ "+ networkErrorMessage);
    }
}
