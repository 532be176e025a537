package com.norvenex.api.client;

import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads stock changes; stockChanges is URL-encoded JSON text. APIInterface.uploadStockChanges
 * posts the same fields as a map.
 */
public interface UploadStockChangesAPI {

    @FormUrlEncoded
    @POST("modules/shop_stock_changes_upload.php")
    Call<UploadStockChangesResponse> uploadStockChanges(
            @Field("stock_changes") String stockChanges,
            @Field("action") String action,
            @Field("app_version") String appVersion,
            @Field("location_id") String locationId,
            @Field("key_id") String keyId
    );
}
