/*
 * Sends a GET to the host root, because the leading slash overrides any base URL path. Call<Void>
 * discards the body, so only the status matters.
 */
package com.norvenex.api.client;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ServerAvailabilityCheckerAPI {

    @GET("/")
    Call<Void> checkServerAvailability();
}
