/*
 * Bridges a Zebra scanner SDK to the weight-scale feature. init runs on an IO thread: it registers
 * this object as the SDK delegate, subscribes to scanner appearance, disappearance, session and
 * barcode events, fills the scanner list, then picks a scanner and tries to open a session with
 * it. Connection results, disappearance, session termination and barcodes are forwarded to the
 * event dispatcher through coroutines on applicationScope. executeCommand targets
 * connectedScannerID, so it only works after a scanner was selected and until a session-terminated
 * event resets the ID.
 */
package com.valvovo.feature.weightscale.domain.datasource.zebrasdk

import android.content.Context
import android.util.Log
import com.valvovo.feature.weightscale.data.model.Barcode
import com.valvovo.feature.weightscale.data.result.devicestatus.WeightScaleConnectionResult
import com.valvovo.feature.weightscale.data.result.weight.WeightScaleExecuteCommandResult
import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher
import com.zebra.barcode.sdk.sms.ConfigurationUpdateEvent
import com.zebra.scannercontrol.DCSSDKDefs
import com.zebra.scannercontrol.DCSSDKDefs.DCSSDK_COMMAND_OPCODE
import com.zebra.scannercontrol.DCSSDKDefs.DCSSDK_RESULT
import com.zebra.scannercontrol.DCSScannerInfo
import com.zebra.scannercontrol.FirmwareUpdateEvent
import com.zebra.scannercontrol.IDcsSdkApiDelegate
import com.zebra.scannercontrol.SDKHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class ZebraSDKDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    private val weightScaleDeviceEventDispatcher: WeightScaleDeviceEventDispatcher
): IDcsSdkApiDelegate {

    /**
     * Built from the application context; every SDK call in this class goes through this handler.
     */
    private val sdkHandler = SDKHandler(context)
    /**
     * init fills this from both the available and the active lists, so the same scanner may appear
     * twice; establishCommunication takes only the first match, so a duplicate does not change the
     * choice.
     */
    var mScannerInfoList = ArrayList<DCSScannerInfo>()
    /**
     * -1 means no scanner is selected; executeCommand checks it, and the session-terminated
     * callback sets it back.
     */
    var connectedScannerID = -1
    var dcsScannerInfo: DCSScannerInfo?=null
    /**
     * SupervisorJob keeps one failed emit from cancelling the other launched emits.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    suspend fun init(){
        withContext(Dispatchers.IO){
            sdkHandler.dcssdkSetDelegate(this@ZebraSDKDataSource)
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI)
            // Bit flags OR-ed together so a single subscribe call covers all five event kinds.
            val notification_mask = DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_APPEARANCE.value or
                    DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_DISAPPEARANCE.value or
                    DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_ESTABLISHMENT.value or
                    DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_TERMINATION.value or
                    DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value
            sdkHandler.dcssdkSubsribeForEvents(notification_mask)
            sdkHandler.dcssdkEnableAvailableScannersDetection(true)
            sdkHandler.dcssdkGetAvailableScannersList(mScannerInfoList)
            sdkHandler.dcssdkGetActiveScannersList(mScannerInfoList)
            // This only picks a scanner and launches the session attempt, so init can return
            // before Connected or Disconnected is emitted.
            establishCommunication()
        }
    }
    private fun establishCommunication(){
        // With no scanners found, nothing is emitted and connectedScannerID stays -1.
        if(mScannerInfoList.isEmpty()) {
            return
        }

        // 1️⃣ Check USB_SNAPI first
        val usbScanner = mScannerInfoList.firstOrNull {
            it.connectionType == DCSSDKDefs.DCSSDK_CONN_TYPES.DCSSDK_CONNTYPE_USB_SNAPI
        }

        // 2️⃣ Check name match only after that
        val mp7001Scanner = mScannerInfoList.firstOrNull {
            it.scannerName.contains("MP7001", ignoreCase = true)
        }

        // 3️⃣ Final selection with priority
        val selectedScanner = mp7001Scanner ?: usbScanner

        selectedScanner?.let {
            // The ID is stored before the session result is known, so executeCommand targets this
            // scanner even if the session attempt fails.
            connectedScannerID = it.scannerID
            dcsScannerInfo = it
            applicationScope.launch{
                // Runs on Dispatchers.Default; any result other than success is reported as
                // Disconnected.
                if (sdkHandler.dcssdkEstablishCommunicationSession(it.scannerID) == DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS) {
                   weightScaleDeviceEventDispatcher.emitConnectionStatus(WeightScaleConnectionResult.Connected)
                } else {
                    weightScaleDeviceEventDispatcher.emitConnectionStatus(WeightScaleConnectionResult.Disconnected)
                }
            }
        }
    }

    fun connect(scannerId: Int): DCSSDK_RESULT {
        // The elvis fallback turns a null result into failure.
        return sdkHandler.dcssdkEstablishCommunicationSession(scannerId) ?: DCSSDK_RESULT.DCSSDK_RESULT_FAILURE
    }

    fun disconnect(scannerId: Int): DCSSDK_RESULT {
        // This does not change connectedScannerID; only the session-terminated callback resets it.
        return sdkHandler.dcssdkTerminateCommunicationSession(scannerId)
    }

    fun executeCommand(opCode: DCSSDK_COMMAND_OPCODE, outXML: StringBuilder): WeightScaleExecuteCommandResult {
        // This check only logs; the else branch below returns the Failure.
        if (connectedScannerID == -1) {
            Log.e("weight","executeCommand: No connected scanner.")
        }
        if (connectedScannerID > -1) {
            // The scanner ID goes both into the XML arguments and into the target parameter of the
            // call.
            val inXml =
                "<inArgs><scannerID>$connectedScannerID</scannerID></inArgs>"
            // outXML is owned by the caller and is passed straight through for the SDK's reply.
            val flags = sdkHandler.dcssdkExecuteCommandOpCodeInXMLForScanner(opCode, inXml, outXML, connectedScannerID)
            // Every result other than success maps to Failure.
            return when(flags){
                 DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS ->
                     WeightScaleExecuteCommandResult.Success
                DCSSDK_RESULT.DCSSDK_RESULT_FAILURE -> WeightScaleExecuteCommandResult.Failure
                else -> WeightScaleExecuteCommandResult.Failure
            }
        } else {
            return WeightScaleExecuteCommandResult.Failure
        }
    }

    override fun dcssdkEventScannerAppeared(dcsScannerInfo: DCSScannerInfo) {
        Log.d("weight", "dcssdkEventScannerAppeared: ${dcsScannerInfo.scannerName}" )
    }

    override fun dcssdkEventScannerDisappeared(scannerID: Int) {
        // This clears the stored info but not connectedScannerID, which is reset only by the
        // session-terminated event.
        dcsScannerInfo = null
        Log.d("weight", "dcssdkEventScannerDisappeared: $scannerID" )
        applicationScope.launch {
            weightScaleDeviceEventDispatcher.emitConnectionStatus(WeightScaleConnectionResult.Disconnected)
        }
    }

    override fun dcssdkEventCommunicationSessionEstablished(dcsScannerInfo: DCSScannerInfo) {
    }

    override fun dcssdkEventCommunicationSessionTerminated(scannerID: Int) {
        // After this reset, executeCommand returns Failure until establishCommunication selects a
        // scanner again.
        connectedScannerID = -1
        Log.d("weight", "dcssdkEventCommunicationSessionTerminated: $scannerID" )
        applicationScope.launch {
            weightScaleDeviceEventDispatcher.emitConnectionStatus(WeightScaleConnectionResult.Disconnected)
        }
    }

    override fun dcssdkEventBarcode(barcodeData: ByteArray, barcodeType: Int, fromScannerID: Int) {
        // The payload is passed on unchanged, together with its type and source scanner ID.
        val barcode = Barcode(
            barcodeData = barcodeData,
            barcodeType = barcodeType,
            fromScannerID = fromScannerID
        )
        // The emit is launched, so the SDK callback returns without waiting for collectors.
        applicationScope.launch {
            weightScaleDeviceEventDispatcher.emitBarcode(barcode)
        }
    }

    override fun dcssdkEventImage(imageData: ByteArray?, fromScannerID: Int) {

    }

    override fun dcssdkEventVideo(videoFrame: ByteArray?, fromScannerID: Int) {

    }

    override fun dcssdkEventBinaryData(binaryData: ByteArray?, fromScannerID: Int) {

    }

    override fun dcssdkEventFirmwareUpdate(firmwareUpdateEvent: FirmwareUpdateEvent?) {

    }

    override fun dcssdkEventAuxScannerAppeared(
        scannerInfo: DCSScannerInfo?,
        auxScannerInfo: DCSScannerInfo?
    ) {

    }

    override fun dcssdkEventConfigurationUpdate(configurationUpdateEvent: ConfigurationUpdateEvent?) {

    }
}
