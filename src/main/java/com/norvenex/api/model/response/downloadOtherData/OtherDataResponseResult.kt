/*
 * Carries the result payload as a numeric status plus six record lists, each paired with its own
 * count field read from a separate JSON key. Nothing here checks that a count matches the size of
 * its list, so callers must decide which of the two to rely on.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class represent the result of other data download response message
 */
data class OtherDataResponseResult(

    @Expose @SerializedName("Status") var status: Int,
    @Expose @SerializedName("invoicediscount_records_count") var invoiceDiscountRecordsCount: Int,
    @Expose @SerializedName("invoicediscount_records") var invoiceDiscountRecordsList: List<InvoiceDiscountRecord>,

    @Expose @SerializedName("cash_records_count") var cashRecordsCount: Int,
    @Expose @SerializedName("cash_records") var cashRecordsList: List<CashRecord>,

    @Expose @SerializedName("return_records_count") var returnRecordsCount: Int,
    @Expose @SerializedName("return_records") var returnRecordsList: List<ReturnRecord>,

    @Expose @SerializedName("cash_return_records_count") var cashReturnRecordsCount: Int,
    @Expose @SerializedName("cash_return_records") var cashReturnRecordsList: List<CashReturnRecord>,

    @Expose @SerializedName("selectedadvancetempcomboitem_records_count") var selectedAdvanceTempComboItemRecordsCount: Int,
    @Expose @SerializedName("selectedadvancetempcomboitem_records") var selectedAdvanceTempComboItemRecordsList: List<SelectedAdvanceTempComboItemRecord>,

    @Expose @SerializedName("payment_gateway_logs_records_count") var paymentGatewayLogRecordsCount: Int,
    @Expose @SerializedName("payment_gateway_logs_records") var paymentGatewayLogRecordsList: List<PaymentGatewayLogRecord>

) : Serializable
{

    fun isSuccessStatus() : Boolean
    {
        // Only a status of exactly 1 counts as success; 0, 2 or any other number returns false.
        // This differs from the outer response model, which tests a status string instead.
        return (status == 1)
    }
}
