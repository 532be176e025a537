package com.norvenex.api.callback;

import com.norvenex.api.model.response.TOG.TOGResponse;

/**
 * Result of completing a scheduled stock transfer.
 */
public interface TOGReceiveNowCallBack {
    void onSuccess(TOGResponse response);
    void OnFailure(String error, int statusCode);
}
