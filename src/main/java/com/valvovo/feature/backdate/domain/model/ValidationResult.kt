package com.valvovo.feature.backdate.domain.model

/**
 * Describes the result of validating a transaction against the effective reference date.
 */
enum class ValidationResult {

    /** The current date is on or after the reference date. */
    VALID,

    /** Current date is within 29 days before the reference date. */
    WITHIN_29_DAYS_BEFORE_REFERENCE,

    /** Current date is more than 29 days before the reference date. */
    OLDER_THAN_29_DAYS_BEFORE_REFERENCE
}
