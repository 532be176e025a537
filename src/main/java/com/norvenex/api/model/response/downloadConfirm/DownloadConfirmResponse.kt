/*
 * Gson maps a download confirmation reply into this class: an error text, a text status and a
 * nested result with its own integer status.
 */
package com.norvenex.api.model.response.downloadConfirm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DownloadConfirmResponse(

    @Expose
    @SerializedName("error")
    val error: String? = null,

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("result")
    val result: DownloadConfirmResponseResult? = null


) : Serializable {
    fun isSuccess(): Boolean {
        // The match ignores case, and a null status gives false.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
