/*
 * Receives an authentication result: raw response text, or an error and its status code.
 */
package com.norvenex.api.callback;

public interface AuthenticationCallBack {

    void onSuccess(String dataResponse);
    void OnFailure(String error, int statusCode);
}
