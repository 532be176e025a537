/*
 * Gson-mapped envelope holding the status, error text and optional result of a shop stock changes
 * download.
 */
package com.norvenex.api.model.response.downloadShopStockChanges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

// Main response model for Shop Stock Changes API
data class ShopStockChangesResponseModel(
    @Expose @SerializedName("error") val error: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("result") val result: ShopStockChangesResponseResult? = null
) : Serializable {
    /**
     * Compares case-insensitively, so "success" also passes; a null status gives false, and error
     * and result are not checked.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
