/*
 * Uploads a customer's data to the server, including employees, suppliers, user logins and logs,
 * module settings and lists of archived ids. The raw response text goes to an
 * UploadCustomerCallBack. start copies fifteen request values into one Retrofit call and enqueues
 * it with this object as its callback, so the outcome arrives later in onResponse or onFailure. A
 * 2xx body goes to onSuccess. Every failure path reports the stored networkErrorMessage and code,
 * which persist between calls on the same instance.
 */
package com.norvenex.api.controller.customer;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.UploadCustomerCallBack;
import com.norvenex.api.client.CustomerUploadAPI;
import com.norvenex.api.model.request.UploadCustomerRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CustomerUploadController extends BaseController<UploadCustomerRequest> implements Callback<ResponseBody> {
    private final CustomerUploadAPI service;
    private final UploadCustomerCallBack apiResponseCallBack;

    private int code = 0;
    private String networkErrorMessage = "";

    public CustomerUploadController(UploadCustomerCallBack apiResponseCallBack, Retrofit retrofit) {
        this.apiResponseCallBack = apiResponseCallBack;
        service = retrofit.create(CustomerUploadAPI.class);
    }


    @Override
    public void start(UploadCustomerRequest uploadCustomerRequest) {
        // The fifteen arguments are positional and must follow uploadCustomer's parameter order,
        // or values reach the server under the wrong names.
        service.uploadCustomer(uploadCustomerRequest.getAction(),
                        uploadCustomerRequest.getKey(),
                        uploadCustomerRequest.getBackupID(),
                        uploadCustomerRequest.getCustomer(),
                        uploadCustomerRequest.getLocationID(),
                        uploadCustomerRequest.getSupplier(),
                        uploadCustomerRequest.getEmployeeTypes(),
                        uploadCustomerRequest.getEmployees(),
                        uploadCustomerRequest.getUserLogin(),
                        uploadCustomerRequest.getUserLog(),
                        uploadCustomerRequest.getArchiveSystemUserIDList(),
                        uploadCustomerRequest.getArchiveEmpTypeIDList(),
                        uploadCustomerRequest.getArchiveEmployeeIDList(),
                        uploadCustomerRequest.getUserModules(),
                        uploadCustomerRequest.getStatusUpdateTabOrders())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {

                String jsonResponse = response.body().string();
                apiResponseCallBack.onSuccess(jsonResponse);

            } catch (IOException e) {

                Log.d("CustomerUpload", "failed");
                // Reports the stored message and code, for example "" and 0 on a fresh instance,
                // rather than the exception's message or this 2xx status.
                apiResponseCallBack.OnFailure(networkErrorMessage, code);
                e.printStackTrace();
            }


        } else {

            Log.d("CustomerUpload", "failed");
            // Kept after this call ends, so a later transport failure on this instance is reported
            // with this status.
            code = response.code();
            apiResponseCallBack.OnFailure(networkErrorMessage, code);

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("CustomerUpload", "failed");

        networkErrorMessage = t.getMessage();
        apiResponseCallBack.OnFailure(networkErrorMessage, code);
    }
}
