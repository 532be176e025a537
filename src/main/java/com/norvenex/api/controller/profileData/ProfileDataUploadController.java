/*
 * Uploads a full business profile and its settings to the server and passes the raw response text
 * to an APIResponseCallBack. start reads the getters of a ProfileDataUploadRequest and forwards
 * them, in one fixed order, as the arguments of ProfileDataUploadAPI.uploadProfileData, then
 * enqueues the call with this controller as the Retrofit callback. Results arrive later through
 * onResponse or onFailure; both report errors with the code and networkErrorMessage fields, which
 * this instance keeps between uploads.
 */
package com.norvenex.api.controller.profileData;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.ProfileDataUploadAPI;
import com.norvenex.api.model.request.ProfileDataUploadRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProfileDataUploadController extends BaseController<ProfileDataUploadRequest> implements Callback<ResponseBody> {

    /**
     * Retrofit-generated implementation of ProfileDataUploadAPI, built once in the constructor
     * from the supplied Retrofit instance and reused for every start call.
     */
    private ProfileDataUploadAPI service;
    private APIResponseCallBack apiResponseCallBack;
    /**
     * HTTP status of the most recent unsuccessful reply; 0 until one arrives.
     */
    private int code = 0;
    /**
     * Message of the most recent transport failure; empty until onFailure has run once.
     */
    private String networkErrorMessage = "";

    public ProfileDataUploadController(APIResponseCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        this.service = retrofit.create(ProfileDataUploadAPI.class);
    }

    /**
     * Returns as soon as the call is queued; the caller learns the outcome only through
     * apiResponseCallBack, never from this method.
     */
    @Override
    public void start(ProfileDataUploadRequest request) {
        // Arguments are bound by position to the interface method's parameters, so the getter
        // order here must match that declaration exactly; swapping two getters of the same type
        // would still compile but send each value in the other's place.
        service.uploadProfileData(
                request.getAction(),
                request.getKey(),
                request.getProfileCompanyName(),
                request.getProfileName(),
                request.getProfileJob(),
                request.getProfileAddress(),
                request.getProfileCity(),
                request.getProfileCountry(),
                request.getProfilePhone(),
                request.getProfileEmail(),
                request.getProfileNotes(),
                request.getProfileCurrency(),
                request.getProfileDiscountType(),
                request.getProfileTerminalID(),
                request.getAppVersion(),
                request.getAppType(),
                request.getStockControl(),
                request.getTaxMode(),
                request.getInvInputMode(),
                request.getCusSignature(),
                request.getSmsAlertNumber(),
                request.getCashDrawer(),
                request.getStockMovementReport(),
                request.getAlertType(),
                request.getAlertEmail(),
                request.getMultipleOrderType(),
                request.getCustomerFeedBack(),
                request.getKot(),
                request.getStExpireDate(),
                request.getBlockExpireStock(),
                request.getLoyaltyEnable(),
                request.getEmpWiseInvoice(),
                request.getLanguage(),
                request.getCashierMode(),
                request.getSetPWD(),
                request.getSecQues(),
                request.getSecAns(),
                request.getSetFlag(),
                request.getInvItemNo(),
                request.getDsmrPrintBy(),
                request.getExBarcode(),
                request.getDuplicatePrint(),
                request.getHotelMode(),
                request.getDeleteFreeBill(),
                request.getRecipeOn(),
                request.getAveriBarcode(),
                request.getPersonalPhone(),
                request.getPersonalEmail(),
                request.getUnitOn(),
                request.getPortName(),
                request.getEmailBill(),
                request.getSmsBill(),
                request.getCampaigns(),
                request.getBusinessType(),
                request.getReceiptSummary(),
                request.getDecimalPlace(),
                request.getQtyAutoChange(),
                request.getCreditBasedLoyalty(),
                request.getBusinessStartTime(),
                request.getBusinessEndTime(),
                request.getOpeningBalanceMandatory(),
                request.getDayEnd(),
                request.getReceiptComment(),
                request.geteSignature(),
                request.getThousandSeparator(),
                request.getCurrencySeparator(),
                request.getKotPrintStyle(),
                request.getStyleHeader(),
                request.getQrEnable(),
                request.getQrDataType(),
                request.getQrDataValue(),
                request.getIsCustomerMandatory(),
                request.getTableLayoutAsDefault(),
                request.getFiscalizationMethod(),
                request.getProfileCommonData()

                ).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() buffers the whole body and can throw IOException; that case is reported
                // as a failure using the stored code and message, which may still be 0 and empty.
                String jsonStr = response.body().string();
                apiResponseCallBack.onSuccess(jsonStr);
            } catch (IOException e) {
                Log.d("ProfileDataUpload", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }
        } else {
            Log.d("ProfileDataUpload", "failed");
            // A rejected upload, say status 400, is reported with code 400 and whatever message an
            // earlier transport failure left, or an empty string.
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage,code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("ProfileDataUpload", "failed");
        // getMessage can return null for some throwables, in which case null is stored and
        // forwarded.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage,code);
    }
}
