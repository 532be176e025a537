/*
 * Holds the Gson-decoded reply of the stock backup call: an error text, a status string and a
 * BackupStockManualResponseResult.
 */
package com.norvenex.api.model.response.backupManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BackupStockManualResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: BackupStockManualResponseResult? = null
) : Serializable {
    /**
     * Uses the same rule as the other reply: case is ignored, and a null status gives false.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
