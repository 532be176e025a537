/*
 * Retrofit declaration of the form-encoded login request, which carries credentials plus device
 * and app details. The reply comes back as an untyped ResponseBody, so callers parse it
 * themselves.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationAPI {

    /**
     * Each argument is sent as the form field named in its annotation, and Retrofit leaves out any
     * field whose value is null. The ResponseBody must be read or closed by the caller to release
     * the connection.
     */
    @FormUrlEncoded
    @POST("modules/authentication.php")
    Call<ResponseBody> authenticateUser(
            @Field("action") String action,
            @Field("name") String name,
            @Field("password") String password,
            @Field("imei") String imei,
            @Field("key") String key,
            @Field("email") String email,
            @Field("date") String date,
            @Field("os_version") String osVersion,
            @Field("product_model") String productModel,
            @Field("product_brand") String productBrand,
            @Field("product_name") String productName,
            @Field("gmt_time") String gmtTime,
            @Field("app_version") String appVersion,
            @Field("white_label_enable") String whiteLabelEnable,
            @Field("white_label_partner_id") String whiteLabelPartnerId,
            @Field("online_app_customer") String onlineAppCustomer,
            @Field("online_app_existing_key") String onlineAppExistingKey
    );
}
