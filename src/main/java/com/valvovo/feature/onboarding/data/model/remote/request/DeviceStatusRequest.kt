/*
 * Carries a device status report as Gson JSON with snake_case keys, and all five strings are
 * required with no defaults.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class DeviceStatusRequest(

    @SerializedName("key_id") val keyId: String,

    @SerializedName("local_ip_address") val localIpAddress: String,

    @SerializedName("fcm_token") val fcmToken: String,

    @SerializedName("fcm_project_id") val fcmProjectId: String,

    @SerializedName("check_firebase_token") val checkFirebaseToken: String

)
