/*
 * Nested result of a GRN download: a numeric Status and Description, then lists of GRN headers,
 * items and extra costs, each paired with its own count field, plus a pending API call counter.
 * Every field is nullable and defaults to null.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockGrnDownloadResponseResult(
    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("grn_records_count")
    val grnRecordsCount: Int? = null,

    @SerializedName("grn_records")
    val grnRecords: List<GrnRecord>? = null,

    @SerializedName("grn_items_records_count")
    val grnItemsRecordsCount: Int? = null,

    @SerializedName("grn_items_records")
    val grnItemsRecords: List<GrnItemRecord>? = null,

    @SerializedName("grn_extra_costs_records_count")
    val grnExtraCostsRecordsCount: Int? = null,

    @SerializedName("grn_extra_costs_records")
    val grnExtraCostsRecords: List<GrnExtraCostRecord>? = null,

    @SerializedName("no_of_time_api_call_pending")
    val noOfTimeApiCallPending: Int? = null
) : Serializable {

    fun isResultSuccess(): Boolean {
        // A null Status, or any value other than 1, gives false.
        return status == 1
    }
}
