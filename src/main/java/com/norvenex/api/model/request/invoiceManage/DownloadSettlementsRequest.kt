/*
 * Carries six nullable string fields for a settlements download, naming a customer receipt by its
 * original key and number. appKey and locationID are sent as key_id and location_id.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName

class DownloadSettlementsRequest @JvmOverloads constructor(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("key_id")
    var appKey: String? = null,

    @SerializedName("location_id")
    var locationID: String? = null,

    @SerializedName("customer_id")
    var customerID: String? = null,

    @SerializedName("customer_receipt_original_key")
    var customerReceiptOriginalKey: String? = null,

    @SerializedName("customer_receipt_number")
    var customerReceiptNumber: String? = null
)
