/*
 * Models one payment-gateway log row from a downloaded response, filled from JSON by Gson. Each
 * property binds to a snake_case JSON key through @SerializedName, and each also carries @Expose,
 * so it is kept when Gson is set to skip fields without that annotation. The class only carries
 * data and has no methods of its own.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentGatewayLogRecord(
    @Expose @SerializedName("table_id") var tableId: Int,
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("temp_invoice_number") var tempInvoiceNumber: String,
    @Expose @SerializedName("pg_code") var pgCode: String,
    @Expose @SerializedName("request_time") var requestTime: String,
    @Expose @SerializedName("request_data") var requestData: String,
    @Expose @SerializedName("response_time") var responseTime: String,
    @Expose @SerializedName("response_status") var responseStatus: String,
    @Expose @SerializedName("response_code") var responseCode: String,
    @Expose @SerializedName("response_data") var responseData: String,
    @Expose @SerializedName("serial_number") var serialNumber: String,
    @Expose @SerializedName("braud_rate") var braudRate: String,
    @Expose @SerializedName("payment_type") var paymentType: String,
    @Expose @SerializedName("ip_address") var ipAddress: String,
    @Expose @SerializedName("port") var port: String,
    @Expose @SerializedName("key") var licenseKey: String,
    @Expose @SerializedName("invoice_cashier_name") var invoiceCashierName: String,
    @Expose @SerializedName("batch_close") var batchClose: Int,
    @Expose @SerializedName("transaction_id") var transactionId: String,
    @Expose @SerializedName("tender_type") var tenderType: String,
    @Expose @SerializedName("card_number") var cardNumber: String,
    @Expose @SerializedName("card_type") var cardType: String,
    @Expose @SerializedName("pg_id") var pgID: String,
    @Expose @SerializedName("api_transaction_id") var apiTransactionId: String,
    @Expose @SerializedName("api_transaction_type") var apiTransactionType: String,
    @Expose @SerializedName("api_method_name") var apiMethodName: String,
    @Expose @SerializedName("api_reference_number") var apiReferenceNumber: String,
    @Expose @SerializedName("pay_amount") var payAmount: Double,
    @Expose @SerializedName("tip_amount") var tipAmount: Double,
    @Expose @SerializedName("tip_added_from") var tipAddedFrom: String,
    @Expose @SerializedName("tip_type") var tipType: String,
    @Expose @SerializedName("api_batch_number") var apiBatchNumber: String,
) : Serializable
