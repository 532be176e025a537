/*
 * Sends the thirty-eight values of a DownloadInvoiceRequest to DownloadInvoiceAPI.downloadInvoices
 * in one asynchronous Retrofit call and reports the outcome to an APIResponseCallBack. A
 * successful reply is read in full into a string for onSuccess. A body that cannot be read reports
 * the exception message with the reply's own status. A non-success status reports the stored
 * networkErrorMessage with that status, and a transport error reports its message with code 0. The
 * code and networkErrorMessage fields persist between calls on one instance.
 */
package com.norvenex.api.controller.invoices;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DownloadInvoiceAPI;
import com.norvenex.api.model.request.DownloadInvoiceRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadInvoiceController extends BaseController<DownloadInvoiceRequest> implements Callback<ResponseBody> {
    /**
     * Log tag shared by all three outcome logs.
     */
    private static final String TAG = "DownloadInvoice";
    private APIResponseCallBack downloadInvoiceCallBack;
    private DownloadInvoiceAPI service;
    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadInvoiceController(APIResponseCallBack downloadInvoiceCallBack, Retrofit retrofit) {
        this.downloadInvoiceCallBack = downloadInvoiceCallBack;
        service = retrofit.create(DownloadInvoiceAPI.class);
    }

    @Override
    public void start(DownloadInvoiceRequest downloadInvoiceRequest) {
        // Arguments are positional, so their order here must match the parameters of
        // downloadInvoices exactly; where neighbouring parameters share a type, a swap still
        // compiles but sends values under the wrong fields.
        service.downloadInvoices(downloadInvoiceRequest.getAction(),
                downloadInvoiceRequest.getKey(),
                downloadInvoiceRequest.getLocationId(),
                downloadInvoiceRequest.getIsFilter(),
                downloadInvoiceRequest.getFilterType(),
                downloadInvoiceRequest.getIsCentralise(),
                downloadInvoiceRequest.getOtherTerminalKeys(),
                downloadInvoiceRequest.getInvoiceMainNumber(),
                downloadInvoiceRequest.getCustomerId(),
                downloadInvoiceRequest.getStartDate(),
                downloadInvoiceRequest.getEndDate(),
                downloadInvoiceRequest.getFilterReceiptType(),
                downloadInvoiceRequest.getInvoiceIds(),
                downloadInvoiceRequest.getPaymentIds(),
                downloadInvoiceRequest.getCreditNoteIds(),
                downloadInvoiceRequest.getCreditSettlementIds(),
                downloadInvoiceRequest.getSplitPaymentIds(),
                downloadInvoiceRequest.getInvoiceAddonIds(),
                downloadInvoiceRequest.getInvoiceAdvanceIds(),
                downloadInvoiceRequest.getInvoiceComboIds(),
                downloadInvoiceRequest.getInvoiceCompositeIds(),
                downloadInvoiceRequest.getInvoiceKotIds(),
                downloadInvoiceRequest.getInvoiceTaxIds(),
                downloadInvoiceRequest.getCreditNotePaymentIds(),
                downloadInvoiceRequest.getInvoiceAlternativeSalesTableIds(),
                downloadInvoiceRequest.getInvoiceDualPricingIDs(),
                downloadInvoiceRequest.getInvoiceDualPricingDiscountIDs(),
                downloadInvoiceRequest.getInvoiceDiscountDualPricingIDs(),
                downloadInvoiceRequest.getInvoiceTaxDualPricingIDs(),
                downloadInvoiceRequest.getInvoiceAddonDualPricingIDs(),
                downloadInvoiceRequest.getIsAllDataSyncEnable(),
                downloadInvoiceRequest.getIsDualPricingEnable(),
                downloadInvoiceRequest.getMultipleInvoiceNumbers(),
                downloadInvoiceRequest.getInvoiceReservationsIds(),
                downloadInvoiceRequest.getVoucherSalesHeaderTableIds(),
                downloadInvoiceRequest.getVoucherSalesItemsTableIds(),
                downloadInvoiceRequest.getVoucherSalesPaymentTableIds(),
                downloadInvoiceRequest.getInvoiceTaxQRSignatureTableIds()
        ).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() buffers the whole reply in memory and closes the body, so a large
                // download is held entirely as one String.
                String downloadResponse = response.body().string();
                downloadInvoiceCallBack.onSuccess(downloadResponse);
            } catch (IOException ex) {
                Log.d(TAG, "_DownloadInvoice_ " + ex.toString());
                // Unlike the non-success branch, this reports the exception text with the actual
                // 2xx status, such as 200, and leaves the stored fields untouched.
                downloadInvoiceCallBack.OnFailure(ex.getMessage(), response.code());
                ex.printStackTrace();
            }
        } else {
            Log.d(TAG, "_DownloadInvoice_ failed");
            code = response.code();
            // networkErrorMessage is "" on a fresh instance, so a 404 reply yields OnFailure("",
            // 404).
            downloadInvoiceCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs before the fields are updated, so it prints the message and code left by the
        // previous outcome, or "" and 0 on a first call.
        Log.d(TAG, "_DownloadInvoice_ networkErrorMessage=" + networkErrorMessage + " code=" + code);
        networkErrorMessage = t.getMessage();
        // Cleared so the callback never sees a status stored by an earlier non-success reply.
        code = 0;
        downloadInvoiceCallBack.OnFailure(networkErrorMessage, code);
    }
}
