package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Downloads orders placed through external sales channels. The confirmation goes to the same path
 * with another action (APIInterface.confirmExternalChannelWiseOrdersDataDownload).
 */
public interface DownloadExternalChannelWiseOrdersAPI {

    @FormUrlEncoded
    @POST("modules/shop_channelwise_orders_download.php")
    Call<ResponseBody> downloadExternalChannelWiseOrders(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("api_calling_from") String apiCallingFrom
    );
}
