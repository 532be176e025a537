package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Result data from ID Generation API
 */
data class IDGenerationResponseResult(
    @Expose
    @SerializedName("Status")
    var status: Int,
    @Expose
    @SerializedName("transaction_id")
    var transactionId: String
) : Serializable {
    
    /**
     * Check if status code is success (1)
     */
    fun isSuccessStatus(): Boolean {
        // Only exactly 1 means success. This reads the capitalised "Status" key, separate from the
        // outer string status.
        return status == 1
    }
}
