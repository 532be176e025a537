/*
 * Receives the trial registration's raw response body, or a failure message with its status code.
 */
package com.norvenex.api.callback;

public interface TrialCustomerRegistrationCallBack {
    void onSuccess(String responseBody);
    void OnFailure(String errorMessage, int statusCode);
}
