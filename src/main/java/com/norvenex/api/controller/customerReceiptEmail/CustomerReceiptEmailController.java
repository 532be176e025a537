/*
 * Sends a customer receipt by email through the server and passes the outcome to an
 * APIResponseCallBack. The constructor creates the Retrofit service once. start maps each receipt
 * field of the request onto a single asynchronous call, with this controller as its callback. A
 * 2xx response delivers the raw body text to onSuccess. Non-2xx statuses, body read errors and
 * transport failures all report through OnFailure using the code and networkErrorMessage fields,
 * which persist between calls on the same instance.
 */
package com.norvenex.api.controller.customerReceiptEmail;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.CustomerReceiptEmailAPI;
import com.norvenex.api.model.request.CustomerReceiptEmailRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerReceiptEmailController extends BaseController<CustomerReceiptEmailRequest>
        implements Callback<ResponseBody> {
    private CustomerReceiptEmailAPI service;
    private APIResponseCallBack customerReceiptEmailCallBack;
    /**
     * Starts at 0 and changes only when onResponse sees a non-2xx status, so it can carry a status
     * from an earlier request.
     */
    private int code = 0;
    /**
     * Set only by onFailure; the other failure paths report whatever it holds at that moment, ""
     * on a fresh instance.
     */
    private String networkErrorMessage = "";

    public CustomerReceiptEmailController(APIResponseCallBack callBack, Retrofit retrofit) {
        customerReceiptEmailCallBack = callBack;
        service = retrofit.create(CustomerReceiptEmailAPI.class);
    }

    @Override
    public void start(CustomerReceiptEmailRequest request) {
        // The arguments are positional, so adding or reordering a request field means changing
        // customerReceiptEmail in the same order; each value is forwarded as the getter returns
        // it.
        Call<ResponseBody> call = service.customerReceiptEmail(
                request.getDataType(), request.getAction(), request.getKeyId(), request.getAppKey(),
                request.getInvoiceNumber(), request.getCustomerName(), request.getCustomerBillingName(),
                request.getCustomerBillingAddress(), request.getCustomerBusinessName(), request.getCustomerNotes(),
                request.getCustomerEmail(), request.getBusinessName(), request.getBusinessAddress(),
                request.getBusinessTelNumber(), request.getInvoiceDate(), request.getInvoiceTime(),
                request.getInvoiceAmount(), request.getCurrencyCode(), request.getInvoiceCashierName(),
                request.getPayValue(), request.getBalance(), request.getTableName(), request.getSplitPaymentDueAmount(),
                request.getOrderType(), request.getEmployeeName(), request.getTotalDiscount(),
                request.getTotalDiscountPercentage(), request.getPaymentMethods(), request.getInvoiceItems(),
                request.getInvoiceOtherCharges(), request.getInvoiceMultiPayments(),
                request.getCustomerTotalOutstanding(), request.getOrderNumber(), request.getTotalTaxNames(),
                request.getTotalTaxValue(), request.getInvoiceAllTax(), request.getIsShareFileGenerateOnly(),
                request.getCustomerSignatureImgName(), request.getReceiptComment(),
                request.getIsShareReceiptLinkOnly(), request.getInvoiceNumberReference(), request.getStartDate(),
                request.getEndDate(), request.getDuration(), request.getProductNamePrintEnable(),
                request.getProductCodePrintEnable());
        // Asynchronous: the result arrives later in onResponse or onFailure, not as a return value
        // of start.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {

            try {
                // Reads the entire body as text; the callback receives it unparsed, so any
                // decoding is the caller's job.
                String string = response.body().string();
                customerReceiptEmailCallBack.onSuccess(string);
            } catch (IOException e) {
                // A body read error is reported with the stored code, which is 0 unless an earlier
                // HTTP error on this instance set it.
                Log.d("ProductDownload", "failed");
                customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }

        } else {
            Log.d("ProductDownload", "failed");
            // Stored before the callback so the status passed matches this response; for a 500 on
            // a fresh instance the callback gets ("", 500).
            code = response.code();
            customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProductDownload", "failed");
        // Runs for transport problems such as a lost connection, where no status exists; the
        // message is kept for later failure reports too.
        networkErrorMessage = t.getMessage();
        customerReceiptEmailCallBack.OnFailure(networkErrorMessage, code);
    }
}
