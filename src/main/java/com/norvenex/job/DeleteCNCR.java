package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.DeleteCNCRRequest;
import com.norvenex.api.model.response.invoiceManage.DeleteCNCRResponse;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import retrofit2.Response;

import dranetia.NCPOS.R;

/**
 * Deletes one credit note or cash refund on the server and then flags it deleted locally.
 * pinMatches tells the server whether the user confirmed with their own PIN; otherwise the
 * deletion was approved by another user's PIN.
 */
public abstract class DeleteCNCR {
    private static final String TAG = "DeleteCNCR";
    private final DataBase dataBase;
    private final Context context;
    private final String userName;
    private final Activity activity;
    private final String invoiceNumber;
    private final String cnCrId;
    private final String crType;
    private final String total;
    private final String dateTime;
    private final String licenseKey;
    private final String creditNoteCustomerId;
    private final int isCreditInvoice;
    private final int creditNoteCreditsReverse;
    private final String stockMaintain;
    private final boolean pinMatches;

    public DeleteCNCR(DataBase dataBase, Context context, String userName, Activity activity, String invoiceNumber,
                      String cnCrId, String crType, String total, String dateTime, String licenseKey,
                      String creditNoteCustomerId, int isCreditInvoice, int creditNoteCreditsReverse,
                      String stockMaintain, boolean pinMatches) {
        this.dataBase = dataBase;
        this.context = context;
        this.userName = userName;
        this.activity = activity;
        this.invoiceNumber = invoiceNumber;
        this.cnCrId = cnCrId;
        this.crType = crType;
        this.total = total;
        this.dateTime = dateTime;
        this.licenseKey = licenseKey;
        this.creditNoteCustomerId = creditNoteCustomerId;
        this.isCreditInvoice = isCreditInvoice;
        this.creditNoteCreditsReverse = creditNoteCreditsReverse;
        this.stockMaintain = stockMaintain;
        this.pinMatches = pinMatches;
    }

    public void delete() {
        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(activity, "");
        progressDialog.show();
        String transactionDate = Utility.getDateTime();
        DeleteCNCRRequest request = new DeleteCNCRRequest(
                "DELETE_CR/CN",
                ProfileData.getInstance().getAppKey(),
                ProfileData.getInstance().getLocationID(),
                Utility.getVersion(context),
                transactionDate,
                userName,
                dataBase.hasInvoiceMultipleCnCr(invoiceNumber) ? "1" : "0",
                pinMatches ? "1" : "0",
                pinMatches ? "" : DeleteReceiptSingleton.getInstance().getDeleteRequestApprovedUser());
        request.setDeleteCreditNotes(request.cnCrItemToArrayObject(licenseKey, invoiceNumber, cnCrId, crType,
                isCreditInvoice, creditNoteCreditsReverse, creditNoteCustomerId));

        ShopInvoiceManageApiManager.INSTANCE.deleteCNCR(request, new ResponseCallBack<DeleteCNCRResponse>() {
            @Override
            public void onSuccess(Response<DeleteCNCRResponse> response) {
                progressDialog.dismiss();
                DeleteCNCRResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess()
                        && body.getResult() != null && body.getResult().isSuccessStatus()) {
                    dataBase.updateCreditNoteDeleteFlag(cnCrId);
                    dataBase.insertLogData(userName, "Delete " + crType + " " + cnCrId + " (" + total + ", " + dateTime + ", " + stockMaintain + ")", transactionDate);
                    deleteSuccess();
                } else {
                    String error = body != null && body.getError() != null ? body.getError() : "";
                    Log.d(TAG, "_delete_ failed: " + response.code() + " " + error);
                    CommonMethod.showToast(context, error.isEmpty() ? context.getString(R.string.past_receipt_frag_toast_try_agin) : error);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                progressDialog.dismiss();
                Log.d(TAG, "_delete_ failed: " + code + " " + message);
                CommonMethod.showToast(context, context.getString(R.string.past_receipt_frag_toast_try_agin));
            }
        }, false);
    }

    public abstract void deleteSuccess();
}
