/*
 * Top-level reply holding error text, status and a nested result, each null when its key is
 * absent.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteCNCRResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("result")
    val result: DeleteCNCRResponseResult? = null
) : Serializable {

    /**
     * Compares with SUCCESS ignoring case, so a null status gives false.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
