/*
 * Sends one receipt-email request, built from a large request object of invoice, customer and
 * business fields, to a Retrofit endpoint and passes the raw reply text to an APIResponseCallBack.
 * The constructor builds the endpoint proxy. start turns each request getter into one call
 * argument and enqueues the call. Retrofit then invokes onResponse or onFailure on this same
 * object. The code and networkErrorMessage fields live as long as the instance, so a failure
 * report can carry values left by an earlier request.
 */
package com.norvenex.api.controller.customerReceiptEmail;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.CustomerReceiptEmailAPI1;
import com.norvenex.api.model.request.CustomerReceiptEmailRequest1;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerReceiptEmailController1 extends  BaseController<CustomerReceiptEmailRequest1> implements retrofit2.Callback<ResponseBody> {

    /**
     * Gets the body text on success, or a message and status code on every failure path.
     */
    private APIResponseCallBack customerReceiptEmailCallBack;
    private CustomerReceiptEmailAPI1 service;
    /**
     * Starts at 0 and is set only from a non-2xx HTTP reply, so a transport failure before any
     * such reply reports 0.
     */
    private int code = 0;
    /**
     * Starts empty and is set only in onFailure from the throwable message, which Java allows to
     * be null.
     */
    private String networkErrorMessage = "";

    public CustomerReceiptEmailController1(APIResponseCallBack customerReceiptEmailCallBack, Retrofit retrofit){
        this.customerReceiptEmailCallBack = customerReceiptEmailCallBack;
        service = retrofit.create(CustomerReceiptEmailAPI1.class);
    }

    @Override
    public void start(CustomerReceiptEmailRequest1 request) {
        // The arguments are positional, so their order must match the endpoint method's parameter
        // order; swapping two String getters would still compile but send each value in the
        // other's slot.
        Call<ResponseBody> call = service.customerReceiptEmail(
                request.getAction(),
                request.getKeyId(),
                request.getAppKey(),
                request.getCustomerName(),
                request.getCustomerEmail(),
                request.getCustomerBusinessName(),
                request.getCustomerNotes(),
                request.getCustomerBillingName(),
                request.getCustomerBillingAddress(),
                request.getBusinessName(),
                request.getBusinessAddress(),
                request.getBusinessTelNumber(),
                request.getInvoiceNumber(),
                request.getInvoiceNumberReference(),
                request.getInvoiceDate(),
                request.getInvoiceTime(),
                request.getInvoiceAmount(),
                request.getCurrencyCode(),
                request.getOrderType(),
                request.getTableName(),
                request.getEmployeeName(),
                request.getOtherStaffName(),
                request.getReceiptComment(),
                request.getPaymentMethods(),
                request.getSplitPaymentDueAmount(),
                request.getInvoiceItems(),
                request.getInvoiceItemWiseIncludeTotalTaxes(),
                request.getInvoiceItemWiseExcludeTotalTaxes(),
                request.getInvoiceItemWiseExcludeTotalAfterTaxes(),
                request.getInvoiceItemsTotalDiscounts(),
                request.getInvoiceWiseDiscounts(),
                request.getInvoiceFixedCharges(),
                request.getInvoiceMultiPayments(),
                request.getNoOfInvoiceProducts(),
                request.getQtyOfInvoiceProducts(),
                request.getIsShareFileGenerateOnly(),
                request.getIsShareReceiptLinkOnly(),
                request.getCustomerSignatureImgName(),
                request.getDataType(),
                request.getStartDate(),
                request.getEndDate(),
                request.getDuration(),
                request.getProductCodePrintEnable(),
                request.getProductNamePrintEnable(),
                request.getAmountSaved(),
                request.getInvoiceNetTotal(),
                request.getInvoiceCashReceived(),
                request.getInvoiceCashChange(),
                request.getInvoiceTotal(),
                request.getInvoiceCashDiscount(),
                request.getIsRestructuring(),
                request.getEcommerceReferenceNo()
        );

        // enqueue returns at once and runs the request in the background with this object as
        // callback, so start never reports a result itself.
        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            try {
                String res =  response.body().string();
                customerReceiptEmailCallBack.onSuccess(res);
            } catch (IOException e) {
                Log.d("CusRecEmailController","failed");
                // The code is not read from this response, so the listener gets whatever earlier
                // calls left: 0 and an empty message on a new instance.
                customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        }else {
            Log.d("CusRecEmailController", "failed");
            // For example, a 500 reply sets code to 500 and reports it with the current message,
            // which is empty unless an earlier network failure set it.
            code = response.code();
            customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CusRecEmailController","failed");
        // Only the message changes here, so a timeout on a fresh instance reports the timeout text
        // with code 0.
        networkErrorMessage = t.getMessage();
        customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
    }
}
