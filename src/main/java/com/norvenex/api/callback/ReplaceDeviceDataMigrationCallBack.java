/*
 * Receives the data migration reply as raw text, or an error with its status code.
 */
package com.norvenex.api.callback;

public interface ReplaceDeviceDataMigrationCallBack {
    void onSuccess(String dataResponse);
    void OnFailure(String error, int statusCode);
}
