/*
 * Uploads a replace-device data migration error report and only logs the outcome. The request and
 * Retrofit are fixed at construction. Each uploadDeviceDataMigrationError call builds a new
 * controller with this object as its callback and starts it, so repeated calls send the same
 * request again.
 */
package com.norvenex.api.apiCaller;

import android.util.Log;

import com.norvenex.api.callback.ReplaceDeviceDataMigrationErrorUploadCallBack;
import com.norvenex.api.controller.errorUpload.ReplaceDeviceDataMigrationErrorUploadController;
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest;

import retrofit2.Retrofit;

public class ReplaceDeviceDataMigrationErrorUploadAPICaller implements ReplaceDeviceDataMigrationErrorUploadCallBack {

    final String TAG = "DataMigrateErrorUpload";

    private final ReplaceDeviceDataMigrationErrorUploadRequest errorUploadRequest;
    private final Retrofit retrofit;

    public ReplaceDeviceDataMigrationErrorUploadAPICaller(
            ReplaceDeviceDataMigrationErrorUploadRequest errorUploadRequest, Retrofit retrofit) {
        this.errorUploadRequest = errorUploadRequest;
        this.retrofit = retrofit;
    }

    public void uploadDeviceDataMigrationError() {
        // A fresh controller per call means no controller state is shared between uploads.
        ReplaceDeviceDataMigrationErrorUploadController replaceDeviceDataMigrationController = new ReplaceDeviceDataMigrationErrorUploadController(this, retrofit);
        replaceDeviceDataMigrationController.start(errorUploadRequest);
    }

    @Override
    public void onSuccess(String response) {
        // Success ends here; nothing further happens beyond this debug log.
        Log.d(TAG, "Replace device data migration error upload is successful: " + response);
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        // Failure is only logged with its status code, and the upload is not retried.
        Log.e(TAG, "Replace device data migration error upload is failed: " + error + ", code: " + statusCode);
    }
}
