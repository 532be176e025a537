/*
 * Receives the stock ID reply as JSON text, or an error message and status code.
 */
package com.norvenex.api.callback;

public interface StockIDGenerateCallBack {
    void onSuccess(String jsonResponse);
    void OnFailure(String errorMsg, int statusCode);
}
