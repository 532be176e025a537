/*
 * Receives the account terminal download result as raw text, or an error with its status code.
 */
package com.norvenex.api.callback;

public interface DownloadAccountTerminalCallBack {
    public void onSuccess(String dataResponse);
    public void OnFailure(String error, int statusCode);
}
