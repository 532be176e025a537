/*
 * Gson maps the nested result of a download confirmation into this class.
 */
package com.norvenex.api.model.response.downloadConfirm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownloadConfirmResponseResult(

    @Expose
    @SerializedName("Status")
    var status: Int

) : Serializable {
    /**
     * Only exactly 1 counts as success; 0 and every other value fail.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
