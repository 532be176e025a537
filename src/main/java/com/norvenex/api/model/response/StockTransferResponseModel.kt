/*
 * Wraps a Gson-parsed stock transfer reply, holding the error text, the status string and the
 * result payload.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StockTransferResponseModel(

	@field:SerializedName("error")
    val error: String? = null,

	@field:SerializedName("status")
    val status: String? = null,

	@field:SerializedName("result")
    val result: StockTransferResponseResult? = null


) : Serializable{
	fun isSuccess(): Boolean {
		// The match ignores case, and a null status compares false.
		return status.equals("SUCCESS",true);
	}
}
