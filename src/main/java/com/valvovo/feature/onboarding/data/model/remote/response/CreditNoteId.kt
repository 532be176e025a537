/*
 * Pairs a table id with a cnId, both optional strings.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, keeping
 * the defaults for absent keys.
 */
data class CreditNoteId(

    @SerializedName("table_id")
    val tableId: String? = "",

    @SerializedName("cnId")
    val cnId: String? = "",
)
