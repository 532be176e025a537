package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root model of the sales info response.
 * This model maps the JSON response structure:
 * {
 *   "error": "string",
 *   "status": "string",
 *   "result": { ... }
 * }
 */
data class SalesInfoResponseModel(
    
    @Expose
    @SerializedName("error")
    val error: String? = null,
    
    @Expose
    @SerializedName("status")
    val status: String? = null,
    
    @Expose
    @SerializedName("result")
    val result: SalesInfoResultModel
    
) : Serializable {
    /**
     * Helper method to check if the API call was successful
     */
    fun isSuccess(): Boolean {
        // Returns false when status is null, since Kotlin's nullable equals does not throw. The
        // match ignores case, so "success" also counts.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
