package com.norvenex.api.callback;

import okhttp3.ResponseBody;

/**
 * File download result: the unread body on success, otherwise error text plus status code. The
 * receiver reads and closes the body.
 */
public interface FileDownloadCallBack {
    void onSuccess(ResponseBody body);
    void OnFailure(String error, int statusCode);
}
