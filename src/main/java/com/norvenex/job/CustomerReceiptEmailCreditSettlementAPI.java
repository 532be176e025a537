package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.customerReceiptEmail.CustomerReceiptEmailCreditSettlementController;
import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

/**
 * Sends a credit settlement, credit note or cash refund receipt by email, or asks the server for
 * its share file or share link, as soon as it is constructed. File and link results arrive through
 * onFileURLDownloadSuccess(file name, URL); a share link comes with an empty file name. The
 * progress dialog is closed here on every path except a file success, whose receiver closes it.
 */
public abstract class CustomerReceiptEmailCreditSettlementAPI implements APIResponseCallBack {
    private static final String TAG = "CusRecEmailCSettleAPI";
    private final boolean fileSharing;
    private final boolean isLinkSharing;
    private final ProgressDialog progressDialog;

    public CustomerReceiptEmailCreditSettlementAPI(Context context, boolean fileSharing,
                                                   CustomerReceiptEmailCreditSettlementRequest request,
                                                   ProgressDialog progressDialog, boolean isLinkSharing) {
        this.fileSharing = fileSharing;
        this.isLinkSharing = isLinkSharing;
        this.progressDialog = progressDialog;
        new CustomerReceiptEmailCreditSettlementController(this,
                ((MainApplication) context.getApplicationContext()).appCompositionRoot.getRetrofit())
                .start(request);
    }

    @Override
    public void onSuccess(String result) {
        Log.d(TAG, "_onSuccess_ " + result);
        try {
            JSONObject jsonResult = new JSONObject(result).getJSONObject("result");
            if (jsonResult.getInt("Status") == 1) {
                if (fileSharing) {
                    onFileURLDownloadSuccess(jsonResult.getString("share_generate_file_name"),
                            jsonResult.getString("share_generate_file_download_url"));
                } else if (isLinkSharing) {
                    onFileURLDownloadSuccess("", jsonResult.getString("share_receipt_link"));
                } else if (jsonResult.getInt("email_send") == 1) {
                    onEmailSendSuccess();
                } else {
                    onEmailSendFail();
                }
            } else {
                fail();
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            fail();
        }
        if (!fileSharing) dismissProgress();
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        Log.d(TAG, "_OnFailure_ " + error + " " + statusCode);
        fail();
        dismissProgress();
    }

    private void fail() {
        if (fileSharing) {
            dismissProgress();
            onFileURLDownloadFail();
        } else {
            onEmailSendFail();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public abstract void onEmailSendSuccess();

    public abstract void onEmailSendFail();

    public abstract void onFileURLDownloadSuccess(String fileName, String fileUrl);

    public abstract void onFileURLDownloadFail();
}
