/*
 * Posts login/logout notifications to notification_email_send.php, relative to the client's base
 * URL. Two overloads reach the same endpoint: one sends the session details as form fields, the
 * other passes a LogInOutRequest to the configured body converter. Neither sends anything until
 * the returned Call is executed or enqueued.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.LogInOutRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for logout API
 */
public interface LogOutAPI {

    @FormUrlEncoded
    @POST("modules/notification_email_send.php")
    Call<okhttp3.ResponseBody> logOut(
            @Field("action") String action,
            @Field("device_key") String deviceKey,
            @Field("device_name") String deviceName,
            @Field("transaction_date") String transactionDate,
            @Field("notification_type") String notificationType,
            @Field("notification_name") String notificationName,
            @Field("user_name") String userName,
            @Field("logout_time") String logoutTime,
            @Field("login_time") String loginTime,
            @Field("customer_email") String customerEmail
    );

    @POST("modules/notification_email_send.php")
    Call<ResponseBody> logOut(@Body LogInOutRequest request);
}
