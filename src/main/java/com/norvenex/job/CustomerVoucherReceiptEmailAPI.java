package com.norvenex.job;

import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.customerReceiptEmail.CustomerVoucherReceiptEmailControllerNew;
import com.norvenex.api.model.request.CustomerVoucherReceiptEmailRequestNew;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Emails the voucher receipt of a sale, or asks the server for its share file or share link, as
 * soon as it is constructed. The server builds the receipt from the uploaded invoice. The outcome reaches the
 * subclass through onAPIResponse: for a file, message is the file name and value its URL; for a
 * link, value is the link; for an email, message is the raw reply and value the invoice number.
 */
public abstract class CustomerVoucherReceiptEmailAPI implements APIResponseCallBack {
    private static final String TAG = "CustomerVoucherReceiptEmailAPI";
    private final OpenBillReceipt receipt;
    private final String email;
    private final boolean fileSharing;
    private final boolean isLinkSharing;

    public CustomerVoucherReceiptEmailAPI(Retrofit retrofit, OpenBillReceipt receipt, String email,
                                          boolean fileSharing, boolean isLinkSharing) {
        this.receipt = receipt;
        this.email = email;
        this.fileSharing = fileSharing;
        this.isLinkSharing = isLinkSharing;
        new CustomerVoucherReceiptEmailControllerNew(this, retrofit).start(setDataForRequest());
    }

    private CustomerVoucherReceiptEmailRequestNew setDataForRequest() {
        CustomerVoucherReceiptEmailRequestNew request = new CustomerVoucherReceiptEmailRequestNew();
        request.setAction("EMAIL_INVOICE");
        request.setKeyId(ProfileData.getInstance().getAppKey());
        request.setAppKey(receipt.getOriginalLicenseKey());
        request.setInvoiceNumber(receipt.getMainInvoiceNumber());
        request.setCustomerEmail(email);
        request.setBillDataType("VOUCHER_RECEIPT");
        request.setIsShareFileGenerateOnly(fileSharing ? 1 : 0);
        request.setIsShareReceiptLinkOnly(isLinkSharing ? 1 : 0);
        return request;
    }

    @Override
    public void onSuccess(String result) {
        Log.d(TAG, "_onSuccess_ " + result);
        try {
            JSONObject jsonResult = new JSONObject(result).getJSONObject("result");
            if (jsonResult.getInt("Status") != 1) {
                onAPIResponse(Constant.API_STATUS_FAILED, result, receipt.getMainInvoiceNumber());
            } else if (fileSharing) {
                onAPIResponse(Constant.API_STATUS_SUCCESS, jsonResult.getString("share_generate_file_name"),
                        jsonResult.getString("share_generate_file_download_url"));
            } else if (isLinkSharing) {
                onAPIResponse(Constant.API_STATUS_SUCCESS, "", jsonResult.getString("share_receipt_link"));
            } else {
                // Status 1 only means the request was taken; email_send tells whether it went out.
                onAPIResponse(jsonResult.getInt("email_send") == 1 ? Constant.API_STATUS_SUCCESS : Constant.API_STATUS_FAILED,
                        result, receipt.getMainInvoiceNumber());
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            onAPIResponse(Constant.API_STATUS_FAILED, "", "");
        }
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        Log.d(TAG, "_OnFailure_ " + error + " " + statusCode);
        onAPIResponse(Constant.API_STATUS_FAILED, error == null ? "" : error, "");
    }

    protected abstract void onAPIResponse(int status, String message, String value);
}
