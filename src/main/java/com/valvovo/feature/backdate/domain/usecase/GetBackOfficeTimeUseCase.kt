package com.valvovo.feature.backdate.domain.usecase

import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository

import javax.inject.Inject

/**
 * Returns the stored BackOffice time from the repository.
 *
 * @return Unix epoch millis of the BackOffice reference time, or null if not yet set.
 */
class GetBackOfficeTimeUseCase @Inject constructor(
    private val repository: AppSettingsRepository
) {
    /**
     * Passes null through unchanged; the reference-time use case supplies the fallback, not this
     * one.
     */
    operator fun invoke(): Long? = repository.getBackOfficeTime()
}
