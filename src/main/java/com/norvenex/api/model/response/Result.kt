/*
 * Models the nested result in a response, with JSON keys named by the SerializedName annotations;
 * every field is nullable and defaults to null.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result (
    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("grn_number")
    val grnNumber: String? = null,

    @SerializedName("grn_id")
    val grnId: String? = null,

    @SerializedName("success_table_ids")
    val successTableIds: String? = null

) : Serializable {
    /**
     * Only a Status of exactly 1 counts as success; a null Status or any other number gives false.
     */
    fun isResultSuccess(): Boolean {
        return this.status == 1
    }

}
