package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Switches this device to restructured receipts.
 */
public interface DeviceRestructuringConversionAPI {

    @FormUrlEncoded
    @POST("modules/device_restructuring_conversion.php")
    Call<ResponseBody> deviceRestructuringConversion(
            @Field("action") String action,
            @Field("app_key") String appKey,
            @Field("location_id") String locationId,
            @Field("app_version") String appVersion,
            @Field("app_type") String appType,
            @Field("device_date_time") String deviceDateTime
    );
}
