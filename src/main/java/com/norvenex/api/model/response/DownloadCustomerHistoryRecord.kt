package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A customer's purchase summary across shops. Counts and totals arrive as display text; loyalty
 * points as a number.
 */
data class DownloadCustomerHistoryRecord(
    @SerializedName("first_receipt_date")
    val firstReceiptDate: String? = null,
    @SerializedName("last_receipt_date")
    val lastReceiptDate: String? = null,
    @SerializedName("no_of_receipts")
    val noOfReceipts: String? = null,
    @SerializedName("total_spending")
    val totalSpending: String? = null,
    @SerializedName("loyalty_points")
    val loyaltyPoints: Double = 0.0
) : Serializable
