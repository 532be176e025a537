/*
 * Carries the nested result of a stock download reply: a numeric status, the suppliers with their
 * count, and a counter of pending calls.
 */
package com.norvenex.api.model.response.stockDownload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The key "Status" here differs in case from the outer reply's "status" key.
 */
data class StockDownloadResponseResult(

    @field:Expose
    @field:SerializedName("Status")
    var status: Int? = 0,

    @field:Expose
    @field:SerializedName("suppliers")
    var suppliers: List<Supplier>? = null,

    @field:Expose
    @field:SerializedName("supplier_count")
    var supplierCount: Int? = 0,

    @field:Expose
    @field:SerializedName("no_of_time_api_call_pending")
    var noOfTimeApiCallPending: Int? = 0
) : Serializable
