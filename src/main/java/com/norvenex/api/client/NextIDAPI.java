/*
 * Asks device_form_validation.php for the next ID for a key, location and data_type. The request
 * goes either as form fields or as a NextIDRequest serialized by the configured converter.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.NextIDRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NextIDAPI {

    @FormUrlEncoded
    @POST("modules/device_form_validation.php")
    Call<ResponseBody> getNextID(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("data_type") String dataType
    );

    @POST("modules/device_form_validation.php")
    Call<ResponseBody> getNextID(@Body NextIDRequest request);
}
