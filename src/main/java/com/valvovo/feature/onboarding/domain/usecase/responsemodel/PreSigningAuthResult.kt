package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import androidx.annotation.StringRes

/**
 * NoInternet and Unauthorized are separate from Failure, so callers can handle each case apart.
 */
sealed class PreSigningAuthResult {
    data object NoInternet : PreSigningAuthResult()

    data object Unauthorized : PreSigningAuthResult()

    /** Failure carrying the string resource ID of the message */
    data class Failure(@param:StringRes val resId: Int) : PreSigningAuthResult()

    data object GrantAuth : PreSigningAuthResult()
}
