/*
 * Asks the server for a batch of time-card transaction IDs and hands them to a subclass as a list
 * of strings. The constructor stores its arguments and immediately builds and sends the request,
 * so creating an instance is what triggers the call. The request is filled from the stored key,
 * location, version and requested count, plus fixed action and caller values.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;

import com.norvenex.api.callback.TimeCardTransactionIdsCallBack;
import com.norvenex.api.controller.TimeCardTransactionIdGenerateController.TimeCardTransactionIdGenerateController;
import com.norvenex.api.model.request.TimeCardTransactionIdRequest;
import com.norvenex.util.Utility;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class TimeCardTransactionIdApiCaller implements TimeCardTransactionIdsCallBack {

    private final String apiKey;
    private final String appVersion;
    private final String deviceLocationId;
    private final Context context;
    /**
     * This value is sent as the required number of IDs; the reply is not checked against it.
     */
    private final int numberOfIds;

    public TimeCardTransactionIdApiCaller(String key, String localId, String version, int requiredIds, Context context) {

        this.apiKey = key;
        this.appVersion = version;
        this.deviceLocationId = localId;
        this.numberOfIds = requiredIds;
        this.context = context;

        // Because the request starts inside this constructor, it is sent before any subclass
        // constructor body has run.
        startAPI();
    }

    private void startAPI() {

        final TimeCardTransactionIdRequest transactionIdRequest = setDataForGeneratingTractionIdRequest();

        final TimeCardTransactionIdGenerateController apiCaller =
                new TimeCardTransactionIdGenerateController(
                        this,
                        ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());

        apiCaller.start(transactionIdRequest);
    }

    private TimeCardTransactionIdRequest setDataForGeneratingTractionIdRequest() {
        final TimeCardTransactionIdRequest transactionIdRequest = new TimeCardTransactionIdRequest();
        transactionIdRequest.setAction("GENERATE_TIMECARDS_IDS");
        transactionIdRequest.setKey(apiKey);
        transactionIdRequest.setLocationId(deviceLocationId);
        transactionIdRequest.setAppVersion(appVersion);
        // Both user name fields are sent as empty strings rather than left unset.
        transactionIdRequest.setMasterUsername("");
        transactionIdRequest.setUsername("");
        transactionIdRequest.setApiCallingFrom("APP");
        transactionIdRequest.setRequiredNoOfIds(numberOfIds);
        return transactionIdRequest;
    }

    @Override
    public void onSuccess(String dataResponse) {
        try {
            JSONObject responseObj = new JSONObject(dataResponse);
            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk" + responseObj);
            // The reply must have the shape {"result": {"unique_ids": [...]}}, and getJSONObject
            // and getJSONArray throw if either key is missing.
            JSONArray transactionIdArr = responseObj.getJSONObject("result").getJSONArray("unique_ids");
            // The array is turned back into text so that Utility can convert it into a
            // List<String>.
            onResponse(Utility.convertJsonArrayToList(transactionIdArr.toString()));
        } catch (Exception e) {}
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        // On failure onResponse is not called, so subclasses receive no result at all.
        System.out.println("boomm" + statusCode);
    }

    public abstract void onResponse(List<String> transactionIdList);
}
