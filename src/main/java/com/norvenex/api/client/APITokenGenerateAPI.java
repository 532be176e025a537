/*
 * A Retrofit declaration of a form-encoded POST to the token module.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.response.APITokenResponse.APITokenGenerateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APITokenGenerateAPI {
  /**
   * Retrofit converts the response body into an APITokenGenerateResponse with the instance's
   * converter, so that converter must handle this type.
   */
  @FormUrlEncoded
  @POST("modules/generate_api_token.php")
  Call<APITokenGenerateResponse> authenticateUser(
      @Field("action") String action,
      @Field("key_id") String keyId,
      @Field("location_id") String locationId
  );

}
