/*
 * Sends a list of invoice-wise credit entries to the server in an INVOICE_CREDITS request and
 * hands the accepted IDs to the abstract result method. The constructor calls upload at once, so
 * result is called later from the network callback. It receives the server's success ID string, or
 * an empty string when the server returns an error or a failed HTTP status, or when the call
 * fails.
 */
package com.norvenex.job;

import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.invoiceManage.UploadCreditInvoiceRequest;
import com.norvenex.api.model.response.invoiceManage.UploadCreditInvoiceResponse;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Response;

public abstract class UploadCustomerCreditInvoice {
    String appKey;
    String device_location_id;
    private ArrayList<InvoiceCreditAdapter> invoiceCreditList;


    public UploadCustomerCreditInvoice(String _appKey, String _device_location_id, ArrayList<InvoiceCreditAdapter> custmerInvoiceList) {
        appKey = _appKey;
        device_location_id = _device_location_id;
        invoiceCreditList = custmerInvoiceList;
        upload();
    }

    public void upload() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String DateTime = simpleDateFormat.format(new Date());

        UploadCreditInvoiceRequest creditInvoice = new UploadCreditInvoiceRequest(
                "INVOICE_CREDITS",
                appKey,
                device_location_id,
                "117.4",
                DateTime);

        // The entries are converted into the request's array after the header fields are set.
        creditInvoice.invoiceWiseCredits = creditInvoice.invoiceCreditToArrayObject(invoiceCreditList);

        UploadAPIManager.INSTANCE.uploadCreditInvoice(creditInvoice, new ResponseCallBack<UploadCreditInvoiceResponse>() {
            @Override
            public void onSuccess(Response<UploadCreditInvoiceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The ID string is passed on as the server wrote it, without parsing.
                        String susscessInvoice = Objects.requireNonNull(response.body().getResult()).getSuccessInvoiceWiseCreditIds();
                        result(susscessInvoice);
                    } else {
                        result("");
                    }
                } else {
                    result("");
                }
            }

            @Override
            public void onFailure(String message, int code) {
                result("");
            }
        }, false);
    }


    public abstract void result(String data);
}
