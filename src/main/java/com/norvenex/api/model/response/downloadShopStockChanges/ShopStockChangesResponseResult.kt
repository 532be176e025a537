/*
 * Holds one Gson-parsed reply to the shop stock changes download: a status code, a count of API
 * calls still pending, a record count and the stock change records themselves.
 */
package com.norvenex.api.model.response.downloadShopStockChanges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopStockChangesResponseResult(
    @field:Expose
    @field:SerializedName("Status")
    var status: Int,

    @field:Expose
    @field:SerializedName("no_of_time_api_call_pending")
    var noOfTimeAPICallPending: Int,

    @field:Expose
    @field:SerializedName("stock_records_count")
    var stockRecordsCount: Int,

    @field:Expose
    @field:SerializedName("stock_records")
    var shopStockChangesRecordList: List<ShopStockChangesRecord>
) : Serializable {

    /**
     * True only when status is exactly 1, so 0, 2 or any other code counts as failure.
     */
    val isSuccessStatus: Boolean
        get() = status == 1
}
