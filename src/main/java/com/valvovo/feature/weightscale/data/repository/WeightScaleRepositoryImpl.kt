/*
 * Finds an attached USB weight scale, sets up the Zebra SDK for it, reads weight through that SDK,
 * and passes saved-scale bookkeeping to a local data source. checkAndConnect picks the first USB
 * device with the matching vendor ID. If the app already holds permission, it initializes the SDK
 * at once. Otherwise it asks the system for permission with a broadcast PendingIntent. readWeight
 * reaches the SDK only when a "Zebra" scale is saved locally.
 */
package com.valvovo.feature.weightscale.data.repository

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.result.weight.WeightScaleExecuteCommandResult
import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource
import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource
import com.valvovo.feature.weightscale.domain.repository.WeightScaleRepository
import com.zebra.scannercontrol.DCSSDKDefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class WeightScaleRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val weightScaleLocalDataSource: WeightScaleLocalDataSource,
    internal val zebraSDKDataSource: ZebraSDKDataSource
): WeightScaleRepository {

    val TAG = this::class.java.simpleName

    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    override suspend fun checkAndConnect() {
        // Only the first match is used; with several scales attached, the map's iteration order
        // decides which one.
        val useDevice = usbManager.deviceList.values.firstOrNull { isZebraScale(it) }

        if (useDevice != null) {
            if (usbManager.hasPermission(useDevice)) {
                handlePermissionGranted()
            } else {
                requestPermission(useDevice)
            }
        } else {
            // Nothing is connected and no error reaches the caller; the absence is only logged.
            Log.e(TAG, "Zebra scale hardware not found on USB bus")
        }
    }

    /**
     * Checks if the device is a Zebra scale by its USB vendor ID (0x05E0).
     */
    private fun isZebraScale(device: UsbDevice): Boolean {
        return device.vendorId == 1504
    }

    override suspend fun handlePermissionGranted() {
        try {
            // Any exception from init is logged and swallowed, so callers cannot tell that
            // initialization failed.
            zebraSDKDataSource.init()
        } catch (e: Exception) {
            Log.e(TAG,"handlePermissionGranted: " + e)
        }
    }

    private fun requestPermission(device: UsbDevice) {
        // setPackage limits the permission broadcast to this app's own package.
        val intent = Intent("com.norvenex.USB_PERMISSION").apply {
            setPackage(context.packageName)
        }
        // From Android 12, PendingIntents must declare mutability; FLAG_MUTABLE lets the system
        // add the device and grant extras to the intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated requests reuse one PendingIntent
        // and update its extras.
        val permissionIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        // The answer arrives later as a broadcast; this method returns at once and does not itself
        // call handlePermissionGranted.
        usbManager.requestPermission(device, permissionIntent)
    }

    override suspend fun readWeight(outXML: StringBuilder): WeightScaleExecuteCommandResult {
        // Returns Disable without touching the SDK or outXML when no "Zebra" scale is saved.
        if (!weightScaleLocalDataSource.hasWeightScale("Zebra")) {
            return WeightScaleExecuteCommandResult.Disable
        }

        // The SDK command may block, so it runs on the IO dispatcher; outXML is passed straight
        // through to the data source.
        return withContext(Dispatchers.IO) {
            zebraSDKDataSource.executeCommand(
                DCSSDKDefs.DCSSDK_COMMAND_OPCODE.DCSSDK_READ_WEIGHT,
                outXML
            )
        }
    }

    /**
     * This and the methods below delegate directly to the local data source.
     */
    override suspend fun getSavedWeightScales(): List<WeightScaleDevice> {
        return weightScaleLocalDataSource.getSavedWeightScales()
    }

    override suspend fun hasExternalScanner(deviceType: String): Boolean {
        return weightScaleLocalDataSource.hasExternalScanner(deviceType)
    }

    override suspend fun getIpAddress(deviceType: String): String {
        return weightScaleLocalDataSource.getIpAddress(deviceType)
    }

    override suspend fun isExistingWeightScale(name: String): Boolean {
        return weightScaleLocalDataSource.isExistingWeightScale(name)
    }

    override suspend fun addWeightScale(device: WeightScaleDevice) {
        weightScaleLocalDataSource.addWeightScale(externalScaleScaleDevice = device)
    }

    override suspend fun deleteWeightScale(device: WeightScaleDevice) {
        weightScaleLocalDataSource.deleteWeightScale(weightScaleDevice = device)
    }

    override suspend fun disableWeightScale(deviceType: String) {
        weightScaleLocalDataSource.disableWeightScale(deviceType)
    }

}
