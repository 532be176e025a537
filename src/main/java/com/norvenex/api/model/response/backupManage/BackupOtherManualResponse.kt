/*
 * Holds a Gson-decoded backup reply made of an error text, a status string and a nested result,
 * with isSuccess checking the status.
 */
package com.norvenex.api.model.response.backupManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BackupOtherManualResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: BackupOtherManualResponseResult? = null
) : Serializable {
    /**
     * The match ignores case, so "success" also passes, and a null status gives false instead of
     * throwing.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
