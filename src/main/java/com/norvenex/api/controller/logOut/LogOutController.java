/*
 * Sends ten LogInOutRequest values, from the action and device details to the login and logout
 * times, to LogOutAPI in an asynchronous Retrofit call, then hands the reply text or a failure to
 * an APIResponseCallBack. A readable success passes the whole body as a string. An unreadable body
 * reports the exception message with the reply's status. A non-success status or a transport error
 * reports networkErrorMessage with the stored code.
 */
package com.norvenex.api.controller.logOut;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.LogOutAPI;
import com.norvenex.api.model.request.LogInOutRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LogOutController extends BaseController<LogInOutRequest> implements Callback<ResponseBody> {
    private APIResponseCallBack apiResponseCallBack;
    private LogOutAPI service;
    private int code = 0;
    private String networkErrorMessage = "";

    public LogOutController(APIResponseCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(LogOutAPI.class);
    }

    @Override
    public void start(LogInOutRequest logInOutRequest) {
        // Arguments are positional, so their order must follow logOut's parameter list; the reply
        // arrives later in onResponse or onFailure.
        service.logOut(logInOutRequest.getAction(),
                logInOutRequest.getDeviceKey(),
                logInOutRequest.getDeviceName(),
                logInOutRequest.getTransactionDate(),
                logInOutRequest.getNotificationType(),
                logInOutRequest.getNotificationName(),
                logInOutRequest.getUserName(),
                logInOutRequest.getLogoutTime(),
                logInOutRequest.getLoginTime(),
                logInOutRequest.getCustomerEmail()).
                enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads and closes the body, so it can be called only once per response.
                String downloadResponse = response.body().string();
                apiResponseCallBack.onSuccess(downloadResponse);
            } catch (IOException e) {
                Log.d("LogOut", "failed");
                // Reports the exception message with the 2xx status the server returned and leaves
                // the stored fields untouched.
                apiResponseCallBack.OnFailure(e.getMessage(), response.code());
                e.printStackTrace();
            }
        } else {
            Log.d("LogOut", "failed");
            code = response.code();
            // networkErrorMessage stays "" unless an earlier onFailure on this instance set it;
            // for example, a 401 on a fresh instance gives OnFailure("", 401).
            apiResponseCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("LogOut", "failed");
        networkErrorMessage = t.getMessage();
        // Reset so a transport error reports 0 rather than a status left by an earlier reply.
        code = 0;
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
