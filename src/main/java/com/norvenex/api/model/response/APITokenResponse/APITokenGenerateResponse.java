package com.norvenex.api.model.response.APITokenResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of generate_api_token.php. Callers read status directly; "SUCCESS" means a token was made.
 */
public class APITokenGenerateResponse {

    @SerializedName("status")
    public String status;
}
