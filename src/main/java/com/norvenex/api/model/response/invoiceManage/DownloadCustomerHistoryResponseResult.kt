/*
 * Result body of a customer history download, holding history records, per-shop credit outstanding
 * records with an all-shop total, and credit top-up balance figures. Each list arrives beside its
 * own count field, and this class never compares a count with its list's size. Callers read
 * isSuccessStatus before trusting the lists.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norvenex.api.model.response.CustomerShopWiseCreditOutstandingRecord
import com.norvenex.api.model.response.DownloadCustomerHistoryRecord
import java.io.Serializable

data class DownloadCustomerHistoryResponseResult (
    @SerializedName("Status") @Expose var status: Int,

    @SerializedName("customer_history_records_count") @Expose var customerHistoryRecordsCount: Int,
    @SerializedName("customer_history_records") @Expose var customerHistoryRecords: List<DownloadCustomerHistoryRecord>,

    @SerializedName("customer_shop_wise_credit_outstanding_records") @Expose var customerShopWiseCreditOutstandingRecords: List<CustomerShopWiseCreditOutstandingRecord>,
    @SerializedName("customer_shop_wise_credit_outstanding_records_count") @Expose var customerShopWiseCreditOutstandingRecordsCount: Int,
    @SerializedName("customer_all_shops_total_credit_outstanding") @Expose var customerAllShopsTotalCreditOutstanding: Double,

    @SerializedName("customer_credit_topup_balance_available") @Expose var customerCreditTopupBalanceAvailable: Int,
    @SerializedName("customer_credit_topup_balance_amount") @Expose var customerCreditTopupBalanceAmount: Double
): Serializable {
    /**
     * Same rule as the delete result: only a Status of 1 is success.
     */
    fun isSuccessStatus(): Boolean {
        return status == 1
    }
}
