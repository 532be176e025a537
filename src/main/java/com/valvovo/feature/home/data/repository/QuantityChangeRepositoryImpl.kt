/*
 * Reads the number-formatting settings from ProfileData.getInstance() on every call and caches
 * nothing here, so a changed profile value shows up on the next read.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.util.ProfileData
import com.valvovo.feature.home.domain.repository.QuantityChangeRepository

/**
 * Data layer implementation of QuantityChangeRepository.
 */
class QuantityChangeRepositoryImpl : QuantityChangeRepository {

    override fun getDecimalPlaces(): Int = ProfileData.getInstance().decimalPlaces

    override fun getThousandSeparator(): String = ProfileData.getInstance().thousandSeparator

    override fun getDecimalSeparator(): String = ProfileData.getInstance().decimalSeparator
}
