/*
 * Holds one process-wide PAYable ECR terminal, its connection setting and the current event
 * listener. initialize builds the terminal for LAN, with an IP address, or for WAN. It wraps the
 * terminal's callbacks so each event goes to whichever listener is set at that moment, with the
 * connection type, serial number and auth code added. Callers swap or clear the listener through
 * setECRListener, and initialize must run before ecrTerminal or commSetting is read.
 */
package com.norvenex.paymentGateway.integration.payable.ecr

import java.nio.ByteBuffer
import org.payable.ecr.ECRTerminal

object PayableECRSDKManager {

    /**
     * Reading this through ecrTerminal before initialize throws
     * UninitializedPropertyAccessException; isInitialized guards against that.
     */
    private lateinit var _ecrTerminal: ECRTerminal
    /**
     * Changed only through setECRListener; while it is null, terminal events are discarded.
     */
    var ecrListner: PayableECRListener? = null
        private set
    private lateinit var _commSetting: CommSetting

    val ecrTerminal: ECRTerminal
        get() = _ecrTerminal

    val commSetting: CommSetting
        get() = _commSetting

    /**
     * This layer sets the success and error codes in PayableECRBaseResponse; the other three are
     * matched against codes from the terminal's onClose.
     */
    const val ECR_SUCCESS_CODE = 200
    const val ECR_ERROR_CODE = 412
    const val ECR_INVALID_STATUS_CODE = 1002
    const val ECR_CONN_TIMEOUT_STATUS_CODE = 1006
    const val ECR_UNKNOWN_STATUS_CODE = -1

    const val ECR_CONNECTION_LAN = "LAN"
    const val ECR_CONNECTION_WAN = "WAN"

    /**
     * True only when initialize has completed and a listener is set, so clearing the listener
     * after a payment makes this false again.
     */
    fun isInitialized(): Boolean{
        return this::_ecrTerminal.isInitialized && this::_commSetting.isInitialized && ecrListner != null
    }

    fun setECRListener(ecrListner: PayableECRListener?){
        PayableECRSDKManager.ecrListner = ecrListner
    }

    /**
     * Calling this again replaces the terminal and setting. The new callbacks capture this call's
     * connectionType, serialNumber and authCode.
     */
    fun initialize(connectionType: String, ipAddress: String?, token: String, pos: String, serialNumber: String, authCode: Int){

        _ecrTerminal = when(connectionType){
            ECR_CONNECTION_LAN -> {
                ECRTerminal(
                    ipAddress,
                    token,
                    pos,
                    object : ECRTerminal.Listener{
                        override fun onOpen(data: String?) {
                            // The listener is read when each event arrives, so events go to the
                            // listener set now, not the one present when the terminal was built.
                            PayableECRSDKManager.ecrListner?.onOpen(connectionType, serialNumber, data)
                        }

                        override fun onClose(code: Int, reason: String?, remote: Boolean) {
                            PayableECRSDKManager.ecrListner?.onClose(code, reason, remote)
                        }

                        override fun onMessage(message: String?) {
                            PayableECRSDKManager.ecrListner?.onMessage(connectionType, serialNumber, authCode, message)
                        }

                        override fun onMessage(message: ByteBuffer?) {
                            PayableECRSDKManager.ecrListner?.onMessage(message)
                        }

                        override fun onError(ex: Exception?) {
                            PayableECRSDKManager.ecrListner?.onError(ex)
                        }
                    }
                )
            }
            ECR_CONNECTION_WAN -> {
                // WAN terminals are built without an IP address; ipAddress is used only for LAN.
                ECRTerminal(
                    token,
                    pos,
                    object : ECRTerminal.Listener{
                        override fun onOpen(data: String?) {
                            PayableECRSDKManager.ecrListner?.onOpen(connectionType, serialNumber, data)
                        }

                        override fun onClose(code: Int, reason: String?, remote: Boolean) {
                            PayableECRSDKManager.ecrListner?.onClose(code, reason, remote)
                        }

                        override fun onMessage(message: String?) {
                            PayableECRSDKManager.ecrListner?.onMessage(connectionType, serialNumber, authCode, message)
                        }

                        override fun onMessage(message: ByteBuffer?) {
                            PayableECRSDKManager.ecrListner?.onMessage(message)
                        }

                        override fun onError(ex: Exception?) {
                            PayableECRSDKManager.ecrListner?.onError(ex)
                        }
                    }
                )
            }
            else -> {
                // The throw comes before _commSetting is assigned, so a failed call leaves any
                // earlier terminal and setting in place.
                throw IllegalArgumentException("Invalid connection type: $connectionType")
            }
        }

        // This is set only after a terminal has been built, so its connection type matches the
        // terminal's.
        _commSetting = CommSetting(connectionType, serialNumber)
    }

}
