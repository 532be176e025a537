/*
 * Exposes the weight scale and external scanner settings held in DataBase as suspend functions,
 * each switching to Dispatchers.IO so callers can use them from the main thread without blocking
 * it. As a singleton, one instance and its DataBase are shared wherever it is injected, and the
 * methods keep no state of their own.
 */
package com.valvovo.feature.weightscale.domain.datasource.local

import com.norvenex.util.DataBase
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class WeightScaleLocalDataSource @Inject constructor(
    private val dataBase: DataBase
) {

    /*  WeightScale Settings*/
    suspend fun hasWeightScale(deviceType: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The second check runs only when measurement is enabled, so a stored scale for this
            // device type still reports false while measurement is off.
            dataBase.hasExternalScannerEnableMeasurement() && dataBase.hasExternalScale(deviceType)
        }
    }

    suspend fun hasExternalScanner(deviceType: String): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.hasExternalScannerEnableMeasurement() && dataBase.hasExternalScanner(deviceType)
        }
    }

    suspend fun getIpAddress(deviceType: String): String {
        return withContext(Dispatchers.IO) {
            dataBase.getIpAddress(deviceType)
        }
    }

    suspend fun disableWeightScale(deviceType: String) {
        withContext(Dispatchers.IO) {
            dataBase.disableExternalScannerScale(deviceType)
        }
    }

    suspend fun deleteWeightScale(weightScaleDevice: WeightScaleDevice) {
        withContext(Dispatchers.IO) {
            // Only the id is passed on, so the device's other fields play no part in choosing
            // which entry is removed.
            dataBase.deleteExternalScannerScale(weightScaleDevice.id)
        }
    }

    suspend fun isExistingWeightScale(name: String): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.isExistingScannerScale(name)
        }
    }

    suspend fun addWeightScale(externalScaleScaleDevice: WeightScaleDevice) {
        withContext(Dispatchers.IO) {
            dataBase.addExternalScannerScale(externalScaleScaleDevice)
        }
    }

    suspend fun getSavedWeightScales(): List<WeightScaleDevice> {
        return withContext(Dispatchers.IO) {
            dataBase.getExternalScannerScales()
        }
    }
}
