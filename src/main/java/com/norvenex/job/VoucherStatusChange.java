/*
 * Sends a list of voucher codes to a status-change endpoint when constructed and passes the parsed
 * voucher details, or an error, to abstract callbacks that a subclass supplies. The codes are
 * serialized as a JSON array string and sent with the action, transaction id, validate type and
 * the app key, location and user from ProfileData. In onSuccess, a reply with status 1 has its
 * voucher_details converted into VoucherDetailsResponse objects with Gson. Non-success replies,
 * parse errors and transport failures each show a toast, set errorMsg and call error().
 */
package com.norvenex.job;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.callback.ValidatePaymentCallBack;
import com.norvenex.api.controller.validateVoucher.VoucherStatusChangeController;
import com.norvenex.api.model.request.ValidateVoucherRequest;
import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse;
import com.norvenex.models.VoucherStatusChangeDataList;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class VoucherStatusChange implements ValidatePaymentCallBack {
    private static final String TAG = "VoucherStatusChange";

    private String errorMsg;

    /**
     * Package-private, unlike the other fields; only its voucher code list is read.
     */
    VoucherStatusChangeDataList statusTobeChangedVoucherList;
    private Context context;
    private String transactionId;
    private String action;
    private String validateType;

    public abstract void error();

    public abstract void voucherStatusChangeSuccess(ArrayList<VoucherDetailsResponse> voucherDetailsResponseArrayList);

    public VoucherStatusChange(Context context, String action, String transactionId, VoucherStatusChangeDataList statusTobeChangedVoucherList, String validateType) {
        this.context = context;
        this.action = action;
        this.transactionId = transactionId;
        this.statusTobeChangedVoucherList = statusTobeChangedVoucherList;
        this.validateType = validateType;
        // The request goes out from the constructor, so the context and the voucher list must be
        // ready before construction.
        startVoucherStatusChangeAPI();
    }

    private void startVoucherStatusChangeAPI() {
        ValidateVoucherRequest voucherStatusChangeRequest = getVoucherStatusChangeRequest();
        Application application;
        // Accepts either the MainApplication itself or an Activity; any other Context type makes
        // the Activity cast throw.
        if (context instanceof MainApplication) {
            application = (MainApplication) context;
        } else {
            application = ((Activity) context).getApplication();
        }
        new VoucherStatusChangeController(this, ((MainApplication) application).appCompositionRoot.getRetrofit()).start(voucherStatusChangeRequest);
    }

    private ValidateVoucherRequest getVoucherStatusChangeRequest() {
        ValidateVoucherRequest request = new ValidateVoucherRequest();
        request.setAction(action);
        request.setApiTransactionId(transactionId);
        request.setKeyID(ProfileData.getInstance().getAppKey());
        request.setLocationID(ProfileData.getInstance().getLocationID());
        // The codes are sent as JSON text, for example ["A1","B2"], in the same field that
        // ValidateVoucher fills with a single code.
        request.setVoucherCodes(makeStatusToBeChangedVoucherCodesJsonArray().toString());
        request.setLoginUser(ProfileData.getInstance().getUser().getUserName());
        request.setApiCallingFrom("APP");
        request.setValidateType(validateType);
        return request;
    }

    private JSONArray makeStatusToBeChangedVoucherCodesJsonArray() {
        JSONArray voucherCodesJsonArray = new JSONArray();
        // An empty list sends "[]".
        ArrayList<String> voucherCodeList = statusTobeChangedVoucherList.getVoucherCodeList();
        for (int i = 0; i < voucherCodeList.size(); i++) {
            try {
                voucherCodesJsonArray.put(voucherCodeList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "_makeVoucherCodesJsonArray_ " + voucherCodesJsonArray.toString());
        return voucherCodesJsonArray;
    }

    @Override
    public void onSuccess(String result) {
        Log.d(TAG, "_ValidateStatusChange_ result: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);

            // throws when the response has no "error" key
            jsonObject.getString("error");
            JSONObject resultObject = jsonObject.getJSONObject("result");

            int status = resultObject.getInt("status");
            String description = resultObject.getString("description");

            if (status == 1) {
                Gson gson = new Gson();
                // voucher_details is read as text and then parsed again as an array, so a missing
                // key or text that is not an array goes to the catch below.
                JSONArray voucherDetailsJsonArray = new JSONArray(resultObject.getString("voucher_details"));
                // A success reply with an empty voucher_details passes an empty list to
                // voucherStatusChangeSuccess.
                if (voucherDetailsJsonArray.length() > 0) {
                    ArrayList<VoucherDetailsResponse> voucherDetailsResponseArrayList = new ArrayList<>();
                    for (int i = 0; i < voucherDetailsJsonArray.length(); i++) {
                        // Each element is read back as a JSON string and mapped onto
                        // VoucherDetailsResponse by field name.
                        VoucherDetailsResponse voucherDetailsResponse = gson.fromJson(voucherDetailsJsonArray.getString(i), VoucherDetailsResponse.class);
                        voucherDetailsResponseArrayList.add(voucherDetailsResponse);
                    }
                    voucherStatusChangeSuccess(voucherDetailsResponseArrayList);
                } else {
                    voucherStatusChangeSuccess(new ArrayList<>());
                }
            } else {
                // The server's description is shown to the user and also kept for getErrorMsg
                // before error() runs.
                CommonMethod.showToast(context, description);
                errorMsg = description;
                error();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonMethod.showToast(context, "Something went wrong");
            errorMsg = "";
            error();
        }
    }

    @Override
    public void OnFailure(String result, int Code) {
        Log.d(TAG, "_ValidateStatusChange_ OnFailure: Code: " + Code + " Error: " + result);
        // The toast always shows the raw result, even when Code is 0 and errorMsg becomes "Error".
        CommonMethod.showToast(context, result);
        if (Code == 0) {
            errorMsg = "Error";
        } else {
            errorMsg = result;
        }
        error();
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
