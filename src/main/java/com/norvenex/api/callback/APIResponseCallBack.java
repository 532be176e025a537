/*
 * Callback pair for a request: raw response text on success, error text plus status code on
 * failure.
 */
package com.norvenex.api.callback;

public interface APIResponseCallBack {
    public void onSuccess(String dataResponse);
    public void OnFailure(String error,int statusCode);
}
