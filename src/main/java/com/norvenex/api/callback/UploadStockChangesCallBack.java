package com.norvenex.api.callback;

import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse;

/**
 * Stock changes upload result. onSuccess gets only replies whose status is "SUCCESS".
 */
public interface UploadStockChangesCallBack {
    void onSuccess(UploadStockChangesResponse response);
    void OnFailure(String error, int statusCode);
}
