/*
 * Builds a dynamic QR payment string locally from a gateway's URL-encoded JSON settings, with no
 * call to an outside gateway. init dispatches on pgCode, and only DYNAMIC_QR reaches
 * handleDynamicQr. Every other code, like any decode or parse failure, reports FAILED with an
 * empty detail. The settings JSON supplies both the query parameter names and their values, so the
 * URI layout comes from configuration. On success the callback gets PENDING, and the response
 * field holds the built URI.
 */
package com.norvenex.paymentGateway.data.repository

import android.net.Uri
import android.util.Log

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayNativeResponseModel
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayNativeRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.utils.NumberFormatter

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import org.json.JSONObject

class PaymentGatewayNativeRepositoryImpl : PaymentGatewayNativeRepository {

    companion object {
        private const val TAG = "PGLocalRepo"

        // JSON keys in the gateway's API settings
        private const val KEY_BASE_URL = "base_url_value"
        /**
         * Each *_KEY constant names a JSON field whose value becomes a query parameter name. Each
         * *_VAL constant names the field that holds that parameter's value.
         */
        private const val KEY_UPI_ID_KEY = "up_id_key"
        private const val KEY_UPI_ID_VAL = "upi_id_value"
        private const val KEY_NAME_KEY = "name_key"
        private const val KEY_NAME_VAL = "name_value"
        private const val KEY_CURRENCY_KEY = "currency_key"
        private const val KEY_CURRENCY_VAL = "currency_value"
        private const val KEY_AMOUNT_KEY = "amount_key"
        /**
         * The amount and note have no value field: the amount comes from payAmount and the note's
         * value from invoiceNumber.
         */
        private const val KEY_NOTE_KEY = "note_key"
    }

    override fun init(
        config: ConfiguredPaymentGateway,
        invoiceNumber: String,
        payAmount: Double,
        decimalPlaces: Int,
        callback: PaymentCallback
    ) {
        // Only dynamic QR is handled natively
        when (config.pgCode) {
            "DYNAMIC_QR" -> {
                handleDynamicQr(config, invoiceNumber, payAmount, decimalPlaces, callback)
            }
            else -> {
                // An unsupported pgCode fails at once with an empty detail. The callback is the
                // only way a result leaves init.
                callback.onResult(
                    "FAILED",
                    PGResponseStateDetails.from("")
                )
            }
        }
    }

    private fun handleDynamicQr(
        config: ConfiguredPaymentGateway,
        invoiceNumber: String,
        payAmount: Double,
        decimalPlaces: Int,
        callback: PaymentCallback
    ) {
        try {
            // 1. Decode the URL Encoded JSON
            val decoded = URLDecoder.decode(config.apiSettings, StandardCharsets.UTF_8.name())
            val json = JSONObject(decoded)

            val baseUrl = json.optString(KEY_BASE_URL)

            // 2. Construct the Dynamic QR String
            val uriBuilder = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter(json.optString(KEY_UPI_ID_KEY), json.optString(KEY_UPI_ID_VAL))
                .appendQueryParameter(json.optString(KEY_NAME_KEY), json.optString(KEY_NAME_VAL))
                .appendQueryParameter(
                    json.optString(KEY_AMOUNT_KEY),
                    NumberFormatter.formatWithFixedDecimals(decimalPlaces, payAmount)
                )
                .appendQueryParameter(json.optString(KEY_CURRENCY_KEY), json.optString(KEY_CURRENCY_VAL))

            // Add optional note if key exists
            val noteKey = json.optString(KEY_NOTE_KEY)
            // The note parameter is added only when note_key is non-blank, and its value is always
            // the invoice number.
            if (!noteKey.isNullOrBlank()) {
                uriBuilder.appendQueryParameter(noteKey, invoiceNumber)
            }

            val qrDataString = uriBuilder.build().toString()

            // 3. Return the QR String in the response model
            val responseModel = PaymentGatewayNativeResponseModel(
                status = "PENDING",
                error = "",
                pgCode = config.pgCode,
                invoiceNumber = invoiceNumber,
                payAmount = payAmount,
                response = qrDataString
            )

            // The status string "PENDING" is set both in the model and as the callback state, and
            // error is left empty.
            callback.onResult("PENDING", PGResponseStateDetails.from(responseModel))

        } catch (e: Exception) {
            // Failures in decoding, JSON parsing or URI building are logged. They then report
            // FAILED with the same empty detail as an unsupported pgCode.
            Log.e(TAG, "Error initializing Dynamic QR: ${e.message}")
            callback.onResult("FAILED", PGResponseStateDetails.from(""))
        }
    }
}
