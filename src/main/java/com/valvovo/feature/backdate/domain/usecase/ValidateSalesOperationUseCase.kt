package com.valvovo.feature.backdate.domain.usecase

import com.valvovo.feature.backdate.domain.model.ValidationResult

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Validates a sales operation against the effective reference time.
 *
 * 1. If current time >= reference time → [ValidationResult.VALID]
 * 2. If current time < reference - 29 days → [ValidationResult.OLDER_THAN_29_DAYS_BEFORE_REFERENCE]
 * 3. Otherwise → [ValidationResult.WITHIN_29_DAYS_BEFORE_REFERENCE]
 */
class ValidateSalesOperationUseCase @Inject constructor(
    private val getEffectiveReferenceTimeUseCase: GetEffectiveReferenceTimeUseCase
) {
    operator fun invoke(): ValidationResult {
        val currentTimeMillis = System.currentTimeMillis()
        val referenceTimeMillis = getEffectiveReferenceTimeUseCase()
        // Lower bound of the 29-day window; a reference at day 100 gives day 71.
        val within29DaysMillis = referenceTimeMillis - TimeUnit.DAYS.toMillis(29)

        return when {
            // Checked first, so any time at or after the reference is VALID.
            currentTimeMillis >= referenceTimeMillis ->
                ValidationResult.VALID
            // Inclusive: exactly 29 days before still counts as WITHIN.
            currentTimeMillis >= within29DaysMillis ->
                ValidationResult.WITHIN_29_DAYS_BEFORE_REFERENCE
            else ->
                ValidationResult.OLDER_THAN_29_DAYS_BEFORE_REFERENCE
        }
    }
}
