/*
 * Gson maps a product-validation reply onto this class: string error and status fields wrap an
 * optional nested Result.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

data class StockTransferProductValidationResponse(
    @SerializedName("error")  val error: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: Result?
) {
    /**
     * Unlike the outer class, Status and the count are non-null Ints, while the invalid-code list
     * may be null.
     */
    data class Result(
        @SerializedName("Status")                    val status: Int,
        @SerializedName("invalid_product_codes_count") val invalidProductCodesCount: Int,
        @SerializedName("invalid_product_codes")     val invalidProductCodes: List<String>?
    ) {
        /**
         * Success means Status equals 1.
         */
        val isSuccess: Boolean get() = status == 1
    }
}
