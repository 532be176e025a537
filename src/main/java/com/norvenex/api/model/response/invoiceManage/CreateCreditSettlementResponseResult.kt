/*
 * Gson-mapped Status and Description of a credit settlement result; only a Status of exactly 1
 * counts as success.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateCreditSettlementResponseResult(

    @SerializedName("Status")
    val status: Int,

    @SerializedName("Description")
    val description: String

) : Serializable {

    fun isSuccessStatus() = status == 1

}
