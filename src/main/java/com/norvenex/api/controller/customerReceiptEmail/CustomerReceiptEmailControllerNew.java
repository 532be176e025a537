/*
 * Sends a short receipt-email request to a Retrofit endpoint: action, keys, invoice number,
 * customer email, bill data type and the two share flags. It reports the raw reply text or a
 * failure to an APIResponseCallBack. start enqueues the call with this object as Retrofit
 * callback. The code and message fields persist between calls on one instance and feed every
 * failure report.
 */
package com.norvenex.api.controller.customerReceiptEmail;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.CustomerReceiptEmailAPINew;
import com.norvenex.api.model.request.CustomerReceiptEmailRequestNew;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerReceiptEmailControllerNew extends  BaseController<CustomerReceiptEmailRequestNew> implements retrofit2.Callback<ResponseBody> {

    private final APIResponseCallBack customerReceiptEmailCallBack;
    private final CustomerReceiptEmailAPINew service;
    private int code = 0;
    private String networkErrorMessage = "";

    public CustomerReceiptEmailControllerNew(APIResponseCallBack customerReceiptEmailCallBack, Retrofit retrofit){
        this.customerReceiptEmailCallBack = customerReceiptEmailCallBack;
        service = retrofit.create(CustomerReceiptEmailAPINew.class);
    }

    @Override
    public void start(CustomerReceiptEmailRequestNew request) {
        // The order must follow the parameters of the endpoint method, since values are matched by
        // position, not by getter name.
        Call<ResponseBody> call = service.customerReceiptEmail(
                request.getAction(),
                request.getKeyId(),
                request.getAppKey(),
                request.getInvoiceNumber(),
                request.getCustomerEmail(),
                request.getBillDataType(),
                request.getIsShareFileGenerateOnly(),
                request.getIsShareReceiptLinkOnly()
        );

        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only 2xx statuses take this branch; a read error inside it reports the stored code and
        // message, not this response's status.
        if (response.isSuccessful()){
            try {
                String res =  response.body().string();
                customerReceiptEmailCallBack.onSuccess(res);
            } catch (IOException e) {
                Log.d("CusRecEmailController","failed");
                customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        }else {
            Log.d("CusRecEmailController", "failed");
            // Records the HTTP status, for example 404, so this and later transport failures on
            // the same instance report 404.
            code = response.code();
            customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CusRecEmailController","failed");
        // Keeps the previous code; with no earlier HTTP error the listener receives this message
        // and 0.
        networkErrorMessage = t.getMessage();
        customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
    }
}
