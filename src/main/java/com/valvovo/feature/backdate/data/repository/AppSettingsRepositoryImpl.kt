/*
 * Passes back-office time reads and writes straight to the local data source with no caching or
 * conversion; null from the read means no stored value.
 */
package com.valvovo.feature.backdate.data.repository

import com.valvovo.feature.backdate.data.source.AppSettingsLocalDataSource
import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository

import javax.inject.Inject

class AppSettingsRepositoryImpl @Inject constructor(
    private val localDataSource: AppSettingsLocalDataSource
) : AppSettingsRepository {

    override fun getBackOfficeTime(): Long? {
        return localDataSource.getBackOfficeTime()
    }

    override fun saveOrUpdateBackOfficeTime(epochMillis: Long) {
        localDataSource.saveOrUpdateBackOfficeTime(epochMillis)
    }

}
