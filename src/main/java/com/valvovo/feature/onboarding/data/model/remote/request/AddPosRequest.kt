/*
 * Gson request body for adding a POS device.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each property to a snake_case JSON key. osVersion and transactionId
 * serialize as JSON numbers, and every other field serializes as a string. All fields are
 * non-null.
 */
data class AddPosRequest(
    @SerializedName("login_email") val loginEmail: String,
    @SerializedName("pos_name") val posName: String,
    @SerializedName("fcm_token") val fcmToken: String,
    @SerializedName("os_version") val osVersion: Int,
    @SerializedName("product_model") val productModel: String,
    @SerializedName("product_brand") val productBrand: String,
    @SerializedName("product_name") val productName: String,
    @SerializedName("screen_size") val screenSize: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("android_id") val androidId: String,
    @SerializedName("transaction_id") val transactionId: Int,
    @SerializedName("shop_id") val shopId: String
)
