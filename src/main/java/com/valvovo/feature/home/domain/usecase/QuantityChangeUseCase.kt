/*
 * Supplies number-formatting settings (decimal places, thousand and decimal separators) as one
 * shared instance, forwarding each call straight to the injected repository.
 */
package com.valvovo.feature.home.domain.usecase

import com.valvovo.feature.home.domain.repository.QuantityChangeRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuantityChangeUseCase @Inject constructor(
    private val repository: QuantityChangeRepository
) {

    fun getDecimalPlaces(): Int = repository.getDecimalPlaces()

    fun getThousandSeparator(): String = repository.getThousandSeparator()

    fun getDecimalSeparator(): String = repository.getDecimalSeparator()

}
