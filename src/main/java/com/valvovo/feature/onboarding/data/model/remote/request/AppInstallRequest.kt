/*
 * Describes the device details sent when the app is installed, as Gson JSON with snake_case keys.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

/**
 * With JvmOverloads, Java callers can omit the trailing deviceName and screenSize, which default
 * to empty strings.
 */
data class AppInstallRequest @JvmOverloads constructor(@SerializedName("android_id") val androidId: String,

                                       @SerializedName("os_version") val osVersion: String,

                                       @SerializedName("device_model") val deviceModel: String,

                                       @SerializedName("device_brand") val deviceBrand: String,

                                       @SerializedName("device_name") val deviceName: String="",

                                       @SerializedName("screen_size") val screenSize: String="")
