/*
 * Holds a customer download confirmation that Gson writes as JSON under each @SerializedName key;
 * customerTableId goes out as auto_customer_table_ids.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadCustomerConfirmRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action: String? = "CONFIRM",
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("upload_list_type")
    val uploadListType: String? = null,
    @SerializedName("auto_customer_table_ids")
    val customerTableId: String? = null,
    @SerializedName("auto_loyalty_point_id")
    val loyaltyPointId: String? = null,
    @SerializedName("auto_customer_discount_plan_id")
    val customerDiscountPlanId: String? = null,
    @SerializedName("auto_location_wise_customer_total_credits_id")
    val locationWiseCustomerTotalCreditsId: String? = null,
)
