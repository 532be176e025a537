/*
 * Holds the data for a business account registration as a request body that Gson can serialize,
 * with each property mapped to a snake_case JSON key by its SerializedName annotation.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class UserRegisterRequest @JvmOverloads constructor(
    @SerializedName("business_name")
    val businessName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("login_password")
    val loginPassword: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("business_type")
    val businessType: String,
    @SerializedName("android_id")
    val androidId: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("time_zone")
    val timeZone: String?,
    @SerializedName("fcm_token")
    val fcmToken: String = "",
    @SerializedName("fcm_project_id")
    val fcmProjectId: String = "",
    @SerializedName("app_type")
    val appType: String = "1",
    @SerializedName("transaction_id")
    val transactionId: String = "",
    @SerializedName("customer_language")
    val customerLanguage: String = "",
    @SerializedName("customer_phone_number")
    val customerPhoneNumber: String = ""
)
