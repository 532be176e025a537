/*
 * Posts a device-replacement data migration request to replace_device_data_migration.php as a
 * single form. The form carries the login email, the key of the app being replaced, the new
 * device's FCM token and hardware details, white-label settings, the replace type and who
 * triggered it. Only a form-encoded variant exists, so callers supply every argument positionally.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReplaceDeviceDataMigrationAPI {

    /**
     * fcm_project_id is the only int parameter, so it is always sent as decimal text, whereas any
     * null String is dropped.
     */
    @FormUrlEncoded
    @POST("modules/replace_device_data_migration.php")
    Call<ResponseBody> migrateDeviceData(
            @Field("action") String action,
            @Field("login_email") String loginEmail,
            @Field("select_replace_app_key") String selectReplaceAppKey,
            @Field("fcm_token") String fcmToken,
            @Field("app_version") String appVersion,
            @Field("os_version") String osVersion,
            @Field("product_model") String productModel,
            @Field("product_brand") String productBrand,
            @Field("product_name") String productName,
            @Field("screen_size") String screenSize,
            @Field("device_name") String deviceName,
            @Field("device_imei") String deviceImei,
            @Field("device_date_time") String deviceDateTime,
            @Field("white_label_enable") String whiteLabelEnable,
            @Field("white_label_partner_id") String whiteLabelPartnerId,
            @Field("transaction_id") String transactionId,
            @Field("action_by") String actionBy,
            @Field("replace_type") String replaceType,
            @Field("fcm_project_id") int fcmProjectId
    );
}
