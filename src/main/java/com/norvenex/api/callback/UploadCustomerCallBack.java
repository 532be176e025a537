/*
 * Receives the customer upload reply as raw text, or an error message and status code.
 */
package com.norvenex.api.callback;

public interface UploadCustomerCallBack {

    void onSuccess(String apiResponse);
    void OnFailure(String errorMsg, int statusCode);
}
