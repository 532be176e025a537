/*
 * Receives the payment validation message, or an error message and status code.
 */
package com.norvenex.api.callback;

public interface ValidatePaymentCallBack {
    void onSuccess(String msg);
    void OnFailure(String errorMsg, int statusCode);
}
