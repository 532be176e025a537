/*
 * Runs one asynchronous token request and reports the parsed result to its CallBack. start maps
 * the request object's three values onto form fields and enqueues the call with this controller as
 * the Retrofit callback, so onResponse or onFailure runs later on Retrofit's callback executor.
 * Success needs both a 2xx status and a body status of SUCCESS. Any other outcome goes to
 * OnFailure together with the error state held in two fields that persist across calls.
 */
package com.norvenex.api.controller;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.client.APITokenGenerateAPI;
import com.norvenex.api.model.request.APITokenGenerateRequest;
import com.norvenex.api.model.response.APITokenResponse.APITokenGenerateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class APITokenGenerateController extends BaseController<APITokenGenerateRequest> implements Callback<APITokenGenerateResponse> {

    private final APITokenGenerateAPI service;
    private final CallBack callBack;
    /**
     * Holds the status of the last rejected response; it starts at 0 and is never reset. A
     * transport failure therefore reports the code from an earlier response, or 0 if there was
     * none.
     */
    private int code = 0;
    /**
     * Holds the message of the most recent transport failure. It stays empty until onFailure runs
     * and is also passed to OnFailure when an HTTP response is rejected.
     */
    private String networkErrorMessage = "";

    public APITokenGenerateController(CallBack callBack, Retrofit retrofitClient) {
        this.callBack = callBack;
        this.service = retrofitClient.create(APITokenGenerateAPI.class);
    }

    @Override
    public void start(APITokenGenerateRequest data) {
        Call<APITokenGenerateResponse> requestKeyCall = service.authenticateUser(
                data.action,
                data.KeyID,
                data.locationID
                );
        // enqueue returns at once, and the outcome arrives later through this object's Callback
        // methods.
        requestKeyCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<APITokenGenerateResponse> call, Response<APITokenGenerateResponse> response) {
        // The body is read only after isSuccessful, since Retrofit leaves the body null for
        // non-2xx responses. The status comparison is case-sensitive.
        if (response.isSuccessful() && response.body().status.equals("SUCCESS")) {
            callBack.OnSuccess(response.body());
        } else {
            // For example, HTTP 200 with a body status of FAILED lands here and reports code 200,
            // along with whatever message an earlier transport failure stored.
            code = response.code();
            Log.d("DownloadApiCallingTimes", "failed");
            callBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<APITokenGenerateResponse> call, Throwable t) {
        Log.d("DownloadApiCallingTimes", "failed");
        // The message is stored so that later HTTP-level failures on this controller also carry
        // it.
        networkErrorMessage = t.getMessage();
        callBack.OnFailure(networkErrorMessage, code);
    }

    public interface CallBack {
        void OnSuccess(APITokenGenerateResponse response);
        void OnFailure(String errorMessage, int code);
    }
}
