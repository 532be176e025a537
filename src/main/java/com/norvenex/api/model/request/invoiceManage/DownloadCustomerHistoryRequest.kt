/*
 * Carries six nullable string fields for a customer history download. Both is_ flags are strings,
 * not booleans, so they are sent exactly as the caller passes them. @JvmOverloads lets Java
 * callers omit trailing arguments.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName

class DownloadCustomerHistoryRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action : String? = null,

    @SerializedName("key_id")
    val keyId : String? = null,

    @SerializedName("location_id")
    val locationId : String? = null ,

    @SerializedName("customer_id")
    val customerId : String? = null,

    @SerializedName("is_all_shops_credit_outstanding_data")
    val isAllShopsCreditOutstandingData : String? = null,

    @SerializedName("is_customer_credit_topup_data")
    val isCustomerCreditTopupData : String? = null
)
