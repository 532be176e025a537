/*
 * Holds the loyalty download result that Gson fills from JSON keys. It carries program and
 * customer level lists beside their stated counts, and reports success when the status text reads
 * as the number 1.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownloadLoyaltyDataResponseResult(
    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("loyalty_programs")
    val loyaltyPrograms: List<LoyaltyProgram>? = null,

    @SerializedName("loyalty_programs_qty")
    val loyaltyProgramsQty: Int? = null,

    @SerializedName("customer_levels")
    val customerLevels: List<CustomerLevel>? = null,

    @SerializedName("customer_levels_qty")
    val customerLevelsQty: Int? = null
) : Serializable {
    /**
     * Status arrives as text, so it is parsed first: "1" or "01" gives true, while null, "ok" or
     * "2" give false.
     */
    val isSuccessStatus: Boolean
        get() = status?.toIntOrNull() == 1
}
