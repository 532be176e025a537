/*
 * Sends a user's login details together with device and app information to the server and passes
 * the raw response text to an AuthenticationCallBack. The constructor builds the Retrofit client.
 * start enqueues one call built from seventeen request values, with this object as its callback. A
 * 2xx body is read and sent to onSuccess. A body read error reports its own message and the
 * response status. A non-2xx status and a transport failure both report the stored
 * networkErrorMessage and code, which carry over between calls on the same instance.
 */
package com.norvenex.api.controller.authentication;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.AuthenticationCallBack;
import com.norvenex.api.client.AuthenticationAPI;
import com.norvenex.api.model.request.authentication.AuthenticationRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AuthenticationController extends BaseController<AuthenticationRequest> implements Callback<ResponseBody> {

    private AuthenticationAPI service;
    private AuthenticationCallBack apiResponseCallBack;

    private String networkErrorMessage = "";
    private int code = 0;

    public AuthenticationController(AuthenticationCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(AuthenticationAPI.class);
    }
    
    @Override
    public void start(AuthenticationRequest startRequest) {
            // Seventeen values are passed positionally, so adding or reordering a field means
            // changing this call and authenticateUser in the same order.
            service.authenticateUser(startRequest.getAction(),
                            startRequest.getName(),
                            startRequest.getPassword(),
                            startRequest.getImei(),
                            startRequest.getKey(),
                            startRequest.getEmail(),
                            startRequest.getDate(),
                            startRequest.getOsVersion(),
                            startRequest.getProductModel(),
                            startRequest.getProductBrand(),
                            startRequest.getProductName(),
                            startRequest.getGmtTime(),
                            startRequest.getAppVersion(),
                            startRequest.getWhiteLabelEnable(),
                            startRequest.getWhiteLabelPartnerId(),
                            startRequest.getOnlineAppCustomer(),
                            startRequest.getOnlineAppExistingKey())
                    .enqueue(this);
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {

                String jsonResponse = response.body().string();
                apiResponseCallBack.onSuccess(jsonResponse);

            } catch (IOException e) {

                Log.d("Authentication", "failed");
                // Reports the read error's message and this response's 2xx status directly,
                // leaving the stored fields untouched.
                apiResponseCallBack.OnFailure(e.getMessage(), response.code());

                e.printStackTrace();
            }


        } else {

            Log.d("Authentication", "failed");
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("Authentication", "failed");

        // Throwable.getMessage can return null, so listeners can receive a null message here and
        // on any later non-2xx report.
        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
