package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Response model for ID Generation API
 */
data class IDGenerationResponseModel(
    @Expose
    @SerializedName("error")
    val error: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("result")
    val result: IDGenerationResponseResult? = null
) : Serializable {
    
    /**
     * Check if request was successful based on status field
     */
    fun isSuccess(): Boolean {
        // Kotlin's nullable equals returns false when status is missing, so no exception;
        // "success" and "SUCCESS" both count.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
