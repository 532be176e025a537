/*
 * Sends a credit settlement request through the shared ShopInvoiceManageApiManager while a
 * progress dialog is shown, then routes the outcome to success or failed. A response counts as
 * success only when the HTTP call succeeded, the body's success flag is set and the result status
 * is a success. A failed result status also shows the server's error text. onAPISuccess and
 * onAPIFailure are overridable hooks that by default just forward to the abstract methods.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.CreateCreditSettlementRequest;
import com.norvenex.api.model.response.invoiceManage.CreateCreditSettlementResponse;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.util.CommonMethod;
import com.valvovo.core.networking.utils.ResponseCallBack;

import retrofit2.Response;

public abstract class CreateCreditSettlementAPICaller {

    private final DraneTiaProgressDialog draneTiaProgressDialog;
    private final Context context;
    private final CreateCreditSettlementRequest createCreditSettlementRequest;

    public CreateCreditSettlementAPICaller(Context context, CreateCreditSettlementRequest createCreditSettlementRequest){
        this.context = context;
        this.createCreditSettlementRequest = createCreditSettlementRequest;
        // One dialog per caller, created here and reused on each startDownload.
        this.draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
    }

    public void startDownload() {
        // Shown before the call starts, and every callback path below dismisses it first.
        draneTiaProgressDialog.show();
        startAPI();
    }

    private void startAPI() {
        ShopInvoiceManageApiManager.INSTANCE.createCreditSettlement(createCreditSettlementRequest, new ResponseCallBack<CreateCreditSettlementResponse>() {
            @Override
            public void onSuccess(Response<CreateCreditSettlementResponse> response) {
                draneTiaProgressDialog.dismiss();
                // The checks run in order: the HTTP status, the body's flag, then the result
                // status. Only when all three pass does the response reach onAPISuccess.
                if (response.isSuccessful() && response.body().isSuccess()){
                    if (response.body().getResult().isSuccessStatus()){
                        onAPISuccess(response.body());

                    }else {
                        CommonMethod.showToast(context,response.body().getError());
                        // The message is empty on this path and the code is the HTTP one, for
                        // example 200 when the server returned a failed status.
                        onAPIFailure("",response.code());
                    }
                }else {
                    onAPIFailure("",response.code());
                }
            }

            @Override
            public void onFailure(String error, int errorCode) {
                draneTiaProgressDialog.dismiss();
                onAPIFailure(error,errorCode);
            }
        },false);
    }

    public void onAPISuccess(CreateCreditSettlementResponse response){
        success(response);
    }

    /**
     * The default ignores both the message and the code and just calls failed.
     */
    public void onAPIFailure(String error, int errorCode){
        failed();
    }

    public abstract void success(CreateCreditSettlementResponse response);

    public abstract void failed();
}
