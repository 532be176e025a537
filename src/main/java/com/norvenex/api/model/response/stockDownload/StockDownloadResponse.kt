/*
 * Maps the top-level stock download JSON reply, whose success is judged from the status text
 * alone.
 */
package com.norvenex.api.model.response.stockDownload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockDownloadResponse(

    @field:Expose
    @field:SerializedName("error")
    val error: String? = null,

    @field:Expose
    @field:SerializedName("status")
    val status: String? = null,

    @field:Expose
    @field:SerializedName("result")
    val result: StockDownloadResponseResult? = null
) : Serializable {
    /**
     * The comparison ignores case, so "success" gives true, and a null status gives false.
     */
    val isSuccess: Boolean
        get() = "SUCCESS".equals(status, ignoreCase = true)
}
