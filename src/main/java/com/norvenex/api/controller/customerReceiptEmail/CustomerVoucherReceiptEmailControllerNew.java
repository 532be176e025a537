/*
 * Sends a voucher receipt-email request to a Retrofit endpoint with action, keys, invoice number,
 * customer email, bill data type and the two share flags. It passes the reply text or a failure to
 * an APIResponseCallBack. The constructor creates the endpoint proxy, and start enqueues the call
 * with this object as Retrofit callback. The code and message fields outlive each call and are
 * sent with every failure report.
 */
package com.norvenex.api.controller.customerReceiptEmail;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.CustomerVoucherReceiptEmailAPINew;
import com.norvenex.api.model.request.CustomerVoucherReceiptEmailRequestNew;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerVoucherReceiptEmailControllerNew extends  BaseController<CustomerVoucherReceiptEmailRequestNew> implements retrofit2.Callback<ResponseBody> {

    /**
     * Final, so the listener and endpoint proxy are fixed for the controller's lifetime.
     */
    private final APIResponseCallBack customerVoucherReceiptEmailCallBack;
    private final CustomerVoucherReceiptEmailAPINew service;
    /**
     * Starts at 0 and is set only by a non-2xx reply, never cleared, so later failures on this
     * instance repeat that status.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public CustomerVoucherReceiptEmailControllerNew(APIResponseCallBack customerVoucherReceiptEmailCallBack, Retrofit retrofit){
        this.customerVoucherReceiptEmailCallBack = customerVoucherReceiptEmailCallBack;
        service = retrofit.create(CustomerVoucherReceiptEmailAPINew.class);
    }

    @Override
    public void start(CustomerVoucherReceiptEmailRequestNew request) {
        // Positional arguments; the two share flags and the data type must stay in the order the
        // endpoint method declares.
        Call<ResponseBody> call = service.customerVoucherReceiptEmail(
                request.getAction(),
                request.getKeyId(),
                request.getAppKey(),
                request.getInvoiceNumber(),
                request.getCustomerEmail(),
                request.getBillDataType(),
                request.getIsShareFileGenerateOnly(),
                request.getIsShareReceiptLinkOnly()
        );

        // Returns immediately; the outcome arrives later through onResponse or onFailure on this
        // object.
        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            try {
                String res =  response.body().string();
                customerVoucherReceiptEmailCallBack.onSuccess(res);
            } catch (IOException e) {
                Log.d("CusVoucherEmailControl","failed");
                // The status is not taken from this reply, so a body read error passes on the
                // stored code and message, 0 and empty if nothing failed before.
                customerVoucherReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        }else {
            Log.d("CusVoucherEmailControl", "failed");
            // For example, a 503 reply stores 503 and reports it with the last network error
            // message, or an empty one.
            code = response.code();
            customerVoucherReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CusVoucherEmailControl","failed");
        // Replaces only the message; the code reported is 0 unless an earlier reply on this
        // instance was a non-2xx status.
        networkErrorMessage = t.getMessage();
        customerVoucherReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
    }
}
