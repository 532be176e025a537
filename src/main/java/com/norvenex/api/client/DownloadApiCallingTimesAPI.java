/*
 * A Retrofit declaration of a form-encoded POST that sends five text fields and returns the
 * response body unconverted.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadApiCallingTimesAPI {
  /**
   * Because the result is a ResponseBody, the caller reads and closes the stream itself, as
   * DownloadApiCallingTimesController does with string().
   */
  @FormUrlEncoded
  @POST("modules/download_api_calling_times.php")
  Call<ResponseBody> downloadApiCallingTimesAPI(
      @Field("action") String action,
      @Field("key_id") String key_id,
      @Field("api_id") String api_id,
      @Field("filter_type") String filter_type,
      @Field("location_id") String location_id
  );

}
