/*
 * Reads and writes the BackOffice time in epoch millis; null means none is stored.
 */
package com.valvovo.feature.backdate.domain.repository

interface AppSettingsRepository {
    fun getBackOfficeTime(): Long?
    fun saveOrUpdateBackOfficeTime(epochMillis: Long)
}
