package com.norvenex.job;

import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.downloadOtherData.DownloadOtherDataApiManager;
import com.norvenex.api.model.request.downloadConfirm.DownloadDBDataClearConfirmRequest;
import com.norvenex.api.model.request.downloadOtherData.DownloadDBDataClearRequest;
import com.norvenex.api.model.response.downloadOtherData.DownloadDBDataClearResponse;
import com.valvovo.core.networking.utils.ResponseCallBack;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Asks the server for pending local data clear requests (executeDownload), or confirms that the
 * requests in requestIds were carried out (executeConfirm). response gets the parsed reply of a
 * download, and null when the call failed or for a confirmation.
 */
public abstract class DownloadDBDataClear {
    private static final String TAG = "DownloadDBDataClear";
    private final Context context;
    private final String action;
    private final String appKey;
    private final String requestIds;

    public DownloadDBDataClear(Context context, String action, String appKey, String requestIds) {
        this.context = context;
        this.action = action;
        this.appKey = appKey;
        this.requestIds = requestIds;
    }

    public void executeDownload() {
        DownloadOtherDataApiManager.INSTANCE.downloadDBDataClear(new DownloadDBDataClearRequest(action, appKey),
                new ResponseCallBack<DownloadDBDataClearResponse>() {
                    @Override
                    public void onSuccess(Response<DownloadDBDataClearResponse> serviceResponse) {
                        response(serviceResponse.isSuccessful() ? serviceResponse.body() : null);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Log.d(TAG, "_executeDownload_ " + code + " " + message);
                        response(null);
                    }
                }, false);
    }

    public void executeConfirm() {
        DownloadConfirmApiManager.INSTANCE.downloadDBDataClearConfirm(new DownloadDBDataClearConfirmRequest(action, appKey, requestIds),
                new ResponseCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> serviceResponse) {
                        Log.d(TAG, "_executeConfirm_ " + serviceResponse.code());
                        response(null);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Log.d(TAG, "_executeConfirm_ " + code + " " + message);
                        response(null);
                    }
                }, false);
    }

    public abstract void response(DownloadDBDataClearResponse downloadDBDataClearResponse);
}
