/*
 * Carries a login email, push-messaging token, transaction id and device details as one JSON
 * request body. Gson writes each property under the snake_case key from its annotation, so a
 * Kotlin property can be renamed without changing the JSON, but editing an annotation string
 * changes the key sent.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so callers must supply all seventeen.
 * appRegistration is the only Int and is written as a JSON number; the rest are strings.
 */
data class ReplacePosRequest(
    @SerializedName("login_email")
    val loginEmail: String,

    @SerializedName("select_replace_app_key")
    val selectReplaceAppKey: String,

    @SerializedName("fcm_token")
    val fcmToken: String,

    @SerializedName("android_id")
    val androidId: String,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("os_model")
    val osModel: String,

    @SerializedName("os_version")
    val osVersion: String,

    @SerializedName("product_model")
    val productModel: String,

    @SerializedName("product_brand")
    val productBrand: String,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("device_name")
    val deviceName: String,

    @SerializedName("screen_size")
    val screenSize: String,

    @SerializedName("device_imei")
    val deviceImei: String,

    @SerializedName("fcm_project_id")
    val fcmProjectId: String,

    @SerializedName("action_by")
    val actionBy: String,

    @SerializedName("app_registration")
    val appRegistration: Int,

    @SerializedName("item_display_mode_billing_interface")
    val itemDisplayModeBillingInterface: String
)
