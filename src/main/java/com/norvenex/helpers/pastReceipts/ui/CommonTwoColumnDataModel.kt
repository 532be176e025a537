/*
 * Holds the left and right cell text for one two-column list row.
 */
package com.norvenex.helpers.pastReceipts.ui

data class CommonTwoColumnDataModel(val leftColumn: String, val rightColumn: String)
