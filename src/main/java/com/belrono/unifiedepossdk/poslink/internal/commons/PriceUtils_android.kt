/*
 * Turns an amount in minor units into a currency string formatted for the default locale.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.belrono.finance.models.Currency
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

internal fun Long.formatPriceForUI(currency: Currency): String {
  // For example, 1234 with an isoExponent of 2 becomes 12.34.
  val price = BigDecimal(this).movePointLeft(currency.isoExponent)
  return NumberFormat
    .getCurrencyInstance(Locale.getDefault()).apply {
      // currency.name has to be an ISO 4217 code, or getInstance throws IllegalArgumentException.
      setCurrency(java.util.Currency.getInstance(currency.name))
      isGroupingUsed = true
      // Using uiExponent for both limits pads or rounds the shifted price to exactly that many
      // decimals.
      minimumFractionDigits = currency.uiExponent
      maximumFractionDigits = currency.uiExponent
    }.format(price)
}
