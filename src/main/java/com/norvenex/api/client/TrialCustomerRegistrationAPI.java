/*
 * A Retrofit declaration of the form-encoded POST that registers a trial customer. It sends
 * registration, device and location details as text fields plus one int, and returns the raw
 * response body for the caller to read.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrialCustomerRegistrationAPI {
    /**
     * Argument order at the call site must match this list exactly, because every parameter except
     * the last is a String and a swapped pair still compiles. Retrofit leaves out any field whose
     * argument is null instead of sending an empty value. It form-encodes the rest, so reserved
     * characters in values such as the password or the email arrive escaped.
     */
    @FormUrlEncoded
    @POST("modules/trial_customer_registration.php")
    Call<ResponseBody> trialCustomerRegistrationAPI(
            @Field("action") String action,
            @Field("device_imei") String device_imei,
            @Field("business_name") String business_name,
            @Field("customer_phone_number") String customer_phone_number,
            @Field("customer_email") String customer_email,
            @Field("country") String country,
            @Field("currency") String currency,
            @Field("country_code") String country_code,
            @Field("time_zone") String time_zone,
            @Field("app_version") String app_version,
            @Field("login_password") String login_password,
            @Field("registration_method") String registration_method,
            @Field("business_type") String business_type,
            @Field("device_time") String device_time,
            @Field("white_label_enable") String white_label_enable,
            @Field("white_label_partner_id") String white_label_partner_id,
            @Field("fcm_token") String fcm_token,
            @Field("app_type") String app_type,
            @Field("selected_terminal_key") String selected_terminal_key,
            @Field("location_id") String location_id,
            @Field("transaction_id") String transaction_id,
            @Field("item_display_mode_billing_interface") String item_display_mode_billing_interface,
            @Field("customer_language") String customer_language,
            @Field("action_by") String action_by,
            @Field("password_check_skip") String password_check_skip,
            @Field("fcm_project_id") int fcm_project_id
    );

}
