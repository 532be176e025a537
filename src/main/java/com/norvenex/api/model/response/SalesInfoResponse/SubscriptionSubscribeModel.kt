/*
 * Holds a subscription's state as Gson maps it from JSON: an integer type, subscribe, trial,
 * unsubscribe and last-subscribe dates as raw unparsed strings, and three integer flags.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor that Gson uses, so
 * absent keys keep null for dates and 0 for type and flags.
 */
data class SubscriptionSubscribeModel(
    @Expose
    @SerializedName("subscription_type")
    val subscriptionType: Int = 0,

    @Expose
    @SerializedName("subscribe_date")
    val subscribeDate: String? = null,

    @Expose
    @SerializedName("trial_start_date")
    val trialStartDate: String? = null,

    @Expose
    @SerializedName("trial_end_date")
    val trialEndDate: String? = null,

    @Expose
    @SerializedName("unsubscribe_date")
    val unsubscribeDate: String? = null,

    @Expose
    @SerializedName("is_subscribe")
    val isSubscribe: Int = 0,

    @Expose
    @SerializedName("activation_status")
    val activationStatus: Int = 0,

    @Expose
    @SerializedName("last_subscribe_date")
    val lastSubscribeDate: String? = null,

    @Expose
    @SerializedName("is_enable")
    val isEnable: Int = 0
) : Serializable
