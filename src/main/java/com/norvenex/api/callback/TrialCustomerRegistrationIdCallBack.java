/*
 * Receives a trial customer registration ID, or an error with its status code.
 */
package com.norvenex.api.callback;

public interface TrialCustomerRegistrationIdCallBack {
    void onSuccess(String id);
    void OnFailure(String error, int statusCode);
}
