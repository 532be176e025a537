/*
 * Builds a credit settlement request whose credit_settlements value is a URL-encoded JSON
 * document. It holds one entry per outstanding-credit record. All entries share the caller's
 * customer, payment type and one timestamp. The string from creditOutStandingToArrayObject is
 * meant for the lateinit invoiceWiseCredits field. That field must be assigned before the request
 * is serialized.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.models.CustomerCreditOutStandingDTO
import com.norvenex.util.ProfileData

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.simple.JSONArray
import org.json.simple.JSONObject

class CreateCreditSettlementRequest(
    @SerializedName("action") val action: String,
    @SerializedName("key_id") val keyId: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("transaction_date") val transactionDate: String,

    @SerializedName("transaction_id") val transactionId: String
) {
    /**
     * The Gson key differs from the property name; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("credit_settlements")
    lateinit var invoiceWiseCredits: String

    fun creditOutStandingToArrayObject(
        customerCreditOutStandingDTOS: ArrayList<CustomerCreditOutStandingDTO>, paymentType: String,
        paymentMethodName: String, customerID: String
    ): String {

        // One timestamp feeds both settle_dateTime and date_time on every entry.
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val time = simpleDateFormat.format(date)
        val jsonArray = JSONArray()
        for (y in customerCreditOutStandingDTOS) {
            val creditNotePO3: JSONObject = JSONObject()

            creditNotePO3["terminal_key"] = ProfileData.getInstance().appKey
            creditNotePO3["original_key"] = y.originalKey
            creditNotePO3["customer_id"] = customerID
            // Each entry settles its own record's price, so several invoices can be settled in one
            // call.
            creditNotePO3["settle_amount"] = y.price
            creditNotePO3["settle_dateTime"] = time
            creditNotePO3["transaction_type"] = "SETTLEMENT"
            creditNotePO3["payment_type"] = paymentType
            creditNotePO3["payment_type_name"] = paymentMethodName
            // Payment reference and cheque date are always sent blank.
            creditNotePO3["payment_reference"] = ""
            creditNotePO3["cheque_date"] = ""
            creditNotePO3["invoice_number"] = y.mainInvoiceNumber
            creditNotePO3["date_time"] = time
            jsonArray.add(creditNotePO3)
        }
        val hashMap1 = JSONObject()
        hashMap1["credit_settlements"] = jsonArray
        // An empty list still yields an encoded {"credit_settlements":[]} document.
        return URLEncoder.encode(hashMap1.toString(), "UTF-8")
    }
}
