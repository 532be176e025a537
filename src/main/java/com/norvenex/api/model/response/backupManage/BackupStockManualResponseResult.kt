/*
 * Gson maps a manual stock backup response into this class: an integer status plus one string of
 * successful ids for each record kind, covering returns, stocks, archived stocks, recipe stocks,
 * recipe stock GRNs, stock balances, day-end logs, day-end cancel logs and archived returns. Every
 * field defaults to null, so keys missing from the JSON stay null.
 */
package com.norvenex.api.model.response.backupManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id strings are kept exactly as received and nothing here parses them; a null status makes
 * isSuccessStatus() return false.
 */
data class BackupStockManualResponseResult(

    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("success_return_ids")
    val successReturnIds: String? = null,
    @SerializedName("success_stock_ids")
    val successStockIds: String? = null,
    @SerializedName("success_archive_stock_ids")
    val successArchiveStockIds: String? = null,
    @SerializedName("success_recipe_stock_ids")
    val successRecipeStockIds: String? = null,
    @SerializedName("success_recipe_stock_grn_ids")
    val successRecipeStockGrnIds: String? = null,
    @SerializedName("success_stock_balance_ids")
    val successStockBalanceIds: String? = null,
    @SerializedName("success_day_end_log_ids")
    val successDayEndLogIds: String? = null,
    @SerializedName("success_day_end_cancel_log_ids")
    val successDayEndCancelLogIds: String? = null,
    @SerializedName("success_archive_return_ids")
    val successArchiveReturnIds: String? = null,

) : Serializable {
    // A status of 1 means success.
    fun isSuccessStatus(): Boolean = status == 1
}
