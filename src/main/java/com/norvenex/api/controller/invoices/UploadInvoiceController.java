/*
 * Uploads a batch of invoice-related data in one asynchronous request and reports the result to an
 * APIResponseCallBack. start forwards every section of the request, from invoices and payments to
 * voucher data, as separate arguments to the service. onResponse passes the raw body text to
 * onSuccess on a 2xx status. Failures go to OnFailure, but each path chooses its message and code
 * differently: the read-error path uses the exception and live status, the HTTP-error path uses
 * the stored fields, and the transport path sends 0.
 */
package com.norvenex.api.controller.invoices;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.UploadInvoiceAPI;
import com.norvenex.api.model.request.UploadInvoiceRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadInvoiceController extends BaseController<UploadInvoiceRequest> implements Callback<ResponseBody> {

    private UploadInvoiceAPI service;
    private APIResponseCallBack uploadInvoiceCallBack;
    /**
     * Written only in the non-2xx branch and read there, so other failure paths do not depend on
     * it.
     */
    private int code = 0;
    /**
     * Set by onFailure and later reused as the message for HTTP errors on the same instance.
     */
    private String networkErrorMessage = "";

    public UploadInvoiceController(APIResponseCallBack callback, Retrofit retrofit) {
        uploadInvoiceCallBack = callback;
        service = retrofit.create(UploadInvoiceAPI.class);
    }

    @Override
    public void start(UploadInvoiceRequest request) {
        // Positional arguments whose order must match uploadInvoices exactly; a misordered pair
        // with the same type would compile and send swapped data.
        Call call = service.uploadInvoices(request.getAction(), request.getKey(),
                request.getBackupId(), request.getLocationId(), request.getInvoice(),
                request.getInvoiceReservations(), request.getCreditSettlements(),
                request.getPayment(), request.getCreditNote(), request.getCashTransaction(),
                request.getOtherTax(), request.getKotTransactions(), request.getAdvanceInvoice(),
                request.getSplitPayment(), request.getLoyaltyPoints(), request.getCompositeSale(),
                request.getInvoiceAddons(), request.getCashTransactionDelete(),request.getComboSale(),
                request.getInvoiceTax(),request.getInvoiceCustomerSignatures(),
                request.getInvoiceAlternativeSales(), request.getInvoiceDualPricing(),
                request.getInvoiceDualPricingDiscount(), request.getInvoiceTaxDualPricing(),
                request.getInvoiceDiscountDualPricing(), request.getInvoiceAddonsDualPricing(),request.getVoucherHeaderData(),
                request.getVoucherItemsData(),request.getVoucherPaymentData(),request.getVoucherInvoiceNumbersData());
        // Queues the request off the caller's thread; this controller receives the outcome.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // Consumes the body stream fully; string() can throw IOException if reading fails.
                String string = response.body().string();
                uploadInvoiceCallBack.onSuccess(string);
            } catch (IOException e) {
                Log.d("ProductDownload", "failed");
                // Uses the exception's message and this response's status, so a body cut off
                // during a 200 response reports (message, 200) instead of the stored fields.
                uploadInvoiceCallBack.OnFailure(e.getMessage(), response.code());
                e.printStackTrace();
            }
        } else {
            Log.d("ProductDownload", "failed");
            // The status is stored before notifying, so this callback sees it.
            code = response.code();
            uploadInvoiceCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProductDownload", "failed");
        // Stored so later HTTP errors on this instance carry this message.
        networkErrorMessage = t.getMessage();
        // The literal 0 means a transport failure never carries a status from an earlier response.
        uploadInvoiceCallBack.OnFailure(networkErrorMessage, 0);
    }
}
