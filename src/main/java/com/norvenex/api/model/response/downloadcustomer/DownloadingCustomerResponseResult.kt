package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response result for customer downloading API
 */
data class DownloadingCustomerResponseResult(
    @SerializedName("Status")
    val status: Int? = 0,
    
    @SerializedName("Description")
    val description: String?,
    
    @SerializedName("qty")
    val customersCount: Int? = 0,
    
    @SerializedName("customer_img_download_url")
    val customerImgDownloadUrl: String?,
    
    @SerializedName("customer_points")
    val customerPoints: List<CustomerPoint>?,
    
    @SerializedName("customer_points_count")
    val customerPointsCount: Int? = 0,
    
    @SerializedName("customer_discount_plans")
    val customerDiscountPlans: List<CustomerDiscountPlanModel>?,
    
    @SerializedName("customer_discount_plans_count")
    val customerDiscountPlansCount: Int? = 0,
    
    @SerializedName("location_wise_customer_total_credits")
    val locationWiseCustomerTotalCredits: List<LocationCreditModel>?,
    
    @SerializedName("location_wise_customer_total_credits_count")
    val locationWiseCustomerTotalCreditsCount: Int? = 0,
    
    @SerializedName("no_of_time_api_call_pending")
    val noOfTimeApiCallPending: Int? = 0
) : Serializable {
    
    /**
     * Check if the status is successful (1 = success)
     */
    fun isSuccessStatus(): Boolean = status == 1
}
