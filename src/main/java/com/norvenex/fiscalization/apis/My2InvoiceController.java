/*
 * Sends a My2InvoiceRequest as a form POST through Retrofit and routes the result to an
 * APIResponseCallBack. start enqueues the call with this object as Retrofit's callback. A 2xx
 * reply passes its body text to onSuccess. A non-2xx status, a failed body read or a transport
 * error goes to OnFailure with the stored message and code.
 */
package com.norvenex.fiscalization.apis;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.fiscalization.models.My2InvoiceRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class My2InvoiceController  extends BaseController<My2InvoiceRequest> implements Callback<ResponseBody> {

    private final APIResponseCallBack callBack;
    private final My2InvoiceTaxSubmitReceiptAPI service;
    /**
     * Set only after a non-2xx reply, so a transport failure or a failed body read reports the
     * starting value 0.
     */
    private int code = 0;
    /**
     * Set only in onFailure, so the non-2xx path and the body-read path pass along the initial
     * value.
     */
    private String networkErrorMessage = "";

    public My2InvoiceController(APIResponseCallBack callBack, Retrofit retrofit) {
        this.callBack = callBack;

        service = retrofit.create(My2InvoiceTaxSubmitReceiptAPI.class);
    }

    @Override
    public void start(My2InvoiceRequest request) {
        Call<ResponseBody> call = service.submitReceipt(request.getAction(), request.getAppKey(), request.getLocationId(), request.getInvoiceNumber(), request.getDataType());
        call.enqueue(this);
    }

    /**
     * body().string() reads the whole body into a String and can throw IOException, which is
     * reported as a failure.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                callBack.onSuccess(response.body().string());
            } catch (IOException e) {
                Log.d("MY2_INVOICE_TAX", "failed");
                callBack.OnFailure(networkErrorMessage, code);
                e.fillInStackTrace();
            }
        } else {
            Log.d("MY2_INVOICE_TAX", "failed");
            code = response.code();
            callBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        Log.d("MY2_INVOICE_TAX", "failed");
        networkErrorMessage = e.getMessage();
        callBack.OnFailure(networkErrorMessage, code);
    }
}
