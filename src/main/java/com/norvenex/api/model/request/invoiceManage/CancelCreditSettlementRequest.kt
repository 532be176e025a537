/*
 * Models a request to cancel credit settlements, with fixed fields set through the constructor and
 * the payload string held in a lateinit field. getCreditSettlementCancelArray turns one settlement
 * into a URL-encoded JSON string but does not assign that field, so the caller must set it before
 * it is read.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.adapter.CreditSettlementAdapter
import com.norvenex.util.Utility
import java.net.URLEncoder
import org.json.simple.JSONArray
import org.json.simple.JSONObject

class CancelCreditSettlementRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action: String? = null,

    @SerializedName("key_id")
    val keyId: String? = null,

    @SerializedName("location_id")
    val locationId: String? = null,

    @SerializedName("app_version")
    val appVersion: String? = null,

    @SerializedName("transaction_date")
    val transactionDate: String? = null

) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("cancel_credit_settlements")
    lateinit var cancelCreditSettlements: String


    // Builds the URL-encoded JSON payload for cancelling a single credit settlement.
    fun getCreditSettlementCancelArray(creditSettlement: CreditSettlementAdapter): String {

        val cancelCreditSettlementArray = JSONArray()

        val creditSettlementCancelObject = JSONObject().apply {
            put("terminal_key", creditSettlement.terminal_id)
            put("original_key", creditSettlement.original_key)
            put("settle_id", creditSettlement.unique_id)
            put("invoice_main_number", creditSettlement.mainInvoiceNumber)
            put("customer_id", creditSettlement.cusId)
            // The amount goes through Utility.getNumuricString and is sent as that result's string
            // form.
            put("settle_amount", Utility.getNumuricString(creditSettlement.amount).toString())
        }

        cancelCreditSettlementArray.add(creditSettlementCancelObject)

        val cancelCreditSettlements = JSONObject().apply {
            put("cancel_credit_settlements",cancelCreditSettlementArray)
        }

        // UTF-8 form encoding turns braces and quotes into percent escapes, so { becomes %7B.
        return URLEncoder.encode(cancelCreditSettlements.toString(), "UTF-8")

    }


}
