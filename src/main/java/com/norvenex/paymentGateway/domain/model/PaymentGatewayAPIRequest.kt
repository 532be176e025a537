/*
 * Holds the fields of one payment gateway API call as a mutable data object that Gson can turn
 * into JSON and that can also go through Java serialization. Every property is a nullable String,
 * amounts and item count included, so callers must format numbers as text before setting them.
 * Each @SerializedName maps a camelCase property to its snake_case JSON key. @Expose is on every
 * property, so all of them are kept when Gson is built to require that annotation.
 */
package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so the object can be built empty and filled in later through its
 * var properties. By default Gson leaves null properties out of the JSON, so any field that is
 * never set is not sent. masterUsername starts as an empty string and apiCallingFrom as "POS", so
 * both are written unless a caller sets them to null.
 */
data class PaymentGatewayAPIRequest(@Expose
                                    @SerializedName("action")
                                    var action: String? = null,
                                    @Expose
                                    @SerializedName("key_id")
                                    var keyId: String? = null,
                                    @Expose
                                    @SerializedName("master_username")
                                    var masterUsername: String? = "",
                                    @Expose
                                    @SerializedName("pg_code")
                                    var pgCode: String? = null,
                                    @Expose
                                    @SerializedName("api_transaction_id")
                                    var apiTransactionId: String? = null,
                                    @Expose
                                    @SerializedName("transaction_reference_id")
                                    var transactionReferenceId: String? = null,
                                    @Expose
                                    @SerializedName("device_date_time")
                                    var deviceDateTime: String? = null,
                                    @Expose
                                    @SerializedName("api_calling_from")
                                    var apiCallingFrom: String? = "POS",
                                    @Expose
                                    @SerializedName("invoice_number")
                                    var invoiceNumber: String? = null,
                                    @Expose
                                    @SerializedName("api_method_name")
                                    var apiMethodName: String? = null,
                                    @Expose
                                    @SerializedName("pay_amount")
                                    var payAmount: String? = null,
                                    @Expose
                                    @SerializedName("tip_amount")
                                    var tipAmount: String? = null,
                                    @Expose
                                    @SerializedName("no_of_items")
                                    var noOfItems: String? = null,
                                    @Expose
                                    @SerializedName("mobile_no")
                                    var mobileNo: String? = null):
    Serializable
