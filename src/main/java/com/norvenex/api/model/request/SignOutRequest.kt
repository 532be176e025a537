/*
 * Sends key_id, held in the property appKay, together with created_by.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

data class SignOutRequest(
    @SerializedName("key_id") val appKay: String,
    @SerializedName("created_by") val createdBy: String
)
