/*
 * Checks one voucher code against the server when constructed and reports the result through two
 * abstract callbacks that a subclass supplies. The request combines the constructor arguments with
 * the app key, location and user from ProfileData. In onSuccess, a reply with status 1 passes
 * voucher_amount to voucherValidationSuccess, and anything else calls error(). The getters are
 * meant to be read from inside those callbacks, because each field is set just before its callback
 * runs.
 */
package com.norvenex.job;

import android.util.Log;

import com.norvenex.api.callback.ValidatePaymentCallBack;
import com.norvenex.api.controller.validateVoucher.ValidateVoucherController;
import com.norvenex.api.model.request.ValidateVoucherRequest;
import com.norvenex.util.ProfileData;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class ValidateVoucher implements ValidatePaymentCallBack {
    private static final String TAG = "ValidateVoucher";
    private String voucherCode;
    private MainApplication context;
    private String transactionId;
    private String action;
    private String voucherName;
    private String errorMsg;
    private String validateType;

    public abstract void voucherValidationSuccess(double amount);

    public abstract void error();

    public ValidateVoucher(MainApplication context, String action, String transactionId, String voucherCode, String validateType) {
        this.context = context;
        this.action = action;
        this.transactionId = transactionId;
        // Removes newlines and tabs, so "AB\n12\t" becomes "AB12"; a null code throws here, before
        // any request is made.
        this.voucherCode = voucherCode.replaceAll("[\\n\\t]", "");
        this.validateType = validateType;
        startAPI();
    }

    private void startAPI() {
        ValidateVoucherRequest request = getRequest();
        new ValidateVoucherController(this, context.appCompositionRoot.getRetrofit()).start(request);
    }

    private ValidateVoucherRequest getRequest() {
        ValidateVoucherRequest request = new ValidateVoucherRequest();
        request.setAction(action);
        request.setApiTransactionId(transactionId);
        request.setKeyID(ProfileData.getInstance().getAppKey());
        request.setLocationID(ProfileData.getInstance().getLocationID());
        request.setVoucherCodes(voucherCode);
        // ProfileData must already hold a logged-in user, or this throws while the request is
        // being built.
        request.setLoginUser(ProfileData.getInstance().getUser().getUserName());
        request.setApiCallingFrom("APP");
        request.setValidateType(validateType);
        return request;
    }

    @Override
    public void onSuccess(String result) {
        Log.d(TAG, "_" + TAG + "_ result: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);

            // throws when the response has no "error" key
            jsonObject.getString("error");
            JSONObject resultObject = jsonObject.getJSONObject("result");

            int status = resultObject.getInt("status");
            String description = resultObject.getString("description");

            if (status == 1) {
                if (resultObject.has("voucher_name")) {
                    // Set before voucherValidationSuccess runs, so getVoucherName works inside
                    // that callback; it stays null when the key is absent.
                    voucherName = resultObject.getString("voucher_name");
                }
                // A success reply without voucher_amount throws here and falls into the catch,
                // which reports error() with an empty message.
                double amount = resultObject.getDouble("voucher_amount");
                voucherValidationSuccess(amount);
            } else {
                errorMsg = description;
                error();
            }
        } catch (JSONException e) {
            errorMsg = "";
            error();
        }
    }

    @Override
    public void OnFailure(String result, int Code) {
        Log.d(TAG, "_" + TAG + "_ OnFailure: Code: " + Code + " Error: " + result);
        // Code 0 gets the generic text "Error"; any other code keeps the server's message.
        if (Code == 0) {
            errorMsg = "Error";
        } else {
            errorMsg = result;
        }
        error();
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
