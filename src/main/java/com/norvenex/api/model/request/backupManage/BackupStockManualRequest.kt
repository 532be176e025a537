/*
 * Holds a stock-related backup request that Gson serializes to JSON. The request is sent with
 * action "backup4" unless the caller overrides it.
 */
package com.norvenex.api.model.request.backupManage

import com.google.gson.annotations.SerializedName

/**
 * Only key is non-null and has no default, so it must always be supplied. Because return is a
 * Kotlin keyword, the property is named returnStock, and its annotation still writes it under the
 * key "return".
 */
data class BackupStockManualRequest(
    @SerializedName("action") val action: String = "backup4",
    @SerializedName("key") val key: String,
    @SerializedName("backup_id") val backupId: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("stock") val stock: String?,
    @SerializedName("archive_stock_id_list") val archiveStockIdList: String?,
    @SerializedName("return") val returnStock: String?,
    @SerializedName("stock_hold") val stockHold: String?,
    @SerializedName("recipe_stock") val recipeStock: String?,
    @SerializedName("recipe_stock_grn") val recipeStockGrn: String?,
    @SerializedName("stock_balance") val stockBalance: String?,
    @SerializedName("day_end_logs") val dayEndLogs: String?,
    @SerializedName("day_end_cancel_logs") val dayEndCancelLogs: String?,
    @SerializedName("archive_return_id_list") val archiveReturnIdList: String?,
)
