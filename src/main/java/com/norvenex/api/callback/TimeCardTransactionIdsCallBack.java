/*
 * Receives the time-card ID reply as raw text, or an error with its status code.
 */
package com.norvenex.api.callback;

public interface TimeCardTransactionIdsCallBack {
    public void onSuccess(String dataResponse);
    public void OnFailure(String error, int statusCode);
}
