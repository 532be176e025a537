package com.norvenex.api.callback;

import okhttp3.ResponseBody;

/**
 * Image upload result: the unread reply body on success, otherwise error text plus status code.
 */
public interface ImageUploadCallBack {
    void onSuccess(ResponseBody body);
    void OnFailure(String error, int statusCode);
}
