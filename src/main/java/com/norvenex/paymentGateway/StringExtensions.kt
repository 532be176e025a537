package com.norvenex.paymentGateway

/**
 * Safely converts a String to Double by stripping non-numeric characters
 */
fun String?.toSafeDouble(): Double {
    if (this.isNullOrBlank()) return 0.0
    // Removes currency symbols, commas, and spaces
    val cleanString = this.replace("[^0-9.-]".toRegex(), "")
    // For example, "$1,234.50" becomes "1234.50", which is 1234.5. A string like "1.2.3" does not
    // parse and gives 0.0.
    return cleanString.toDoubleOrNull() ?: 0.0
}
