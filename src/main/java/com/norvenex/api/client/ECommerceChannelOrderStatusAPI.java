package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads status changes of channel orders; the history is URL-encoded JSON text.
 */
public interface ECommerceChannelOrderStatusAPI {

    @FormUrlEncoded
    @POST("modules/shop_channelwise_orders_status_upload.php")
    Call<ResponseBody> uploadChannelOrderStatus(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("customer_orders_status_history") String customerOrdersStatusHistory
    );
}
