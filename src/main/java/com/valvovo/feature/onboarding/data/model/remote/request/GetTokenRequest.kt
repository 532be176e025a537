/*
 * Sends appKey under the JSON key key_id, defaulting to empty.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class GetTokenRequest(@SerializedName("key_id") val appKey: String = "")
