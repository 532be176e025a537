package com.valvovo.feature.onboarding.domain.usecase.responsemodel

/** Existing user PIN presence check result */
sealed class ExistingUserPINStatusResult {
    /**
     * The only two outcomes; no error or network state is modelled.
     */
    data object PINExists : ExistingUserPINStatusResult()
    data object PINDoesNotExist : ExistingUserPINStatusResult()
}
