/*
 * Gson request body for action, key and location_id, all null by default; @JvmOverloads lets Java
 * callers omit trailing arguments.
 */
package com.norvenex.api.model.request.downloadCustomer

import com.google.gson.annotations.SerializedName

class DownloadCustomerRequest @JvmOverloads constructor(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("key")
    val keyId: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null
)
