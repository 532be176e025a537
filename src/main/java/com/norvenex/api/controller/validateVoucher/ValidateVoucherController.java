/*
 * Sends voucher codes, with transaction, location and user details, to the validateVoucher
 * endpoint and hands the raw reply to a ValidatePaymentCallBack. start enqueues the Retrofit call
 * with this object as its callback, so the result arrives asynchronously. onResponse forwards a
 * 2xx body as text. A non-2xx status, a body read error or a transport error goes to OnFailure.
 * The service and callback are final, but code and networkErrorMessage change with each failure
 * and carry over to later calls on the same instance.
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

public class ValidateVoucherController extends BaseController<ValidateVoucherRequest> implements Callback<ResponseBody> {

    private final ValidateVoucherAPI service;
    private final ValidatePaymentCallBack apiResponseCallBack;
    /**
     * Left at 0 for transport failures unless an earlier non-2xx reply on this instance set it.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public ValidateVoucherController(ValidatePaymentCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(ValidateVoucherAPI.class);
    }

    @Override
    public void start(ValidateVoucherRequest request) {
        // Passes the same arguments as VoucherStatusChangeController; only the API method differs.
        service.validateVoucher(request.getAction(), request.getKeyID(), request.getLocationID(), request.getApiTransactionId(),
                request.getVoucherCodes(), request.getLoginUser(), request.getApiCallingFrom(), request.getValidateType()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String jsonString = response.body().string();
                apiResponseCallBack.onSuccess(jsonString);
            } catch (IOException e) {
                Log.d("ValidateVoucher", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("ValidateVoucher", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
