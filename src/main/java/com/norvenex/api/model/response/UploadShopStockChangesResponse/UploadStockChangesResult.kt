package com.norvenex.api.model.response.UploadShopStockChangesResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * successStockChangesIds lists the uploaded table ids as quoted comma text, e.g. '7','9'.
 */
data class UploadStockChangesResult(
    @SerializedName("success_stock_changes_ids")
    val successStockChangesIds: String? = null
) : Serializable
