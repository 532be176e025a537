/*
 * Gson body for a credit top-up call. @SerializedName fixes each JSON key, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package com.valvovo.feature.credit_topup.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class CreditTopUpRequest(
    @SerializedName("transaction_code") val transactionCode: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("amount") val amount: String?,
    @SerializedName("reference_number") val referenceNumber: String?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("payment_type_name") val paymentTypeName: String,
    @SerializedName("action_by") val actionBy: String
)
