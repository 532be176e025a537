/*
 * Wraps the create-CNCR reply; all fields are nullable, and isSuccess reads only the status.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Main response for the create CNCR request
 */
data class CreateCNCRResponse(
    @SerializedName("error")
    val error: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("result")
    val result: CreateCNCRResponseResult? = null
): Serializable {
    /**
     * A null status yields false rather than throwing.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
