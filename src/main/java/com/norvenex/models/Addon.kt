/*
 * Immutable record of one add-on quantity, tied to an invoice and line id.
 */
package com.norvenex.models

data class Addon(
    val invoiceNumber: String,
    val addonCode: String,
    val addonName: String,
    val lineId: String,
    val addonQty: Double
)
