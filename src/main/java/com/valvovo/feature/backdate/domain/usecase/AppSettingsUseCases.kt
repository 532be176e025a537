/*
 * Bundles the back-date use cases into one injectable object, so callers take a single dependency;
 * data-class equality compares all five members.
 */
package com.valvovo.feature.backdate.domain.usecase

import javax.inject.Inject

data class AppSettingsUseCases @Inject constructor(
    val getBackOfficeTime: GetBackOfficeTimeUseCase,
    val saveBackOfficeTime: SaveBackOfficeTimeUseCase,
    val getEffectiveReferenceTime: GetEffectiveReferenceTimeUseCase,
    val validateSalesOperation: ValidateSalesOperationUseCase,
    val logUseCase: InsertLogUseCase
)
