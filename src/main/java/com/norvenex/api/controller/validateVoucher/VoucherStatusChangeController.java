/*
 * Sends a voucher status change built from the same request fields used for validation, and
 * reports the raw reply to a ValidatePaymentCallBack. It reuses ValidateVoucherAPI and
 * ValidateVoucherRequest but calls changeVoucherStatus instead of validateVoucher, so the
 * request's validate type is sent as well. The call is enqueued with this object as its callback.
 * A 2xx body is forwarded as text, while other statuses, body read errors and transport errors go
 * to OnFailure with the shared code and networkErrorMessage fields.
 */
package com.norvenex.api.controller.validateVoucher;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.ValidatePaymentCallBack;
import com.norvenex.api.client.ValidateVoucherAPI;
import com.norvenex.api.model.request.ValidateVoucherRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VoucherStatusChangeController extends BaseController<ValidateVoucherRequest> implements Callback<ResponseBody> {

    private final ValidateVoucherAPI service;
    private final ValidatePaymentCallBack apiResponseCallBack;
    private int code = 0;
    private String networkErrorMessage = "";

    public VoucherStatusChangeController(ValidatePaymentCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(ValidateVoucherAPI.class);
    }

    @Override
    public void start(ValidateVoucherRequest request) {
        service.changeVoucherStatus(request.getAction(), request.getKeyID(), request.getLocationID(), request.getApiTransactionId(),
                request.getVoucherCodes(), request.getLoginUser(), request.getApiCallingFrom(), request.getValidateType()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() loads the full body into memory and closes it, so the body can be read
                // only once.
                String jsonString = response.body().string();
                apiResponseCallBack.onSuccess(jsonString);
            } catch (IOException e) {
                Log.d("VoucherStatusChange", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("VoucherStatusChange", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The message stays stored, so a later body read error on this instance also reports it.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
