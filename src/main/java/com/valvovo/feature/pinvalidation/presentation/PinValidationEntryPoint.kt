/*
 * Exposes the singleton-scoped ValidatePinUseCase through a Hilt entry point, so code outside
 * constructor injection can fetch it.
 */
package com.valvovo.feature.pinvalidation.presentation

import com.valvovo.feature.pinvalidation.domain.usecase.ValidatePinUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PinValidationEntryPoint {
    fun validatePinUseCase(): ValidatePinUseCase
}
