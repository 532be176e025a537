/*
 * Carries five nullable string fields for a credit receipt download, all defaulting to null;
 * @SerializedName gives each its wire key, so appKey is sent as key_id.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName

class CreditReceiptRequest @JvmOverloads constructor(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("key_id")
    var appKey: String? = null,

    @SerializedName("location_id")
    var locationID: String? = null,

    @SerializedName("customer_id")
    var customerID: String? = null,

    @SerializedName("download_credit_invoice_type")
    var downloadCreditInvoiceType: String? = null
)
