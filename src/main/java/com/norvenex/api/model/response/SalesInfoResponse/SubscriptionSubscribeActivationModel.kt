/*
 * Holds one activation record: an integer type, an activation value and key, start and end dates
 * kept as unparsed strings, and an integer enable flag.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing key leaves 0 or null.
 */
data class SubscriptionSubscribeActivationModel(
    @Expose
    @SerializedName("subscription_type")
    val subscriptionType: Int = 0,

    @Expose
    @SerializedName("activate_value")
    val activateValue: String? = null,

    @Expose
    @SerializedName("activation_key")
    val activationKey: String? = null,

    @Expose
    @SerializedName("start_date")
    val startDate: String? = null,

    @Expose
    @SerializedName("end_date")
    val endDate: String? = null,

    @Expose
    @SerializedName("is_enable")
    val isEnable: Int = 0
) : Serializable
