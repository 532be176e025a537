/*
 * Sends a credit-settlement receipt email to a Retrofit endpoint and reports the reply text to an
 * APIResponseCallBack. The request carries business and customer details, the settlement and
 * outstanding amounts, payment history, and credit-note fields. The constructor creates the
 * endpoint proxy from the given Retrofit instance, and start enqueues the call with this
 * controller as callback. onResponse and onFailure share the code and networkErrorMessage fields.
 * A failure report can therefore combine a status from one request with a message from another.
 */
package com.norvenex.api.controller.customerReceiptEmail;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.CustomerReceiptEmailCreditSettlementAPI;
import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerReceiptEmailCreditSettlementController extends  BaseController<CustomerReceiptEmailCreditSettlementRequest> implements retrofit2.Callback<ResponseBody> {

    /**
     * Sole listener for this controller; it gets the body on success and a message and status code
     * on every failure path.
     */
    private APIResponseCallBack customerReceiptEmailCreditSettlementCallBack;
    private CustomerReceiptEmailCreditSettlementAPI service;
    /**
     * Zero until a non-2xx reply arrives; it is never reset afterwards.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public CustomerReceiptEmailCreditSettlementController(APIResponseCallBack customerReceiptEmailCreditSettlementCallBack, Retrofit retrofit){
        this.customerReceiptEmailCreditSettlementCallBack = customerReceiptEmailCreditSettlementCallBack;
        service = retrofit.create(CustomerReceiptEmailCreditSettlementAPI.class);
    }

    @Override
    public void start(CustomerReceiptEmailCreditSettlementRequest request) {
        // Each getter maps to one endpoint parameter by position; adding or removing a field means
        // changing the endpoint method and this list together, in the same order.
        Call<ResponseBody> call = service.sendCustomerReceiptEmailCreditSettlement(
                request.getAction(),
                request.getAppKey(),
                request.getReceiptType(),
                request.getBusinessName(),
                request.getBusinessAddress(),
                request.getBusinessTelNumber(),
                request.getCustomerName(),
                request.getReceiptID(),
                request.getCashierName(),
                request.getCreditReceipt(),
                request.getPaymentReceived(),
                request.getPreviousOutstanding(),
                request.getLastUpdateDate(),
                request.getPaymentType(),
                request.getSettlementAmount(),
                request.getSettlementDate(),
                request.getNewOutstanding(),
                request.getCustomerTotalOutstanding(),
                request.getSettlementRefID(),
                request.getCurrencyCode(),
                request.getIsShareFileGenerateOnly(),
                request.getReceiptOutstanding(),
                request.getPaymentHistory(),
                request.getActionBy(),
                request.getActionDate(),
                request.getCustomerEmail(),
                request.getCustomerSignatureImgName(),
                request.getTransactionAmountCNCR(),
                request.getTransactionNumberCNCR(),
                request.getReceiptNumberCNCR(),
                request.getTransactionDateTimeCNCR(),
                request.getCreditNoteItems(),
                request.getCreditRollback()
        );

        // Runs asynchronously, and nothing stops start from being called again before the first
        // reply; both replies then write the same code and message fields.
        call.enqueue(this);
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            try {
                // Reads and closes the whole body; an IOException here means the 2xx reply could
                // not be read in full.
                String res =  response.body().string();
                customerReceiptEmailCreditSettlementCallBack.onSuccess(res);
            } catch (IOException e) {
                Log.d("CustomerReceiptEmail_c","failed");
                // Reports the stored values, not the reply's status, so a read failure on a fresh
                // instance arrives as an empty message with code 0.
                customerReceiptEmailCreditSettlementCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        }else {
            Log.d("CustomerReceiptEmail_c", "failed");
            // A 401 reply, for instance, stores 401 and reports it with whatever message an
            // earlier network failure left, or an empty one.
            code = response.code();
            customerReceiptEmailCreditSettlementCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CustomerReceiptEmail_c","failed");
        // The code is left as it was, so a network error here may carry a status from an earlier
        // failed request.
        networkErrorMessage = t.getMessage();
        customerReceiptEmailCreditSettlementCallBack.OnFailure(networkErrorMessage, code);
    }
}
