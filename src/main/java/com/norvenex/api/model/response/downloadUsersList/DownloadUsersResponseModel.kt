/*
 * Wraps the users-list download reply as an error text, a status string and the nested result.
 */
package com.norvenex.api.model.response.downloadUsersList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownloadUsersResponseModel(
    @field:Expose
    @field:SerializedName("error")
    val error: String? = null,

    @field:Expose
    @field:SerializedName("status")
    val status: String? = null,

    @field:Expose
    @field:SerializedName("result")
    val result: DownloadUsersResponseResult? = null
) : Serializable {

    /**
     * Compares status with SUCCESS ignoring case, so "success" also passes; a null status gives
     * false.
     */
    val isSuccess: Boolean
        get() = status.equals("SUCCESS", true)
}
