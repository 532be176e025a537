/*
 * Asks the server for a trial customer registration id and passes the raw response text to a
 * TrialCustomerRegistrationIdCallBack. The Retrofit client is built once in the constructor. start
 * sends the request's action, app type and transaction type and enqueues the call with this object
 * as its callback, so Retrofit later calls onResponse or onFailure on it. A 2xx body is read whole
 * and given to onSuccess. Every other outcome goes to OnFailure with the stored message and code.
 */
package com.norvenex.api.controller.CustomerRegistration;

import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.api.BaseController;
import com.norvenex.api.callback.TrialCustomerRegistrationIdCallBack;
import com.norvenex.api.client.TrialCustomerRegistrationIdAPI;
import com.norvenex.api.model.request.TrialCustomerRegistrationIdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TrialCustomerRegistrationIdController extends BaseController<TrialCustomerRegistrationIdRequest> implements Callback<ResponseBody> {

    private TrialCustomerRegistrationIdAPI service;
    private TrialCustomerRegistrationIdCallBack apiResponseCallBack;

    /**
     * Starts at 0 and is set only when a non-2xx status arrives, with no reset, so a later
     * transport failure on the same instance reports that earlier status.
     */
    private int code = 0;
    private String networkErrorMessage = "";

    public TrialCustomerRegistrationIdController(TrialCustomerRegistrationIdCallBack apiResponseCallBack, Retrofit retrofit) {

        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(TrialCustomerRegistrationIdAPI.class);
    }
    

    @Override
    public void start(TrialCustomerRegistrationIdRequest customerRegistrationIdRequest) {
        service.getTrialCustomerRegistrationId(customerRegistrationIdRequest.getAction()
                , customerRegistrationIdRequest.getAppType()
               ,customerRegistrationIdRequest.getTransactionType())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            String trialCustomerRegistrationIdJson = "";
            Gson gson = new Gson();

            try {

                // string() reads the whole body into memory and closes it, so the body can be read
                // only once; a read error lands in the catch below.
                String jsonresponse = response.body().string();

                trialCustomerRegistrationIdJson = jsonresponse;

                apiResponseCallBack.onSuccess(trialCustomerRegistrationIdJson);


            } catch (IOException e) {

                Log.d("CustomerRegistrationId", "failed");
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                
                e.printStackTrace();
            }


        } else {

            Log.d("CustomerRegistrationId", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CustomerRegistrationId", "failed");

        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
