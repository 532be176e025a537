/*
 * Generic envelope of status and message around optional typed data and an optional error.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class ApiResponseObject <T>(
    val status : String,
    val message : String,
    val data: T?,
    val error: ApiErrorResponseObject?,
)
