/*
 * Fetches a trial customer registration ID from trial_customer_registration_id.php. It sends only
 * an action, the app type and a transaction type as form fields and returns the raw response
 * unparsed.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrialCustomerRegistrationIdAPI {

    @FormUrlEncoded
    @POST("modules/trial_customer_registration_id.php")
    Call<ResponseBody> getTrialCustomerRegistrationId(
            @Field("action") String action,
            @Field("app_type") String appType,
            @Field("transaction_type") String transactionType
    );
}
