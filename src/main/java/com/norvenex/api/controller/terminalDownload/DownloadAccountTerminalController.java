/*
 * Sends login credentials and device details to the downloadAccountTerminals endpoint, then
 * reports the raw reply to a DownloadAccountTerminalCallBack. start passes nine request fields to
 * the Retrofit method and enqueues the call, which makes this object the receiver of the
 * asynchronous result. onResponse forwards a 2xx body as text. Every other status, and any error
 * while reading the body, goes to OnFailure. The code and networkErrorMessage fields carry over
 * between calls on the same instance.
 */
package com.norvenex.api.controller.terminalDownload;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.DownloadAccountTerminalCallBack;
import com.norvenex.api.client.DownloadAccountTerminalAPI;
import com.norvenex.api.model.request.DownloadAccountTerminalRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadAccountTerminalController extends BaseController<DownloadAccountTerminalRequest> implements Callback<ResponseBody> {

    private DownloadAccountTerminalAPI service;
    private DownloadAccountTerminalCallBack apiResponseCallBack;
    /**
     * Set only from a non-2xx status, so a transport failure before any such reply reports 0.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadAccountTerminalController(DownloadAccountTerminalCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(DownloadAccountTerminalAPI.class);
    }


    @Override
    public void start(DownloadAccountTerminalRequest request) {
        // Arguments are positional, so their order must match the parameter order declared in
        // DownloadAccountTerminalAPI.
        service.downloadAccountTerminals(request.getAction(), request.getLoginEmail(), request.getLoginPassword(),
                request.getLoginPasswordSkip(), request.getIsEnableAllAppTypeTerminals(), request.getAppVersion(), request.getDeviceDateTime(), request.getWhiteLabelEnable(), request.getWhiteLabelPartnerId()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String jsonString = response.body().string();
                apiResponseCallBack.onSuccess(jsonString);
            } catch (IOException e) {
                Log.d("DownloadAccountTerminal","failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("DownloadAccountTerminal","failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DownloadAccountTerminal","failed");
        // Keeps the exception text, so a later body read failure on this instance reports it too.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
