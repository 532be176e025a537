/*
 * Deletes an invoice through the shared ShopInvoiceManageApiManager while a progress dialog is
 * shown, then passes the response body to success or calls failed. A delete counts as done only
 * when the HTTP call succeeded, the body's success flag is set and the result status is a success.
 * A failed result status also shows the server's error text.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.DeleteInvoiceRequest;
import com.norvenex.api.model.response.invoiceManage.DeleteInvoiceResponse;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.util.CommonMethod;
import com.valvovo.core.networking.utils.ResponseCallBack;

import retrofit2.Response;

public abstract class  DeleteInvoiceAPICaller{

    private final Context context;
    private final DraneTiaProgressDialog draneTiaProgressDialog;
    private final DeleteInvoiceRequest deleteInvoiceRequest;

    public DeleteInvoiceAPICaller(Context context, DeleteInvoiceRequest deleteInvoiceRequest) {
        this.context = context;
        this.deleteInvoiceRequest = deleteInvoiceRequest;
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
    }

    public void startApi() {
        // The dialog blocks the screen until a callback arrives, and both callback paths dismiss
        // it before reporting.
        draneTiaProgressDialog.show();
        ShopInvoiceManageApiManager.INSTANCE.deleteInvoice(deleteInvoiceRequest, new ResponseCallBack<DeleteInvoiceResponse>() {
            @Override
            public void onSuccess(Response<DeleteInvoiceResponse> response) {
                draneTiaProgressDialog.dismiss();
                // The HTTP status and the body flag are checked first. Only then is the result
                // status read.
                if (response.isSuccessful() && response.body().isSuccess()){
                    if (response.body().getResult().isSuccessStatus()){
                        onAPISuccess(response.body());
                    }else {
                        CommonMethod.showToast(context, response.body().getError());
                        // A failed server status is reported twice: first as a toast with the
                        // server's error, then through onAPIFailure with an empty message and the
                        // HTTP code.
                        onAPIFailure("", response.code());
                    }
                } else {
                    onAPIFailure("", response.code());
                }
            }

            @Override
            public void onFailure(String errorMsg, int responseCode) {
                draneTiaProgressDialog.dismiss();
                onAPIFailure(errorMsg, responseCode);
            }
        }, false);
    }

    /**
     * Calls failed() by default. Override it to react to HTTP, network or status failures.
     */
    public void onAPIFailure(String errorMsg, int responseCode){
        failed();
    }

    /**
     * Overridable hook. By default it forwards the body to success.
     */
    public void onAPISuccess(DeleteInvoiceResponse response) {
        success(response);
    }

    public abstract void success(DeleteInvoiceResponse response);

    public abstract void failed();
}
