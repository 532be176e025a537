package com.norvenex.api.model.response.UploadShopStockChangesResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of shop_stock_changes_upload.php. status is "SUCCESS" when the batch was taken.
 */
data class UploadStockChangesResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("result")
    val result: UploadStockChangesResult? = null
) : Serializable
