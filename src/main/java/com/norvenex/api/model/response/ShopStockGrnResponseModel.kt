/*
 * Wraps a stock GRN reply as a status string, an error string and a nested Result; callers check
 * isSuccess before reading result.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopStockGrnResponseModel(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("result")
    val result: Result? = null
) : Serializable {

    /**
     * Kotlin's nullable String equals returns false for a null status instead of throwing;
     * "Success" in any letter case matches.
     */
    fun isSuccess(): Boolean {
        return this.status.equals("SUCCESS", ignoreCase = true)
    }
}
