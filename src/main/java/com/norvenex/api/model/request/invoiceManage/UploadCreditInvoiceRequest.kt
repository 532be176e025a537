/*
 * Holds the fields of a credit-invoice upload request and builds its invoice_wise_credits payload.
 * invoiceCreditToArrayObject turns a list of credit entries into a JSON array, wraps it in an
 * object and URL-encodes the result.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.adapter.InvoiceCreditAdapter
import java.net.URLEncoder
import org.json.simple.JSONArray
import org.json.simple.JSONObject

class UploadCreditInvoiceRequest @JvmOverloads constructor(
    @SerializedName("action") val action: String? = null,
    @SerializedName("key_id") val keyId: String? = null,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("app_version") val appVersion: String? = null,
    @SerializedName("transaction_date") val transactionDate: String? = null
) {

    /**
     * lateinit, so reading it before assignment throws; invoiceCreditToArrayObject only returns
     * the payload string, so the caller must assign it here.
     */
    @SerializedName("invoice_wise_credits")
    lateinit var invoiceWiseCredits: String

    fun invoiceCreditToArrayObject(invoiceCreditList: List<InvoiceCreditAdapter>): String {
        val json = JSONArray()

        for (invoiceCredit in invoiceCreditList) {
            val creditObject = JSONObject()
            creditObject.put("data_confirm_id", invoiceCredit.id)
            // Every entry repeats this request's keyId as terminal_key, so a null keyId is stored
            // as null in each entry.
            creditObject.put("terminal_key", keyId)
            creditObject.put("invoice_main_number", invoiceCredit.mainInvoiceNumber)
            creditObject.put("invoice_date", invoiceCredit.date_time)
            creditObject.put("customer_id", invoiceCredit.customerId)
            creditObject.put("invoice_amount", invoiceCredit.invoice_total)
            creditObject.put("credit_amount", invoiceCredit.credit_amount)
            json.add(creditObject)
        }

        val invoiceWiseCredits = JSONObject()
        invoiceWiseCredits.put("invoice_wise_credits", json)
        // An empty list still yields the wrapper with an empty array, {"invoice_wise_credits":[]},
        // before UTF-8 URL encoding.
        return URLEncoder.encode(invoiceWiseCredits.toString(), "UTF-8")
    }

}
