/*
 * A Retrofit declaration of the form-encoded POST that requests a key, sending device details and
 * returning the raw response body.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestKeyAPI {

    /**
     * Retrofit writes the final int parameter as decimal text before form encoding. Because every
     * other parameter is a String, a swapped pair still compiles. RequestKeyController fills the
     * two white-label fields and this int with fixed values rather than values taken from its
     * request.
     */
    @FormUrlEncoded
    @POST("modules/request_key.php")
    Call<ResponseBody> requestKeyApi(
            @Field("action") String action,
            @Field("imei") String imei,
            @Field("email") String email,
            @Field("app_version") String appVersion,
            @Field("fcm_token") String fcmToken,
            @Field("os_version") String osVersion,
            @Field("product_model") String productModel,
            @Field("product_brand") String productBrand,
            @Field("product_name") String productName,
            @Field("gmt_time") String gmtTime,
            @Field("screen_size") String screenSize,
            @Field("device_name") String deviceName,
            @Field("white_label_enable") String white_label_enable,
            @Field("white_label_partner_id") String white_label_partner_id,
            @Field("fcm_project_id") int fcm_project_id
    );

}
