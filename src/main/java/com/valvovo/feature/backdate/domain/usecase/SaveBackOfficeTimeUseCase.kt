/*
 * Writes the given BackOffice time in epoch millis through the repository;
 * GetEffectiveReferenceTimeUseCase prefers a stored value over the release date.
 */
package com.valvovo.feature.backdate.domain.usecase

import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository

import javax.inject.Inject

/**
 * Saves a BackOffice time through the repository.
 */
class SaveBackOfficeTimeUseCase @Inject constructor(
    private val repository: AppSettingsRepository
) {
    operator fun invoke(backOfficeTimeEpoch: Long) = repository.saveOrUpdateBackOfficeTime(backOfficeTimeEpoch)
}
