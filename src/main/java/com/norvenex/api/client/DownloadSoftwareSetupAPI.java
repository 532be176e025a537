/*
 * Retrofit declaration of the software setup data download, either as form fields or as one
 * converted request object posted to the same path.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.DownloadSoftwareSetupRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadSoftwareSetupAPI {

    /**
     * check_fiscalization_status is sent as decimal text, and null strings are omitted.
     */
    @FormUrlEncoded
    @POST("modules/software_setup_data_download.php")
    Call<ResponseBody> downloadSoftwareSetup (
            @Field("action") String action,
            @Field("key") String key,
            @Field("app_type") String app_type,
            @Field("check_fiscalization_status") int check_fiscalization_status

    );

    /**
     * Body version: the request object is serialized by the Retrofit instance's converter, not
     * form-encoded.
     */
    @POST("modules/software_setup_data_download.php")
    Call<ResponseBody> downloadSoftwareSetup(
            @Body DownloadSoftwareSetupRequest request
    );

}
