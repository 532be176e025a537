/*
 * Checks the app version against version.php. It sends the key, current version, app type, version
 * method, white-label settings and category code either as form fields or as a VersionRequest
 * through the body converter. The raw ResponseBody is returned, so the caller interprets the
 * result.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.VersionRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionAPI {

    @FormUrlEncoded
    @POST("modules/version.php")
    Call<ResponseBody> checkVersion(
            @Field("action") String action,
            @Field("key") String key,
            @Field("version") String version,
            @Field("app_type") String appType,
            @Field("new_version_method") String newVersionMethod,
            @Field("white_label_enable") String whiteLabelEnable,
            @Field("white_label_partner_id") String whiteLabelPartnerId,
            @Field("app_category_code") String appCategoryCode
    );

    @POST("modules/version.php")
    Call<ResponseBody> checkVersion(@Body VersionRequest request);
}
