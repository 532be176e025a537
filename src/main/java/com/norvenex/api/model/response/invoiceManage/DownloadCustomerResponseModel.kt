/*
 * Gson-mapped wrapper for a customer history download, with a text status and an optional result.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so missing keys leave nulls and result must be null-checked.
 */
data class DownloadCustomerResponseModel (
    @SerializedName("error") @Expose val error: String? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("result") @Expose val result: DownloadCustomerHistoryResponseResult? = null
): Serializable {
    /**
     * A null status gives false, since Kotlin's nullable equals only matches null to null.
     */
    fun isSuccess(): Boolean {
        return status.equals("SUCCESS", true)
    }
}
