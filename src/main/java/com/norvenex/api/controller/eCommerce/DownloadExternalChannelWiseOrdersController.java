/*
 * Asks a server, through Retrofit, to download orders from external sales channels for a key and
 * location, and passes the raw response text to an APIResponseCallBack. start enqueues the call
 * with this controller as the callback. onResponse sends the body to onSuccess on a 2xx status and
 * otherwise reports the status through OnFailure, while onFailure reports transport errors. The
 * stored code and message outlive a single request.
 */
package com.norvenex.api.controller.eCommerce;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DownloadExternalChannelWiseOrdersAPI;
import com.norvenex.api.model.request.eCommerce.DownloadExternalChannelWiseOrdersRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadExternalChannelWiseOrdersController extends BaseController<DownloadExternalChannelWiseOrdersRequest> implements Callback<ResponseBody> {

    private APIResponseCallBack downloadExternalChannelWiseOrdersCallBack;
    private DownloadExternalChannelWiseOrdersAPI service;
    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadExternalChannelWiseOrdersController(APIResponseCallBack downloadExternalChannelWiseOrdersCallBack, Retrofit retrofit) {
        this.downloadExternalChannelWiseOrdersCallBack = downloadExternalChannelWiseOrdersCallBack;
        service = retrofit.create(DownloadExternalChannelWiseOrdersAPI.class);
    }

    @Override
    public void start(DownloadExternalChannelWiseOrdersRequest input) {
        // A Retrofit Call can be enqueued only once, so each new request needs another call to
        // start.
        Call<ResponseBody> call = service.downloadExternalChannelWiseOrders(input.getAction(), input.getKeyId(),input.getLocationId(), input.getApiCallingFrom());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {
            try {
                String data = response.body().string();
                // The full body is also printed to standard output before being handed on.
                System.out.println("data ========================> " + data);
                downloadExternalChannelWiseOrdersCallBack.onSuccess(data);
            } catch (IOException e) {
                Log.d("DownExtChanOrderCont", "failed");
                downloadExternalChannelWiseOrdersCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("DownExtChanOrderCont", "failed");
            // The status is recorded first, e.g. 401, so the callback receives it;
            // networkErrorMessage keeps any earlier value.
            code = response.code();
            downloadExternalChannelWiseOrdersCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("DownExtChanOrderCont", "failed");
        networkErrorMessage = t.getMessage();
        downloadExternalChannelWiseOrdersCallBack.OnFailure(networkErrorMessage, code);

    }
}
