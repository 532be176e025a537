/*
 * Builds the form payload for a credit note request: constructor values and lateinit fields carry
 * Gson names for each request key. The caller is expected to fill creditNoteItems and
 * creditNoteMultiPaymentMethods with the URL-encoded JSON strings returned by
 * creditNoteItemToArrayObject and paymentMethodListToArrayObject. applyExternalSystemParams
 * assigns the external system fields itself. The private builders turn each credited item's
 * modifiers, discounts and taxes into nested JSON arrays. Because those fields are lateinit, each
 * must be assigned before anything reads it.
 */
package com.norvenex.api.model.request.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.models.Discount1
import com.norvenex.models.ItemTax
import com.norvenex.models.Modifier
import com.norvenex.models.PaymentMethod
import com.norvenex.models.Receipt1
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.simple.JSONArray
import org.json.simple.JSONObject

/**
 * Every constructor value is nullable with a null default, so a request can be built with only the
 * keys a call needs.
 */
class CreateCNCRRequest(
        @SerializedName("action") val action: String? = null,
        @SerializedName("key_id") val keyId: String? = null,
        @SerializedName("location_id") val locationId: String? = null,
        @SerializedName("app_version") val appVersion: String? = null,
        @SerializedName("transaction_date") val transactionDate: String? = null,

        @SerializedName("credit_note_invoice_original_key") val creditNoteInvoiceOriginalKey: String? = null,
        @SerializedName("credit_note_invoice_main_number") val creditNoteInvoiceMainNumber: String? = null,
        @SerializedName("user_name") val userName: String? = null,
        @SerializedName("credit_note_type") val creditNoteType: String? = null,
        @SerializedName("is_multiple_credit_notes") val isMultipleCreditNotes: String? = null,

        @SerializedName("transaction_id") val transactionId: String? = null,
        @SerializedName("credit_note_reason") val creditNoteReason: String? = null
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; it expects
     * the string from creditNoteItemToArrayObject.
     */
    @SerializedName("credit_note_items")
    lateinit var creditNoteItems: String

    /**
     * Expects the string from paymentMethodListToArrayObject and throws the same exception if read
     * while unassigned.
     */
    @SerializedName("credit_note_multi_payment_methods")
    lateinit var creditNoteMultiPaymentMethods: String

    @SerializedName("external_system_code")
    lateinit var externalSystemCode: String

    @SerializedName("is_external_system_tax_qr_generate")
    lateinit var isExternalSystemTaxQrGenerate: String

    /**
     * Each map key indexes the original line in receipt.receiptItemList, and the value carries the
     * quantities being credited. The method emits one JSON object per entry, wraps the array under
     * "credit_note_items" and URL-encodes the whole document once.
     */
    fun creditNoteItemToArrayObject(
            receipt: Receipt1,
            selectedItemMap: HashMap<Int, ReceiptItem1>,
            crnTotal: Double,
            creditRollback: Int
    ): String {
        // The timestamp is taken once, so every item in one call gets the same date_time.
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val time = simpleDateFormat.format(date)
        val jsonArray = JSONArray()
        // HashMap iteration order is unspecified, so the array need not follow key or line order.
        for ((key, value) in selectedItemMap) {

            // For example, an original line with grand total 30 and selected quantity 3, credited
            // for 2, gives 30 / 3 * 2 = 20.
            val creditNote = JSONObject()
            // grand total of the original line scaled to the quantity being credited
            val itemgrosstotal = (receipt.receiptWrapper.getItemGrandTotal(receipt.receiptItemList[key].originalLineNo) / receipt.receiptItemList[key].selectedQuantity) * value.selectedQuantity

            creditNote["original_key"] = receipt.originalLicenseKey
            creditNote["invoice_main_number"] = receipt.mainInvoiceNumber
            creditNote["invoice_line_no"] = receipt.receiptItemList?.get(key)?.originalLineNo
            // When the receipt has no customer, customer_id is sent as an empty string.
            creditNote["customer_id"] = if (receipt.customer != null) receipt.customer.customerId else ""

            // Only this total is rounded, to the profile's decimal places; crn_item_price and
            // crn_total are sent as given.
            creditNote["crn_item_total_price"] = Utility.round(itemgrosstotal, ProfileData.getInstance().decimalPlaces)
            creditNote["terminal_key"] = ProfileData.getInstance().appKey
            creditNote["invoice_id"] = value.uniqueId
            creditNote["item_code"] = value.productCode
            creditNote["crn_item_price"] = value.price
            creditNote["crn_qty"] = value.selectedQuantity
            // The same note-wide total is repeated on every item.
            creditNote["crn_total"] = crnTotal
            creditNote["crn_type"] = creditNoteType
            creditNote["comment"] = value.itemRemark
            creditNote["date_time"] = time
            creditNote["crn_user"] = userName
            creditNote["stock_control"] = value.stockControl
            creditNote["is_composite"] = value.isComposite
            creditNote["is_production"] = value.isProduction
            creditNote["is_combo"] = value.isCombo
            creditNote["is_credit_invoice"] = creditRollback
            // Every item is marked "Multi" whatever payment methods are later sent.
            creditNote["credit_note_payment_method"] = "Multi"

            // array keys
            creditNote["item_addons"] = makeModifierJSONArray(value.modifierList)
            // These nested arrays stay JSON values inside the item, so only the outer document is
            // encoded.
            creditNote["item_discounts"] = makeDiscountJSONArray(value.discountList)
            creditNote["item_taxes"] = makeTaxJSONArray(value.itemTaxList)

            jsonArray.add(creditNote)
        }
        val hashMap1 = JSONObject()
        hashMap1["credit_note_items"] = jsonArray
        // URL encoding turns the space in "2024-01-05 10:00:00" into '+' and each colon into %3A.
        return URLEncoder.encode(hashMap1.toString(), "UTF-8");

    }


    /**
     * Exactly one payment method is sent with the full credit note total. Any other count,
     * including zero or several, collapses to a single Cash entry carrying that total, so
     * per-method amounts are not used.
     */
    fun paymentMethodListToArrayObject(crnTotal: Double, paymentMethodList: List<PaymentMethod>): String {
        val jsonArray = JSONArray()
        if (paymentMethodList.size == 1) {
            for (y in paymentMethodList) {
                val creditNotePO3 = JSONObject()
                creditNotePO3["payment_method"] = y.initialPaymentType
                creditNotePO3["payment_method_name"] = y.paymentMethodName
                creditNotePO3["payment_method_value"] = crnTotal
                jsonArray.add(creditNotePO3)
            }
        } else {
            val creditNotePO3 = JSONObject()
            creditNotePO3["payment_method"] = "Cash"
            creditNotePO3["payment_method_name"] = "Cash"
            creditNotePO3["payment_method_value"] = crnTotal
            jsonArray.add(creditNotePO3)
        }
        val hashMap1 = JSONObject()
        hashMap1["credit_note_multi_payment_methods"] = jsonArray
        return URLEncoder.encode(hashMap1.toString(), "UTF-8");
    }


    /**
     * An empty modifier list yields an empty array rather than a missing key.
     */
    private fun makeModifierJSONArray(modifierList: List<Modifier>): JSONArray {
        val jsonArray = JSONArray()
        for (modifier in modifierList) {
            val parent2 = JSONObject()
            parent2["invoice_line_no"] = modifier.originalLineNo
            parent2["addon_code"] = modifier.code
            parent2["addon_price"] = modifier.price
            parent2["addon_cost"] = modifier.cost
            parent2["qty"] = modifier.qty
            parent2["item_qty"] = modifier.itemQty
            parent2["status"] = modifier.status

            jsonArray.add(parent2)
        }
        return jsonArray
    }

    /**
     * The key names differ from the property names: taxMode goes out as tax_type and taxApplyTime
     * as apply_tax_after_other_taxes.
     */
    private fun makeTaxJSONArray(itemTaxList: List<ItemTax>): JSONArray {
        val jsonArray = JSONArray()
        for (itemTax in itemTaxList) {
            val parent = JSONObject()
            parent["invoice_line_no"] = itemTax.originalLineNumber
            parent["invoice_itemcode"] = itemTax.productCode
            parent["tax_code"] = itemTax.taxCode
            parent["tax_name"] = itemTax.taxName
            parent["tax_percentage"] = itemTax.taxPercentage
            parent["tax_type"] = itemTax.taxMode
            parent["item_tax"] = itemTax.itemTaxTotal
            parent["tax_value_type"] = itemTax.taxValueType
            parent["apply_tax_after_other_taxes"] = itemTax.taxApplyTime
            parent["is_charge"] = itemTax.isChargeORTax
            parent["is_vat"] = itemTax.isVat
            // hsn_code and tax_group_name are always sent blank.
            parent["hsn_code"] = ""
            parent["tax_group_name"] = ""
            jsonArray.add(parent)
        }
        return jsonArray
    }

    /**
     * discount_value is the rounded calculated amount, while discount_ref carries the configured
     * discountValue unrounded.
     */
    private fun makeDiscountJSONArray(discountList: List<Discount1>): JSONArray {
        val jsonArray = JSONArray()
        for (discount in discountList) {
            val parent = JSONObject()
            parent["line_number"] = discount.originalLineNo
            parent["plan_id"] = discount.planId
            parent["plan_name"] = discount.planName
            parent["discount_type"] = discount.discountType
            parent["discount_value"] = Utility.round(discount.calculatedDiscountValue, ProfileData.getInstance().decimalPlaces)
            parent["discount_ref"] = discount.discountValue
            parent["apply_to_invoice"] = discount.applyToInvoice
            parent["customer_on"] = discount.customerOn
            parent["discount_record_type"] = discount.discountRecordType
            jsonArray.add(parent)
        }
        return jsonArray
    }

    /**
     * A non-empty systemCode is used as given and sets the flag to "1". When it is empty and the
     * fiscalization switch is on, isFDMS picks between the two constants, again with "1". When it
     * is empty and the switch is off, only the flag is set to "0" and externalSystemCode stays
     * unassigned. isFDMS matters only in the middle case.
     */
    fun applyExternalSystemParams(
            systemCode: String,
            isEnableZimraFiscalization: Boolean,
            isFDMS: Boolean
    ) {
        if (systemCode.isEmpty()) {
            if (isEnableZimraFiscalization) {
                this.externalSystemCode =
                        if (isFDMS) Constant.SYSTEM_CODE_FDMS else Constant.SYSTEM_CODE_NWSPIRE
                isExternalSystemTaxQrGenerate = "1"
            } else {
                isExternalSystemTaxQrGenerate = "0"
            }
        } else {
            this.externalSystemCode = systemCode
            isExternalSystemTaxQrGenerate = "1"
        }
    }

}
