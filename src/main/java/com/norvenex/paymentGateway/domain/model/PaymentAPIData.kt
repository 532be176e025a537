/*
 * Holds one payment API exchange as a flat record that Gson maps to and from snake_case JSON keys.
 * It pairs the request details with the response status, code, data and error, and adds amounts,
 * tip details, batch, card and reference fields. Every field, amounts included, is a String, so
 * any parsing or arithmetic happens outside this type.
 */
package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentAPIData (
    @SerializedName("api_transaction_id")
    @Expose
    val apiTransactionId: String,
    @SerializedName("key_id")
    @Expose
    val keyId: String,
    @SerializedName("pg_code")
    @Expose
    val pgCode: String,
    @SerializedName("api_transaction_type")
    @Expose
    val apiTransactionType: String,
    @SerializedName("api_method_name")
    @Expose
    val apiMethodName: String,
    @SerializedName("transaction_reference_id")
    @Expose
    val transactionReferenceId: String,
    @SerializedName("invoice_number")
    @Expose
    val invoiceNumber: String,
    @SerializedName("request_time")
    @Expose
    val requestTime: String,
    @SerializedName("request_data")
    @Expose
    val requestData: String,
    @SerializedName("response_time")
    @Expose
    val responseTime: String,
    @SerializedName("response_status")
    @Expose
    val responseStatus: String,
    @SerializedName("response_code")
    @Expose
    val responseCode: String,
    @SerializedName("response_data")
    @Expose
    val responseData: String,
    @SerializedName("response_error")
    @Expose
    val responseError: String,
    @SerializedName("payment_type")
    @Expose
    val paymentType: String,
    @SerializedName("pay_amount")
    @Expose
    val payAmount: String,
    @SerializedName("tip_amount")
    @Expose
    val tipAmount: String,
    @SerializedName("tip_type")
    @Expose
    val tipType: String,
    @SerializedName("tip_added_from")
    @Expose
    val tipAddedFrom: String,
    @SerializedName("api_batch_number")
    @Expose
    val apiBatchNumber: String,
    @SerializedName("card_number")
    @Expose
    val cardNumber: String,
    @SerializedName("card_type")
    @Expose
    val cardType: String,
    @SerializedName("serial_number")
    @Expose
    val serialNumber: String,
    @SerializedName("api_reference_number")
    @Expose
    val apiReferenceNumber: String,
    @SerializedName("payment_response_data")
    @Expose
    val paymentResponseData: String): Serializable{
}
