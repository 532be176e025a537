/*
 * Retrofit declaration of the form-encoded request that downloads the terminals of an account
 * using login credentials.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadAccountTerminalAPI {
    /**
     * The login email and password go in the form body. The int flag is sent as its decimal text,
     * and any null argument is left out.
     */
    @FormUrlEncoded
    @POST("modules/download_account_terminals.php")
    Call<ResponseBody> downloadAccountTerminals(
            @Field("action") String action,
            @Field("login_email") String email,
            @Field("login_password") String password,
            @Field("login_password_skip") String loginPasswordSkip,
            @Field("is_enable_all_app_type_terminals") int is_enable_all_app_type_terminals,
            @Field("app_version") String appVersion,
            @Field("device_date_time") String cur_time,
            @Field("white_label_enable") String whiteLabelEnable,
            @Field("white_label_partner_id") String whiteLabelPartnerId
    );
}
