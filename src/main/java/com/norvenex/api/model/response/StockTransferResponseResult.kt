/*
 * Carries the outcome of a stock transfer call: a numeric Status, a Description, and the created
 * transfer's number, id and success table ids.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockTransferResponseResult(
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("stock_transfer_number")
    val stockTransferNumber: String? = null,
    @SerializedName("stock_transfer_id")
    val stockTransferId: String? = null,
    @SerializedName("success_table_ids")
    val successTableIds: String? = null
) : Serializable {

    /**
     * Status is compared exactly, so a null or any other value makes both checks return false.
     */
    fun isResultSuccess1() = (status == 1)

    fun isResultSuccess2() = (status == 2)

}
