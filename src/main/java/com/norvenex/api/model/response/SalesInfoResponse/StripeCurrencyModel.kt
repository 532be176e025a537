/*
 * Wraps a single currency code from the currency_code key, left null when that key is absent.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StripeCurrencyModel(
    @Expose
    @SerializedName("currency_code")
    val currencyCode: String? = null
) : Serializable
