/*
 * Wraps a stock adjustment download reply: status, error and the nested result.
 */
package com.norvenex.api.model.response

import java.io.Serializable

data class StockAdjustmentDownloadResponseModel(
    val error: String? = null,
    val status: String? = null,
    val result: StockAdjustmentDownloadResult? = null
) : Serializable {
    /**
     * A null status yields false, not an exception.
     */
    fun isSuccess(): Boolean {
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
