/*
 * Reports a failure during device-replacement migration to its own upload endpoint. error_api
 * names the failing API and error_desc describes the failure, sent alongside the key, device time
 * and app version.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReplaceDeviceDataMigrationErrorUploadAPI {

    @FormUrlEncoded
    @POST("modules/replace_device_data_migration_error_upload.php")
    Call<ResponseBody> errorUpload(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("error_api") String errorApi,
            @Field("error_desc") String errorDesc,
            @Field("device_date_time") String deviceDateTime,
            @Field("app_version") String appVersion
    );
}
