/*
 * Carries the result of a stock adjustment download: header records and item records, each with
 * its own count field, plus a count of API calls still pending. Counts and lists are set
 * separately, so nothing here ties a count to its list's size.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockAdjustmentDownloadResult(
    @SerializedName("Status")
    val status: Int? = 0,
    
    @SerializedName("Description")
    val description: String? = "",
    
    @SerializedName("stock_adjustment_records_count")
    val stockAdjustmentRecordsCount: Int? = 0,
    
    @SerializedName("stock_adjustment_records")
    val stockAdjustmentRecords: List<AdjustmentRecord>? = null,
    
    @SerializedName("stock_adjustment_items_records_count")
    val stockAdjustmentItemsRecordsCount: Int? = 0,
    
    @SerializedName("stock_adjustment_items_records")
    val stockAdjustmentItemsRecords: List<AdjustmentItemRecord>? = null,
    
    @SerializedName("no_of_time_api_call_pending")
    val noOfTimeApiCallPending: Int? = 0
) : Serializable {
    /**
     * As in Result, only a Status of 1 is success; the default 0 or a null Status returns false.
     */
    fun isResultSuccess(): Boolean {
        return this.status == 1
    }
}
