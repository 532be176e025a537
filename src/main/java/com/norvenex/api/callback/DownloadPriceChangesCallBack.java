/*
 * Receives the price changes download as raw text, or an error with its status code.
 */
package com.norvenex.api.callback;

public interface DownloadPriceChangesCallBack {
    public void onSuccess(String dataResponse);
    public void OnFailure(String error, int statusCode);
}
