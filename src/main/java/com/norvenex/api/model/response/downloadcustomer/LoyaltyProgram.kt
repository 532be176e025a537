package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a loyalty program assigned to a customer.
 *
 * Value thresholds are kept as raw strings.
 */
data class LoyaltyProgram(

    /** `unique_id` — identifier of the loyalty program */
    @SerializedName("unique_id")
    val uniqueId: String? = null,

    /** `loyalty_code` — short code identifier */
    @SerializedName("loyalty_code")
    val loyaltyCode: String? = null,

    /** `loyalty_name` — display name */
    @SerializedName("loyalty_name")
    val loyaltyName: String? = null,

    /** `bill_value` — raw string from the API */
    @SerializedName("bill_value")
    val billValue: String? = null,

    /** `purchasing_value` — raw string from the API */
    @SerializedName("purchasing_value")
    val purchasingValue: String? = null,

    /** `is_enable` — enabled flag */
    @SerializedName("is_enable")
    val isEnable: Int? = null
) : Serializable
