/*
 * Sends a trial customer registration to the server and passes the outcome to a
 * TrialCustomerRegistrationCallBack. The constructor builds the service from a Retrofit instance.
 * start copies every request field into one asynchronous call, and the controller itself receives
 * the result as the Retrofit Callback. A successful HTTP response hands the raw body text to
 * onSuccess. A non-2xx status, a body read error or a transport failure each go to OnFailure with
 * the stored message and status code, and those two fields persist between calls on the same
 * instance.
 */
package com.norvenex.api.controller.CustomerRegistration;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.TrialCustomerRegistrationCallBack;
import com.norvenex.api.client.TrialCustomerRegistrationAPI;
import com.norvenex.api.model.request.TrialCustomerRegistrationRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TrialCustomerRegistrationController extends BaseController<TrialCustomerRegistrationRequest>
        implements Callback<ResponseBody> {
    private TrialCustomerRegistrationAPI service;
    private TrialCustomerRegistrationCallBack apiResponseCallBack;
    /**
     * Holds 0 until a non-2xx response sets it and is never reset, so a later body read error or
     * transport failure on the same instance reports the last stored status.
     */
    private int code = 0;
    /**
     * Empty until onFailure stores a throwable's message, so the first HTTP error on a fresh
     * instance reports an empty string.
     */
    private String networkErrorMessage = "";

    public TrialCustomerRegistrationController(TrialCustomerRegistrationCallBack callBack, Retrofit retrofit) {
        apiResponseCallBack = callBack;
        // Retrofit generates an implementation of the annotated interface here, and start reuses
        // it for each call.
        service = retrofit.create(TrialCustomerRegistrationAPI.class);
    }

    @Override
    public void start(TrialCustomerRegistrationRequest request) {
        // Arguments are positional, so their order must match the parameter order of
        // trialCustomerRegistrationAPI; the trailing 1 is a fixed value not taken from the
        // request.
        Call call = service.trialCustomerRegistrationAPI(
                request.getAction(), request.getDeviceImei(),
                request.getBusinessName(), request.getPhoneNumber(), request.getCustomerEmail(),
                request.getCountry(), request.getCurrency(), request.getCountryCode(),
                request.getTimeZone(), request.getAppVersion(), request.getLoginPassword(),
                request.getRegistrationMethod(), request.getBusinessType(),
                request.getDeviceTime(), request.getWhiteLabelEnable(), request.getWhiteLabelPartnerId(),
                request.getFcmToken(), request.getAppType(), request.getSelectedTerminalKey(),
                request.getLocationId(), request.getTransactionId(), request.getItemDisplayModeBillingInterface(),
                request.getCustomerLanguage(), request.getActionBy(), request.getPasswordCheckSkip(),1);
        // Runs asynchronously with this controller as the callback, so start returns before
        // onResponse or onFailure runs.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {

            Gson gson = new Gson();
            try {
                // string() reads the whole body into memory and throws IOException if the stream
                // breaks, which sends control to the catch below.
                String string = response.body().string();
                apiResponseCallBack.onSuccess(string);
            } catch (IOException e) {
                Log.d("TrialCustomerRegister", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }

        } else {
            Log.d("TrialCustomerRegister", "failed");
            // For a 404 on a fresh instance, code becomes 404 and OnFailure receives ("", 404).
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("TrialCustomerRegister", "failed");
        // Retrofit calls this when no HTTP response arrives; code keeps its earlier value here.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
