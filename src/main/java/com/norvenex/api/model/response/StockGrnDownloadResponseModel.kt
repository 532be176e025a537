/*
 * Envelope for a GRN download reply; every field defaults to null, so absent keys still
 * deserialize.
 */
package com.norvenex.api.model.response

import java.io.Serializable

data class StockGrnDownloadResponseModel(
    val error: String? = null,
    val status: String? = null,
    val result: StockGrnDownloadResponseResult? = null
) : Serializable {
    fun isSuccess(): Boolean {
        // A null status makes equals return false.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
