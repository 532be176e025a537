/*
 * Receives the result of a migration error upload: a success message, or an error and status code.
 */
package com.norvenex.api.callback;

public interface ReplaceDeviceDataMigrationErrorUploadCallBack {
    void onSuccess(String successMsg);
    void OnFailure(String errorMsg, int statusCode);
}
