package com.valvovo.feature.onboarding.domain.usecase.responsemodel

/**
 * Result for software setup flow.
 */
sealed class SoftwareSetupResult {
    data object Success : SoftwareSetupResult()
    /**
     * Error holds message text, not an Int like other failures.
     */
    data class Error(val message: String) : SoftwareSetupResult()
}
