/*
 * Models a credit note deletion request with nine nullable constructor fields, all defaulting to
 * null, plus a lateinit delete_credit_notes string. cnCrItemToArrayObject builds that kind of
 * payload for one credit note as URL-encoded JSON. It reads the terminal key from the ProfileData
 * singleton rather than taking it as a parameter.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.util.ProfileData

import java.net.URLEncoder

import org.json.simple.JSONArray
import org.json.simple.JSONObject

class DeleteCNCRRequest(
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

    @SerializedName("is_multiple_credit_notes")
    val isMultipleCreditNote : String? = null,

    @SerializedName("login_user_delete_permission_status")
    val loginUserDeletePermissionStatus : String? = null,

    @SerializedName("delete_request_approved_user")
    val deleteRequestApprovedUser : String? = null,

    ){

    /**
     * This field has no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("delete_credit_notes")
    lateinit var deleteCreditNotes : String

    /**
     * The array always holds exactly one object. isCreditInvoice and creditNoteCreditsReverse are
     * stored as JSON numbers and the rest as strings.
     */
    fun cnCrItemToArrayObject(
        originalKey: String, invoiceMainNumber: String,
        creditNoteNumber: String, creditNoteType: String,
        isCreditInvoice: Int, creditNoteCreditsReverse: Int, creditNoteCustomerId: String
    ): String {
        val jArray = JSONArray()
        val jCategoryObject = JSONObject()

        // terminal_key is the device's app key from ProfileData. The originalKey argument goes
        // under original_key instead.
        jCategoryObject["terminal_key"] = ProfileData.getInstance().appKey
        jCategoryObject["original_key"] = originalKey
        jCategoryObject["invoice_main_number"] = invoiceMainNumber
        jCategoryObject["credit_note_number"] = creditNoteNumber
        jCategoryObject["credit_note_type"] = creditNoteType
        jCategoryObject["is_credit_invoice"] = isCreditInvoice
        jCategoryObject["credit_note_credits_reverse"] = creditNoteCreditsReverse
        jCategoryObject["credit_note_customer_id"] = creditNoteCustomerId
        jArray.add(jCategoryObject)

        val jObject = JSONObject()
        jObject["delete_credit_notes"] = jArray
        // JSONObject extends HashMap, so key order in the output is not fixed. Encoding is
        // percent-style, so {"a":1} becomes %7B%22a%22%3A1%7D and spaces become +.
        return URLEncoder.encode(jObject.toString(), "UTF-8")
    }

}
