/*
 * Uploads the status history of customer orders from a sales channel for a key and location
 * through Retrofit, reporting to an APIResponseCallBack. start enqueues the call with this
 * controller as the callback. The outcome comes back asynchronously to onResponse, which passes
 * 2xx body text to onSuccess, or to onFailure for transport errors. Failures report the stored
 * networkErrorMessage and code.
 */
package com.norvenex.api.controller.eCommerce;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.ECommerceChannelOrderStatusAPI;
import com.norvenex.api.model.request.eCommerce.ECommerceChannelOrderStatusRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ECommerceChannelOrderStatusController extends BaseController<ECommerceChannelOrderStatusRequest> implements Callback<ResponseBody> {

    private APIResponseCallBack eCommerceChannelOrderStatusCallBack;
    private ECommerceChannelOrderStatusAPI service;
    /**
     * Set only from non-2xx responses and never reset, so an instance reused after a 503 reports
     * 503 even on a later network error.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public ECommerceChannelOrderStatusController(APIResponseCallBack eCommerceChannelOrderStatusCallBack, Retrofit retrofit) {
        this.eCommerceChannelOrderStatusCallBack = eCommerceChannelOrderStatusCallBack;
        service = retrofit.create(ECommerceChannelOrderStatusAPI.class);
    }

    @Override
    public void start(ECommerceChannelOrderStatusRequest input) {
        Call<ResponseBody> call = service.uploadChannelOrderStatus(input.getAction(), input.getKeyId(), input.getLocationId(), input.getCustomerOrdersStatusHistory());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {
            try {
                // The body can be read only once; the string is printed and then forwarded.
                String data = response.body().string();
                System.out.println("data ========================> " + data);
                eCommerceChannelOrderStatusCallBack.onSuccess(data);
            } catch (IOException e) {
                Log.d("orderChannelStatus", "failed");
                eCommerceChannelOrderStatusCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("orderChannelStatus", "failed");
            code = response.code();
            eCommerceChannelOrderStatusCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("orderChannelStatus", "failed");
        // Stores the throwable's message, which can be null, for this and later failure reports.
        networkErrorMessage = t.getMessage();
        eCommerceChannelOrderStatusCallBack.OnFailure(networkErrorMessage, code);

    }
}
