/*
 * Holds a tax QR reply that Gson parses from snake_case JSON keys into nullable string fields. The
 * two URL fields arrive encoded, and computed properties decode them on each read instead of
 * storing decoded copies.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import com.norvenex.util.Utility

import java.io.Serializable

data class TaxQRData (
    @SerializedName("api_status")
    val status: String? = null,
    @SerializedName("api_error")
    val error: String? = null,
    @SerializedName("qr_url")
    val encodedQrUrl: String? = null,
    @SerializedName("original_invoice_number")
    val originalInvoiceNumber: String? = null,
    @SerializedName("receipt_qr_code_formated")
    val receiptQrCodeFormated: String? = null,
    @SerializedName("system_invoice_no")
    val systemInvoiceNo: String? = null,
    @SerializedName("system_day_no")
    val systemDayNo: String? = null,
    @SerializedName("system_device_serial_no")
    val systemDeviceSerialNo: String? = null,
    @SerializedName("system_device_id")
    val systemDeviceId: String? = null,
    @SerializedName("system_reference_url")
    val encodedSystemReferenceUrl: String? = null
): Serializable {
    /**
     * Calls Utility.decodeURL on every read, so the stored encodedQrUrl keeps its raw form and
     * serialization carries only that.
     */
    val qRUrl: String
        get() = Utility.decodeURL(encodedQrUrl)
    /**
     * Decodes the same way as qRUrl.
     */
    val systemReferenceUrl: String
        get() = Utility.decodeURL(encodedSystemReferenceUrl)
}
