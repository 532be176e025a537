/*
 * Immutable record of one KOT set's integer status, keyed by invoice number and set id.
 */
package com.norvenex.models

data class KotSet(
    val invoiceNumber: String,
    val kotSetId: String,
    val kotSetStatus: Int
)
