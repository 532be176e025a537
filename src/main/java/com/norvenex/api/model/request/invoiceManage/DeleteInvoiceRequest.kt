/*
 * Models an invoice deletion request with eight nullable constructor fields and a lateinit
 * delete_invoices string. getDeleteReceiptRequestArray builds a one-invoice payload as URL-encoded
 * JSON, and here the terminal key comes from its argument.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName

import java.net.URLEncoder

import org.json.simple.JSONArray
import org.json.simple.JSONObject

class DeleteInvoiceRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action : String? = null,

    @SerializedName("key_id")
    val keyId : String? = null,

    @SerializedName("location_id")
    val locationId : String? = null ,

    @SerializedName("app_version")
    val appVersion : String? = null ,

    @SerializedName("transaction_date")
    val transactionDate : String? = null ,

    @SerializedName("user_name")
    val userName : String? = null,

    @SerializedName("login_user_delete_permission_status")
    val loginUserDeletePermissionStatus : String? = null,

    @SerializedName("delete_request_approved_user")
    val deleteRequestApprovedUser : String? = null,

    ){

    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("delete_invoices")
    lateinit var deleteInvoices : String

    fun getDeleteReceiptRequestArray(invoiceTerminalId: String, invoiceNumber: String): String {
        val jArray = JSONArray()
        val jCategoryObject = JSONObject()

        jCategoryObject["terminal_key"] = invoiceTerminalId
        jCategoryObject["invoice_main_number"] = invoiceNumber
        jArray.add(jCategoryObject)

        val jObject = JSONObject()
        jObject["delete_invoices"] = jArray
        // For terminal T1 and invoice 5 the JSON is
        // {"delete_invoices":[{"terminal_key":"T1","invoice_main_number":"5"}]} before UTF-8
        // percent-encoding. Key order may vary, because JSONObject is a HashMap.
        return URLEncoder.encode(jObject.toString(), "UTF-8")
    }

}
