/*
 * Retrofit declaration of the request for a back-office login URL, offered in two forms that post
 * to the same path.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.BackOfficeURLRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BackOfficeURLAPI {

    /**
     * Form-encoded version: the four arguments become form fields, and null values are omitted.
     */
    @FormUrlEncoded
    @POST("modules/system_generate_backoffice_login_url.php")
    Call<ResponseBody> getBackOfficeURL(
            @Field("action") String action,
            @Field("key_id") String key_id,
            @Field("login_username") String login_username,
            @Field("access_page") String page
    );

    /**
     * Body version: the request object is serialized by the Retrofit instance's converter rather
     * than form-encoded, so the server sees whatever field names that converter produces.
     */
    @POST("modules/system_generate_backoffice_login_url.php")
    Call<ResponseBody> getBackOfficeURL(
            @Body BackOfficeURLRequest backOfficeURLRequest
    );

}
