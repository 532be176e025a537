/*
 * Immutable record of one ordered item line, carrying its KOT number, KOT set id, integer status
 * and notes.
 */
package com.norvenex.models

data class Item(
    val invoiceNumber: String,
    val itemCode: String,
    val itemName: String,
    val itemQty: Double,
    val itemStatus: Int,
    val kotNote: String,
    val kotNumber: String,
    val kotSetId: String,
    val lineId: String,
    val remark: String
)
