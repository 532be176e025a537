/*
 * Pairs a receipt name and description, both non-null, into one immutable value.
 */
package com.valvovo.feature.home.presentation.saveorder

data class FinalOrderObject(
    val receiptName: String,
    val receiptDescription: String
)
